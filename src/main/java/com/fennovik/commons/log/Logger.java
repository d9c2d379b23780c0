/*
 * Every level method funnels into log, which drops the message if its level is below the
 * LogLevelProxy threshold. Calls on the shared instance are then printed by the installed logger,
 * if one is set. Subclasses override print to reach a platform log; the default writes "level/tag:
 * msg" and any stack trace to standard output.
 */
package com.fennovik.commons.log;

/**
 * 日志。getLogger() 总是返回同一个对象，它把日志转给 setLogger 安装的日志器，
 * 所以安装之前取得的对象之后也输出到新日志器；未安装时输出到标准输出。
 */
public class Logger {

	public static final int VERBOSE = 2;
	public static final int DEBUG = 3;
	public static final int WARN = 5;
	public static final int ERROR = 6;

	private static final Logger instance = new Logger();

	private static Logger installed;

	public static Logger getLogger() {
		return instance;
	}

	public static void setLogger(Logger logger) {
		installed = logger;
	}

	public final void d(String tag, String msg) {
		log(DEBUG, tag, msg, null);
	}

	public final void d(String tag, String msg, Throwable t) {
		log(DEBUG, tag, msg, t);
	}

	public final void w(String tag, String msg) {
		log(WARN, tag, msg, null);
	}

	public final void e(String tag, String msg) {
		log(ERROR, tag, msg, null);
	}

	private void log(int level, String tag, String msg, Throwable t) {
		if (level < LogLevelProxy.getInstance().getLevel()) {
			return;
		}
		// Only the shared instance redirects, so an installed subclass calling its own level
		// methods prints through itself and never loops back.
		Logger target = (this == instance && installed != null) ? installed : this;
		target.print(level, tag, msg, t);
	}

	/**
	 * 输出一条日志，子类改写到各平台的日志
	 */
	protected void print(int level, String tag, String msg, Throwable t) {
		System.out.println(level + "/" + tag + ": " + msg);
		if (t != null) {
			t.printStackTrace(System.out);
		}
	}
}
