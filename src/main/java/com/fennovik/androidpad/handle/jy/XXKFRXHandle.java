/*
 * Shows the contact screen: it finds the text views, makes the contact layout visible, and fills
 * the web, mobile web and hotline entries from stored system preferences, using resource text when
 * a stored value is empty.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

public class XXKFRXHandle extends ADefaultViewHandle {
	private TextView     tv_gswz         = null;                                       // 公司网址
	private TextView     tv_wap          = null;                                       // 手机网址
	private TextView     tv_wxzh         = null;                                       // 微信账号
	private TextView     tv_gzfs         = null;                                       // 关注方式
	private TextView     tv_khrx         = null;                                       // 客户热线
	private LinearLayout xx_loading_layout = null;
	private LinearLayout xx_lxwm_layout   = null;

	@Override public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Keeps the bundle passed to this bind in the handle's field.
		this.bundle = bundle;
		xx_loading_layout = (LinearLayout) CA.getView("xx_loading_layout");
		tv_gswz = (TextView) CA.getView("tv_gswz");
		tv_wap = (TextView) CA.getView("tv_wap");
		tv_wxzh = (TextView) CA.getView("tv_wxzh");
		tv_gzfs = (TextView) CA.getView("tv_gzfs");
		tv_khrx = (TextView) CA.getView("tv_khrx");
		xx_lxwm_layout = (LinearLayout) CA.getView("xx_lxwm_layout");
		xx_lxwm_layout.setVisibility(View.VISIBLE);
		initValue();
	}

	public void initValue() {
		// An empty stored value falls back to the resource string. Otherwise the preference is
		// read a second time and cast to String.
		tv_gswz.setText(Sys.getPreference("mf_system_data", "Web", 2)
				.equals("") ? Res.getString("txt_co_web_url")
				: (String) Sys.getPreference("mf_system_data", "Web", 2));
		tv_wap.setText(Sys.getPreference("mf_system_data", "wap", 2).equals(
				"") ? Res.getString("txt_mobile_web_url") : (String) Sys
				.getPreference("mf_system_data", "wap", 2));
		// The account and follow text are fixed and are not read from preferences.
		tv_wxzh.setText("example-wechat");
		tv_gzfs.setText("微信添加公众账户搜索example-wechat即可添加关注");
		// The hotline falls back to the first entry of the customer service names array.
		tv_khrx.setText(Sys.getPreference("mf_system_data", "HOTLINE", 2).equals(
				"") ? Res.getStringArray("m_customer_service_tel_Names")[0]
				: (String) Sys.getPreference("mf_system_data", "HOTLINE", 2));
	}
}
