/*
 * Writes the JYWTCDMsg request fields as strings in a fixed order and reads the response into
 * resp_sXX. Version 0 sends nine strings; cmdVersion 1 and above add req_sQueryType as a tenth.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYWTCDMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYWTCDMsg msg = (JYWTCDMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sGDMS, false); /* 挂单描述 */
		reqCoder.addString(msg.req_sJYSDM, false); /* 交易市场代码 */
		reqCoder.addString(msg.req_sGDDM, false); /* 股东代码 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sHTXH, false); /* 合同序号 */
		reqCoder.addString(msg.req_sBZXX, false); /* 备注信息 */
		reqCoder.addString(msg.req_sWLDZ, false); /* 网络地址 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		// The versioned field goes after req_khh, so the first nine fields sit in the same
		// positions at every version.
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_sQueryType, false);    /* 功能号 */
		}		

		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYWTCDMsg msg = (JYWTCDMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		// Only one Unicode string is read; anything after it in the response body is not consumed
		// by this decoder.
		msg.resp_sXX = r.getUnicodeString(); /* 消息 */
	}
}
