/*
 * Configures the inherited ranking list for foreign exchange with its own page flag and empty
 * text; the default market and type come from dimension resources narrowed to short. No detail
 * panel is shown, and onBind strips STOCK_MARKET and STOCK_TYPE from the bundle before calling the
 * parent's onBind.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;

import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 外汇列表（listview_hq，MAIN_FLAG 18）：市场和类别取资源 wh_market_id、wh_stock_type 的行情排序。
 * 页面没有右边个股行情，列表占满内容区，点一行只让右侧菜单指向该品种。
 */
public class HQWaiHuiHandle extends HQPaimingHandle {

	@Override
	protected int getMainFlag() {
		return 18;
	}

	@Override
	protected short getDefaultMarket() {
		return (short) Res.getDimen("wh_market_id");
	}

	@Override
	protected short getDefaultType() {
		return (short) Res.getDimen("wh_stock_type");
	}

	@Override
	protected boolean hasRightView() {
		return false;
	}

	@Override
	protected String getEmptyMessage() {
		return "暂无外汇行情数据!";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// 外汇不用其他页面留在 bundle 中的市场
		bundle.remove("STOCK_MARKET");
		bundle.remove("STOCK_TYPE");
		super.onBind(context, bundle, viewInfo);
	}
}
