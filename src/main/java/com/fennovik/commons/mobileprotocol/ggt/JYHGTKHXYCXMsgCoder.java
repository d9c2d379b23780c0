/*
 * Turns a JYHGTKHXYCXMsg into a request body and fills its reply arrays from the bytes that come
 * back. getRequestBody writes eleven request strings in a fixed order. decode reads a record count
 * and then twelve strings per record, storing field k of record i at index i of the matching resp
 * array. Both methods cast the incoming ANetMsg, so passing any other message type throws
 * ClassCastException.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTKHXYCXMsgCoder extends ANetMsgCoder {
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg){
		JYHGTKHXYCXMsg msg = (JYHGTKHXYCXMsg)aNetMsg;
        // Fields are added in turn, so the order of these calls is the field order of the body,
        // and reordering or dropping one moves every later field.
        RequestCoder reqCoder = new RequestCoder();
        reqCoder.addString(msg.req_sKHBSLX, false);
        reqCoder.addString(msg.req_sKHBS, false);
        reqCoder.addString(msg.req_sJYMM, false);
        reqCoder.addString(msg.req_sYYBDM, false);
        reqCoder.addString(msg.req_sKHDM, false);
        reqCoder.addString(msg.req_sXYLX, false);
        reqCoder.addString(msg.req_sDJYCXT, false);
        reqCoder.addString(msg.req_sZJZH, false);
        reqCoder.addString(msg.req_sSCBK, false);
        reqCoder.addString(msg.req_sJYZH, false);
        reqCoder.addString(msg.req_sIMEI, false);
        return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg){
		JYHGTKHXYCXMsg msg = (JYHGTKHXYCXMsg) aNetMsg;
		ResponseDecoder respDecoder = new ResponseDecoder(aNetMsg.getReceiveData());
		short wCount = respDecoder.getShort();
		msg.resp_wNum = wCount;
		// A count of zero or below, which a signed short allows, skips allocation and the loop.
		// resp_wNum still holds the count, and the resp arrays stay as they were, which is null on
		// a new message.
		if(wCount > 0){
			msg.resp_sKHDM_s = new String[wCount];
			msg.resp_sXYLX_s = new String[wCount];
			msg.resp_sDJYCXT_s = new String[wCount];
			msg.resp_sSXRQ_s = new String[wCount];
			msg.resp_sJZRQ_s = new String[wCount];
			msg.resp_sGXRQ_s = new String[wCount];
			msg.resp_sZJZH_s = new String[wCount];
			msg.resp_sSCBK_s = new String[wCount];
			msg.resp_sJYZH_s = new String[wCount];
			msg.resp_sYXBZ_s = new String[wCount];
			msg.resp_sLJDZ_s = new String[wCount];
			msg.resp_sXX_s = new String[wCount];
			// The fields of one record are read back to back in this order, so for wCount = 2 the
			// decoder reads 24 strings. The last field uses getUnicodeString rather than
			// getString, and the reader for each position has to match the reply layout.
			for(int i = 0; i< wCount; ++i){
				msg.resp_sKHDM_s[i] = respDecoder.getString();
				msg.resp_sXYLX_s[i] = respDecoder.getString();
				msg.resp_sDJYCXT_s[i] = respDecoder.getString();
				msg.resp_sSXRQ_s[i] = respDecoder.getString();
				msg.resp_sJZRQ_s[i] = respDecoder.getString();
				msg.resp_sGXRQ_s[i] = respDecoder.getString();
				msg.resp_sZJZH_s[i] = respDecoder.getString();
				msg.resp_sSCBK_s[i] = respDecoder.getString();
				msg.resp_sJYZH_s[i] = respDecoder.getString();
				msg.resp_sYXBZ_s[i] = respDecoder.getString();
				msg.resp_sLJDZ_s[i] = respDecoder.getString();
				msg.resp_sXX_s[i] = respDecoder.getUnicodeString();
			}
		}
	}
	
}
