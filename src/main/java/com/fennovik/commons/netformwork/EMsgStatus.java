/*
 * Only success makes notifyListener call onSuccess; every other value goes to onError.
 */
package com.fennovik.commons.netformwork;

/**
 * 消息的处理结果
 */
public enum EMsgStatus {
	wait, success, netError, netErrorTimeout, sentTimeout, serverError, serverErrorData, otherError
}
