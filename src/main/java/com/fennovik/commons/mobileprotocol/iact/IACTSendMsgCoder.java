package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Request: customer id, session id, type, service id, agent id, text colour (int), text (Unicode).
 * Reply: the type, a counted list of online agent ids, then a counted block of chat records
 * (service id, agent id, agent name, time, colour, text).
 */
public class IACTSendMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		IACTSendMsg msg = (IACTSendMsg) aNetMsg;
		// Lets the error path of the chat handle see the type that was sent.
		msg.resp_wDataType = msg.req_wDataType;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sIactKHID, false); /* IACT客户ID */
		reqCoder.addString(msg.req_sIactSessionId, false); /* IACT会话ID */
		reqCoder.addShort(msg.req_wDataType); /* 消息类型 */
		reqCoder.addString(msg.req_sServiceID, false); /* 服务ID */
		reqCoder.addString(msg.req_sAgentID, false); /* 坐席ID */
		reqCoder.addInt32(msg.req_rTextColor); /* 文字颜色标志 */
		reqCoder.addString(msg.req_wsText, true); /* 消息内容 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		IACTSendMsg msg = (IACTSendMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wDataType = r.getShort(); /* 消息类型 */

		msg.resp_wOnlineNum = r.getShort(); /* 在线坐席数 */
		int count = msg.resp_wOnlineNum;
		if (count > 0) {
			msg.resp_sAgentID_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sAgentID_s[i] = r.getString(); /* 在线坐席ID */
			}
		}

		msg.resp_wRecoundNum = r.getShort(); /* 消息记录数 */
		count = msg.resp_wRecoundNum;
		if (count > 0) {
			msg.resp_sServiceID_s = new String[count];
			msg.resp_sAgentID_s_sRecord = new String[count];
			msg.resp_sAgentName_s = new String[count];
			msg.resp_sTimer_s = new String[count];
			msg.resp_rTextColor = new int[count];
			msg.resp_sText_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sServiceID_s[i] = r.getString(); /* 服务ID */
				msg.resp_sAgentID_s_sRecord[i] = r.getString(); /* 坐席ID */
				msg.resp_sAgentName_s[i] = r.getUnicodeString(); /* 坐席名称 */
				msg.resp_sTimer_s[i] = r.getString(); /* 时间 */
				msg.resp_rTextColor[i] = r.getInt(); /* 文字颜色标志 */
				msg.resp_sText_s[i] = r.getUnicodeString(); /* 消息内容 */
			}
		}
	}

}
