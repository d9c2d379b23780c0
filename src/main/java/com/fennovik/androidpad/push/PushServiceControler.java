/*
 * Starts, restarts and stops NotificationService, and decides from the saved push switch, the
 * alarm mode and the current hour whether a push may alert.
 */
package com.fennovik.androidpad.push;

import android.content.Context;
import android.content.Intent;

import com.fennovik.androidpad.utils.ServiceUtil;
import com.fennovik.commons.android.base.Res;

import java.util.Calendar;

/**
 * @description 开启关闭后台服务
 * */
public class PushServiceControler {

	/** 开启推送 */
	public static void start(Context context) {
		Intent intent = new Intent(context, NotificationService.class);
		
		// The service is matched by this fully qualified name, which must follow the class if it
		// moves. A running service is stopped and started again.
		if (ServiceUtil.getInstance().isServiceRunning(context,"com.fennovik.androidpad.push.NotificationService")) {
			// 已在运行则重启推送服务
			context.stopService(intent);
			context.startService(intent);
		} else {
			context.startService(intent);
		}
	}

	/** 关闭推送 */
	public static void stop(Context context) {
		Intent intent = new Intent(context, NotificationService.class);
		if (ServiceUtil.getInstance().isServiceRunning(context,"com.fennovik.androidpad.push.NotificationService")) {
			context.stopService(intent);
		}
	}
	
	/** 是否到达报警提醒时间（推送关闭时返回false） */
	public static boolean isAlarmTime() {
		// If reading the switch throws, the error is printed and the check goes on as if push were
		// open.
		try {
			boolean isPushOpen = PushStateMgr.getInstance().getIsPushOpen();
			if (!isPushOpen) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean result = true;
		
		// End hours are inclusive: in mode 2, hour 15 (up to 15:59) passes and hour 16 fails. Mode
		// 0 allows hours 9–19, or 9–23 when gpyj_time is "1", and unknown modes always pass.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int mode = PushStateMgr.getInstance().getAlarmTimeMode();
		switch (mode) {
		case 0: // 全天
			if (Res.getString("gpyj_time").equals("1")) {
				if (hour >= 9 && hour <= 23) {
					result = true;
				}else{
					result = false;
				}
				
			} else {
				if (hour >= 9 && hour <= 19) {
					result = true;
				}else{
					result = false;
				}
			}
			
			break;
		case 1: // 上午
			if (hour >= 9 && hour <= 12) {
				result = true;
			}else{
				result = false;
			}
			
			break;
		case 2: // 下午
			if (hour >= 13 && hour <= 15) {
				result = true;
			}else{
				result = false;
			}
			
			break;
		default:
			result = true;
		}
		return result;
	}
}
