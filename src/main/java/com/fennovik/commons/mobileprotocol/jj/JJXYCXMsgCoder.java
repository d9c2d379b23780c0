/*
 * Encodes the six request strings of a JJXYCXMsg, including the agreement filters. It decodes the
 * counted reply into six parallel arrays, one element per agreement record.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJXYCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJXYCXMsg msg = (JJXYCXMsg) aNetMsg;
		// The fund code and agreement type go last, after the four identification strings, in
		// exactly this order; no field name is passed, so position alone tells them apart.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		reqCoder.addString(msg.req_xylx, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJXYCXMsg msg = (JJXYCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		if (msg.resp_wCount > 0) {
			msg.resp_jjdm_s = new String[msg.resp_wCount];
			msg.resp_jjmc_s = new String[msg.resp_wCount];
			msg.resp_xylx_s = new String[msg.resp_wCount];
			msg.resp_xymc_s = new String[msg.resp_wCount];
			msg.resp_xyzt_s = new String[msg.resp_wCount];
			msg.resp_qsrq_s = new String[msg.resp_wCount];
			// The loop bound is the short field itself. Each pass reads six values, with fund and
			// agreement names read through getUnicodeString, so a count of 4 consumes 24 values.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_jjdm_s[i] = r.getString();
				msg.resp_jjmc_s[i] = r.getUnicodeString();
				msg.resp_xylx_s[i] = r.getString();
				msg.resp_xymc_s[i] = r.getUnicodeString();
				msg.resp_xyzt_s[i] = r.getString();
				msg.resp_qsrq_s[i] = r.getString();
			}
		}
	}

}
