/*
 * Encodes the product signing-status query and decodes its counted reply into parallel resp_
 * arrays of a JJXJBXYQYQKCXMsg. Two version numbers steer the layout. The command version adds
 * req_cplx to the request, and the server version adds two signing-channel columns to each reply
 * record. The two checks are independent, so a request may carry req_cplx while the reply lacks
 * the extra columns, or the reverse.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJXJBXYQYQKCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJXJBXYQYQKCXMsg msg = (JJXJBXYQYQKCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_cpdm, false);
		// The product type is appended only from command version 1.
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_cplx, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJXJBXYQYQKCXMsg msg = (JJXJBXYQYQKCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// JYResponse.respXyQyqkQuery reads the two signing-channel columns from server version 1,
		// so the gate is on the server version too.
		int cmdServerVersion = msg.getCmdServerVersion();
		msg.resp_wQYCPCount = r.getShort();
		// Copying the short count into an int does not widen its range; it still tops out at
		// 32767.
		int count = msg.resp_wQYCPCount;
		if (count > 0) {
			msg.resp_cpdm_s = new String[count];
			msg.resp_cpmc_s = new String[count];
			msg.resp_ztbz_s = new String[count];
			msg.resp_ztsm_s = new String[count];
			msg.resp_cpgsdm_s = new String[count];
			msg.resp_cpgsmc_s = new String[count];
			msg.resp_lczh_s = new String[count];
			msg.resp_jyzh_s = new String[count];
			msg.resp_htlxbz_s = new String[count];
			msg.resp_htlxbzsm_s = new String[count];
			msg.resp_lsh_s = new String[count];
			msg.resp_qsrq_s = new String[count];
			msg.resp_qssj_s = new String[count];
			if (cmdServerVersion >= 1) {
				// With server version 0 these two arrays are not allocated here, and the loop
				// never writes to them.
				msg.resp_sQSTJ_s = new String[count];
				msg.resp_sQSTJSM_s = new String[count];
			}
			for (int i = 0; i < count; i++) {
				// Each record is thirteen reads, or fifteen from server version 1. A count of 2
				// consumes 30 values at version 1 and only 26 at version 0.
				msg.resp_cpdm_s[i] = r.getString();
				msg.resp_cpmc_s[i] = r.getUnicodeString();
				msg.resp_ztbz_s[i] = r.getString();
				msg.resp_ztsm_s[i] = r.getUnicodeString();
				msg.resp_cpgsdm_s[i] = r.getString();
				msg.resp_cpgsmc_s[i] = r.getUnicodeString();
				msg.resp_lczh_s[i] = r.getString();
				msg.resp_jyzh_s[i] = r.getString();
				msg.resp_htlxbz_s[i] = r.getString();
				msg.resp_htlxbzsm_s[i] = r.getUnicodeString();
				msg.resp_lsh_s[i] = r.getString();
				msg.resp_qsrq_s[i] = r.getString();
				msg.resp_qssj_s[i] = r.getString();
				// Read at the end of the same record, not after the whole list.
				if (cmdServerVersion >= 1) {
					msg.resp_sQSTJ_s[i] = r.getString();
					msg.resp_sQSTJSM_s[i] = r.getUnicodeString();
				}
			}
		}
	}

}
