/*
 * Sector constituent list that supplies only MAIN_FLAG 3, the sector code and an empty-data
 * message to the ranking list.
 */
package com.fennovik.androidpad.handle.hq;

import android.text.TextUtils;

/**
 * 板块成分股列表（listview_hq，MAIN_FLAG 3）：按 bundle 的 BK_CODE（HQBanKuaiHandle 点板块时写入）请求板块内股票的行情排序，
 * 点一行显示到右边。
 */
public class HQBanKuaiSubHandle extends HQPaimingHandle {

	@Override
	protected int getMainFlag() {
		return 3;
	}

	@Override
	protected String getBKCode() {
		String code = mBundle.getString("BK_CODE");
		// A missing BK_CODE gives "", which the base class reads as no sector filter.
		return TextUtils.isEmpty(code) ? "" : code;
	}

	@Override
	protected String getEmptyMessage() {
		return "暂无板块成分股数据!";
	}
}
