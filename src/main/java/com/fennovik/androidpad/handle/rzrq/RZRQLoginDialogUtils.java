/*
 * Opens the margin-trading login dialog, and allows at most one to be showing at a time through a
 * static reference. The caller's bundle is passed straight to the dialog view, so the target page
 * must already be set in it.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.widgets.DialogNoBg;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;

/**
 * 弹出融资融券登录对话框（KEY_VIEW_FLAG_RZRQ_LOGIN_DIALOG）。登录后去哪个界面由调用者事先在 bundle 中
 * 设好的 MAIN_FLAG 决定（12 融资融券，27 转融通借入），由 RZRQLoginDialogHandle 处理。同一时间只显示一个登录框。
 */
public class RZRQLoginDialogUtils {

	private static BaseDialog loginDialog = null;

	public static void showTradeLoginPopupWindow(Bundle bundle) {
		// A second call while a dialog is showing is ignored, and that call's bundle is dropped.
		if (loginDialog != null && loginDialog.isShowing()) {
			return;
		}
		Sys.hideInputMethod();
		final BaseDialog dialog = new DialogNoBg(CA.getActivity(), "KEY_VIEW_FLAG_RZRQ_LOGIN_DIALOG", false, bundle);
		int width = Res.getDimen("dialog_rzrq_login_width");
		int height = Res.getDimen("dialog_rzrq_login_height");
		// 没有配置尺寸时用布局自身的大小
		if (width > 0 && height > 0) {
			dialog.setDialogSize(width, height);
		}
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				// Clears the reference only if it still points at this dialog, so dismissing an
				// older dialog cannot clear a newer one.
				if (loginDialog == dialog) {
					loginDialog = null;
				}
			}
		});
		loginDialog = dialog;
		dialog.show();
	}
}
