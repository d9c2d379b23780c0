/*
 * Encodes a JJDSXDMsg request that sets up a scheduled redemption plan from twelve strings, and
 * decodes the reply into the new plan number and a message text.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJDSXDMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJDSXDMsg msg = (JJDSXDMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jjdm, false);
		reqCoder.addString(msg.req_jjgsdm, false);
		// Shares per period, cycle, day and both dates follow the fund and company codes in this
		// order, all as strings with no check on their values here.
		reqCoder.addString(msg.req_mqfe, false);
		reqCoder.addString(msg.req_shzq, false);
		reqCoder.addString(msg.req_shr, false);
		reqCoder.addString(msg.req_ksrq, false);
		reqCoder.addString(msg.req_jsrq, false);
		reqCoder.addString(msg.req_wldz, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJDSXDMsg msg = (JJDSXDMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// Plan number comes first via getString, then the message via getUnicodeString, matching
		// the reply order.
		msg.resp_xyh = r.getString();
		msg.resp_sXX = r.getUnicodeString();
	}

}
