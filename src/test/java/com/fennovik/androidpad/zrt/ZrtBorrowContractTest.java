/*
 * Works through the borrowing contract screens with the ZrtTestBase helpers: it checks the
 * contract list, extends JR0004 by 28 days, repays 100000.00 of JR0001 early and then reads the
 * list again to see both changes.
 */
package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** 转融通借入: the borrowing contracts, extending one and repaying one early. */
public class ZrtBorrowContractTest extends ZrtTestBase {

	/** 约定借入合约 shows one contract extended by 28 days (展期申请) and another partly repaid early (提前归还). */
	@Test
	public void aContractIsExtendedAndAnotherRepaidEarly() throws Exception {
		openBorrowing();
		menu("约定借入合约");
		assertTrue(waitForRow("JR0003").contains("已了结"));
		assertTrue(waitForRow("JR0001"), waitForRow("JR0001").contains(" 700000.00 "));

		menu("展期申请");
		tapRow("JR0004");
		((Spinner) CA.getView("snr_zrt_qx")).setSelection(2); // 28天
		CA.getView("btn_zrt_submit").performClick();
		AlertDialog done = confirm();
		// A 28-day extension must give a due date 56 days from today, and 56 is also the term the
		// list must show for JR0004.
		assertTrue(message(done), message(done).contains("到期日延至" + dateAfter(56)));
		ok(done);

		menu("提前归还");
		tapRow("JR0001");
		setText("et_zrt_sl", "100000");
		CA.getView("btn_zrt_submit").performClick();
		done = confirm();
		assertTrue(message(done), message(done).contains("归还100000.00元"));
		ok(done);

		menu("约定借入合约");
		assertTrue(waitForRow("JR0004").contains(" 56 "));
		assertTrue(waitForRow("JR0004").contains(dateAfter(56)));
		// The early repayment lowers JR0001 from 700000.00 to 700000.00 − 100000.00 = 600000.00.
		assertTrue(waitForRow("JR0001"), waitForRow("JR0001").contains(" 600000.00 "));
	}
}
