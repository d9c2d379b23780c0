/*
 * Singleton that hands a finished message either to the installed messenger or straight to the
 * message's listener. notifyListener is static so a messenger can call it later from its own
 * thread.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;

/**
 * 消息送达：有消息传递器时经它送到其线程，否则在当前线程直接交给监听器
 */
public class NetMsgMessengerProxy {

	private static final NetMsgMessengerProxy instance = new NetMsgMessengerProxy();

	private INetMsgMessenger messenger;

	public static NetMsgMessengerProxy getInstance() {
		return instance;
	}

	public void setNetMsgMessenger(INetMsgMessenger messenger) {
		this.messenger = messenger;
	}

	public void sendMsgToListener(ANetMsg msg) {
		// Read once into a local so that a concurrent setNetMsgMessenger cannot swap the messenger
		// between the null check and the post.
		INetMsgMessenger m = messenger;
		if (m != null) {
			m.post(msg);
		} else {
			notifyListener(msg);
		}
	}

	/**
	 * 成功时调 onSuccess，否则调 onError(msg, true)；被丢弃的消息不再通知
	 */
	public static void notifyListener(ANetMsg msg) {
		ANetReceiveListener listener = msg.getListener();
		if (listener == null || msg.getReceiveStatus() == EMsgReceiveStatus.receiveDrop) {
			return;
		}
		if (msg.getMsgStatus() == EMsgStatus.success) {
			listener.onSuccess(msg);
		} else {
			listener.onError(msg, true);
		}
	}
}
