/*
 * Drives the fund module through its screens against the test server, as a user would. Each test
 * starts with openFunds, moves between pages with menu, and waits for table rows with awaitRow,
 * which matches a row holding all the given cell texts. Each answer call takes the next alert
 * shown after the last one answered, so the calls must follow the order in which the app shows its
 * dialogs. shareAction opens the action list of a row on the shares page.
 */
package com.fennovik.androidpad.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Off-exchange fund business (场外基金) as a user does it from the 基金 main menu. */
public class FundTradeTest extends JJTestBase {

	@Test
	public void sharesShowAtOpeningAPendingOrderIsCancelledAndExitLeavesTrading() throws Exception {
		openFunds();
		assertEquals("场外基金", text("tv_title"));
		// (other tests of this class may have traded 110012 on the same server already)
		awaitRow("jj_fene_list", "110012", "华信稳健债券A", "1.1034", "华信基金管理有限公司", "110000000101");
		// Before the cancel this row holds 5000.00, 4000.00 and 1000.00; after order 903 (a
		// 1000.00 redemption) is cancelled, the same row shows 5000.00, 5000.00 and 0.00.
		awaitRow("jj_fene_list", "120021", "嘉禾沪深300指数", "5000.00", "4000.00", "1000.00", "7260.00");
		menu("基金撤单");
		awaitRow("jj_chedan_list", "120021", "赎回", "1000.00", "903");
		clickRow("jj_chedan_list", 0);
		CA.getView("btn_fund_withdrawals_one").performClick();
		// The first dialog confirms the cancel and names the order; the second gives the result.
		assertTrue(answer(true).contains("委托编号：903"));
		assertTrue(answer(true).contains("撤单"));
		// The cancel list reloads from a reply, so its emptiness is polled rather than checked at
		// once.
		waitUntil(() -> rows("jj_chedan_list").isEmpty());
		menu("基金份额");
		awaitRow("jj_fene_list", "120021", "5000.00", "5000.00", "0.00");
		menu("退出交易");
		assertTrue(answer(true).contains("退出交易"));
		// This static flag is reset before each test by JJTestBase.loggedOut.
		assertFalse(TradeAccounts.isLogined);
		waitUntil(() -> CA.getView("menu_list") == null);
	}

	@Test
	public void subscriptionAndPurchaseAboveTheRiskLevelAskFirstThenShowInOrdersAndFills() throws Exception {
		openFunds();
		menu("基金认购");
		awaitRow("jj_fund_list", "120022", "嘉禾新兴产业股票", "认购期");
		clickRow("jj_fund_list", 0);
		waitUntil(() -> text("tv_jjmc").equals("嘉禾新兴产业股票"));
		type("et_jine", "2000");
		CA.getView("btn_submit").performClick();
		// The three dialogs come in order: the confirm with the amount, the risk warning, then the
		// result.
		assertTrue(answer(true).contains("认购金额：2000(元)"));
		assertTrue(answer(true).contains("高于您的风险承受能力"));
		assertTrue(answer(true).contains("认购成功"));
		awaitRow("jj_cx_list", "120022", "认购", "2000.00", "已确认");
		menu("基金申购");
		awaitRow("jj_fund_list", "110011", "华信成长混合", "正常");
		clickRow("jj_fund_list", 0);
		waitUntil(() -> text("tv_jjmc").equals("华信成长混合"));
		assertEquals("100", text("et_minmoney"));
		type("et_jine", "1015");
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("申购金额：1015(元)"));
		assertTrue(answer(false).contains("高于您的风险承受能力")); // 放弃: nothing is ordered
		// The second submit shows the confirm and the risk warning again, both accepted this time,
		// and then the result.
		CA.getView("btn_submit").performClick();
		answer(true);
		answer(true); // 继续申购
		assertTrue(answer(true).contains("申购成功"));
		// The shares match (1015.00 − 15.00) / 1.8520 = 539.956…, cut to two places; 15.00 and
		// 1.8520 show in the fill below.
		awaitRow("jj_cx_list", "110011", "申购", "1015.00", "539.95", "已确认");
		// There are exactly two orders, the subscription and this purchase; the declined attempt
		// added none.
		assertEquals(2, rows("jj_cx_list").size());
		menu("历史委托");
		awaitRow("jj_cx_list", "110011", "申购", "1015.00");
		menu("当日成交");
		awaitRow("jj_cx_list", "110011", "申购", "539.95", "1015.00", "1.8520", "15.00");
		menu("历史成交");
		awaitRow("jj_cx_list", "120022", "认购", "2000.00");
		menu("基金份额");
		awaitRow("jj_fene_list", "110011", "华信成长混合", "539.95");
	}

	/** Clicks a row of the shares page and picks one of the actions its dialog offers. */
	private static void shareAction(int row, int action) throws Exception {
		menu("基金份额");
		// Waiting for a known row ensures the list has loaded before it is clicked by index.
		awaitRow("jj_fene_list", "110012");
		clickRow("jj_fene_list", row);
		// the row's dialog of actions (a list of items); the start's announcement may show above it
		AlertDialog[] actions = new AlertDialog[1];
		waitUntil(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				// Only a dialog with a list view is the row's action list. A plain alert, such as
				// the announcement, has none and is skipped.
				if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) {
					actions[0] = (AlertDialog) d;
				}
			}
			return actions[0] != null;
		});
		// The action is an item index; the tests use 0 for redeem, 1 for convert and 2 for the
		// dividend setting.
		shadowOf(actions[0]).clickOnItem(action);
		idle(500);
	}

	@Test
	public void aHoldingIsRedeemedConvertedAndItsDividendMethodChanged() throws Exception {
		openFunds();
		shareAction(0, 0); // 110012 华信稳健债券A: 赎回
		waitUntil(() -> text("et_kyfe").equals("20000.00"));
		type("et_shfe", "1000");
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("赎回份额：1000(份)"));
		assertTrue(answer(true).contains("赎回成功"));
		awaitRow("jj_cx_list", "110012", "赎回", "1000.00", "已确认");
		shareAction(0, 1); // 110012: 转换
		// The earlier 1000-share redemption lowered the available shares from 20000.00 to
		// 19000.00; the 1000-share conversion lowers them again to 18000.00, as checked at the
		// end.
		waitUntil(() -> text("et_kyfe").equals("19000.00"));
		type("et_mbjjdm", "110013");
		waitUntil(() -> text("tv_mbjjmc").equals("华信货币A"));
		type("et_zhfe", "1000");
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("转入基金：华信货币A(110013)"));
		assertTrue(answer(true).contains("转换成功"));
		shareAction(1, 2); // 120021 嘉禾沪深300指数: 分红设置
		waitUntil(() -> text("tv_dqfhfs").equals("红利再投资"));
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("设置分红方式：现金分红"));
		// The result dialog of the dividend change is accepted without its text being checked.
		answer(true);
		menu("基金份额");
		awaitRow("jj_fene_list", "110012", "18000.00");
		awaitRow("jj_fene_list", "110013", "华信货币A", "1102.30");
		awaitRow("jj_fene_list", "120021", "5000.00", "现金分红");
	}
}
