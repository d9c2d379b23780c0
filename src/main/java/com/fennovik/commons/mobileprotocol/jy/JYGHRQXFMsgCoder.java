package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is nine strings in the order jy_ghrqxf fills them; the reply is one Unicode text.
 */
public class JYGHRQXFMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYGHRQXFMsg msg = (JYGHRQXFMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sHTXH, false);	/* 合同号 */
		reqCoder.addString(msg.req_sBZ, false);		/* 备注 */
		reqCoder.addString(msg.req_sHKJE, false);	/* 划款金额 */
		reqCoder.addString(msg.req_sWLDZ, false);	/* 往来地址 */
		reqCoder.addString(msg.req_sHKSZ, false);	/* 扩展字段 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYGHRQXFMsg msg = (JYGHRQXFMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wsFHXX = r.getUnicodeString();	/* 返回信息 */
	}

}
