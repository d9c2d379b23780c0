/*
 * Builds the command 3920 request from a JYBJHGZZMsg, appending blocks as cmdVersion rises, and
 * reads back one text result.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYBJHGZZMsgCoder extends ANetMsgCoder{

	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		JYBJHGZZMsg msg = (JYBJHGZZMsg)netMsg;
		int cmdVersion = msg.getCmdVersion();
		RequestCoder coder = new RequestCoder();
		coder.addString(msg.req_sKHBSLX, false);
		coder.addString(msg.req_sKHBS, false);
		coder.addString(msg.req_sJYMM, false);
		coder.addString(msg.req_sYYBDM, false);
		coder.addString(msg.req_sKHH, false);
		coder.addString(msg.req_sFundid, false);
		coder.addString(msg.req_sAction, false);
		// Each count is written before its entries, so req_wCount 2 gives the short 2 followed by
		// date, code, date, code. An array shorter than the count throws
		// ArrayIndexOutOfBoundsException.
		coder.addShort(msg.req_wCount);
		for (int i = 0; i < msg.req_wCount; i++) {
		coder.addString(msg.req_sMatchdate_s[i], false);
		coder.addString(msg.req_sMatchcode_s[i], false);
		}
		if(cmdVersion>=1){
			coder.addString(msg.req_sWldz, false);
		}
		// The version tests are thresholds, so version 3 sends the version 1 address, the version
		// 2 block and req_type, in that order.
		if(cmdVersion>=2){
			coder.addShort(msg.req_wNum2);
			// Each record's nine fields go out together before the next record's.
			for (int j = 0; j < msg.req_wNum2; j++) {
				coder.addString(msg.req_sJYSDM_s[j], false);
				coder.addString(msg.req_sGDDM_s[j], false);
				coder.addString(msg.req_sZQDM_s[j], false);
				coder.addString(msg.req_sJYXW_s[j], false);
				coder.addString(msg.req_sJG_s[j], false);
				coder.addString(msg.req_sSL_s[j], false);
				coder.addString(msg.req_sYYZXRQ_s[j], false);
				coder.addString(msg.req_sYYJZRQ_s[j], false);
				coder.addString(msg.req_sYYBZ_s[j], false);
			}
		}
		if(cmdVersion>=3){
			coder.addString(msg.req_type, false);
		}
		return coder.getData();
	}

	@Override
	public void decode(ANetMsg netMsg) {
		JYBJHGZZMsg msg =(JYBJHGZZMsg) netMsg;
		ResponseDecoder rdb = new ResponseDecoder(netMsg.getReceiveData());
		// The reply is a single text field, read with getUnicodeString.
		msg.resp_wsRetInfo = rdb.getUnicodeString();
	}

}
