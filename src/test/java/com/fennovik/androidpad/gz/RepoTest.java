package com.fennovik.androidpad.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.fennovik.androidpad.handle.jy.adapter.CheckBoxQueryAdapter;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** Bond repos (报价回购, 质押式回购) from the trade module's left menu, against the stand-in server. */
public class RepoTest extends GzTestBase {

	/** Buy a Shanghai quoted repo: today's order and fill, and an unexpired contract. */
	@Test
	public void buyingAQuotedRepoMakesAnUnexpiredContract() throws Exception {
		trade();
		menu("报价回购", "报价回购买入");
		waitUntil(() -> !text("tv_bjhg_maxnum").isEmpty());
		assertEquals("报价回购7天", text("tv_bjhg_productname"));
		type("et_trade_sl", "10");
		click("btn_trade_submit");
		answer("产品代码：205001");
		String result = answer("报价回购委托已成交");
		assertTrue(result, result.contains("10000.00"));
		menu("报价回购", "当日委托");
		waitRow(PAGE, "205001", "报价回购7天", "已成");
		menu("报价回购", "当日成交");
		waitRow(PAGE, "205001", "报价回购7天", "10000.00");
		menu("报价回购", "未到期查询");
		waitRow(PAGE, "205001", "10000.00");
	}

	/**
	 * From the Shenzhen product list, buy the tapped product. Part of
	 * that second Shenzhen contract bought back early; the page reloads, and both pages open again.
	 * Another product picked after that contract's row shows its own first contract.
	 */
	@Test
	public void aProductOfTheListIsBoughtInShenzhenAndPartOfItBoughtBackEarly() throws Exception {
		trade();
		menu("深圳报价回购", "产品信息");
		tapRow(PAGE, "169014", "深报价回购14天");
		popupItem("报价回购买入");
		waitUntil(() -> CA.getView("tv_bjhg_productname") != null && "深报价回购14天".equals(text("tv_bjhg_productname")));
		waitUntil(() -> !text("tv_bjhg_maxnum").isEmpty());
		type("et_trade_sl", "7");
		click("btn_trade_submit");
		answer("产品代码：P169014");
		String result = answer("已成交");
		assertTrue(result, result.contains("深报价回购14天 7份") && result.contains("7000.00"));
		String code = result.substring(result.lastIndexOf("成交编号") + 4).trim();
		menu("深圳报价回购", "提前购回");
		tapRow(PAGE, code, "7000.00");
		type("et_trade_sl", "3");
		click("btn_trade_submit");
		answer("成交编号：" + code);
		assertTrue(answer("处理成功").contains("提前购回1笔"));
		waitRow(PAGE, code, "4000.00");
		menu("深圳报价回购", "续做变更");
		idle(1000);
		menu("深圳报价回购", "提前购回");
		tapRow(PAGE, code, "4000.00");
		assertEquals("4", text("tv_bjhg_maxnum"));
		choose("snr_bjhg_productcode", "P205028");
		assertEquals("70001", ((Spinner) CA.getView("snr_trade_cjbh")).getSelectedItem());
		assertEquals("50", text("tv_bjhg_maxnum"));
	}

	/** When the product list failed to load, 确定 sends nothing. */
	@Test
	public void submittingWithoutTheProductListSendsNothing() throws Exception {
		trade();
		goOffline();
		menu("报价回购", "报价回购买入");
		answer("网络");
		click("btn_trade_submit");
		assertNull(dialog("产品代码"));
	}

	/** Buy a Shanghai contract back early; stop another one renewing. */
	@Test
	public void aContractIsBoughtBackEarlyAndAnotherStopsRenewing() throws Exception {
		trade();
		menu("报价回购", "提前购回");
		tick("70002");
		click("btn_jy_cancle");
		answer("成交编号：70002");
		assertTrue(answer("处理成功").contains("提前购回1笔"));
		menu("报价回购", "续做变更");
		tick("70001");
		click("btn_jy_cancle");
		answer("成交编号：70001");
		assertTrue(answer("处理成功").contains("不再续做1笔"));
		menu("报价回购", "未到期查询");
		assertTrue(waitRow(PAGE, "70001").contains("到期不再续做"));
		assertTrue(rows(PAGE).toString(), rows(PAGE).stream().noneMatch(r -> r.contains("70002")));
	}

	/**
	 * Ticks the row of the page's check-box list; again when the page's own query answered after the tick
	 * (the list shown before it was the previous page's) and cleared the choice.
	 */
	private static void tick(String contract) throws Exception {
		tapRow(PAGE, contract);
		Thread.sleep(1000);
		idle(200);
		if (CheckBoxQueryAdapter.chooseIndex.isEmpty()) {
			tapRow(PAGE, contract);
		}
	}

	/** Buy 10 of a Shenzhen contract's 30 back early, then stop 12 of the other 20 renewing. */
	@Test
	public void partOfAShenzhenContractIsBoughtBackEarlyAndPartStopsRenewing() throws Exception {
		trade();
		menu("深圳报价回购", "提前购回");
		tapRow(PAGE, "70004");
		assertEquals("深报价回购14天", text("tv_bjhg_productname"));
		assertEquals("30", text("tv_bjhg_maxnum"));
		type("et_trade_sl", "10");
		click("btn_trade_submit");
		answer("成交编号：70004");
		assertTrue(answer("处理成功").contains("提前购回1笔，返还资金1000"));
		menu("深圳报价回购", "续做变更");
		tapRow(PAGE, "70004", "20000.00");
		assertEquals("20", text("tv_bjhg_maxnum"));
		type("et_trade_sl", "12");
		click("btn_trade_submit");
		answer("续做数量：12");
		assertTrue(answer("处理成功").contains("不再续做1笔"));
		waitRow(PAGE, "70004", "8000.00");
	}

	/** 理财 报价回购(沪) 历史委托 lists the repo orders only, not a stock order of the same day. */
	@Test
	public void theQuotedRepoOrderHistoryListsRepoOrdersOnly() throws Exception {
		variantTrade();
		menu("委托买入", null);
		choose("snr_trade_gddm", "上海A");
		type("et_trade_stockcode", "600000");
		waitUntil(() -> text("tv_trade_stockname").contains("浦发银行"));
		type("et_trade_jg", "9.10");
		type("et_trade_sl", "300");
		click("btn_trade_submit");
		answer("600000");
		answer("委托已");
		click("main_menu_lccp");
		waitUntil(() -> CA.getView("tv_bjhg_productname") != null && "报价回购7天".equals(text("tv_bjhg_productname")));
		waitUntil(() -> !text("tv_bjhg_maxnum").isEmpty());
		type("et_trade_sl", "6");
		click("btn_trade_submit");
		answer("产品代码：205001");
		answer("已成交");
		menu("报价回购(沪)", "历史委托");
		waitRow(PAGE, "205001", "报价回购7天");
		assertTrue(rows(PAGE).toString(), rows(PAGE).stream().allMatch(r -> r.contains("报价回购")));
	}

	/**
	 * Beside a stock order, each repo group's 当日委托 lists its own product's orders only, and its
	 * 历史成交 shows its own product's fill, each value under its title.
	 */
	@Test
	public void eachRepoGroupListsItsOwnOrdersAndFillsUnderTheirTitles() throws Exception {
		trade();
		menu("委托卖出", null);
		choose("snr_trade_gddm", "上海A");
		type("et_trade_stockcode", "600000");
		waitUntil(() -> text("tv_trade_stockname").contains("浦发银行"));
		type("et_trade_jg", "99.00");
		type("et_trade_sl", "100");
		click("btn_trade_submit");
		answer("600000");
		answer("委托已");
		waitUntil(() -> CA.getView("et_trade_jg") == null); // the app goes on to today's orders
		menu("深圳报价回购", "报价回购买入");
		tapRow(PAGE, "169014", "深报价回购14天");
		waitUntil(() -> CA.getView("tv_bjhg_productname") != null && "深报价回购14天".equals(text("tv_bjhg_productname")));
		waitUntil(() -> !text("tv_bjhg_maxnum").isEmpty());
		type("et_trade_sl", "3");
		click("btn_trade_submit");
		answer("产品代码：P169014");
		answer("已成交");
		menu("报价回购", "报价回购买入");
		waitUntil(() -> CA.getView("tv_bjhg_productname") != null && "报价回购7天".equals(text("tv_bjhg_productname")));
		waitUntil(() -> !text("tv_bjhg_maxnum").isEmpty());
		type("et_trade_sl", "2");
		click("btn_trade_submit");
		answer("产品代码：205001");
		answer("已成交");
		menu("报价回购", "当日委托");
		waitRow(PAGE, "205001", "报价回购7天", "已成");
		assertTrue(rows(PAGE).toString(), rows(PAGE).stream().noneMatch(r -> r.contains("600000") || r.contains("169014")));
		menu("深圳报价回购", "当日委托");
		waitRow(PAGE, "169014", "深报价回购14天", "已成");
		assertTrue(rows(PAGE).toString(), rows(PAGE).stream().noneMatch(r -> r.contains("600000") || r.contains("205001")));
		menu("报价回购", "历史成交");
		String row = waitRow(PAGE, "205001", "2000.00");
		assertEquals("成交日期|产品代码|产品名称|业务类别|成交金额|成交数量|成交编号|合同序号", cellTexts(CA.getView("jy_list_header")));
		assertTrue(row, row.matches("\\d{8}\\|205001\\|报价回购7天\\|证券买入\\|2000.00\\|2\\|\\d+\\|\\d+\\|.*"));
		assertTrue(rows(PAGE).toString(), rows(PAGE).stream().noneMatch(r -> r.contains("600000") || r.contains("169014")));
		menu("深圳报价回购", "历史成交");
		row = waitRow(PAGE, "169014", "3000.00");
		assertEquals("日期|产品代码|产品名称|业务类别|成交金额|成交数量|成交时间|合同序号", cellTexts(CA.getView("jy_list_header")));
		assertTrue(row, row.matches("\\d{8}\\|169014\\|深报价回购14天\\|证券买入\\|3000.00\\|3\\|\\d{6}\\|\\d+\\|.*"));
		assertTrue(rows(PAGE).toString(), rows(PAGE).stream().noneMatch(r -> r.contains("600000") || r.contains("205001")));
	}

	/** Bonds out of and back into pledge move the standard bonds. */
	@Test
	public void pledgedBondsGoOutAndBackIn() throws Exception {
		trade();
		menu("质押式回购", "质押出库");
		type("et_trade_stockcode", "019547");
		waitUntil(() -> "2000".equals(text("tv_trade_kysl")));
		assertEquals("16国债19", text("tv_trade_stockname"));
		type("et_trade_sl", "100");
		click("btn_trade_submit");
		answer("委托数量：100");
		answer("质押出库成功");
		menu("质押式回购", "标准券汇总");
		waitRow(PAGE, "A100000001", "标准券", "1938");
		menu("质押式回购", "质押入库");
		type("et_trade_stockcode", "019547");
		waitUntil(() -> "100".equals(text("tv_trade_kysl")));
		type("et_trade_sl", "100");
		click("btn_trade_submit");
		answer("委托数量：100");
		answer("质押入库成功");
		menu("质押式回购", "标准券汇总");
		waitRow(PAGE, "A100000001", "标准券", "2040");
	}

	/** Lend and borrow by pledged repo; both show among the unexpired repos at the typed rates. */
	@Test
	public void lendingAndBorrowingByPledgedRepo() throws Exception {
		trade();
		menu("质押式回购", "逆回购");
		type("et_trade_stockcode", "204001");
		waitUntil(() -> "GC001".equals(text("tv_trade_stockname")));
		type("et_trade_jg", "1.88");
		type("et_trade_sl", "100");
		click("btn_trade_submit");
		answer("年收益率：1.88");
		assertTrue(answer("已成交").startsWith("逆回购"));
		menu("质押式回购", "正回购");
		type("et_trade_stockcode", "204007");
		waitUntil(() -> "GC007".equals(text("tv_trade_stockname")));
		type("et_trade_jg", "1.80");
		type("et_trade_sl", "100");
		click("btn_trade_submit");
		answer("委托数量：100");
		assertTrue(answer("已成交").startsWith("正回购"));
		menu("质押式回购", "未到期回购");
		waitRow(PAGE, "204001", "GC001", "融券", "1.88");
		waitRow(PAGE, "204007", "GC007", "融资", "1.80");
	}

	/** The collateral behind the Shanghai repos, the Shenzhen collateral account. */
	@Test
	public void theCollateralOfTheQuotedReposIsShown() throws Exception {
		trade();
		menu("报价回购", "对应质押物");
		waitRow(PAGE, "019547", "16国债19");
		waitRow(PAGE, "113009", "广汽转债");
		menu("深圳报价回购", "质押物查询");
		waitRow(PAGE, "2040");
	}

	/**
	 * The wealth-products module (variant's menu bar) opens on 报价回购买入; an order of a
	 * product that has not begun waits open and is cancelled.
	 */
	@Test
	public void aBookedQuotedRepoIsCancelled() throws Exception {
		variantTrade();
		click("main_menu_lccp");
		waitUntil(() -> CA.getView("tv_bjhg_productname") != null && "报价回购7天".equals(text("tv_bjhg_productname")));
		menu("报价回购(沪)", "产品信息查询");
		tapRow(PAGE, "205063", "报价回购63天");
		popupItem("报价回购买入");
		waitUntil(() -> "报价回购63天".equals(text("tv_bjhg_productname")) && !text("tv_bjhg_maxnum").isEmpty());
		type("et_trade_sl", "5");
		click("btn_trade_submit");
		answer("产品代码：205063");
		assertTrue(answer("已受理").contains("5000.00"));
		menu("报价回购(沪)", "委托撤单");
		tapRow(PAGE, "205063", "报价回购63天");
		click("btn_jy_wtcd_cancle");
		answer("产品代码：205063");
		answer("撤单");
		menu("报价回购(沪)", "当日委托");
		waitRow(PAGE, "205063", "已撤");
	}
}
