/*
 * Configures the inherited ranking list for global indices: the page flag, the empty-list text,
 * and a default market and type read from dimension resources and narrowed to short. hasRightView
 * returns false to drop the detail panel, and onBind clears STOCK_MARKET and STOCK_TYPE from the
 * shared bundle before the parent binds.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;

import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 全球指数列表（listview_hq，MAIN_FLAG 17）：市场和类别取资源 qqzs_market_id、qqzs_stock_type 的行情排序。
 * 页面没有右边个股行情，列表占满内容区，点一行只让右侧菜单指向该指数。
 */
public class HQQuanQiuZhiShuHandle extends HQPaimingHandle {

	@Override
	protected int getMainFlag() {
		return 17;
	}

	@Override
	protected short getDefaultMarket() {
		return (short) Res.getDimen("qqzs_market_id");
	}

	@Override
	protected short getDefaultType() {
		return (short) Res.getDimen("qqzs_stock_type");
	}

	@Override
	protected boolean hasRightView() {
		return false;
	}

	@Override
	protected String getEmptyMessage() {
		return "暂无全球指数行情数据!";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// 全球指数不用沪深页面留在 bundle 中的市场
		bundle.remove("STOCK_MARKET");
		bundle.remove("STOCK_TYPE");
		super.onBind(context, bundle, viewInfo);
	}
}
