package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** 转融通借入: direct repayment of cash and return of securities, and the repayment details. */
public class ZrtBorrowRepayTest extends ZrtTestBase {

	/** A cash repayment (直接还款) and a return of shares (直接还券) show in 合约偿还明细. */
	@Test
	public void directRepaymentsShowInTheRepaymentDetails() throws Exception {
		openBorrowing();
		menu("直接还款");
		tapRow("JR0004");
		setText("et_zrt_sl", "50000");
		CA.getView("btn_zrt_submit").performClick();
		AlertDialog done = confirm();
		assertTrue(message(done), message(done).contains("直接还款成功"));
		ok(done);

		menu("直接还券");
		tapRow("JR0002");
		setText("et_zrt_sl", "1000");
		CA.getView("btn_zrt_submit").performClick();
		done = confirm();
		assertTrue(message(done), message(done).contains("归还1000股"));
		ok(done);

		menu("合约偿还明细");
		String today = dateAfter(0);
		assertTrue(waitForRow("JR0004"), waitForRow("JR0004").contains(today + " 0 50000.00"));
		assertTrue(waitForRow(today + " 1000 "), waitForRow(today + " 1000 ").startsWith("JR0002"));
		assertTrue(waitForRow("JR0003").contains(" 200000.00 451.11 "));
	}
}
