/*
 * Each builder logs its arguments with the password masked, builds connection info for server type
 * 1 with the caller's reSend flag, and creates the message from owner, timer, level, flag and
 * version. It then copies the request fields and attaches the listener. Queueing can wake the
 * sender thread at once, so every field and the listener are set before addMsg.
 */
package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.dl.DLRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSFRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSMSZCMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZCMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZJZHBDMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static builders for login, registration and watch-list sync requests. They all go to the
 * authentication server (server type 1). Each one fills a new message's request fields, attaches
 * the listener, puts the message on the foreground queue and returns it.
 */
public class DLServices {

	/**
	 * Every request log line in this class shares this tag, so they can be filtered together.
	 */
	private static final String Tag = "NetReq";

	/**
	 * Server type of the authentication (login) server.
	 */
	private static final int SERVER_TYPE = 1;

	/**
	 * 登录认证（初始化）：取会话、服务站点列表、版本信息等。
	 * The data arguments follow the order of the request body that DLRZMsgCoder writes.
	 */
	public static DLRZMsg rz_dl(String sMobilePhone, String sDLMC,
			String sDLFS, String sDLMM, long qwUserId, String sKHDBB,
			String sCSPP, String sZDLX, String sRJID, String sRJLX,
			String sCSDM, String sIMEI, String sIMSI, String sZJZH,
			String sAddedFlows, String sFlowsDateTime, String sEquipInfo,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		// The password is never logged; "***" takes its place.
		Logger.getLogger().d(
				Tag,
				String.format(
						"rz_dl(sMobilePhone:%s, sDLMC:%s, sDLFS:%s, sDLMM:%s, qwUserId:%d, sKHDBB:%s, sCSPP:%s, sZDLX:%s, sRJID:%s, sRJLX:%s, sIMEI:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sMobilePhone, sDLMC, sDLFS, "***", qwUserId, sKHDBB,
						sCSPP, sZDLX, sRJID, sRJLX, sIMEI, level.toString(),
						msgFlag, cmdVersion));

		// reSend is passed through unchanged; every builder here makes this same call with
		// SERVER_TYPE.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, reSend);

		// Every message class built here takes its constructor arguments in the same order: owner,
		// timer, connection, level, flag, version.
		final DLRZMsg msg = new DLRZMsg(owner, timer, conn, level, msgFlag,
				cmdVersion);
		// Each field is stored as given, nulls included. sCSDM, sIMSI, sZJZH and the flow and
		// equipment fields are set on the message but left out of the log line above.
		msg.req_sMobilePhone = sMobilePhone;
		msg.req_sDLMC = sDLMC;
		msg.req_sDLFS = sDLFS;
		msg.req_sDLMM = sDLMM;
		msg.req_qwUserId = qwUserId;
		msg.req_sKHDBB = sKHDBB;
		msg.req_sCSPP = sCSPP;
		msg.req_sZDLX = sZDLX;
		msg.req_sRJID = sRJID;
		msg.req_sRJLX = sRJLX;
		msg.req_sCSDM = sCSDM;
		msg.req_sIMEI = sIMEI;
		msg.req_sIMSI = sIMSI;
		msg.req_sZJZH = sZJZH;
		msg.req_sAddedFlows = sAddedFlows;
		msg.req_sFlowsDateTime = sFlowsDateTime;
		msg.req_sEquipInfo = sEquipInfo;

		// Set before queueing because the sender thread may finish the message and call back as
		// soon as it is queued.
		msg.setListener(listener);
		// Throws NullPointerException if no queue group has been set on NetMsgQueuesProxy. The
		// message is then built but never sent.
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		// The returned object is the one now queued, so changing its fields afterwards competes
		// with the sender thread.
		return msg;
	}

	/**
	 * 身份认证（手机号 + 密码）
	 */
	public static DLSFRZMsg dl_sfrz_hualong(String sCPID, String sYHBSLX,
			String sYHBS, String sDLMM, String sRZLX, String sMobilePhone,
			long qwUserId, String sRJLX, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend,
			INetMsgOwner owner, NetTimer timer) {
		// A null level throws NullPointerException at level.toString(), before any message exists;
		// the same holds for every builder here.
		Logger.getLogger().d(
				Tag,
				String.format(
						"dl_sfrz(sCPID:%s, sYHBSLX:%s, sYHBS:%s, sDLMM:%s, sRZLX:%s, sMobilePhone:%s, qwUserId:%d, sRJLX:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sCPID, sYHBSLX, sYHBS, "***", sRZLX, sMobilePhone,
						qwUserId, sRJLX, level.toString(), msgFlag, cmdVersion));

		// Same server type and reSend handling as rz_dl.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, reSend);

		final DLSFRZMsg msg = new DLSFRZMsg(owner, timer, conn, level,
				msgFlag, cmdVersion);
		msg.req_sCPID = sCPID;
		msg.req_sYHBSLX = sYHBSLX;
		msg.req_sYHBS = sYHBS;
		// The password goes into the message unmasked; only the log line replaces it.
		msg.req_sDLMM = sDLMM;
		msg.req_sRZLX = sRZLX;
		msg.req_sMobilePhone = sMobilePhone;
		msg.req_qwUserId = qwUserId;
		msg.req_sRJLX = sRJLX;

		// Attached before addMsg for the same reason as in rz_dl.
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * 短信注册
	 */
	public static DLSMSZCMsg dl_smszc(String sMobilePhone,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(
				Tag,
				String.format(
						"dl_smszc(sMobilePhone:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sMobilePhone, level.toString(), msgFlag, cmdVersion));

		// Uses the same authentication server as the other builders.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, reSend);

		final DLSMSZCMsg msg = new DLSMSZCMsg(owner, timer, conn, level,
				msgFlag, cmdVersion);
		// The phone number is the only request field; everything else comes from the shared
		// arguments.
		msg.req_sMobilePhone = sMobilePhone;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * 用户注册
	 */
	public static DLZCMsg dl_zc(String sUserName, String sPassword,
			String sMobilePhone, String sEmail, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend,
			INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(
				Tag,
				String.format(
						"dl_zc(sUserName:%s, sPassword:%s, sMobilePhone:%s, sEmail:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						sUserName, "***", sMobilePhone, sEmail,
						level.toString(), msgFlag, cmdVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, reSend);

		final DLZCMsg msg = new DLZCMsg(owner, timer, conn, level, msgFlag,
				cmdVersion);
		msg.req_sUserName = sUserName;
		// Stored as given; only the log line shows *** in its place.
		msg.req_sPassword = sPassword;
		msg.req_sMobilePhone = sMobilePhone;
		msg.req_sEmail = sEmail;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * 绑定（wFlag 非0）或解绑（wFlag 为0）资金账号
	 */
	public static DLZJZHBDMsg dl_zjzh_bd(short wFlag, String sKdsId,
			String sFundAccount, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend,
			INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(
				Tag,
				String.format(
						"dl_zjzh_bd(wFlag:%d, sKdsId:%s, sFundAccount:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						wFlag, sKdsId, sFundAccount, level.toString(),
						msgFlag, cmdVersion));

		// Same connection setup as the other builders; reSend is not interpreted here.
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, reSend);

		final DLZJZHBDMsg msg = new DLZJZHBDMsg(owner, timer, conn, level,
				msgFlag, cmdVersion);
		// The flag stays a short. String.format accepts a Short for %d, so the log call works
		// unchanged.
		msg.req_wFlag = wFlag;
		msg.req_sKdsId = sKdsId;
		msg.req_sFundAccount = sFundAccount;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * 自选股云端同步，代码与市场以两个逗号分隔的列表传送（命令版本 0）。
	 */
	public static DLRZZXTBMsg rz_zxtb(String identityCode,
			String identityCodeType, String reqType, String cpid,
			String codeList, String marketList,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(
				Tag,
				String.format(
						"rz_zxtb(identityCode:%s, identityCodeType:%s, reqType:%s, cpid:%s, codeList:%s, marketList:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
						identityCode, identityCodeType, reqType, cpid,
						codeList, marketList, level.toString(), msgFlag,
						cmdVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, reSend);

		final DLRZZXTBMsg msg = new DLRZZXTBMsg(owner, timer, conn, level,
				msgFlag, cmdVersion);
		// Every argument is stored unchanged, with no trimming or validation.
		msg.req_IdentityCode = identityCode;
		msg.req_IdentityCodeType = identityCodeType;
		msg.req_ReqType = reqType;
		msg.req_CPID = cpid;
		// Nothing here checks that codeList and marketList have the same number of items.
		msg.req_CodeList = codeList;
		msg.req_MarketList = marketList;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * 自选股云端同步，按分组传送（命令版本 1 起）。Each group array must hold at least
	 * wGroupCount entries when cmdVersion is 1 or more; below 1 only codeList and marketList go.
	 */
	public static DLRZZXTBMsg rz_zxtb(String identityCode,
			String identityCodeType, String reqType, String cpid,
			String codeList, String marketList, short wGroupCount,
			String[] codelist, String[] marketlist,
			String[] nDateTimeVersion, String[] wGroupCode,
			String[] wGroupName, String[] wGroupType, String[] bIncFlag,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		// wGroupCount is logged, but none of the group arrays are.
		Logger.getLogger().d(
				Tag,
				String.format(
						"rz_zxtb(identityCode:%s, identityCodeType:%s, reqType:%s, cpid:%s, codeList:%s, marketList:%s, wGroupCount:%d, level:%s, msgFlag:%s, cmdVersion:%d)",
						identityCode, identityCodeType, reqType, cpid,
						codeList, marketList, wGroupCount, level.toString(),
						msgFlag, cmdVersion));

		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(
				SERVER_TYPE, reSend);

		final DLRZZXTBMsg msg = new DLRZZXTBMsg(owner, timer, conn, level,
				msgFlag, cmdVersion);
		// The first six fields match the list-based overload, so the same message type carries
		// both forms.
		msg.req_IdentityCode = identityCode;
		msg.req_IdentityCodeType = identityCodeType;
		msg.req_ReqType = reqType;
		msg.req_CPID = cpid;
		msg.req_CodeList = codeList;
		msg.req_MarketList = marketList;
		// Nothing here compares wGroupCount with the array lengths.
		msg.req_wGroupCount = wGroupCount;
		// The message holds the caller's arrays themselves, not copies, so the caller should not
		// change them after this call.
		msg.req_codelist = codelist;
		msg.req_marketlist = marketlist;
		msg.req_nDateTimeVersion = nDateTimeVersion;
		msg.req_wGroupCode = wGroupCode;
		msg.req_wGroupName = wGroupName;
		msg.req_wGroupType = wGroupType;
		msg.req_bIncFlag = bIncFlag;

		msg.setListener(listener);
		// Queued only after every group field is set, because the sender thread may pick the
		// message up at once.
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		// Same queued object as in the other builders; read its results through the listener.
		return msg;
	}
}
