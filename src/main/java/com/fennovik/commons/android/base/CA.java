/*
 * Static registry of the current Application, the front BaseActivity and the open BaseDialogs.
 * getView searches the dialogs from the most recently added back to the first, then the activity,
 * so an id present in both resolves to the topmost dialog. The Application must be set before Res,
 * the screen-size getters or BaseActivity.onCreate are used.
 */
package com.fennovik.commons.android.base;

import android.app.Application;
import android.os.Process;
import android.view.View;

import com.fennovik.commons.netformwork.timer.NetTimerRunnerProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前的 Application、Activity 和对话框；按 id 查找视图时先找显示中的对话框，再找 Activity
 */
public class CA {

	private static Application application;

	private static BaseActivity activity;

	/**
	 * Guarded by its own monitor, since dialogs are added and removed while other callers may be
	 * searching the list.
	 */
	private static final List<BaseDialog> dialogs = new ArrayList<BaseDialog>();

	public static void setApplication(Application app) {
		application = app;
	}

	public static Application getApplication() {
		return application;
	}

	public static void setActivity(BaseActivity a) {
		activity = a;
	}

	public static BaseActivity getActivity() {
		return activity;
	}

	public static View getView(String idName) {
		return getView(Res.getID(idName));
	}

	public static View getView(int id) {
		synchronized (dialogs) {
			// Reverse order means the last registered dialog wins when several contain the same
			// id.
			for (int i = dialogs.size() - 1; i >= 0; i--) {
				View v = dialogs.get(i).findViewById(id);
				if (v != null) {
					return v;
				}
			}
		}
		return activity == null ? null : activity.findViewById(id);
	}

	/** 只在 Activity 中查找；没有时为 null */
	public static View getActivityView(String idName) {
		int id = Res.getID(idName);
		// An unknown name yields id 0, which returns null here without a search.
		return id == 0 || activity == null ? null : activity.findViewById(id);
	}

	public static int getScreenWidth() {
		return application.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return application.getResources().getDisplayMetrics().heightPixels;
	}

	static void addDialog(BaseDialog dialog) {
		synchronized (dialogs) {
			dialogs.add(dialog);
		}
	}

	static void removeDialog(BaseDialog dialog) {
		synchronized (dialogs) {
			dialogs.remove(dialog);
		}
	}

	public static void closeAllShowingCustomDialog() {
		List<BaseDialog> copy;
		synchronized (dialogs) {
			// Iterates a copy because each dismiss calls removeDialog, which changes the list
			// during the loop.
			copy = new ArrayList<BaseDialog>(dialogs);
		}
		for (BaseDialog d : copy) {
			d.dismiss();
		}
	}

	public static void closeAllShowingSystemDialog() {
		Dialogs.dismissAll();
	}

	/** 退出程序：关闭对话框，停止定时器，结束进程（调用者先结束 Activity） */
	public static void exit() {
		closeAllShowingCustomDialog();
		closeAllShowingSystemDialog();
		NetTimerRunnerProxy.getInstance().stop();
		// Kills the current process after the dialogs are closed and the timer runner is stopped,
		// so nothing after this call runs.
		Process.killProcess(Process.myPid());
	}
}
