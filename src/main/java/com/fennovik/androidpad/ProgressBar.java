/*
 * Shows a spinner popup over a given view's window and closes it by polling. showProgressBar marks
 * the spinner as running and schedules checkStop on the main looper. checkStop posts itself again
 * every CHECK_INTERVAL ms until any thread sets isStop, and then dismisses the popup. Each
 * instance builds its PopupWindow once and reuses it on later shows. Callers passing false to
 * getInstance all share one instance.
 */
package com.fennovik.androidpad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fennovik.commons.android.base.CA;

/**
 * 请求期间显示的转圈进度条：showProgressBar 显示，请求结束时调用者把 isStop 设为 true，进度条随即关闭
 */
public class ProgressBar {

	private static final int CHECK_INTERVAL = 100;

	private static final ProgressBar shared = new ProgressBar();

	/** 设为 true 时关闭进度条 */
	public volatile boolean isStop = true;

	public PopupWindow mPWindow;

	private final Handler handler = new Handler(Looper.getMainLooper());

	protected ProgressBar() {
	}

	/**
	 * @param newInstance true 时返回新的进度条，否则返回共用的
	 */
	public static ProgressBar getInstance(boolean newInstance) {
		return newInstance ? new ProgressBar() : shared;
	}

	/** 在 parent 所在窗口的 (x, y) 处显示 */
	public void showProgressBar(Bundle bundle, View parent, int x, int y) {
		// Without a window token the popup cannot be attached, so nothing is shown and isStop
		// keeps its old value.
		if (parent == null || parent.getWindowToken() == null) {
			return;
		}
		isStop = false;
		if (mPWindow == null) {
			mPWindow = new PopupWindow(new android.widget.ProgressBar(CA.getActivity()),
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		mPWindow.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, x, y);
		handler.postDelayed(this::checkStop, CHECK_INTERVAL);
	}

	private void checkStop() {
		if (isStop) {
			if (mPWindow != null && mPWindow.isShowing()) {
				mPWindow.dismiss();
			}
		} else {
			handler.postDelayed(this::checkStop, CHECK_INTERVAL);
		}
	}
}
