/*
 * Sets the about-us text from a resource once per bind; the page has no other state or actions.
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
 * 系统设置-关于我们：显示字符串资源 text_guanyuwomen 的内容。
 */
public class SetGuanYuWoMenViewHandle extends ADefaultViewHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView tv = (TextView) CA.getView(R.id.guanyuwomen_tv);
		// The resource is looked up by its name string, so renaming text_guanyuwomen in the
		// resources breaks this page.
		tv.setText(Res.getString("text_guanyuwomen"));
	}
}
