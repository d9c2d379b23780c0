/*
 * Sends five strings to query fund companies and decodes a counted list of three parallel arrays
 * followed by one trailing string. The trailing string comes after the records, so a wrong field
 * count inside the loop would also spoil it.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJGSXXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJGSXXMsg msg = (JJGSXXMsg) aNetMsg;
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
		JJGSXXMsg msg = (JJGSXXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		// Whether or not this branch runs, resp_fxts below is still read, so a reply with a count
		// of zero still yields the notice.
		if (msg.resp_wCount > 0) {
			msg.resp_jjgsdm_s = new String[msg.resp_wCount];
			msg.resp_jjgsmc_s = new String[msg.resp_wCount];
			msg.resp_jjzh_s = new String[msg.resp_wCount];
			// Three reads per record; a count of 4 gives 12 reads before the trailing string.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_jjgsdm_s[i] = r.getString();
				msg.resp_jjgsmc_s[i] = r.getUnicodeString();
				msg.resp_jjzh_s[i] = r.getString();
			}
		}
		// Read after the last record.
		msg.resp_fxts = r.getUnicodeString();
	}

}
