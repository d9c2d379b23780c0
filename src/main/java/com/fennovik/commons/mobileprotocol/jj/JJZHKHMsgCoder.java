/*
 * Encodes a JJZHKHMsg's ten request fields into a body and decodes the reply into the new fund
 * account and a message text.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJZHKHMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJZHKHMsg msg = (JJZHKHMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjgsdm, false);
		reqCoder.addString(msg.req_lxdh, false);
		reqCoder.addString(msg.req_yzbm, false);
		// req_txdz is the only field here added with true as the second argument, so keep that
		// flag with it if fields are reordered.
		reqCoder.addString(msg.req_txdz, true);
		reqCoder.addString(msg.req_email, false);
		reqCoder.addString(msg.req_wldz, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJZHKHMsg msg = (JJZHKHMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The account is read with getString before the message is read with getUnicodeString; the
		// reads follow the reply's field order.
		msg.resp_jjzh = r.getString();
		msg.resp_sXX = r.getUnicodeString();
	}

}
