package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 行情处信息文本-消息协议编码解码类
 */
public class XXHQWBMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XXHQWBMsg msg = (XXHQWBMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// Same leading fields, in the same order, as the XXHQLB request.
		reqCoder.addString(msg.req_sResourceKey, false);// 资源KEY
		reqCoder.addInt32(msg.req_dwOffset); // 起始位置
		reqCoder.addInt32(msg.req_dwCount); // 个数
		reqCoder.addString(msg.req_sCPID, false); // 产品号
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XXHQWBMsg msg = (XXHQWBMsg) aNetMsg;
		ResponseDecoder decoder = new ResponseDecoder(aNetMsg.getReceiveData());
		// The total comes first; the text follows even when the total is 0 (then it is empty).
		msg.resp_dwTotalCount = decoder.getInt(); // 文本总长度
		msg.resp_sPartialContent = decoder.getUnicodeString(); // 文本内容
	}
}
