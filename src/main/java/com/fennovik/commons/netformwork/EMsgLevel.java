/*
 * Three priority levels, declared from highest to lowest.
 */
package com.fennovik.commons.netformwork;

/**
 * 消息级别：高、中、低。同一队列中级别高的先发送
 */
public enum EMsgLevel {
	high, normal, low
}
