/*
 * Reuses the convert and put-back trade page, swapping only the title, the two choice lists from
 * resources, and the quantity labels.
 */
package com.fennovik.androidpad.handle.jy;

import com.fennovik.commons.android.base.Res;

/**
 * 要约收购：输入要约收购的申报代码和数量，选预受要约或解除预受（买卖类别取 jy_yysg_mmlb）后委托，
 * 页面与转股回售相同（五档、分时、可用数量）。
 */
public class JYYYSGViewHandle extends JYZGHSViewHandle {

	@Override
	protected void initType() {
		pageTitle = "要约收购";
		typeNames = Res.getStringArray("jy_yysg_types");
		typeMmlbs = Res.getStringArray("jy_yysg_mmlb");
		tv_trade_sl_label.setText("申报数量:");
		tv_trade_kysl_label.setText("可用数量:");
	}
}
