package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The eight base fields always go out in the order the services fill them; the three fields that
 * only jy_zrttyzq_1 sets follow from command version 1. The reply is one record: the order number,
 * then the message text.
 */
public class ZRTCJHYTYZQMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		ZRTCJHYTYZQMsg msg = (ZRTCJHYTYZQMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sJYSDM, false); /* 交易所代码 */
		reqCoder.addString(msg.req_sGDDM, false); /* 股东代码 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sZQDM, false); /* 证券代码 */
		reqCoder.addString(msg.req_sHYBH, false); /* 合约编号 */
		reqCoder.addString(msg.req_sDFZJBH, false); /* 对方资金账号 */
		reqCoder.addString(msg.req_sTYZQSL, false); /* 同意展期数量 */
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_sYWLX, false); /* 业务类型 */
			reqCoder.addString(msg.req_sKCRQ, false); /* 开仓日期 */
			reqCoder.addString(msg.req_wsTQSHYY, true); /* 原因说明 */
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		ZRTCJHYTYZQMsg msg = (ZRTCJHYTYZQMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sWTBH = r.getString(); /* 委托编号 */
		msg.resp_wsXX = r.getUnicodeString(); /* 信息 */
	}

}
