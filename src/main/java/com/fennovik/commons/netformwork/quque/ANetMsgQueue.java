/*
 * Minimal queue contract; subclasses decide the order in which polled messages come back.
 */
package com.fennovik.commons.netformwork.quque;

import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 一个消息队列
 */
public abstract class ANetMsgQueue {

	public abstract void addMsg(ANetMsg msg);

	/** 取出下一条消息，队列空时为 null */
	public abstract ANetMsg pollMsg();
}
