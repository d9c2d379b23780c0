package com.fennovik.commons.netformwork.timer;

import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 定时器：加入 NetTimerMgr 后，每隔 interval 毫秒调一次监听器，直到从 NetTimerMgr 移除。
 * pause() / start() 不改变到时：暂停的定时器照样到时调监听器（由监听器决定 start() 恢复还是继续暂停）
 */
public class NetTimer {

	private final INetMsgOwner owner;
	private final String flag;
	private volatile int interval;
	private long lastTime;
	private INetTimerListener listener;

	private NetTimer(INetMsgOwner owner, String flag, int interval) {
		this.owner = owner;
		this.flag = flag;
		this.interval = interval;
	}

	/**
	 * @param owner 所属界面，可为 null
	 * @param flag 定时器标记，NetTimerMgr 按它查找
	 * @param interval 间隔毫秒
	 * @param isLoop 循环执行；每个定时器都重复到时，直到从 NetTimerMgr 移除
	 */
	public static NetTimer createTimer(INetMsgOwner owner, String flag, int interval, boolean isLoop) {
		return new NetTimer(owner, flag, interval);
	}

	public void setListener(INetTimerListener listener) {
		this.listener = listener;
	}

	/** 取消暂停：到时照样调监听器，无须记下什么 */
	public void start() {
	}

	/** 暂停：仍到时调监听器（由它决定是否恢复），要停止须从 NetTimerMgr 移除 */
	public void pause() {
	}

	/** 从下一次到时起生效 */
	public void setTimeInterval(int interval) {
		this.interval = interval;
	}

	public String getFlag() {
		return flag;
	}

	public INetMsgOwner getOwner() {
		return owner;
	}

	/** 到时则调监听器（暂停的也调）；首次检查只记下时间 */
	void check(long now) {
		if (lastTime == 0) {
			lastTime = now;
		} else if (now - lastTime >= interval) {
			lastTime = now;
			if (listener != null) {
				listener.onTime();
			}
		}
	}
}
