/*
 * Writes a DXCPWTCXMsg order query and decodes the reply into twelve parallel arrays indexed per
 * order. No state is kept between getRequestBody and decode; each works only on its message
 * argument.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is six strings, as for DXCPCXMsg. The reply is a short count, then twelve fields per
 * order.
 */
public class DXCPWTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		DXCPWTCXMsg msg = (DXCPWTCXMsg) netMsg;
		RequestCoder coder = new RequestCoder();
		coder.addString(msg.req_sKHBSLX, false);//客户标识类型
		coder.addString(msg.req_sKHBS, false);//客户标识
		coder.addString(msg.req_sJYMM, false);//交易密码
		coder.addString(msg.req_sYYBDM, false);//营业部代码
		coder.addString(msg.req_sCPDM, false);//产品代码
		// The query flag is the last request string; the message's field comment gives its values.
		coder.addString(msg.req_sCXBZ, false);//查询标志
		return coder.getData();
	}

	@Override
	public void decode(ANetMsg netMsg) {
		DXCPWTCXMsg msg = (DXCPWTCXMsg) netMsg;
		ResponseDecoder rdb = new ResponseDecoder(netMsg.getReceiveData());
		// Every later allocation and read depends on this count, so it must be read first.
		msg.resp_wCount = rdb.getShort();
		// Nothing is allocated for a zero or negative count, and the arrays are left as they were,
		// which is null on a new message.
		if (msg.resp_wCount > 0) {
			// All twelve arrays share one length. A count of 4 gives length 4 each and 48 reads.
			msg.wtbh	= new String[msg.resp_wCount];
			msg.wtrq	= new String[msg.resp_wCount];
			msg.wtsj	= new String[msg.resp_wCount];
			msg.Cpdm	= new String[msg.resp_wCount];
			msg.Cpmc	= new String[msg.resp_wCount];
			msg.Gsdm	= new String[msg.resp_wCount];
			msg.Gsmc	= new String[msg.resp_wCount];
			msg.Ywmc	= new String[msg.resp_wCount];
			msg.wtfe	= new String[msg.resp_wCount];
			msg.Wtje	= new String[msg.resp_wCount];
			msg.Ztbz	= new String[msg.resp_wCount];
			msg.Ztbzsm	= new String[msg.resp_wCount];
			for (int j = 0; j < msg.resp_wCount; j++) {
				msg.wtbh[j]	= rdb.getString();
				msg.wtrq[j]	= rdb.getString();
				msg.wtsj[j]	= rdb.getString();
				msg.Cpdm[j]	= rdb.getString();
				// Cpmc, Gsmc, Ywmc and Ztbzsm are read with getUnicodeString and the rest with
				// getString. Each field must keep both its reader and its place, or every later
				// field is misread.
				msg.Cpmc[j]	= rdb.getUnicodeString();
				msg.Gsdm[j]	= rdb.getString();
				msg.Gsmc[j]	= rdb.getUnicodeString();
				msg.Ywmc[j]	= rdb.getUnicodeString();
				msg.wtfe[j]	= rdb.getString();
				msg.Wtje[j]	= rdb.getString();
				msg.Ztbz[j]	= rdb.getString();
				msg.Ztbzsm[j]	= rdb.getUnicodeString();
			}
		}
	}

}
