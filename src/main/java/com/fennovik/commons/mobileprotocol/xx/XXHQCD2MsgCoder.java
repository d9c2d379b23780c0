/*
 * Encodes the four strings of an F10 menu or text request, and decodes a reply that holds a
 * Unicode text followed by a counted list of sub-resource keys and titles.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 提示函、公告-消息协议编码解码类
 */
public class XXHQCD2MsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XXHQCD2Msg msg = (XXHQCD2Msg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sResourceKey, false);// 资源KEY
		reqCoder.addString(msg.req_sCustomerLevel, false);// 客户级别
		reqCoder.addString(msg.req_sStockCode, false);// 证券代码
		reqCoder.addString(msg.req_sCPID, false);// 产品号
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XXHQCD2Msg msg = (XXHQCD2Msg) aNetMsg;
		ResponseDecoder decoder = new ResponseDecoder(aNetMsg.getReceiveData());
		// The text comes first, then the counted list of sub resources.
		msg.resp_sMemo = decoder.getUnicodeString();// 内容
		// The text is stored before the count is checked, so it is set even when the list is
		// empty.
		short count = decoder.getShort();
		msg.resp_wCount = count;
		// With a zero or negative count the two arrays are not assigned and stay null on a fresh
		// message.
		if (count <= 0) return;

		msg.resp_sResourceKey_s = new String[count];
		msg.resp_sResourceTitle_s = new String[count];
		for (int i = 0; i < count; i++) {
			// Each pair is a plain key string followed by a Unicode title.
			msg.resp_sResourceKey_s[i] = decoder.getString();
			msg.resp_sResourceTitle_s[i] = decoder.getUnicodeString();
		}
	}
}
