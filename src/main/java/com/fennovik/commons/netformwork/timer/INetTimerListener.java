/*
 * Callback that NetTimer calls each time its interval has passed.
 */
package com.fennovik.commons.netformwork.timer;

/**
 * 定时器到时的回调
 */
public interface INetTimerListener {
	void onTime();
}
