/*
 * Serializes the authentication request as six non-Unicode strings, a 64-bit user ID, then one
 * more string. Reads the reply as a 64-bit user ID followed by a string.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 身份认证-消息编码解码类
 */
public class DLSFRZMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		DLSFRZMsg msg = (DLSFRZMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// The call order is the wire layout: reordering, adding or dropping a call shifts every
		// later field the server reads.
		reqCoder.addString(msg.req_sCPID, false);
		reqCoder.addString(msg.req_sYHBSLX, false);
		reqCoder.addString(msg.req_sYHBS, false);
		reqCoder.addString(msg.req_sDLMM, false);
		reqCoder.addString(msg.req_sRZLX, false);
		reqCoder.addString(msg.req_sMobilePhone, false);
		reqCoder.addLong64(msg.req_qwUserId);
		reqCoder.addString(msg.req_sRJLX, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		DLSFRZMsg msg = (DLSFRZMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// Reads in reply order: the long must come before the string, or both values are taken
		// from the wrong bytes.
		msg.resp_qwUserID = r.getLong();
		msg.resp_sKdsId = r.getString();
	}
}
