package com.fennovik.androidpad.jj;

import static org.junit.Assert.assertTrue;

import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** Agency products (代销产品) of the wealth-products module, from the variant's 理财 menu-bar icon. */
public class AgencyProductTest extends JJTestBase {

	private static void openAgencyProducts() throws Exception {
		openTrade(VariantActivity.class);
		icon("main_menu_lccp", -1);
		waitUntil(() -> CA.getView("menu_list") != null);
	}

	/** A subscription waits in the orders until it is cancelled; a purchase fills, and only it shows among the fills. */
	@Test
	public void aSubscriptionWaitsAndIsCancelledAPurchaseIsFilled() throws Exception {
		openAgencyProducts();
		menu("认购");
		waitUntil(() -> CA.getView("dxcp_list") != null);
		clickRow("dxcp_list", "SC0003", "认购期");
		waitUntil(() -> text("et_cpmc").equals("新兴成长一期"));
		type("et_jine", "100000");
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("认购金额：100000(元)"));
		assertTrue(answer(true).contains("认购期结束后确认")); // then the orders page
		waitUntil(() -> CA.getView("dxcp_wtcx_list") != null);
		awaitRow("dxcp_wtcx_list", "SC0003", "认购", "100000.00", "已报");
		menu("撤单");
		waitUntil(() -> CA.getView("jj_chedan_list") != null);
		clickRow("jj_chedan_list", "SC0003", "已报");
		CA.getView("btn_fund_withdrawals_one").performClick();
		assertTrue(answer(true).contains("产品代码：SC0003"));
		assertTrue(answer(true).contains("撤单成功1笔"));
		awaitRow("jj_chedan_list", "SC0003", "已撤单");
		menu("申购");
		waitUntil(() -> CA.getView("dxcp_list") != null);
		clickRow("dxcp_list", "SA0001");
		waitUntil(() -> text("et_cpmc").equals("稳健收益凭证1号"));
		type("et_jine", "10000");
		CA.getView("btn_submit").performClick();
		answer(true);
		assertTrue(answer(true).contains("申购成功"));
		menu("成交查询");
		waitUntil(() -> CA.getView("dxcp_cjcx_list") != null);
		awaitRow("dxcp_cjcx_list", "SA0001", "申购", "10000.00", "已成交");
		assertTrue(rows("dxcp_cjcx_list").stream().noneMatch(r -> r.contains("SC0003"))); // the cancelled subscription never filled
	}

	/** Part of the held shares are redeemed, which lowers 份额查询; 查询业务 lists the products. */
	@Test
	public void sharesAreRedeemedAndProductsLookedUp() throws Exception {
		openAgencyProducts();
		menu("份额查询");
		waitUntil(() -> CA.getView("jj_dqlc_list") != null);
		awaitRow("jj_dqlc_list", "SB0002", "鑫享集合资产管理计划", "47519.48", "50004.75", "红利再投资");
		menu("赎回");
		waitUntil(() -> CA.getView("dxcp_list") != null);
		clickRow("dxcp_list", "SB0002");
		waitUntil(() -> text("et_cpmc").equals("鑫享集合资产管理计划"));
		type("et_fene", "10000");
		CA.getView("btn_submit").performClick();
		answer(true);
		assertTrue(answer(true).contains("赎回10000.00份，到账10523.00元"));
		menu("查询业务");
		waitUntil(() -> CA.getView("dxcp_cx_list") != null);
		awaitRow("dxcp_cx_list", "SC0003", "新兴成长一期", "认购期", "中高风险", "100000.00");
		menu("份额查询");
		awaitRow("jj_dqlc_list", "SB0002", "37519.48");
	}
}
