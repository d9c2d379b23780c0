/*
 * Turns an HQKXMsg into the K-line request body and fills its response fields from the reply.
 * Encoding writes market, code, start date, K-line type and count in that fixed order. Decoding
 * reads a security header and then a counted list of K-line records, every field taken in turn
 * from one ResponseDecoder, so the read order must match the reply layout exactly.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * K线 编码解码: 证券信息, 然后K线条数与K线记录(记录同 HQKXZHMsg 的K线块)。
 */
public class HQKXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQKXMsg msg = (HQKXMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		// Sends the instance snapshot wMarketID taken when the message was built, so a later
		// change to the static HQKXMsg.req_wMarketID for another request does not alter what this
		// request sends.
		reqCoder.addShort(msg.wMarketID);
		reqCoder.addString(msg.req_pszCode, 9);
		reqCoder.addInt32(msg.req_dwKXDate);
		reqCoder.addShort(msg.req_wKXType);
		reqCoder.addShort(msg.req_KXCount);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQKXMsg msg = (HQKXMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		msg.resp_wMarketID = r.getShort();
		msg.resp_wType = r.getShort();
		// The header uses the sized string reads (code 9, name 26), while each record's
		// announcement below uses the unsized getUnicodeString().
		msg.resp_pszCode = r.getString(9);
		msg.resp_pszName = r.getUnicodeString(26);
		msg.resp_nZrsp = r.getInt();

		short wCount = r.getShort();
		msg.resp_wKXDataCount = wCount;
		// A count of zero or less ends decoding here, so every record array stays as it was (null
		// on a fresh message); resp_wKXDataCount is the value to test before indexing.
		if (wCount <= 0) {
			return;
		}
		msg.resp_dwTime_s = new int[wCount];
		msg.resp_nYClose_s = new int[wCount];
		msg.resp_nOpen_s = new int[wCount];
		msg.resp_nZgcj_s = new int[wCount];
		msg.resp_nZdcj_s = new int[wCount];
		msg.resp_nClose_s = new int[wCount];
		msg.resp_nZdf_s = new int[wCount];
		msg.resp_nCjje_s = new int[wCount];
		msg.resp_nCjss_s = new int[wCount];
		msg.resp_nHsl_s = new int[wCount];
		msg.resp_nSyl_s = new int[wCount];
		msg.resp_nMA1_s = new int[wCount];
		msg.resp_nMA2_s = new int[wCount];
		msg.resp_nMA3_s = new int[wCount];
		msg.resp_nTech1_s = new int[wCount];
		msg.resp_nTech2_s = new int[wCount];
		msg.resp_nTech3_s = new int[wCount];
		msg.resp_wsXxgg_s = new String[wCount];
		msg.resp_nHsj_s = new int[wCount];
		msg.resp_bFlag_s = new byte[wCount];
		msg.resp_nZd_s = new int[wCount];
		// Each record is 17 ints, an announcement string, an int, a flag byte and a final int; for
		// a count of 3 the loop reads three such records and fills index 0 to 2 of all 21 arrays.
		for (int i = 0; i < wCount; i++) {
			msg.resp_dwTime_s[i] = r.getInt();
			msg.resp_nYClose_s[i] = r.getInt();
			msg.resp_nOpen_s[i] = r.getInt();
			msg.resp_nZgcj_s[i] = r.getInt();
			msg.resp_nZdcj_s[i] = r.getInt();
			msg.resp_nClose_s[i] = r.getInt();
			msg.resp_nZdf_s[i] = r.getInt();
			msg.resp_nCjje_s[i] = r.getInt();
			msg.resp_nCjss_s[i] = r.getInt();
			msg.resp_nHsl_s[i] = r.getInt();
			msg.resp_nSyl_s[i] = r.getInt();
			msg.resp_nMA1_s[i] = r.getInt();
			msg.resp_nMA2_s[i] = r.getInt();
			msg.resp_nMA3_s[i] = r.getInt();
			msg.resp_nTech1_s[i] = r.getInt();
			msg.resp_nTech2_s[i] = r.getInt();
			msg.resp_nTech3_s[i] = r.getInt();
			msg.resp_wsXxgg_s[i] = r.getUnicodeString();
			msg.resp_nHsj_s[i] = r.getInt();
			msg.resp_bFlag_s[i] = r.getByte();
			msg.resp_nZd_s[i] = r.getInt();
		}
	}
}
