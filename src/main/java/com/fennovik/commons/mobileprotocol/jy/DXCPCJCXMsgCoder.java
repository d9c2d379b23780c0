/*
 * Turns a DXCPCJCXMsg into its request body and reads the reply into parallel arrays on that
 * message, so index j of every array describes the same fill. getRequestBody and decode share no
 * state, and each touches only the message it is given.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is six strings, as for DXCPCXMsg. The reply is a short count, then fourteen fields
 * per fill.
 */
public class DXCPCJCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		DXCPCJCXMsg msg = (DXCPCJCXMsg) netMsg;
		RequestCoder coder = new RequestCoder();
		coder.addString(msg.req_sKHBSLX, false);//客户标识类型
		coder.addString(msg.req_sKHBS, false);//客户标识
		coder.addString(msg.req_sJYMM, false);//交易密码
		coder.addString(msg.req_sYYBDM, false);//营业部代码
		coder.addString(msg.req_sCPDM, false);//产品代码
		coder.addString(msg.req_sCXBZ, false);//1-当日成交，2-历史成交
		return coder.getData();
	}

	@Override
	public void decode(ANetMsg netMsg) {
		DXCPCJCXMsg msg = (DXCPCJCXMsg) netMsg;
		ResponseDecoder rdb = new ResponseDecoder(netMsg.getReceiveData());
		// The count is read before anything else because every allocation and loop bound below
		// depends on it.
		msg.resp_wCount = rdb.getShort();
		// For a count of zero or less, no arrays are assigned. They stay null on a fresh message,
		// or keep earlier contents if the same object is decoded again, so callers should bound
		// loops by resp_wCount.
		if (msg.resp_wCount > 0) {
			// All fourteen arrays get the same length. For a count of 3, each has length 3 and the
			// loop makes 42 reads.
			msg.cjbh	= new String[msg.resp_wCount];
			msg.wtbh	= new String[msg.resp_wCount];
			msg.cjrq	= new String[msg.resp_wCount];
			msg.cjsj	= new String[msg.resp_wCount];
			msg.Cpdm	= new String[msg.resp_wCount];
			msg.Cpmc	= new String[msg.resp_wCount];
			msg.Gsdm	= new String[msg.resp_wCount];
			msg.Gsmc	= new String[msg.resp_wCount];
			msg.Ywmc	= new String[msg.resp_wCount];
			msg.Cpjz	= new String[msg.resp_wCount];
			msg.cjfe	= new String[msg.resp_wCount];
			msg.cjje	= new String[msg.resp_wCount];
			msg.Ztbz	= new String[msg.resp_wCount];
			msg.Ztbzsm	= new String[msg.resp_wCount];
			for (int j = 0; j < msg.resp_wCount; j++) {
				msg.cjbh[j]	= rdb.getString();
				msg.wtbh[j]	= rdb.getString();
				msg.cjrq[j]	= rdb.getString();
				msg.cjsj[j]	= rdb.getString();
				msg.Cpdm[j]	= rdb.getString();
				// Cpmc, Gsmc, Ywmc and Ztbzsm use getUnicodeString and every other field uses
				// getString. Swapping the reader for a field would misread it and every field
				// after it.
				msg.Cpmc[j]	= rdb.getUnicodeString();
				msg.Gsdm[j]	= rdb.getString();
				msg.Gsmc[j]	= rdb.getUnicodeString();
				msg.Ywmc[j]	= rdb.getUnicodeString();
				msg.Cpjz[j]	= rdb.getString();
				msg.cjfe[j]	= rdb.getString();
				msg.cjje[j]	= rdb.getString();
				msg.Ztbz[j]	= rdb.getString();
				msg.Ztbzsm[j]	= rdb.getUnicodeString();
			}
		}
	}

}
