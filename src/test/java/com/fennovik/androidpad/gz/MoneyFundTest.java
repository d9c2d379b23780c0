package com.fennovik.androidpad.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Money funds on the exchange (货币基金申购 / 赎回) from the trade module's left menu. */
public class MoneyFundTest extends GzTestBase {

	/** Buy an exchange money fund by amount, then redeem part of the shares. */
	@Test
	public void aMoneyFundIsBoughtThenPartlyRedeemed() throws Exception {
		trade();
		menu("货币基金", "货币基金申购");
		type("edit_fund_purchase_fundCode", "511880");
		waitUntil(() -> "瑞丰日利货币".equals(text("edit_fund_purchase_fundName")));
		type("edit_hbfund_purchase_buyAmoney", "10000");
		click("btn_fund_purchase_submit");
		answer("申购金额：10000(元)");
		assertTrue(answer("申购").contains("确认100.00份"));
		menu("货币基金", "货币基金赎回");
		type("edit_fund_redemption_fundCode", "511880");
		waitUntil(() -> "200.00".equals(text("edit_hbfund_redemption_shangxian"))); // 100 seeded + 100 bought
		type("edit_hbfund_redemption_buyAmoney", "40");
		click("btn_fund_redemption_submit");
		answer("基金代码：511880");
		assertTrue(answer("赎回").contains("到账4000.00元"));
	}

	/** An amount of a lone decimal point is refused with a message. */
	@Test
	public void aLoneDecimalPointIsNoAmount() throws Exception {
		trade();
		menu("货币基金", "货币基金申购");
		type("edit_fund_purchase_fundCode", "511880");
		waitUntil(() -> "瑞丰日利货币".equals(text("edit_fund_purchase_fundName")));
		type("edit_hbfund_purchase_buyAmoney", ".");
		click("btn_fund_purchase_submit");
		idle(100);
		assertEquals("申购金额格式不正确！", ShadowToast.getTextOfLatestToast());
	}
}
