/*
 * Encodes the five client-description strings of an XTNewBBCXMsg version query, and decodes the
 * reply: one byte for the upgrade mode, then two plain strings, then one string read with the
 * Unicode reader.
 */
package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 新版本查询-消息编码解码类
 */
public class XTNewBBCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XTNewBBCXMsg msg = (XTNewBBCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHDBB, false);// 客户端版本号
		reqCoder.addString(msg.req_sCSPP, false);// 厂商
		reqCoder.addString(msg.req_sZDLX, false);// 设备类型
		reqCoder.addString(msg.req_sRJID, false);// 软件ID
		reqCoder.addString(msg.req_sRJLX, false);// 软件类型
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XTNewBBCXMsg msg = (XTNewBBCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_bJR = r.getByte();
		msg.resp_sZXKHDBB = r.getString();
		msg.resp_sXZDZ = r.getString();
		// Only the update notes use getUnicodeString; the reply layout fixes which reader each
		// field needs, and the wrong one would misread this field.
		msg.resp_sGXSM = r.getUnicodeString();
	}
}
