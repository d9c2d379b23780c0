/*
 * Encodes a fund order query and decodes the returned orders into parallel resp_ arrays on
 * JJWTCXMsg, one index per order. Both encoding and decoding are gated on getCmdVersion.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJWTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJWTCXMsg msg = (JJWTCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_jjdm, false);
		reqCoder.addString(msg.req_lsh, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_wtType, false);
		// req_ywlb is appended only from version 2; earlier versions end with req_wtType.
		if (msg.getCmdVersion() >= 2){
			reqCoder.addString(msg.req_ywlb, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJWTCXMsg msg = (JJWTCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The request version is read once and decides both which extra arrays exist and which
		// fields each record contains.
		int cmdVersion = msg.getCmdVersion();
		msg.resp_wCount = r.getShort();
		// Zero or a negative count allocates nothing and reads no records.
		if(msg.resp_wCount > 0){
			msg.resp_jjdm_s = new String[msg.resp_wCount];
			msg.resp_jjmc_s = new String[msg.resp_wCount];
			msg.resp_jjgsdm_s = new String[msg.resp_wCount];
			msg.resp_jjgsmc_s = new String[msg.resp_wCount];
			msg.resp_lsh_s = new String[msg.resp_wCount];
			msg.resp_jylx_s = new String[msg.resp_wCount];
			msg.resp_wtje_s = new String[msg.resp_wCount];
			msg.resp_wtsl_s = new String[msg.resp_wCount];
			msg.resp_wtrq_s = new String[msg.resp_wCount];
			msg.resp_wtsj_s = new String[msg.resp_wCount];
			msg.resp_jjzhdm_s = new String[msg.resp_wCount];
			msg.resp_shfs_s = new String[msg.resp_wCount];
			msg.resp_fsbz_s = new String[msg.resp_wCount];
			msg.resp_hfbz_s = new String[msg.resp_wCount];
			msg.resp_jyzh_s = new String[msg.resp_wCount];
			msg.resp_tadm_s = new String[msg.resp_wCount];
			msg.resp_zjzh_s = new String[msg.resp_wCount];
			msg.resp_wtzt_s = new String[msg.resp_wCount];
			msg.resp_wtsm_s = new String[msg.resp_wCount];
			msg.resp_ywmc_s = new String[msg.resp_wCount];
			// The three version-1 arrays are allocated under the same condition that later fills
			// them; below version 1 they are not assigned here.
			if (cmdVersion >= 1){
				msg.resp_cjsl_s = new String[msg.resp_wCount];
				msg.resp_fxdjdm_s = new String[msg.resp_wCount];
				msg.resp_fxdjsm_s = new String[msg.resp_wCount];
			}
			// Records have no per-record length, so one misplaced read shifts every later field; a
			// record carries 20 strings, or 23 from version 1, so 2 orders at version 1 consume 46
			// strings after the count.
			for(int i = 0; i < msg.resp_wCount; i++){
				msg.resp_jjdm_s[i] = r.getString();
				msg.resp_jjmc_s[i] = r.getUnicodeString();
				msg.resp_jjgsdm_s[i] = r.getString();
				msg.resp_jjgsmc_s[i] = r.getUnicodeString();
				msg.resp_lsh_s[i] = r.getString();
				msg.resp_jylx_s[i] = r.getString();
				msg.resp_wtje_s[i] = r.getString();
				msg.resp_wtsl_s[i] = r.getString();
				msg.resp_wtrq_s[i] = r.getString();
				msg.resp_wtsj_s[i] = r.getString();
				msg.resp_jjzhdm_s[i] = r.getString();
				msg.resp_shfs_s[i] = r.getString();
				msg.resp_fsbz_s[i] = r.getString();
				msg.resp_hfbz_s[i] = r.getString();
				msg.resp_jyzh_s[i] = r.getString();
				msg.resp_tadm_s[i] = r.getString();
				msg.resp_zjzh_s[i] = r.getString();
				msg.resp_wtzt_s[i] = r.getString();
				msg.resp_wtsm_s[i] = r.getUnicodeString();
				msg.resp_ywmc_s[i] = r.getUnicodeString();
				
				if (cmdVersion >= 1){
					msg.resp_cjsl_s[i] = r.getString();
					msg.resp_fxdjdm_s[i] = r.getString();
					msg.resp_fxdjsm_s[i] = r.getUnicodeString();
				}
			}
		}

	}

}
