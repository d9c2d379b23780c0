package com.fennovik.androidpad.rzrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.CA;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Credit trading: financed buys, short sales and the ways to repay them. */
public class RzrqCreditTest extends RzrqTestBase {

	private static BigDecimal amount(String id) {
		return new BigDecimal(text(id));
	}

	/** The financing debt the holdings summary shows after the login. */
	private static BigDecimal financingDebt() throws InterruptedException {
		waitUntil(() -> text("tv_rzrq_cc_rzfz").contains("."));
		return amount("tv_rzrq_cc_rzfz");
	}

	/** The order screens go to 当日委托 once their result is confirmed. */
	private static void okAndWaitForOrders(AlertDialog result) throws InterruptedException {
		assertTrue(message(result), message(result).contains("委托已成交"));
		ok(result);
		waitUntil(() -> CA.getView("rzrq_weituo_list") != null && CA.getView("rzrq_weituo_list").isShown());
	}

	/** A financing target bought on credit adds its amount to the financing debt. */
	@Test
	public void financedBuyOfATargetAddsToTheFinancingDebt() throws Exception {
		marginLogin();
		BigDecimal debt = financingDebt();
		open("rzrq_bdzqcx", "rzrq_cx_list");
		tapRow("rzrq_cx_list", "000002", "万科A");
		waitUntil(() -> "000002".equals(text("et_trade_stockcode")));
		assertEquals("融资买入", text("tv_trade_title"));
		okAndWaitForOrders(placeOrder("100"));
		open("rzrq_zcfzcx", "rzrq_zcfz_list");
		waitRow("rzrq_zcfz_list", "人民币", "|" + debt.add(new BigDecimal("845.00")).toPlainString() + "|");
	}

	/** A short sale from the lending pool is a contract, returned with held shares. */
	@Test
	public void shortSaleIsAContractReturnedDirectly() throws Exception {
		marginLogin();
		open("rzrq_rqqycx", "rzrq_cx_list");
		tapRow("rzrq_cx_list", "600036", "招商银行");
		waitUntil(() -> "600036".equals(text("et_trade_stockcode")));
		assertEquals("融券卖出", text("tv_trade_title"));
		okAndWaitForOrders(placeOrder("100"));
		open("rzrq_hycx", "rzrq_heyue_list");
		waitRow("rzrq_heyue_list", "600036", "|100|融券卖出|3125.00|100|3125.00|");
		open("rzrq_zjhq", "rzrq_zjhq_list");
		tapRow("rzrq_zjhq_list", "600036", "|100|3125.00|");
		assertEquals("100", text("et_rzrq_zjhq_sl"));
		AlertDialog done = confirm(clickForDialog(CA.getView("btn_rzrq_zjhq_submit")));
		assertTrue(message(done), message(done).contains("直接还券成功"));
		ok(done);
		waitUntil(() -> row("rzrq_zjhq_list", "600036") == null && row("rzrq_zjhq_list", "000002") != null);
	}

	/** Held shares sold to repay (a Shanghai code, its minute chart found): fewer shares in the credit account, less financing debt. */
	@Test
	public void sellingToRepayLowersTheFinancingDebt() throws Exception {
		marginLogin();
		BigDecimal debt = financingDebt();
		open("rzrq_mqhk", "rzrq_buysale_list");
		tapRow("rzrq_buysale_list", "600036", "招商银行");
		waitUntil(() -> text("tv_trade_kmsl").length() > 1);
		long held = Long.parseLong(text("tv_trade_kmsl"));
		okAndWaitForOrders(placeOrder("100"));
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {// 分时图请求的市场是交易所代码
			assertTrue(!(d instanceof AlertDialog) || !message((AlertDialog) d).contains("无此证券代码"));
		}
		open("rzrq_xyzhgfcx", "rzrq_xyzhgfcx_list");
		waitRow("rzrq_xyzhgfcx_list", "600036", "|" + (held - 100) + "|");
		open("rzrq_cccx", "rzrq_chicang_list");
		waitUntil(() -> text("tv_rzrq_cc_rzfz").contains(".") && amount("tv_rzrq_cc_rzfz").compareTo(debt) < 0);
	}

		/** Shares bought to return lower the unreturned shares of the short contract. */
	@Test
	public void buyingToReturnLowersTheShortContract() throws Exception {
		marginLogin();
		open("rzrq_mqhq", "rzrq_buysale_list");
		tapRow("rzrq_buysale_list", "902", "000002", "|1000|8300.00|");
		waitUntil(() -> "902".equals(text("et_trade_htbh")));
		okAndWaitForOrders(placeOrder("100"));
		open("rzrq_mqhq", "rzrq_buysale_list");
		waitRow("rzrq_buysale_list", "902", "000002", "|900|7470.00|");
	}

	/** Cash repays debt directly, and pays the fees and interest of the short contracts. */
	@Test
	public void cashRepaysDebtAndShortFees() throws Exception {
		marginLogin();
		open("rzrq_zjhk", "btn_rzrq_zhijiehuankuan_submit");
		waitUntil(() -> text("edit_rzrq_zhijiehuankuan_required_payment").length() > 0);
		BigDecimal owed = amount("edit_rzrq_zhijiehuankuan_required_payment");
		type("edit_rzrq_zhijiehuankuan_repayment_amount", "1000");
		AlertDialog repaid = confirm(clickForDialog(CA.getView("btn_rzrq_zhijiehuankuan_submit")));
		assertTrue(message(repaid), message(repaid).contains("直接还款成功，实际还款1000.00元"));
		ok(repaid);
		waitUntil(() -> amount("edit_rzrq_zhijiehuankuan_required_payment").compareTo(owed.subtract(new BigDecimal(1000))) == 0);
		open("rzrq_ghrqfy", "btn_rzrq_guihuanrongquanfeiyong_submit");
		waitUntil(() -> text("edit_rzrq_guihuanrongquanfeiyong_required_all").length() > 0);
		String fees = text("edit_rzrq_guihuanrongquanfeiyong_required_all");
		assertTrue(fees, new BigDecimal(fees).signum() > 0);
		type("edit_rzrq_guihuanrongquanfeiyong_repayment_all", fees);
		AlertDialog paid = confirm(clickForDialog(CA.getView("btn_rzrq_guihuanrongquanfeiyong_submit")));
		assertTrue(message(paid), message(paid).contains("归还融券费用成功，实际归还" + fees + "元"));
		ok(paid);
		waitUntil(() -> "0.00".equals(text("edit_rzrq_guihuanrongquanfeiyong_required_all")));
	}

	/** 指定合约: the cash repays the contract chosen in the list, not the oldest one. */
	@Test
	public void cashRepaysTheChosenContract() throws Exception {
		marginLogin();
		open("rzrq_bdzqcx", "rzrq_cx_list");
		tapRow("rzrq_cx_list", "000002", "万科A");
		okAndWaitForOrders(placeOrder("100"));
		open("rzrq_zjhk", "btn_rzrq_zhijiehuankuan_submit");
		waitUntil(() -> text("edit_rzrq_zhijiehuankuan_required_payment").length() > 0);
		((Spinner) CA.getView("snr_trade_hkfs")).setSelection(1); // 指定合约
		tapRow("rzrq_zjhk_list", "|000002|", "|845.00|");
		String hybh = text("et_trade_htbh");
		type("edit_rzrq_zhijiehuankuan_repayment_amount", "500");
		AlertDialog repaid = confirm(clickForDialog(CA.getView("btn_rzrq_zhijiehuankuan_submit")));
		assertTrue(message(repaid), message(repaid).contains("实际还款500.00元"));
		ok(repaid);
		open("rzrq_hycx", "rzrq_heyue_list");
		waitRow("rzrq_heyue_list", hybh + "|000002|", "|345.00|");
	}

	/** A financing contract's 卖券还款 brings the contract's number to the order. */
	@Test
	public void contractActionCarriesItsNumber() throws Exception {
		marginLogin();
		open("rzrq_hycx", "rzrq_heyue_list");
		tapRow("rzrq_heyue_list", "901|600036|");
		ViewGroup actions = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		actions.getChildAt(0).performClick(); // 卖券还款
		waitUntil(() -> CA.getView("btn_trade_submit") != null && "卖券还款".equals(text("btn_trade_submit")));
		((Spinner) CA.getView("snr_trade_hkfs")).setSelection(1); // 指定合约: the contract number shows
		waitUntil(() -> "901".equals(text("et_trade_htbh")));
	}

	/** 指定合约 on a contract that is not first in system order: a limit 卖券还款 repays that contract, not 901. */
	@Test
	public void sellingToRepayPaysTheChosenContract() throws Exception {
		marginLogin();
		open("rzrq_bdzqcx", "rzrq_cx_list");
		tapRow("rzrq_cx_list", "000002", "万科A");
		okAndWaitForOrders(placeOrder("100"));
		open("rzrq_hycx", "rzrq_heyue_list");
		String before901 = waitRow("rzrq_heyue_list", "901|600036|");
		tapRow("rzrq_heyue_list", "|000002|", "融资买入");
		ViewGroup actions = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tap(actions.getChildAt(0)); // 卖券还款
		waitUntil(() -> CA.getView("btn_trade_submit") != null && "卖券还款".equals(text("btn_trade_submit")));
		onScreen((Spinner) CA.getView("snr_trade_hkfs")).setSelection(1); // 指定合约
		waitUntil(() -> text("et_trade_htbh").length() > 0);
		String hybh = text("et_trade_htbh");
		okAndWaitForOrders(placeOrder("100"));
		open("rzrq_hycx", "rzrq_heyue_list");
		assertEquals(before901, waitRow("rzrq_heyue_list", "901|600036|"));
		assertNull(row("rzrq_heyue_list", hybh + "|000002|")); // repaid, closed
	}

	/** With the network down, the screen's asset query fails once; it is not sent again and again. */
	@Test
	public void aFailedAssetQueryIsReportedOnce() throws Exception {
		marginLogin();
		financingDebt();
		waitRow("rzrq_chicang_list", "600036");
		TimerInterval.setTimeFix("200000");// 20:00, after the close: no quote refresh
		long settled = System.currentTimeMillis();
		waitUntil(() -> System.currentTimeMillis() - settled > 2000);
		goOffline();
		int shown = ShadowDialog.getShownDialogs().size();
		menu("rzrq_zjhk");
		nextDialog(shown);
		long failed = System.currentTimeMillis();
		waitUntil(() -> System.currentTimeMillis() - failed > 5000);
		TimerInterval.hourFix = TimerInterval.minuteFix = 0;
		int errors = 0;
		for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
			errors += d instanceof AlertDialog && message((AlertDialog) d).contains("网络连接失败") ? 1 : 0;
		}
		assertEquals(1, errors);
	}
}
