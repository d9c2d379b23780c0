/*
 * Encodes a JJYDGHPZXXCXMsg query of four identification strings plus a security code. It decodes
 * the counted entitlement list into eight parallel arrays indexed by record.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJYDGHPZXXCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJYDGHPZXXCXMsg msg = (JJYDGHPZXXCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		// The security code is the fifth and last string of the body.
		reqCoder.addString(msg.req_zqdm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJYDGHPZXXCXMsg msg = (JJYDGHPZXXCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		// The arrays are replaced only when the count is positive. If the same message is decoded
		// again with a count of zero, the arrays from the earlier reply stay on it.
		if (msg.resp_wCount > 0) {
			msg.resp_zqdm_s = new String[msg.resp_wCount];
			msg.resp_zqmc_s = new String[msg.resp_wCount];
			msg.resp_pzdm_s = new String[msg.resp_wCount];
			msg.resp_pzmc_s = new String[msg.resp_wCount];
			msg.resp_pzbl_s = new String[msg.resp_wCount];
			msg.resp_djr_s = new String[msg.resp_wCount];
			msg.resp_jkr_s = new String[msg.resp_wCount];
			msg.resp_kpsl_s = new String[msg.resp_wCount];
			// Each record takes eight reads, with security and allotment names read through
			// getUnicodeString; a count of 3 takes 24 values in this order.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_zqdm_s[i] = r.getString();
				msg.resp_zqmc_s[i] = r.getUnicodeString();
				msg.resp_pzdm_s[i] = r.getString();
				msg.resp_pzmc_s[i] = r.getUnicodeString();
				msg.resp_pzbl_s[i] = r.getString();
				msg.resp_djr_s[i] = r.getString();
				msg.resp_jkr_s[i] = r.getString();
				msg.resp_kpsl_s[i] = r.getString();
			}
		}
	}

}
