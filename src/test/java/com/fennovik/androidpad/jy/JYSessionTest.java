package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.CA;

import java.lang.reflect.Field;

import org.junit.Test;

/** The trade session: switching to another account, the idle timeout. */
public class JYSessionTest extends JYTestBase {

	/** Switching account shows the other account's holdings. */
	@Test
	public void switchingAccountShowsTheOtherAccountsHoldings() throws Exception {
		enterTrade();
		assertEquals("299980.00", text("txt_jy_chicang_zongzichan"));
		menu("切换账号");
		login("10000002", "222222");
		waitUntil(() -> "10000002".equals(TradeAccounts.zjzh));
		waitUntil(() -> CA.getView("txt_jy_chicang_zongzichan") != null && text("txt_jy_chicang_zongzichan").equals("50000.00"));
	}

	/** A new install logs out after the configured 10 minutes; the user chooses 5. */
	@Test
	public void anIdleSessionLogsOutAfterTheChosenTimeout() throws Exception {
		enterTrade();
		menu("超时设置");
		assertEquals("10分钟", text("tv_jy_chaoshi_current"));
		select("snr_jy_chaoshi_time", "5分钟");
		click("btn_jy_chaoshi_ok");
		assertTrue(ok().contains("交易超时时间已设置为5分钟"));
		assertEquals("5分钟", text("tv_jy_chaoshi_current"));
		idle(30000);
		assertTrue(TradeAccounts.isLogined);
		// The app measures idleness on the real clock: the user's last action is set six minutes back.
		Field last = TimerInterval.class.getDeclaredField("lastTradeTime");
		last.setAccessible(true);
		last.setLong(null, System.currentTimeMillis() - 6 * 60 * 1000);
		waitUntil(() -> !TradeAccounts.isLogined);
		assertNull(CA.getView("menu_list"));
	}
}
