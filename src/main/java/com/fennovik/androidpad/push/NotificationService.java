package com.fennovik.androidpad.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送后台服务。PushServiceControler starts and stops it by this class name, and
 * PushBroadcastReceiver starts it after boot. Pushed messages reach the app as the broadcasts
 * "&lt;package&gt;.action.gpyj", ".zx" and ".gg" with the text under "PUSH_CONTENT", which
 * PushBroadcastReceiver stores and shows. The app code does not say where this service would get
 * those messages from, so it keeps no connection of its own: it is a started, sticky service that
 * only exists for its callers to start, stop and detect.
 */
public class NotificationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Sticky, so the system recreates it after killing it, as a push service is expected to stay.
		return START_STICKY;
	}
}
