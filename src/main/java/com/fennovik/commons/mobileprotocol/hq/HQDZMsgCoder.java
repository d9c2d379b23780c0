/*
 * Encodes an AH comparison page request as market, sort field, direction, start and count. Decodes
 * a count-prefixed list of ten-value records followed by the overall total. Within each record the
 * A-share and H-share parts share one layout: market short, code string, latest price int,
 * change-ratio int.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * AH股对照 编码解码: 记录数, 记录, 总记录数。
 */
public class HQDZMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQDZMsg msg = (HQDZMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.req_wMarketID);
		reqCoder.addByte(msg.req_bSort);
		reqCoder.addByte(msg.req_bDirect);
		reqCoder.addShort(msg.req_wFrom);
		reqCoder.addShort(msg.req_wCount);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQDZMsg msg = (HQDZMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// The ten arrays are allocated only for a positive count. With zero or less they stay
		// unassigned, but decoding still goes on to read the total.
		if (count > 0) {
			msg.resp_pszName_s = new String[count];
			msg.resp_wAMarketID_s = new short[count];
			msg.resp_pszACode_s = new String[count];
			msg.resp_nAZjcj_s = new int[count];
			msg.resp_nAZdf_s = new int[count];
			msg.resp_wHMarketID_s = new short[count];
			msg.resp_pszHCode_s = new String[count];
			msg.resp_nHZjcj_s = new int[count];
			msg.resp_nHZdf_s = new int[count];
			msg.resp_nYjl_s = new int[count];
			// Each record is read as one unit in field order; with count 3 the loop reads 3 names,
			// 6 market IDs, 6 codes and 15 ints before the total.
			for (int i = 0; i < count; i++) {
				msg.resp_pszName_s[i] = r.getUnicodeString();
				msg.resp_wAMarketID_s[i] = r.getShort();
				msg.resp_pszACode_s[i] = r.getString();
				msg.resp_nAZjcj_s[i] = r.getInt();
				msg.resp_nAZdf_s[i] = r.getInt();
				msg.resp_wHMarketID_s[i] = r.getShort();
				msg.resp_pszHCode_s[i] = r.getString();
				msg.resp_nHZjcj_s[i] = r.getInt();
				msg.resp_nHZdf_s[i] = r.getInt();
				msg.resp_nYjl_s[i] = r.getInt();
			}
		}
		// The total always follows the records, also after an empty page.
		msg.resp_wTotalCount = r.getShort();
	}
}
