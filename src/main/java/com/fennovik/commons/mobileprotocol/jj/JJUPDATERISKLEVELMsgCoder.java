/*
 * Sends the customer identity, trading password, new risk level and physical address as six
 * strings. The reply is read as one message text into resp_sXX of a JJUPDATERISKLEVELMsg.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJUPDATERISKLEVELMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJUPDATERISKLEVELMsg msg = (JJUPDATERISKLEVELMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		// The risk level goes after the four account fields and before req_wldz, and it is sent as
		// a string, not a number.
		reqCoder.addString(msg.req_fxdj, false);
		reqCoder.addString(msg.req_wldz, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJUPDATERISKLEVELMsg msg = (JJUPDATERISKLEVELMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sXX = r.getUnicodeString();
	}

}
