/*
 * Web page whose URL is the bundle's gg_url string, read on each buildUrl call.
 */
package com.fennovik.androidpad.handle.hq;

/**
 * 公告链接网页（baseframe_content_web）：打开启动公告中点中的链接（bundle 的 gg_url，由 BaseFrameRootViewHandle 写入）。
 */
public class GGWebViewHandle extends WebViewHandle {

	@Override
	protected String buildUrl() {
		return bundle.getString("gg_url");
	}
}
