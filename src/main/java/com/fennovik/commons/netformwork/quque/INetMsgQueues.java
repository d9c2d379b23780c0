/*
 * Queue-group contract: addMsg files a message by queue type, and takeMsg blocks until a message
 * is available.
 */
package com.fennovik.commons.netformwork.quque;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgQueueType;

/**
 * 待发送消息的队列组
 */
public interface INetMsgQueues {

	void addMsg(EMsgQueueType type, ANetMsg msg);

	/** 取出下一条要发送的消息，没有时等待 */
	ANetMsg takeMsg() throws InterruptedException;
}
