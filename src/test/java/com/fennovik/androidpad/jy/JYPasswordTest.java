package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Changing the trading password, then leaving trading (its own class: the stand-in keeps the new password). */
public class JYPasswordTest extends JYTestBase {

	/** After a password change and leaving trading only the new password logs in. */
	@Test
	public void afterAPasswordChangeAndExitOnlyTheNewPasswordLogsIn() throws Exception {
		enterTrade();
		menu("修改密码");
		select("snr_password_type", "交易密码");
		type("et_old_password", "111111");
		type("et_new_password", "135790");
		type("et_confirm_password", "135790");
		click("btn_update_password_ok");
		assertTrue(ok().contains("密码修改成功"));
		menu("退出交易");
		assertTrue(ok().contains("是否确认退出交易模块"));
		assertFalse(TradeAccounts.isLogined);
		assertEquals(null, CA.getView("menu_list"));
		click("main_menu_trade");
		login("10000001", "111111");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(TradeAccounts.isLogined);
		login("10000001", "135790");
		waitForHoldings();
	}
}
