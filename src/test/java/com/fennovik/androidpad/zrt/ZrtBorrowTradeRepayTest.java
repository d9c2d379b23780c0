package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** 转融通借入: buying securities to return them and selling securities to repay cash; the day's fills. */
public class ZrtBorrowTradeRepayTest extends ZrtTestBase {

	/** A 买券还券 and a 卖券还款 each repay their contract; both show in the day's fills and the repayment details. */
	@Test
	public void filledTradesRepayTheirContracts() throws Exception {
		openBorrowing();
		menu("买券还券");
		waitUntil(() -> "招商银行".equals(text("tv_zrt_zqmc")));
		setText("et_zrt_jg", "31.25");
		setText("et_zrt_sl", "1000");
		CA.getView("btn_zrt_submit").performClick();
		AlertDialog done = confirm();
		assertTrue(message(done), message(done).contains("已归还合约JR0002"));

		menu("卖券还款");
		waitUntil(() -> ((Spinner) CA.getView("snr_zrt_hybh")).getCount() == 2);
		setText("et_zrt_zqdm", "600036");
		waitUntil(() -> "招商银行".equals(text("tv_zrt_zqmc")));
		setText("et_zrt_jg", "31.25");
		setText("et_zrt_sl", "1000");
		CA.getView("btn_zrt_submit").performClick();
		done = confirm();
		assertTrue(message(done), message(done).contains("已归还合约JR0001"));

		menu("当日成交");
		waitForRow("31.25");
		assertEquals(2, rows().size());
		menu("合约偿还明细");
		String today = dateAfter(0);
		assertTrue(waitForRow(today + " 1000 "), waitForRow(today + " 1000 ").startsWith("JR0002"));
		assertTrue(waitForRow(today + " 0 31250.00"), waitForRow(today + " 0 31250.00").startsWith("JR0001"));
	}
}
