package com.fennovik.androidpad.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

/** The stock's F10, the recently viewed list, the marquee and the news centre. */
public class StockAndNewsTest extends HqTestBase {

	/** Clicks the F10 section with this title once it is listed. */
	private static void clickF10Section(String title) throws InterruptedException {
		ListView sections = (ListView) com.fennovik.commons.android.base.CA.getView("f10_list");
		waitUntil(() -> rows(sections).stream().anyMatch(r -> r.contains(title)));
		int i = 0;
		while (!rows(sections).get(i).contains(title)) {
			i++;
		}
		clickRow(sections, i);
	}

	/** 最新浏览 lists the stocks the user looked at, with their quotes. */
	@Test
	public void historyListsViewedStocks() throws Exception {
		launchToHome();
		waitRow("深证成指");
		search("WKA", "万科A");
		waitUntil(() -> "万科A".equals(text("stock_name_tv")));
		click("main_menu_history");
		waitRow("万科A");
		assertTrue(leftRows().toString(), leftRows().stream().anyMatch(r -> r.contains("000002") && r.contains("8.45")));
	}

	/** The marquee shows index quotes and headlines; a headline opens its text, the quotes open the indexes. */
	@Test
	public void marqueeOpensHeadlineAndIndexes() throws Exception {
		launchToHome();
		waitUntil(() -> text("tv_marquee_left").contains("上证指数 3066.30 0.53%") && text("tv_marquee_right").startsWith("【"));
		String title = text("tv_marquee_right");
		click("tv_marquee_right");
		waitUntil(() -> dialog() != null && dialog().isShowing());
		assertTrue(dialogMessage(), dialogMessage().contains("本机演示站点已开通") || dialogMessage().contains("成交额") || dialogMessage().contains("申购"));
		assertEquals(title, org.robolectric.Shadows.shadowOf(dialog()).getTitle().toString());
		dialogOk();
		click("tv_marquee_left");
		waitRow("创业板指");
	}

	/** 资讯 lists the news columns; a column lists its articles; an article shows its text. */
	@Test
	public void newsCentreOpensAnArticle() throws Exception {
		launchToHome();
		click("main_menu_info");
		ListView columns = (ListView) com.fennovik.commons.android.base.CA.getView("info_left_list");
		waitUntil(() -> rows(columns).size() == 3);
		assertTrue(rows(columns).toString(), rows(columns).get(0).contains("要闻"));
		clickRow(columns, 0);
		ListView articles = list("info_right_list");
		waitUntil(() -> rows(articles).stream().anyMatch(r -> r.contains("央行开展逆回购操作")));
		int i = 0;
		while (!rows(articles).get(i).contains("央行开展逆回购操作")) {
			i++;
		}
		clickRow(articles, i);
		waitUntil(() -> text("info_content_tv").contains("央行今日开展逆回购操作"));
		assertEquals("央行开展逆回购操作 维护流动性合理充裕", text("right_title_tv"));
	}

	/**
	 * The F10 tab lists the company's sections and a section shows its text; F10 seen once
	 * is kept on the device: offline, the stock's F10 still lists its sections and shows the text read.
	 */
	@Test
	public void f10SeenOnceShowsOffline() throws Exception {
		launchToHome();
		waitRow("深证成指");
		search("PFYH", "浦发银行");
		click("tv_hq_tab_f10");
		clickF10Section("公司概况");
		waitUntil(() -> text("f10_content_tv").contains("上海浦东发展银行"));
		goOffline();
		search("PFYH", "浦发银行");
		click("tv_hq_tab_f10");
		clickF10Section("公司概况");
		assertTrue(text("f10_content_tv"), text("f10_content_tv").contains("上海浦东发展银行"));
	}

	/** For an HK Connect stock, the F10 tab loads the stock's F10 page from the configured server. */
	@Test
	public void hkConnectF10LoadsItsPage() throws Exception {
		launchToHome();
		waitRow("深证成指");
		search("TXKG", "腾讯控股");
		waitUntil(() -> "腾讯控股".equals(text("stock_name_tv")));
		click("tv_hq_tab_f10");
		android.webkit.WebView web = (android.webkit.WebView) com.fennovik.commons.android.base.CA.getView("f10_web_view");
		waitUntil(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null);
		String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/f10/hk?code=00700"));
		// the page the web view shows
		String page = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
		assertTrue(page, page.contains("腾讯控股(00700)"));
	}
}
