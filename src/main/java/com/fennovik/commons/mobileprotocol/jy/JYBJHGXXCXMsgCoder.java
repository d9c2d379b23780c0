/*
 * Encodes a JYBJHGXXCXMsg request and decodes its reply, using the message's cmdVersion to choose
 * both layouts. getRequestBody writes seven strings, plus req_type from version 1. decode reads a
 * short record count, then 22 strings per record, or 27 from version 1, into parallel arrays
 * indexed by record. The version must match what the other side used, since the decoder counts
 * fields rather than reading any record length.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYBJHGXXCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		JYBJHGXXCXMsg msg = (JYBJHGXXCXMsg) netMsg;
		final int cmdVersion = msg.getCmdVersion();
		RequestCoder coder = new RequestCoder();
		coder.addString(msg.req_sKHBSLX, false);//客户标识类型
		coder.addString(msg.req_sKHBS, false);//客户标识
		coder.addString(msg.req_sJYMM, false);   //交易密码
		coder.addString(msg.req_sYYBDM, false);  //营业部代码(必填)
		coder.addString(msg.req_sKHH, false);   //客户号(未填则营业部所有客户，不需要传营业部代码)
		coder.addString(msg.req_sCPDM, false);   //产品代码（可以不传）
		coder.addString(msg.req_sJYSDM, false);  //交易所（可以不传）
		// The version test is a threshold, so any version above 1 also sends req_type.
		if(cmdVersion>=1){
			coder.addString(msg.req_type, false);    //类型，”1”上日余额，”2”实时余额
			
		}
		
		return coder.getData();
	}

	@Override
	public void decode(ANetMsg netMsg) {
		final JYBJHGXXCXMsg msg = (JYBJHGXXCXMsg) netMsg;
		ResponseDecoder rdb = new ResponseDecoder(netMsg.getReceiveData());
		// Only the record count leads this reply; there is no total-count string as in
		// DXCPCXMsgCoder.
		msg.resp_wCount = rdb.getShort();
		// A count of 0 or less leaves every array null and reads nothing further.
		if(msg.resp_wCount>0){
			msg.resp_sJYSDM_s=new String[msg.resp_wCount];
			msg.resp_wsJYSMC_s= new String[msg.resp_wCount];
			msg.resp_sCPDM_s= new String[msg.resp_wCount];
			msg.resp_wsCPMC_s=new String[msg.resp_wCount];
			msg.resp_sGhDays_s= new String[msg.resp_wCount];
			msg.resp_sBuyUnit_s=new String[msg.resp_wCount];
			msg.resp_sMinQty_s=new String[msg.resp_wCount];
			msg.resp_sLastRate_s=new String[msg.resp_wCount];
			msg.resp_sCallRate_s=new String[msg.resp_wCount];
			msg.resp_sMaxBondAmt_s= new String[msg.resp_wCount];
			msg.resp_sBondBalAmt_s=new String[msg.resp_wCount];
			msg.resp_sBondAvlAmt_s= new String[msg.resp_wCount];
			msg.resp_sLastContract_s=new String[msg.resp_wCount];
			msg.resp_sBondBackBal_s= new String[msg.resp_wCount];
			msg.resp_sBondBrk_s=new String[msg.resp_wCount];
			msg.resp_sBondBrkUnfrz_s= new String[msg.resp_wCount];
			msg.resp_sAutoBuyFlag_s=new String[msg.resp_wCount];
			msg.resp_wsAutoBuyFlag_s=new String[msg.resp_wCount];
			msg.resp_sBuyFlag_s= new String[msg.resp_wCount];
			msg.resp_wsBuyFlag_s=new String[msg.resp_wCount];
			msg.resp_sContMaxDays_s= new String[msg.resp_wCount];
			msg.resp_sMinPrebookAmt_s=new String[msg.resp_wCount];
			// This must use the same test as the read at the end of the loop. Allocating without
			// reading leaves null entries, and reading without allocating throws
			// NullPointerException.
			if(msg.getCmdVersion()>=1){
				msg.resp_sBeginDate_s=new String[msg.resp_wCount];
				msg.resp_sEndDate_s=new String[msg.resp_wCount];
				msg.resp_sRemainDays_s=new String[msg.resp_wCount];
				msg.resp_sNextLastRate_s=new String[msg.resp_wCount];
				msg.resp_sProdcode_s=new String[msg.resp_wCount];
			}
			// For example, 3 records at version 0 read 66 strings after the count, and at version
			// 1 they read 81. The five extra fields come at the end of each record, not after all
			// records.
			for (int j = 0; j < msg.resp_wCount; j++) {
					msg.resp_sJYSDM_s[j]=rdb.getString();
					msg.resp_wsJYSMC_s[j]=rdb.getUnicodeString();
					msg.resp_sCPDM_s[j]=rdb.getString();
					msg.resp_wsCPMC_s[j]=rdb.getUnicodeString();
					msg.resp_sGhDays_s[j]=rdb.getString();
					msg.resp_sBuyUnit_s[j]=rdb.getString();
					msg.resp_sMinQty_s[j]=rdb.getString();
					msg.resp_sLastRate_s[j]=rdb.getString();
					msg.resp_sCallRate_s[j]=rdb.getString();
					msg.resp_sMaxBondAmt_s[j]=rdb.getString();
					msg.resp_sBondBalAmt_s[j]=rdb.getString();
					msg.resp_sBondAvlAmt_s[j]=rdb.getString();
					msg.resp_sLastContract_s[j]=rdb.getString();
					msg.resp_sBondBackBal_s[j]=rdb.getString();
					msg.resp_sBondBrk_s[j]=rdb.getString();
					msg.resp_sBondBrkUnfrz_s[j]=rdb.getString();
					msg.resp_sAutoBuyFlag_s[j]=rdb.getString();
					// Display text (names and flag descriptions) is read with getUnicodeString,
					// while codes and amounts are read with getString. Each field must use the
					// reader that matches its wire form.
					msg.resp_wsAutoBuyFlag_s[j]=rdb.getUnicodeString();
					msg.resp_sBuyFlag_s[j]=rdb.getString();
					msg.resp_wsBuyFlag_s[j]=rdb.getUnicodeString();
					msg.resp_sContMaxDays_s[j]=rdb.getString();
					msg.resp_sMinPrebookAmt_s[j]=rdb.getString();
					if(msg.getCmdVersion()>=1){
						msg.resp_sBeginDate_s[j]=rdb.getString();
						msg.resp_sEndDate_s[j]=rdb.getString();
						msg.resp_sRemainDays_s[j]=rdb.getString();
						msg.resp_sNextLastRate_s[j]=rdb.getString();
						msg.resp_sProdcode_s[j]=rdb.getString();
				}
			}
		}

	}

}
