/*
 * One daemon thread takes messages from the queue group and sends each one on a new
 * SocketPostConnection, one at a time. Runtime failures are reported to the receiver, and the
 * message's engine entry is dropped whatever the outcome.
 */
package com.fennovik.commons.netfwk.singlesender.sender;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgStatus;
import com.fennovik.commons.netformwork.coder.KCodeEngineMgr;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.NetMsgReceiverProxy;
import com.fennovik.commons.netformwork.sender.INetMsgSenders;

/**
 * 单个发送线程：依次从队列取消息，经 SocketPostConnection 发送
 */
public class DefaultNetMsgSendersImpl implements INetMsgSenders, Runnable {

	private Thread thread;

	@Override
	public synchronized void start() {
		if (thread == null) {
			thread = new Thread(this, "NetMsgSender");
			thread.setDaemon(true);
			thread.start();
		}
	}

	@Override
	public synchronized void stop() {
		if (thread != null) {
			thread.interrupt();
			// Clearing the field lets a later start create a new thread. The old thread exits at
			// its next interrupt check or wait.
			thread = null;
		}
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			ANetMsg msg;
			try {
				// A queue group must be set on NetMsgQueuesProxy first; if none is set, the
				// NullPointerException ends this thread.
				msg = NetMsgQueuesProxy.getInstance().getQueues().takeMsg();
			} catch (InterruptedException e) {
				return;
			}
			send(msg);
		}
	}

	private void send(ANetMsg msg) {
		try {
			SocketPostConnection conn = new SocketPostConnection();
			conn.setNetMsg(msg);
			conn.sendMsg();
		} catch (RuntimeException e) {
			// 连接建立之前的失败（如没有编码器）也要通知接收者
			Logger.getLogger().d("NetMsgSender", String.valueOf(e.getMessage()), e);
			msg.setMsgStatus(EMsgStatus.otherError);
			msg.setServerMsg(e.getMessage());
			NetMsgReceiverProxy.getInstance().receiverMsg(msg);
		} finally {
			// 未解码的应答（失败的消息）不再需要其引擎
			KCodeEngineMgr.getInstance().get(msg);
		}
	}
}
