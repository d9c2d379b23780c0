/*
 * Sets the left-top title text from the bundle's MAIN_FLAG and hides the edit and finish buttons
 * for every flag.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 交易 左上 处理框架拆分
 * 
 */
public class JYLeftTopHandle_zxjt extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) 
	{
		super.onBind(context, bundle, viewInfo);
		
		int flag = bundle.getInt("MAIN_FLAG");
		// Flags 9, 20, 21 and 19 get their own titles; any other value falls back to the same
		// title as 9.
		switch (flag) {
		case 9:
			((TextView) CA.getView("tv_title")).setText("在线交易");
			break;
		case 20:
			((TextView) CA.getView("tv_title")).setText("理财产品");
			break;
		case 21:
			((TextView) CA.getView("tv_title")).setText("场内基金");
			break;
		case 19:
			((TextView) CA.getView("tv_title")).setText("股份转让");
			break;
		default:
			((TextView) CA.getView("tv_title")).setText("在线交易");
		}
		
		//隐藏掉编辑与完成按钮
		Button editBtn = (Button) CA.getView("btn_edit");
		// INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
		editBtn.setVisibility(View.INVISIBLE);
		Button finishBtn = (Button) CA.getView("btn_finish");
		finishBtn.setVisibility(View.INVISIBLE);
	}

}
