package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is four strings. The reply is a short count, then per agreement its type and its
 * Unicode description.
 */
public class JYXYLBCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYXYLBCXMsg msg = (JYXYLBCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYXYLBCXMsg msg = (JYXYLBCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wXYCount = count;
		// The arrays are set even for an empty list: the readers index them by .length.
		int n = count > 0 ? count : 0;
		msg.resp_sXYLX_s = new String[n];
		msg.resp_wsXYLXSM_s = new String[n];
		for (int i = 0; i < n; i++) {
			msg.resp_sXYLX_s[i] = r.getString();		// 协议类型
			msg.resp_wsXYLXSM_s[i] = r.getUnicodeString();	// 协议类型说明
		}
	}

}
