package com.fennovik.androidpad.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** Cash treasure (现金宝) and registration transfer (登记过户) pages of the trade module. */
public class WealthTest extends JJTestBase {

	@Test // 现金宝: a second agreement is signed, the renewal set, a withdrawal booked and the signed returns listed
	public void cashTreasureAgreementRenewalWithdrawalBookingAndReturns() throws Exception {
		openTrade();
		menu("协议签署");
		awaitRow("xjb_xyqscx_list", "XJB001", "现金宝1号", "已签约");
		awaitRow("xjb_xyqscx_list", "XJB002", "信基宝", "未签约");
		clickRow("xjb_xyqscx_list", 1);
		CA.getView("btn_jy_xjb_submit").performClick();
		assertTrue(answer(true).contains("《信基宝服务协议》")); // the selected product's contract, not the first one's
		assertTrue(answer(true).contains("签署成功"));
		awaitRow("xjb_xyqscx_list", "XJB002", "信基宝", "已签约");
		menu("续约设置");
		awaitRow("xjb_xycxsz_list", "XJB001", "现金宝1号", "7");
		clickRow("xjb_xycxsz_list", 0);
		assertEquals("2027-12-31", text("et_xjb_xycxsz_yxxqz"));
		type("et_xjb_xycxsz_tzjcjc", "30");
		CA.getView("btn_xjb_xycxsz_set").performClick();
		assertTrue(answer(true).contains("出借期限：30"));
		answer(true);
		awaitRow("xjb_xycxsz_list", "XJB001", "现金宝1号", "30", "20271231");
		menu("预约取款");
		waitUntil(() -> text("et_xjb_productname").equals("现金宝1号"));
		type("et_xjb_qkamount", "5000");
		CA.getView("btn_xjb_submit").performClick();
		assertTrue(answer(true).contains("取款金额：5000"));
		assertTrue(answer(true).contains("预约取款设置成功"));
		awaitRow("xjb_yyqksz_list", "XJB001", "5000.00", "已预约");
		menu("已签收益");
		awaitRow("xjb_yqsycx_list", "XJB001", "现金宝1号", "10000001");
		awaitRow("xjb_yqsycx_list", "XJB002", "信基宝");
	}

	@Test // the contracts by state, the target securities and the bond allotments are listed
	public void registrationTransferContractsSecuritiesAndAllotments() throws Exception {
		openTrade();
		menu("待过户合约");
		awaitRow("jy_list", "YD2026002", "000001", "平安银行", "1000", "11200.00", "待过户");
		menu("已签合约");
		awaitRow("jy_list", "YD2026001", "600000", "浦发银行", "已签约");
		menu("已过户合约");
		waitUntil(() -> rows("jy_list").isEmpty());
		menu("结算合约");
		awaitRow("jy_list", "YD2025007", "600000", "2850.00", "已结算");
		menu("标的证券");
		awaitRow("jy_list", "000001", "平安银行", "深圳A");
		menu("配债信息"); // 1000 浦发银行 at 1.25 yuan a share: 12 张
		awaitRow("jy_list", "600000", "浦发银行", "704000", "浦发配债", "1.250", "12");
	}

	/** A customer without a credit account (王五) is shown the target securities too. */
	@Test
	public void registrationTransferSecuritiesNeedNoCreditAccount() throws Exception {
		openTrade(com.fennovik.commons.android.base.BaseActivity.class, "10000003", "444444", "580026");
		menu("标的证券");
		awaitRow("jy_list", "000001", "平安银行", "深圳A");
	}

	/** The 报价回购协议签署 page, from the wealth-products menu of the variant's 理财 icon, shows and signs the repo agreement. */
	@Test
	public void theRepoAgreementIsSignedOnce() throws Exception {
		openTrade(VariantActivity.class);
		icon("main_menu_lccp", -1);
		waitUntil(() -> CA.getView("menu_list") != null);
		menu("报价回购协议签署");
		assertTrue(answer(true).startsWith("元添利协议签署: 报价回购业务协议："));
		assertTrue(answer(true).contains("《报价回购业务协议》签署成功"));
		menu("报价回购买入");
		menu("报价回购协议签署"); // signed: the page only says so
		waitUntil(() -> text("tv_tzgw").startsWith("温馨提示：您已于"));
	}
}
