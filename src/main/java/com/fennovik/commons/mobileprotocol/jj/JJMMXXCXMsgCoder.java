/*
 * Serializes the fund buy/sell information query and reads its single-record reply into nine
 * scalar resp_ fields of a JJMMXXCXMsg. The request length depends on the command version, but the
 * reply is read the same way for every version.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJMMXXCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJMMXXCXMsg msg = (JJMMXXCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		reqCoder.addString(msg.req_jjgsdm, false);
		reqCoder.addString(msg.req_ywdm, false);
		reqCoder.addString(msg.req_jysdm, false);
		reqCoder.addString(msg.req_gddm, false);
		reqCoder.addString(msg.req_jylx, false);
		// Sent only from version 4, after the fields above.
		if (msg.getCmdVersion() >= 4) {
			reqCoder.addString(msg.req_zczh, false);
			reqCoder.addString(msg.req_jjzzh, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJMMXXCXMsg msg = (JJMMXXCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// Nine reads in a fixed order with no count prefix; the fund name and the status text are
		// the only Unicode reads.
		msg.resp_jjmc = r.getUnicodeString();
		msg.resp_jjjz = r.getString();
		msg.resp_jysdm_s = r.getString();
		msg.resp_ztsm_s = r.getUnicodeString();
		msg.resp_sZJKYS = r.getString();
		msg.resp_sGFKYS = r.getString();
		msg.resp_zxrgje = r.getString();
		msg.resp_xzsgje = r.getString();
		msg.resp_zxshfe = r.getString();
	}

}
