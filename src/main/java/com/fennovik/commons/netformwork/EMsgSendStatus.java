/*
 * Five send states: waiting, sending, success, timeout or drop.
 */
package com.fennovik.commons.netformwork;

/**
 * 消息的发送状态
 */
public enum EMsgSendStatus {
	wait, sending, sentSuccess, sentTimeout, sendDrop
}
