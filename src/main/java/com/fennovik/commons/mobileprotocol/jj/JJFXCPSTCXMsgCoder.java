/*
 * Encodes a fund product suitability question query and decodes the returned questions into
 * parallel resp_ arrays indexed by question. Requests follow getCmdVersion, replies follow
 * getCmdServerVersion.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJFXCPSTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJFXCPSTCXMsg msg = (JJFXCPSTCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		// Version 1 adds the three survey fields after the password.
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_SURVEY_CLS, false);
			reqCoder.addString(msg.req_SURVEY_SN, false);
			reqCoder.addString(msg.req_zkgsx, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJFXCPSTCXMsg msg = (JJFXCPSTCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wCount = r.getShort();
		// A count of zero or less allocates nothing; otherwise all six arrays get the count's
		// length, e.g. 3 questions give six arrays of length 3.
		if(msg.resp_wCount > 0){
			msg.resp_stbh_s = new String[msg.resp_wCount];
			msg.resp_stnr_s = new String[msg.resp_wCount];
			msg.resp_stxx_s = new String[msg.resp_wCount];
			msg.resp_xxdf_s = new String[msg.resp_wCount];
			msg.resp_tmnr_s = new String[msg.resp_wCount];
			msg.resp_dxfx_s = new String[msg.resp_wCount];
			int version = msg.getCmdServerVersion();
			for(int i = 0; i < msg.resp_wCount; i++){
				msg.resp_stbh_s[i] = r.getString();
				msg.resp_stnr_s[i] = r.getUnicodeString();
				msg.resp_stxx_s[i] = r.getString();
				msg.resp_xxdf_s[i] = r.getString();
				msg.resp_tmnr_s[i] = r.getUnicodeString();
				// Below server version 1 each record lacks the multi-select flag, so resp_dxfx_s
				// keeps null entries.
				if (version >= 1) {
					msg.resp_dxfx_s[i] = r.getString();
				}
			}
		}
	}

}
