/*
 * Changes the credit password, leaves the margin module through its menu, then checks that the old
 * password is refused while the new one logs in.
 */
package com.fennovik.androidpad.rzrq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The credit account's password change and leaving the margin module. */
public class RzrqPasswordTest extends RzrqTestBase {

	/** A new password, then leaving margin trading: the next login needs the new password. */
	@Test
	public void changedPasswordIsTheOneForTheNextLogin() throws Exception {
		marginLogin();
		open("rzrq_xgmm", "btn_update_password_ok");
		type("et_old_password", CREDIT_PASSWORD);
		type("et_new_password", "444444");
		type("et_confirm_password", "444444");
		AlertDialog changed = clickForDialog(CA.getView("btn_update_password_ok"));
		assertTrue(message(changed), message(changed).contains("密码修改成功"));
		ok(changed);
		// The count is taken after the change dialog is dismissed, so nextDialog skips that dialog
		// and returns the exit confirmation.
		int shown = ShadowDialog.getShownDialogs().size();
		menu("rzrq_tcjy");
		ok(nextDialog(shown));
		// Leaving must clear the login flag and remove the left menu; otherwise the icon below
		// would keep the module open instead of showing the login dialog.
		waitUntil(() -> !RzrqAccounts.isLogined && CA.getView("menu_list") == null);
		assertNull(CA.getView("rzrq_chicang_list"));
		CA.getView("main_menu_rzrq").performClick();
		waitUntil(() -> CA.getView("btn_rzrq_login_ok") != null);
		fillLogin(CREDIT, CREDIT_PASSWORD);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// The old password is refused with the same toast as any wrong password, and the session
		// stays closed.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("交易密码错误"));
		assertFalse(RzrqAccounts.isLogined);
		fillLogin(CREDIT, "444444");
		waitUntil(() -> RzrqAccounts.isLogined && CA.getView("rzrq_chicang_list") != null);
	}
}
