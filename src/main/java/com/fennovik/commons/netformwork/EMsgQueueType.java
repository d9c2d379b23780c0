/*
 * Two queue kinds a message can be placed in.
 */
package com.fennovik.commons.netformwork;

/**
 * 消息队列类型：前台（用户请求）先于后台（定时刷新）发送
 */
public enum EMsgQueueType {
	foreground, background
}
