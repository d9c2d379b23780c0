/*
 * Writes market and code as the request body, then decodes a short record count followed by that
 * many records, each two shorts, a code, a name and four ints, into the parallel arrays of
 * HQLINKMsg.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 关联行情 编码解码: 记录数, 记录。
 */
public class HQLINKMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQLINKMsg msg = (HQLINKMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.req_wMarketID);
		// The code is written with the unsized addString variant, not the 9-wide form used by the
		// K-line and tick requests.
		reqCoder.addString(msg.req_pszCode, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQLINKMsg msg = (HQLINKMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less returns before allocating, leaving every record array null on a
		// fresh message while resp_wCount still holds the count read.
		if (count <= 0) {
			return;
		}
		msg.resp_wMarketID_s = new short[count];
		msg.resp_wType_s = new short[count];
		msg.resp_pszCode_s = new String[count];
		msg.resp_pszName_s = new String[count];
		msg.resp_nZrsp_s = new int[count];
		msg.resp_nZjcj_s = new int[count];
		msg.resp_nZd_s = new int[count];
		msg.resp_nZdf_s = new int[count];
		for (int i = 0; i < count; i++) {
			msg.resp_wMarketID_s[i] = r.getShort();
			msg.resp_wType_s[i] = r.getShort();
			msg.resp_pszCode_s[i] = r.getString();
			msg.resp_pszName_s[i] = r.getUnicodeString();
			msg.resp_nZrsp_s[i] = r.getInt();
			msg.resp_nZjcj_s[i] = r.getInt();
			msg.resp_nZd_s[i] = r.getInt();
			msg.resp_nZdf_s[i] = r.getInt();
		}
	}
}
