/*
 * Reuses WebViewHandle unchanged except for the address, which comes from the tzzbh_url resource.
 */
package com.fennovik.androidpad.handle.hq;

import com.fennovik.commons.android.base.Res;

/**
 * 投资者保护页（baseframe_content_web）：打开资源 tzzbh_url 的地址。
 */
public class TZZBHViewHandle extends WebViewHandle {

	@Override
	protected String buildUrl() {
		return Res.getString("tzzbh_url");
	}
}
