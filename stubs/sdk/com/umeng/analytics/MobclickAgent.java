/*
 * Stand-in for the analytics SDK's MobclickAgent (no registry here serves it): the members the app
 * calls. Analytics are reported nowhere; the agent only keeps which page is in the foreground.
 */
package com.umeng.analytics;

import android.content.Context;

/** Session tracking entry points called from the activity's resume and pause. */
public class MobclickAgent {

	private static Context resumed;

	public static void onResume(Context context) {
		resumed = context;
	}

	public static void onPause(Context context) {
		if (resumed == context) {
			resumed = null;
		}
	}
}
