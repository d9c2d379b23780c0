/*
 * Encodes the four client-identification strings of a JJXJLCPPZXXMsg and decodes the reply into
 * the message's parallel arrays, indexed by record. The reply is a short count followed by that
 * many eight-field records.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJXJLCPPZXXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJXJLCPPZXXMsg msg = (JJXJLCPPZXXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJXJLCPPZXXMsg msg = (JJXJLCPPZXXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wPZXXCount = r.getShort();
		// A count of zero or below leaves all eight arrays holding whatever they held before.
		int count = msg.resp_wPZXXCount;
		if (count > 0) {
			msg.resp_cpdm_s = new String[count];
			msg.resp_cpmc_s = new String[count];
			msg.resp_cpgsdm_s = new String[count];
			msg.resp_cpgsmc_s = new String[count];
			msg.resp_tzjcjc_s = new String[count];
			msg.resp_tzjcjdjc_s = new String[count];
			msg.resp_yxxqz_s = new String[count];
			msg.resp_tslx_s = new String[count];
			// The field order must match the reply layout. Each record takes eight reads, so a
			// count of 3 consumes 24 values; product and company names are read through
			// getUnicodeString.
			for (int i = 0; i < count; i++) {
				msg.resp_cpdm_s[i] = r.getString();
				msg.resp_cpmc_s[i] = r.getUnicodeString();
				msg.resp_cpgsdm_s[i] = r.getString();
				msg.resp_cpgsmc_s[i] = r.getUnicodeString();
				msg.resp_tzjcjc_s[i] = r.getString();
				msg.resp_tzjcjdjc_s[i] = r.getString();
				msg.resp_yxxqz_s[i] = r.getString();
				msg.resp_tslx_s[i] = r.getString();
			}
		}
	}

}
