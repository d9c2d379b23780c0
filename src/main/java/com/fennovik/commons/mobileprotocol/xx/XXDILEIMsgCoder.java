/*
 * Encodes the five strings of a mine-list request, where start position and count go as strings
 * rather than ints, and decodes a short count followed by records of index, title and time.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 信息地雷列表-消息协议编码解码类
 */
public class XXDILEIMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XXDILEIMsg msg = (XXDILEIMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sStockCode, false);// 证券代码
		reqCoder.addString(msg.req_sBeginTime, false);// 开始时间
		reqCoder.addString(msg.req_sEndTime, false);// 结束时间
		reqCoder.addString(msg.req_start, false);// 起始位置
		reqCoder.addString(msg.req_offset, false);// 个数
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XXDILEIMsg msg = (XXDILEIMsg) aNetMsg;
		ResponseDecoder decoder = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = decoder.getShort();
		msg.resp_wCount = count;
		// A zero or negative count leaves the three arrays as they were, which is null on a new
		// message.
		if (count <= 0) return;

		msg.resp_sIndex_s = new String[count];
		msg.resp_sTitle_s = new String[count];
		msg.resp_sTime_s = new String[count];
		for (int i = 0; i < count; i++) {
			// Each record is read whole before the next: first the index, then the Unicode title,
			// then the time.
			msg.resp_sIndex_s[i] = decoder.getString();
			msg.resp_sTitle_s[i] = decoder.getUnicodeString();
			msg.resp_sTime_s[i] = decoder.getString();
		}
	}
}
