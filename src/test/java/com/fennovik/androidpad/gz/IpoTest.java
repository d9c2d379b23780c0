package com.fennovik.androidpad.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** New issues (新股申购): the IPO module, and the new-issue services of the trade module's left menu. */
public class IpoTest extends GzTestBase {

	/**
	 * Subscribe to today's Shenzhen issue; the order is
	 * among today's, its lot numbers are listed and one of them wins.
	 */
	@Test
	public void subscribingToANewIssue() throws Exception {
		variantTrade();
		otherMenu(3);
		waitUntil(() -> CA.getView("btn_zrtcj_submit") != null);
		choose("snr_trade_gddm", "深圳A");
		type("et_trade_stockcode", "301888");
		waitUntil(() -> "深创智能".equals(text("tv_trade_stockname")));
		assertEquals("8000", text("tv_trade_kmsl"));
		assertEquals("25.50", text("et_sgjg"));
		type("et_trade_sl", "8000");
		click("btn_zrtcj_submit");
		answer("申购数量：8000(股)");
		assertTrue(answer("新股申购已提交").contains("配号 16 个，起始配号 100000001"));
		menu("委托与配号", "当日委托");
		waitRow(PAGE, "301888", "深创智能", "8000");
		menu("委托与配号", "配号中签");
		waitRow(PAGE, "301888", "深创智能", "100000001", "16");
		menu("委托与配号", "中签查询");
		waitRow(PAGE, "301888", "深创智能", "100000008", "中签 1 个");
	}

	/** 电子签约 lists the agreement types, again when the module is entered again; one shows its text to sign. */
	@Test
	public void agreementTypesAreListedOnEachEntryAndOneShowsItsText() throws Exception {
		variantTrade();
		for (int entry = 0; entry < 2; entry++) {
			if (entry > 0) {// back from the trade module
				click("main_menu_trade");
				waitUntil(() -> CA.getView("txt_jy_chicang_zongzichan") != null);
			}
			otherMenu(3);
			waitUntil(() -> CA.getView("btn_zrtcj_submit") != null);
			menu("电子签约", null);// the tap queries the types, listed as the group's entries
			ExpandableListAdapter a = ((ExpandableListView) CA.getView("menu_list")).getExpandableListAdapter();
			waitUntil(() -> a.getChildrenCount(3) > 0);
		}
		menu("电子签约", "退市整理期股票风险揭示书");
		answer("退市整理期股票将在整理期结束后终止上市");
	}

	/** The subscription quota of each exchange, from the trade module's new-issue services. */
	@Test
	public void theQuotaOfEachExchangeIsShown() throws Exception {
		trade();
		menu("新股服务", "新股额度");
		waitRow(PAGE, "上海A", "A100000001", "10000");
		waitRow(PAGE, "深圳A", "0100000001", "8000");
	}

	/** New-issue news and upcoming issues; an article opens. */
	@Test
	public void newIssueNewsAndUpcomingIssuesAreListed() throws Exception {
		variantTrade();
		otherMenu(3);
		waitUntil(() -> CA.getView("btn_zrtcj_submit") != null);
		menu("新股资讯", "新股资讯");
		tapRow("info_right_list", "新股申购指南");
		waitUntil(() -> text("info_content_tv").length() > 10);
		menu("新股资讯", "待发新股");
		waitRow("info_right_list", "待发新股：发行安排说明");
	}
}
