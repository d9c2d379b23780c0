/*
 * Encodes the alert-subscription query as three identity strings, the order and service ids as
 * ints, and then five filter strings, all in fixed order. The decoder reads a short count and then
 * that many records of two ints and three plain strings into parallel arrays.
 */
package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 预警订制查询-消息编码解码类
 */
public class YJDZCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		YJDZCXMsg msg = (YJDZCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sCPID, false);// 产品号
		reqCoder.addString(msg.req_sIdentifierType, false);// 用户标识类型
		reqCoder.addString(msg.req_sIdentifier, false);// 用户标识
		reqCoder.addInt32(msg.req_nOrderId);// 订制ID
		reqCoder.addInt32(msg.req_nServiceId);// 预警服务ID
		// Null parameters go as "".
		reqCoder.addString(msg.req_sParam1, false);
		reqCoder.addString(msg.req_sParam2, false);
		reqCoder.addString(msg.req_sParam3, false);
		reqCoder.addString(msg.req_sParam4, false);
		reqCoder.addString(msg.req_sParam5, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		YJDZCXMsg msg = (YJDZCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A zero or negative count stops decoding and leaves the response arrays untouched, while
		// resp_wCount still holds the raw value, so a reader may see -1 rather than 0.
		if (count <= 0) return;

		msg.resp_nOrderId_s = new int[count];
		msg.resp_nServiceId_s = new int[count];
		msg.resp_sParam1_s = new String[count];
		msg.resp_sParam2_s = new String[count];
		msg.resp_sParam3_s = new String[count];
		// Each record returns only three parameters, although the request sends five filters.
		for (int i = 0; i < count; i++) {
			msg.resp_nOrderId_s[i] = r.getInt();
			msg.resp_nServiceId_s[i] = r.getInt();
			msg.resp_sParam1_s[i] = r.getString();
			msg.resp_sParam2_s[i] = r.getString();
			msg.resp_sParam3_s[i] = r.getString();
		}
	}
}
