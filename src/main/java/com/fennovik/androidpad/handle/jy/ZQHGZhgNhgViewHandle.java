/*
 * Configures the shared conversion/sell-back entry page for one pledged-repo direction, using the
 * rate field as the price.
 */
package com.fennovik.androidpad.handle.jy;

import com.fennovik.commons.android.base.Res;

/**
 * 质押式回购 - 正回购（融资，bundle 的 zqhg_flag 为 true）/ 逆回购（融券）：输入回购代码、年收益率和数量后委托，
 * 买卖类别取 zqhg_mmlb（正回购以 B 结尾，逆回购以 S 结尾）。点五档价格填入年收益率。
 */
public class ZQHGZhgNhgViewHandle extends JYZGHSViewHandle {

	@Override
	protected void initType() {
		// An absent flag defaults to true, meaning financing.
		boolean zhg = bundle.getBoolean("zqhg_flag", true);
		String[] names = Res.getStringArray("zqhg_types");
		String[] mmlbs = Res.getStringArray("zqhg_mmlb");
		// Index 0 is financing and 1 is lending in both zqhg_types and zqhg_mmlb, so the two
		// arrays must stay in the same order.
		int i = zhg ? 0 : 1;
		pageTitle = names[i];
		typeNames = new String[] { names[i] };
		typeMmlbs = new String[] { mmlbs[i] };
		tv_trade_jg_label.setText("年收益率:");
		tv_trade_sl_label.setText(zhg ? "融资数量:" : "融券数量:");
	}

	@Override
	protected boolean isPriceNeeded() {
		// The price field must be filled because it carries the annual yield rate.
		return true;
	}
}
