/*
 * Encodes a DICTNOMsg request as a single string and decodes the reply into its parallel arrays,
 * reading each entry's four strings in a fixed order.
 */
package com.fennovik.commons.mobileprotocol;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class DICTNOMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		DICTNOMsg msg = (DICTNOMsg) aNetMsg;

		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_DICTNO, false);

		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		DICTNOMsg msg = (DICTNOMsg) aNetMsg;

		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		short num = r.getShort();
		msg.resp_wNum = num;
		// A zero or negative count skips allocation, so the arrays keep whatever they held before,
		// while resp_wNum still records the raw count.
		if (num > 0) {
			msg.resp_sDICTNO = new String[num];
			msg.resp_sDICTNONAME = new String[num];
			msg.resp_sKEY = new String[num];
			msg.resp_sVALUE = new String[num];
			for (int i = 0; i < num; i++) {
				msg.resp_sDICTNO[i] = r.getString();
				msg.resp_sDICTNONAME[i] = r.getString();
				msg.resp_sKEY[i] = r.getString();
				// Only the value is read with getUnicodeString; the other three strings use
				// getString.
				msg.resp_sVALUE[i] = r.getUnicodeString();
			}

		}
	}

}
