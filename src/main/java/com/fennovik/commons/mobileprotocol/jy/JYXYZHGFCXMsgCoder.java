/*
 * Serializes a JYXYZHGFCXMsg request and parses its reply. getRequestBody appends ten strings with
 * no version-dependent fields. decode reads a short count and, when it is positive, sixteen
 * strings per record into the parallel resp_ arrays. Every reply value is read with getString.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYXYZHGFCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg mbm) {
		JYXYZHGFCXMsg netMsg = (JYXYZHGFCXMsg) mbm;
        RequestCoder requestCoder = new RequestCoder();
        requestCoder.addString(netMsg.req_sKHBSLX,false);
        requestCoder.addString(netMsg.req_sKHBS, false);
        requestCoder.addString(netMsg.req_sJYMM, false);
        requestCoder.addString(netMsg.req_sYYBDM, false);
        requestCoder.addString(netMsg.req_sJYSDM, false);
        requestCoder.addString(netMsg.req_sGDDM, false);
        requestCoder.addString(netMsg.req_sZQDM, false);
        // req_khdmgj sits between the security code and the paging values; moving it would shift
        // every later position.
        requestCoder.addString(netMsg.req_khdmgj, false);
        requestCoder.addString(netMsg.req_sCount, false);
        requestCoder.addString(netMsg.req_sOffset, false);
		return requestCoder.getData();
	}

	@Override
	public void decode(ANetMsg mbm) {
		JYXYZHGFCXMsg netMsg = (JYXYZHGFCXMsg) mbm;
		// Reading from mbm is the same as reading from netMsg, since both refer to one object.
		ResponseDecoder decoder = new ResponseDecoder(mbm.getReceiveData());
		// The short widens to int. A zero or negative count skips allocation and all further
		// reads.
		netMsg.resp_wNum = decoder.getShort();
		// When the count is not positive, the arrays are left as they were, which is null on a
		// fresh message.
		if(netMsg.resp_wNum>0){
			netMsg.resp_KHH = new String[netMsg.resp_wNum];
			netMsg.resp_ZJZH = new String[netMsg.resp_wNum];
			netMsg.resp_GDDM = new String[netMsg.resp_wNum];
			netMsg.resp_YYBDM = new String[netMsg.resp_wNum];
			netMsg.resp_JYSDM = new String[netMsg.resp_wNum];
			netMsg.resp_BOARD = new String[netMsg.resp_wNum];
			netMsg.resp_ZQNM = new String[netMsg.resp_wNum];
			netMsg.resp_GFYE = new String[netMsg.resp_wNum];
			netMsg.resp_GFKY = new String[netMsg.resp_wNum];
			netMsg.resp_DQCB = new String[netMsg.resp_wNum];
			netMsg.resp_ZYGFYE = new String[netMsg.resp_wNum];
			netMsg.resp_ZYGFKYS = new String[netMsg.resp_wNum];
			netMsg.resp_ZYZQSZ = new String[netMsg.resp_wNum];
			netMsg.resp_RZGFYE = new String[netMsg.resp_wNum];
			netMsg.resp_RZGFKYS = new String[netMsg.resp_wNum];
			netMsg.resp_RZZQSZ = new String[netMsg.resp_wNum];
			
			// Records are read whole and in order. For example, resp_wNum = 3 reads 48 strings:
			// sixteen for record 0, then record 1, then record 2.
			for(int i=0;i<netMsg.resp_wNum;i++){
				netMsg.resp_KHH[i] = decoder.getString();
				netMsg.resp_ZJZH[i] = decoder.getString();
				netMsg.resp_GDDM[i] = decoder.getString();
				netMsg.resp_YYBDM[i] = decoder.getString();
				netMsg.resp_JYSDM[i] = decoder.getString();
				netMsg.resp_BOARD[i] = decoder.getString();
				netMsg.resp_ZQNM[i] = decoder.getString();
				netMsg.resp_GFYE[i] = decoder.getString();
				netMsg.resp_GFKY[i] = decoder.getString();
				netMsg.resp_DQCB[i] = decoder.getString();
				netMsg.resp_ZYGFYE[i] = decoder.getString();
				netMsg.resp_ZYGFKYS[i] = decoder.getString();
				netMsg.resp_ZYZQSZ[i] = decoder.getString();
				netMsg.resp_RZGFYE[i] = decoder.getString();
				netMsg.resp_RZGFKYS[i] = decoder.getString();
				netMsg.resp_RZZQSZ[i] = decoder.getString();
			}
		}
	}

}
