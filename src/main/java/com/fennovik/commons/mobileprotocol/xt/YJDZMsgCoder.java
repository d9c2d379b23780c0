/*
 * Encodes a batch of alert subscribe or cancel records and decodes the ids returned for them. The
 * request carries three identity strings, a short count and then nine fields per record in fixed
 * order, and the reply is a short count followed by that many ints.
 */
package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 预警订制-消息编码解码类
 */
public class YJDZMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		YJDZMsg msg = (YJDZMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sCPID, false);// 产品号
		reqCoder.addString(msg.req_sIdentifierType, false);// 用户标识类型
		reqCoder.addString(msg.req_sIdentifier, false);// 用户标识
		reqCoder.addShort(msg.req_wCount);
		// The loop runs on req_wCount, not on the array lengths, so each array it indexes must
		// hold at least that many entries; with a count of 0 only the identity strings and the
		// count are sent.
		for (int i = 0; i < msg.req_wCount; i++) {
			reqCoder.addInt32(msg.req_nOrderId_s[i]);
			reqCoder.addShort(msg.req_wOrderType_s[i]);
			reqCoder.addInt32(msg.req_nServiceId_s[i]);
			reqCoder.addString(msg.req_sParam1_s[i], false);
			reqCoder.addString(msg.req_sParam2_s[i], false);
			reqCoder.addString(msg.req_sParam3_s[i], false);
			// Every present caller leaves these two arrays null.
			reqCoder.addString(msg.req_sYJDZLX_s == null ? "" : msg.req_sYJDZLX_s[i], false);
			reqCoder.addInt32(msg.req_nYJMXId_s == null ? 0 : msg.req_nYJMXId_s[i]);
			reqCoder.addShort(msg.req_wChannel_s[i]);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		YJDZMsg msg = (YJDZMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// For a zero or negative count resp_nOrderId_s is not assigned.
		if (count <= 0) return;

		msg.resp_nOrderId_s = new int[count];
		for (int i = 0; i < count; i++) {
			msg.resp_nOrderId_s[i] = r.getInt();
		}
	}
}
