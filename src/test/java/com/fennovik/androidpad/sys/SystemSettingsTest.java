/*
 * Drives the system settings screens the way a user does, through the helpers of SysTestBase, and
 * checks what each row changes in views, stored preferences, the static TimerInterval values, the
 * running NetTimers and the cache DAO. Each test first reaches the home page with launchToHome or
 * loginByPhone, because openSettings taps the main menu's setting icon whenever the settings list
 * is not shown. Dialogs are read with dialogMessage and answered with pressDialog, and a slow
 * result is awaited with waitUntil.
 */
package com.fennovik.androidpad.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.hq.BaseFrameContentHQRightHandle;
import com.fennovik.androidpad.handle.hq.PaoMaDengLeftHandle;
import com.fennovik.androidpad.utils.dbutil.HuanCunDao;
import com.fennovik.androidpad.widget.WheelView;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** System settings as a user meets them: the main menu's setting icon, then the rows of the settings list. */
public class SystemSettingsTest extends SysTestBase {

	/**
	 * Toggle buttons show their state only through their background, so the state is read as the
	 * drawable resource id the shadow recorded when the background was created.
	 */
	private static int backgroundOf(String id) {
		return shadowOf(CA.getView(id).getBackground()).getCreatedFromResId();
	}

	/** 系统设置 opens on 客服热线 with its 13 rows; 风险提示, 免责声明, 使用说明, 关于我们 and 版本信息 each show their text. */
	@Test
	public void settingsOpenOnTheHotlineAndEachInformationRowShowsItsPage() throws Exception {
		launchToHome();
		// A null name opens the settings without picking a row, which leaves the default page,
		// 客服热线.
		openSettings(null);
		assertEquals("系统设置", text("tv_title"));
		assertEquals(13, ((ListView) CA.getView("lv_system_set")).getAdapter().getCount());
		assertEquals(Res.getStringArray("m_customer_service_tel_Names")[0], text("kfrx_1_tv"));
		// Each entry is the row name, the id of the text view that row shows and a piece of the
		// text that view must contain.
		String[][] pages = { { "风险提示", "fengxiantishi_tv", "证券投资有风险" }, { "免责声明", "mianzeshengming_tv", "本软件提供的行情" },
				{ "使用说明", "shiyongshuoming_tv", "左侧主菜单" }, { "关于我们", "guanyuwomen_tv", "证券通" },
				{ "版本信息", "banbenxinxi_tv", "版本号：" + Res.getString("about_txt_version") } };
		for (String[] page : pages) {
			openSettings(page[0]);
			// The failure message carries the shown text. A row passes only when its view is
			// visible and also holds the expected piece.
			assertTrue(page[0] + ": " + text(page[1]), shown(page[1]) && text(page[1]).contains(page[2]));
		}
		// Going back to 客服热线 after the other pages checks that its second field, the first 公司网址
		// entry, is filled too.
		openSettings("客服热线");
		assertEquals(Res.getStringArray("m_customer_service_gswz")[0], text("gswz_2_tv"));
	}

	/** In 消息通知管理, turning the stock alerts off asks first, again after a cancel; the picked alert window is kept. */
	@Test
	public void pushTogglesAskBeforeTurningOffAndTheAlertWindowIsKept() throws Exception {
		launchToHome();
		openSettings("消息通知管理");
		// The stock alert toggle starts off, and turning it on opens no dialog.
		assertEquals(R.drawable.save_off, backgroundOf("btn_gpyj_saveshow"));
		CA.getView("btn_gpyj_saveshow").performClick();
		assertEquals(R.drawable.save_on, backgroundOf("btn_gpyj_saveshow"));
		// Turning it off asks first. Cancelling must leave it on, and a second click must ask
		// again rather than turn it off silently.
		CA.getView("btn_gpyj_saveshow").performClick();
		assertTrue(dialogMessage().contains("收不到股票预警信息"));
		pressDialog("取消");
		assertEquals(R.drawable.save_on, backgroundOf("btn_gpyj_saveshow"));
		CA.getView("btn_gpyj_saveshow").performClick();// 取消后再点仍是问是否关闭
		assertTrue(dialogMessage().contains("收不到股票预警信息"));
		pressDialog("确定");
		assertEquals(R.drawable.save_off, backgroundOf("btn_gpyj_saveshow"));

		// The alert window is picked in a popup. Index 1 is the second entry of wheel_timeNames,
		// and that entry's text is what tv_tzsd must show.
		CA.getView("tv_tzsd").performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		WheelView wheel = (WheelView) picker.getContentView().findViewById(R.id.wheel_market);
		wheel.setCurrentItem(1);
		picker.getContentView().findViewById(R.id.market_ok_btn).performClick();
		assertEquals(Res.getStringArray("wheel_timeNames")[1], text("tv_tzsd"));
		// Leaving for another row and coming back rebuilds the page, so both the window and the
		// off toggle must come from what was saved.
		openSettings("客服热线");
		openSettings("消息通知管理");
		assertEquals(Res.getStringArray("wheel_timeNames")[1], text("tv_tzsd"));
		assertEquals(R.drawable.save_off, backgroundOf("btn_gpyj_saveshow"));
		CA.getView("ib_dropdown_dept").performClick();// 再打开时停在所选时段
		assertEquals(1, wheel.getCurrentItem());
	}

	/**
	 * Start and stop tracking are called around setProgress so that code reacting to the end of a
	 * touch runs as it would after a real drag.
	 */
	private static void drag(String seekBar, int progress) {
		SeekBar bar = (SeekBar) CA.getView(seekBar);
		shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	/** The new quote refresh applies to the home page's marquee and quote panel. */
	@Test
	public void parameterSlidersSetTheQuoteRefreshAndTheTradeTimeout() throws Exception {
		launchToHome();
		openSettings("参数设置");
		// Progress 5 must show 10 seconds, so the quote slider counts from 5: 5 + 5 = 10 s, which
		// is 10000 ms in HQ_TIME_INTERVAL. The trade slider has no offset: progress 15 shows 15
		// and is stored as 15 × 60 × 1000 ms.
		drag("hangqing_seek", 10 - 5);
		drag("jiaoyi_seek", 15);
		assertEquals("10", text("hangqing_shuaxin_time"));
		assertEquals("15", text("jiaoyi_chaoshi_time"));
		assertEquals(10000, TimerInterval.HQ_TIME_INTERVAL);
		// the quote panel is left while the settings show: back on the home page (自选股) it refreshes at the new interval
		tap(CA.getView("main_menu_mystock"));
		// The 自选股 icon opens a popup, and its first child is the entry that brings back the home
		// page with the marquee and the quote panel.
		tap(((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0));
		idle(500);
		// The interval is read from NetTimer's declared field by reflection, and setAccessible
		// lets getInt read it whatever its access.
		Field interval = NetTimer.class.getDeclaredField("interval");
		interval.setAccessible(true);
		int quoteTimers = 0;
		for (NetTimer t : NetTimerMgr.getInstance().getTimers()) {
			if (t.getOwner() instanceof PaoMaDengLeftHandle || t.getOwner() instanceof BaseFrameContentHQRightHandle) {
				assertEquals(10000, interval.getInt(t));
				quoteTimers++;
			}
		}
		// Counting the matches keeps the loop from passing when there are none: one timer for the
		// marquee and one for the quote panel.
		assertEquals(2, quoteTimers);
		assertEquals(15 * 60 * 1000, TimerInterval.JY_TIME_INTERVAL);
		assertEquals(15 * 60 * 1000, TimerInterval.getJYTime());// 下次启动仍用它
		openSettings("客服热线");
		openSettings("参数设置");
		assertEquals("10", text("hangqing_shuaxin_time"));
		assertEquals("15", text("jiaoyi_chaoshi_time"));
	}

	/** A phone user binds the fund account 10000001 in 资金账号绑定 and unbinds it again. */
	@Test
	public void fundAccountIsBoundToTheUserAndUnboundAgain() throws Exception {
		// Binding needs a logged-in phone user, so this test logs in instead of only launching.
		loginByPhone("13800000001", "123456");
		openSettings("资金账号绑定");
		((TextView) CA.getView("et_trade_account")).setText("10000001");
		((TextView) CA.getView("et_trade_passwd")).setText("111111");
		((TextView) CA.getView("et_trade_vcode")).setText(text("txt_trade_login_authCode"));
		CA.getView("btn_login_submit").performClick();
		// The unbind layout appearing marks the end of the bind request.
		waitUntil(() -> shown("layout_zjzhjb"));
		assertTrue(dialogMessage(), dialogMessage().contains("绑定成功"));
		pressDialog("确认");
		// The bound account shows in the form C10**0001, not as the 10000001 that was typed.
		assertEquals("C10**0001", text("tv_zjzh_info"));
		CA.getView("btn_zjzhjb").performClick();
		pressDialog("确定");
		waitUntil(() -> dialogMessage().contains("已解除绑定"));// 服务器上有这个绑定才能解除
		pressDialog("确定");
		assertTrue(shown("layout_zjzhbd"));
		assertFalse(shown("layout_zjzhjb"));
		assertEquals("", SysUserInfo.getZjzhbd());
	}

	/** 站点设置 times every site, with one current site of each kind; a picked 认证 site is saved. */
	@Test
	public void siteSpeedTestTimesEverySiteAndAPickedSiteIsSaved() throws Exception {
		launchToHome();
		openSettings("站点设置");
		// The button's text turns to 重新测速 only after every site has been timed.
		waitUntil(() -> text("btn_test_speed").equals("重新测速"));
		ListView sites = (ListView) CA.getView("lv_test_speed");
		int auth = -1;
		Set<String> defaults = new HashSet<String>();
		for (int i = 0; i < sites.getAdapter().getCount(); i++) {
			String row = sites.getAdapter().getItem(i).toString();
			assertTrue(row, row.matches(".*\\d+ms.*"));
			// Rows of current sites start with "√ ". The text from index 2 up to the first ']' is
			// taken as the site kind, so a row "√ [认证] … 35ms" adds "[认证]" to the set.
			if (row.startsWith("√ ")) {
				defaults.add(row.substring(2, row.indexOf(']') + 1));
				// The index of the current 认证 row is remembered so that it can be clicked below.
				auth = row.contains("[认证]") ? i : auth;
			}
		}
		assertEquals(5, defaults.size());// 行情、交易、资讯、在线客服、认证各有一个当前站点
		shadowOf(sites).performItemClick(auth);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("已选择认证："));
		// The pick is stored under PRES_XML_AUTH_SITE_CLICK_URL in mf_system_data.
		assertTrue(((String) Sys.getPreference("mf_system_data", "PRES_XML_AUTH_SITE_CLICK_URL", 2)).startsWith(SysConfig.defaultServerAddress));
	}

	@Test
	public void clearingTheCacheEmptiesCachedF10AndNews() throws Exception {
		launchToHome();
		// The F10 and news caches are seeded first, so the zero counts below show that they were
		// cleared.
		HuanCunDao.getInstance().addF10Data("600000", "f10-key", "公司概况", 1);// 之前浏览留下的缓存
		HuanCunDao.getInstance().addInfoData("info-key", "要闻", 1, "zx");
		openSettings("清除缓存");
		CA.getView("btn_qingchuhuancun").performClick();
		pressDialog("确定");
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		assertEquals(0, HuanCunDao.getInstance().queryF10Data("600000").getInt("resp_dwTotalCount"));
		assertEquals(0, HuanCunDao.getInstance().queryInfoListData("zx").getInt("resp_dwTotalCount"));
	}

	/** 软件升级 says the version is the latest and offers no update button. */
	@Test
	public void softwareUpdateSaysTheVersionIsTheLatest() throws Exception {
		launchToHome();
		openSettings("软件升级");
		// The update check answers asynchronously, so the test waits for its text, which must also
		// name the current version.
		waitUntil(() -> text("shiyongshuoming_tv").startsWith("您目前的版本是最新的"));
		assertTrue(text("shiyongshuoming_tv").contains(Res.getString("about_txt_version")));
		assertEquals(View.GONE, CA.getView("btn_set_buttom").getVisibility());
	}

	@Test
	public void restoringDefaultsForgetsTheUserAndSettingsAndExits() throws Exception {
		// Logging in and changing the quote refresh give the restore something to forget.
		BaseActivity home = loginByPhone("13800000001", "123456");
		openSettings("参数设置");
		drag("hangqing_seek", 10 - 5);
		openSettings("恢复默认");
		CA.getView("btn_huifumoren").performClick();
		pressDialog("确定");
		// Restoring the defaults exits the app, which the home activity finishing shows.
		waitUntil(home::isFinishing);
		assertEquals("", Sys.getPreference("mf_user_data", "PRES_SYS_LOGIN_NAME", 2));
		assertEquals("", Sys.getPreference("mf_system_data", "PRES_SYS_LAST_KDSID", 2));
		// The refresh returns to the marketRefreshTime resource, in seconds, multiplied by 1000 to
		// give milliseconds.
		assertEquals(Res.getDimen("marketRefreshTime") * 1000, TimerInterval.getHQTime());
	}
}
