/*
 * Encodes a JJYDGHHYCXMsg query made of the identification strings, the query category and the
 * security code. It decodes the counted contract list into ten parallel arrays, where index i in
 * each array belongs to record i.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJYDGHHYCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJYDGHHYCXMsg msg = (JJYDGHHYCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		// The query category comes before the security code. Because no field name is passed to
		// addString, position alone separates them, and swapping these two lines would send each
		// value in the other's slot.
		reqCoder.addString(msg.req_cxlb, false);
		reqCoder.addString(msg.req_zqdm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJYDGHHYCXMsg msg = (JJYDGHHYCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		if (msg.resp_wCount > 0) {
			msg.resp_hybh_s = new String[msg.resp_wCount];
			msg.resp_zqdm_s = new String[msg.resp_wCount];
			msg.resp_zqmc_s = new String[msg.resp_wCount];
			msg.resp_jysdm_s = new String[msg.resp_wCount];
			msg.resp_gddm_s = new String[msg.resp_wCount];
			msg.resp_hysl_s = new String[msg.resp_wCount];
			msg.resp_hyje_s = new String[msg.resp_wCount];
			msg.resp_ksrq_s = new String[msg.resp_wCount];
			msg.resp_dqrq_s = new String[msg.resp_wCount];
			msg.resp_hyztsm_s = new String[msg.resp_wCount];
			// Each record takes ten reads, and only the security name and the status text use
			// getUnicodeString. With a count of 2 the loop consumes 20 values, and misordering any
			// read misplaces everything after it.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_hybh_s[i] = r.getString();
				msg.resp_zqdm_s[i] = r.getString();
				msg.resp_zqmc_s[i] = r.getUnicodeString();
				msg.resp_jysdm_s[i] = r.getString();
				msg.resp_gddm_s[i] = r.getString();
				msg.resp_hysl_s[i] = r.getString();
				msg.resp_hyje_s[i] = r.getString();
				msg.resp_ksrq_s[i] = r.getString();
				msg.resp_dqrq_s[i] = r.getString();
				msg.resp_hyztsm_s[i] = r.getUnicodeString();
			}
		}
	}

}
