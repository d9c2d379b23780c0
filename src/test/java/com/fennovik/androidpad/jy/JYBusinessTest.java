package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertTrue;

import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** Business orders of the trade module (业务委托): warrant exercise, convertible conversion and put-back, tender offers. */
public class JYBusinessTest extends JYTestBase {

	/** Submits the open business-order form and returns the result the app shows after its confirmation. */
	private static String submit(String confirmed) throws Exception {
		click("btn_trade_submit");
		String confirm = ok();
		assertTrue(confirm, confirm.contains(confirmed));
		return ok();
	}

	/**
	 * An account holding warrants and convertible bonds exercises, converts and puts back; its
	 * holdings follow.
	 */
	@Test
	public void warrantsAreExercisedAndBondsConvertedAndPutBack() throws Exception {
		enterTrade();
		menu("切换账号");
		login("10000003", "444444");
		waitUntil(() -> "10000003".equals(TradeAccounts.zjzh) && CA.getView("jy_list") != null && hasRow("jy_list", "580026"));
		menu("权证行权");
		type("et_jy_qzxq_code", "582026");
		select("snr_jy_qzxq_gddm", "上海A");
		type("et_jy_qzxq_price", "8.00");
		type("et_jy_qzxq_amount", "1000");
		click("btn_jy_qzxq_submit");
		assertTrue(ok().contains("行权代码：582026"));
		String exercised = ok();
		assertTrue(exercised, exercised.contains("行权委托已提交") && exercised.contains("行权金额8000.00元，转入浦发银行1000股"));
		menu("转股回售");
		type("et_trade_stockcode", "110059");
		waitUntil(() -> text("tv_trade_stockname").equals("浦发转债") && text("tv_trade_kysl").equals("500"));
		type("et_trade_sl", "300");
		assertTrue(submit("业务类别：转股").contains("浦发转债300张转为浦发银行3000股"));
		waitUntil(() -> text("tv_trade_kysl").equals("200"));
		select("snr_trade_type", "回售");
		type("et_trade_sl", "200");
		assertTrue(submit("业务类别：回售").contains("回售金额20060.00元"));
		menu("持仓查询");
		waitUntil(() -> hasRow("jy_list", "600000", "4000", "4000"));
		assertTrue(!hasRow("jy_list", "110059") && !hasRow("jy_list", "580026"));
	}

	/** Held shares are tendered to an offer (set aside from the available ones) and withdrawn again. */
	@Test
	public void sharesAreTenderedToAnOfferAndWithdrawn() throws Exception {
		enterTrade();
		menu("要约收购");
		type("et_trade_stockcode", "706001");
		waitUntil(() -> text("tv_trade_stockname").equals("浦发收购") && text("tv_trade_kysl").equals("1000"));
		type("et_trade_sl", "400");
		assertTrue(submit("业务类别：预受要约").contains("已预受400股"));
		menu("持仓查询");
		waitUntil(() -> hasRow("jy_list", "600000", "1000", "600"));
		menu("要约收购");
		type("et_trade_sl", "400");
		select("snr_trade_type", "解除预受要约");
		type("et_trade_stockcode", "706001");
		waitUntil(() -> text("tv_trade_kysl").equals("400"));
		assertTrue(submit("业务类别：解除预受要约").contains("已预受0股"));
		menu("持仓查询");
		waitUntil(() -> hasRow("jy_list", "600000", "1000", "1000"));
	}
}
