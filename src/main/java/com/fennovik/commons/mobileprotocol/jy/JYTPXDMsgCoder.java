package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the fourteen request strings in the order the service fills them; reads the contract
 * number and the message.
 */
public class JYTPXDMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYTPXDMsg msg = (JYTPXDMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易市场代码 */
		reqCoder.addString(msg.req_sGDDM, false);	/* 股东代码 */
		reqCoder.addString(msg.req_sDLRDM, false);	/* 代理人代码 */
		reqCoder.addString(msg.req_sTPDM, false);	/* 投票代码 */
		reqCoder.addString(msg.req_sYADM, false);	/* 议案代码 */
		reqCoder.addString(msg.req_sYALX, false);	/* 议案类型 */
		reqCoder.addString(msg.req_sTPJG, false);	/* 投票结果 (表决意见) */
		reqCoder.addString(msg.req_sCZGX, false);	/* CZGX, sent as the caller gives it */
		reqCoder.addString(msg.req_sWLDZ, false);	/* 网络地址 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYTPXDMsg msg = (JYTPXDMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sHTXH = r.getString();	/* 合同序号 */
		msg.resp_wsFHXX = r.getUnicodeString();	/* 返回信息 */
	}
}
