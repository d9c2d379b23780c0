/*
 * Writes the customer number as the only request field and reads the reply as three strings in
 * order.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 投资顾问-消息编码解码类
 */
public class XXTZGWMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XXTZGWMsg msg = (XXTZGWMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();

		reqCoder.addString(msg.req_sKhh, false);// 客户号
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XXTZGWMsg msg = (XXTZGWMsg) aNetMsg;
		ResponseDecoder decoder = new ResponseDecoder(aNetMsg.getReceiveData());

		// The first string is read with getUnicodeString and the next two with getString; the
		// order and the read methods must both match the reply layout.
		msg.resp_sContent = decoder.getUnicodeString(); //邀请语内容
		msg.resp_BrokerMobile = decoder.getString(); //投资顾问手机号码
		msg.resp_ServiceOnLine = decoder.getString(); //投资顾问客服时间
	}
}
