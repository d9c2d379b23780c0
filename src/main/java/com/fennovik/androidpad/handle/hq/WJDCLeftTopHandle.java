/*
 * Fills in the top-left title bar for the questionnaire screen. After the base binding it sets the
 * title text and makes the edit and back buttons invisible; INVISIBLE still keeps their layout
 * space.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

public class WJDCLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView tv_title = (TextView) CA.getView("tv_title");
		tv_title.setText("问卷调查");

		Button btn_edit = (Button) CA.getView("btn_edit");
		btn_edit.setVisibility(View.INVISIBLE);

		Button btn_back = (Button) CA.getView("btn_back");
		btn_back.setVisibility(View.INVISIBLE);
	}

}
