/*
 * Installed through NetMsgMessengerProxy.setNetMsgMessenger; with none installed, delivery runs on
 * the caller's thread.
 */
package com.fennovik.commons.netformwork;

/**
 * 把收到的消息送到界面线程，再由 NetMsgMessengerProxy.notifyListener 交给监听器
 */
public interface INetMsgMessenger {
	void post(ANetMsg msg);
}
