/*
 * Sets the title from the bundle's MAIN_FLAG: the borrowing title for MAIN_FLAG_ZRTJR, and the
 * lending title for any other value, including a missing key, which getInt reads as 0. It also
 * hides the edit and finish buttons while keeping their space.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.constant.MainFlagType;
import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 转融通左上角标题栏：按 MAIN_FLAG 显示“转融通出借”（26）或“转融通借入”（27），隐藏编辑和完成按钮
 */
public class ZRTLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		int flag = bundle.getInt("MAIN_FLAG");
		TextView title = (TextView) CA.getView("tv_title");
		if (flag == MainFlagType.MAIN_FLAG_ZRTJR) {
			title.setText("转融通借入");
		} else {
			title.setText("转融通出借");
		}
		// INVISIBLE 保留按钮的位置，标题不移动
		Button editBtn = (Button) CA.getView("btn_edit");
		editBtn.setVisibility(View.INVISIBLE);
		Button finishBtn = (Button) CA.getView("btn_finish");
		finishBtn.setVisibility(View.INVISIBLE);
	}
}
