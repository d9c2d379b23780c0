/*
 * Drives the app from a cold start along each way past the login page, reading Robolectric shadows
 * to check toasts, dialogs, lists and started activities. Each test first reaches the login page
 * through startToLoginPage, then acts on views found by their resource names. It ends either on
 * home(first) with the starting activity or on assertions that the page stayed.
 */
package com.fennovik.androidpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.netformwork.ServerInfoMgr;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's start as a user meets it: the agreement on first use, the site setting, the login by
 * mobile phone, then the watch-list home page in a new activity.
 */
public class AppStartTest extends AppTestBase {

	@Test
	public void firstUseShowsAgreementThenSiteThenLoginPage() throws Exception {
		startToLoginPage();
		screenshot("start");
	}

	/**
	 * Fills both fields and clicks OK but does not wait for the reply, so each caller waits or
	 * checks afterwards.
	 */
	private void login(String phone, String password) {
		((EditText) CA.getView("et_first_login_phone")).setText(phone);
		((EditText) CA.getView("et_first_login_psw")).setText(password);
		((Button) CA.getView("btn_first_login_ok")).performClick();
	}

	@Test
	public void loginByPhoneOpensTheWatchListHome() throws Exception {
		BaseActivity first = startToLoginPage();
		login("13800000001", "123456");
		home(first);
		// A phone login stores that phone number as the login name in the mf_user_data
		// preferences.
		assertEquals("13800000001", Sys.getPreference("mf_user_data", "PRES_SYS_LOGIN_NAME", 2));
	}

	@Test
	public void wrongPasswordStaysOnTheLoginPage() throws Exception {
		startToLoginPage();
		login("13800000001", "000000");
		// No toast exists right after the click, so the test waits for one before reading it.
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// The toast text doubles as the failure message, so a failed run shows what appeared
		// instead.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("身份认证失败"));
		assertEquals(View.VISIBLE, CA.getView("linearLayout_first_login").getVisibility());
		// No activity was started, so the app never left the login page.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void registeringAPhoneTextsAPasswordThatLogsIn() throws Exception {
		BaseActivity first = startToLoginPage();
		((EditText) CA.getView("et_first_login_phone")).setText("13900000009");
		((Button) CA.getView("btn_first_goto_reg")).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// The registration toast carries the new password, and the group takes its six digits: a
		// toast ending 登录密码为482913 gives 482913 for the login below.
		Matcher m = Pattern.compile("登录密码为(\\d{6})").matcher(ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowToast.getTextOfLatestToast(), m.find());
		login("13900000009", m.group(1));
		home(first);
	}

	@Test
	public void skippingRegistrationEntersAsGuest() throws Exception {
		BaseActivity first = startToLoginPage();
		((Button) CA.getView("btn_tiaoguo_reg")).performClick();
		// The skip button opens a confirm dialog whose text must match the txt_tiaoguo_reg_tip
		// resource.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Res.getString("txt_tiaoguo_reg_tip"), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		home(first);
		// A guest entry stores an empty login name where a phone login stores the number.
		assertEquals("", Sys.getPreference("mf_user_data", "PRES_SYS_LOGIN_NAME", 2));
		// the base menu bar has no icon of the variant's modules (e.g. its "other" pop-up)
		assertFalse(CA.getView("main_menu_other").isShown());
	}

	/** While a login connects, the site button lists the sites; the pick logs in again there, to the home page. */
	@Test
	public void siteButtonPicksASiteAndLogsInThere() throws Exception {
		BaseActivity first = startToLoginPage();
		login("13800000001", "123456");
		// This is checked right after the click with no wait, while the login is still connecting.
		assertTrue(CA.getView("btn_site_set_hand").isShown());
		((Button) CA.getView("btn_site_set_hand")).performClick();
		ListView sites = (ListView) CA.getView("lv_site_set");
		// The first site must carry the "√ " prefix; its text is the failure message if it does
		// not.
		assertTrue(sites.getAdapter().getItem(0).toString(), sites.getAdapter().getItem(0).toString().startsWith("√ "));
		// Picking the site starts a new login there, which has to reach the home page.
		shadowOf(sites).performItemClick(0);
		home(first);
	}
}
