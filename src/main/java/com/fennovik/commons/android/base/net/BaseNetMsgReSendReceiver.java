/*
 * Receives finished network messages and gives one more try to each message that failed for a
 * network reason and whose connection allows resending, by putting it back on a send queue.
 * Everything else, including the outcome of that retry, goes to the messenger for the listeners.
 */
package com.fennovik.commons.android.base.net;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.EMsgSendStatus;
import com.fennovik.commons.netformwork.EMsgStatus;
import com.fennovik.commons.netformwork.NetMsgMessengerProxy;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.INetMsgReceiver;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 消息接收器：可重发（ConnectionInfo 的 reSend）的消息因网络失败时再发送一次，其余交给消息传递器
 */
public class BaseNetMsgReSendReceiver implements INetMsgReceiver {

	/** 正在重发的消息（按对象本身，不按 equals） */
	private final Map<ANetMsg, Boolean> resending = Collections.synchronizedMap(new IdentityHashMap<ANetMsg, Boolean>());

	@Override
	public void receiverMsg(ANetMsg msg) {
		EMsgStatus status = msg.getMsgStatus();
		boolean netFailed = status == EMsgStatus.netError || status == EMsgStatus.netErrorTimeout
				|| status == EMsgStatus.sentTimeout;
		// remove both tests and clears the retry mark: a message returning from its retry still
		// has the mark, so it is delivered even if it failed again, and the same object can be
		// retried on a later send.
		if (resending.remove(msg) == null && netFailed && msg.getConnectionInfo().isReSend()) {
			resending.put(msg, Boolean.TRUE);
			// Both statuses are reset to wait so the queue takes the message as a fresh send.
			msg.setMsgStatus(EMsgStatus.wait);
			msg.setSendStatus(EMsgSendStatus.wait);
			NetMsgQueuesProxy.getInstance().getQueues().addMsg(
					msg.getTimer() == null ? EMsgQueueType.foreground : EMsgQueueType.background, msg);
			return;
		}
		NetMsgMessengerProxy.getInstance().sendMsgToListener(msg);
	}
}
