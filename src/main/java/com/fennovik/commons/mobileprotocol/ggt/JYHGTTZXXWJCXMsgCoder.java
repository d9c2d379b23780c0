/*
 * Encodes a JYHGTTZXXWJCXMsg request as eight strings and decodes its reply. The reply is a short
 * record count, then for each record fifteen fixed fields plus extra fields whose presence depends
 * on getCmdServerVersion(). All twenty-one arrays are sized to the count before reading, so each
 * record lands at the same index across them.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTTZXXWJCXMsgCoder extends ANetMsgCoder {
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg){
		JYHGTTZXXWJCXMsg msg = (JYHGTTZXXWJCXMsg)aNetMsg;
        // Fields are added in turn, so this call order is the order the body carries them in.
        RequestCoder reqCoder = new RequestCoder();
        reqCoder.addString(msg.req_sKHBSLX, false);
        reqCoder.addString(msg.req_sKHBS, false);
        reqCoder.addString(msg.req_sJYMM, false);
        reqCoder.addString(msg.req_sYYBDM, false);
        reqCoder.addString(msg.req_sQSRQ, false);
        reqCoder.addString(msg.req_sJSRQ, false);
        reqCoder.addString(msg.req_sZQDM, false);
        reqCoder.addString(msg.req_sCSDM, false);
        return reqCoder.getData();
    }

	@Override
	public void decode(ANetMsg aNetMsg){
		JYHGTTZXXWJCXMsg msg = (JYHGTTZXXWJCXMsg)aNetMsg;
		ResponseDecoder respDecoder = new ResponseDecoder(msg.getReceiveData());
		short wCount = respDecoder.getShort();
		msg.resp_wNum = wCount;
		// A count of zero or below skips allocation and the loop, leaving resp_wNum set and the
		// arrays untouched.
		if(wCount > 0){
			msg.resp_sJLXH_s = new String[wCount];
			msg.resp_sTZLX_s = new String[wCount];
			msg.resp_sTZRQ_s = new String[wCount];
			msg.resp_sZQDM_s = new String[wCount];
			msg.resp_sLTLX_s = new String[wCount];
			msg.resp_sQYLB_s = new String[wCount];
			msg.resp_sGPNF_s = new String[wCount];
			msg.resp_sQYCS_s = new String[wCount];
			msg.resp_sJG_s = new String[wCount];
			msg.resp_sBZ_s = new String[wCount];
			msg.resp_sHL_s = new String[wCount];
			msg.resp_sBY_s = new String[wCount];
			msg.resp_sTZLBSM_s = new String[wCount];
			msg.resp_sLTLXSM_s = new String[wCount];
			msg.resp_sBZSM_s = new String[wCount];
			msg.resp_sFZDM = new String[wCount];
			msg.resp_sDATE1 = new String[wCount];
			msg.resp_sDATE2 = new String[wCount];
			msg.resp_sDATE3 = new String[wCount];
			msg.resp_sQYLBSM = new String[wCount];
			msg.resp_sJYRQ=new String[wCount];
			for(int i = 0; i< wCount; ++i){
				msg.resp_sJLXH_s[i] = respDecoder.getString();
				msg.resp_sTZLX_s[i] = respDecoder.getString();
				msg.resp_sTZRQ_s[i] = respDecoder.getString();
				msg.resp_sZQDM_s[i] = respDecoder.getString();
				msg.resp_sLTLX_s[i] = respDecoder.getString();
				msg.resp_sQYLB_s[i] = respDecoder.getString();
				msg.resp_sGPNF_s[i] = respDecoder.getString();
				msg.resp_sQYCS_s[i] = respDecoder.getString();
				msg.resp_sJG_s[i] = respDecoder.getString();
				msg.resp_sBZ_s[i] = respDecoder.getString();
				msg.resp_sHL_s[i] = respDecoder.getString();
				// From resp_sBY_s on, the four trailing fixed fields switch to getUnicodeString.
				// The reader chosen for each position must match the reply layout.
				msg.resp_sBY_s[i] = respDecoder.getUnicodeString();
				msg.resp_sTZLBSM_s[i] = respDecoder.getUnicodeString();
				msg.resp_sLTLXSM_s[i] = respDecoder.getUnicodeString();
				msg.resp_sBZSM_s[i] = respDecoder.getUnicodeString();

				// The version checks add up. Version 0 reads 15 fields per record, version 1 reads
				// 20, and version 2 or more reads 21. For 3 records at version 1 that is 60
				// strings, with every resp_sJYRQ slot left null.
				if (msg.getCmdServerVersion() >= 1) {
					msg.resp_sFZDM[i] = respDecoder.getString();
					msg.resp_sDATE1[i] = respDecoder.getString();
					msg.resp_sDATE2[i] = respDecoder.getString();
					msg.resp_sDATE3[i] = respDecoder.getString();
					// 权益类别说明
					msg.resp_sQYLBSM[i] = respDecoder.getUnicodeString();
				}
				// This test runs inside the loop, so it repeats for each record, and at version 2
				// or more the extra field is the last one read in every record.
				if (msg.getCmdServerVersion() >= 2) {// 交易日期
					msg.resp_sJYRQ[i] = respDecoder.getString();
				}

			}
		}
	}

}
