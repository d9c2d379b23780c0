/*
 * Builds the request body for JYYJHJMsg and reads its reply, with both sides shaped by
 * getCmdVersion. The request has five fixed strings, one more from version 1 and two more from
 * version 2. The reply has two strings plus a third value from version 1 on.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYYJHJMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg mbm) {
		JYYJHJMsg netMsg = (JYYJHJMsg)mbm;
        RequestCoder requestCoder = new RequestCoder();
        requestCoder.addString(netMsg.req_sKHBS,           false);
        requestCoder.addString(netMsg.req_sZJZH,           false);
        requestCoder.addString(netMsg.req_sHBDM,           false);
        requestCoder.addString(netMsg.req_sYYBDM,          false);
        requestCoder.addString(netMsg.req_sWLDZ,           false);

        // Thresholds add up: version 0 sends 5 strings, version 1 sends 6, and version 2 or higher
        // sends 8.
        if(netMsg.getCmdVersion() >= 1) {
        requestCoder.addString(netMsg.req_sZjmm, false);
        }
        if(netMsg.getCmdVersion() >= 2)
        {
        requestCoder.addString(netMsg.req_sKHBSLX,         false);
        requestCoder.addString(netMsg.req_sJYMM,           false);
        }
        return requestCoder.getData();
	}

	@Override
	public void decode(ANetMsg mbm) {
		JYYJHJMsg netMsg = (JYYJHJMsg)mbm;
         ResponseDecoder decoder = new ResponseDecoder(netMsg.getReceiveData());
         netMsg.resp_sHJJE = decoder.getString();
         netMsg.resp_sHJBS = decoder.getString();
         // Below version 1, resp_xx is not read and keeps whatever value it already had.
         if(netMsg.getCmdVersion() >= 1)
         netMsg.resp_xx = decoder.getUnicodeString();
	}

}
