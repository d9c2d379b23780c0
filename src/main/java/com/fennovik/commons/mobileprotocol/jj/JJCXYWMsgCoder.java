/*
 * Encodes a JJCXYWMsg request into a byte body and decodes its reply, a single getUnicodeString
 * value, into resp_sXX.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJCXYWMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJCXYWMsg msg = (JJCXYWMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_wldz,false);
		// req_num is written before the items and also bounds the loop, so req_jjdm_s, req_lsh_s
		// and, from version 1, req_wtrq_s need at least req_num entries; with 0 only the count
		// goes out.
		reqCoder.addShort(msg.req_num);
		for (int i = 0; i < msg.req_num; i++) {
			reqCoder.addString(msg.req_jjdm_s[i], false);
			reqCoder.addString(msg.req_lsh_s[i], false);
			if (msg.getCmdVersion() >= 1) {
				reqCoder.addString(msg.req_wtrq_s[i], false);
			}
		}
		// From version 1, req_ywlb follows all the items rather than any single one.
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_ywlb,false); 
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJCXYWMsg msg = (JJCXYWMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sXX = r.getUnicodeString();
	}

}
