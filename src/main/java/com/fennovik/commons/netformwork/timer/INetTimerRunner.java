/*
 * Lifecycle contract for whatever drives the periodic timer checks.
 */
package com.fennovik.commons.netformwork.timer;

/**
 * 定时器运行者：运行时周期调用 NetTimerMgr.checkTimers
 */
public interface INetTimerRunner {

	void run();

	void stop();
}
