package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 市价委托确认: twelve strings in the order jy_sjwtqr fills them; from version 1 the three fields
 * of jy_sjwtqr_2 follow.
 */
public class JYSJWTQRMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYSJWTQRMsg msg = (JYSJWTQRMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sJYSDM, false); /* 交易市场代码 */
		reqCoder.addString(msg.req_sGDDM, false); /* 股东代码 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sMMLB, false); /* 买卖类别 */
		reqCoder.addString(msg.req_sZQDM, false); /* 证券代码 */
		reqCoder.addString(msg.req_sWTGS, false); /* 委托股数 */
		reqCoder.addString(msg.req_sWTJG, false); /* 委托价格 */
		reqCoder.addString(msg.req_sWTLX, false); /* 委托类型 */
		reqCoder.addString(msg.req_sBZXX, false); /* 备注信息 */
		reqCoder.addString(msg.req_sWLDZ, false); /* 网络地址 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_sZJZH, false); /* 资金帐号 */
			reqCoder.addString(msg.req_sYWLX, false); /* 业务类型 */
			reqCoder.addString(msg.req_sHYBH, false); /* 合约编号 */
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYSJWTQRMsg msg = (JYSJWTQRMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		msg.resp_sXX = r.getUnicodeString(); /* 消息 */
	}
}
