/*
 * Writes the three strings of an XTDLMMMsg password change, which are the login name, the old
 * password and the new password in that order. It then reads back a status short and a receipt
 * text.
 */
package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 修改登录密码-消息编码解码类
 */
public class XTDLMMMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XTDLMMMsg msg = (XTDLMMMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sDLMC, false);// 登录名称
		reqCoder.addString(msg.req_sDLMM, false);// 原登录密码
		reqCoder.addString(msg.req_sXDLMM, false);// 新登录密码
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XTDLMMMsg msg = (XTDLMMMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The flag is read before the Unicode receipt text. Both are stored whatever the flag
		// value is.
		msg.resp_wRetFlag = r.getShort();
		msg.resp_wsRetMsg = r.getUnicodeString();
	}
}
