package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the ten base strings, then business type and contract number from version 1; reads
 * the message text.
 */
public class JYZJHKMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYZJHKMsg msg = (JYZJHKMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sHTXH, false);	/* 合同序号 */
		reqCoder.addString(msg.req_sBZ, false);	/* 币种 */
		reqCoder.addString(msg.req_sHKJE, false);	/* 还款金额 */
		reqCoder.addString(msg.req_sBZXX, false);	/* 备注信息 */
		reqCoder.addString(msg.req_sWLDZ, false);	/* 网络地址 */
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_sYWLX, false);	/* 业务类型 */
			reqCoder.addString(msg.req_sHYBH, false);	/* 合约编号 */
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYZJHKMsg msg = (JYZJHKMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wsFHXX = r.getUnicodeString();	/* 返回信息 */
	}
}
