package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.CA;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Orders of the trade module: buy, sell, cancel, and the order, fill and money-flow queries that show them. */
public class JYOrderTest extends JYTestBase {

	/** Fills the order form as a user does and confirms; returns the result the app shows. */
	private static String order(String menuName, String account, String code, String name, String price, String qty) throws Exception {
		menu(menuName);
		select("snr_trade_gddm", account);
		type("et_trade_stockcode", code);
		waitUntil(() -> text("tv_trade_stockname").contains(name));
		type("et_trade_jg", price);
		type("et_trade_sl", qty);
		click("btn_trade_submit");
		String confirm = ok();
		assertTrue(confirm, confirm.contains(code) && confirm.contains(price) && confirm.contains(qty));
		return ok();
	}

	/**
	 * A buy and a sell at the last price fill and
	 * show in the orders, the fills and the holdings.
	 */
	@Test
	public void aBuyAndASellAtTheLastPriceFillAndShowInOrdersFillsAndHoldings() throws Exception {
		enterTrade();
		assertTrue(hasRow("jy_list", "600000", "浦发银行", "1000") && hasRow("jy_list", "000001", "2000"));
		String bought = order("委托买入", "上海A", "600000", "浦发银行", "10.20", "100");
		assertTrue(bought, bought.contains("委托已成交"));
		waitUntil(() -> hasRow("jy_weituo_list", "600000", "买入", "10.20", "100", "已成"));
		String sold = order("委托卖出", "深圳A", "000001", "平安银行", "11.41", "500");
		assertTrue(sold, sold.contains("委托已成交"));
		menu("当日成交");
		waitUntil(() -> hasRow("jy_list", "600000", "买入", "10.20", "100", "1020.00")
				&& hasRow("jy_list", "000001", "卖出", "11.41", "500", "5705.00"));
		menu("持仓查询");
		waitUntil(() -> hasRow("jy_list", "600000", "1100", "1100") && hasRow("jy_list", "000001", "1500", "1500"));
	}

	/** A buy below the last price stays open until it is cancelled. */
	@Test
	public void aBuyBelowTheLastPriceStaysOpenUntilCancelled() throws Exception {
		enterTrade();
		String result = order("委托买入", "上海A", "600000", "浦发银行", "9.00", "200");
		assertTrue(result, !result.contains("委托已成交"));
		menu("委托撤单");
		waitUntil(() -> hasRow("jy_chedan_list", "600000", "9.00", "200", "已报"));
		clickRow("jy_chedan_list", 0);
		click("btn_jy_wtcd_cancle");
		assertTrue(ok().contains("600000"));
		assertTrue(ok().contains("撤单成功"));
		waitUntil(() -> !hasRow("jy_chedan_list", "600000", "9.00", "200"));
		menu("当日委托");
		waitUntil(() -> hasRow("jy_weituo_list", "600000", "9.00", "200", "已撤"));
	}

	/** The history orders, fills and money flow list the seeded days. */
	@Test
	public void historyOrdersFillsAndMoneyFlowListTheSeededDays() throws Exception {
		enterTrade();
		menu("历史委托");
		type("edit_jy_weituo_begin_date", "2025-01-01");
		type("edit_jy_weituo_end_date", "2025-01-31");
		click("btn_jy_weituo_date_ok");
		waitUntil(() -> hasRow("jy_weituo_list", "20250106", "600000", "买入", "已成", "901")
				&& hasRow("jy_weituo_list", "20250109", "600000", "卖出", "已撤", "904"));
		menu("历史成交");
		type("edit_jy_chengjiao_begin_date", "2025-01-01");
		type("edit_jy_chengjiao_end_date", "2025-01-31");
		click("btn_jy_chengjiao_date_ok");
		waitUntil(() -> hasRow("jy_list", "20250107", "000001", "11.20", "2000", "22400.00", "802"));
		menu("资金流水");
		type("edit_jy_zjls_begin_date", "2025-01-01");
		type("edit_jy_zjls_end_date", "2025-01-31");
		click("btn_jy_zjls_date_ok");
		waitUntil(() -> hasRow("jy_zjls_list", "20250103", "银行转存", "100000.00", "295900.00")
				&& hasRow("jy_zjls_list", "20250106", "证券买入", "600000", "-9500.00", "286400.00"));
	}

	/**
	 * A tap on the end-date field opens one date dialog, in which the user sets the begin and then the
	 * end date; the history orders list that range.
	 */
	@Test
	public void theDateDialogSetsBothDatesOfTheHistoryOrders() throws Exception {
		enterTrade();
		menu("历史委托");
		View end = CA.getView("edit_jy_weituo_end_date");
		assertTrue(end.isShown());
		end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		for (int day : new int[] {1, 8}) {
			List<Dialog> shown = ShadowDialog.getShownDialogs().stream()
					.filter(d -> d.isShowing() && d instanceof DatePickerDialog).toList();
			assertEquals(1, shown.size());
			DatePickerDialog picker = (DatePickerDialog) shown.get(0);
			picker.getDatePicker().updateDate(2025, 0, day);
			picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle(200);
		}
		click("btn_jy_weituo_date_ok");
		waitUntil(() -> hasRow("jy_weituo_list", "20250106", "600000", "买入", "已成", "901"));
		assertFalse(hasRow("jy_weituo_list", "904"));
	}

	/** The price's plus, tapped before the code's quote has come, leaves the buy form working. */
	@Test
	public void thePricePlusTappedBeforeTheQuoteComesLeavesTheFormWorking() throws Exception {
		enterTrade();
		menu("委托买入");
		type("et_trade_stockcode", "600000");
		click("iv_trade_jg_add");
		waitUntil(() -> text("tv_trade_stockname").contains("浦发银行") && !text("et_trade_jg").isEmpty());
	}

	/** A buy screen opened after the close refreshes its quote again once trading starts. */
	@Test
	public void theBuyScreenRefreshesAgainWhenTradingStarts() throws Exception {
		enterTrade();
		TimerInterval.setTimeFix("200000");// 20:00, after the close
		menu("委托买入");
		type("et_trade_stockcode", "600000");
		waitUntil(() -> text("tv_trade_stockname").contains("浦发银行") && !text("et_trade_jg").isEmpty());
		String price = text("et_trade_jg");
		type("et_trade_jg", "");
		// the screen's refresh (every 10 s, on the real clock) comes once after the close and pauses
		long opened = System.currentTimeMillis();
		waitUntil(() -> System.currentTimeMillis() - opened > 11000);
		assertEquals("", text("et_trade_jg"));
		TimerInterval.setTimeFix("100000");// 10:00 of a trading day
		TimerInterval.isHoliday = false;
		waitUntil(() -> price.equals(text("et_trade_jg")));
		TimerInterval.hourFix = TimerInterval.minuteFix = 0;
	}

	/** 买入 from a Shenzhen stock's quote selects the 深圳A holder and shows the stock's name and price. */
	@Test
	public void aShenzhenStockBoughtFromItsQuoteSelectsTheShenzhenHolder() throws Exception {
		enterTrade();
		buyFromQuote("000333", "美的集团");
		assertTrue(String.valueOf(((Spinner) CA.getView("snr_trade_gddm")).getSelectedItem()).contains("深圳A"));
		assertEquals("62.91", text("et_trade_jg"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null
				|| !String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("证券代码不存在"));
	}
}
