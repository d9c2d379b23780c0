/*
 * Encodes a tick-by-tick trade request and decodes a security header followed by a count-prefixed
 * trade list. Encoding uses the per-message wMarketID captured at construction, not the static
 * req_wMarketID, which a later request may already have overwritten.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 分笔成交 编码解码: 证券信息, 然后条数与逐笔记录。
 */
public class HQFBMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQFBMsg msg = (HQFBMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.wMarketID);
		// The code is written with length 9, the same length used to read the code back in the
		// reply.
		reqCoder.addString(msg.req_pszCode, 9);
		reqCoder.addShort(msg.req_wFrom);
		reqCoder.addShort(msg.req_wCount);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQFBMsg msg = (HQFBMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		msg.resp_wMarketID = r.getShort();
		msg.resp_wType = r.getShort();
		msg.resp_pszCode = r.getString(9);
		msg.resp_pszName = r.getUnicodeString(26);
		msg.resp_nZrsp = r.getInt();
		msg.resp_nZjcj = r.getInt();

		short count = r.getShort();
		msg.resp_wCount = count;
		// With a count of zero or less, the four trade arrays are not assigned and decoding ends
		// here.
		if (count <= 0) {
			return;
		}
		msg.resp_dwFBTime_s = new int[count];
		msg.resp_bFBCjlb_s = new byte[count];
		msg.resp_nFBZjcj_s = new int[count];
		msg.resp_nFBCjss_s = new int[count];
		// Each trade is read as time int, one-byte side, price int, volume int, in that order.
		for (int i = 0; i < count; i++) {
			msg.resp_dwFBTime_s[i] = r.getInt();
			msg.resp_bFBCjlb_s[i] = r.getByte();
			msg.resp_nFBZjcj_s[i] = r.getInt();
			msg.resp_nFBCjss_s[i] = r.getInt();
		}
	}
}
