/*
 * Encodes the client version and broker code for the department-list query, and decodes a short
 * count followed by that many records of code, id and short name. The decoder always leaves
 * count-sized, non-null arrays in the message, which are empty when the count is zero or negative.
 */
package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 券商营业部列表-消息编码解码类
 */
public class XTQSLBMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XTQSLBMsg msg = (XTQSLBMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHDBB, false);// 客户端版本号
		reqCoder.addString(msg.req_sBrokerCode, false);// 券商代码
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XTQSLBMsg msg = (XTQSLBMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wDeptCount = count;
		if (count <= 0) {
			// Readers size their tables by the count, so a non-positive count gives empty arrays.
			msg.resp_wDeptCount = 0;
			msg.resp_sDeptCode_s = new String[0];
			msg.resp_sDeptId_s = new String[0];
			msg.resp_sDeptShortName_s = new String[0];
			return;
		}
		msg.resp_sDeptCode_s = new String[count];
		msg.resp_sDeptId_s = new String[count];
		msg.resp_sDeptShortName_s = new String[count];
		// Fields are interleaved per record, so for a count of 2 the reads go code, id, name,
		// code, id, name, and array index i holds one department.
		for (int i = 0; i < count; i++) {
			msg.resp_sDeptCode_s[i] = r.getString();
			msg.resp_sDeptId_s[i] = r.getString();
			msg.resp_sDeptShortName_s[i] = r.getUnicodeString();
		}
	}
}
