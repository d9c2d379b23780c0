/*
 * Lifecycle contract for whatever takes messages from the queue and sends them.
 */
package com.fennovik.commons.netformwork.sender;

/**
 * 发送者：从队列取消息并发送
 */
public interface INetMsgSenders {

	void start();

	void stop();
}
