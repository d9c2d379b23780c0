/*
 * Builds the request body for the short-term wealth product query and unpacks its reply into
 * JJDQLCCXMsg. getRequestBody writes five strings in a fixed order; decode reads a count and then
 * one record per product into nine parallel arrays that share the same index.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJDQLCCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJDQLCCXMsg msg = (JJDQLCCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_cpdm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJDQLCCXMsg msg = (JJDQLCCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		if (msg.resp_wCount > 0) {
			msg.resp_cpdm_s = new String[msg.resp_wCount];
			msg.resp_cpmc_s = new String[msg.resp_wCount];
			msg.resp_yqsyl_s = new String[msg.resp_wCount];
			msg.resp_tzqx_s = new String[msg.resp_wCount];
			msg.resp_qgje_s = new String[msg.resp_wCount];
			msg.resp_ksrq_s = new String[msg.resp_wCount];
			msg.resp_jsrq_s = new String[msg.resp_wCount];
			msg.resp_dqrq_s = new String[msg.resp_wCount];
			msg.resp_cpztsm_s = new String[msg.resp_wCount];
			// Each pass reads one whole product, code first and status text last; a count of 3
			// means 27 sequential reads, index 0 filled first.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_cpdm_s[i] = r.getString();
				// Name and status text use getUnicodeString while the other fields use getString;
				// each call has to match the field type at that position in the reply, since one
				// mismatch misplaces every later read.
				msg.resp_cpmc_s[i] = r.getUnicodeString();
				msg.resp_yqsyl_s[i] = r.getString();
				msg.resp_tzqx_s[i] = r.getString();
				msg.resp_qgje_s[i] = r.getString();
				msg.resp_ksrq_s[i] = r.getString();
				msg.resp_jsrq_s[i] = r.getString();
				msg.resp_dqrq_s[i] = r.getString();
				msg.resp_cpztsm_s[i] = r.getUnicodeString();
			}
		}
	}

}
