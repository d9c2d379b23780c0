/*
 * Magazine-style info center that reuses all inherited column, list and body loading and changes
 * only the root key.
 */
package com.fennovik.androidpad.handle.hq;

import android.text.TextUtils;

import com.fennovik.commons.android.base.Res;

/**
 * 杂志式资讯中心（baseframe_content_info_zazhi，资源 info_type 为 "ZZ" 时代替 BaseFrameContentInfoHandle）：
 * 栏目、文章列表、正文的取法与资讯中心相同，只是版面不同；栏目的根资源取资源 info_zz_root_key，没有时同资讯中心。
 */
public class BaseFrameContentInfoZZHandle extends BaseFrameContentInfoHandle {

	@Override
	protected String getRootKey() {
		String key = Res.getString("info_zz_root_key");
		// An empty or missing info_zz_root_key falls back to the parent's root key.
		return TextUtils.isEmpty(key) ? super.getRootKey() : key;
	}
}
