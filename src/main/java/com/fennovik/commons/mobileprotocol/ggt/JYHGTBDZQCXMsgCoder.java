/*
 * Encodes a JYHGTBDZQCXMsg request as six strings in a fixed order and decodes its reply into the
 * message's parallel arrays. The reply is a short row count followed by that many rows of ten
 * strings, alternating between plain and Unicode reads.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTBDZQCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg anetmsg) {
		JYHGTBDZQCXMsg msg = (JYHGTBDZQCXMsg)anetmsg;
		RequestCoder reqCoder = new RequestCoder() ;
		// Each addString appends in sequence, so the order of these calls sets every parameter's
		// position in the body.
		reqCoder.addString(msg.req_sKHBSLX, false); 
		reqCoder.addString(msg.req_sKHBS, false); 
		reqCoder.addString(msg.req_sJYMM, false); 
		reqCoder.addString(msg.req_sYYBDM, false); 
		reqCoder.addString(msg.req_sJYSDM, false);
		reqCoder.addString(msg.req_sZQDM, false);
		return reqCoder.getData() ;
	}

	@Override
	public void decode(ANetMsg anetmsg) {
		JYHGTBDZQCXMsg msg = (JYHGTBDZQCXMsg)anetmsg;
		ResponseDecoder r = new ResponseDecoder(anetmsg.getReceiveData());
		// The count is read before anything else, because it sizes every array and bounds the
		// loop.
		msg.resp_wNum = r.getShort();
		
		// With a zero or negative count nothing more is read, and the arrays are left unassigned.
		if(msg.resp_wNum > 0) {
			msg.resp_sJYSDM = new String[msg.resp_wNum];
			msg.resp_sJYSJC = new String[msg.resp_wNum];
			msg.resp_sZQDM = new String[msg.resp_wNum];
			msg.resp_sZQMC = new String[msg.resp_wNum];
			msg.resp_sZSJYZT = new String[msg.resp_wNum];
			msg.resp_sZSJYZTSM = new String[msg.resp_wNum];
			msg.resp_sLGJYZT = new String[msg.resp_wNum];
			msg.resp_sLGJYZTSM = new String[msg.resp_wNum];
			msg.resp_sGXRQ = new String[msg.resp_wNum];
			msg.resp_sBZXX = new String[msg.resp_wNum];
			
			// Rows are read one after another: a count of 3 consumes 30 strings, ten per row, and
			// the third row lands at index 2 of each array. The getString and getUnicodeString
			// calls must keep this exact order, since the decoder reads sequentially and one swap
			// misaligns every later field.
			for (int i = 0; i < msg.resp_wNum; i++) {
				msg.resp_sJYSDM[i] = r.getString();
				msg.resp_sJYSJC[i] = r.getUnicodeString();
				msg.resp_sZQDM[i] = r.getString();
				msg.resp_sZQMC[i] = r.getUnicodeString();
				msg.resp_sZSJYZT[i] = r.getString();
				msg.resp_sZSJYZTSM[i] = r.getUnicodeString();
				msg.resp_sLGJYZT[i] = r.getString();
				msg.resp_sLGJYZTSM[i] = r.getUnicodeString();
				msg.resp_sGXRQ[i] = r.getString();
				msg.resp_sBZXX[i] = r.getUnicodeString();
			}
		}else {
			return;
		}
	}

}
