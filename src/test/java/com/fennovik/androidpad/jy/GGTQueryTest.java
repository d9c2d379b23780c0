package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;

import java.time.LocalDate;

import org.junit.Test;

/** HK Stock Connect account and market queries. */
public class GGTQueryTest extends JYTestBase {

	/** Opens the query page of this menu and waits for the row holding all these values. */
	private static void shows(String menuName, String listId, String... values) throws Exception {
		menu(menuName);
		waitUntil(() -> hasRow(listId, values));
	}

	/**
	 * Swipes the first row of the table to the left and lifts the finger while it still moves,
	 * then draws the frames of the next 1.6 s: the row's position at release, then the row's and
	 * the header's positions after.
	 */
	private static int[] flingFirstRow(String listId) {
		ListView list = ((PullToRefreshListView) CA.getView(listId)).getRefreshableView();
		View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.jy_item_hor_sv);
		View root = row.getRootView();
		int[] at = new int[2];
		row.getLocationInWindow(at);
		float x = at[0] + row.getWidth() * 0.9f, y = at[1] + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4; i++) {
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE, x - 6 * i, y, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_UP, x - 24, y, 0));
		int released = row.getScrollX();
		// A scroll that goes on after release moves at each drawn frame.
		Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		for (int f = 0; f < 100; f++) {
			idle(16);
			root.draw(canvas);
		}
		return new int[] { released, row.getScrollX(), ((HeadHorLayout) CA.getView("jy_list_header")).getHeadSv().getScrollX() };
	}

	/**
	 * The account queries show funds,
	 * debts, settlements and history.
	 */
	@Test
	public void accountQueriesShowFundsDebtsSettlementsAndHistory() throws Exception {
		enterGGT();
		shows("资金查询", "jy_list", "人民币", "10000001", "200000.00");
		shows("负债查询", "jy_list", "10000001", "23.20", "12.40", "35.60");
		shows("未交收明细", "jy_list", "港股通买入", "00700", "100", "330.00", "33000.00", "H0000102");
		// Its columns are swiped on, lifted in motion: the header and the row stop together.
		int[] rowAndHead = flingFirstRow("jy_list");
		assertTrue(rowAndHead[1] > rowAndHead[0]);
		assertEquals(rowAndHead[1], rowAndHead[2]);
		shows("分级结算明细", "jy_zjls_list", "港币", "10000001", "港股通");
		shows("对账单", "jy_zjls_list", "港股通买入", "00700", "33000.00");
		shows("交割单", "jy_zjls_list", "港股通买入", "00700", "33000.00", "H0000102");
		menu("历史委托");
		type("edit_jy_weituo_begin_date", "2025-01-01");
		type("edit_jy_weituo_end_date", "2025-01-31");
		click("btn_jy_weituo_date_ok");
		waitUntil(() -> hasRow("jy_weituo_list", "20250108", "00700", "320.00", "200", "903"));
		assertFalse(hasRow("jy_weituo_list", "600000"));
		menu("历史成交");
		type("edit_jy_chengjiao_begin_date", "2025-01-01");
		type("edit_jy_chengjiao_end_date", "2025-01-31");
		click("btn_jy_chengjiao_date_ok");
		waitUntil(() -> hasRow("jy_list", "20250108", "00700", "64000.00", "803"));
		assertFalse(hasRow("jy_list", "000001"));
	}

	/** 历史成交 lists yesterday's HK fill (00700, 100 at 330.00). */
	@Test
	public void historyFillsListYesterdaysHKFill() throws Exception {
		enterGGT();
		menu("历史成交");
		LocalDate yesterday = LocalDate.now().minusDays(1);
		type("edit_jy_chengjiao_begin_date", yesterday.toString());
		type("edit_jy_chengjiao_end_date", yesterday.toString());
		click("btn_jy_chengjiao_date_ok");
		waitUntil(() -> hasRow("jy_list", yesterday.toString().replace("-", ""), "00700", "330.00", "100", "33000.00", "H0000102"));
	}

	/**
	 * The market queries show spreads, rates,
	 * securities, quota, notices and the calendar.
	 */
	@Test
	public void marketQueriesShowSpreadsRatesSecuritiesQuotaNoticesAndCalendar() throws Exception {
		enterGGT();
		shows("价差查询", "jy_list", "港股通", "0.01", "0.25", "0.001");
		shows("汇率查询", "jy_list", "港股通", "港币", "￥0.9120=HK$1");
		shows("标的证券", "jy_list", "00700", "腾讯控股", "整手可买可卖");
		shows("额度查询", "jy_list", "港股通", "42000000000", "额度可用");
		shows("通知信息", "jy_zjls_list", "权益通知", "00700", "3.40");
		shows("交易日历", "jy_zjls_list", "港股通", "非交易日(圣诞节)");
	}
}
