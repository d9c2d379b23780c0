/*
 * Loads a page into web_view with JavaScript and the wide viewport enabled, and uses a
 * WebViewClient to switch the loading layout and the global progress bar on and off. buildUrl
 * supplies the address and subclasses override it. fillUrl replaces the [C], [M] and [Q]
 * placeholders, using an empty string for any null value, and dealUrl then adds a scheme if none
 * is present. goBack lets the top bar step through the page history, and stopTimers halts any load
 * in progress.
 */
package com.fennovik.androidpad.handle.hq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.NetProgressBarShowerProxy;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 云平台网页（baseframe_content_web）：在 web_view 中打开 buildUrl() 给出的地址，加载时显示 web_loading_layout。
 * 地址中的 [C]、[M]、[Q] 换成绑定的资金账号、用户标识和产品号。公告网页、投资者保护页继承本类，只换地址。
 */
public class WebViewHandle extends ADefaultViewHandle {

	protected WebView webView;
	protected LinearLayout web_loading_layout;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		web_loading_layout = (LinearLayout) CA.getView(R.id.web_loading_layout);
		webView = (WebView) CA.getView(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 页面内的链接仍在本页打开
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				NetProgressBarShowerProxy.getInstance().getShower().showProgressBar(true);
				// onPageStarted runs on every navigation, including links followed in place, so
				// the loading layout reappears for each page.
				web_loading_layout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				NetProgressBarShowerProxy.getInstance().getShower().showProgressBar(false);
				web_loading_layout.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
			}
		});

		String url = buildUrl();
		// For a null or empty address the loading layout is hidden and a toast is shown instead,
		// so the page is never left on the loading view with nothing loading.
		if (TextUtils.isEmpty(url)) {
			web_loading_layout.setVisibility(View.GONE);
			Toast.makeText(CA.getActivity(), "暂无页面地址！", Toast.LENGTH_LONG).show();
			return;
		}
		webView.loadUrl(dealUrl(fillUrl(url)));
	}

	/** 要打开的地址（可含 [C]、[M]、[Q]），为空时不打开 */
	protected String buildUrl() {
		return Res.getString("cloud_web_url");
	}

	/** 网页能后退时后退一页 */
	public boolean goBack() {
		// Returns true only when a step back actually happened, so a caller can tell when the page
		// had no history.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		if (webView != null) {
			webView.stopLoading();
		}
	}

	/** 换掉地址中的 [C] 资金账号、[M] 用户标识、[Q] 产品号 */
	protected static String fillUrl(String url) {
		url = url.replace("[C]", nonNull(SysUserInfo.getZjzhbd()));
		url = url.replace("[M]", nonNull(SysUserInfo.getUserIdentifier()));
		return url.replace("[Q]", nonNull(SysConfig.cpid));
	}

	/** 没有协议时补 http:// */
	protected static String dealUrl(String url) {
		if (!url.contains("://") && !url.startsWith("about:")) {
			return "http://" + url;
		}
		return url;
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
