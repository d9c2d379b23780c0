/*
 * Sets up the top-left title bar of the off-exchange fund module: once the base frame handle has
 * bound, the title text is replaced with the module name and the edit and finish buttons are
 * hidden.
 */
package com.fennovik.androidpad.handle.jj;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 基金（场外基金）TOP：设置标题，隐藏编辑按钮。
 */
public class JJLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// Base binding runs first, so the title and button changes below land on top of whatever
		// it set.
		super.onBind(context, bundle, viewInfo);
		((TextView) CA.getView("tv_title")).setText("场外基金");
		// INVISIBLE keeps the buttons' space, as in the other module title bars.
		Button btn_edit = (Button) CA.getView("btn_edit");
		btn_edit.setVisibility(Button.INVISIBLE);
		Button btn_finish = (Button) CA.getView("btn_finish");
		btn_finish.setVisibility(Button.INVISIBLE);
	}
}
