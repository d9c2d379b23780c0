package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Request: account, password. Reply: customer id, id type, session id, heartbeat interval, the
 * prompt text, then a counted block of services (name, id).
 */
public class IACTLoginMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		IACTLoginMsg msg = (IACTLoginMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHDBB, false); /* 登录账号 */
		reqCoder.addString(msg.req_sPassword, false); /* 登录密码 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		IACTLoginMsg msg = (IACTLoginMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sIactKHID_s = r.getString(); /* IACT客户ID */
		msg.resp_wIDType = r.getShort(); /* ID类型 */
		msg.resp_sIactSessionId_s = r.getString(); /* IACT会话ID */
		msg.resp_wPingTime = r.getShort(); /* 心跳间隔(秒) */
		msg.resp_wsServicePrompt_s = r.getUnicodeString(); /* 服务提示信息 */
		msg.resp_dwServiceNum = r.getShort(); /* 服务数 */
		int count = msg.resp_dwServiceNum;
		if (count > 0) {
			msg.resp_wsServiceNAME_s = new String[count];
			msg.resp_sServiceID_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_wsServiceNAME_s[i] = r.getUnicodeString(); /* 服务名称 */
				msg.resp_sServiceID_s[i] = r.getString(); /* 服务ID */
			}
		}
	}

}
