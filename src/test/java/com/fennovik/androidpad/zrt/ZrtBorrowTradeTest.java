package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** 转融通借入: agreed-term margin buy and short sell, the credit account's orders, cancelling one. */
public class ZrtBorrowTradeTest extends ZrtTestBase {

	/** An agreed-term margin buy and short sell are ordered; the buy is listed in 当日委托 and the sell is cancelled. */
	@Test
	public void agreedTermOrdersAreListedAndAnOpenOneIsCancelled() throws Exception {
		openBorrowing();
		menu("约定融资买入");
		waitUntil(() -> ((Spinner) CA.getView("snr_zrt_hybh")).getCount() == 2);
		setText("et_zrt_zqdm", "600036");
		waitUntil(() -> "招商银行".equals(text("tv_zrt_zqmc")));
		setText("et_zrt_jg", "31.25");
		setText("et_zrt_sl", "100");
		CA.getView("btn_zrt_submit").performClick();
		String buy = orderNumber(confirm());

		menu("约定融券卖出");
		waitUntil(() -> "招商银行".equals(text("tv_zrt_zqmc")));
		assertEquals("600036", text("et_zrt_zqdm"));
		setText("et_zrt_jg", "40.00");
		setText("et_zrt_sl", "100");
		CA.getView("btn_zrt_submit").performClick();
		String sell = orderNumber(confirm());

		menu("当日委托");
		assertTrue(waitForRow(buy), waitForRow(buy).contains("600036 招商银行"));
		menu("委托撤单");
		tapRow(sell);
		CA.getView("btn_zrt_cd").performClick();
		AlertDialog done = confirm();
		assertTrue(message(done), message(done).contains("撤单成功"));
	}

	/** A code of the other exchange (000001 while 上海A is chosen) is found, the shareholder code follows it and the order goes. */
	@Test
	public void aCodeOfTheOtherExchangeTakesItsShareholderCode() throws Exception {
		openBorrowing();
		menu("融券借入申请");
		setText("et_zrt_zqdm", "000001");
		waitUntil(() -> "平安银行".equals(text("tv_zrt_zqmc")));
		assertEquals("深圳A 0600000001", ((Spinner) CA.getView("snr_zrt_gddm")).getSelectedItem());
		menu("约定融资买入");
		waitUntil(() -> ((Spinner) CA.getView("snr_zrt_hybh")).getCount() == 2);
		setText("et_zrt_zqdm", "000001");
		waitUntil(() -> "平安银行".equals(text("tv_zrt_zqmc")));
		setText("et_zrt_sl", "100");
		CA.getView("btn_zrt_submit").performClick();
		assertTrue(message(confirm()).contains("合同序号"));
	}

	/** A contract picked after a Shenzhen code is typed keeps the shareholder code 深圳A; the order goes. */
	@Test
	public void aContractPickedAfterTheCodeKeepsItsShareholderCode() throws Exception {
		openBorrowing();
		menu("约定融资买入");
		waitUntil(() -> ((Spinner) CA.getView("snr_zrt_hybh")).getCount() == 2);
		setText("et_zrt_zqdm", "000002");
		waitUntil(() -> "万科A".equals(text("tv_zrt_zqmc")));
		onScreen((Spinner) CA.getView("snr_zrt_hybh")).setSelection(1);
		idle(500);
		assertEquals("深圳A 0600000001", ((Spinner) CA.getView("snr_zrt_gddm")).getSelectedItem());
		setText("et_zrt_sl", "100");
		tap(CA.getView("btn_zrt_submit"));
		assertTrue(message(confirm()).contains("合同序号"));
	}
}
