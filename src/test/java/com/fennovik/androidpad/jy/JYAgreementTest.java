package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Agreements, contracts and risk checks of the trade module. */
public class JYAgreementTest extends JYTestBase {

	/**
	 * The risk disclosure, an agreement and an electronic contract are
	 * signed and show signed.
	 */
	@Test
	public void disclosuresAgreementsAndContractsAreSignedAndShowSigned() throws Exception {
		enterTrade();
		menu("风险揭示书");
		waitUntil(() -> text("tv_jy_fxjss_zt").equals("签约状态：未签署"));
		click("btn_jy_fxjss_submit");
		assertTrue(ok().contains("确认签署"));
		ok();
		waitUntil(() -> text("tv_jy_fxjss_zt").equals("签约状态：已签署"));
		openAgreementTypes();
		menu("退市整理期股票风险揭示书");
		assertTrue(ok().contains("退市整理期股票将在整理期结束后终止上市"));
		ok();
		menu("电子合同签署");
		waitUntil(() -> hasRow("jy_list", "XJB002", "信基宝", "未签约"));
		clickRow("jy_list", 1);
		assertTrue(ok().contains("信基宝 电子合同"));
		ok();
		menu("电子合同查询");
		waitUntil(() -> hasRow("jy_list", "XJB002", "信基宝", "已签约"));
	}

	/** 电子签约 entered again, after leaving 交易 for 资讯 and after 切换账号, lists the agreements. */
	@Test
	public void agreementsAreListedWhenEnteredAgain() throws Exception {
		enterTrade();
		openAgreementTypes();
		click("main_menu_info");
		waitUntil(() -> CA.getView("info_left_list") != null);
		click("main_menu_trade");
		waitForHoldings();
		openAgreementTypes();
		menu("切换账号");
		login("10000002", "222222");
		waitUntil(() -> CA.getView("txt_jy_chicang_zongzichan") != null && text("txt_jy_chicang_zongzichan").equals("50000.00"));
		openAgreementTypes();
	}

	/** The repo agreement is signed with the chosen dictionary options, and the signing answers. */
	@Test
	public void theRepoAgreementIsSignedWithTheChosenOptions() throws Exception {
		enterTrade();
		openAgreementTypes();
		menu("报价回购业务协议");
		waitUntil(() -> CA.getView("kds_bjhgdzxy_khqx") != null && ((Spinner) CA.getView("kds_bjhgdzxy_khqx")).getCount() == 2);
		select("kds_bjhgdzxy_khqx", "可委托交易");
		select("kds_bjhgdzxy_zcfw", "5万元至50万元");
		click("kds_bjhgdzxy_yes");
		assertTrue(ok().contains("《报价回购业务协议》签署成功"));// 签署的应答
		menu("报价回购业务协议");
		assertTrue(ok().contains("签署《报价回购业务协议》"));
	}

	/** The risk checks show the level, and the account questionnaire gives a new one. */
	@Test
	public void riskChecksShowTheLevelAndTheQuestionnaireGivesANewOne() throws Exception {
		enterTrade();
		menu("风险测评");
		assertTrue(answer(DialogInterface.BUTTON_NEGATIVE).contains("稳健型"));
		menu("账户风险信息");
		waitUntil(() -> CA.getView("risk_info_djmc") != null && text("risk_info_djmc").equals("平衡型"));
		assertEquals("62", text("risk_info_cpdf"));
		click("btn_ok");
		menu("账户风险测评");
		waitUntil(() -> CA.getView("fxcpst_radioid") != null);
		boolean last = false;
		for (int question = 0; question < 20 && !last; question++) {
			((RadioGroup) CA.getView("fxcpst_radioid")).getChildAt(0).performClick();
			last = text("btn_next").contains("提");
			click("btn_next");
		}
		String result = ok();
		assertTrue(result, result.contains("风险测评结果") && result.contains("您的风险承受能力为"));
	}

	/** 开始 of 风险测评 while offline: the questions do not come, and back online the menu opens pages. */
	@Test
	public void theMenuOpensPagesAfterTheQuestionsFailedToCome() throws Exception {
		launchToHome();
		tradeLogin("10000001", "111111");
		goOffline();// offline at the login's risk check: no questions are fetched, the holdings open
		waitUntil(() -> CA.getView("txt_jy_chicang_zongzichan") != null);
		backOnline();
		ShadowAlertDialog.reset();
		menu("风险测评");
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("您的风险承受能力等级是"));
		goOffline();
		answer(DialogInterface.BUTTON_POSITIVE);// 开始
		assertTrue(ok().contains("错误提示"));
		backOnline();
		menu("当日委托");
		waitUntil(() -> CA.getView("jy_weituo_list") != null);
	}

	/** While the answers are sent, the user picks another option of the last question, still shown. */
	@Test
	public void anotherOptionOfTheLastQuestionCanBePickedWhileTheAnswersAreSent() throws Exception {
		enterTrade();
		menu("风险测评");
		answer(DialogInterface.BUTTON_POSITIVE);// 开始
		waitUntil(() -> CA.getView("fxcpst_radioid") != null);
		while (!text("txt_st_title").startsWith("第20/")) {
			tap(((RadioGroup) CA.getView("fxcpst_radioid")).getChildAt(0));
			click("btn_next");
		}
		tap(((RadioGroup) CA.getView("fxcpst_radioid")).getChildAt(0));
		tap(CA.getView("btn_next"));
		tap(((RadioGroup) CA.getView("fxcpst_radioid")).getChildAt(1));
		assertTrue(ok().contains("风险测评结果"));
	}

	/** The mobile token is bound and unbound by SMS code. */
	@Test
	public void theMobileTokenIsBoundAndUnboundBySmsCode() throws Exception {
		enterTrade();
		menu("手机密令绑定");
		click("btn_sjml_submit");
		assertTrue(ok().contains("短信口令已发送至手机138****0001"));
		assertTrue(text("tv_sjml_msg").contains("短信口令已发送至手机138****0001"));
		menu("手机密令解绑");
		click("btn_sjml_submit");
		assertTrue(ok().contains("短信口令已发送至手机138****0001"));
	}

	/** Opens the 电子签约 group: the app queries the agreement types and lists them as its entries. */
	private static void openAgreementTypes() throws Exception {
		menu("电子签约");
		ExpandableListAdapter a = ((ExpandableListView) CA.getView("menu_list")).getExpandableListAdapter();
		int group = 0;
		while (!"电子签约".equals(((MenuModel) a.getGroup(group)).getMenuName())) {
			group++;
		}
		int g = group;
		waitUntil(() -> a.getChildrenCount(g) > 0);
	}
}
