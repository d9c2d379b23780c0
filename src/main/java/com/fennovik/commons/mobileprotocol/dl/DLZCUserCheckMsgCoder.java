package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 注册用户名检查-消息编码解码类
 */
public class DLZCUserCheckMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		DLZCUserCheckMsg msg = (DLZCUserCheckMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// Unicode, like the user name in the registration request.
		reqCoder.addString(msg.req_sUserName, true);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		DLZCUserCheckMsg msg = (DLZCUserCheckMsg) aNetMsg;
		// Same shape as the DLZJZHBD reply: a short return flag, then a Unicode message.
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wRetFlag = r.getShort();
		msg.resp_wsRetMsg = r.getUnicodeString();
	}
}
