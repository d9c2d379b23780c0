package com.fennovik.androidpad.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.push.NotificationService;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.androidpad.widget.WheelView;
import com.fennovik.commons.android.base.CA;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The push service and pushed messages, as Android drives them with broadcasts; the device's clock shows 10 am. */
public class PushTest extends SysTestBase {

	private TimeZone zone;

	@Before
	public void clockAtTenInTheMorning() {
		zone = TimeZone.getDefault();
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(10 - utcHour + 12, 24) - 12)));
	}

	@After
	public void clockBack() {
		TimeZone.setDefault(zone);
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The notification-settings page's alert window: 0 all day, 1 morning, 2 afternoon. */
	private static void pickAlertWindow(int index) throws Exception {
		openSettings("消息通知管理");
		CA.getView("tv_tzsd").performClick();
		PopupWindow picker = shadowOf(app()).getLatestPopupWindow();
		((WheelView) picker.getContentView().findViewById(R.id.wheel_market)).setCurrentItem(index);
		picker.getContentView().findViewById(R.id.market_ok_btn).performClick();
	}

	private static String nextService(Intent next) {
		return next == null ? null : next.getComponent().getClassName();
	}

	/** The push service starts at boot and on entering the app, stops when the alert window leaves out the hour and starts again for the whole day. */
	@Test
	public void pushServiceStartsAtBootAndOnEnteringAndFollowsTheAlertWindow() throws Exception {
		ShadowApplication a = shadowOf(app());
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(100);
		assertEquals(NotificationService.class.getName(), nextService(a.getNextStartedService()));
		launchToHome();
		assertEquals(NotificationService.class.getName(), nextService(a.getNextStartedService()));
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app(), NotificationService.class);
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
		pickAlertWindow(2);// 下午：10 点不在其中
		assertEquals(NotificationService.class.getName(), nextService(a.getNextStoppedService()));
		assertNull(a.getNextStartedService());
		pickAlertWindow(0);// 全天：重新开启
		assertEquals(NotificationService.class.getName(), nextService(a.getNextStartedService()));
	}

	private static void push(String action, String text) {
		app().sendBroadcast(new Intent(app().getPackageName() + action).putExtra("PUSH_CONTENT", text));
		idle(500);
	}

	/** Alerts and news pushed inside the alert window are stored and counted as unread; one pushed outside it is not. */
	@Test
	public void pushedAlertAndNewsInsideTheAlertWindowAreStoredAndCounted() throws Exception {
		launchToHome();
		push(".action.gpyj", "平安银行(000001)现价10.50元，已达到您设置的预警价");
		push(".action.zx", "央行今日开展逆回购操作");
		assertEquals("2", text("tv_msg_unread_num"));
		assertEquals("央行今日开展逆回购操作", KDSDao.getInstance().queryAllUnReadMsg().getJSONObject(0).getString("msg_content"));
		pickAlertWindow(2);// 下午：10 点收到的推送不再保存
		push(".action.gg", "系统将于今晚升级");
		assertEquals("2", text("tv_msg_unread_num"));
		assertEquals(2, KDSDao.getInstance().queryAllUnReadNum());
	}
}
