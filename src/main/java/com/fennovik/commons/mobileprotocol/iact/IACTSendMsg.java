package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 6-4: 在线客服收发消息. Sent by IACTRequest.reqIACTSend as a heartbeat, a chat message or a request
 * for offline messages (req_wDataType); every reply carries the agents now online and the chat
 * records waiting for this customer, which BaseFrameContentIACTHandle adds to the chat.
 */
public class IACTSendMsg extends ANetMsg {

	/** 功能号 */
	public static final short IACT_SEND = 4;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sIactKHID; // IACT客户ID (登录应答)
	public String req_sIactSessionId; // IACT会话ID (登录应答)
	public short req_wDataType; // 消息类型: 0 心跳, 1 发送消息, 2 取离线消息
	public String req_sServiceID; // 服务ID
	public String req_sAgentID; // 坐席ID
	public int req_rTextColor; // 文字颜色标志
	public String req_wsText; // 消息内容

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	/**
	 * The coder sets this to req_wDataType when it builds the request, so onError (no reply body is
	 * decoded then) still sees the type that was sent; a decoded reply overwrites it.
	 */
	public short resp_wDataType; // 消息类型
	public short resp_wOnlineNum; // 在线坐席数
	public String[] resp_sAgentID_s; // 在线坐席ID
	public short resp_wRecoundNum; // 消息记录数
	public String[] resp_sServiceID_s; // 服务ID
	public String[] resp_sAgentID_s_sRecord; // 坐席ID
	public String[] resp_sAgentName_s; // 坐席名称
	public String[] resp_sTimer_s; // 时间
	public int[] resp_rTextColor; // 文字颜色标志
	public String[] resp_sText_s; // 消息内容

	public IACTSendMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 6, IACT_SEND, cmdVersion, false, true);
	}

}
