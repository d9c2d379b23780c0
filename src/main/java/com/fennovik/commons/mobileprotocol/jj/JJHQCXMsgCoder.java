/*
 * Encodes the fund quote query, whose body mixes strings with two shorts, and decodes a counted
 * list into ten parallel resp_ arrays on JJHQCXMsg. Only the request changes with the command
 * version; decode reads a single layout.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJHQCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJHQCXMsg msg = (JJHQCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		// Two shorts sit between the strings, the count first and then the offset: with req_wCount
		// 20 and req_wOffset 40 the body carries 20 and then 40. Exchanging these lines swaps what
		// the server receives.
		reqCoder.addShort(msg.req_wCount);
		reqCoder.addShort(msg.req_wOffset);
		reqCoder.addString(msg.req_jjgsdm, false);
		reqCoder.addString(msg.req_cxlb, false);
		reqCoder.addString(msg.req_jjlx, false);
		reqCoder.addString(msg.req_tadm, false);
		// Sent only from version 6, after the fields above.
		if (msg.getCmdVersion() >= 6) {
			reqCoder.addString(msg.req_rgsgbz, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJHQCXMsg msg = (JJHQCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		if (msg.resp_wCount > 0) {
			msg.resp_jjdm_s = new String[msg.resp_wCount];
			msg.resp_jjmc_s = new String[msg.resp_wCount];
			msg.resp_jjgsdm_s = new String[msg.resp_wCount];
			msg.resp_jjgsmc_s = new String[msg.resp_wCount];
			msg.resp_jjjz_s = new String[msg.resp_wCount];
			msg.resp_jzrq_s = new String[msg.resp_wCount];
			msg.resp_jjztsm_s = new String[msg.resp_wCount];
			msg.resp_zxrgje_s = new String[msg.resp_wCount];
			msg.resp_zxsgje_s = new String[msg.resp_wCount];
			msg.resp_fxdj_s = new String[msg.resp_wCount];
			// Ten reads per record in this exact order; a count of 5 gives 50 reads. This method
			// does not check that the received data holds that much, so the count has to agree
			// with the bytes.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_jjdm_s[i] = r.getString();
				msg.resp_jjmc_s[i] = r.getUnicodeString();
				msg.resp_jjgsdm_s[i] = r.getString();
				msg.resp_jjgsmc_s[i] = r.getUnicodeString();
				msg.resp_jjjz_s[i] = r.getString();
				msg.resp_jzrq_s[i] = r.getString();
				msg.resp_jjztsm_s[i] = r.getUnicodeString();
				msg.resp_zxrgje_s[i] = r.getString();
				msg.resp_zxsgje_s[i] = r.getString();
				msg.resp_fxdj_s[i] = r.getString();
			}
		}
	}

}
