package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Request: customer id, session id, type, then the service ids as a counted list (a null array is
 * sent as count 0). Reply: a counted list of online agent ids, then a counted block of agent
 * records (service id, agent id, agent name, phone, extra text).
 */
public class IACTAgentDataMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		IACTAgentDataMsg msg = (IACTAgentDataMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sIactKHID, false); /* IACT客户ID */
		reqCoder.addString(msg.req_sIactSessionId, false); /* IACT会话ID */
		reqCoder.addShort(msg.req_wType); /* 请求类型 */
		int num = msg.req_sServiceID_s == null ? 0 : msg.req_sServiceID_s.length;
		reqCoder.addShort((short) num); /* 服务ID个数 */
		for (int i = 0; i < num; i++) {
			reqCoder.addString(msg.req_sServiceID_s[i], false); /* 服务ID */
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		IACTAgentDataMsg msg = (IACTAgentDataMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wOnlineNum = r.getShort(); /* 在线坐席数 */
		int count = msg.resp_wOnlineNum;
		if (count > 0) {
			msg.resp_sAgentID_online_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sAgentID_online_s[i] = r.getString(); /* 在线坐席ID */
			}
		}

		msg.resp_nNum = r.getShort(); /* 坐席记录数 */
		count = msg.resp_nNum;
		if (count > 0) {
			msg.resp_sServiceID_s = new String[count];
			msg.resp_sAgentID_s = new String[count];
			msg.resp_sAgentName_s = new String[count];
			msg.resp_sPhone_s = new String[count];
			msg.resp_wsExpand_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sServiceID_s[i] = r.getString(); /* 服务ID */
				msg.resp_sAgentID_s[i] = r.getString(); /* 坐席ID */
				msg.resp_sAgentName_s[i] = r.getUnicodeString(); /* 坐席名称 */
				msg.resp_sPhone_s[i] = r.getString(); /* 电话 */
				msg.resp_wsExpand_s[i] = r.getUnicodeString(); /* 扩展信息 */
			}
		}
	}

}
