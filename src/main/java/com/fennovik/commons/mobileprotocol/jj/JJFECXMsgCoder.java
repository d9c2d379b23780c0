/*
 * Encodes the fund holdings query and decodes the counted holdings list into twelve parallel resp_
 * arrays on JJFECXMsg. The request layout depends on the command version the message was built
 * with. decode reads the same layout at every version.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJFECXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJFECXMsg msg = (JJFECXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		reqCoder.addString(msg.req_jjgsdm, false);
		reqCoder.addString(msg.req_jjzh, false);
		// Sent only from version 3, after the fields above.
		if (msg.getCmdVersion() >= 3) {
			// Below version 3 req_ywlb is not written, even when it is set.
			reqCoder.addString(msg.req_ywlb, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJFECXMsg msg = (JJFECXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// A short count, then that many records in fixed field order; zero or negative
		// leaves the arrays unset.
		msg.resp_wCount = r.getShort();
		if (msg.resp_wCount > 0) {
			// All twelve arrays get the same length, so index i refers to one holding across them.
			msg.resp_jjdm_s = new String[msg.resp_wCount];
			msg.resp_jjmc_s = new String[msg.resp_wCount];
			msg.resp_jjgsdm_s = new String[msg.resp_wCount];
			msg.resp_jjgsmc_s = new String[msg.resp_wCount];
			msg.resp_jjzh_s = new String[msg.resp_wCount];
			msg.resp_jjfe_s = new String[msg.resp_wCount];
			msg.resp_kyfe_s = new String[msg.resp_wCount];
			msg.resp_djfe_s = new String[msg.resp_wCount];
			msg.resp_jjjz_s = new String[msg.resp_wCount];
			msg.resp_jjsz_s = new String[msg.resp_wCount];
			msg.resp_fhfs_s = new String[msg.resp_wCount];
			msg.resp_fhfssm_s = new String[msg.resp_wCount];
			// Each pass reads twelve values in the order of the assignments below; with count 3
			// that makes 36 reads. The two name fields and the dividend explanation use
			// getUnicodeString, and the rest use getString.
			for (int i = 0; i < msg.resp_wCount; i++) {
				msg.resp_jjdm_s[i] = r.getString();
				msg.resp_jjmc_s[i] = r.getUnicodeString();
				msg.resp_jjgsdm_s[i] = r.getString();
				msg.resp_jjgsmc_s[i] = r.getUnicodeString();
				msg.resp_jjzh_s[i] = r.getString();
				msg.resp_jjfe_s[i] = r.getString();
				msg.resp_kyfe_s[i] = r.getString();
				msg.resp_djfe_s[i] = r.getString();
				msg.resp_jjjz_s[i] = r.getString();
				msg.resp_jjsz_s[i] = r.getString();
				msg.resp_fhfs_s[i] = r.getString();
				msg.resp_fhfssm_s[i] = r.getUnicodeString();
			}
		}
	}

}
