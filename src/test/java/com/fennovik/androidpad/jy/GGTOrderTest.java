package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.commons.android.base.CA;

import java.math.BigDecimal;

import org.junit.Test;

/** HK Stock Connect orders: buy, sell, cancel, and the holdings, order and fill lists that show them. */
public class GGTOrderTest extends JYTestBase {

	/** Fills the open HK Connect order form for 00700 and confirms; returns the result the app shows. */
	private static String order(String price, String qty) throws Exception {
		waitUntil(() -> text("tv_trade_stockname").equals("腾讯控股"));
		type("et_trade_jg", price);
		type("et_trade_sl", qty);
		click("btn_trade_submit");
		String confirm = ok();
		assertTrue(confirm, confirm.contains("00700") && confirm.contains(price) && confirm.contains(qty));
		return ok();
	}

	/**
	 * Entered from a quote's buy, a buy and a sell at the last
	 * price fill and show in the holdings, orders and fills.
	 */
	@Test
	public void aBuyAndASellAtTheLastPriceFillAndShowInHoldingsOrdersAndFills() throws Exception {
		enterGGT();
		String bought = order("334.80", "100");
		assertTrue(bought, bought.contains("委托已成交"));
		menu("港股通持仓");
		waitUntil(() -> hasRow("jy_list", "00700", "腾讯控股", "300", "300"));
		BigDecimal rowsProfit = rows("jy_list").stream().map(r -> new BigDecimal(r.get(7))).reduce(BigDecimal.ZERO, BigDecimal::add);
		assertEquals(rowsProfit.toPlainString(), text("txt_jy_chicang_yingkui"));
		menu("港股通卖出");
		type("et_trade_stockcode", "00700");
		String sold = order("334.80", "50");
		assertTrue(sold, sold.contains("委托已成交"));
		menu("当日委托");
		waitUntil(() -> hasRow("jy_weituo_list", "00700", "买入", "100", "已成") && hasRow("jy_weituo_list", "00700", "卖出", "50", "已成"));
		menu("当日成交");
		waitUntil(() -> hasRow("jy_list", "00700", "买入", "334.80", "100", "33480.00")
				&& hasRow("jy_list", "00700", "卖出", "334.80", "50", "16740.00"));
	}

	/** An open buy is cancelled and leaves the cancellable list. */
	@Test
	public void anOpenBuyIsCancelledAndLeavesTheCancellableList() throws Exception {
		enterGGT();
		String result = order("300.00", "100");
		assertTrue(result, !result.contains("委托已成交"));
		menu("委托撤单");
		waitUntil(() -> hasRow("jy_chedan_list", "00700", "300.00", "100"));
		clickRow("jy_chedan_list", 0);
		click("btn_jy_wtcd_cancle");
		assertTrue(ok().contains("00700"));
		assertTrue(ok().contains("撤单成功"));
		waitUntil(() -> !hasRow("jy_chedan_list", "00700", "300.00", "100"));
	}

	/** 撤单 with no row tapped asks for a row and cancels nothing; the tapped row's order is cancelled. */
	@Test
	public void cancellingWithNoRowTappedAsksForARow() throws Exception {
		enterGGT();
		order("300.00", "100");
		menu("委托撤单");
		waitUntil(() -> hasRow("jy_chedan_list", "00700", "300.00", "100"));
		click("btn_jy_wtcd_cancle");
		String asked = ok();
		assertTrue(asked, asked.contains("您还没选择要撤单的记录"));
		clickRow("jy_chedan_list", 0);
		click("btn_jy_wtcd_cancle");
		ok();
		assertTrue(ok().contains("撤单成功"));
	}

	/** The tick of 00005's price band (20 to 100) is 0.050, so 62.47 is refused. */
	@Test
	public void aPriceOffTheTickOfItsBandIsRefused() throws Exception {
		enterGGT();
		type("et_trade_stockcode", "00005");
		waitUntil(() -> text("tv_trade_stockname").equals("汇丰控股") && text("tv_trade_zxjc").equals("0.050"));
		type("et_trade_jg", "62.47");
		type("et_trade_sl", "100");
		click("btn_trade_submit");
		assertTrue(ok().contains("不满足最小价差"));
	}

	/** 00005's buy fills in ask 1 on its band's tick (0.050), and 64.05, on the tick, is accepted. */
	@Test
	public void askOneIsOnTheTickAndAnOnTickPriceIsAccepted() throws Exception {
		enterGGT();
		type("et_trade_stockcode", "00005");
		waitUntil(() -> text("tv_trade_stockname").equals("汇丰控股") && text("tv_trade_zxjc").equals("0.050"));
		assertEquals("62.50", text("et_trade_jg"));
		type("et_trade_jg", "64.05");
		type("et_trade_sl", "100");
		click("btn_trade_submit");
		assertTrue(ok().contains("64.05"));
		assertTrue(ok().contains("委托已成交"));
	}

	/** A buy of 00005 for 18,735 takes as much of the remaining daily quota. */
	@Test
	public void aBuyUsesTheDailyQuota() throws Exception {
		enterGGT();
		menu("额度查询");
		waitUntil(() -> hasRow("jy_list", "港股通", "42000000000"));
		long left = Long.parseLong(rows("jy_list").get(0).get(2));
		menu("港股通买入");
		type("et_trade_stockcode", "00005");
		waitUntil(() -> text("tv_trade_stockname").equals("汇丰控股") && !text("tv_trade_zxjc").isEmpty());
		type("et_trade_jg", "62.45");
		type("et_trade_sl", "300");
		click("btn_trade_submit");
		ok();
		assertTrue(ok().contains("委托已成交"));
		menu("额度查询");
		waitUntil(() -> hasRow("jy_list", "港股通", String.valueOf(left - 18735)));
	}

	/**
	 * The buy form opened from the variant's HK Connect icon has had no quantity reply yet: the
	 * step buttons do nothing and an order sent at once is refused; once the reply has come, the
	 * quantity steps by its lot.
	 */
	@Test
	public void beforeTheQuantityReplyTheStepButtonsWaitAndAnOrderIsRefused() throws Exception {
		launchToHome(VariantActivity.class);
		idle(3500); // the home page shows the site's announcement after 3 s: the user closes it
		answer(DialogInterface.BUTTON_NEGATIVE);
		click("main_menu_ggt_trade");
		login("10000001", "111111");
		waitUntil(() -> CA.getView("menu_list") != null && CA.getView("jy_list") != null);
		menu("港股通买入");
		type("et_trade_stockcode", "0070");
		click("iv_trade_jg_add");
		click("iv_trade_sl_add");
		assertEquals("", text("et_trade_jg") + text("et_trade_sl"));
		type("et_trade_stockcode", "00700");
		type("et_trade_jg", "334.80");
		type("et_trade_sl", "100");
		click("btn_trade_submit");
		assertTrue(ok().contains("不满足最小价差"));
		waitUntil(() -> !text("tv_trade_msgs").isEmpty());
		click("iv_trade_sl_add");
		assertEquals(text("tv_trade_msgs"), text("et_trade_sl"));
	}
}
