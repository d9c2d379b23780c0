/*
 * Encodes the agreement-signing query into a byte body and reads the two-string reply into
 * resp_xt_s and resp_xx_s.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJXJBXYQSCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJXJBXYQSCXMsg msg = (JJXJBXYQSCXMsg) aNetMsg;
		
		int cmdVersion = msg.getCmdVersion();
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false); 
		reqCoder.addString(msg.req_khbs, false); 
		reqCoder.addString(msg.req_yybdm, false); 
		reqCoder.addString(msg.req_jymm, false); 
		reqCoder.addString(msg.req_cpdm, false); 
		reqCoder.addString(msg.req_czlx, false);
		reqCoder.addString(msg.req_wldz, false);
		// Optional fields are appended in rising version order, so version 3 sends 7 base fields,
		// then req_xylx, then req_khqx and req_zcfw, ten in all; version 2 sends eight.
		if (cmdVersion >= 1) {
			reqCoder.addString(msg.req_xylx, false);
		}
		if (cmdVersion >= 3) {
			reqCoder.addString(msg.req_khqx, false); 
			reqCoder.addString(msg.req_zcfw, false); 
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJXJBXYQSCXMsg msg = (JJXJBXYQSCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The reply is read with getString then getUnicodeString in this order, whatever the
		// version.
		msg.resp_xt_s = r.getString();
		msg.resp_xx_s = r.getUnicodeString();
	}

}
