package com.fennovik.androidpad.jj;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** Bank-fund appointment orders (基金预约委托), from the variant's "other" menu-bar popup. */
public class FundAppointmentTest extends JJTestBase {

	private static void openAppointments() throws Exception {
		openTrade(VariantActivity.class);
		icon("main_menu_other", 2);
		waitUntil(() -> CA.getView("dxcp_list") != null); // the default page (预约认购), once the risk check answers
	}

	/** Types a fund code into the order form and waits for its name. */
	private static void fund(String code, String name) throws Exception {
		type("et_jjdm", code);
		waitUntil(() -> text("tv_jjmc").equals(name));
	}

	/** An appointed subscription and a purchase dated tomorrow show in the orders; the dated purchase is cancelled. */
	@Test
	public void appointmentsShowInTheOrdersAndADatedOneIsCancelled() throws Exception {
		openAppointments();
		awaitRow("dxcp_list", "120022", "嘉禾新兴产业股票", "认购期");
		fund("120022", "嘉禾新兴产业股票");
		type("et_jine", "2000");
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("认购金额：2000(元)"));
		assertTrue(answer(false).contains("高于您的风险承受能力")); // 继续购买
		assertTrue(answer(true).contains("认购成功")); // then the orders page
		awaitRow("jjyywt_wtcx_list", "120022", "认购", "2000.00", "1976.28", "已确认");
		menu("预约申购");
		fund("110012", "华信稳健债券A");
		type("et_jine", "1000");
		((Spinner) CA.getView("sp_zdrq")).setSelection(1); // 指定发送日期: the form offers tomorrow
		CA.getView("btn_submit").performClick();
		assertTrue(answer(true).contains("指定日期："));
		assertTrue(answer(true).contains("预约申购已受理"));
		awaitRow("jjyywt_wtcx_list", "110012", "申购", "1000.00");
		menu("预约撤单");
		waitUntil(() -> CA.getView("jj_chedan_list") != null);
		clickRow("jj_chedan_list", "110012", "申购");
		CA.getView("btn_fund_withdrawals_one").performClick();
		answer(true);
		assertTrue(answer(true).contains("撤单成功1笔"));
		waitUntil(() -> rows("jj_chedan_list").stream().noneMatch(r -> r.contains("110012")));
		awaitRow("jj_chedan_list", "120021", "赎回");
	}

	/** 基金信息查询 lists the funds; a 预约赎回 of 1000 shares shows in the orders. */
	@Test
	public void aFundIsLookedUpAndRedeemedByAppointment() throws Exception {
		openAppointments();
		menu("基金信息查询");
		waitUntil(() -> CA.getView("jjyywt_xxcx_list") != null);
		awaitRow("jjyywt_xxcx_list", "130031", "瑞丰红利混合", "2.1100", "暂停申购", "中风险");
		menu("预约赎回");
		awaitRow("dxcp_list", "110012", "华信稳健债券A", "20000.00");
		fund("110012", "华信稳健债券A");
		type("et_shfe", "1000");
		CA.getView("btn_submit").performClick();
		answer(true);
		assertTrue(answer(true).contains("赎回1000.00份，到账金额1102.30元"));
		awaitRow("jjyywt_wtcx_list", "110012", "赎回", "1000.00", "已确认");
	}
}
