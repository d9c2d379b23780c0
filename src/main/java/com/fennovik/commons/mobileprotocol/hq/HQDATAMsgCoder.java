/*
 * Encodes a quote snapshot request as the market ID and code. Decodes the reply strictly in
 * sequence: identity fields, fifteen price and volume ints, a suspension byte, then a
 * count-prefixed order book with four ints per level. Each read's position depends on every
 * earlier read.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 行情数据 编码解码: 行情快照, 然后盘口档数与各档价量。
 */
public class HQDATAMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQDATAMsg msg = (HQDATAMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.req_wMarketID);
		reqCoder.addString(msg.req_pszCode, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQDATAMsg msg = (HQDATAMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		msg.resp_wMarketID = r.getShort();
		msg.resp_wType = r.getShort();
		msg.resp_pszCode = r.getString();
		msg.resp_pszName = r.getUnicodeString();
		msg.resp_nZrsp = r.getInt();
		msg.resp_nJrkp = r.getInt();
		msg.resp_nZgcj = r.getInt();
		msg.resp_nZdcj = r.getInt();
		msg.resp_nZjcj = r.getInt();
		msg.resp_nZd = r.getInt();
		msg.resp_nZdf = r.getInt();
		msg.resp_nCjss = r.getInt();
		msg.resp_nCjje = r.getInt();
		msg.resp_nHsl = r.getInt();
		msg.resp_nSyl = r.getInt();
		msg.resp_nWb = r.getInt();
		msg.resp_nWc = r.getInt();
		msg.resp_nLimUp = r.getInt();
		msg.resp_nLimDown = r.getInt();
		// This is a single byte, so the order-book count begins right after it.
		msg.resp_bSuspended = r.getByte();

		short count = r.getShort();
		msg.resp_wCount = count;
		// With a count of zero or less, the four order-book arrays are not assigned and decoding
		// ends here.
		if (count <= 0) {
			return;
		}
		msg.resp_nBjg_s = new int[count];
		msg.resp_nBsl_s = new int[count];
		msg.resp_nSjg_s = new int[count];
		msg.resp_nSsl_s = new int[count];
		// Each level is interleaved as buy price, buy volume, sell price, sell volume; a count of
		// 5 reads 20 ints.
		for (int i = 0; i < count; i++) {
			msg.resp_nBjg_s[i] = r.getInt();
			msg.resp_nBsl_s[i] = r.getInt();
			msg.resp_nSjg_s[i] = r.getInt();
			msg.resp_nSsl_s[i] = r.getInt();
		}
	}
}
