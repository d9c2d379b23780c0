/*
 * Loads a web page into this view's WebView once the handle is bound. onBind reads a URL template
 * from the "mf_system_data" preferences before calling init, because init decides from that value
 * alone what to show. init looks up the layouts and sets up the WebView. If a template exists, it
 * fills the template's placeholders with user and config values and loads the page.
 */
package com.fennovik.androidpad.handle.hq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

public class BaseFrameContentGLZXInfoHandle extends ADefaultViewHandle {
	private static String infoType = "BS";
	private LinearLayout info_bs_layout, info_loading_layout;
	private Handler handler = new Handler();
	private String info_url = "";
	private MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();
	
	private WebView infoWebView;//新闻

	private String glzx_url = "";	
	
	public BaseFrameContentGLZXInfoHandle() {
		
	}
	
	@Override
	public void onBind(final IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		glzx_url = (String)Sys.getPreference("mf_system_data", "GlzxURLForPAD", 2);
		init();
	}

	private void init() {
		info_bs_layout = (LinearLayout) CA.getView(R.id.info_bs_layout);
		info_loading_layout = (LinearLayout) CA.getView(R.id.info_loading_layout);
		// The loading layout is shown first and is hidden again only on the branch below that
		// starts a load.
		info_loading_layout.setVisibility(View.VISIBLE);
		
		//新闻页面
		infoWebView = (WebView)CA.getView(R.id.info_web_view);
		infoWebView.getSettings().setJavaScriptEnabled(true);
		infoWebView.getSettings().setUseWideViewPort(true);
		infoWebView.getSettings().setLoadWithOverviewMode(true);
		// Returning false keeps link navigation inside this WebView rather than passing the URL to
		// another app.
		infoWebView.setWebViewClient(new WebViewClient(){
			@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
			
			@Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

			@Override
            public void onPageFinished(WebView view, String url) {

            }
            /**
             * 当有异常读取时
             */
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				
			}
		});
		
		// Only null counts as missing here, so an empty string goes on to loadUrl. On null only
		// the toast appears, and the loading layout stays visible because the visibility switch is
		// skipped.
		if(glzx_url == null){
			Toast.makeText(CA.getActivity(), "暂无关联资讯信息！", Toast.LENGTH_LONG).show();
		}else{
			// String.replace substitutes every occurrence, so "a=[C]&b=[Q]" with values "1001" and
			// "7" becomes "a=1001&b=7". Each value must be non-null, because String.replace throws
			// on a null replacement.
			glzx_url = glzx_url.replace("[C]", SysUserInfo.getZjzhbd());
			glzx_url = glzx_url.replace("[M]", SysUserInfo.getUserIdentifier());
			glzx_url = glzx_url.replace("[Q]", SysConfig.cpid);
			infoWebView.setWebChromeClient(new WebChromeClient());
			infoWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			infoWebView.loadUrl(glzx_url);
			// The layouts switch as soon as loading starts, since none of the WebViewClient
			// callbacks above touch them.
			info_loading_layout.setVisibility(View.GONE);
			info_bs_layout.setVisibility(View.VISIBLE);
		}
		
	}
	
}
