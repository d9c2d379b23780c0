/*
 * Sends a JYHGTWJSMXCXMsg request of ten strings and unpacks a multi-record reply into its
 * twenty-seven parallel resp_ arrays. decode reads a signed short count, allocates every array at
 * that size and then reads each record's twenty-seven fields back to back, so record i ends up at
 * index i throughout.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTWJSMXCXMsgCoder extends ANetMsgCoder {
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg){
		JYHGTWJSMXCXMsg msg = (JYHGTWJSMXCXMsg)aNetMsg;
        // The call order is the body's field order, and req_sCount and req_sPoststr go out as
        // strings in eighth and ninth place.
        RequestCoder reqCoder = new RequestCoder();
        reqCoder.addString(msg.req_sKHBSLX, false);
        reqCoder.addString(msg.req_sKHBS, false);
        reqCoder.addString(msg.req_sJYMM, false);
        reqCoder.addString(msg.req_sYYBDM, false);
        reqCoder.addString(msg.req_sJYSDM, false);
        reqCoder.addString(msg.req_sGDDM, false);
        reqCoder.addString(msg.req_sZQDM, false);
        reqCoder.addString(msg.req_sCount, false);
        reqCoder.addString(msg.req_sPoststr, false);
        reqCoder.addString(msg.req_sQryflag, false);
        return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg){
		JYHGTWJSMXCXMsg msg = (JYHGTWJSMXCXMsg)aNetMsg;
		ResponseDecoder respDecoder = new ResponseDecoder(msg.getReceiveData());
		// getShort is the first read, so the count must lead the reply. A value such as 5 makes
		// every array length 5, and the loop then consumes 5 × 27 = 135 strings.
		short wCount = respDecoder.getShort();
		msg.resp_wNum = wCount;
		// A zero or negative count skips both allocation and the loop, so the arrays stay null on
		// a fresh message and callers should check resp_wNum before indexing them.
		if(wCount > 0){
			msg.resp_sPoststr_s = new String[wCount];
			msg.resp_sQSRQ_s = new String[wCount];
			msg.resp_sYWDM_s = new String[wCount];
			msg.resp_sYWDMSM_s = new String[wCount];
			msg.resp_sHBDM_s = new String[wCount];
			msg.resp_sHBMC_s = new String[wCount];
			msg.resp_sJYSDM_s = new String[wCount];
			msg.resp_sJYSJC_s = new String[wCount];
			msg.resp_sGDDM_s = new String[wCount];
			msg.resp_sHTXH_s = new String[wCount];
			msg.resp_sZQDM_s = new String[wCount];
			msg.resp_sZQMC_s = new String[wCount];
			msg.resp_sCJSL_s = new String[wCount];
			msg.resp_sCJJG_s = new String[wCount];
			msg.resp_sCJJE_s = new String[wCount];
			msg.resp_sZJFSS_s = new String[wCount];
			msg.resp_sZJBCYE_s = new String[wCount];
			msg.resp_sGFBCYE_s = new String[wCount];
			msg.resp_sJSHL_s = new String[wCount];
			msg.resp_sYHS_s = new String[wCount];
			msg.resp_sBZSXF_s = new String[wCount];
			msg.resp_sSXF_s = new String[wCount];
			msg.resp_sGFJSF_s = new String[wCount];
			msg.resp_sJYF_s = new String[wCount];
			msg.resp_sQTFY_s = new String[wCount];
			msg.resp_sJYXTSYF_s = new String[wCount];
			msg.resp_sJYZF_s = new String[wCount];
			// Reading is sequential, so inserting, removing or reordering one line here shifts
			// every later field of every record.
			for(int i = 0; i< wCount; ++i){
				msg.resp_sPoststr_s[i] = respDecoder.getString();
				msg.resp_sQSRQ_s[i] = respDecoder.getString();
				msg.resp_sYWDM_s[i] = respDecoder.getString();
				// Four fields per record use getUnicodeString: resp_sYWDMSM_s, resp_sHBMC_s,
				// resp_sJYSJC_s and resp_sZQMC_s. The rest use getString, and the reader for each
				// position has to match the reply layout.
				msg.resp_sYWDMSM_s[i] = respDecoder.getUnicodeString();
				msg.resp_sHBDM_s[i] = respDecoder.getString();
				msg.resp_sHBMC_s[i] = respDecoder.getUnicodeString();
				msg.resp_sJYSDM_s[i] = respDecoder.getString();
				msg.resp_sJYSJC_s[i] = respDecoder.getUnicodeString();
				msg.resp_sGDDM_s[i] = respDecoder.getString();
				msg.resp_sHTXH_s[i] = respDecoder.getString();
				msg.resp_sZQDM_s[i] = respDecoder.getString();
				msg.resp_sZQMC_s[i] = respDecoder.getUnicodeString();
				msg.resp_sCJSL_s[i] = respDecoder.getString();
				msg.resp_sCJJG_s[i] = respDecoder.getString();
				msg.resp_sCJJE_s[i] = respDecoder.getString();
				msg.resp_sZJFSS_s[i] = respDecoder.getString();
				msg.resp_sZJBCYE_s[i] = respDecoder.getString();
				msg.resp_sGFBCYE_s[i] = respDecoder.getString();
				msg.resp_sJSHL_s[i] = respDecoder.getString();
				msg.resp_sYHS_s[i] = respDecoder.getString();
				msg.resp_sBZSXF_s[i] = respDecoder.getString();
				msg.resp_sSXF_s[i] = respDecoder.getString();
				msg.resp_sGFJSF_s[i] = respDecoder.getString();
				msg.resp_sJYF_s[i] = respDecoder.getString();
				msg.resp_sQTFY_s[i] = respDecoder.getString();
				msg.resp_sJYXTSYF_s[i] = respDecoder.getString();
				msg.resp_sJYZF_s[i] = respDecoder.getString();
			}
		}
	}

}
