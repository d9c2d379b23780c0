/*
 * Writes the seven strings of a JYZDYHYSXSZMsg priority setting and reads back its single reply
 * field.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is seven strings; the reply is one Unicode text.
 */
public class JYZDYHYSXSZMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYZDYHYSXSZMsg msg = (JYZDYHYSXSZMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		// The date and the contract number together name the one contract whose priority is
		// changed. They are sent before the new priority value.
		reqCoder.addString(msg.req_sXTRQ, false);	/* 负债发生日期 */
		reqCoder.addString(msg.req_sFZHYBH, false);	/* 负债合约编号 */
		reqCoder.addString(msg.req_sSZYXJ, false);	/* 设置的优先级 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYZDYHYSXSZMsg msg = (JYZDYHYSXSZMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The reply has no status field, and resp_sXX, read as Unicode text, is its only result.
		msg.resp_sXX = r.getUnicodeString();	/* 消息 */
	}

}
