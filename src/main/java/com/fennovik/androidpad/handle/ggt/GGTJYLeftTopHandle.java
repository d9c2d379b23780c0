/*
 * Sets the left-top title bar text to 港股通 after the base bind, and hides the edit and finish
 * buttons with INVISIBLE, so they keep their layout space.
 */
package com.fennovik.androidpad.handle.ggt;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 港股通交易左上角标题栏，隐藏编辑和完成按钮
 *
 */
public class GGTJYLeftTopHandle extends BaseFrameLeftTopHandle {
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		
		TextView tv_title = (TextView)CA.getView("tv_title");
		tv_title.setText("港股通");	
		
		Button btn = (Button)CA.getView("btn_edit");
		btn.setVisibility(View.INVISIBLE);
		Button btn2 = (Button)CA.getView("btn_finish");
		btn2.setVisibility(View.INVISIBLE);
	}
}
