/*
 * Encodes a JJYYQKCXMsg query of four identification strings plus a product code. It decodes the
 * counted appointment list into ten parallel arrays, one index per appointment.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJYYQKCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJYYQKCXMsg msg = (JJYYQKCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		// The product code is the fifth and last request string.
		reqCoder.addString(msg.req_cpdm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJYYQKCXMsg msg = (JJYYQKCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wYYQKCount = r.getShort();
		// The count is copied into an int with its sign kept. Only a positive count replaces the
		// arrays, so for zero or a negative value they keep what they held.
		int count = msg.resp_wYYQKCount;
		if (count > 0) {
			msg.resp_wtbh_s = new String[count];
			msg.resp_wtrq_s = new String[count];
			msg.resp_yyqkr_s = new String[count];
			msg.resp_cpgsdm_s = new String[count];
			msg.resp_cpdm_s = new String[count];
			msg.resp_bzbz_s = new String[count];
			msg.resp_bzsm_s = new String[count];
			msg.resp_yyqkje_s = new String[count];
			msg.resp_ztbz_s = new String[count];
			msg.resp_ztsm_s = new String[count];
			// Each record takes ten reads in wire order, with the currency and status texts read
			// through getUnicodeString; a count of 3 consumes 30 values.
			for (int i = 0; i < count; i++) {
				msg.resp_wtbh_s[i] = r.getString();
				msg.resp_wtrq_s[i] = r.getString();
				msg.resp_yyqkr_s[i] = r.getString();
				msg.resp_cpgsdm_s[i] = r.getString();
				msg.resp_cpdm_s[i] = r.getString();
				msg.resp_bzbz_s[i] = r.getString();
				msg.resp_bzsm_s[i] = r.getUnicodeString();
				msg.resp_yyqkje_s[i] = r.getString();
				msg.resp_ztbz_s[i] = r.getString();
				msg.resp_ztsm_s[i] = r.getUnicodeString();
			}
		}
	}

}
