package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Request: customer id, session id, type, service id. Reply: the type, then a counted list of
 * phrases (Unicode).
 */
public class IACTShortcutDataMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		IACTShortcutDataMsg msg = (IACTShortcutDataMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sIactKHID, false); /* IACT客户ID */
		reqCoder.addString(msg.req_sIactSessionId, false); /* IACT会话ID */
		reqCoder.addShort(msg.req_wType); /* 用语类型 */
		reqCoder.addString(msg.req_sServiceID, false); /* 服务ID */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		IACTShortcutDataMsg msg = (IACTShortcutDataMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wType = r.getShort(); /* 用语类型 */
		msg.resp_wNum = r.getShort(); /* 记录数 */
		int count = msg.resp_wNum;
		if (count > 0) {
			msg.resp_sText_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sText_s[i] = r.getUnicodeString(); /* 用语内容 */
			}
		}
	}

}
