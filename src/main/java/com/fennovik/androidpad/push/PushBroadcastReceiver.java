/*
 * Receives system boot and push broadcasts. A boot broadcast starts NotificationService. The three
 * push actions are built from the app's package name and are handled only when
 * PushServiceControler.isAlarmTime allows. Each push message is stored through KDSDao, its numeric
 * type is saved to shared preferences, and a notification is shown. When the app is in the
 * foreground, a task posted on the static handler refreshes the message box and unread counters of
 * the visible frames.
 */
package com.fennovik.androidpad.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.handle.baseframe.BaseFrameTopRightViewHandle;
import com.fennovik.androidpad.handle.baseframe.MessageBoxViewHandle;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.ServiceUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 监听开机启动广播，收到后开启后台服务；<br>
 * 监听推送信息广播，收到后提示。
 */
public class PushBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Boot is checked before the alarm-time gate, so the service starts after a reboot even when
	 * push is closed.
	 */
	public static final String AUTO_START = "android.intent.action.BOOT_COMPLETED";
	/**
	 * Bound to the looper of the thread that first loads this class; addPushMsg posts its UI
	 * refresh here.
	 */
	private static Handler handler = new Handler();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		boolean isTopActivity = isTopActivity(context);
		String packageName = context.getPackageName();
		System.out.println("进来");
		if (intent.getAction().equals(AUTO_START)) {
			Intent myIntent = new Intent(context, NotificationService.class);
			context.startService(myIntent);

		} else if (PushServiceControler.isAlarmTime()) {// 是否到达报警时间
			
			// Actions are the package name plus a suffix. Each branch passes one type as a string
			// to addPushMsg and as an int to preferences and the notification: 1 here, 2 for news
			// and 3 for announcements.
			if (intent.getAction().equals(packageName + ".action.gpyj")) { // 盘中通知。
				String msg = bundle.getString("PUSH_CONTENT");
				addPushMsg(isTopActivity, "1", msg);
				setPushType(context, 1);
				NotificationUtil.showDefaultNotification(context, isTopActivity, msg, 1);
				
				// 股票预警提醒
				YJManageUtil.getInstance().setIsRefreshAlerts(true);
				
			} else if (intent.getAction().equals(packageName + ".action.zx")) { // 咨讯
				String msg = bundle.getString("PUSH_CONTENT");
				addPushMsg(isTopActivity, "2", msg);
				setPushType(context, 2);
				NotificationUtil.showDefaultNotification(context, isTopActivity, msg, 2);
			} else if (intent.getAction().equals(packageName + ".action.gg")) { // 公告
				String msg = bundle.getString("PUSH_CONTENT");
				addPushMsg(isTopActivity, "3", msg);
				setPushType(context, 3);
				NotificationUtil.showDefaultNotification(context, isTopActivity, msg, 3);
			}
		}
		
	}
	

	/**
	 * Keeps only the latest push type, 1, 2 or 3, as an int under mf_system_data.
	 */
	public void setPushType(Context context, int type) {
		setPreference(context, "mf_system_data", "PRES_SYS_NOTIFICATION_MSG_TYPE", type);
	}

	public void addPushMsg(boolean isTopActivity, final String type, String data) {

		// Only news pushes (type "2") use the message text as the title; others are stored with an
		// empty title.
		String title = "";
		if ("2".equals(type)) { // 资讯：alert 就是 title
			title = data;
		}

		KDSDao.getInstance().addPushMsg(data, title, type, CommonUtil.getTime(), 0);

		if (isTopActivity) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					// 刷新消息盒子及未读数
					ViewInfo rootViewInfo = CA.getActivity().getViewProxy().getRootNodeViewInfo();

					ViewInfo msgBoxViewInfo = AViewInfoMgr.getViewInfoByFrameName(rootViewInfo, "message_box_content_all");
					if (msgBoxViewInfo != null) {
						MessageBoxViewHandle msgBoxHandle = (MessageBoxViewHandle) msgBoxViewInfo.getHandle();
						if (msgBoxHandle != null) {
							msgBoxHandle.updateMsg();
						}
					}

					ViewInfo baseFrameMenuViewInfo = AViewInfoMgr.getViewInfoByFrameName(rootViewInfo, "base_frame_top_right");
					if (baseFrameMenuViewInfo != null) {
						BaseFrameTopRightViewHandle baseFrameriHandle = (BaseFrameTopRightViewHandle) baseFrameMenuViewInfo.getHandle();
						if (baseFrameriHandle != null) {
							baseFrameriHandle.updateMsgBoxUnReadNum();
						}
					}

					ViewInfo topRightViewInfo = AViewInfoMgr.getViewInfoByFrameName(rootViewInfo, "base_frame_menu");
					if (topRightViewInfo != null) {
						BaseFrameMenuHandle topRightHandle = (BaseFrameMenuHandle) topRightViewInfo.getHandle();
						if (topRightHandle != null) {
							topRightHandle.updateMsgBoxUnReadNum();
						}
					}
				}
			});
		}
	}

	/** 判断是否正在显示界面 */
	protected static boolean isTopActivity(Context activity) {
		String packageName = activity.getPackageName();
		return ServiceUtil.getInstance().isTopActivity(activity, packageName);
	}

	/**
	 * 写入SharedPreferences，支持Boolean、Integer、String、Long类型的值。
	 * 
	 * @param activity
	 * @param preName  SharedPreferences文件名
	 * @param key
	 * @param value
	 * */
	public static void setPreference(Context activity, String preName, String key, Object value) {
		// Only Boolean, Integer, String and Long values are written; other values, including null,
		// write nothing, though commit still runs. commit saves synchronously before returning.
		SharedPreferences sp = activity.getSharedPreferences(preName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		}
		editor.commit();
	}
}
