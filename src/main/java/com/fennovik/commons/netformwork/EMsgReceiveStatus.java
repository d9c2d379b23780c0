/*
 * Checked by NetMsgMessengerProxy.notifyListener; wait is the only other state.
 */
package com.fennovik.commons.netformwork;

/**
 * 消息的接收状态：receiveDrop 的消息不再交给监听器
 */
public enum EMsgReceiveStatus {
	wait, receiveDrop
}
