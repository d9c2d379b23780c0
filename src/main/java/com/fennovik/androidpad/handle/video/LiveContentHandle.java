/*
 * Configures a WebView for script pages with DOM storage, then loads the bundle URL or a blank
 * page with a placeholder title. stopTimers stops loading and blanks the page when the view is
 * left, and onPause and onResume forward the activity lifecycle to the WebView.
 */
package com.fennovik.androidpad.handle.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 直播间：在 WebView 中打开左侧所选直播频道的页面（bundle 的 VIDEO_NAME、VIDEO_URL）。离开时停止加载并清空页面。
 */
public class LiveContentHandle extends ADefaultViewHandle {

	private WebView wv_live;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView title = (TextView) CA.getView(R.id.tv_live_title);
		wv_live = (WebView) CA.getView(R.id.wv_live);
		WebSettings settings = wv_live.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// Lets media in the page start without a tap.
		settings.setMediaPlaybackRequiresUserGesture(false);
		// 页面内的跳转留在直播间中
		wv_live.setWebViewClient(new WebViewClient());

		String url = bundle.getString(VideoLeftHandle.VIDEO_URL);
		String name = bundle.getString(VideoLeftHandle.VIDEO_NAME);
		// A null or empty URL shows the no-live title and loads about:blank.
		if (TextUtils.isEmpty(url)) {
			title.setText("暂无直播");
			wv_live.loadUrl("about:blank");
		} else {
			title.setText(TextUtils.isEmpty(name) ? "直播" : name);
			wv_live.loadUrl(url);
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// wv_live is null if stopTimers runs before onBind.
		if (wv_live != null) {
			wv_live.stopLoading();
			// Replacing the page with about:blank stops its scripts and media after loading is
			// halted.
			wv_live.loadUrl("about:blank");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (wv_live != null) {
			wv_live.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (wv_live != null) {
			wv_live.onResume();
		}
	}
}
