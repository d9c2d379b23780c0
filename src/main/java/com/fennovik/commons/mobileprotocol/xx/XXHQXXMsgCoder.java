/*
 * Encodes the six strings of an information-list request (type, market, stock, paging direction,
 * anchor id, product), and decodes a short count followed by four-field records into parallel
 * arrays.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 行情信息-消息协议编码解码类
 */
public class XXHQXXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XXHQXXMsg msg = (XXHQXXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sInfoType, false);// 资讯类型
		reqCoder.addString(msg.req_sMarketCode, false);// 市场代码
		reqCoder.addString(msg.req_sStockCode, false);// 证券代码
		reqCoder.addString(msg.req_sDirection, false);// 翻页方向
		reqCoder.addString(msg.req_sInfoId, false);// 翻页起点资讯ID
		reqCoder.addString(msg.req_sCPID, false);// 产品号
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XXHQXXMsg msg = (XXHQXXMsg) aNetMsg;
		ResponseDecoder decoder = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = decoder.getShort();
		msg.resp_wCount = count;
		// No arrays are created for a zero or negative count, so readers must test resp_wCount
		// before indexing.
		if (count <= 0) return;

		msg.resp_sInfoId_s = new String[count];
		msg.resp_sTitle_s = new String[count];
		msg.resp_sSource_s = new String[count];
		msg.resp_sTime_s = new String[count];
		for (int i = 0; i < count; i++) {
			// In each record the id and time use the plain reader and the title and source use the
			// Unicode reader, so a count of 2 means eight reads in record order.
			msg.resp_sInfoId_s[i] = decoder.getString();
			msg.resp_sTitle_s[i] = decoder.getUnicodeString();
			msg.resp_sSource_s[i] = decoder.getUnicodeString();
			msg.resp_sTime_s[i] = decoder.getString();
		}
	}
}
