package com.fennovik.androidpad.rzrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.CA;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** Collateral trading of the credit account: buy and sell, the order and fill queries, cancel. */
public class RzrqCollateralTest extends RzrqTestBase {

	/**
	 * A collateral security
	 * picked from 担保品证券查询 is bought; the order and its fill show today and in the history.
	 */
	@Test
	public void collateralBuyShowsInOrdersAndFills() throws Exception {
		marginLogin();
		open("rzrq_dbpzqcx", "rzrq_cx_list");
		tapRow("rzrq_cx_list", "600036", "招商银行", "0.70");
		waitUntil(() -> "600036".equals(text("et_trade_stockcode")));
		assertEquals("担保品买入", text("tv_trade_title"));
		AlertDialog result = placeOrder("100");
		assertTrue(message(result), message(result).contains("委托已成交"));
		ok(result);
		waitRow("rzrq_weituo_list", "600036", "招商银行", "100", "已成");
		open("rzrq_drcj", "rzrq_weituo_list");
		waitRow("rzrq_weituo_list", "600036", "31.25", "3125.00");
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		open("rzrq_lswt", "rzrq_weituo_list");
		waitRow("rzrq_weituo_list", today, "600036", "已成");
		open("rzrq_lscj", "rzrq_weituo_list");
		waitRow("rzrq_weituo_list", today, "600036", "3125.00");
	}

	/**
	 * The holdings lead to 担保品卖出 of a held security; the open
	 * sell is cancelled in 委托撤单, which gives the shares back.
	 */
	@Test
	public void heldSecuritySoldThenCancelled() throws Exception {
		marginLogin();
		open("rzrq_cccx", "rzrq_chicang_list");
		waitUntil(() -> "30100.00".equals(text("tv_rzrq_cc_rzfz")));
		tapRow("rzrq_chicang_list", "600036", "招商银行");
		waitUntil(() -> "600036".equals(text("et_trade_stockcode")) && text("tv_trade_kmsl").length() > 1);
		assertEquals("担保品卖出", text("tv_trade_title"));
		long held = Long.parseLong(text("tv_trade_kmsl"));
		waitUntil(() -> text("et_trade_jg").length() > 0);
		key("et_trade_jg", "40.00");
		AlertDialog result = placeOrder("200");
		assertTrue(message(result), message(result).contains("委托已提交"));
		ok(result);
		open("rzrq_wtcd", "rzrq_chedan_list");
		tapRow("rzrq_chedan_list", "600036", "40.00", "200");
		AlertDialog done = confirm(clickForDialog(CA.getView("btn_rzrq_wtcd_cancle")));
		assertTrue(message(done), message(done).contains("撤单成功"));
		ok(done);
		waitUntil(() -> rows("rzrq_chedan_list").isEmpty());
		open("rzrq_xyzhgfcx", "rzrq_xyzhgfcx_list");
		waitRow("rzrq_xyzhgfcx_list", "600036", "|" + held + "|" + held + "|");
	}

	/** A price typed on the on-screen keyboard (no key events) is not replaced by the quote refresh in trading time. */
	@Test
	public void aPriceTypedOnTheScreenKeyboardIsKeptByTheRefresh() throws Exception {
		marginLogin();
		open("rzrq_dbpzqcx", "rzrq_cx_list");
		tapRow("rzrq_cx_list", "600036", "招商银行", "0.70");
		waitUntil(() -> "600036".equals(text("et_trade_stockcode")) && text("et_trade_jg").length() > 0);
		TimerInterval.setTimeFix("100000");// 10:00 of a trading day
		TimerInterval.isHoliday = false;
		onScreen(CA.getView("et_trade_jg")).requestFocus();
		type("et_trade_jg", "30.00");
		long typed = System.currentTimeMillis();
		waitUntil(() -> System.currentTimeMillis() - typed > 11000);// the screen's refresh comes every 10 s
		TimerInterval.hourFix = TimerInterval.minuteFix = 0;
		type("et_trade_sl", "100");
		AlertDialog confirmation = clickForDialog(CA.getView("btn_trade_submit"));
		assertTrue(message(confirmation), message(confirmation).contains("委托价格：30.00"));
	}
}
