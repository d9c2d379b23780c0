package com.fennovik.androidpad.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.push.PushStateMgr;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.DLServices;

import org.junit.Test;

/** The frame around every page: the user login panel, the announcement, alerts, the message box, exit. */
public class AppShellTest extends HqTestBase {

	/** The alert icon of the first watch-list row (as the list draws the row now). */
	private static View alertIcon() {
		ListView lv = list("base_frame_content_left");
		View row = lv.getAdapter().getCount() == 0 ? null : lv.getAdapter().getView(0, lv.getChildAt(0), lv);
		return row == null ? null : row.findViewById(com.fennovik.commons.android.base.Res.getID("img_list_item_alert"));
	}

	private static boolean alertShown() {
		return alertIcon() != null && alertIcon().getVisibility() == View.VISIBLE;
	}

	/** A guest's alert icon opens the user login; after login the alert panel sets an alert. */
	@Test
	public void guestLogsInFromAlertIconAndSetsAnAlert() throws Exception {
		launchToHome();
		waitUntil(() -> alertShown());
		// stock alerts are off on a new install: the icon offers the settings
		alertIcon().performClick();
		assertEquals("您已关闭股票预警通知，请重新设置？", dialogMessage());
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		PushStateMgr.getInstance().setGPYJState(true); // as 设置 → 消息通知管理 turns them on
		alertIcon().performClick();
		assertTrue(CA.getView("userreg_login_panel").isShown());
		((EditText) CA.getView("et_login_username")).setText("13800000001");
		((EditText) CA.getView("et_login_password")).setText("123456");
		click("btn_user_login");
		waitUntil(() -> "KDS10001".equals(SysUserInfo.kdsId) && CA.getView("yujing_set_panel").isShown());
		assertEquals("用户登录成功！", toast());
		assertEquals("上证指数(999999)", text("tv_yj_stock"));
		click("cb_yj_up");
		((EditText) CA.getView("et_yj_up")).setText("3100");
		click("btn_yj_ok");
		waitUntil(() -> "预警设置成功!".equals(toast()));
		assertFalse(CA.getView("yujing_set_panel").isShown());
		// the watch list asks the server again: the row now has an alert
		waitUntil(() -> alertShown() && alertIcon().getAlpha() == 1f);
	}

	/** The login's announcement pops up on the home page; "今日不再提示" remembers the choice. */
	@Test
	public void announcementPopsUpOnHome() throws Exception {
		launchToHome();
		waitUntil(() -> dialog() != null && dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("本机演示站点"));
		dialogOk();
		assertEquals(true, Sys.getPreference("mf_system_data", "gg_todaydontshow", 0, false));
	}

	/** The message box lists stored alerts; reading one lowers the unread count, a long press deletes it. */
	@Test
	public void messageBoxReadsAndDeletesAlerts() throws Exception {
		launchToHome();
		KDSDao.getInstance().addPushMsg("上证指数上涨到3100", "", "1", System.currentTimeMillis(), 0);
		KDSDao.getInstance().addPushMsg("深证成指上涨到9900", "", "1", System.currentTimeMillis(), 0);
		click("main_menu_msg");
		ListView alerts = (ListView) CA.getView("yujing_list");
		waitUntil(() -> rows(alerts).size() == 2);
		assertTrue(rows(alerts).toString(), rows(alerts).toString().contains("上证指数上涨到3100"));
		assertEquals("2", text("yujing_un_read_num"));
		clickRow(alerts, 0);
		assertEquals("1", text("yujing_un_read_num"));
		alerts.getOnItemLongClickListener().onItemLongClick(alerts, alerts.getChildAt(0), 0, 0);
		shadowOf(dialog()).clickOnItem(0);
		waitUntil(() -> rows(alerts).size() == 1);
	}

	/** BACK asks to confirm; "退出" saves the recently viewed stocks and closes the app. */
	@Test
	public void backKeyConfirmsAndExits() throws Exception {
		BaseActivity home = launchToHome();
		waitRow("深证成指");
		search("WKA", "万科A");
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("请问您现在是否要退出程序？", dialogMessage());
		dialogOk();
		assertTrue(home.isFinishing());
		assertTrue(String.valueOf(Sys.getPreference("mf_user_data", "lsll_codes", 2)),
				String.valueOf(Sys.getPreference("mf_user_data", "lsll_codes", 2)).contains("000002"));
	}

	/** On exit the changed watch list is uploaded: the server then holds it for this user. */
	@Test
	public void exitUploadsTheChangedWatchList() throws Exception {
		BaseActivity home = loginToHome("13800000001", "123456");
		waitRow("深证成指");
		search("WKA", "万科A");
		waitUntil(() -> "8.45".equals(text("xianjia_tv")));
		click("mystock_menu_tv");
		waitRow("3.万科A");
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialogOk();
		String[] cloud = new String[1];
		waitUntil(() -> {
			DLServices.rz_zxtb(SysUserInfo.getUserIdentifier(), "4", "0", SysConfig.cpid, "", "", (short) 0, new String[0],
					new String[0], new String[0], new String[0], new String[0], new String[0], new String[0],
					new BaseNetReceiveListener() {
						@Override
						public void onSuccess(ANetMsg msg) {
							DLRZZXTBMsg m = (DLRZZXTBMsg) msg;
							cloud[0] = m.resp_wGroupCount > 0 ? m.resp_codelist[0] : "";
						}
					}, EMsgLevel.normal, "query", 1, false, null, null);
			idle(500);
			return cloud[0] != null && cloud[0].contains("000002");
		});
	}

	/**
	 * After a phone login the next start logs in with the saved phone and password straight to
	 * the home page; the code tables of the first start, brought up to date, still find a stock.
	 */
	@Test
	public void nextStartLogsInWithTheSavedPhone() throws Exception {
		loginToHome("13800000001", "123456").finish();
		home(launch());
		waitRow("深证成指");
		search("WKA", "万科A");
		waitUntil(() -> "万科A".equals(text("stock_name_tv")));
	}

	/** The announcement's link opens its page inside the app. */
	@Test
	public void announcementLinkOpensInTheApp() throws Exception {
		launchToHome();
		waitUntil(() -> dialog() != null && dialog().isShowing());
		TextView message = dialog().findViewById(Res.getID("gg_message"));
		Spanned text = (Spanned) message.getText();
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
		waitUntil(() -> CA.getView("web_view") != null);
		assertEquals("公告", text("tv_title"));
		assertEquals("http://127.0.0.1/notice.html", shadowOf((WebView) CA.getView("web_view")).getLastLoadedUrl());
	}
}
