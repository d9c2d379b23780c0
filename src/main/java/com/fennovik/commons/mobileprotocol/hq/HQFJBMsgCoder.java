/*
 * Encodes a price-level volume request as the captured market ID plus a code of length 9. Decodes
 * the security header, then a count-prefixed list of price levels with four ints each.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 分价表 编码解码: 证券信息, 然后价位个数与各价位记录。
 */
public class HQFJBMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQFJBMsg msg = (HQFJBMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		// Uses wMarketID, not the static req_wMarketID, so the body matches the market that chose
		// this message's main function during construction.
		reqCoder.addShort(msg.wMarketID);
		reqCoder.addString(msg.req_pszCode, 9);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQFJBMsg msg = (HQFJBMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		msg.resp_wMarketID = r.getShort();
		msg.resp_wType = r.getShort();
		msg.resp_pszCode = r.getString(9);
		msg.resp_pszName = r.getUnicodeString(26);
		msg.resp_nZrsp = r.getInt();
		msg.resp_nZjcj = r.getInt();

		short count = r.getShort();
		msg.resp_wCount = count;
		if (count <= 0) {
			return;
		}
		msg.resp_nJg_s = new int[count];
		msg.resp_nCjss_s = new int[count];
		msg.resp_nWb_s = new int[count];
		msg.resp_nWc_s = new int[count];
		// Each level is read as price, volume, outer, inner; a count of zero or less has already
		// returned, leaving the arrays unassigned.
		for (int i = 0; i < count; i++) {
			msg.resp_nJg_s[i] = r.getInt();
			msg.resp_nCjss_s[i] = r.getInt();
			msg.resp_nWb_s[i] = r.getInt();
			msg.resp_nWc_s[i] = r.getInt();
		}
	}
}
