package com.fennovik.androidpad;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle_zxjt;
import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.ViewInfoMgrProxy;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The variant starts as the main app does, with its own screens (ViewInfoMgr_zxjt) and the menu-bar icons only its menu serves. */
public class VariantStartTest extends AppTestBase {

	@Test
	public void variantStartsToItsHomeWithItsOwnMenu() throws Exception {
		BaseActivity first = startToLoginPage(VariantActivity.class);
		assertTrue(ViewInfoMgrProxy.getInstance().getViewInfoMgr() instanceof ViewInfoMgr_zxjt);
		((Button) CA.getView("btn_tiaoguo_reg")).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BaseActivity home = home(first);
		assertTrue(AViewInfoMgr.getViewInfoByFrameName(home.getViewProxy().getRootNodeViewInfo(), "base_frame_menu")
				.getHandle() instanceof BaseFrameMenuHandle_zxjt);
		// the icons only the variant's menu bar serves are shown
		for (String icon : new String[] { "main_menu_ggt_trade", "main_menu_bjzr", "main_menu_lccp", "main_menu_cljj", "main_menu_zrtjr", "main_menu_other" }) {
			assertTrue(icon, CA.getView(icon).isShown());
		}
		screenshot("variant-home");
	}
}
