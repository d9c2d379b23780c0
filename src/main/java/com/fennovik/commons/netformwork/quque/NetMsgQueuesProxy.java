/*
 * Singleton holding the active queue group. The field is volatile, so the sender thread sees a
 * group set on another thread.
 */
package com.fennovik.commons.netformwork.quque;

/**
 * 消息队列组的持有者
 */
public class NetMsgQueuesProxy {

	private static final NetMsgQueuesProxy instance = new NetMsgQueuesProxy();

	private volatile INetMsgQueues queues;

	public static NetMsgQueuesProxy getInstance() {
		return instance;
	}

	public void setQueues(INetMsgQueues queues) {
		this.queues = queues;
	}

	public INetMsgQueues getQueues() {
		return queues;
	}
}
