/*
 * Sets the top-left bar of the information screens: the title is chosen from the MAIN_FLAG value
 * in the bundle, and the edit and back buttons are hidden.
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

/**
 * 资讯 行情导航栏 左上角
 */
public class InfoLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		
		int flag = bundle.getInt("MAIN_FLAG");
		TextView tv_title = (TextView) CA.getView("tv_title");
		tv_title.setText("资讯中心");
		// Flags 32 to 36 each replace the default title; any other flag keeps "资讯中心".
		if(flag == 32) {
			tv_title.setText("金融产品");
		}else if(flag == 34) {
			tv_title.setText("星河视点");
		}else if(flag == 33) {
			tv_title.setText("新闻资讯");
		}else if(flag == 35) {
			tv_title.setText("关联资讯");
		}else if(flag == 36) {
			tv_title.setText("服务互动");
		}
		// The buttons are made INVISIBLE rather than GONE, so they still take up their layout
		// space.
		Button btn = (Button) CA.getView("btn_edit");
		btn.setVisibility(View.INVISIBLE);

		Button backBtn = (Button) CA.getView("btn_back");
		backBtn.setVisibility(View.INVISIBLE);
	}
}
