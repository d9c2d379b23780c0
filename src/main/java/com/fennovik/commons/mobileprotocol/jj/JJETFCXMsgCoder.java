/*
 * Builds the ETF order query body and decodes its reply into the parallel resp_ arrays of
 * JJETFCXMsg, where index i in every array belongs to the same record. The value
 * getCmdServerVersion returns when decode starts fixes the record layout for the whole reply. The
 * request side has no version check and always sends the same five strings.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Five strings out. The reply is a short count and that many records of 25 fields, plus the
 * operation date per record from server version 1.
 */
public class JJETFCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJETFCXMsg msg = (JJETFCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjspdm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJETFCXMsg msg = (JJETFCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// JYResponse.respETFQuery reads resp_sCzrq_s from server version 1, so the gate is on the
		// server version too.
		int cmdServerVersion = msg.getCmdServerVersion();
		msg.resp_num = r.getShort();
		int count = msg.resp_num;
		// Every array is sized to count so that index i addresses one record across all of them;
		// records are read whole, one after another.
		if (count > 0) {
			msg.resp_wtbh_s = new String[count];
			msg.resp_wtrq_s = new String[count];
			msg.resp_wtsj_s = new String[count];
			msg.resp_etfdm_s = new String[count];
			msg.resp_etfmc_s = new String[count];
			msg.resp_bz_s = new String[count];
			msg.resp_bzsm_s = new String[count];
			msg.resp_gddm_s = new String[count];
			msg.resp_etfrgdm_s = new String[count];
			msg.resp_etfrgmc_s = new String[count];
			msg.resp_mmbz_s = new String[count];
			msg.resp_mmbzsm_s = new String[count];
			msg.resp_wtsl_s = new String[count];
			msg.resp_wtje_s = new String[count];
			msg.resp_wtdjje_s = new String[count];
			msg.resp_wybl_s = new String[count];
			msg.resp_df_s = new String[count];
			msg.resp_ztsm_s = new String[count];
			msg.resp_cdbz_s = new String[count];
			msg.resp_cdbzsm_s = new String[count];
			msg.resp_gfrgdjdm_s = new String[count];
			msg.resp_sgwtrq_s = new String[count];
			msg.resp_sgwtxh_s = new String[count];
			msg.resp_qszqbz_s = new String[count];
			msg.resp_qszqsm_s = new String[count];
			// Below version 1 this array is not replaced, so it can be null or hold an earlier
			// reply's values; read it only when the server version is 1 or more.
			if (cmdServerVersion >= 1) {
				msg.resp_sCzrq_s = new String[count];
			}
			// Each pass reads 25 values, or 26 from version 1, in fixed order; with count 2 and
			// version 1 that makes 52 reads. Each read continues where the previous one stopped,
			// so the order must match the reply layout exactly.
			for (int i = 0; i < count; i++) {
				msg.resp_wtbh_s[i] = r.getString();
				msg.resp_wtrq_s[i] = r.getString();
				msg.resp_wtsj_s[i] = r.getString();
				msg.resp_etfdm_s[i] = r.getString();
				// Name and explanation fields in a record are read with getUnicodeString, and
				// codes and amounts with getString; using the wrong reader for one field throws
				// off every field after it.
				msg.resp_etfmc_s[i] = r.getUnicodeString();
				msg.resp_bz_s[i] = r.getString();
				msg.resp_bzsm_s[i] = r.getUnicodeString();
				msg.resp_gddm_s[i] = r.getString();
				msg.resp_etfrgdm_s[i] = r.getString();
				msg.resp_etfrgmc_s[i] = r.getUnicodeString();
				msg.resp_mmbz_s[i] = r.getString();
				msg.resp_mmbzsm_s[i] = r.getUnicodeString();
				msg.resp_wtsl_s[i] = r.getString();
				msg.resp_wtje_s[i] = r.getString();
				msg.resp_wtdjje_s[i] = r.getString();
				msg.resp_wybl_s[i] = r.getString();
				msg.resp_df_s[i] = r.getString();
				msg.resp_ztsm_s[i] = r.getUnicodeString();
				msg.resp_cdbz_s[i] = r.getString();
				msg.resp_cdbzsm_s[i] = r.getUnicodeString();
				msg.resp_gfrgdjdm_s[i] = r.getString();
				msg.resp_sgwtrq_s[i] = r.getString();
				msg.resp_sgwtxh_s[i] = r.getString();
				msg.resp_qszqbz_s[i] = r.getString();
				msg.resp_qszqsm_s[i] = r.getUnicodeString();
				// Read at the end of the same record, not after the whole list.
				if (cmdServerVersion >= 1) {
					msg.resp_sCzrq_s[i] = r.getString();
				}
			}
		}
	}

}
