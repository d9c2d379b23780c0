/*
 * Drives the on-exchange fund pages of the variant's trade screen by filling forms, confirming the
 * replies and checking the order lists. Each test first calls openExchangeFunds, which opens the
 * trade screen, taps the 场内基金 icon and waits for the ETF title view, so every later menu call
 * lands inside the module. The ETF forms are filled through etfOrder and shareholder, and the LOF
 * forms are filled inline. The assertions check the text that answer returns.
 */
package com.fennovik.androidpad.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** On-exchange funds (场内基金: ETF and LOF business), from the variant's 场内基金 menu-bar icon. */
public class ExchangeFundTest extends JJTestBase {

	/**
	 * The wait on tv_etf_title makes sure the module's page is shown before any test reads or taps
	 * it.
	 */
	private static void openExchangeFunds() throws Exception {
		openTrade(VariantActivity.class);
		icon("main_menu_cljj", -1);
		waitUntil(() -> CA.getView("tv_etf_title") != null);
	}

	/** Picks the shareholder code of this exchange (e.g. "上海A") in the spinner. */
	private static void shareholder(String spinnerId, String exchange) {
		// Items are matched by prefix, so the exchange name only has to begin an item's text. The
		// first matching item is selected and any later ones are ignored. With no match the test
		// fails with AssertionError instead of submitting with the default selection.
		Spinner s = (Spinner) CA.getView(spinnerId);
		for (int i = 0; i < s.getCount(); i++) {
			if (s.getItemAtPosition(i).toString().startsWith(exchange)) {
				s.setSelection(i);
				return;
			}
		}
		throw new AssertionError("no shareholder code of " + exchange);
	}

	/** Fills the ETF form (Shanghai shareholder, code, quantity) and confirms it; returns the reply. */
	private static String etfOrder(String code, String amount) throws Exception {
		shareholder("snr_etf_gddm", "上海A");
		type("et_etf_code", code);
		type("et_etf_amount", amount);
		CA.getView("btn_etf_submit").performClick();
		// Two answers are taken: the first one's text is discarded and the second one's is
		// returned, so callers assert on the second reply.
		answer(true);
		return answer(true);
	}

	@Test
	public void etfSubscriptionsWaitAndOneIsCancelledThenSharesAreCreatedAndRedeemed() throws Exception {
		openExchangeFunds();
		assertEquals("网下现金认购", text("tv_etf_title")); // the module's default page
		assertTrue(etfOrder("510501", "2000").contains("冻结资金2010.00元"));
		menu("网下股票认购");
		waitUntil(() -> text("tv_etf_title").equals("网下股票认购"));
		type("et_etf_cfgdm", "600000");
		shareholder("snr_etf_glgddm", "上海A");
		assertTrue(etfOrder("510501", "500").contains("以浦发银行500股认购华信中证500ETF"));
		menu("查询撤单");
		awaitRow("etf_cxcd_list", "510500", "华信中证500ETF", "网下现金认购", "2000", "可撤单");
		// Only the stock subscription row is ticked, so after the cancel the 2000 cash
		// subscription must still read 可撤单.
		clickRow("etf_cxcd_list", "网下股票认购", "500", "可撤单");
		CA.getView("btn_etf_cxcd_cancel").performClick();
		assertTrue(answer(true).contains("委托数量：500"));
		assertTrue(answer(true).contains("撤单成功1笔"));
		awaitRow("etf_cxcd_list", "网下股票认购", "已撤单");
		awaitRow("etf_cxcd_list", "网下现金认购", "可撤单");
		menu("ETF申购");
		waitUntil(() -> text("tv_etf_title").equals("ETF申购"));
		assertTrue(etfOrder("510300", "10000").contains("付款41225.10元"));
		menu("ETF赎回");
		waitUntil(() -> text("tv_etf_title").equals("ETF赎回"));
		assertTrue(etfOrder("510300", "20000").contains("ETF赎回"));
		menu("查询撤单");
		awaitRow("etf_cxcd_list", "510300", "申购", "10000", "已确认");
		awaitRow("etf_cxcd_list", "510300", "赎回", "20000", "已确认");
	}

	@Test
	public void lofSharesAreSubscribedPurchasedRedeemedMergedAndSplit() throws Exception {
		openExchangeFunds();
		menu("LOF认购");
		type("et_lof_rgsgsh_code", "160002");
		waitUntil(() -> text("et_lof_rgsgsh_name").equals("嘉禾新经济LOF"));
		type("et_lof_rgsgsh_amount", "1012");
		CA.getView("btn_lof_rgsgsh_submit").performClick();
		answer(true);
		// Here 1012.00 yuan confirms 1000.00 shares, while the same amount in the purchase below
		// confirms only 952.38.
		assertTrue(answer(true).contains("认购1012.00元，确认1000.00份"));
		menu("LOF申购");
		type("et_lof_rgsgsh_code", "160001");
		waitUntil(() -> text("et_lof_rgsgsh_name").equals("嘉禾分级母基金"));
		type("et_lof_rgsgsh_amount", "1012");
		CA.getView("btn_lof_rgsgsh_submit").performClick();
		assertTrue(answer(true).contains("股东代码：0100000001")); // the fund's exchange picked itself
		assertTrue(answer(true).contains("申购1012.00元，确认952.38份"));
		menu("LOF赎回");
		shareholder("snr_lof_rgsgsh_gddm", "深圳A");
		type("et_lof_rgsgsh_code", "160001");
		waitUntil(() -> !text("et_lof_rgsgsh_ky").isEmpty());
		// The expected 10952.38 is 10000 plus the 952.38 shares confirmed by the purchase above;
		// 952 of them are then redeemed.
		assertEquals("10952.38", text("et_lof_rgsgsh_ky"));
		type("et_lof_rgsgsh_amount", "952");
		CA.getView("btn_lof_rgsgsh_submit").performClick();
		answer(true);
		assertTrue(answer(true).contains("赎回952.00份"));
		menu("基金合并");
		type("et_jy_lof_code", "160001");
		waitUntil(() -> text("et_jy_lof_name").equals("嘉禾分级母基金"));
		type("et_jy_lof_amount", "1000");
		CA.getView("btn_jy_lof_submit").performClick();
		assertTrue(answer(true).contains("合并数量:1000 份"));
		// The 1000 merged shares come from 500 each of 150001 and 150002; the split below turns
		// 400 into 200 of each.
		assertTrue(answer(true).contains("150001与150002各500份合并为嘉禾分级母基金1000份"));
		menu("基金分拆");
		type("et_jy_lof_code", "160001");
		waitUntil(() -> text("et_jy_lof_name").equals("嘉禾分级母基金"));
		type("et_jy_lof_amount", "400");
		CA.getView("btn_jy_lof_submit").performClick();
		answer(true);
		assertTrue(answer(true).contains("分拆为150001与150002各200份"));
	}

	/** Stocks subscribe the ETF typed (510300 is past its offer period), not the one in its period. */
	@Test
	public void stockSubscriptionNamesTheTypedEtf() throws Exception {
		openExchangeFunds();
		menu("网下股票认购");
		waitUntil(() -> text("tv_etf_title").equals("网下股票认购"));
		type("et_etf_cfgdm", "600000");
		shareholder("snr_etf_glgddm", "上海A");
		assertTrue(etfOrder("510300", "300").contains("华信沪深300ETF不在认购期"));
	}

	/** A Shenzhen LOF typed on 赎回 with the Shanghai code selected shows its Shenzhen shares. */
	@Test
	public void redemptionShowsTheSharesOfTheFundsExchange() throws Exception {
		openExchangeFunds();
		menu("LOF赎回");
		shareholder("snr_lof_rgsgsh_gddm", "上海A");
		type("et_lof_rgsgsh_code", "160001");
		waitUntil(() -> !text("et_lof_rgsgsh_ky").isEmpty());
		// Here 上海A is selected, while the other test redeems 160001 on 深圳A. A non-zero amount
		// therefore shows that the form reads the shares of the fund's exchange, not those of the
		// selected code.
		assertNotEquals("0.00", text("et_lof_rgsgsh_ky"));
	}
}
