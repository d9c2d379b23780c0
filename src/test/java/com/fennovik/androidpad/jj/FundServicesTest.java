/*
 * Exercises the off-exchange fund module reached through openFunds. The tests open an account at a
 * fund company, register and cancel investment and redemption plans, run fund and product
 * look-ups, and answer the risk questionnaire whose score is then queried. Each test confirms
 * dialogs with answer and waits for list rows with awaitRow, so server replies arrive before the
 * assertions run.
 */
package com.fennovik.androidpad.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** Off-exchange fund accounts, plans, look-ups and the risk assessment, from the 基金 main menu. */
public class FundServicesTest extends JJTestBase {

	@Test
	public void anAccountOpenedAtAFundCompanyShowsInTheAccountList() throws Exception {
		openFunds();
		menu("基金开户");
		assertTrue(answer(true).startsWith("风险提示"));
		awaitRow("jj_company_list", "13", "瑞丰基金管理有限公司", "未开户");
		assertEquals("张三", text("tv_khxm"));
		clickRow("jj_company_list", 2);
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("基金公司：瑞丰基金管理有限公司(13)\n联系电话：13800000001"));
		assertTrue(answer(true).contains("开户成功"));
		// A lambda cannot assign a local, so a one-element array keeps the row being tested. The
		// assignment runs before contains, and anyMatch stops at the first hit, so row[0] holds
		// the matching row when the wait ends. That row's third field, twelve digits, is the new
		// fund account number.
		String[] row = new String[1];// the list is asked for again after the opening: wait for the new row
		waitUntil(() -> rows("jj_company_list").stream().anyMatch(r -> (row[0] = r).contains("瑞丰基金管理有限公司") && r.split("\\|")[2].matches("\\d{12}")));
		String jjzh = row[0].split("\\|")[2];
		menu("基金账号");
		// The account number read from the company list must reappear in 基金账号, which ties the two
		// pages together.
		awaitRow("jj_cx_list", "13", "瑞丰基金管理有限公司", jjzh, "T13", "正常");
	}

	@Test
	public void investmentAndRedemptionPlansAreAppliedForAndCancelled() throws Exception {
		openFunds();
		menu("定时定投");
		assertTrue(answer(true).contains("基金定投是指"));
		awaitRow("jj_plan_list", "1901", "120021", "500.00", "每月", "8日", "正常");
		CA.getView("btn_add").performClick();
		awaitRow("jj_fund_list", "110012");
		clickRow("jj_fund_list", 1);
		waitUntil(() -> text("tv_jjmc").equals("华信稳健债券A"));
		type("et_amount", "300");
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("每期金额：300(元)\n扣款周期：每月 1日"));
		assertTrue(answer(true).contains("定投协议登记成功"));
		awaitRow("jj_plan_list", "110012", "华信稳健债券A", "300.00", "每月", "1日", "正常");
		// Row 0 is plan 1901, as the cancel dialog's 协议号 confirms; cancelling marks it 已撤销 instead
		// of removing it from the list.
		clickRow("jj_plan_list", 0);
		CA.getView("btn_cancel").performClick();
		assertTrue(answer(true).contains("协议号：1901"));
		answer(true);
		awaitRow("jj_plan_list", "1901", "120021", "已撤销");
		menu("基金定赎");
		CA.getView("btn_add").performClick();
		awaitRow("jj_fund_list", "110012");
		clickRow("jj_fund_list", 0);
		waitUntil(() -> text("tv_jjmc").equals("华信稳健债券A"));
		type("et_amount", "100");
		CA.getView("btn_submit").performClick();
		answer(true);
		assertTrue(answer(true).contains("定赎协议登记成功"));
		awaitRow("jj_plan_list", "110012", "华信稳健债券A", "100.00", "每月", "1日", "正常");
	}

	@Test // 基金代码 and 短期理财 list the funds and products; the risk assessment's score shows in 风险信息查询
	public void lookUpsAndTheRiskAssessment() throws Exception {
		openFunds();
		menu("基金代码");
		type("et_query_code", "1200");
		CA.getView("btn_code_query").performClick();
		awaitRow("jj_cx_list", "120022", "嘉禾新兴产业股票", "认购期", "高风险");
		// The code prefix 1200 must match exactly three funds.
		assertEquals(3, rows("jj_cx_list").size());
		menu("短期理财");
		awaitRow("jj_dqlc_list", "DQ0001", "稳盈90天1号", "3.20", "募集中");
		awaitRow("jj_dqlc_list", "DQ0003", "已到期");
		menu("风险测评");
		waitUntil(() -> CA.getView("txt_st") != null);
		assertEquals("1.您的年龄是？", text("txt_st"));
		for (int i = 0; i < 5; i++) { // the last option of each question: 20 + 20 + 20 + 20 + 8
			RadioGroup g = (RadioGroup) CA.getView("fxcpst_radioid");
			((RadioButton) g.getChildAt(g.getChildCount() - 1)).setChecked(true);
			CA.getView("btn_next").performClick();
		}
		answer("测评得分：88", true); // (the group opened 基金开户 first, whose risk notice may show too)
		menu("风险信息查询");
		waitUntil(() -> text("risk_info_cpdf").equals("88"));
		assertEquals("进取型", text("risk_info_djmc"));
	}
}
