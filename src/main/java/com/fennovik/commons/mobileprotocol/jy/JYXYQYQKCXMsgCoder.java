package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is five strings, then index and count as shorts. The reply is the status string and
 * one Unicode text.
 */
public class JYXYQYQKCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYXYQYQKCXMsg msg = (JYXYQYQKCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sXYLX, false);	/* 协议类型 */
		reqCoder.addShort(msg.req_dwIndex);		/* 起始序号 */
		reqCoder.addShort(msg.req_dwCount);		/* 请求个数 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYXYQYQKCXMsg msg = (JYXYQYQKCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sQYZT = r.getString();		/* 签约状态 */
		msg.resp_wsXX = r.getUnicodeString();	/* 协议内容 / 提示信息 */
	}

}
