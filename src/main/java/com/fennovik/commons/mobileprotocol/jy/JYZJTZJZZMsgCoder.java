package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the eleven request strings in the order the service fills them; reads the serial
 * number and the message.
 */
public class JYZJTZJZZMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYZJTZJZZMsg msg = (JYZJTZJZZMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sZCZJZH, false);	/* 转出资金账号 */
		reqCoder.addString(msg.req_sZCZJMM, false);	/* 转出资金密码 */
		reqCoder.addString(msg.req_sZRZJZH, false);	/* 转入资金账号 */
		reqCoder.addString(msg.req_sHBDM, false);	/* 货币代码 */
		reqCoder.addString(msg.req_sZZJE, false);	/* 转账金额 */
		reqCoder.addString(msg.req_sCASHCHECK, false);	/* 钞汇标志 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sWLDZ, false);	/* 网络地址 */
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYZJTZJZZMsg msg = (JYZJTZJZZMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sLSH = r.getString();	/* 流水号 */
		msg.resp_wsFHXX = r.getUnicodeString();	/* 返回信息 */
	}
}
