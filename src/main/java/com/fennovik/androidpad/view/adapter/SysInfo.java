/*
 * Holds at most one shared popup in a static field. closePopupWindow clears the field before
 * dismissing, so a second call does nothing.
 */
package com.fennovik.androidpad.view.adapter;

import android.widget.PopupWindow;

/**
 * 行情列表上弹出的提示框：同一时间只有一个，列表界面离开或恢复时关掉。
 */
public class SysInfo {

	/** 当前显示的弹出框，弹出者设置；没有时为 null */
	public static PopupWindow popupWindow = null;

	/** 关掉当前的弹出框 */
	public static void closePopupWindow() {
		PopupWindow p = popupWindow;
		popupWindow = null;
		if (p != null && p.isShowing()) {
			p.dismiss();
		}
	}
}
