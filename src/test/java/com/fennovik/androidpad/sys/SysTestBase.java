package com.fennovik.androidpad.sys;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.AppTestBase;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.iact.IACTAccounts;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers of the system area's tests: settings list, dialogs, texts, login by phone. */
abstract class SysTestBase extends AppTestBase {

	/** Each test is a new app process: nobody is logged in to the chat (its state is static, like the trade login's). */
	@Before
	public void nobodyInTheChat() {
		IACTAccounts.getInstance().loginOut();
	}

	static String text(String id) {
		return ((TextView) CA.getView(id)).getText().toString();
	}

	static boolean shown(String id) {
		View v = CA.getView(id);
		return v != null && v.isShown();
	}

	/** The main menu's setting icon, then the settings row named name (none: stays on the default page). */
	static void openSettings(String name) throws Exception {
		if (!shown("lv_system_set")) {
			tap(CA.getView("main_menu_setting"));
			waitUntil(() -> shown("lv_system_set"));
		}
		if (name == null) {
			return;
		}
		ListView list = (ListView) CA.getView("lv_system_set");
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((MenuModel) list.getAdapter().getItem(i)).getMenuName())) {
				shadowOf(onScreen(list)).performItemClick(i);
				idle(100);
				return;
			}
		}
		throw new AssertionError("no settings row " + name);
	}

	/** The message of the latest dialog while it shows, else "". */
	static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? shadowOf(d).getMessage().toString() : "";
	}

	/** Presses the button labelled label of the latest dialog. */
	static void pressDialog(String label) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			Button b = d.getButton(which);
			if (b != null && b.isShown() && label.equals(b.getText().toString())) {
				tap(b);
				idle(100);
				return;
			}
		}
		throw new AssertionError("no button " + label + " in " + shadowOf(d).getMessage());
	}

	/** Logs in by mobile phone on the first page and starts the home page it hands over to. */
	static BaseActivity loginByPhone(String phone, String password) throws Exception {
		startToLoginPage();
		((TextView) CA.getView("et_first_login_phone")).setText(phone);
		((TextView) CA.getView("et_first_login_psw")).setText(password);
		tap(CA.getView("btn_first_login_ok"));
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
				&& next[0].getStringExtra(BaseActivity.EXTRA_VIEW_KEY) != null);
		return Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
	}
}
