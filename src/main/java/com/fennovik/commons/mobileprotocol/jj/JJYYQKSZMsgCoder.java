/*
 * Builds the request body for a JJYYQKSZMsg from nine request strings and fills resp_xx_s from the
 * reply's single Unicode text. The two methods share no state and each works only on the message
 * passed in.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJYYQKSZMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		// The cast throws ClassCastException if any other message type reaches this coder.
		JJYYQKSZMsg msg = (JJYYQKSZMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// The add order below is the order the fields go out in, so swapping two lines swaps the
		// values the other side receives.
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_cpdm, false);
		reqCoder.addString(msg.req_yyqk, false);
		reqCoder.addString(msg.req_ssje, false);
		reqCoder.addString(msg.req_lx, false);
		reqCoder.addString(msg.req_wldz, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJYYQKSZMsg msg = (JJYYQKSZMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The reply holds only this one text.
		msg.resp_xx_s = r.getUnicodeString();
	}

}
