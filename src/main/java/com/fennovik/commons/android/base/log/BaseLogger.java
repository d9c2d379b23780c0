/*
 * Logger implementation that writes each message to the Android log at the given level and tag.
 */
package com.fennovik.commons.android.base.log;

import android.util.Log;

import com.fennovik.commons.log.Logger;

/**
 * 输出到 Android 日志
 */
public class BaseLogger extends Logger {

	@Override
	protected void print(int level, String tag, String msg, Throwable t) {
		// With a throwable, its stack trace follows the message on a new line; without one, a null
		// message prints as "null".
		Log.println(level, tag, t == null ? String.valueOf(msg) : msg + "\n" + Log.getStackTraceString(t));
	}
}
