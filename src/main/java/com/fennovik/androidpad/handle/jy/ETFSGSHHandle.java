/*
 * Reuses the cash subscription order form for ETF creation and redemption, changing only the hooks
 * that return the order category, the buy/sell side, the title and the amount label. The bundle's
 * flag_sgsh picks between the two.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;

import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * ETF 申购 / 赎回（JJETFSQ，委托类别 3）：bundle 中 flag_sgsh 为 0 申购（买卖类别 B）、1 赎回（买卖类别 S）。
 * 表单与网下现金认购相同，数量为申购或赎回的份额。
 */
public class ETFSGSHHandle extends ETFWXXJRGHandle {

	public static final int FLAG_SG = 0;
	public static final int FLAG_SH = 1;

	/**
	 * Any bundle value other than FLAG_SH (1), including a missing one read as 0, is treated as a
	 * creation.
	 */
	private int flag_sgsh = FLAG_SG;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// 先取标志，父类绑定时按它设置标题
		flag_sgsh = bundle.getInt("flag_sgsh") == FLAG_SH ? FLAG_SH : FLAG_SG;
		super.onBind(context, bundle, viewInfo);
	}

	@Override
	protected String getWtlb() {
		return WTLB_SGSH;
	}

	@Override
	protected String getMmlb() {
		// A redemption is sent with the sale side and a creation with the buy side.
		return flag_sgsh == FLAG_SH ? MMLB_SALE : MMLB_BUY;
	}

	@Override
	protected String getTitleText() {
		return flag_sgsh == FLAG_SH ? "ETF赎回" : "ETF申购";
	}

	@Override
	protected String getAmountLabel() {
		return flag_sgsh == FLAG_SH ? "赎回份额:" : "申购份额:";
	}
}
