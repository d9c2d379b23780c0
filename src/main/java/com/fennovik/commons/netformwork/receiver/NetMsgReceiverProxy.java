/*
 * Singleton that routes finished messages to the receiver that was set. When no receiver is set,
 * messages go straight to the listener messenger.
 */
package com.fennovik.commons.netformwork.receiver;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.NetMsgMessengerProxy;

/**
 * 消息接收：交给设置的接收器；没有接收器时直接送达监听器
 */
public class NetMsgReceiverProxy {

	private static final NetMsgReceiverProxy instance = new NetMsgReceiverProxy();

	private INetMsgReceiver receiver;

	public static NetMsgReceiverProxy getInstance() {
		return instance;
	}

	public void setReceiver(INetMsgReceiver receiver) {
		this.receiver = receiver;
	}

	public void receiverMsg(ANetMsg msg) {
		// Read once into a local, so the null check and the call use the same receiver.
		INetMsgReceiver r = receiver;
		if (r != null) {
			r.receiverMsg(msg);
		} else {
			NetMsgMessengerProxy.getInstance().sendMsgToListener(msg);
		}
	}
}
