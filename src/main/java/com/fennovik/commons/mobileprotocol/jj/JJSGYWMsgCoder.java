/*
 * Encodes a fund subscription order as thirteen strings in a fixed order. The reply is decoded
 * into resp_Status, resp_lsh and resp_sXX of a JJSGYWMsg.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJSGYWMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJSGYWMsg msg = (JJSGYWMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		reqCoder.addString(msg.req_jjgsdm, false);
		reqCoder.addString(msg.req_wtsl, false);
		reqCoder.addString(msg.req_wtje, false);
		reqCoder.addString(msg.req_jylx, false);
		reqCoder.addString(msg.req_yyrq, false);
		reqCoder.addString(msg.req_wldz, false);
		// req_Status is the twelfth of thirteen fields and is written whatever its value, so a
		// first send and a resend have the same layout.
		reqCoder.addString(msg.req_Status, false);
		reqCoder.addString(msg.req_sffs, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJSGYWMsg msg = (JJSGYWMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The reply is read by position: the status, then the order number, then a Unicode
		// message.
		msg.resp_Status = r.getString();
		msg.resp_lsh = r.getString();
		msg.resp_sXX = r.getUnicodeString();
	}

}
