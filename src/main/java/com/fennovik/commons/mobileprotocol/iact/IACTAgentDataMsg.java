package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 6-3: 在线客服坐席信息. Sent by IACTRequest.reqIACTAgentData with a request type and the service
 * ids asked about; BaseFrameContentIACTHandle copies the reply into IACTAgentInfo: the agents now
 * online, then one agent record per service.
 */
public class IACTAgentDataMsg extends ANetMsg {

	/** 功能号 */
	public static final short IACT_AGENTDATA = 3;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sIactKHID; // IACT客户ID (登录应答)
	public String req_sIactSessionId; // IACT会话ID (登录应答)
	public short req_wType; // 请求类型
	public String[] req_sServiceID_s; // 服务ID列表 (sent as its length, then each id)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wOnlineNum; // 在线坐席数
	public String[] resp_sAgentID_online_s; // 在线坐席ID
	public short resp_nNum; // 坐席记录数
	public String[] resp_sServiceID_s; // 服务ID
	public String[] resp_sAgentID_s; // 坐席ID
	public String[] resp_sAgentName_s; // 坐席名称
	public String[] resp_sPhone_s; // 电话
	public String[] resp_wsExpand_s; // 扩展信息

	public IACTAgentDataMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 6, IACT_AGENTDATA, cmdVersion, false, true);
	}

}
