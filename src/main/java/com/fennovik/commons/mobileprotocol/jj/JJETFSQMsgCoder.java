/*
 * Turns a filled JJETFSQMsg into a request body and fills its two resp_ fields from the reply.
 * Both methods cast to JJETFSQMsg, so another ANetMsg type throws ClassCastException.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Fifteen strings out, in the order JJServices.jj_etfxdrg fills them; the reply is the order
 * number then the message text.
 */
public class JJETFSQMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJETFSQMsg msg = (JJETFSQMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// The fields are written in a fixed order with no names, so reordering these lines shifts
		// every later value into the wrong position.
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addString(msg.req_jysdm, false);
		reqCoder.addString(msg.req_gddm, false);
		reqCoder.addString(msg.req_wtlb, false);
		reqCoder.addString(msg.req_mmlb, false);
		reqCoder.addString(msg.req_wtsl, false);
		reqCoder.addString(msg.req_cfgjysdm, false);
		reqCoder.addString(msg.req_cfgdm, false);
		reqCoder.addString(msg.req_gljysdm, false);
		reqCoder.addString(msg.req_glgddm, false);
		reqCoder.addString(msg.req_wldz, false);
		reqCoder.addString(msg.req_etfdm, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJETFSQMsg msg = (JJETFSQMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// No count and no version gate apply here, so the reply is always read with exactly these
		// two calls whatever getCmdVersion returns.
		msg.resp_wtbh = r.getString();
		msg.resp_xx_s = r.getUnicodeString();
	}

}
