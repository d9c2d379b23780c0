/*
 * Dialog built by BaseDialog from a registered key. After construction its window background is
 * set to transparent, so only its own content is drawn.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.fennovik.commons.android.base.BaseDialog;

/**
 * 没有对话框边框和背景的对话框：窗口背景透明，只显示登记的界面树本身。
 */
public class DialogNoBg extends BaseDialog {

	/**
	 * @param key 对话框界面树的 key
	 * @param cancelOnTouchOutside 点对话框外时关闭
	 */
	public DialogNoBg(Context context, String key, boolean cancelOnTouchOutside, Bundle bundle) {
		super(context, key, cancelOnTouchOutside, bundle);
		// getWindow can return null, so the background is set only when a window exists.
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}
}
