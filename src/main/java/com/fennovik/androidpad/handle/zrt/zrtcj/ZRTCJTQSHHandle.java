/*
 * Runs the same contract list, selection and confirmation as ZRTCJZQCJTYZQHandle for early recall.
 * It sends business type "2", labels the button and dialogs with its own title, and adds the text
 * of an extra reason field.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

import android.os.Bundle;
import android.widget.EditText;

import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 转融通出借提前收回：与同意展期相同的合约列表和表单，另有原因说明；提交 ZRTCJHYTYZQMsg，业务类型 "2"（提前收回），
 * 所选数量的合约在下一个交收日到期了结。
 */
public class ZRTCJTQSHHandle extends ZRTCJZQCJTYZQHandle {

	protected EditText et_zrt_yy = null;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		et_zrt_yy = (EditText) CA.getView("et_zrt_yy");
		et_zrt_yy.setText("");
	}

	/** 业务类型：2 提前收回 */
	@Override
	protected String getYWLX() {
		return "2";
	}

	@Override
	protected String getPageTitle() {
		return "提前收回";
	}

	@Override
	protected String getReason() {
		// et_zrt_yy is set only after super.onBind returns, hence the null check.
		return et_zrt_yy == null ? "" : et_zrt_yy.getText().toString().trim();
	}
}
