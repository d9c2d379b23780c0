/*
 * Builds the request body for the auto-investment plan query and unpacks its reply into JJDTCXMsg.
 * getRequestBody writes five strings in order; decode reads a count and then one record per plan
 * into twelve parallel arrays, index i of each describing the same plan.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJDTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJDTCXMsg msg = (JJDTCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// The strings enter the body in call order, so this sequence must stay in step with the
		// layout the server reads.
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJDTCXMsg msg = (JJDTCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		if (msg.resp_wCount > 0) {
			msg.resp_xyh_s = new String[msg.resp_wCount];
			msg.resp_jjdm_s = new String[msg.resp_wCount];
			msg.resp_jjmc_s = new String[msg.resp_wCount];
			msg.resp_jjgsdm_s = new String[msg.resp_wCount];
			msg.resp_jjgsmc_s = new String[msg.resp_wCount];
			msg.resp_mqje_s = new String[msg.resp_wCount];
			msg.resp_kkzq_s = new String[msg.resp_wCount];
			msg.resp_kkr_s = new String[msg.resp_wCount];
			msg.resp_ksrq_s = new String[msg.resp_wCount];
			msg.resp_jsrq_s = new String[msg.resp_wCount];
			msg.resp_zt_s = new String[msg.resp_wCount];
			msg.resp_ztsm_s = new String[msg.resp_wCount];
			// Each pass reads one plan from plan number to status text; a count of 3 gives 36
			// reads, filling index 0, 1 and 2 in turn.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_xyh_s[i] = r.getString();
				msg.resp_jjdm_s[i] = r.getString();
				msg.resp_jjmc_s[i] = r.getUnicodeString();
				msg.resp_jjgsdm_s[i] = r.getString();
				msg.resp_jjgsmc_s[i] = r.getUnicodeString();
				// Amount per period, debit cycle and debit day are kept as the strings read here,
				// with no parsing.
				msg.resp_mqje_s[i] = r.getString();
				msg.resp_kkzq_s[i] = r.getString();
				msg.resp_kkr_s[i] = r.getString();
				msg.resp_ksrq_s[i] = r.getString();
				msg.resp_jsrq_s[i] = r.getString();
				msg.resp_zt_s[i] = r.getString();
				msg.resp_ztsm_s[i] = r.getUnicodeString();
			}
		}
	}

}
