package com.fennovik.androidpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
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

/**
 * The app's start as a user meets it: the agreement on first use, the site setting, the login by
 * mobile phone, then the watch-list home page in a new activity.
 */
public class AppStartTest extends AppTestBase {

	/** Accepts the first-use agreement and picks the configured site: the app then asks for a login. */
	private BaseActivity startToLoginPage() throws Exception {
		BaseActivity first = launch();
		assertEquals("appfirst", first.getViewProxy().getRootNodeViewInfo().getResViewId());
		AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Res.getString("txt_weituoyewuxieyishu"), shadowOf(agreement).getMessage().toString());
		agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
		ListView sites = (ListView) CA.getView("lv_site_set");
		assertEquals(SysConfig.defaultServerAddress, ServerInfoMgr.getInstance().getServerInfos(1).get(0).getUrl());
		shadowOf(sites).performItemClick(0);
		waitUntil(() -> CA.getView("linearLayout_first_login").getVisibility() == View.VISIBLE);
		return first;
	}

	@Test
	public void firstUseShowsAgreementThenSiteThenLoginPage() throws Exception {
		startToLoginPage();
		screenshot("start");
	}

	@Test
	public void loginByPhoneOpensTheWatchListHome() throws Exception {
		BaseActivity first = startToLoginPage();
		((EditText) CA.getView("et_first_login_phone")).setText("13800000001");
		((EditText) CA.getView("et_first_login_psw")).setText("123456");
		((Button) CA.getView("btn_first_login_ok")).performClick();
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals("KEY_VIEW_FLAG_ZIXUAN_ALL", next[0].getStringExtra(BaseActivity.EXTRA_VIEW_KEY));
		assertTrue(first.isFinishing());
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
		assertNotSame(first, CA.getActivity());
		assertNotNull(home.getViewProxy().getRootNodeViewInfo());
		assertEquals("13800000001", Sys.getPreference("mf_user_data", "PRES_SYS_LOGIN_NAME", 2));
	}
}
