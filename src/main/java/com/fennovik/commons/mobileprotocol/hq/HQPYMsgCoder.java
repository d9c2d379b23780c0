/*
 * Sends market, search text and maximum count, then decodes a short record count followed by that
 * many records of market, type, code, name and pinyin into the parallel arrays of HQPYMsg.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 拼音检索 编码解码: 记录数, 记录。
 */
public class HQPYMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQPYMsg msg = (HQPYMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.req_wMarketID);
		reqCoder.addString(msg.req_pszPYCode, false);
		reqCoder.addShort(msg.req_wCount);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQPYMsg msg = (HQPYMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less returns before any allocation, so a search with no hits sets
		// only resp_wCount and leaves every reply array null on a fresh message.
		if (count <= 0) {
			return;
		}
		msg.resp_wMarketID_s = new short[count];
		msg.resp_wType_s = new short[count];
		msg.resp_pszCode_s = new String[count];
		msg.resp_pszName_s = new String[count];
		msg.resp_pszPYCode_s = new String[count];
		for (int i = 0; i < count; i++) {
			msg.resp_wMarketID_s[i] = r.getShort();
			msg.resp_wType_s[i] = r.getShort();
			msg.resp_pszCode_s[i] = r.getString();
			msg.resp_pszName_s[i] = r.getUnicodeString();
			msg.resp_pszPYCode_s[i] = r.getString();
		}
	}
}
