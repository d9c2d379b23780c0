/*
 * Drives one message through a single send and receive cycle over a transport that subclasses
 * supply through open, send, getReceiveServerData and close. setNetMsg must come first: it binds
 * the message, links this connection into the message's ConnectionInfo and looks up the coder for
 * the message's class. sendMsg then encodes and sends the message, and fetches the reply. It
 * unwraps the reply through the KCodeEngine stored for that message and decodes it with the coder.
 * Finally it hands the message to NetMsgReceiverProxy with whatever status it reached.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.netformwork.coder.KCodeEngineMgr;
import com.fennovik.commons.netformwork.receiver.NetMsgReceiverProxy;

import java.io.IOException;

/**
 * 网络连接
 */
public abstract class ANetConnection {

	protected ANetMsg netMsg;
	protected ConnectionInfo connectionInfo;
	protected ServerInfo serverInfo;
	protected boolean isNull;

	// 消息编码解码器
	private ANetMsgCoder coder;

	public final void setNetMsg(ANetMsg netMsg) {
		this.netMsg = netMsg;
		this.connectionInfo = netMsg.getConnectionInfo();
		this.connectionInfo.setNetConnection(this);
		this.serverInfo = this.connectionInfo.getServerInfo();

		this.coder = NetMsgCoderMgr.getInstance().getNetMsgCoder(
				netMsg.getClass());
	}

	/**
	 * Marks both directions dropped before closing, so a later sendMsg on this message returns at
	 * once.
	 */
	public final void drop() {
		netMsg.setSendStatus(EMsgSendStatus.sendDrop);
		netMsg.setReceiveStatus(EMsgReceiveStatus.receiveDrop);
		this.close();
	}

	/**
	 * Closes while leaving the message's send and receive statuses as they were.
	 */
	public final void onlyDrop() {
		this.close();
	}

	public final void sendMsg() {
		if (netMsg.getSendStatus() == EMsgSendStatus.sendDrop) {
			return;
		} else {
			netMsg.setSendStatus(EMsgSendStatus.sending);
		}
		netMsg.setSendTime();
		try {
			/**
			 * 加密编码
			 * */
			coder.encodePad(netMsg);

			/**
			 * 发送
			 */
			send();

		} catch (IOException ex) {
			// A timeout in the exception text is recorded as netErrorTimeout; every other
			// IOException ends as netError.
			String msg = ex.getMessage();
			ex.printStackTrace();
			if (msg != null && msg.indexOf("Connection timed out") > -1) {
				netMsg.setMsgStatus(EMsgStatus.netErrorTimeout);
			} else if (msg != null && msg.indexOf("Connection refused") > -1) {
				netMsg.setMsgStatus(EMsgStatus.netError);
			} else {
				netMsg.setMsgStatus(EMsgStatus.netError);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			netMsg.setMsgStatus(EMsgStatus.otherError);
			netMsg.setServerMsg(EMsgStatus.otherError + ":" + ex.getMessage()
					+ "消息发送失败");
		}
		// 设置状态
		if (netMsg.getSendStatus() == EMsgSendStatus.sentTimeout) {
			netMsg.setMsgStatus(EMsgStatus.sentTimeout);
		} else {
			netMsg.setSendStatus(EMsgSendStatus.sentSuccess);
		}

		/**
		 * 获取返回数据
		 */
		netMsg.setReceiveServerData(getReceiveServerData());

		if (netMsg.getMsgStatus() == EMsgStatus.success) {
			/**
			 * 解码
			 */
			if (netMsg.isDecodeOnReceive()) {
				try {
					// The engine that encodePad stored for this message unwraps the reply. The
					// first byte of its first array becomes the server command version, and its
					// second array is the body handed to the coder.
					byte[][] cmdContent = KCodeEngineMgr.getInstance()
							.get(netMsg).decode(netMsg.getReceiveServerData());
					if (cmdContent == null) {
						netMsg.setMsgStatus(EMsgStatus.serverErrorData);
					} else {
						// 命令版本号
						netMsg.setCmdServerVersion(cmdContent[0][0]);
						netMsg.setReceiveData(cmdContent[1]);
					}
				} catch (ServerException e) {
					netMsg.setMsgStatus(EMsgStatus.serverError);
					netMsg.setServerMsg(e.getMessage());
					netMsg.setServerErrNo(e.getErrorNo());// 赋服务器错误码
				}
			} else {
				// With decoding turned off, the raw server bytes go to the coder unchanged.
				netMsg.setReceiveData(netMsg.getReceiveServerData());// 二进制流
			}

			// Checked again because unwrapping may have set serverErrorData or serverError. Only
			// then is the message-specific coder run, and any exception it throws becomes
			// serverErrorData.
			if (netMsg.getMsgStatus() == EMsgStatus.success) {
				try {
					Logger.getLogger().d("ANetMsgReceiverTag",
							String.format("recvOK:%s", netMsg.getMsgFlag()));

					coder.decode(netMsg);
				} catch (Exception ex) {
					Logger.getLogger().d("ANetMsgReceiverTag", ex.getMessage(),
							ex);
					netMsg.setMsgStatus(EMsgStatus.serverErrorData);
				}
			}
		}

		/**
		 * 调用接收处理者
		 */
		NetMsgReceiverProxy.getInstance().receiverMsg(netMsg);
	}

	protected abstract byte[] getReceiveServerData();

	/**
	 * 打开连接
	 * 
	 * @throws IOException
	 */
	protected abstract void open() throws IOException;

	/**
	 * 发送
	 * 
	 * @throws IOException
	 */
	protected abstract void send() throws IOException;

	/**
	 * 关闭连接
	 */
	protected abstract void close();
}
