/*
 * Encodes the combined ranking request (market, type and size of each list) and decodes the reply
 * into parallel arrays on HQZHPMMsg, one slot per record across all lists.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 综合排名 编码解码: 记录数, 记录(榜单类型在前)。
 */
public class HQZHPMMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQZHPMMsg msg = (HQZHPMMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.req_wMarketID);
		reqCoder.addShort(msg.req_wType);
		reqCoder.addShort(msg.req_wCount);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQZHPMMsg msg = (HQZHPMMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less ends decoding, leaving the arrays untouched. Nothing after the
		// count is read from the reply in that case.
		if (count <= 0) {
			return;
		}
		msg.resp_bPmlx_s = new byte[count];
		msg.resp_wMarketID_s = new short[count];
		msg.resp_wType_s = new short[count];
		msg.resp_pszCode_s = new String[count];
		msg.resp_pszName_s = new String[count];
		msg.resp_nZjcj_s = new int[count];
		msg.resp_nValue_s = new int[count];
		for (int i = 0; i < count; i++) {
			// The list-type byte comes first in each record, before market and type. The code is
			// then read as a plain string and the name as Unicode.
			msg.resp_bPmlx_s[i] = r.getByte();
			msg.resp_wMarketID_s[i] = r.getShort();
			msg.resp_wType_s[i] = r.getShort();
			msg.resp_pszCode_s[i] = r.getString();
			msg.resp_pszName_s[i] = r.getUnicodeString();
			msg.resp_nZjcj_s[i] = r.getInt();
			msg.resp_nValue_s[i] = r.getInt();
		}
	}
}
