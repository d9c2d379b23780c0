/*
 * Builds network request messages for information services and hands them to the shared message
 * queue. Each static method creates a ConnectionInfo with newConnectionInfoSockePost(2, true) and
 * constructs its message type with the owner, timer, connection, level, description and version.
 * It then copies the request arguments onto the message's fields, attaches the listener and adds
 * the message to the queue from NetMsgQueuesProxy.getInstance(). The class keeps no state of its
 * own. The caller gets back the same instance that was queued. Methods that take an EMsgQueueType
 * enqueue to that queue, and the others always use EMsgQueueType.foreground.
 */
package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.xx.XXDILEIDetailMsg;
import com.fennovik.commons.mobileprotocol.xx.XXDILEIMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQCD2Msg;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQXXMsg;
import com.fennovik.commons.mobileprotocol.xx.XXPMDMsg;
import com.fennovik.commons.mobileprotocol.xx.XXTZGWMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class XXServices {

	/**
	 * Log tag for every debug line written here, so all request logging from this class can be
	 * filtered by one value.
	 */
	private static final String Tag = "NetReq";

	/**
	 * 信息(公告)地雷、新股、提示函等交易所公告
	 */
	public static XXHQLBMsg xx_hqlb(String sResourceKey, int dwOffset,
			int dwCount, String sCPID, long Khh,
			ANetReceiveListener onReceiveListener, EMsgQueueType queueType,
			EMsgLevel msgLevel, String msgDesc, int msgVersion,
			INetMsgOwner msgOwner, NetTimer timer) {
		// queueType.toString() and msgLevel.toString() run while the log text is built, so a null
		// queue type or level throws NullPointerException here, before any message is created or
		// queued.
		Logger.getLogger().d(
				Tag,
				String.format(
						"xx_hqlb(sResourceKey:%s, dwOffset:%d, dwCount:%d, sCPID:%s, Khh:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sResourceKey, dwOffset, dwCount, sCPID, Khh,
						queueType.toString(), msgLevel.toString(), msgDesc,
						msgVersion));

		// Each call builds a fresh ConnectionInfo with the same arguments, so no connection object
		// is shared between two requests.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		// The constructor takes the owner, timer, connection, level, description and version; the
		// request fields are filled in afterwards by direct assignment, and they must be set
		// before the message is queued.
		final XXHQLBMsg msg = new XXHQLBMsg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		msg.req_sResourceKey = sResourceKey;
		msg.req_dwOffset = dwOffset;
		msg.req_dwCount = dwCount;
		msg.req_sCPID = sCPID;
		// -1 means no customer number is given. req_Khh is written only when a number is given and
		// the version is 1. For example, Khh=123456 with msgVersion=1 sets it, but the same Khh
		// with msgVersion=2, or Khh=-1 with version 1, leaves req_Khh at whatever value XXHQLBMsg
		// starts with.
		if (Khh != -1 && msgVersion == 1) {
			msg.req_Khh = Khh;// 版本1请求包中加客户号。
		}

		// The listener is attached before addMsg, so the message is complete when it enters the
		// queue.
		msg.setListener(onReceiveListener);
		// The caller chooses the queue, and the returned reference is the very object now held by
		// the queue.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 信息(公告)地雷、新股、提示函等交易所公告
	 */
	public static XXHQLBMsg ggt_xx_hqlb(String sResourceKey, int dwOffset,
			int dwCount, String sCPID, long Khh,
			ANetReceiveListener onReceiveListener, EMsgQueueType queueType,
			EMsgLevel msgLevel, String msgDesc, int msgVersion,
			INetMsgOwner msgOwner, NetTimer timer) {
		// The steps and the log label are the same as in xx_hqlb, so log lines from the two
		// methods look alike.
		Logger.getLogger().d(
				Tag,
				String.format(
						"xx_hqlb(sResourceKey:%s, dwOffset:%d, dwCount:%d, sCPID:%s, Khh:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sResourceKey, dwOffset, dwCount, sCPID, Khh,
						queueType.toString(), msgLevel.toString(), msgDesc,
						msgVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		final XXHQLBMsg msg = new XXHQLBMsg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		msg.req_sResourceKey = sResourceKey;
		msg.req_dwOffset = dwOffset;
		msg.req_dwCount = dwCount;
		msg.req_sCPID = sCPID;
		// Same rule as in xx_hqlb: the customer number goes into the request only for version 1
		// and only when it is not -1.
		if (Khh != -1 && msgVersion == 1) {
			msg.req_Khh = Khh;// 版本1请求包中加客户号。
		}

		msg.setListener(onReceiveListener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	public static XXHQLBMsg xx_hqlb_5(String sResourceKey, int dwOffset,
			int dwCount, String sCPID, short wListCount, String sLoadContDec,
			String sMobile, String bAccountType, String sAccount,
			final ANetReceiveListener onReceiveListener,
			EMsgQueueType queueType, EMsgLevel msgLevel, String msgDesc,
			int msgVersion, final INetMsgOwner msgOwner, NetTimer timer) {
		// The log records the mobile number and account but not wListCount, sLoadContDec or
		// bAccountType. A null queueType or msgLevel throws here as well.
		Logger.getLogger().d(
				Tag,
				String.format(
						"xx_hqlb(sResourceKey:%s, dwOffset:%d, dwCount:%d, sCPID:%s, sMobile:%s, sAccount:%s, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sResourceKey, dwOffset, dwCount, sCPID, sMobile,
						sAccount, queueType.toString(), msgLevel.toString(),
						msgDesc, msgVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		final XXHQLBMsg msg = new XXHQLBMsg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		msg.req_sResourceKey = sResourceKey;
		msg.req_dwOffset = dwOffset;
		msg.req_dwCount = dwCount;
		msg.req_sCPID = sCPID;
		// These five fields are assigned with no check, so nulls pass straight into the message.
		// Unlike in xx_hqlb, no customer number is set and msgVersion is not consulted.
		msg.wListCount = wListCount;
		msg.sLoadContDec = sLoadContDec;
		msg.sMobile = sMobile;
		msg.bAccountType = bAccountType;
		msg.sAccount = sAccount;

		msg.setListener(onReceiveListener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 信息(公告)组合投资通告
	 */
	public static XXHQWBMsg xx_hqwb(String sResourceKey, int dwOffset,
			int dwCount, String sCPID, ANetReceiveListener onReceiveListener,
			EMsgQueueType queueType, EMsgLevel msgLevel, String msgDesc,
			int msgVersion, INetMsgOwner msgOwner, NetTimer timer) {
		// As above, a null queueType or msgLevel fails in the log call before the message exists.
		Logger.getLogger().d(
				Tag,
				String.format(
						"xx_hqwb(sResourceKey:%s, dwOffset:%d, dwCount:%d, sCPID:%s, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d",
						sResourceKey, dwOffset, dwCount, sCPID,
						queueType.toString(), msgLevel.toString(), msgDesc,
						msgVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		final XXHQWBMsg msg = new XXHQWBMsg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		msg.req_sResourceKey = sResourceKey;
		msg.req_dwOffset = dwOffset;
		msg.req_dwCount = dwCount;
		msg.req_sCPID = sCPID;

		msg.setListener(onReceiveListener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 提示函、公告
	 */
	public static XXHQCD2Msg xx_hqcd2(String sResourceKey,
			String sCustomerLevel, String stockCoder, String sCPID,
			ANetReceiveListener onReceiveListener, EMsgLevel msgLevel,
			String msgDesc, int msgVersion, INetMsgOwner msgOwner,
			NetTimer timer) {

		Logger.getLogger()
				.d(Tag,
						String.format(
								"xx_hqcd2(sResourceKey:%s, sCustomerLevel:%s, stockCoder:%s, sCPID:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
								sResourceKey, sCustomerLevel, stockCoder,
								sCPID, msgLevel.toString(), msgDesc, msgVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		// The message is built the same way as in the list requests, but this method has no
		// queueType parameter.
		final XXHQCD2Msg msg = new XXHQCD2Msg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		msg.req_sResourceKey = sResourceKey;
		msg.req_sCustomerLevel = sCustomerLevel;
		// The stockCoder argument is stored as req_sStockCode.
		msg.req_sStockCode = stockCoder;
		msg.req_sCPID = sCPID;

		msg.setListener(onReceiveListener);
		// The foreground queue is always used; callers cannot choose another queue for this
		// request.
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	public static XXHQXXMsg xx_hqxx(String sInfoType, String sMarketCode,
			String sStockCode, String sDirection, String sInfoId, int dwCount,
			String sCPID, final ANetReceiveListener onReceiveListener,
			EMsgLevel msgLevel, String msgDesc, int msgVersion,
			INetMsgOwner msgOwner, NetTimer timer) {
		// Only msgLevel is turned into text here, because there is no queue type to log.
		Logger.getLogger()
				.d(Tag,
						String.format(
								"xx_hqxx(sInfoType:%s, sMarketCode:%s, sStockCode:%s, sDirection:%s, sInfoId:%s, dwCount:%d, sCPID:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
								sInfoType, sMarketCode, sStockCode, sDirection,
								sInfoId, dwCount, sCPID, msgLevel.toString(),
								msgDesc, msgVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		// The message has no offset field, so paging is expressed by sDirection and sInfoId rather
		// than by an offset.
		final XXHQXXMsg msg = new XXHQXXMsg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		msg.req_sInfoType = sInfoType;
		msg.req_sMarketCode = sMarketCode;
		msg.req_sStockCode = sStockCode;
		msg.req_sDirection = sDirection;
		msg.req_sInfoId = sInfoId;
		msg.req_sCPID = sCPID;

		msg.setListener(onReceiveListener);
		// Fixed to the foreground queue, like xx_hqcd2.
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	public static XXPMDMsg xx_pmd(String sResourceKey, int dwOffset,
			int dwCount, String req_mobile, String req_accountType,
			String req_account, final ANetReceiveListener onReceiveListener,
			EMsgQueueType queueType, EMsgLevel msgLevel, String msgDesc,
			int msgVersion, final INetMsgOwner msgOwner, NetTimer timer) {
		// Nothing is logged in this method, so a null level or queue type is not touched here and
		// goes straight on to the message and the queue.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		final XXPMDMsg msg = new XXPMDMsg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		msg.req_sResourceKey = sResourceKey;
		msg.req_dwOffset = dwOffset;
		msg.req_dwCount = dwCount;
		// The mobile, account type and account are copied under the same names as the parameters.
		msg.req_mobile = req_mobile;
		msg.req_accountType = req_accountType;
		msg.req_account = req_account;

		msg.setListener(onReceiveListener);
		// The caller picks the queue, as in the list requests above.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	public static XXDILEIMsg xx_dilei(String req_sStockCode,
			String req_sBeginTime, String req_sEndTime, String req_start,
			String req_offset, final ANetReceiveListener onReceiveListener,
			EMsgLevel msgLevel, String msgDesc, int msgVersion,
			final INetMsgOwner msgOwner, NetTimer timer) {
		// There is no logging here either, and the queue is fixed to foreground below.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		final XXDILEIMsg msg = new XXDILEIMsg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		msg.req_sStockCode = req_sStockCode;
		msg.req_sBeginTime = req_sBeginTime;
		msg.req_sEndTime = req_sEndTime;
		// req_start and req_offset stay strings and are copied unchanged; no numeric parsing or
		// range check happens here.
		msg.req_start = req_start;
		msg.req_offset = req_offset;

		msg.setListener(onReceiveListener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	public static XXDILEIDetailMsg xx_dileiDetail(String req_sStockCode,
			String req_sIndex, final ANetReceiveListener onReceiveListener,
			EMsgLevel msgLevel, String msgDesc, int msgVersion,
			final INetMsgOwner msgOwner, NetTimer timer) {
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		// This method needs only a stock code and an index, and it follows the same build, fill,
		// listen and enqueue order.
		final XXDILEIDetailMsg msg = new XXDILEIDetailMsg(msgOwner, timer,
				conn, msgLevel, msgDesc, msgVersion);
		msg.req_sStockCode = req_sStockCode;
		msg.req_sIndex = req_sIndex;

		msg.setListener(onReceiveListener);
		// Fixed to the foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	public static XXTZGWMsg xx_tzge(String req_sKHH,
			ANetReceiveListener onReceiveListener, EMsgLevel msgLevel,
			String msgDesc, int msgVersion, INetMsgOwner msgOwner,
			NetTimer timer) {
		// This is the shortest request here: one customer-number field plus the common constructor
		// arguments.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				2, true);

		final XXTZGWMsg msg = new XXTZGWMsg(msgOwner, timer, conn, msgLevel,
				msgDesc, msgVersion);
		// The req_sKHH parameter is stored in the field req_sKhh; the two names differ only in
		// case.
		msg.req_sKhh = req_sKHH;
		msg.setListener(onReceiveListener);
		// The foreground queue is used, with no logging before it.
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

}
