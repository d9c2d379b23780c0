/*
 * Encodes the SMS registration request as the phone number in non-Unicode string form, and decodes
 * the reply as one Unicode string into resp_sInfo.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 短信注册-消息编码解码类
 */
public class DLSMSZCMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		DLSMSZCMsg msg = (DLSMSZCMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sMobilePhone, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		DLSMSZCMsg msg = (DLSMSZCMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The decoder reads nothing from the reply except this one Unicode string.
		msg.resp_sInfo = r.getUnicodeString();
	}
}
