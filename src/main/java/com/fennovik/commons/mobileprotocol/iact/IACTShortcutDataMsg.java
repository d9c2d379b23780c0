package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 6-5: 在线客服快捷用语. Sent by IACTRequest.reqIACTShortcutData for greeting words (1) or used
 * words (2); BaseFrameContentIACTHandle lists the returned phrases in a popup.
 */
public class IACTShortcutDataMsg extends ANetMsg {

	/** 功能号 */
	public static final short IACT_SHORTCUTDATA = 5;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sIactKHID; // IACT客户ID (登录应答)
	public String req_sIactSessionId; // IACT会话ID (登录应答)
	public short req_wType; // 用语类型: 1 问候语, 2 常用语
	public String req_sServiceID; // 服务ID (可为空)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wType; // 用语类型
	public short resp_wNum; // 记录数
	public String[] resp_sText_s; // 用语内容

	public IACTShortcutDataMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 6, IACT_SHORTCUTDATA, cmdVersion, false, true);
	}

}
