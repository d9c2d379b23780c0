/*
 * Shows the trade login dialog, with at most one open at a time, tracked through the static
 * loginDialog. Each call builds a new DialogNoBg, sizes it from two dimensions when both are
 * positive, stores it, and shows it. Its dismiss listener clears the static only if it still
 * points at this dialog. The optional listener is called only when TradeAccounts.isLogined is true
 * at dismissal.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.handle.hq.BaseFrameContentWJDCHandle;
import com.fennovik.androidpad.view.widgets.DialogNoBg;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;

/**
 * 弹出交易登录对话框（KEY_VIEW_FLAG_TRADE_LOGIN_DIALOG）。登录后去哪个界面由调用者事先设好的
 * TradeAccounts.mTradeLoginTag 和 bundle 中的 MAIN_FLAG 决定，由 TradeLoginDialogHandle 处理。
 * 同一时间只显示一个登录框。
 */
public class TradeLoginDialogUtils {

	private static BaseDialog loginDialog = null;

	public static void showTradeLoginPopupWindow(Bundle bundle) {
		showTradeLoginPopupWindowByInfo(bundle, null);
	}

	/**
	 * 同 showTradeLoginPopupWindow；对话框关闭时如果已登录交易，再调用 listener.onLoginSuccess()。
	 *
	 * @param listener 可为 null
	 */
	public static void showTradeLoginPopupWindowByInfo(Bundle bundle,
			final BaseFrameContentWJDCHandle.OnLoginSuccessListener listener) {
		// A call made while a dialog is showing is ignored, including its listener.
		if (loginDialog != null && loginDialog.isShowing()) {
			return;
		}
		Sys.hideInputMethod();
		final BaseDialog dialog = new DialogNoBg(CA.getActivity(), "KEY_VIEW_FLAG_TRADE_LOGIN_DIALOG", false, bundle);
		int width = Res.getDimen("dialog_trade_login_width");
		int height = Res.getDimen("dialog_trade_login_height");
		// 没有配置尺寸时用布局自身的大小
		if (width > 0 && height > 0) {
			dialog.setDialogSize(width, height);
		}
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				// The identity check stops a late dismiss of an older dialog from clearing a newer
				// dialog's reference.
				if (loginDialog == dialog) {
					loginDialog = null;
				}
				// 取消或点外部关闭时仍未登录，不回调
				if (listener != null && TradeAccounts.isLogined) {
					listener.onLoginSuccess();
				}
			}
		});
		// Stored before show, so any further call from here on is rejected by the isShowing check.
		loginDialog = dialog;
		dialog.show();
	}
}
