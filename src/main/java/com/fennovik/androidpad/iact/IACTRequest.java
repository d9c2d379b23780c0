/*
 * Builds online customer-service protocol messages and puts them in the shared network queues.
 * Each public method logs its arguments and creates the matching message with a new connection
 * descriptor. It then fills the request fields and passes the message to send, which attaches the
 * listener, queues the message and returns it at once. Every request except login reads the client
 * ID and session ID from IACTAccounts at the moment it is built. Those static fields must
 * therefore hold the login reply before other requests are made, and a message built earlier keeps
 * the values it read.
 */
package com.fennovik.androidpad.iact;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.iact.IACTAgentDataMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginOutMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTSendMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTShortcutDataMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 在线客服(IACT)请求：建消息、填请求字段、挂监听器、放入队列并返回消息。
 * 发往在线客服服务器（服务器类型 18）；登录以外的请求都带上 IACTAccounts 中登录应答的客户ID和会话ID。
 * 没有定时器的请求放前台队列，有定时器的和心跳放后台队列。
 */
public class IACTRequest {

	/**
	 * Log tag shared by every request method.
	 */
	private static final String Tag = "NetReq";

	/** 在线客服服务器类型 */
	private static final int SERVER_TYPE = 18;

	/** IACTSendMsg 的心跳类型 */
	private static final short TYPE_HEARTBEAT = 0;

	/**
	 * Created lazily by getInstance; the class keeps no other state, so one instance serves every
	 * caller.
	 */
	private static IACTRequest instance = null;

	private IACTRequest() {
	}

	/**
	 * Synchronized so that two threads calling at the same time cannot each create an instance.
	 */
	public static synchronized IACTRequest getInstance() {
		if (instance == null) {
			instance = new IACTRequest();
		}
		return instance;
	}

	/** 登录 */
	public IACTLoginMsg reqIACTLogin(String sKHDBB, String sPassword, ANetReceiveListener listener, INetMsgOwner owner,
			NetTimer timer, int cmdVersion) {
		// Only the account and version are logged; the password is never written to the log.
		Logger.getLogger().d(Tag, String.format("reqIACTLogin(sKHDBB:%s, cmdVersion:%d)", sKHDBB, cmdVersion));
		// Login is the one request that sends no client ID or session ID, because those come from
		// its reply.
		IACTLoginMsg msg = new IACTLoginMsg(owner, timer, conn(), EMsgLevel.normal, "iact_login", cmdVersion);
		msg.req_sKHDBB = sKHDBB;
		msg.req_sPassword = sPassword;
		return send(msg, listener, queue(timer));
	}

	/** 退出 */
	public IACTLoginOutMsg reqIACTLoginOut(ANetReceiveListener listener, INetMsgOwner owner, NetTimer timer, int cmdVersion) {
		Logger.getLogger().d(Tag, String.format("reqIACTLoginOut(cmdVersion:%d)", cmdVersion));
		IACTLoginOutMsg msg = new IACTLoginOutMsg(owner, timer, conn(), EMsgLevel.normal, "iact_loginout", cmdVersion);
		msg.req_sIactKHID = IACTAccounts.sIactKHID;
		msg.req_sIactSessionId = IACTAccounts.sIactSessionId;
		return send(msg, listener, queue(timer));
	}

	/**
	 * 坐席信息
	 *
	 * @param wType       请求类型
	 * @param sServiceIDs 要查的服务ID，null 表示全部
	 */
	public IACTAgentDataMsg reqIACTAgentData(ANetReceiveListener listener, INetMsgOwner owner, NetTimer timer, int cmdVersion,
			short wType, String[] sServiceIDs) {
		Logger.getLogger().d(Tag, String.format("reqIACTAgentData(wType:%d, services:%d, cmdVersion:%d)", wType,
				sServiceIDs == null ? 0 : sServiceIDs.length, cmdVersion));
		IACTAgentDataMsg msg = new IACTAgentDataMsg(owner, timer, conn(), EMsgLevel.normal, "iact_agentdata", cmdVersion);
		msg.req_sIactKHID = IACTAccounts.sIactKHID;
		msg.req_sIactSessionId = IACTAccounts.sIactSessionId;
		msg.req_wType = wType;
		// The array is passed as it stands, so null reaches the message unchanged.
		msg.req_sServiceID_s = sServiceIDs;
		return send(msg, listener, queue(timer));
	}

	/**
	 * 收发消息
	 *
	 * @param wDataType  0 心跳，1 发送消息，2 取离线消息
	 * @param rTextColor 文字颜色标志
	 */
	public IACTSendMsg reqIACTSend(ANetReceiveListener listener, INetMsgOwner owner, NetTimer timer, int cmdVersion,
			short wDataType, String sServiceID, String sAgentID, int rTextColor, String wsText) {
		Logger.getLogger().d(Tag, String.format("reqIACTSend(wDataType:%d, sServiceID:%s, sAgentID:%s, cmdVersion:%d)",
				wDataType, sServiceID, sAgentID, cmdVersion));
		IACTSendMsg msg = new IACTSendMsg(owner, timer, conn(), EMsgLevel.normal, "iact_send", cmdVersion);
		msg.req_sIactKHID = IACTAccounts.sIactKHID;
		msg.req_sIactSessionId = IACTAccounts.sIactSessionId;
		msg.req_wDataType = wDataType;
		msg.req_sServiceID = sServiceID;
		msg.req_sAgentID = sAgentID;
		msg.req_rTextColor = rTextColor;
		msg.req_wsText = wsText;
		// 心跳是定时发出的，与用户的请求分开排队
		EMsgQueueType type = wDataType == TYPE_HEARTBEAT ? EMsgQueueType.background : queue(timer);
		return send(msg, listener, type);
	}

	/**
	 * 快捷用语
	 *
	 * @param wType      1 问候语，2 常用语
	 * @param sServiceID 服务ID，null 表示不限服务
	 */
	public IACTShortcutDataMsg reqIACTShortcutData(ANetReceiveListener listener, INetMsgOwner owner, NetTimer timer,
			int cmdVersion, short wType, String sServiceID) {
		Logger.getLogger().d(Tag, String.format("reqIACTShortcutData(wType:%d, sServiceID:%s, cmdVersion:%d)", wType,
				sServiceID, cmdVersion));
		IACTShortcutDataMsg msg = new IACTShortcutDataMsg(owner, timer, conn(), EMsgLevel.normal, "iact_shortcutdata",
				cmdVersion);
		msg.req_sIactKHID = IACTAccounts.sIactKHID;
		msg.req_sIactSessionId = IACTAccounts.sIactSessionId;
		msg.req_wType = wType;
		// Null becomes an empty string here, unlike the service IDs of reqIACTAgentData, which
		// stay null.
		msg.req_sServiceID = sServiceID == null ? "" : sServiceID;
		return send(msg, listener, queue(timer));
	}

	/** 聊天消息不重发，以免重复 */
	private static ConnectionInfo conn() {
		// A new descriptor is built for every request, all aimed at server type 18.
		return ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE, false);
	}

	private static EMsgQueueType queue(NetTimer timer) {
		// Whether a timer was given is the only thing that decides the queue.
		return timer == null ? EMsgQueueType.foreground : EMsgQueueType.background;
	}

	private static <T extends ANetMsg> T send(T msg, ANetReceiveListener listener, EMsgQueueType type) {
		// The listener is set before the message is queued, so a reply cannot arrive at a message
		// that has no listener yet.
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(type, msg);
		return msg;
	}
}
