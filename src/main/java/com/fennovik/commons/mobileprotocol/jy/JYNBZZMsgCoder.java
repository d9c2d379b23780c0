package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the twelve request strings in the order the service fills them; reads the serial
 * number and the message.
 */
public class JYNBZZMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYNBZZMsg msg = (JYNBZZMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sZCZJZH, false);	/* 转出资金账号 */
		reqCoder.addString(msg.req_sZCZJMM, false);	/* 转出资金密码 */
		reqCoder.addString(msg.req_sHBDM, false);	/* 货币代码 */
		reqCoder.addString(msg.req_sZCJE, false);	/* 转出金额 */
		reqCoder.addString(msg.req_sZRZJZH, false);	/* 转入资金账号 */
		reqCoder.addString(msg.req_sWLDZ, false);	/* 网络地址 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sCPID, false);	/* 产品标识 */
		reqCoder.addString(msg.req_sIMEI, false);	/* 设备 IMEI */
		reqCoder.addString(msg.req_sUserMblPhone, false);	/* 用户手机号 */
		reqCoder.addString(msg.req_sCZFS, false);	/* 操作方式 */
		reqCoder.addString(msg.req_sCZLX, false);	/* 操作类型 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYNBZZMsg msg = (JYNBZZMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sLSH = r.getString();	/* 流水号 */
		msg.resp_wsFHXX = r.getUnicodeString();	/* 返回信息 */
	}
}
