/*
 * Configures the conversion/sell-back entry page as a single pledge-in or pledge-out order, chosen
 * by the bundle.
 */
package com.fennovik.androidpad.handle.jy;

/**
 * 质押式回购 - 质押入库 / 质押出库：bundle 的 TRADE_ZQHG_ZYLX 是买卖类别（"n" 入库，"p" 出库），
 * 输入债券代码和数量后委托，页面与转股回售相同。
 */
public class ZqhgZYRCKViewHandle extends JYZGHSViewHandle {

	@Override
	protected void initType() {
		String zylx = bundle.getString("TRADE_ZQHG_ZYLX");
		// A missing or empty type falls back to "n", pledge-in.
		if (zylx == null || zylx.length() == 0) {
			zylx = "n";
		}
		// Any value other than "p" is titled pledge-in but is still sent unchanged as the trade
		// type.
		pageTitle = "p".equals(zylx) ? "质押出库" : "质押入库";
		typeNames = new String[] { pageTitle };
		typeMmlbs = new String[] { zylx };
		tv_trade_sl_label.setText(pageTitle + "数量:");
		tv_trade_kysl_label.setText("可用数量:");
	}
}
