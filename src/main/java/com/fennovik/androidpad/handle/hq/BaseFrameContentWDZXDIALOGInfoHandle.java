/*
 * Shows a page in a WebView and offers two buttons that replace the "base_frame_content" frame
 * with another view. onBind reads a URL template from the "mf_system_data" preferences before init
 * runs. init wires the buttons and sets up the WebView. When the template is present, init fills
 * in the login state and an identifier and then loads the page. Both button handlers write into
 * the same inherited bundle and pass it to ViewGuide.replaceViewToOther, so keys set by one click
 * remain for later ones.
 */
package com.fennovik.androidpad.handle.hq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.utils.Base64;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.AndroidSystemInfo;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

public class BaseFrameContentWDZXDIALOGInfoHandle extends ADefaultViewHandle {
	private static String infoType = "BS";
	private LinearLayout info_bs_layout, info_loading_layout;
	private Handler handler = new Handler();
	private String info_url = "";
	private MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();
	
	private WebView infoWebView;//新闻

	private String glzx_url = "";	
	
	private Button btn_close,btn_open;
	
	public BaseFrameContentWDZXDIALOGInfoHandle() {
		
	}
	
	@Override
	public void onBind(final IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		glzx_url = (String)Sys.getPreference("mf_system_data", "MyNewsURL", 2);
		init();
	}

	private void init() {
		btn_close = (Button) CA.getView(R.id.btn_close);
		// Close switches the content frame to "KEY_VIEW_FLAG_ZIXUAN" and writes all four keys on
		// each click, overwriting whatever earlier clicks left in the shared bundle.
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bundle.putInt("MAIN_FLAG", 0);
				bundle.putInt("STOCK_MARKET", 3);
				bundle.putInt("STOCK_TYPE", 1);
				bundle.putInt("cmd_verion", 2);
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_ZIXUAN", bundle);
			}
		});
		btn_open = (Button) CA.getView(R.id.btn_open);
		// Open writes only MAIN_FLAG, so any STOCK_MARKET, STOCK_TYPE and cmd_verion values put
		// there earlier by close are still in the bundle it passes on.
		btn_open.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bundle.putInt("MAIN_FLAG", 45);
				//改变菜单按钮状态
		        ViewInfo vi = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
				// The menu handle is found by frame name under the root view info, so its selected
				// button can be set to 45. That is the same value just stored under MAIN_FLAG,
				// which keeps the menu in step with the content shown.
				BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) vi.getHandle();
				if(menuHandle != null){
					menuHandle.selectButton(45);
				}
				//改变弹出框内容
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_GLZX", bundle);
			}
		});
		
		info_bs_layout = (LinearLayout) CA.getView(R.id.info_bs_layout);
		info_loading_layout = (LinearLayout) CA.getView(R.id.info_loading_layout);
		info_loading_layout.setVisibility(View.VISIBLE);
		
		//新闻页面
		infoWebView = (WebView)CA.getView(R.id.info_web_view);

		infoWebView.getSettings().setJavaScriptEnabled(true);
		infoWebView.getSettings().setUseWideViewPort(true);
		infoWebView.getSettings().setLoadWithOverviewMode(true);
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
		
		// Both null and empty count as missing. The content layout is still revealed here, so the
		// loading layout does not remain on screen in this case.
		if(glzx_url == null || glzx_url.equals("")){
			Toast.makeText(CA.getActivity(), "暂无我的资讯信息！", Toast.LENGTH_LONG).show();
			info_loading_layout.setVisibility(View.GONE);
			info_bs_layout.setVisibility(View.VISIBLE);
		}else{
			// Each value is Base64-encoded before it replaces its placeholder, and String.replace
			// substitutes every occurrence. The login flag alone decides which pair of values goes
			// into the URL.
			if(TradeAccounts.isLogined){//登录了
				glzx_url = glzx_url.replace("[LX]", Base64.base64encoders("3"));//用户状态，2=未登录，3=已登录
				glzx_url = glzx_url.replace("[ZBZ]", Base64.base64encoders(TradeAccounts.zjzh));//资金账号或设备号,用户状态非已登录时传设备号，已登录传资金账号
			}else{
				glzx_url = glzx_url.replace("[LX]", Base64.base64encoders("2"));//用户状态，2=未登录，3=已登录
				glzx_url = glzx_url.replace("[ZBZ]", Base64.base64encoders(AndroidSystemInfo.IMEI));//资金账号或设备号,用户状态非已登录时传设备号，已登录传资金账号
			}
			
			infoWebView.setWebChromeClient(new WebChromeClient());
			infoWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			infoWebView.loadUrl(glzx_url);
			// The layouts switch right after loadUrl is called rather than when the page finishes,
			// since the WebViewClient callbacks above do not touch them.
			info_loading_layout.setVisibility(View.GONE);
			info_bs_layout.setVisibility(View.VISIBLE);
		}
		
	}
	
}
