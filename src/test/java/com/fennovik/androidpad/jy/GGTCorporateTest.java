/*
 * Fills the HK Connect corporate-action and vote forms and submits them. Each submit's confirm and
 * result dialogs are read in order with ok, and the list is then polled until the accepted record
 * appears. Finally it opens the signing page and checks that the web view loaded an address
 * carrying the account.
 */
package com.fennovik.androidpad.jy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.fennovik.androidpad.SysConfig;
import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** HK Stock Connect corporate actions, votes and the agreement signing page. */
public class GGTCorporateTest extends JYTestBase {

	/** Declarations and votes are listed, and the signing page opens. */
	@Test
	public void declarationsAndVotesAreListedAndTheSigningPageOpens() throws Exception {
		enterGGT();
		menu("公司行为申报");
		select("spinner_businessType", "供股行权");
		type("edit_stockCode", "00700");
		type("edit_actionCode", "RI0700A");
		type("edit_declareNum", "100");
		click("btn_ok");
		// ok returns the confirm first, and the next call returns the result.
		assertTrue(ok().contains("行为代码：RI0700A"));
		assertTrue(ok().contains("已受理"));
		waitUntil(() -> hasRow("jy_list", "00700", "供股行权", "RI0700A", "100", "已受理"));
		menu("投票申报");
		type("edit_stockCode", "00700");
		type("edit_ISINCode", "KYG875721634");
		type("edit_publicNum", "001");
		type("edit_billNum", "1");
		type("edit_agreeNum", "200");
		type("edit_objectNum", "0");
		type("edit_waiverNum", "0");
		later();
		click("btn_ok");
		assertTrue(ok().contains("赞成数量：200"));
		assertTrue(ok().contains("已受理"));
		waitUntil(() -> hasRow("jy_list", "00700", "KYG875721634", "200", "已受理"));
		menu("港股通签约");
		// The web view loads after the menu click, so the address is polled. String.valueOf turns
		// a null address into "null", which fails startsWith instead of throwing.
		waitUntil(() -> CA.getView("f10_web_view") != null && String.valueOf(shadowOf((WebView) CA.getView("f10_web_view"))
				.getLastLoadedUrl()).startsWith(SysConfig.defaultServerAddress + "/ggt/xyqs?zjzh=10000001"));
	}
}
