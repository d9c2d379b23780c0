/*
 * Drives the credit account's non-trading screens, each test starting from a fresh marginLogin. A
 * step opens a screen from the left menu and fills its fields with type. It then submits through
 * clickForDialog and confirm, which return the server's answer, and ok dismisses that answer
 * before the next screen opens. Results are checked by waiting for table rows whose cells are
 * joined by "|".
 */
package com.fennovik.androidpad.rzrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** The credit account's collateral transfer, bank transfers, repayment order and votes. */
public class RzrqAccountTest extends RzrqTestBase {

	/** After the ordinary account's login, its collateral moves into the credit account. */
	@Test
	public void collateralMovesInFromTheOrdinaryAccount() throws Exception {
		marginLogin();
		menu("rzrq_dbphz");
		// The collateral screen first asks for the ordinary account's own login, so the test waits
		// for that dialog before the list can appear.
		waitUntil(() -> CA.getView("trade_login_ok") != null);
		type("et_trade_account", "10000001");
		type("et_trade_passwd", "111111");
		CA.getView("trade_login_ok").performClick();
		waitUntil(() -> CA.getView("rzrq_dbphz_list") != null);
		tapRow("rzrq_dbphz_list", "600000", "浦发银行");
		assertEquals("1000", text("tv_rzrq_dbphz_kzsl"));
		type("et_rzrq_dbphz_sl", "300");
		AlertDialog done = confirm(clickForDialog(CA.getView("btn_rzrq_dbphz_submit")));
		assertTrue(message(done), message(done).contains("担保品转入成功"));
		ok(done);
		open("rzrq_cccx", "rzrq_chicang_list");
		// The pattern |300|300| needs two adjacent cells that both read 300, so the moved quantity
		// must show in both columns.
		waitRow("rzrq_chicang_list", "600000", "浦发银行", "|300|300|");
	}

	/** Money in from the bank and back, the balance, the records. */
	@Test
	public void bankTransfersMoveTheCreditCash() throws Exception {
		marginLogin();
		open("rzrq_yhzzq", "btn_rzrq_yzzz_ok");
		// The bank spinner fills only after its list arrives, so the amount is typed only once a
		// bank can be chosen.
		waitUntil(() -> ((Spinner) CA.getView("snr_rzrq_yzzz_bank")).getCount() > 0);
		type("et_rzrq_yzzz_amount", "1000");
		type("et_rzrq_yzzz_bankpsw", "888888");
		AlertDialog in = confirm(clickForDialog(CA.getView("btn_rzrq_yzzz_ok")));
		assertTrue(message(in), message(in).contains("资金可用数：301000.00"));
		ok(in);
		menu("rzrq_zqzyh");
		waitUntil(() -> "证券转银行".equals(text("tv_rzrq_yzzz_title")));
		type("et_rzrq_yzzz_amount", "500");
		type("et_rzrq_yzzz_fundpsw", CREDIT_PASSWORD);
		AlertDialog out = confirm(clickForDialog(CA.getView("btn_rzrq_yzzz_ok")));
		// 1000 in and then 500 out leave the available cash at 301000.00 - 500 = 300500.00.
		assertTrue(message(out), message(out).contains("资金可用数：300500.00"));
		ok(out);
		menu("rzrq_yhye");
		waitUntil(() -> "银行余额".equals(text("tv_rzrq_yzzz_title")));
		type("et_rzrq_yzzz_bankpsw", "888888");
		CA.getView("btn_rzrq_yzzz_ok").performClick();
		// The bank balance query writes its answer into a text view rather than a dialog, so the
		// wait is on that text.
		waitUntil(() -> text("tv_rzrq_yzzz_result").contains("银行余额：99500.00"));
		open("rzrq_zzcx", "rzrq_zzcx_list");
		waitRow("rzrq_zzcx_list", "工商银行", "银行转证券", "1000.00");
		waitRow("rzrq_zzcx_list", "工商银行", "证券转银行", "500.00");
		open("rzrq_zjls", "rzrq_zjls_list");
		waitRow("rzrq_zjls_list", "银行转存", "1000.00", "301000.00");
	}

	/** A contract given repayment priority 1 comes first in the repayment order. */
	@Test
	public void priorityPutsAContractFirst() throws Exception {
		marginLogin();
		open("rzrq_zdyhysxch", "rzrq_zdyh_list");
		// Waiting until contract 901 heads the loaded list makes the final check prove that
		// priority 1 moved 902 above it.
		waitUntil(() -> !rows("rzrq_zdyh_list").isEmpty() && rows("rzrq_zdyh_list").get(0).contains("|901|"));
		tapRow("rzrq_zdyh_list", "|902|", "000002");
		assertEquals("902", text("tv_rzrq_zdyh_hybh"));
		type("et_rzrq_zdyh_yxj", "1");
		AlertDialog done = confirm(clickForDialog(CA.getView("btn_rzrq_zdyh_submit")));
		assertTrue(message(done), message(done).contains("902"));
		ok(done);
		// Each row begins with its priority cell, so a row starting with 1|902| means 902 now
		// comes first with priority 1.
		waitUntil(() -> !rows("rzrq_zdyh_list").isEmpty() && rows("rzrq_zdyh_list").get(0).startsWith("1|902|"));
	}

	/** A vote against a motion of a held stock shows in my votes and in the tally. */
	@Test
	public void voteShowsInResultsAndTally() throws Exception {
		marginLogin();
		open("rzrq_tp", "rzrq_tp_list");
		tapRow("rzrq_tp_list", "738036", "关于选举董事的议案");
		assertEquals("738036 招行投票", text("tv_rzrq_tp_tpdm"));
		CA.getView("rb_rzrq_tp_fd").performClick();
		AlertDialog done = confirm(clickForDialog(CA.getView("btn_rzrq_tp_submit")));
		assertTrue(message(done), message(done).contains("反对 3000股"));
		ok(done);
		open("rzrq_tpjgcx", "rzrq_tpjg_list");
		waitRow("rzrq_tpjg_list", "738036", "反对", "3000");
		CA.getView("btn_rzrq_tpjg_tj").performClick();
		// The tally row must hold 0, 3000 and 0 as adjacent cells, with the single vote counted
		// only in the middle one.
		waitRow("rzrq_tpjg_list", "738036", "关于选举董事的议案", "|0|3000|0");
	}
}
