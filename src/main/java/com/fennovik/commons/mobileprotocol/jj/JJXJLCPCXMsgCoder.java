/*
 * Encodes a JJXJLCPCXMsg request into bytes and decodes its counted reply into the message's
 * parallel arrays. getRequestBody appends the request strings in a fixed order, adding req_cplx
 * only from command version 1. decode reads a short count, then that many records whose fields
 * land at the same index in each array.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJXJLCPCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJXJLCPCXMsg msg = (JJXJLCPCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_zqdm, false);
		// The product type is appended only from command version 1.
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_cplx, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJXJLCPCXMsg msg = (JJXJLCPCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wCPXXCount = r.getShort();
		// The short is widened to int with its sign kept, so a negative count skips allocation
		// just as zero does.
		int count = msg.resp_wCPXXCount;
		if (count > 0) {
			msg.resp_cpdm_s = new String[count];
			msg.resp_cpmc_s = new String[count];
			msg.resp_cpgsdm_s = new String[count];
			msg.resp_cpgsmc_s = new String[count];
			msg.resp_jjzh_s = new String[count];
			msg.resp_jyzh_s = new String[count];
			msg.resp_lsh_s = new String[count];
			msg.resp_qsrq_s = new String[count];
			msg.resp_qssj_s = new String[count];
			msg.resp_bled_s = new String[count];
			msg.resp_blqx_s = new String[count];
			msg.resp_ztsmbz_s = new String[count];
			msg.resp_ztsm_s = new String[count];
			msg.resp_ztqx_s = new String[count];
			// Each pass reads fourteen fields in wire order, so a count of 2 means 28 reads.
			// Moving any one read shifts every later value into the wrong array.
			for (int i = 0; i < count; i++) {
				msg.resp_cpdm_s[i] = r.getString();
				msg.resp_cpmc_s[i] = r.getUnicodeString();
				msg.resp_cpgsdm_s[i] = r.getString();
				msg.resp_cpgsmc_s[i] = r.getUnicodeString();
				msg.resp_jjzh_s[i] = r.getString();
				msg.resp_jyzh_s[i] = r.getString();
				msg.resp_lsh_s[i] = r.getString();
				msg.resp_qsrq_s[i] = r.getString();
				msg.resp_qssj_s[i] = r.getString();
				msg.resp_bled_s[i] = r.getString();
				msg.resp_blqx_s[i] = r.getString();
				msg.resp_ztsmbz_s[i] = r.getString();
				msg.resp_ztsm_s[i] = r.getUnicodeString();
				msg.resp_ztqx_s[i] = r.getString();
			}
		}
	}

}
