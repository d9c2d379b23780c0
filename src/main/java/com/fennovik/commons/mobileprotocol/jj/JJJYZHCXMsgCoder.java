/*
 * Encodes the fund account query as five strings and decodes a counted list into seven parallel
 * resp_ arrays on JJJYZHCXMsg. Index i in each array belongs to the same account.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJJYZHCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJJYZHCXMsg msg = (JJJYZHCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjgsdm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJJYZHCXMsg msg = (JJJYZHCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		if (msg.resp_wCount > 0) {
			// The arrays are replaced only here, so on a count of zero or less a reused message
			// keeps the previous reply's arrays.
			msg.resp_jjgsdm_s = new String[msg.resp_wCount];
			msg.resp_jjgsmc_s = new String[msg.resp_wCount];
			msg.resp_jjzh_s = new String[msg.resp_wCount];
			msg.resp_jyzh_s = new String[msg.resp_wCount];
			msg.resp_tadm_s = new String[msg.resp_wCount];
			msg.resp_khrq_s = new String[msg.resp_wCount];
			msg.resp_zhzt_s = new String[msg.resp_wCount];
			// Seven reads per record; a count of 2 gives 14 reads. Company name and account status
			// use getUnicodeString and the other five use getString. Each read continues where the
			// last one ended, so the order must match the reply layout.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_jjgsdm_s[i] = r.getString();
				msg.resp_jjgsmc_s[i] = r.getUnicodeString();
				msg.resp_jjzh_s[i] = r.getString();
				msg.resp_jyzh_s[i] = r.getString();
				msg.resp_tadm_s[i] = r.getString();
				msg.resp_khrq_s[i] = r.getString();
				msg.resp_zhzt_s[i] = r.getUnicodeString();
			}
		}
	}

}
