/*
 * Posts a system notification for a pushed message, unless the app is already in front. It sets up
 * the notification channel where the platform needs one, then builds a notification that opens
 * BaseActivity when tapped and goes away after the tap.
 */
package com.fennovik.androidpad.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fennovik.commons.android.base.BaseActivity;

/**
 * 推送提示：应用不在前台时发一条系统通知，点开回到应用；在前台时消息已进消息盒子，不再通知
 */
public class NotificationUtil {

	private static final String CHANNEL = "push";

	/**
	 * Indexed by type, so type must be 1 to 3 to get a title; entry 0 is empty and values above 3
	 * throw ArrayIndexOutOfBoundsException.
	 */
	private static final String[] TITLES = { "", "股票预警", "资讯", "公告" };

	/**
	 * @param type 1 股票预警，2 资讯，3 公告
	 */
	public static void showDefaultNotification(Context context, boolean isTopActivity, String msg, int type) {
		if (isTopActivity) {
			return;
		}
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			// Creating a channel with an ID that already exists does not add a second channel, so
			// calling this every time is harmless.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
		}
		// The request code is the type, so each type keeps its own PendingIntent.
		PendingIntent open = PendingIntent.getActivity(context, type, new Intent(context, BaseActivity.class),
				PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL)
				: new Notification.Builder(context);
		b.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(TITLES[type]).setContentText(msg)
				.setContentIntent(open).setAutoCancel(true);
		// The type is also the notification ID, so a new message of the same type replaces the one
		// shown before.
		nm.notify(type, b.build());
	}
}
