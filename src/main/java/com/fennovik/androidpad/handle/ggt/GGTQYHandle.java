/*
 * Loads a configured web address into this handle's WebView, showing a loading layout and the
 * shared network progress bar while a page loads. onBind runs init first to look up the layouts
 * and install the WebView callbacks. It then shows a message if the configured address is empty,
 * or otherwise posts a task that loads the address. The WebViewClient callbacks swap visibility
 * between the WebView and the loading layout as each page starts and finishes.
 */
package com.fennovik.androidpad.handle.ggt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.NetProgressBarShowerProxy;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;

public class GGTQYHandle extends BaseJYListViewHandle {

    // handler
    private Handler handler = new Handler();
    private WebView f10WebView;

    // 布局
    private LinearLayout f10_loading_layout;
    private LinearLayout f10_bs_layout;

    @Override
    public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
        super.onBind(context, bundle, viewInfo);
        // init must run before the posted task, since that task dereferences f10WebView.
        init();

        if (StringUtils.isEmpty(SysConfig.GGT_XYQSWZ)) {
            Sys.showMessage("功能尚未实现");
        } else {
            // The load is queued on this object's Handler instead of running inside onBind, so it
            // happens after the bind has returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String temp;
                        if (SysConfig.GGT_XYQSWZ.startsWith("http://") || SysConfig.GGT_XYQSWZ.startsWith("https://"))
                            temp = SysConfig.GGT_XYQSWZ;
                        else
                            temp = "http://" + SysConfig.GGT_XYQSWZ;
                        f10WebView.loadUrl(temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void init() {
        // 布局
        f10_bs_layout = (LinearLayout) CA.getView(R.id.f10_bs_layout);
        f10_bs_layout.setVisibility(View.VISIBLE);
        f10WebView = (WebView) CA.getView(R.id.f10_web_view);
        f10_loading_layout = (LinearLayout) CA.getView(R.id.f10_loading_layout);
        f10WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView itself follow each link in place instead of
                // handing the URL elsewhere.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                NetProgressBarShowerProxy.getInstance().getShower().showProgressBar(true);
                // The WebView stays hidden behind the loading layout until onPageFinished reverses
                // both changes and turns the progress bar off.
                f10WebView.setVisibility(View.GONE);
                f10_loading_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                NetProgressBarShowerProxy.getInstance().getShower().showProgressBar(false);
                f10_loading_layout.setVisibility(View.GONE);
                f10WebView.setVisibility(View.VISIBLE);
            }
        });
        f10WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        f10WebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            }
        });
        // Scripts on loaded pages can run, and vertical scrolling is enabled for long pages.
        f10WebView.getSettings().setJavaScriptEnabled(true);
        f10WebView.setVerticalScrollBarEnabled(true);
    }
}
