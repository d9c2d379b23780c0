package com.fennovik.androidpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.netformwork.ServerInfoMgr;
import com.fennovik.commons.netformwork.sender.NetMsgSendersProxy;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.netformwork.timer.NetTimerRunnerProxy;
import com.fennovik.commons.android.base.Dialogs;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.view.DoubleClick;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.broker.BrokerServer;
import stub.broker.State;

/**
 * Runs the app as Android starts it (InitApplication, then the launcher BaseActivity) in Robolectric,
 * against the stand-in broker server on the port of the app's server setting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class AppTestBase {

	private static BrokerServer server;

	/** The configured port, moved up by the number of the test JVM (surefire's forkNumber) when several run at once, and by portShift. */
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		port = BrokerServer.configuredPort(new File(".")) + Integer.getInteger("forkNumber", 0) + Integer.getInteger("portShift", 0);
		server = new BrokerServer(State.load(new File("stubs/data")));
		server.start(port);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static boolean offline;

	/** The device goes offline: the stand-in server stops answering until the test ends. */
	protected static void goOffline() {
		server.stop();
		offline = true;
	}

	@After
	public void backOnline() throws Exception {
		if (offline) {
			offline = false;
			server.start(port);
		}
	}

	/** Each test is a new user session: no click or trade login of an earlier test carries over. */
	@Before
	public void forgetLastClick() throws Exception {
		Field last = DoubleClick.class.getDeclaredField("lastTime");
		last.setAccessible(true);
		last.setLong(null, Long.MIN_VALUE / 2);
		TradeAccounts.loginOut();
		RzrqAccounts.loginOut();
		// the app's server setting, for this JVM's port
		SysConfig.defaultServerAddress = "http://127.0.0.1:" + port;
	}

	/**
	 * The app's process ends with its test (as CA.exit ends it): its timers stop, and the request in flight
	 * is answered now, so that no reply, timer or dialog of this test reaches the next one.
	 */
	@After
	public void endProcess() throws Exception {
		NetTimerRunnerProxy.getInstance().stop();
		for (NetTimer timer : NetTimerMgr.getInstance().getTimers()) {
			NetTimerMgr.getInstance().removeTimer(timer);
		}
		Object senders = field(NetMsgSendersProxy.class, "senders").get(NetMsgSendersProxy.getInstance());
		Thread sender = senders == null ? null : (Thread) field(senders.getClass(), "thread").get(senders);
		if (sender != null) {
			sender.interrupt();
			sender.join(30000);
		}
		((java.util.List<?>) field(Dialogs.class, "showing").get(null)).clear();
	}

	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Starts the launcher activity. */
	protected BaseActivity launch() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Accepts the first-use agreement and picks the configured site: the app then asks for a login. */
	protected static BaseActivity startToLoginPage() throws Exception {
		return startToLoginPage(BaseActivity.class);
	}

	/** The same, started by the given launcher activity. */
	protected static BaseActivity startToLoginPage(Class<? extends BaseActivity> launcher) throws Exception {
		BaseActivity first = Robolectric.buildActivity(launcher).setup().get();
		assertEquals("appfirst", first.getViewProxy().getRootNodeViewInfo().getResViewId());
		AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Res.getString("txt_weituoyewuxieyishu"), shadowOf(agreement).getMessage().toString());
		tap(agreement.getButton(DialogInterface.BUTTON_POSITIVE));
		idle(100);
		ListView sites = (ListView) CA.getView("lv_site_set");
		assertEquals(SysConfig.defaultServerAddress, ServerInfoMgr.getInstance().getServerInfos(1).get(0).getUrl());
		shadowOf(onScreen(sites)).performItemClick(0);
		waitUntil(() -> CA.getView("linearLayout_first_login").getVisibility() == View.VISIBLE);
		return first;
	}

	/** Waits for the first page to hand over to the home page in a new activity, and starts that one. */
	protected static BaseActivity home(BaseActivity first) throws Exception {
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals("KEY_VIEW_FLAG_ZIXUAN_ALL", next[0].getStringExtra(BaseActivity.EXTRA_VIEW_KEY));
		assertTrue(first.isFinishing());
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
		assertNotSame(first, CA.getActivity());
		assertNotNull(home.getViewProxy().getRootNodeViewInfo());
		return home;
	}

	/** Starts the app and enters as a guest (skipping registration): the home page. */
	protected static BaseActivity launchToHome() throws Exception {
		return launchToHome(BaseActivity.class);
	}

	/** The same, started by the given launcher activity. */
	protected static BaseActivity launchToHome(Class<? extends BaseActivity> launcher) throws Exception {
		BaseActivity first = startToLoginPage(launcher);
		tap(CA.getView("btn_tiaoguo_reg"));
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		return home(first);
	}

	/** From the home page: the trade menu, then the trade login dialog filled as a user fills it (the shown check code typed back). */
	protected static void tradeLogin(String account, String password) throws Exception {
		tap(CA.getView("main_menu_trade"));
		waitUntil(() -> CA.getView("trade_login_ok") != null);
		((TextView) CA.getView("et_trade_account")).setText(account);
		((TextView) CA.getView("et_trade_passwd")).setText(password);
		TextView vcode = (TextView) CA.getView("et_trade_vcode");
		if (vcode != null && vcode.isShown()) {
			vcode.setText(((TextView) CA.getView("txt_trade_login_authCode")).getText());
		}
		tap(CA.getView("trade_login_ok"));
		waitUntil(() -> TradeAccounts.isLogined);
	}

	/** The view, once checked to be one a user can see (isShown: it and every parent visible, in a window). */
	protected static <T extends View> T onScreen(T v) {
		assertNotNull("no such view", v);
		assertTrue(v + " is not shown", v.isShown());
		return v;
	}

	/** Taps the view as a user does: only a view that is shown. */
	protected static void tap(View v) {
		onScreen(v).performClick();
	}

	/** Runs the main looper (advancing its clock) until the condition holds; replies arrive on the sender thread. */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// The bound counts real sleeps (the looper's clock is Robolectric's own): about 30 s.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i > 1500) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** Lets posted and delayed work of the main looper run for the given time. */
	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The texts of the view's text views (a table row's cells), joined by "|". */
	protected static String cellTexts(View v) {
		StringBuilder sb = new StringBuilder();
		cellTexts(v, sb);
		return sb.toString();
	}

	private static void cellTexts(View v, StringBuilder sb) {
		if (v instanceof TextView) {
			if (sb.length() > 0) {
				sb.append('|');
			}
			sb.append(((TextView) v).getText());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				cellTexts(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/** Draws the current activity's window into target/screenshots/name.png. */
	protected static void screenshot(String name) throws Exception {
		View v = CA.getActivity().getWindow().getDecorView();
		v.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 1280, 800);
		Bitmap b = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		File dir = new File("target/screenshots");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
