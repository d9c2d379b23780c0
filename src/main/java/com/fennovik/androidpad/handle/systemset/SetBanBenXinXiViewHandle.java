/*
 * Builds the version page text once per bind from three string resources, one labelled line each:
 * name, version and release date.
 */
package com.fennovik.androidpad.handle.systemset;

import android.os.Bundle;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 系统设置-版本信息：软件名称、版本号（与软件升级比较的同一个 about_txt_version）和发布日期。
 */
public class SetBanBenXinXiViewHandle extends ADefaultViewHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView tv = (TextView) CA.getView(R.id.banbenxinxi_tv);
		// Res.getString looks resources up by name, so renaming app_name, about_txt_version or
		// version_date in the resource files breaks this page.
		tv.setText("软件名称：" + Res.getString("app_name")
				+ "\n版本号：" + Res.getString("about_txt_version")
				+ "\n发布日期：" + Res.getString("version_date"));
	}
}
