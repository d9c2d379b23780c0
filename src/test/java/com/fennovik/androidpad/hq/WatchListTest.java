package com.fennovik.androidpad.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;

import com.fennovik.commons.android.base.CA;

import java.util.List;

import org.junit.Test;

/** The watch list (home page): quotes of my stocks, editing it, adding a stock, the stock detail panel. */
public class WatchListTest extends HqTestBase {

	/** The home page lists my stocks with the server's quotes and shows the first one on the right. */
	@Test
	public void homeListsMyStocksWithQuotes() throws Exception {
		launchToHome();
		waitRow("深证成指");
		List<String> rows = leftRows();
		assertEquals(2, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("1.上证指数|999999|3066.30|0.53%|16.18|3100000"));
		assertTrue(rows.get(1), rows.get(1).startsWith("2.深证成指|399001|9850.80|0.51%|50.30"));
		waitUntil(() -> "3066.30".equals(text("xianjia_tv")));
		assertEquals("上证指数", text("stock_name_tv"));
	}

	/** In edit mode the user ticks a stock, deletes it and goes back: the list no longer has it. */
	@Test
	public void editDeletesATickedStock() throws Exception {
		launchToHome();
		waitRow("深证成指");
		click("btn_edit");
		ListView edit = list("base_frame_content_left");
		waitUntil(() -> rows(edit).size() == 2);
		tickAndDelete(edit, 1);
		assertEquals("您确定需要删除所选中的自选股吗？", dialogMessage());
		android.widget.ListAdapter before = edit.getAdapter();
		dialogOk();
		// the list is reloaded once the server has the new list
		waitUntil(() -> edit.getAdapter() != before && rows(edit).size() == 1);
		click("btn_back");
		waitUntil(() -> leftRows().size() == 1);
		assertTrue(leftRows().get(0), leftRows().get(0).startsWith("1.上证指数"));
	}

	/** A stock found by its pinyin initials shows on the right; "自选" adds it to my list. */
	@Test
	public void searchedStockIsAddedToMyStocks() throws Exception {
		launchToHome();
		waitRow("深证成指");
		search("PFYH", "浦发银行");
		// a margin-trading target's name carries an R
		waitUntil(() -> "R浦发银行".equals(text("stock_name_tv")) && "10.20".equals(text("xianjia_tv")));
		click("mystock_menu_tv");
		assertEquals("添加成功!", toast());
		waitRow("3.浦发银行");
	}

	/** A stock added from the ranking list is stored with a market beside its code, one market per code. */
	@Test
	public void stockAddedFromRankingKeepsAMarketPerCode() throws Exception {
		launchToHome();
		waitRow("深证成指");
		menu("main_menu_hq", 1);
		waitRow("宁德时代");
		idle(100);
		clickRow(list("base_frame_content_left"), 0);
		waitUntil(() -> text("stock_name_tv").contains("宁德时代"));
		click("mystock_menu_tv");
		assertEquals("添加成功!", toast());
		com.fennovik.androidpad.utils.MyStockCodesUtil mine = com.fennovik.androidpad.utils.MyStockCodesUtil.getInstance();
		assertEquals("999999,399001,300750", mine.getMyCodes());
		assertEquals(mine.getMyMarkets(), 3, mine.getMyMarkets().split(",").length);
	}

	/** Clicking a row shows that stock's quote; the K-line and tick tabs show its day bars and ticks. */
	@Test
	public void stockDetailShowsChartsAndTicks() throws Exception {
		launchToHome();
		waitRow("深证成指");
		clickRow(list("base_frame_content_left"), 1);
		waitUntil(() -> "深证成指".equals(text("stock_name_tv")) && "9850.80".equals(text("xianjia_tv")));
		click("tv_hq_tab_mingxi");
		ListView ticks = list("hq_right_mingxi_layout");
		waitUntil(() -> rows(ticks).size() > 0);
		assertTrue(rows(ticks).get(0), rows(ticks).get(0).contains("9850.80"));
		click("tv_hq_tab_kxian");
		assertEquals(android.view.View.VISIBLE, CA.getView("ll_kx_period").getVisibility());
		// the day K-line ends with today's close
		waitUntil(() -> {
			double[] closes = (double[]) field(find(CA.getView("hq_right_kxian_layout"),
					com.fennovik.androidpad.view.DgtlKXianView.KXianChart.class), "closes");
			return closes.length > 1 && closes[closes.length - 1] == 9850.80;
		});
	}

	/** A private field of a chart view (what the chart draws). */
	private static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** "买入" refuses an index; on a stock it asks for the trade login, and once logged in opens the buy order for it, each time. */
	@Test
	public void buyFromQuoteOpensTheOrderForTheStock() throws Exception {
		launchToHome();
		waitRow("深证成指");
		click("buy_menu_tv");
		assertEquals("当前类型不能交易", toast());
		search("PFYH", "浦发银行");
		waitUntil(() -> "10.20".equals(text("xianjia_tv")));
		click("buy_menu_tv");
		waitUntil(() -> CA.getView("trade_login_ok") != null);
		fillAccount("10000001", "111111");
		click("trade_login_ok");
		// the first entry of a session lands on the holdings (after the risk-assessment check)
		waitUntil(() -> com.fennovik.androidpad.TradeAccounts.isLogined && screen().contains("持仓查询"));
		menu("main_menu_mystock", 0);
		waitRow("深证成指");
		search("PFYH", "浦发银行");
		waitUntil(() -> "10.20".equals(text("xianjia_tv")));
		click("buy_menu_tv");
		waitUntil(() -> "600000".equals(text("et_trade_stockcode")));
		menu("main_menu_mystock", 0);// 再从行情下单
		search("PFYH", "浦发银行");
		click("buy_menu_tv");
		idle(1000);// 交易左侧菜单随后打开买入
		assertEquals("600000", text("et_trade_stockcode"));
	}

	/** The cloud list first asks to bind a fund account; once bound it shows the server's list. */
	@Test
	public void cloudListNeedsABoundAccount() throws Exception {
		loginToHome("13800000001", "123456");
		waitRow("深证成指");
		click("btn_cloudcode");
		assertEquals("绑定资金账号后可免费使用，是否确定绑定？", dialogMessage());
		dialogOk();
		waitUntil(() -> CA.getView("btn_login_submit") != null && CA.getView("btn_login_submit").isShown());
		fillAccount("10000001", "111111");
		click("btn_login_submit");
		waitUntil(() -> CA.getView("layout_zjzhjb").isShown());
		menu("main_menu_mystock", 0);
		waitRow("深证成指");
		click("btn_cloudcode");
		assertEquals("自选股云端", text("tv_title"));
		assertTrue(CA.getView("btn_union").isShown());
	}

	/** Ticks row i of the edit list and taps "删除". */
	private static void tickAndDelete(ListView edit, int i) {
		android.view.View row = edit.getAdapter().getView(i, null, edit);
		((CheckBox) row.findViewById(com.fennovik.commons.android.base.Res.getID("chb_zx_del"))).performClick();
		click("img_zx_delete");
	}

	/** "合并上传" puts my local list into the cloud; deleting one ticked cloud stock keeps the other. */
	@Test
	public void mergeUploadsMyListToTheCloud() throws Exception {
		loginToHome("13800000002", "654321");
		waitRow("深证成指");
		click("btn_cloudcode");
		dialogOk();
		waitUntil(() -> CA.getView("btn_login_submit") != null && CA.getView("btn_login_submit").isShown());
		fillAccount("10000002", "222222");
		click("btn_login_submit");
		waitUntil(() -> CA.getView("layout_zjzhjb").isShown());
		menu("main_menu_mystock", 0);
		waitRow("深证成指");
		click("btn_cloudcode");
		click("btn_union");
		waitUntil(() -> rows(list("base_frame_content_left")).size() == 2);
		assertTrue(rows(list("base_frame_content_left")).toString(), rows(list("base_frame_content_left")).toString().contains("深证成指"));
		ListView cloud = list("base_frame_content_left");
		android.widget.ListAdapter before = cloud.getAdapter();
		tickAndDelete(cloud, 1);
		dialogOk();
		waitUntil(() -> cloud.getAdapter() != before && rows(cloud).size() == 1);
		assertTrue(rows(cloud).get(0), rows(cloud).get(0).contains("上证指数"));
	}

	/** "4股同列" draws my stocks side by side, each chart headed by the stock's name. */
	@Test
	public void fourStocksShowSideBySide() throws Exception {
		launchToHome();
		waitRow("深证成指");
		click("btn_dgtl4");
		waitUntil(() -> chartHeaders().contains("上证指数") && chartHeaders().contains("深证成指"));
	}

	/** The headers drawn on the minute charts of the window. */
	private static String chartHeaders() {
		StringBuilder sb = new StringBuilder();
		collectHeaders(CA.getActivity().getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collectHeaders(android.view.View v, StringBuilder sb) {
		if (v instanceof com.fennovik.androidpad.view.JYFenShiView.FenShiChart) {
			sb.append(field(v, "header")).append('|');
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				collectHeaders(((android.view.ViewGroup) v).getChildAt(i), sb);
			}
		}
	}
}
