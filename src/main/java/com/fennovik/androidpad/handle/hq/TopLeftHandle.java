/*
 * Sets the top-left bar of the quote screens after the base binding, looking up its buttons and
 * title view and reading MAIN_FLAG from the bundle.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 行情导航栏 左上角
 */
public class TopLeftHandle extends BaseFrameLeftTopHandle {

	private Button btn_zx_edit = null;
	private Button btn_zx_finish = null;
	private Button btn_cloudcode = null;
	private TextView tv_title = null;
	private int mainMenuFlag = 0;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);

		btn_zx_edit = (Button) CA.getView("btn_edit");
		btn_cloudcode = (Button) CA.getView("btn_cloudcode");

		btn_zx_finish = (Button) CA.getView("btn_back");
		tv_title = (TextView) CA.getView("tv_title");

		mainMenuFlag = bundle.getInt("MAIN_FLAG");
		// Only flag 1 changes the bar, setting the history title from a string resource and hiding
		// the edit button; every other flag leaves the bar as bound.
		switch (mainMenuFlag) {
		case 1:
			tv_title.setText(Res.getString("txt_module_history"));
			btn_zx_edit.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

}
