/*
 * Encodes the ten request strings of a JJXJLCPSQMsg in a fixed order and decodes the reply, a
 * single text that is stored in resp_xx_s.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJXJLCPSQMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJXJLCPSQMsg msg = (JJXJLCPSQMsg) aNetMsg;
		// The ten addString calls set the body's field order, and no field name is passed. Adding
		// or moving one call changes the position of every field after it.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_cpdm, false);
		reqCoder.addString(msg.req_tzjcjc, false);
		reqCoder.addString(msg.req_tzjcjdjc, false);
		reqCoder.addString(msg.req_yxxqz, false);
		reqCoder.addString(msg.req_tslx, false);
		reqCoder.addString(msg.req_wldz, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJXJLCPSQMsg msg = (JJXJLCPSQMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// Only the first value of the reply is read; nothing after it is taken.
		msg.resp_xx_s = r.getUnicodeString();
	}

}
