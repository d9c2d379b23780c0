/*
 * Answers two questions through ActivityManager. One is whether a service with a given class name
 * is running. The other is whether a package's activity is on top, checked through the top task
 * or, when no task comes back, through foreground processes. A null manager or null name gives
 * false.
 */
package com.fennovik.androidpad.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 服务与前台界面的查询。
 */
public class ServiceUtil {
	/**
	 * Created eagerly; the instance holds no state.
	 */
	private static ServiceUtil instance = new ServiceUtil();

	private ServiceUtil() {
	}

	public static ServiceUtil getInstance() {
		return instance;
	}

	/**
	 * 服务是否正在运行。
	 *
	 * @param className 服务的完整类名
	 */
	public boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null || className == null) {
			return false;
		}
		// On recent Android versions this list holds only the caller's own services, so this check
		// is reliable only for this app's services.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : services) {
			// Only an exact match on the full class name counts.
			if (info.service != null && className.equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 包 packageName 的界面是否在最前面显示。
	 */
	public boolean isTopActivity(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null || packageName == null) {
			return false;
		}
		// On recent Android versions this also returns only the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty()) {
			ComponentName top = tasks.get(0).topActivity;
			// When a task exists, its top activity alone decides the result; the process check
			// below is not tried.
			return top != null && packageName.equals(top.getPackageName());
		}
		// 取不到任务时看本进程是否为前台进程
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo p : processes) {
			// A process counts only when it is at foreground importance and lists the package
			// among the packages running in it.
			if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& p.pkgList != null) {
				for (String pkg : p.pkgList) {
					if (packageName.equals(pkg)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
