/*
 * Process-wide singleton holding one Handler; BaseNetMsgMessenger posts through it, so it must be
 * set before any message is posted.
 */
package com.fennovik.commons.android.base.handler;

import android.os.Handler;

/**
 * 与主线程绑定的 Handler
 */
public class OriginalThreadHandlerMgr {

	private static final OriginalThreadHandlerMgr instance = new OriginalThreadHandlerMgr();

	private Handler handler;

	public static OriginalThreadHandlerMgr getInstance() {
		return instance;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Handler getHandler() {
		return handler;
	}
}
