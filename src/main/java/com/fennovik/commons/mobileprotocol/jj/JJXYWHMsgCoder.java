/*
 * Encodes the eight request strings of a JJXYWHMsg and reads the single text reply into resp_sXX.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJXYWHMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJXYWHMsg msg = (JJXYWHMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		reqCoder.addString(msg.req_xylx, false);
		// The operation type follows the fund code and agreement type, and the address string
		// closes the body.
		reqCoder.addString(msg.req_czlx, false);
		reqCoder.addString(msg.req_wldz, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJXYWHMsg msg = (JJXYWHMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// Only one value is read; nothing in the reply beyond this text is taken.
		msg.resp_sXX = r.getUnicodeString();
	}

}
