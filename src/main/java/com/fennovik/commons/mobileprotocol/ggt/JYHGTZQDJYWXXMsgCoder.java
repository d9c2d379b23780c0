/*
 * Encodes and decodes JYHGTZQDJYWXXMsg. getRequestBody appends the twelve request strings in
 * declaration order. decode reads a short count, allocates all twenty-five response arrays to that
 * size, and then reads each record as a fixed run of fields. Fields that may hold wider text, such
 * as the return message, remark and the two description fields, are read with getUnicodeString,
 * and the rest with getString. One final field per record depends on the server command version.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 2-3993:	港股通本日委托及成交查询
 */
public class JYHGTZQDJYWXXMsgCoder extends ANetMsgCoder {

	public JYHGTZQDJYWXXMsgCoder() { }

	@Override
	protected byte[] getRequestBody(ANetMsg anetmsg) {
		JYHGTZQDJYWXXMsg msg = (JYHGTZQDJYWXXMsg)anetmsg;
		RequestCoder rc = new RequestCoder();
	
		// The order here must match the order the receiver expects, because nothing marks field
		// boundaries apart from the addString calls themselves.
		rc.addString(msg.req_sKHBSLX, false);//14	
		rc.addString(msg.req_sKHBS, false);//18
		rc.addString(msg.req_sJYMM, false);//32
		rc.addString(msg.req_sYYBDM, false);//7
		rc.addString(msg.req_sQSRQ, false);//8
		rc.addString(msg.req_sZZRQ, false);//8
		rc.addString(msg.req_sLSXH, false);//20
		rc.addString(msg.req_sFWLX, false);//3
		rc.addString(msg.req_sQSBH, false);//4
		rc.addString(msg.req_sJYZH, false);//22
		rc.addString(msg.req_sJGDM, false);//13
		rc.addString(msg.req_sFWM, false);//13
        
        return rc.getData();
 
	}

	@Override
	public void decode(ANetMsg anetmsg) {
		JYHGTZQDJYWXXMsg msg = (JYHGTZQDJYWXXMsg)anetmsg;
		ResponseDecoder rd = new ResponseDecoder(anetmsg.getReceiveData());

		// The record count decides everything that follows. A value of 0 or below skips allocation
		// and leaves every resp_ array unset.
		msg.resp_wNum = rd.getShort();
		if(msg.resp_wNum>0) {
			int len = msg.resp_wNum;
			// All arrays are sized up front, so each record fills the same index i across them.
			msg.resp_sJYZH = new String[len];
			msg.resp_sQSBH = new String[len];
			msg.resp_sSLBH = new String[len];
			msg.resp_sYWLSH = new String[len];
			msg.resp_sYWLX = new String[len];
			msg.resp_sSBLX = new String[len];
			msg.resp_sGSXWDM = new String[len];
			msg.resp_sSQSL = new String[len];
			msg.resp_sSLSJ = new String[len];
			msg.resp_sFHXX = new String[len];
			msg.resp_sISINDM = new String[len];
			msg.resp_sGGBH = new String[len];
			msg.resp_sYABH = new String[len];
			msg.resp_sZCPS = new String[len];
			msg.resp_sFDPS = new String[len];
			msg.resp_sQQPS = new String[len];
			msg.resp_sJGDM = new String[len];
			msg.resp_sZQDM = new String[len];
			msg.resp_sWTZT = new String[len];
			msg.resp_sBZ = new String[len];
			msg.resp_sFSRQ = new String[len];
			msg.resp_sFSSJ = new String[len];
			msg.resp_sYWLXSM = new String[len];
			msg.resp_sWTZTSM = new String[len];
			msg.resp_sSBLXSM = new String[len];
			// Each pass makes 24 reads, plus one more when the server version is above 0. For
			// example, 2 records at version 1 make 50 reads in total.
			for(int i=0; i<len; i++) { 
				msg.resp_sJYZH[i] = rd.getString();//22
				msg.resp_sQSBH[i] = rd.getString();//4
				msg.resp_sSLBH[i] = rd.getString();//22
				msg.resp_sYWLSH[i] = rd.getString();//11
				msg.resp_sYWLX[i] = rd.getString();//1
				msg.resp_sSBLX[i] = rd.getString();//1
				msg.resp_sGSXWDM[i] = rd.getString();//15
				msg.resp_sSQSL[i] = rd.getString();//13
				msg.resp_sSLSJ[i] = rd.getString();//17
				// The return message is read as Unicode. Using getString here instead would
				// misalign every later field in this record and all following records.
				msg.resp_sFHXX[i] = rd.getUnicodeString();//256
				msg.resp_sISINDM[i] = rd.getString();//12
				msg.resp_sGGBH[i] = rd.getString();//3
				msg.resp_sYABH[i] = rd.getString();//16
				msg.resp_sZCPS[i] = rd.getString();//13
				msg.resp_sFDPS[i] = rd.getString();//13
				msg.resp_sQQPS[i] = rd.getString();//13
				msg.resp_sJGDM[i] = rd.getString();//13
				msg.resp_sZQDM[i] = rd.getString();//8
				msg.resp_sWTZT[i] = rd.getString();//2
				// The remark is another Unicode field between plain ones. The reader type must
				// match each field's position.
				msg.resp_sBZ[i] = rd.getUnicodeString();//64
				msg.resp_sFSRQ[i] = rd.getString();//9
				msg.resp_sFSSJ[i] = rd.getString();//9
				msg.resp_sYWLXSM[i] = rd.getUnicodeString();//180
				msg.resp_sWTZTSM[i] = rd.getUnicodeString();//180
				// 服务端版本1起才返回申报类型说明
				if(msg.getCmdServerVersion()>0)
					msg.resp_sSBLXSM[i] = rd.getUnicodeString();
			}
		}
	}

}
