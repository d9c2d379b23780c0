/*
 * Builds the request body for a JYHGTXWSBMsg and fills its two response fields from the received
 * bytes. getRequestBody appends eleven strings through a RequestCoder, and decode reads the reply
 * back in order with a ResponseDecoder.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTXWSBMsgCoder extends ANetMsgCoder {

	public JYHGTXWSBMsgCoder() { }

	@Override
	protected byte[] getRequestBody(ANetMsg anetmsg) {
		JYHGTXWSBMsg msg = (JYHGTXWSBMsg)anetmsg;
		RequestCoder rc = new RequestCoder();
	
		// Fields go out in this fixed order, each through addString with false. Values are placed
		// by position, so moving or dropping one shifts every field after it.
		rc.addString(msg.req_sKHBSLX, false);
		rc.addString(msg.req_sKHBS, false);
		rc.addString(msg.req_sJYMM, false);
		rc.addString(msg.req_sYYBDM, false);
		rc.addString(msg.req_sGGYWLX, false);
		rc.addString(msg.req_sGGSBLX, false);
		rc.addString(msg.req_sZQDM, false);
		rc.addString(msg.req_sGSXWDM, false);
		rc.addString(msg.req_sJYZH, false);
		rc.addString(msg.req_sSBSL, false);
		rc.addString(msg.req_sJGDM, false);
        
        return rc.getData();
 
	}

	@Override
	public void decode(ANetMsg anetmsg) {
		JYHGTXWSBMsg msg = (JYHGTXWSBMsg)anetmsg;
		ResponseDecoder rd = new ResponseDecoder(msg.getReceiveData());

		// The plain getString read must come before the getUnicodeString read, because the decoder
		// takes values in sequence.
		msg.resp_sYWLSH = rd.getString();
		msg.resp_wsXX = rd.getUnicodeString();
	}

}
