/*
 * Singleton registry of timers keyed by flag and kept in insertion order. checkTimers copies the
 * list under the lock and then calls each check outside it, so listeners can add or remove timers
 * during a pass.
 */
package com.fennovik.commons.netformwork.timer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 定时器登记表，按标记存放：同一标记再加入时替换原来的
 */
public class NetTimerMgr {

	private static final NetTimerMgr instance = new NetTimerMgr();

	private final Map<String, NetTimer> timers = new LinkedHashMap<String, NetTimer>();

	public static NetTimerMgr getInstance() {
		return instance;
	}

	public synchronized void addTimer(NetTimer timer) {
		timers.put(timer.getFlag(), timer);
	}

	public synchronized void removeTimer(NetTimer timer) {
		// Removes the timer only if this exact object is still registered, so removing a timer
		// that was replaced leaves its successor in place.
		if (timers.get(timer.getFlag()) == timer) {
			timers.remove(timer.getFlag());
		}
	}

	public synchronized NetTimer getTimer(String flag) {
		return timers.get(flag);
	}

	public synchronized List<NetTimer> getTimers() {
		return new ArrayList<NetTimer>(timers.values());
	}

	/** 由定时器运行者周期调用：检查每个定时器是否到时 */
	public void checkTimers(long now) {
		for (NetTimer timer : getTimers()) {
			timer.check(now);
		}
	}
}
