/*
 * Converts JYHGTZJZCCXMsg to and from bytes. getRequestBody writes the six request strings in
 * declaration order and returns the RequestCoder's data. decode reads a short record count,
 * allocates every response array to that length, and then reads each record field by field. Two
 * trailing fields of each record are read only when the server command version is above 0.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 2-3984:	港股通资金及持仓查询
 */
public class JYHGTZJZCCXMsgCoder extends ANetMsgCoder {

	public JYHGTZJZCCXMsgCoder() { }

	@Override
	protected byte[] getRequestBody(ANetMsg anetmsg) {
		JYHGTZJZCCXMsg msg = (JYHGTZJZCCXMsg)anetmsg;
		RequestCoder rc = new RequestCoder();
	
		// The write order must stay as shown, because the request is read by position.
		rc.addString(msg.req_sKHBSLX, false);//14	
		rc.addString(msg.req_sKHBS, false);//18
		rc.addString(msg.req_sJYMM, false);//32
		rc.addString(msg.req_sYYBDM, false);//7
		rc.addString(msg.req_sZJKM, false);//2
		rc.addString(msg.req_sHBDM, false);//3
        
        return rc.getData();
 
	}

	@Override
	public void decode(ANetMsg anetmsg) {
		JYHGTZJZCCXMsg msg = (JYHGTZJZCCXMsg)anetmsg;
		ResponseDecoder rd = new ResponseDecoder(anetmsg.getReceiveData());

		// The count is read as a short. For a value of 0 or less the block below is skipped, and
		// every resp_ array stays as it was, null on a fresh message.
		msg.resp_wNum = rd.getShort();
		if(msg.resp_wNum>0) {
			int len = msg.resp_wNum;
			msg.resp_sZJZH_s = new String[len];
			msg.resp_sHBDM_s = new String[len];
			msg.resp_sHBMC_s = new String[len];
			msg.resp_sDQZS_s = new String[len];
			msg.resp_sKYS_s = new String[len];
			msg.resp_sZTRZ_s = new String[len];
			msg.resp_sZTCZ_s = new String[len];
			msg.resp_sSSRZ_s = new String[len];
			msg.resp_sSSCZ_s = new String[len];
			msg.resp_sHRJE_s = new String[len];
			msg.resp_sHCJE_s = new String[len];
			msg.resp_sZJKM_s = new String[len];
			msg.resp_sZJKMSM_s = new String[len];
			// The records arrive one after another. With resp_wNum 3 the loop runs three times and
			// makes 11 or 13 reads each time, depending on the server version.
			for(int i=0; i<len; i++) { 
				msg.resp_sZJZH_s[i] = rd.getString();//22
				msg.resp_sHBDM_s[i] = rd.getString();//3
				// The currency name uses getUnicodeString, while its neighbours use getString.
				// Changing the reader would misread this value and every value after it.
				msg.resp_sHBMC_s[i] = rd.getUnicodeString();//64
				msg.resp_sDQZS_s[i] = rd.getString();//7
				msg.resp_sKYS_s[i] = rd.getString();//7
				msg.resp_sZTRZ_s[i] = rd.getString();//7
				msg.resp_sZTCZ_s[i] = rd.getString();//7
				msg.resp_sSSRZ_s[i] = rd.getString();//7
				msg.resp_sSSCZ_s[i] = rd.getString();//7
				msg.resp_sHRJE_s[i] = rd.getString();//13
				msg.resp_sHCJE_s[i] = rd.getString();//13
				// 服务端版本1起才返回资金科目
				if(msg.getCmdServerVersion()>0)
				{
					// When the version is 0 or less, these reads are skipped and the entries stay
					// null. They must remain last in the record, because the next record begins
					// right after them.
					msg.resp_sZJKM_s[i] = rd.getString();//2		资金科目
					msg.resp_sZJKMSM_s[i] = rd.getUnicodeString();	//资金科目说明
				}					
				
			}
		}
	}

}
