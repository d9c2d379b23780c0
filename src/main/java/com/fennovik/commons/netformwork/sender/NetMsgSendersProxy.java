/*
 * Singleton that swaps sender implementations, stopping the old one before starting the new one.
 */
package com.fennovik.commons.netformwork.sender;

/**
 * 发送者的持有者：设置时停止原来的发送者并启动新的
 */
public class NetMsgSendersProxy {

	private static final NetMsgSendersProxy instance = new NetMsgSendersProxy();

	private INetMsgSenders senders;

	public static NetMsgSendersProxy getInstance() {
		return instance;
	}

	public synchronized void setSenders(INetMsgSenders senders) {
		if (this.senders != null) {
			this.senders.stop();
		}
		this.senders = senders;
		// A null argument throws here, after the old sender has already been stopped and the field
		// set to null.
		senders.start();
	}
}
