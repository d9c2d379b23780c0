/*
 * Singleton that forwards run and stop to the runner that was set. Both throw NullPointerException
 * until setRunner has been called.
 */
package com.fennovik.commons.netformwork.timer;

/**
 * 定时器运行者的持有者
 */
public class NetTimerRunnerProxy {

	private static final NetTimerRunnerProxy instance = new NetTimerRunnerProxy();

	private INetTimerRunner runner;

	public static NetTimerRunnerProxy getInstance() {
		return instance;
	}

	public void setRunner(INetTimerRunner runner) {
		this.runner = runner;
	}

	public void run() {
		runner.run();
	}

	public void stop() {
		runner.stop();
	}
}
