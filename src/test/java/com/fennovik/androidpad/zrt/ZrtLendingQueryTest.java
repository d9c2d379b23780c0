/*
 * Walks the lending module's four query pages in order and checks the rows they show for the
 * seeded lending account. Each page is reached through its left-menu entry, and the two date pages
 * are narrowed by a begin date before the query runs.
 */
package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** 转融通出借: the queries. */
public class ZrtLendingQueryTest extends ZrtTestBase {

	/** The lending queries list the rates, an open contract, the settled contracts and the past orders. */
	@Test
	public void lendingQueriesShowContractsRatesAndPastOrders() throws Exception {
		openLending();
		menu("出借期限费率");
		assertEquals(5, waitForRowAt("浦发银行"));
		assertTrue(rows().get(5), rows().get(5).contains("证券出借 28 600000 浦发银行 2.30 人民币"));

		menu("出借合约查询");
		setText("et_zrt_hybh", "CJ0001");
		CA.getView("btn_zrt_query").performClick();
		waitUntil(() -> rows().size() == 1 && rows().get(0).startsWith("CJ0001 600000 浦发银行 500 2.30"));

		menu("已了结出借合约");
		// The begin-date field takes yyyy-MM-dd, so the yyyyMMdd value from dateAfter goes through
		// dashed first.
		setText("edit_zrt_begin_date", dashed(dateAfter(-60)));
		CA.getView("btn_zrt_date_ok").performClick();
		String settled = waitForRow("CJ0002");
		assertTrue(settled, settled.contains("000001 平安银行 证券出借 14 1000 1000"));
		waitForRow("CJ0000");

		menu("历史出借委托");
		setText("edit_zrt_begin_date", dashed(dateAfter(-30)));
		CA.getView("btn_zrt_date_ok").performClick();
		waitForRow("600102");
		assertEquals(3, rows().size());
	}
}
