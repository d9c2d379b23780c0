/*
 * Sets the title text and hides the edit, finish and back buttons after the base class has bound
 * the bar.
 */
package com.fennovik.androidpad.handle.systemset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 系统设置左上角标题栏：标题“系统设置”，标题栏上的按钮都不用，隐藏。
 */
public class SystemSetLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		((TextView) CA.getView("tv_title")).setText("系统设置");
		// Buttons are looked up by name and any one not found is skipped, so a layout without some
		// of them still binds.
		for (String id : new String[] { "btn_edit", "btn_finish", "btn_back" }) {
			View btn = CA.getView(id);
			if (btn != null) {
				btn.setVisibility(View.GONE);
			}
		}
	}
}
