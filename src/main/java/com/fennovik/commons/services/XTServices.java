/*
 * Builds and queues four kinds of request message: the broker branch list, the new-version check,
 * the alert subscription and the alert subscription query. Each static method takes the same steps
 * in the same order. It logs its arguments, makes a socket-post connection descriptor and builds
 * the message from the caller's owner, timer, level, flag and command version. It then copies in
 * the request fields, attaches the listener and queues the message. The class keeps no state
 * beyond its two constants.
 */
package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.xt.XTNewBBCXMsg;
import com.fennovik.commons.mobileprotocol.xt.XTQSLBMsg;
import com.fennovik.commons.mobileprotocol.xt.YJDZCXMsg;
import com.fennovik.commons.mobileprotocol.xt.YJDZMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static builders for system requests (broker branch list, version check) and price alerts
 * (预警). They all go to the authentication server (server type 1). Each one fills a new message's
 * request fields, attaches the listener, puts the message on the foreground queue and returns it.
 */
public class XTServices {

	/**
	 * Every request log line in this class shares this tag, so they can be filtered together.
	 */
	private static final String Tag = "NetReq";

	/**
	 * Server type of the authentication server, which also serves system and alert requests.
	 */
	private static final int SERVER_TYPE = 1;

	/**
	 * 券商营业部列表
	 */
	public static XTQSLBMsg xt_qslb(String sKHDBB, String sBrokerCode,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		// level.toString() runs before anything is built, so a null level throws
		// NullPointerException here and nothing is queued; the same holds in all four methods.
		Logger.getLogger().d(
				Tag,
				String.format(
						"xt_qslb(sKHDBB:%s, sBrokerCode:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sKHDBB, sBrokerCode, level.toString(), msgFlag,
						cmdVersion));

		// No reSend argument here; like XXServices, the connection is made with reSend true.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, true);

		// The caller's owner, timer, level, flag and version pass into the message unchanged; only
		// the request fields below differ between methods.
		final XTQSLBMsg msg = new XTQSLBMsg(owner, timer, conn, level,
				msgFlag, cmdVersion);
		// Request fields are plain assignments made after construction and before queuing, so the
		// queue never holds a half-filled message.
		msg.req_sKHDBB = sKHDBB;
		msg.req_sBrokerCode = sBrokerCode;

		// The listener is attached before queuing too, so the message is complete once the queue
		// holds it.
		msg.setListener(listener);
		// Every method here uses the foreground queue whatever the level argument says; level only
		// travels inside the message.
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * 新版本查询（软件升级）
	 */
	public static XTNewBBCXMsg xt_newBBCX(String sKHDBB, String sCSPP,
			String sZDLX, String sRJID, String sRJLX,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		// A null request string prints as "null" here rather than failing, unlike a null level.
		Logger.getLogger().d(
				Tag,
				String.format(
						"xt_newBBCX(sKHDBB:%s, sCSPP:%s, sZDLX:%s, sRJID:%s, sRJLX:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sKHDBB, sCSPP, sZDLX, sRJID, sRJLX, level.toString(),
						msgFlag, cmdVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, true);

		final XTNewBBCXMsg msg = new XTNewBBCXMsg(owner, timer, conn, level,
				msgFlag, cmdVersion);
		msg.req_sKHDBB = sKHDBB;
		msg.req_sCSPP = sCSPP;
		msg.req_sZDLX = sZDLX;
		msg.req_sRJID = sRJID;
		msg.req_sRJLX = sRJLX;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * 预警订制（订制或取消 wCount 条预警）。The arrays are parallel; sYJDZLX and nYJMXId may be null.
	 */
	public static YJDZMsg xt_yjdz(String sCPID, String sIdentifierType,
			String sIdentifier, short wCount, int[] nOrderId,
			short[] wOrderType, int[] nServiceId, String[] sParam1,
			String[] sParam2, String[] sParam3, String[] sYJDZLX,
			int[] nYJMXId, short[] wChannel, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {
		// The log line records the identifiers and wCount but none of the arrays.
		Logger.getLogger().d(
				Tag,
				String.format(
						"xt_yjdz(sCPID:%s, sIdentifierType:%s, sIdentifier:%s, wCount:%d, level:%s, msgFlag:%s, cmdVersion:%d)",
						sCPID, sIdentifierType, sIdentifier, wCount,
						level.toString(), msgFlag, cmdVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, true);

		final YJDZMsg msg = new YJDZMsg(owner, timer, conn, level, msgFlag,
				cmdVersion);
		msg.req_sCPID = sCPID;
		msg.req_sIdentifierType = sIdentifierType;
		msg.req_sIdentifier = sIdentifier;
		// wCount is stored as given and is not compared with the array lengths here, so callers
		// keep it equal to them; being a short, it cannot exceed 32767.
		msg.req_wCount = wCount;
		// Arrays are stored by reference, so a caller that changes one after this call changes the
		// queued request too.
		msg.req_nOrderId_s = nOrderId;
		msg.req_wOrderType_s = wOrderType;
		msg.req_nServiceId_s = nServiceId;
		msg.req_sParam1_s = sParam1;
		msg.req_sParam2_s = sParam2;
		msg.req_sParam3_s = sParam3;
		msg.req_sYJDZLX_s = sYJDZLX;
		msg.req_nYJMXId_s = nYJMXId;
		msg.req_wChannel_s = wChannel;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * 预警订制查询。0 ids and null parameters mean "any".
	 */
	public static YJDZCXMsg xt_yjdzcx(String sCPID, String sIdentifierType,
			String sIdentifier, int nOrderId, int nServiceId,
			String sParam1, String sParam2, String sParam3, String sParam4,
			String sParam5, ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		// Only sParam1 of the five parameters reaches the log; sParam2 to sParam5 are sent but not
		// logged.
		Logger.getLogger().d(
				Tag,
				String.format(
						"xt_yjdzcx(sCPID:%s, sIdentifierType:%s, sIdentifier:%s, nOrderId:%d, nServiceId:%d, sParam1:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sCPID, sIdentifierType, sIdentifier, nOrderId,
						nServiceId, sParam1, level.toString(), msgFlag,
						cmdVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, true);

		final YJDZCXMsg msg = new YJDZCXMsg(owner, timer, conn, level,
				msgFlag, cmdVersion);
		msg.req_sCPID = sCPID;
		msg.req_sIdentifierType = sIdentifierType;
		msg.req_sIdentifier = sIdentifier;
		// A 0 id is stored as is, with no filtering or defaulting on this side.
		msg.req_nOrderId = nOrderId;
		msg.req_nServiceId = nServiceId;
		msg.req_sParam1 = sParam1;
		msg.req_sParam2 = sParam2;
		msg.req_sParam3 = sParam3;
		msg.req_sParam4 = sParam4;
		msg.req_sParam5 = sParam5;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
}
