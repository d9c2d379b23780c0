package com.fennovik.androidpad.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The quote lists of the 行情 menu (index, ranking, boards, futures, NEEQ) and the HK Connect watch list. */
public class QuoteListsTest extends HqTestBase {

	/** 行情 → 指数 lists the indexes; a click shows the index on the right. */
	@Test
	public void indexListShowsIndexes() throws Exception {
		launchToHome();
		menu("main_menu_hq", 0);
		waitRow("创业板指");
		assertEquals("沪深指数", text("tv_title"));
		List<String> rows = leftRows();
		assertTrue(rows.toString(), rows.stream().allMatch(r -> r.contains("指") || r.contains("沪深300") || r.contains("上证50")));
		clickRow(list("base_frame_content_left"), 0);
		waitUntil(() -> text("stock_name_tv").equals(rows.get(0).split("\\|")[0].replaceFirst("^\\d+\\.", "")));
	}

	/** 行情 → 排名 ranks the A shares by change, the biggest gainer first. */
	@Test
	public void rankingListsTopGainerFirst() throws Exception {
		launchToHome();
		menu("main_menu_hq", 1);
		waitRow("宁德时代");
		assertTrue(leftRows().get(0), leftRows().get(0).startsWith("1.宁德时代|300750|188.60|4.78%"));
	}

	/**
	 * The ranking's market wheel offers 港股通: the HK Connect stocks are listed. (The HK Connect page
	 * GANGGUTONG itself has no entry in either menu bar; this is where a user finds the HK Connect quote list.)
	 */
	@Test
	public void rankingMarketWheelListsHkConnectStocks() throws Exception {
		launchToHome();
		menu("main_menu_hq", 1);
		waitRow("宁德时代");
		pickMarket("btn_market", 3);
		waitRow("腾讯控股");
		assertEquals("港股通", text("btn_market"));
		assertTrue(leftRows().toString(), leftRows().stream().noneMatch(r -> r.contains("宁德时代")));
	}

	/** 行情 → 板块 lists the industry boards; a board opens its member stocks. */
	@Test
	public void boardOpensItsMembers() throws Exception {
		launchToHome();
		menu("main_menu_hq", 2);
		waitRow("银行");
		List<String> boards = leftRows();
		int bank = 0;
		while (!boards.get(bank).contains("银行")) {
			bank++;
		}
		clickRow(list("base_frame_content_left"), bank);
		waitRow("浦发银行");
		assertEquals(5, leftRows().size());
		assertTrue(leftRows().toString(), leftRows().toString().contains("工商银行"));
	}

	/** 行情 → 期货 lists the futures contracts with their prices; 上期所 lists that exchange's contracts only. */
	@Test
	public void futuresListShowsContracts() throws Exception {
		launchToHome();
		menu("main_menu_hq", 3);
		waitRow("IF2606");
		assertTrue(leftRows().toString(), leftRows().stream().anyMatch(r -> r.contains("IF2606") && r.contains("3656.8")));
		pickMarket("btn_market", 1);
		waitRow("cu2607");
		assertTrue(leftRows().toString(), leftRows().stream().noneMatch(r -> r.contains("IF2606")));
	}

	/** Picks item i of the wheel that the top bar's market button opens, and confirms it. */
	private static void pickMarket(String button, int i) {
		click(button);
		find(popup(), com.fennovik.androidpad.widget.WheelView.class).setCurrentItem(i);
		popup().findViewById(com.fennovik.commons.android.base.Res.getID("market_ok_btn")).performClick();
	}

	/** 行情 → 股转 lists the NEEQ stocks; 三板股票 lists them too. */
	@Test
	public void neeqListShowsShareTransferStocks() throws Exception {
		launchToHome();
		menu("main_menu_hq", 4);
		waitRow("诺思兰德");
		assertEquals(3, leftRows().size());
		assertTrue(leftRows().toString(), leftRows().stream().anyMatch(r -> r.contains("830799") && r.contains("24.80")));
		android.widget.ListView all = list("base_frame_content_left");
		pickMarket("btn_gz_market", 1);
		waitUntil(() -> list("base_frame_content_left") != all && leftRows().size() == 3);
		assertEquals("三板股票", text("btn_gz_market"));
	}

	/** An HK Connect stock added from its quote ("自选") is listed in 自选股 → 港股通自选 with its quote. */
	@Test
	public void hkConnectWatchListShowsAddedStock() throws Exception {
		launchToHome();
		waitRow("深证成指");
		search("TXKG", "腾讯控股");
		waitUntil(() -> "腾讯控股".equals(text("stock_name_tv")));
		click("mystock_menu_tv");
		assertEquals("港股通添加成功!", toast());
		menu("main_menu_mystock", 1);
		waitRow("腾讯控股");
		assertEquals("港股通自选", text("tv_title"));
		assertTrue(leftRows().get(0), leftRows().get(0).startsWith("1.腾讯控股|00700|334.80"));
	}

	/** With no HK Connect stocks the edit mode opens an empty list; "删除" asks to tick a stock. */
	@Test
	public void hkConnectEditOpensWithNoStocks() throws Exception {
		launchToHome();
		waitRow("深证成指");
		menu("main_menu_mystock", 1);
		waitUntil(() -> "没有自选股数据!".equals(toast()));
		click("btn_edit");
		android.widget.ListView edit = list("base_frame_content_left");
		waitUntil(() -> edit.getAdapter() != null);
		assertTrue(rows(edit).toString(), rows(edit).isEmpty());
		click("img_zx_delete");
		assertEquals("请选择需要删除的自选股", dialogMessage());
	}

	/** In the HK Connect list's edit mode a ticked stock is deleted: the list is then empty. */
	@Test
	public void hkConnectEditDeletesAStock() throws Exception {
		launchToHome();
		waitRow("深证成指");
		search("TXKG", "腾讯控股");
		waitUntil(() -> "腾讯控股".equals(text("stock_name_tv")));
		click("mystock_menu_tv");
		menu("main_menu_mystock", 1);
		waitRow("腾讯控股");
		click("btn_edit");
		android.widget.ListView edit = list("base_frame_content_left");
		waitUntil(() -> rows(edit).size() == 1);
		android.view.View row = edit.getAdapter().getView(0, null, edit);
		row.findViewById(com.fennovik.commons.android.base.Res.getID("chb_zx_del")).performClick();
		click("img_zx_delete");
		dialogOk();
		waitUntil(() -> rows(edit).isEmpty());
		click("btn_back");
		waitUntil(() -> "没有自选股数据!".equals(toast()));
		assertTrue(leftRows().toString(), leftRows().isEmpty());
	}
}
