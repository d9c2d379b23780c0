/*
 * Drives NetTimerMgr from the main thread: run starts a self-rescheduling tick every TICK
 * milliseconds that passes the current time to checkTimers, and stop ends it.
 */
package com.fennovik.commons.android.base.timer;

import android.os.Handler;
import android.os.Looper;

import com.fennovik.commons.netformwork.timer.INetTimerRunner;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;

/**
 * 在主线程上每隔 TICK 毫秒检查一次定时器（定时器的回调会操作界面）
 */
public class NetTimerRunner implements INetTimerRunner {

	public static final int TICK = 500;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private boolean running;

	@Override
	public void run() {
		// The running flag keeps a second run from starting a parallel chain of ticks.
		if (!running) {
			running = true;
			handler.postDelayed(this::tick, TICK);
		}
	}

	private void tick() {
		if (running) {
			NetTimerMgr.getInstance().checkTimers(System.currentTimeMillis());
			handler.postDelayed(this::tick, TICK);
		}
	}

	@Override
	public void stop() {
		running = false;
		// Removing all callbacks drops the pending tick, and the cleared flag makes a tick already
		// under way return without rescheduling.
		handler.removeCallbacksAndMessages(null);
	}
}
