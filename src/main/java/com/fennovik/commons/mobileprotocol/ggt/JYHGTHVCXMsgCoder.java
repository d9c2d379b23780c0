/*
 * Encodes a JYHGTHVCXMsg request as eight strings and decodes a reply whose row layout depends on
 * the command server version. Each row holds twelve strings, one of them Unicode. Two more strings
 * are added when getCmdServerVersion() is 1 or higher, so decoding relies on that value describing
 * the reply being read.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTHVCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		JYHGTHVCXMsg jyhgthvcxMsg = (JYHGTHVCXMsg)netMsg;
		RequestCoder reqCoder = new RequestCoder();
		
		// The call order fixes each parameter's position in the body.
		reqCoder.addString(jyhgthvcxMsg.req_sKHBSLX, false);
		reqCoder.addString(jyhgthvcxMsg.req_sKHBS, false); 
		reqCoder.addString(jyhgthvcxMsg.req_sJYMM, false); 
		reqCoder.addString(jyhgthvcxMsg.req_sYYBDM, false); 
		reqCoder.addString(jyhgthvcxMsg.req_sJYSDM, false);
		reqCoder.addString(jyhgthvcxMsg.req_sHBDM, false);
		reqCoder.addString(jyhgthvcxMsg.req_sSTRDATE, false);
		reqCoder.addString(jyhgthvcxMsg.req_sENDDATE, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg netMsg) {
		JYHGTHVCXMsg jyhgthvcxMsg = (JYHGTHVCXMsg)netMsg;
		
		ResponseDecoder respDecoder = new ResponseDecoder(jyhgthvcxMsg.getReceiveData());
		// The row count comes first and sizes every array.
		jyhgthvcxMsg.resp_wNum = respDecoder.getShort();
		
		// On zero or a negative count nothing else is read, and the arrays keep their prior
		// values.
		if(jyhgthvcxMsg.resp_wNum > 0) {
			jyhgthvcxMsg.resp_sJYSCDM = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sJYSCJC = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sHBDM = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sMRCKHL = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sRJMRCKHL = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sYSMRCKHL = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sMCCKHL = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sRJMCCKHL = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sYSMCCKHL = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sZJCKHL = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sSYRQ = new String[jyhgthvcxMsg.resp_wNum];
			jyhgthvcxMsg.resp_sJSHL = new String[jyhgthvcxMsg.resp_wNum];
			// The two extra arrays are allocated only at version 1 or above, which matches the two
			// extra reads skipped in the loop otherwise.
			if(jyhgthvcxMsg.getCmdServerVersion() >= 1){
				jyhgthvcxMsg.resp_sMRFDHL = new String[jyhgthvcxMsg.resp_wNum];
				jyhgthvcxMsg.resp_sMCFDHL = new String[jyhgthvcxMsg.resp_wNum];
			}
			// For example, a count of 2 at version 1 reads 28 strings, fourteen per row. At
			// version 0 it reads 24, and each row stops after resp_sJSHL.
			for (int i = 0; i < jyhgthvcxMsg.resp_wNum; i++) {
				
				jyhgthvcxMsg.resp_sJYSCDM[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sJYSCJC[i] = respDecoder.getUnicodeString();
				jyhgthvcxMsg.resp_sHBDM[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sMRCKHL[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sRJMRCKHL[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sYSMRCKHL[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sMCCKHL[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sRJMCCKHL[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sYSMCCKHL[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sZJCKHL[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sSYRQ[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sJSHL[i] = respDecoder.getString();
				
			// This check must match the allocation check above. The arrays exist only when it
			// holds, and the two extra reads belong to the row only at version 1 or higher.
			if(jyhgthvcxMsg.getCmdServerVersion() >= 1){
				jyhgthvcxMsg.resp_sMRFDHL[i] = respDecoder.getString();
				jyhgthvcxMsg.resp_sMCFDHL[i] = respDecoder.getString();
				}
			}
		}else {
			return;
		}
	}

}
