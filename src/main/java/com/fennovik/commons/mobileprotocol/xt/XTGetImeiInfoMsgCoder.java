/*
 * Turns an XTGetImeiInfoMsg into a request body of three strings (product number, IMEI, IMSI), and
 * fills the message's two response strings from the received bytes in the order the reply lays
 * them out.
 */
package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 取设备信息-消息编码解码类
 */
public class XTGetImeiInfoMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XTGetImeiInfoMsg msg = (XTGetImeiInfoMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sCPID, false);// 产品号
		reqCoder.addString(msg.req_sIMEI, false);// IMEI
		reqCoder.addString(msg.req_sIMSI, false);// IMSI
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XTGetImeiInfoMsg msg = (XTGetImeiInfoMsg) aNetMsg;
		// Both response fields are plain strings read back to back, so swapping these two reads
		// would swap the device value and the phone number.
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sIMEI = r.getString();
		msg.resp_sMobilePhone = r.getString();
	}
}
