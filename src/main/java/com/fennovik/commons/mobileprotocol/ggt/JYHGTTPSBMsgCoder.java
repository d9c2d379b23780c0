/*
 * Writes the fourteen req_ strings of a JYHGTTPSBMsg into a request body and reads its two-field
 * reply back into that same message.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTTPSBMsgCoder extends ANetMsgCoder {
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg){
		JYHGTTPSBMsg msg = (JYHGTTPSBMsg)aNetMsg;
        // The add order here, not the declaration order in JYHGTTPSBMsg, sets the body layout, so
        // moving one call shifts every field after it.
        RequestCoder reqCoder = new RequestCoder();
        reqCoder.addString(msg.req_sKHBSLX, false);
        reqCoder.addString(msg.req_sKHBS, false);
        reqCoder.addString(msg.req_sJYMM, false);
        reqCoder.addString(msg.req_sYYBDM, false);
        reqCoder.addString(msg.req_sZQDM, false);
        reqCoder.addString(msg.req_sGGBH, false);
        reqCoder.addString(msg.req_sYABH, false);
        reqCoder.addString(msg.req_sJYZH, false);
        reqCoder.addString(msg.req_sISIN, false);
        reqCoder.addString(msg.req_sZCPS, false);
        reqCoder.addString(msg.req_sFDPS, false);
        reqCoder.addString(msg.req_sQQPS, false);
        reqCoder.addString(msg.req_sJGDM, false);
        reqCoder.addString(msg.req_sCCZS, false);
        return reqCoder.getData();
    }

	@Override
	public void decode(ANetMsg aNetMsg){
		JYHGTTPSBMsg msg = (JYHGTTPSBMsg)aNetMsg;
		// The reply has no record count. It is one getString for resp_sYWLSH, then one
		// getUnicodeString for resp_wsXX, read in that order.
		ResponseDecoder respDecoder = new ResponseDecoder(msg.getReceiveData());
		msg.resp_sYWLSH = respDecoder.getString();
        msg.resp_wsXX = respDecoder.getUnicodeString();
	}

}
