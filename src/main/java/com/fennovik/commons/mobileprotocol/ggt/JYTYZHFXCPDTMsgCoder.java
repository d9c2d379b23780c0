/*
 * Encodes JYTYZHFXCPDTMsg and decodes its reply. getRequestBody writes seven strings, the req_num
 * short, and then exactly twenty groups of four answer strings. decode reads three result strings
 * in order.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 2-4002 统一账户风险承受能力测评等级
 */
public class JYTYZHFXCPDTMsgCoder extends ANetMsgCoder {

	public JYTYZHFXCPDTMsgCoder() { }

	@Override
	protected byte[] getRequestBody(ANetMsg anetmsg) {
		JYTYZHFXCPDTMsg msg = (JYTYZHFXCPDTMsg)anetmsg;
		RequestCoder rc = new RequestCoder();
	
		rc.addString(msg.req_sKHBSLX, false);//14	
		rc.addString(msg.req_sKHBS, false);//18
		rc.addString(msg.req_sJYMM, false);//32
		rc.addString(msg.req_sYYBDM, false);//7
		rc.addString(msg.req_sZDLX, false);//2
		rc.addString(msg.req_sKHH, false);//20
		rc.addString(msg.req_sYYLSH, false);//20
		
		// The count is written before the answer groups, so it occupies a fixed place ahead of
		// them.
		rc.addShort(msg.req_num);
		// 固定写入20道题
		for(int i=0; i<20; i++){ 
			// Each group writes index i of all four arrays together. With req_num 15, twenty
			// groups are still written, so arrays shorter than twenty throw
			// ArrayIndexOutOfBoundsException.
			rc.addString(msg.req_sSTBH_s[i], false);//36
			rc.addString(msg.req_sSTLZ_s[i], false);//21
			rc.addString(msg.req_sTH_s[i], false);//21
			rc.addString(msg.req_sXXBM_s[i], false);//151
		}
 
        return rc.getData();
 
	}

	@Override
	public void decode(ANetMsg anetmsg) {
		JYTYZHFXCPDTMsg msg = (JYTYZHFXCPDTMsg)anetmsg;
		ResponseDecoder rd = new ResponseDecoder(anetmsg.getReceiveData());

		// The score and level are read with getString, and the level name last with
		// getUnicodeString. This order has to stay as shown.
		msg.resp_sCPDF  = rd.getString();//12
		msg.resp_sPJJB = rd.getString();//2
		msg.resp_sJBMC = rd.getUnicodeString();//40			
	}
}
