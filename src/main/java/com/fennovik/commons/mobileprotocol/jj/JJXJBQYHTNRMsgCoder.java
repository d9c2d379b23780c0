/*
 * Requests the contract text for one product and stores the reply in resp_htnr_s of a
 * JJXJBQYHTNRMsg. The request mixes five strings with two 32-bit integers.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJXJBQYHTNRMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJXJBQYHTNRMsg msg = (JJXJBQYHTNRMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_cpdm, false);
		// The start index and the total count are ints, so an unset field goes out as 0 rather
		// than being left out.
		reqCoder.addInt32(msg.req_ksxh);
		reqCoder.addInt32(msg.req_zsl);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJXJBQYHTNRMsg msg = (JJXJBQYHTNRMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_htnr_s = r.getUnicodeString();
	}

}
