/*
 * Builds the historical fund order query and parses its reply. getRequestBody writes the seven
 * request strings of a JJLSWTCXMsg. decode fills twelve parallel resp_ arrays with one order per
 * index. The request layout is the same as the confirmation query's, and each reply record differs
 * from that query's from its seventh field on.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJLSWTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJLSWTCXMsg msg = (JJLSWTCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// The strings go out in this sequence, so req_ksrq must stay after req_jjdm and before
		// req_jsrq.
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		reqCoder.addString(msg.req_ksrq, false);
		reqCoder.addString(msg.req_jsrq, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJLSWTCXMsg msg = (JJLSWTCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		if (msg.resp_wCount > 0) {
			// All twelve arrays are allocated with the same length before the loop, so each row
			// can be written by index.
			msg.resp_jjdm_s = new String[msg.resp_wCount];
			msg.resp_jjmc_s = new String[msg.resp_wCount];
			msg.resp_jjgsdm_s = new String[msg.resp_wCount];
			msg.resp_jjgsmc_s = new String[msg.resp_wCount];
			msg.resp_lsh_s = new String[msg.resp_wCount];
			msg.resp_ywmc_s = new String[msg.resp_wCount];
			msg.resp_wtrq_s = new String[msg.resp_wCount];
			msg.resp_wtsj_s = new String[msg.resp_wCount];
			msg.resp_wtje_s = new String[msg.resp_wCount];
			msg.resp_wtsl_s = new String[msg.resp_wCount];
			msg.resp_wtzt_s = new String[msg.resp_wCount];
			msg.resp_wtsm_s = new String[msg.resp_wCount];
			for (int i = 0; i < msg.resp_wCount; i++) {
				// Names and the order description use getUnicodeString, while codes, dates, times,
				// amounts and the status use getString. Each record is twelve reads, so a count of
				// 3 consumes 36.
				msg.resp_jjdm_s[i] = r.getString();
				msg.resp_jjmc_s[i] = r.getUnicodeString();
				msg.resp_jjgsdm_s[i] = r.getString();
				msg.resp_jjgsmc_s[i] = r.getUnicodeString();
				msg.resp_lsh_s[i] = r.getString();
				msg.resp_ywmc_s[i] = r.getUnicodeString();
				msg.resp_wtrq_s[i] = r.getString();
				msg.resp_wtsj_s[i] = r.getString();
				msg.resp_wtje_s[i] = r.getString();
				msg.resp_wtsl_s[i] = r.getString();
				msg.resp_wtzt_s[i] = r.getString();
				msg.resp_wtsm_s[i] = r.getUnicodeString();
			}
		}
	}

}
