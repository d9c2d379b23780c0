/*
 * Encodes four identifying strings and decodes one fixed record of seven strings into the resp_
 * fields of JJKHZLCXMsg. There is no count, no list and no version check.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJKHZLCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJKHZLCXMsg msg = (JJKHZLCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJKHZLCXMsg msg = (JJKHZLCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// Name and address are read with getUnicodeString and the other five with getString; the
		// seven reads must stay in this order.
		msg.resp_khxm = r.getUnicodeString();
		msg.resp_zjlb = r.getString();
		msg.resp_zjhm = r.getString();
		msg.resp_lxdh = r.getString();
		msg.resp_yzbm = r.getString();
		msg.resp_txdz = r.getUnicodeString();
		msg.resp_email = r.getString();
	}

}
