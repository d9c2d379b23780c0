/*
 * Builds a request body from a JJETFCDMsg and fills its reply field from the received bytes.
 * getRequestBody writes five strings, a short count and then that many groups of three strings.
 * decode reads back a single string. Both methods cast the message to JJETFCDMsg.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJETFCDMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJETFCDMsg msg = (JJETFCDMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_wldz, false);
		// The count goes first so the server knows how many triples follow; a count of zero or
		// less sends no triples.
		reqCoder.addShort(msg.req_num);
		// Writes the three arrays interleaved by index rather than array by array: with req_num 2
		// the body holds wtbh[0], wtrq[0], gddm[0], wtbh[1], wtrq[1], gddm[1]. Each array needs at
		// least req_num entries, or this loop throws.
		for (int i = 0; i < msg.req_num; i++) {
			reqCoder.addString(msg.req_wtbh_s[i], false);
			reqCoder.addString(msg.req_wtrq_s[i], false);
			reqCoder.addString(msg.req_gddm_s[i], false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJETFCDMsg msg = (JJETFCDMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The reply is read as one string and nothing after it is read.
		msg.resp_xx_s = r.getUnicodeString();
	}

}
