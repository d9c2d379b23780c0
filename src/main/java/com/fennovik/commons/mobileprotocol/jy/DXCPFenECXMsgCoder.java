/*
 * Serializes a DXCPFenECXMsg share query and unpacks the reply into eleven parallel arrays, one
 * index per product. The two methods share no state and work only on the message passed in.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is five strings (the DXCPCXMsg fields without the query flag). The reply is a short
 * count, then eleven fields per product.
 */
public class DXCPFenECXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		DXCPFenECXMsg msg = (DXCPFenECXMsg) netMsg;
		RequestCoder coder = new RequestCoder();
		coder.addString(msg.req_sKHBSLX, false);//客户标识类型
		coder.addString(msg.req_sKHBS, false);//客户标识
		coder.addString(msg.req_sJYMM, false);//交易密码
		coder.addString(msg.req_sYYBDM, false);//营业部代码
		// req_sCPDM goes out last; the message marks it as optional.
		coder.addString(msg.req_sCPDM, false);//产品代码
		return coder.getData();
	}

	@Override
	public void decode(ANetMsg netMsg) {
		DXCPFenECXMsg msg = (DXCPFenECXMsg) netMsg;
		ResponseDecoder rdb = new ResponseDecoder(netMsg.getReceiveData());
		// The short count is read first, and its value sets both the array sizes and the loop
		// bound.
		msg.resp_wCount = rdb.getShort();
		// A count of zero or less leaves the arrays unassigned, so they are null on a fresh
		// message.
		if (msg.resp_wCount > 0) {
			// The arrays are sized alike. For example, a count of 2 gives eleven arrays of length
			// 2 and 22 reads in the loop.
			msg.cpdm	= new String[msg.resp_wCount];
			msg.cpmc	= new String[msg.resp_wCount];
			msg.Gsdm	= new String[msg.resp_wCount];
			msg.Gsmc	= new String[msg.resp_wCount];
			msg.Zxjz	= new String[msg.resp_wCount];
			msg.Zfe		= new String[msg.resp_wCount];
			msg.Kyfe	= new String[msg.resp_wCount];
			msg.Djfe	= new String[msg.resp_wCount];
			msg.Cpsz	= new String[msg.resp_wCount];
			msg.Fhfs	= new String[msg.resp_wCount];
			msg.Fhfssm	= new String[msg.resp_wCount];
			for (int j = 0; j < msg.resp_wCount; j++) {
				msg.cpdm[j]	= rdb.getString();
				// Only cpmc, Gsmc and Fhfssm are read as Unicode. The reads must stay in this
				// order because each one takes the next field of the reply.
				msg.cpmc[j]	= rdb.getUnicodeString();
				msg.Gsdm[j]	= rdb.getString();
				msg.Gsmc[j]	= rdb.getUnicodeString();
				msg.Zxjz[j]	= rdb.getString();
				msg.Zfe[j]	= rdb.getString();
				msg.Kyfe[j]	= rdb.getString();
				msg.Djfe[j]	= rdb.getString();
				msg.Cpsz[j]	= rdb.getString();
				msg.Fhfs[j]	= rdb.getString();
				msg.Fhfssm[j]	= rdb.getUnicodeString();
			}
		}
	}

}
