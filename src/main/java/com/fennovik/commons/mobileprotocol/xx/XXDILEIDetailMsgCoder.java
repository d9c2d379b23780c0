/*
 * Encodes the stock code and mine index of a detail request, and decodes the reply's title, time
 * and body in that order.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 信息地雷详情-消息协议编码解码类
 */
public class XXDILEIDetailMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XXDILEIDetailMsg msg = (XXDILEIDetailMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sStockCode, false);// 证券代码
		reqCoder.addString(msg.req_sIndex, false);// 地雷索引
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XXDILEIDetailMsg msg = (XXDILEIDetailMsg) aNetMsg;
		ResponseDecoder decoder = new ResponseDecoder(aNetMsg.getReceiveData());
		// The title and body are read with the Unicode reader and the time with the plain one, and
		// this sequence must match the reply layout.
		msg.resp_sTitle = decoder.getUnicodeString();// 标题
		msg.resp_sTime = decoder.getString();// 发表时间
		msg.resp_sContent = decoder.getUnicodeString();// 正文
	}
}
