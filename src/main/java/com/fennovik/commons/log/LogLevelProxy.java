/*
 * Holds the process-wide minimum log level in one shared instance; Logger drops any message whose
 * level is below it.
 */
package com.fennovik.commons.log;

/**
 * 日志级别：取 Android 的级别值（2 VERBOSE … 6 ERROR），低于该级别的日志不输出
 */
public class LogLevelProxy {

	private static final LogLevelProxy instance = new LogLevelProxy();

	private int level = Logger.VERBOSE;

	public static LogLevelProxy getInstance() {
		return instance;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}
}
