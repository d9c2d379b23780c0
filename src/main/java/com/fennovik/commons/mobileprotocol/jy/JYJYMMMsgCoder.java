package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 修改密码: eight strings in the order jy_xgjymm fills them; the reply is one message text.
 */
public class JYJYMMMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYJYMMMsg msg = (JYJYMMMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_khbs, false); /* 客户标识 */
		reqCoder.addString(msg.req_jymm, false); /* 原交易密码 */
		reqCoder.addString(msg.req_xjymm, false); /* 新交易密码 */
		reqCoder.addString(msg.req_wldz, false); /* 网络地址 */
		reqCoder.addString(msg.req_YYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_KHH, false); /* 客户号 */
		reqCoder.addString(msg.req_mmlx, false); /* 密码类型 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYJYMMMsg msg = (JYJYMMMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		msg.resp_sXX = r.getUnicodeString(); /* 消息 */
	}
}
