package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is six strings in the order jy_hqdxkl fills them; the reply is one Unicode text.
 */
public class HQDXKLMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		HQDXKLMsg msg = (HQDXKLMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKLLX, false);	/* 口令类型 */
		reqCoder.addString(msg.req_sGTLX, false);	/* 柜台类型 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		HQDXKLMsg msg = (HQDXKLMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sXX = r.getUnicodeString();	/* 消息 */
	}

}
