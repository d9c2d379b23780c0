package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** 转融通借入 (the credit account 20000001): applying to borrow cash and securities, the orders, cancelling one. */
public class ZrtBorrowApplyTest extends ZrtTestBase {

	/** A cash and a securities borrowing application are listed in 当日借入委托; the cash one is cancelled. */
	@Test
	public void borrowApplicationsAreListedAndOneIsCancelled() throws Exception {
		openBorrowing();
		assertEquals("转融通借入", text("tv_title"));
		waitUntil(() -> "3800000.00".equals(text("tv_zrt_kjsl")));
		((Spinner) CA.getView("snr_zrt_qx")).setSelection(2); // 28天
		setText("et_zrt_sl", "200000");
		CA.getView("btn_zrt_submit").performClick();
		String cash = orderNumber(confirm());

		menu("融券借入申请");
		setText("et_zrt_zqdm", "600036");
		waitUntil(() -> "招商银行".equals(text("tv_zrt_zqmc")) && "160000".equals(text("tv_zrt_kjsl")));
		((Spinner) CA.getView("snr_zrt_qx")).setSelection(2);
		setText("et_zrt_sl", "10000");
		CA.getView("btn_zrt_submit").performClick();
		String stock = orderNumber(confirm());

		menu("当日借入委托");
		assertTrue(waitForRow(cash), waitForRow(cash).contains("融资借入 0 200000.00 28 3.00 已报"));
		assertTrue(waitForRow(stock), waitForRow(stock).contains("600036 招商银行 融券借入 10000 0.00 28 3.00 已报"));

		menu("借入委托撤单");
		tapRow(cash);
		CA.getView("btn_zrt_cd").performClick();
		AlertDialog done = confirm();
		assertTrue(message(done), message(done).contains("撤单成功"));
		ok(done);
		menu("当日借入委托");
		assertTrue(waitForRow(cash).contains("已撤单"));
	}
}
