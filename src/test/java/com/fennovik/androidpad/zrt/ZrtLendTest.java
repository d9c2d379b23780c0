package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** 转融通出借 (the trade account 10000001): lending securities, the day's lending orders, cancelling one. */
public class ZrtLendTest extends ZrtTestBase {

	/** A lending order lowers the lendable quantity, is listed in 当日出借委托 and is cancelled by 出借撤单. */
	@Test
	public void aLendingOrderIsListedForTodayAndCanBeCancelled() throws Exception {
		openLending();
		assertEquals("转融通出借", text("tv_title"));
		setText("et_zrt_zqdm", "600000");
		waitUntil(() -> "浦发银行".equals(text("tv_zrt_zqmc")));
		assertEquals("1000", text("tv_zrt_kcjsl"));
		((Spinner) CA.getView("snr_zrt_qx")).setSelection(1); // 14天
		setText("et_zrt_sl", "300");
		CA.getView("btn_zrt_submit").performClick();
		String wtbh = orderNumber(confirm());
		waitUntil(() -> "700".equals(text("tv_zrt_kcjsl")));

		menu("当日出借委托");
		assertTrue(waitForRow(wtbh), waitForRow(wtbh).contains("600000 浦发银行 300 14 证券出借 已报"));

		menu("出借撤单");
		tapRow(wtbh);
		CA.getView("btn_zrt_cd").performClick();
		AlertDialog done = confirm();
		assertTrue(message(done), message(done).contains("撤单成功"));
		ok(done);
		menu("当日出借委托");
		assertTrue(waitForRow(wtbh).contains("已撤单"));
	}

	/** A code of the other exchange (000001 while 上海A is chosen) is found, and the shareholder code follows it. */
	@Test
	public void aCodeOfTheOtherExchangeTakesItsShareholderCode() throws Exception {
		openLending();
		assertEquals("上海A A100000001", ((Spinner) CA.getView("snr_zrt_gddm")).getSelectedItem());
		setText("et_zrt_zqdm", "000001");
		waitUntil(() -> "平安银行".equals(text("tv_zrt_zqmc")));
		assertEquals("深圳A 0100000001", ((Spinner) CA.getView("snr_zrt_gddm")).getSelectedItem());
	}
}
