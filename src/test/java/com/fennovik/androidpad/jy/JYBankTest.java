package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;

/** Bank-securities transfers, their records and the bank balance; fund moves between one customer's accounts. */
public class JYBankTest extends JYTestBase {

	/** Transfers on the open transfer page and opens its records from the result ("查看结果"). */
	private static void transfer(String amount, String passwordField, String password) throws Exception {
		type("et_jy_yzzz_amount", amount);
		type(passwordField, password);
		click("btn_jy_yzzz_ok");
		assertTrue(ok().contains("转账金额：" + amount));
		assertTrue(answer(DialogInterface.BUTTON_NEGATIVE).contains("转账请求已提交"));
	}

	/** Transfers both ways show in the transfer records and the bank balance. */
	@Test
	public void transfersBothWaysShowInTheRecordsAndTheBankBalance() throws Exception {
		enterTrade();
		menu("银行转证券");
		transfer("1000", "et_jy_yzzz_bankpsw", "888888");
		waitUntil(() -> hasRow("jy_yzzz_zzcx_list", "工商银行", "银行转证券", "1000.00", "人民币", "已成功"));
		menu("证券转银行");
		transfer("500", "et_jy_yzzz_fundpsw", "111111");
		waitUntil(() -> hasRow("jy_yzzz_zzcx_list", "工商银行", "证券转银行", "500.00", "已成功"));
		String balance = rowWith("jy_yzzz_zzcx_list", "证券转银行", "500.00").get(8);
		menu("银行余额");
		type("edit_bankyue_bankpsw", "888888");
		click("btn_bankyue_ok");
		waitUntil(() -> text("edit_bankyue_price").equals(balance));
	}

	/**
	 * Funds move between one customer's accounts, show in the allocation flow
	 * and are collected back.
	 */
	@Test
	public void fundsMoveBetweenOneCustomersAccountsAndCollectBack() throws Exception {
		enterTrade();
		menu("资金余额");
		waitUntil(() -> hasRow("jy_list", "10000001", "人民币", "主") && hasRow("jy_list", "20000001", "人民币", "从", "300000.00"));
		menu("资金调拨");
		waitUntil(() -> !text("tv_zjdb_kyzj").isEmpty());
		type("edit_zjdb_zcmm", "111111");
		type("edit_zjdb_zzje", "1000");
		click("btn_zjdb_submit");
		assertTrue(ok().contains("1000"));
		assertTrue(ok().contains("资金调拨成功"));
		waitUntil(() -> hasRow("jy_list", "20000001", "301000.00"));
		menu("调拨流水");
		waitUntil(() -> hasRow("jy_list", "资金调拨", "10000001", "20000001", "1000.00", "人民币", "成功"));
		menu("资金归集");
		type("edit_zjgj_zjmm", "111111");
		click("btn_zjgj_submit");
		ok();
		ok();
		waitUntil(() -> hasRow("jy_list", "20000001", "从", "0.00", "0.00"));
	}
}
