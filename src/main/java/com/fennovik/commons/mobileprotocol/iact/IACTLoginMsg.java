package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 6-1: 在线客服(IACT)登录. Sent by IACTRequest.reqIACTLogin after a trade login; the reply is read
 * by TradeLoginDialogHandle into IACTAccounts: the IACT customer id and session id (sent back with
 * every later IACT request), the heartbeat interval and the list of services.
 */
public class IACTLoginMsg extends ANetMsg {

	/** 功能号 */
	public static final short IACT_LOGIN = 1;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHDBB; // 登录账号
	public String req_sPassword; // 登录密码

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public String resp_sIactKHID_s; // IACT客户ID
	public short resp_wIDType; // ID类型
	public String resp_sIactSessionId_s; // IACT会话ID
	public short resp_wPingTime; // 心跳间隔(秒)
	public String resp_wsServicePrompt_s; // 服务提示信息
	public short resp_dwServiceNum; // 服务数
	public String[] resp_wsServiceNAME_s; // 服务名称
	public String[] resp_sServiceID_s; // 服务ID

	public IACTLoginMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 6, IACT_LOGIN, cmdVersion, false, true);
	}

}
