/*
 * Encodes and decodes one request/reply pair: getRequestBody writes the ten request strings of a
 * JJLOFYWMsg in a fixed order, and decode reads one text into resp_cwxx_s. Either method throws
 * ClassCastException for any other ANetMsg type.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJLOFYWMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJLOFYWMsg msg = (JJLOFYWMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_wldz, false);
		reqCoder.addString(msg.req_jysdm, false);
		reqCoder.addString(msg.req_gddm, false);
		reqCoder.addString(msg.req_wtlb, false);
		reqCoder.addString(msg.req_zqdm, false);
		reqCoder.addString(msg.req_wtsl, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJLOFYWMsg msg = (JJLOFYWMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The whole reply is read as one Unicode text, and nothing after it is read.
		msg.resp_cwxx_s = r.getUnicodeString();
	}

}
