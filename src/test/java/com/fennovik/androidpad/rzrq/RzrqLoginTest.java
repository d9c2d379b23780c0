package com.fennovik.androidpad.rzrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Into the margin module: the credit login from the main menu, the module it opens. */
public class RzrqLoginTest extends RzrqTestBase {

	/** A wrong password keeps the dialog; the credit account and its password log in. */
	@Test
	public void creditAccountLogsInAndWrongPasswordDoesNot() throws Exception {
		launchToHome();
		CA.getView("main_menu_rzrq").performClick();
		waitUntil(() -> CA.getView("btn_rzrq_login_ok") != null);
		fillLogin(CREDIT, "000000");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("交易密码错误"));
		assertFalse(RzrqAccounts.isLogined);
		assertNotNull(CA.getView("btn_rzrq_login_ok"));
		fillLogin(CREDIT, CREDIT_PASSWORD);
		waitUntil(() -> RzrqAccounts.isLogined && CA.getView("btn_rzrq_login_ok") == null);
		assertEquals(CREDIT, RzrqAccounts.xyzjzh);
	}

	/** The margin module: its title, its left menu, the credit holdings by default; the icon again keeps it. */
	@Test
	public void marginModuleShowsMenuAndCreditHoldings() throws Exception {
		marginLogin();
		assertEquals("融资融券", text("tv_title"));
		assertNotNull(row("menu_list", "持仓查询"));
		assertNotNull(row("menu_list", "信用交易"));
		waitRow("rzrq_chicang_list", "600036", "招商银行", "3000");
		CA.getView("main_menu_rzrq").performClick();
		idle(500);
		assertNull(CA.getView("btn_rzrq_login_ok"));
		assertNotNull(CA.getView("rzrq_chicang_list"));
	}
}
