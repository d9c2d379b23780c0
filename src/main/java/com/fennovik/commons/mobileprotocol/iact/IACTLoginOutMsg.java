package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 6-2: 在线客服(IACT)退出. Sent by IACTRequest.reqIACTLoginOut; BaseFrameContentIACTHandle shows
 * the prompt text of the reply.
 */
public class IACTLoginOutMsg extends ANetMsg {

	/** 功能号 */
	public static final short IACT_LOGINOUT = 2;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sIactKHID; // IACT客户ID (登录应答)
	public String req_sIactSessionId; // IACT会话ID (登录应答)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public String resp_sPrompt_s; // 提示信息

	public IACTLoginOutMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 6, IACT_LOGINOUT, cmdVersion, false, true);
	}

}
