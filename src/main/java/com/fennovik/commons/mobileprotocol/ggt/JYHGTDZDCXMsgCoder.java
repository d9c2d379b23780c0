/*
 * Encodes a JYHGTDZDCXMsg request as ten strings in field order and decodes the reply into its
 * twenty-two parallel arrays. The reply is read strictly in sequence: first a short row count,
 * then twenty-two strings for each row. Four of those strings are read with getUnicodeString and
 * the other eighteen with getString, so both the order and the read method of every field must
 * match the reply layout.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTDZDCXMsgCoder extends ANetMsgCoder {
	
	@Override
	protected byte[] getRequestBody(ANetMsg anetmsg) {
		JYHGTDZDCXMsg msg = (JYHGTDZDCXMsg)anetmsg;
		RequestCoder reqCoder = new RequestCoder();
		// RequestCoder appends in sequence, so this call order fixes each parameter's position in
		// the body. A new parameter must be inserted at its matching slot.
		reqCoder.addString(msg.req_sKHBSLX, false); 
		reqCoder.addString(msg.req_sKHBS, false); 
		reqCoder.addString(msg.req_sJYMM, false); 
		reqCoder.addString(msg.req_sYYBDM, false); 
		reqCoder.addString(msg.req_sQSRQ, false); 
		reqCoder.addString(msg.req_sZZRQ, false); 
		reqCoder.addString(msg.req_sCDBZ, false); 
		reqCoder.addString(msg.req_sCount, false); 
		reqCoder.addString(msg.req_sPoststr, false); 
		reqCoder.addString(msg.req_sQryFlag, false); 
		return reqCoder.getData() ;
	}

	@Override
	public void decode(ANetMsg anetmsg) {
		JYHGTDZDCXMsg msg = (JYHGTDZDCXMsg)anetmsg;
		ResponseDecoder r = new ResponseDecoder(anetmsg.getReceiveData());
		// The count is read first; it sizes all twenty-two arrays and bounds the loop.
		msg.resp_wNum = r.getShort();
		
		// A zero or negative count reads nothing further and leaves the resp_ arrays as they were.
		if(msg.resp_wNum > 0) {
			// All arrays get the same length, so index i refers to the same row in each of them.
			msg.resp_sPoststr_s = new String[msg.resp_wNum];
			msg.resp_sQSRQ_s = new String[msg.resp_wNum];
			msg.resp_sJSRQ_s = new String[msg.resp_wNum];
			msg.resp_sYWDM_s = new String[msg.resp_wNum];
			msg.resp_sYWDMSM_s = new String[msg.resp_wNum];
			msg.resp_sHBDM_s = new String[msg.resp_wNum];
			msg.resp_sHBMC_s = new String[msg.resp_wNum];
			msg.resp_sJYSDM_s = new String[msg.resp_wNum];
			msg.resp_sJYSJC_s = new String[msg.resp_wNum];
			msg.resp_sGDDM_s = new String[msg.resp_wNum];
			msg.resp_sHTXH_s = new String[msg.resp_wNum];
			msg.resp_sZQDM_s = new String[msg.resp_wNum];
			msg.resp_sZQMC_s = new String[msg.resp_wNum];
			msg.resp_sCJSL_s = new String[msg.resp_wNum];
			msg.resp_sCJJG_s = new String[msg.resp_wNum];
			msg.resp_sCJJE_s = new String[msg.resp_wNum];
			msg.resp_sZJFSS_s = new String[msg.resp_wNum];
			msg.resp_sZJBCYE_s = new String[msg.resp_wNum];
			msg.resp_sGFBCYE_s = new String[msg.resp_wNum];
			msg.resp_sWTSL_s = new String[msg.resp_wNum];
			msg.resp_sWTJG_s = new String[msg.resp_wNum];
			msg.resp_sJSHL_s = new String[msg.resp_wNum];
			
			// For example, a count of 2 reads 44 strings: the first 22 go to index 0 and the next
			// 22 to index 1. A single swapped or skipped read shifts every later field and row.
			for (int i = 0; i < msg.resp_wNum; i++) {
				msg.resp_sPoststr_s[i] = r.getString();
				msg.resp_sQSRQ_s[i] = r.getString();
				msg.resp_sJSRQ_s[i] = r.getString();
				msg.resp_sYWDM_s[i] = r.getString();
				// This is one of four Unicode reads per row, along with HBMC, JYSJC and ZQMC. Each
				// must keep getUnicodeString, because the two read methods decode differently.
				msg.resp_sYWDMSM_s[i] = r.getUnicodeString();
				msg.resp_sHBDM_s[i] = r.getString();
				msg.resp_sHBMC_s[i] = r.getUnicodeString();
				msg.resp_sJYSDM_s[i] = r.getString();
				msg.resp_sJYSJC_s[i] = r.getUnicodeString();
				msg.resp_sGDDM_s[i] = r.getString();
				msg.resp_sHTXH_s[i] = r.getString();
				msg.resp_sZQDM_s[i] = r.getString();
				msg.resp_sZQMC_s[i] = r.getUnicodeString();
				msg.resp_sCJSL_s[i] = r.getString();
				msg.resp_sCJJG_s[i] = r.getString();
				msg.resp_sCJJE_s[i] = r.getString();
				msg.resp_sZJFSS_s[i] = r.getString();
				msg.resp_sZJBCYE_s[i] = r.getString();
				msg.resp_sGFBCYE_s[i] = r.getString();
				msg.resp_sWTSL_s[i] = r.getString();
				msg.resp_sWTJG_s[i] = r.getString();
				msg.resp_sJSHL_s[i] = r.getString();
			}
		}else {
			return;
		}
	}

}
