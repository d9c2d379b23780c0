/*
 * Encodes the four request strings of an alert-record query (product, identifier type, identifier,
 * stock code), and decodes a counted list of triggered alerts into five parallel arrays indexed by
 * record.
 */
package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 预警查询-消息编码解码类
 */
public class YJCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		YJCXMsg msg = (YJCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sCPID, false);// 产品号
		reqCoder.addString(msg.req_sIdentifierType, false);// 用户标识类型
		reqCoder.addString(msg.req_sIdentifier, false);// 用户标识
		reqCoder.addString(msg.req_sStockCode, false);// 证券代码
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		YJCXMsg msg = (YJCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// On a zero or negative count the arrays keep whatever they held before, which is null on
		// a fresh message, so readers must check resp_wCount first.
		if (count <= 0) return;

		msg.resp_nOrderId_s = new int[count];
		msg.resp_nServiceId_s = new int[count];
		msg.resp_sStockCode_s = new String[count];
		msg.resp_sTime_s = new String[count];
		msg.resp_sContent_s = new String[count];
		for (int i = 0; i < count; i++) {
			// Each record is two ints, then three strings, with only the content read by the
			// Unicode reader.
			msg.resp_nOrderId_s[i] = r.getInt();
			msg.resp_nServiceId_s[i] = r.getInt();
			msg.resp_sStockCode_s[i] = r.getString();
			msg.resp_sTime_s[i] = r.getString();
			msg.resp_sContent_s[i] = r.getUnicodeString();
		}
	}
}
