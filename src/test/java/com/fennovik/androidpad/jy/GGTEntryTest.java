package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** Entering HK Stock Connect trading from its icon on the variant's menu bar, with and without the signed agreement. */
public class GGTEntryTest extends JYTestBase {

	/** The variant's home page, its HK Connect icon, then the trade login of this account. */
	private static void enterFromIcon(String account, String password) throws Exception {
		launchToHome(VariantActivity.class);
		idle(3500); // the home page shows the site's announcement after 3 s: the user closes it
		answer(DialogInterface.BUTTON_NEGATIVE);
		click("main_menu_ggt_trade");
		login(account, password);
	}

	/** The HK Connect icon opens the module on its holdings. */
	@Test
	public void theIconOpensTheModuleOnItsHoldings() throws Exception {
		enterFromIcon("10000001", "111111");
		waitUntil(() -> CA.getView("menu_list") != null && CA.getView("jy_list") != null
				&& hasRow("jy_list", "00700", "腾讯控股", "200"));
	}

	/**
	 * An account without the signed agreement opens the module; the first page it
	 * picks asks it to sign and leads to the signing page.
	 */
	@Test
	public void anUnsignedAccountIsLedToTheSigningPage() throws Exception {
		enterFromIcon("10000003", "444444");
		waitUntil(() -> CA.getView("menu_list") != null && CA.getView("jy_list") != null);
		menu("港股通买入");
		String asked = ok();
		assertTrue(asked, asked.contains("您尚未签署港股通交易风险揭示书"));
		waitUntil(() -> CA.getView("f10_web_view") != null && String.valueOf(shadowOf((WebView) CA.getView("f10_web_view"))
				.getLastLoadedUrl()).startsWith(SysConfig.defaultServerAddress + "/ggt/xyqs?zjzh=10000003"));
	}
}
