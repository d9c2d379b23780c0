/*
 * Callback that receives each message once its send has finished.
 */
package com.fennovik.commons.netformwork.receiver;

import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 消息接收器：在发送线程上收到每条发完的消息
 */
public interface INetMsgReceiver {
	void receiverMsg(ANetMsg msg);
}
