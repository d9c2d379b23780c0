/*
 * Serializes JYHGTZQZHFJSCXMsg. getRequestBody writes eight identifying and filter strings, then
 * the count and the page-marker string last. decode reads a short record count, allocates twelve
 * arrays of that length, and fills one index per record. None of the record fields here depend on
 * the server version, so every record has the same twelve reads.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 2-3985:	港股通资金及持仓查询
 */
public class JYHGTZQZHFJSCXMsgCoder extends ANetMsgCoder {

	public JYHGTZQZHFJSCXMsgCoder() { }

	@Override
	protected byte[] getRequestBody(ANetMsg anetmsg) {
		JYHGTZQZHFJSCXMsg msg = (JYHGTZQZHFJSCXMsg)anetmsg;
		RequestCoder rc = new RequestCoder();
	
		// Writing starts with req_sKHBSLX rather than the first declared field, because the wire
		// order differs from the order of declaration in the message class.
		rc.addString(msg.req_sKHBSLX, false);//14	
		rc.addString(msg.req_sKHBS, false);//18
		rc.addString(msg.req_sJYMM, false);//32
		rc.addString(msg.req_sYYBDM, false);//7
		rc.addString(msg.req_sJYSDM, false);//6
		rc.addString(msg.req_sHBDM, false);//3
		rc.addString(msg.req_sKSSJ, false);//8
		rc.addString(msg.req_sJSSJ, false);//8
		// The count and page-marker strings close the body. Moving them ahead would shift every
		// earlier field's position.
		rc.addString(msg.req_sCount, false);//8
		rc.addString(msg.req_sPoststr, false);//18
        
        return rc.getData();
 
	}

	@Override
	public void decode(ANetMsg anetmsg) {
		JYHGTZQZHFJSCXMsg msg = (JYHGTZQZHFJSCXMsg)anetmsg;
		ResponseDecoder rd = new ResponseDecoder(anetmsg.getReceiveData());

		// This is read as a short, so the count is at most 32767. A value of 0 or less leaves
		// every response array null.
		msg.resp_wNum = rd.getShort();// 记录数
		msg.getCmdServerVersion();	
		if(msg.resp_wNum>0) {
			int len = msg.resp_wNum;
			msg.resp_sPoststr_s = new String[len];
			msg.resp_sHBDM_s = new String[len];
			msg.resp_sHBMC_s = new String[len];
			msg.resp_sZJZH_s = new String[len];
			msg.resp_sJYSDM_s = new String[len];
			msg.resp_sJYSJC_s = new String[len];
			msg.resp_sQSRQ_s = new String[len];
			msg.resp_sJSRQ_s = new String[len];
			msg.resp_sT1CYSZ_s = new String[len];
			msg.resp_sJSHV_s = new String[len];
			msg.resp_sGBYSFJE_s = new String[len];
			msg.resp_sRMBYSFJE_s = new String[len];
			// Each record is a fixed sequence of twelve reads. With 4 records, 48 values are read
			// in order.
			for(int i=0; i<len; i++) { 
				msg.resp_sPoststr_s[i] = rd.getString();//18
				msg.resp_sHBDM_s[i] = rd.getString();//3
				// The currency name and, two reads later, the exchange short name are the only
				// Unicode fields in the record.
				msg.resp_sHBMC_s[i] = rd.getUnicodeString();//64
				msg.resp_sZJZH_s[i] = rd.getString();//22
				msg.resp_sJYSDM_s[i] = rd.getString();//6
				msg.resp_sJYSJC_s[i] = rd.getUnicodeString();//64
				msg.resp_sQSRQ_s[i] = rd.getString();//8
				msg.resp_sJSRQ_s[i] = rd.getString();//8
				msg.resp_sT1CYSZ_s[i] = rd.getString();//13
				msg.resp_sJSHV_s[i] = rd.getString();//13
				msg.resp_sGBYSFJE_s[i] = rd.getString();//15
				msg.resp_sRMBYSFJE_s[i] = rd.getString();//15
			}
		}
			
	}

}
