/*
 * Builds the request body for a DLZJZHBDMsg from a short followed by two strings. It also fills
 * the message's two response fields from the received bytes, reading a short flag and then a
 * Unicode string in that order.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class DLZJZHBDMsgCoder extends ANetMsgCoder{

	@Override
	protected byte[] getRequestBody(ANetMsg anetmsg) {
		DLZJZHBDMsg msg = (DLZJZHBDMsg)anetmsg;
		RequestCoder reqCoder = new RequestCoder() ;
		// The flag goes first, and the two strings follow in this exact order, because
		// RequestCoder appends sequentially and this order fixes each value's position in the
		// body.
		reqCoder.addShort(msg.req_wFlag);
		reqCoder.addString(msg.req_sKdsId, false);
		reqCoder.addString(msg.req_sFundAccount, false);
		return reqCoder.getData() ;
	}

	@Override
	public void decode(ANetMsg anetmsg) {
		DLZJZHBDMsg msg = (DLZJZHBDMsg)anetmsg;
		ResponseDecoder r = new ResponseDecoder(anetmsg.getReceiveData());
		msg.resp_wRetFlag = r.getShort();
		msg.resp_wsRetMsg = r.getUnicodeString() ;
	}

}
