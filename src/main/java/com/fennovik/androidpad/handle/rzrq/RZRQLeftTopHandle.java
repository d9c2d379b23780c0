/*
 * Sets up the margin-trading title bar by calling the base binding, setting the title text, and
 * hiding the edit and finish buttons. The buttons are made invisible rather than gone, so the
 * layout keeps their space.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 融资融券左上角标题栏：标题“融资融券”，隐藏编辑和完成按钮
 */
public class RZRQLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		((TextView) CA.getView("tv_title")).setText("融资融券");
		// INVISIBLE 保留按钮的位置，标题不移动
		Button editBtn = (Button) CA.getView("btn_edit");
		editBtn.setVisibility(View.INVISIBLE);
		Button finishBtn = (Button) CA.getView("btn_finish");
		finishBtn.setVisibility(View.INVISIBLE);
	}
}
