/*
 * Writes the registration request as four strings, with only the first in Unicode, and reads the
 * reply as two Unicode strings: the user name, then the reply text.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 用户注册-消息编码解码类
 */
public class DLZCMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		DLZCMsg msg = (DLZCMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// The user name may be Chinese, so it alone goes as Unicode.
		reqCoder.addString(msg.req_sUserName, true);
		reqCoder.addString(msg.req_sPassword, false);
		reqCoder.addString(msg.req_sMobilePhone, false);
		reqCoder.addString(msg.req_sEmail, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		DLZCMsg msg = (DLZCMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// Both reply strings are Unicode; swapping these two reads would put the reply text into
		// the user name.
		msg.resp_sUserName = r.getUnicodeString();
		msg.resp_wsRetMsg = r.getUnicodeString();
	}
}
