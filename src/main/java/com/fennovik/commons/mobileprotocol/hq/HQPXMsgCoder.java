/*
 * Encodes a sorted, paged quote-list request and decodes one page of records plus the total number
 * of matches. Request fields go out as market, type, sort field, direction, start, count and board
 * code. The reply is a short record count, that many records, then a short total, read in that
 * exact order from one decoder.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 行情排序 编码解码: 记录数, 记录, 总记录数。
 */
public class HQPXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQPXMsg msg = (HQPXMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.req_wMarketID);
		reqCoder.addShort(msg.req_wType);
		reqCoder.addByte(msg.req_bSort);
		reqCoder.addByte(msg.req_bDirect);
		reqCoder.addShort(msg.req_wFrom);
		reqCoder.addShort(msg.req_wCount);
		reqCoder.addString(msg.req_pszBKCode, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQPXMsg msg = (HQPXMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// Unlike the other list coders this uses if instead of an early return, because
		// resp_wTotalCount still has to be read after the records; with a count of zero or less
		// the arrays stay null on a fresh message.
		if (count > 0) {
			msg.resp_wMarketID_s = new short[count];
			msg.resp_wType_s = new short[count];
			msg.resp_pszCode_s = new String[count];
			msg.resp_pszName_s = new String[count];
			msg.resp_nZrsp_s = new int[count];
			msg.resp_nJrkp_s = new int[count];
			msg.resp_nZgcj_s = new int[count];
			msg.resp_nZdcj_s = new int[count];
			msg.resp_nZjcj_s = new int[count];
			msg.resp_nZd_s = new int[count];
			msg.resp_nZdf_s = new int[count];
			msg.resp_nZf_s = new int[count];
			msg.resp_nCjss_s = new int[count];
			msg.resp_nCjje_s = new int[count];
			msg.resp_nHsj_s = new int[count];
			msg.resp_nHsl_s = new int[count];
			msg.resp_nSyl_s = new int[count];
			msg.resp_nLb_s = new int[count];
			msg.resp_nBP_s = new int[count];
			msg.resp_nSP_s = new int[count];
			msg.resp_bSuspended_s = new byte[count];
			// Each record is 2 shorts, a code, a name, 16 ints and a suspension byte; a page of 20
			// records fills index 0 to 19 of all 21 arrays before the total is read.
			for (int i = 0; i < count; i++) {
				msg.resp_wMarketID_s[i] = r.getShort();
				msg.resp_wType_s[i] = r.getShort();
				msg.resp_pszCode_s[i] = r.getString();
				msg.resp_pszName_s[i] = r.getUnicodeString();
				msg.resp_nZrsp_s[i] = r.getInt();
				msg.resp_nJrkp_s[i] = r.getInt();
				msg.resp_nZgcj_s[i] = r.getInt();
				msg.resp_nZdcj_s[i] = r.getInt();
				msg.resp_nZjcj_s[i] = r.getInt();
				msg.resp_nZd_s[i] = r.getInt();
				msg.resp_nZdf_s[i] = r.getInt();
				msg.resp_nZf_s[i] = r.getInt();
				msg.resp_nCjss_s[i] = r.getInt();
				msg.resp_nCjje_s[i] = r.getInt();
				msg.resp_nHsj_s[i] = r.getInt();
				msg.resp_nHsl_s[i] = r.getInt();
				msg.resp_nSyl_s[i] = r.getInt();
				msg.resp_nLb_s[i] = r.getInt();
				msg.resp_nBP_s[i] = r.getInt();
				msg.resp_nSP_s[i] = r.getInt();
				msg.resp_bSuspended_s[i] = r.getByte();
			}
		}
		// The total always follows the records, also after an empty page.
		msg.resp_wTotalCount = r.getShort();
	}
}
