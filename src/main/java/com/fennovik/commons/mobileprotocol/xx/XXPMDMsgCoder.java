/*
 * Turns one message's request fields into a request body, and reads the reply into three parallel
 * arrays on the same message. getRequestBody writes six fields in a fixed order. decode reads a
 * short record count, then that many records of three fields each.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 跑马灯-消息协议编码解码类
 */
public class XXPMDMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XXPMDMsg msg = (XXPMDMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sResourceKey, false);// 资源KEY
		// The offset and count are written as 32-bit ints. The server must read them in this order
		// and at this width.
		reqCoder.addInt32(msg.req_dwOffset); // 起始位置
		reqCoder.addInt32(msg.req_dwCount); // 个数
		reqCoder.addString(msg.req_mobile, false);// 客户手机号码
		reqCoder.addString(msg.req_accountType, false);// 账户类型
		reqCoder.addString(msg.req_account, false);// 账户
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XXPMDMsg msg = (XXPMDMsg) aNetMsg;
		ResponseDecoder decoder = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = decoder.getShort();
		msg.resp_wCount = count;
		// A count of zero, or a negative signed short, returns early and leaves the three arrays
		// unassigned.
		if (count <= 0) return;

		msg.resp_sResourceKey_s = new String[count];
		msg.resp_sResourceTitle_s = new String[count];
		msg.resp_sTime_s = new String[count];
		for (int i = 0; i < count; i++) {
			msg.resp_sResourceKey_s[i] = decoder.getString();
			// Each record is read in full (key, title, time) before the next one starts. Only the
			// title uses the Unicode read.
			msg.resp_sResourceTitle_s[i] = decoder.getUnicodeString();
			msg.resp_sTime_s[i] = decoder.getString();
		}
	}
}
