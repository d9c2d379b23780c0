/*
 * Encodes the four identification strings of a JJYQSYCXMsg and decodes the reply, a short count
 * followed by that many ten-field records. The records go into parallel arrays that share one
 * index per product record.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJYQSYCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJYQSYCXMsg msg = (JJYQSYCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJYQSYCXMsg msg = (JJYQSYCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wYQSYCount = r.getShort();
		// The short is widened to int with its sign kept. A count of zero or below skips the block
		// and leaves the earlier arrays in place.
		int count = msg.resp_wYQSYCount;
		if (count > 0) {
			msg.resp_cpdm_s = new String[count];
			msg.resp_cpmc_s = new String[count];
			msg.resp_cpgsdm_s = new String[count];
			msg.resp_cpgsmc_s = new String[count];
			msg.resp_khh_s = new String[count];
			msg.resp_khmc_s = new String[count];
			msg.resp_zjzh_s = new String[count];
			msg.resp_jjzh_s = new String[count];
			msg.resp_jyzh_s = new String[count];
			msg.resp_yqsyje_s = new String[count];
			// Each record takes ten reads: product, company and customer names use
			// getUnicodeString, and the rest use getString. With a count of 2 the loop consumes 20
			// values, and their order must match the reply.
			for (int i = 0; i < count; i++) {
				msg.resp_cpdm_s[i] = r.getString();
				msg.resp_cpmc_s[i] = r.getUnicodeString();
				msg.resp_cpgsdm_s[i] = r.getString();
				msg.resp_cpgsmc_s[i] = r.getUnicodeString();
				msg.resp_khh_s[i] = r.getString();
				msg.resp_khmc_s[i] = r.getUnicodeString();
				msg.resp_zjzh_s[i] = r.getString();
				msg.resp_jjzh_s[i] = r.getString();
				msg.resp_jyzh_s[i] = r.getString();
				msg.resp_yqsyje_s[i] = r.getString();
			}
		}
	}

}
