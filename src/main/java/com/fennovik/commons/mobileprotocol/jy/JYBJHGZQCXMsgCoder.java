/*
 * Writes the four identity strings of a JYBJHGZQCXMsg as its request body and reads the reply into
 * its five column arrays. Unlike the other coders here, neither layout varies with cmdVersion.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYBJHGZQCXMsgCoder extends ANetMsgCoder{

	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		JYBJHGZQCXMsg msg =(JYBJHGZQCXMsg) netMsg;
		msg.getCmdVersion();
		RequestCoder coder = new RequestCoder();
		coder.addString(msg.req_sKHBSLX, false);
		coder.addString(msg.req_sKHBS, false);
		coder.addString(msg.req_sJYMM, false);
		coder.addString(msg.req_sYYBDM, false);
		return coder.getData();
	}

	@Override
	public void decode(ANetMsg netMsg) {
		JYBJHGZQCXMsg msg =(JYBJHGZQCXMsg) netMsg;
		ResponseDecoder rdb = new ResponseDecoder(netMsg.getReceiveData());
		msg.resp_wNum = rdb.getShort();
		// Nothing is allocated or read when the count is 0 or less.
		if(msg.resp_wNum>0){
			msg.resp_stkvalue_s = new String[msg.resp_wNum];
			msg.resp_fundavl_s  = new String[msg.resp_wNum];
			msg.resp_stdbond_s  = new String[msg.resp_wNum];
			msg.resp_undueamt_s = new String[msg.resp_wNum];
			msg.resp_totalbond_s= new String[msg.resp_wNum];
			// Each record is five consecutive strings, so 2 records consume 10 strings after the
			// count.
			for(int i=0;i<msg.resp_wNum;i++){
			msg.resp_stkvalue_s[i] = rdb.getString();
			msg.resp_fundavl_s[i]  = rdb.getString();
			msg.resp_stdbond_s[i]  = rdb.getString();
			msg.resp_undueamt_s[i] = rdb.getString();
			msg.resp_totalbond_s[i]= rdb.getString();
			}
		}
	}

}
