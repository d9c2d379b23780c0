package com.fennovik.androidpad.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** Share transfer (股份转让, MAIN_FLAG 41): agreement and market-maker transfer orders, the intent board. */
public class ShareTransferTest extends GzTestBase {

	/** Logs in on the variant and opens the share-transfer module. */
	private static void transfer() throws Exception {
		variantTrade();
		bjzr();
	}

	/** Opens the share-transfer module from the variant's menu bar: its first page is 定价买入. */
	private static void bjzr() throws Exception {
		click("main_menu_bjzr");
		waitUntil(() -> CA.getView("et_trade_stockcode") != null && "买入下单".equals(text("btn_trade_submit")));
	}

	/** A fixed-price buy fills; today's fills show it. */
	@Test
	public void aFixedPriceBuyFills() throws Exception {
		transfer();
		type("et_trade_stockcode", "430047");
		waitUntil(() -> "诺思兰德".equals(text("tv_trade_stockname")));
		type("et_trade_jg", "12.50");
		type("et_trade_sl", "1000");
		click("btn_trade_submit");
		answer("买入股数：1000");
		assertTrue(answer("委托已成交").contains("成交价格 12.45"));
		waitRow(PAGE, "430047", "诺思兰德", "已成"); // the app goes on to today's orders
		menu("委托成交", "当日成交");
		waitRow(PAGE, "430047", "诺思兰德", "1000");
	}

	/**
	 * A limit buy under the last price stays open in today's orders; it is cancelled. An open
	 * A-share order of the trade module is none of the share-transfer orders.
	 */
	@Test
	public void anOpenLimitBuyIsCancelled() throws Exception {
		variantTrade();
		menu("委托买入", null);
		choose("snr_trade_gddm", "上海A");
		type("et_trade_stockcode", "600000");
		waitUntil(() -> text("tv_trade_stockname").contains("浦发银行"));
		type("et_trade_jg", "9.00");
		type("et_trade_sl", "200");
		click("btn_trade_submit");
		answer("600000");
		answer("委托已提交");
		bjzr();
		menu("协议转让", "限价买入");
		type("et_trade_stockcode", "830799");
		waitUntil(() -> "艾融软件".equals(text("tv_trade_stockname")));
		type("et_trade_jg", "24.00");
		type("et_trade_sl", "500");
		click("btn_trade_submit");
		answer("买入股数：500");
		answer("委托已提交");
		waitRow(PAGE, "830799", "艾融软件", "已报");
		menu("委托撤单", null);
		tapRow(PAGE, "830799", "艾融软件");
		assertTrue(rows(PAGE).toString(), rows(PAGE).stream().noneMatch(r -> r.contains("600000")));
		click("btn_jy_wtcd_cancle");
		answer("证券代码：830799");
		answer("撤单");
		menu("委托成交", "当日委托");
		waitRow(PAGE, "830799", "已撤");
	}

	/** A confirmed-trade buy takes seat and agreement number from the tapped intent order. */
	@Test
	public void aConfirmedTradeBuyAnswersAnIntentOrder() throws Exception {
		transfer();
		menu("协议转让", "成交确认买入");
		type("et_trade_stockcode", "430047");
		tapRow("bjzr_yxd_list", "430047", "意向买入", "12.50");
		assertEquals("YX", text("et_trade_dfxw"));
		assertEquals("1001", text("et_trade_ydbh"));
		type("et_trade_jg", "12.50");
		type("et_trade_sl", "2000");
		click("btn_trade_submit");
		answer("对方席位：YX");
		answer("委托已成交");
		waitRow(PAGE, "430047", "诺思兰德", "2000", "已成");
	}

	/** The intent-order board lists the market's intentions. */
	@Test
	public void theIntentBoardListsTheMarketsIntentions() throws Exception {
		transfer();
		menu("意向单行情", null);
		waitRow(PAGE, "430047", "诺思兰德", "意向卖出", "12.80", "5000");
		waitRow(PAGE, "831010", "凯添燃气", "意向买入", "4.20", "20000");
	}

	/** An intent buy and an intent sell (with contact) show on the intent board; a missing quantity is refused. */
	@Test
	public void intentOrdersShowOnTheIntentBoard() throws Exception {
		transfer();
		menu("报价转让", "意向买入");
		intent("833819", "6.50", "800", "13911112222");
		answer("意向买入：800");
		answer("意向申报已提交");
		menu("报价转让", "意向卖出");
		intent("830799", "25.50", "", "010-66667777");
		answer("请输入数量！");
		type("et_trade_sl", "600");
		click("btn_trade_submit");
		answer("意向卖出：600");
		answer("意向申报已提交");
		menu("意向单行情", null);
		waitRow(PAGE, "833819", "颖泰生物", "意向买入", "6.50", "800", "YX", "13911112222");
		waitRow(PAGE, "830799", "艾融软件", "意向卖出", "25.50", "600", "YX", "010-66667777");
	}

	/** 成交买入 of part of an intent sell fills at the intent's price; the board shows the rest. */
	@Test
	public void anIntentSellAnsweredForPartFillsAtItsPriceAndKeepsTheRest() throws Exception {
		transfer();
		menu("报价转让", "意向卖出");
		intent("430047", "12.70", "3000", "13922223333");
		answer("意向卖出：3000");
		answer("意向申报已提交");
		menu("报价转让", "成交买入");
		type("et_trade_stockcode", "430047");
		tapRow("bjzr_yxd_list", "430047", "意向卖出", "12.70");
		type("et_trade_jg", "12.70");
		type("et_trade_sl", "1000");
		click("btn_trade_submit");
		answer("买入股数：1000");
		assertTrue(answer("委托已成交").contains("成交价格 12.70"));
		waitRow(PAGE, "430047", "买入", "12.70", "1000", "已成"); // the app goes on to today's orders
		menu("意向单行情", null);
		waitRow(PAGE, "430047", "意向卖出", "12.70", "|2000|", "13922223333");
	}

	private static void intent(String code, String price, String quantity, String contact) throws Exception {
		type("et_trade_stockcode", code);
		waitUntil(() -> !text("tv_trade_stockname").isEmpty());
		type("et_trade_jg", price);
		type("et_trade_sl", quantity);
		type("et_trade_lxfs", contact);
		click("btn_trade_submit");
	}

	/** A mutual-quote buy names the counterparty's seat, agreement number and shareholder code; it fills. */
	@Test
	public void aMutualQuoteBuyFills() throws Exception {
		transfer();
		menu("协议转让", "互报成交确认买入");
		type("et_trade_stockcode", "430047");
		waitUntil(() -> "诺思兰德".equals(text("tv_trade_stockname")));
		type("et_trade_dfgd", "0100000002");
		type("et_trade_dfxw", "000456");
		type("et_trade_ydbh", "88");
		type("et_trade_jg", "12.50");
		type("et_trade_sl", "3000");
		click("btn_trade_submit");
		assertTrue(answer("对方席位：000456").contains("约定编号：88"));
		answer("委托已成交");
		waitRow(PAGE, "430047", "诺思兰德", "3000", "已成");
	}

	/** Shares bought from a market maker are sold back to one. */
	@Test
	public void marketMakerSharesAreBoughtAndSold() throws Exception {
		transfer();
		menu("做市转让", "做市买入");
		type("et_trade_stockcode", "830799");
		waitUntil(() -> "艾融软件".equals(text("tv_trade_stockname")));
		type("et_trade_jg", "25.00");
		type("et_trade_sl", "500");
		click("btn_trade_submit");
		answer("买入股数：500");
		assertTrue(answer("委托已成交").contains("成交价格 24.80"));
		waitRow(PAGE, "830799", "艾融软件", "已成");
		menu("做市转让", "做市卖出");
		type("et_trade_stockcode", "830799");
		waitUntil(() -> "500".equals(text("tv_trade_kmsl")));
		type("et_trade_jg", "24.50");
		type("et_trade_sl", "500");
		click("btn_trade_submit");
		answer("卖出股数：500");
		answer("委托已成交");
		waitRow(PAGE, "830799", "艾融软件", "卖", "已成");
	}

	/**
	 * Quoted transfer: a fixed-price buy fills; a confirmed-trade sell answering
	 * a buy intention fills at its price; today's orders and fills of quoted transfer show them.
	 */
	@Test
	public void quotedTransferOrdersAreListed() throws Exception {
		transfer();
		menu("报价转让", "定价买入");
		type("et_trade_stockcode", "430047");
		waitUntil(() -> "诺思兰德".equals(text("tv_trade_stockname")));
		type("et_trade_jg", "12.50");
		type("et_trade_sl", "1500");
		click("btn_trade_submit");
		answer("买入股数：1500");
		answer("委托已成交");
		waitRow(PAGE, "430047", "诺思兰德", "1500", "已成");
		menu("报价转让", "成交卖出");
		type("et_trade_stockcode", "430047");
		waitUntil(() -> "诺思兰德".equals(text("tv_trade_stockname")) && !"0".equals(text("tv_trade_kmsl")));
		tapRow("bjzr_yxd_list", "430047", "意向买入", "12.50");
		type("et_trade_jg", "12.50");
		type("et_trade_sl", "1500");
		click("btn_trade_submit");
		assertTrue(answer("卖出股数：1500").contains("对方席位：YX"));
		answer("委托已成交");
		menu("报价转让查询", "当日委托");
		waitRow(PAGE, "430047", "卖出", "已成");
		waitRow(PAGE, "430047", "买入", "已成");
		menu("报价转让查询", "当日成交");
		waitRow(PAGE, "430047", "诺思兰德", "1500");
	}
}
