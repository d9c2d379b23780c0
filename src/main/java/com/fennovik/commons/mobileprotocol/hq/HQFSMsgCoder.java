/*
 * Encodes requests and decodes replies for HQFSMsg. The request body is req_pszCode with width
 * argument 9, then req_nDate, req_bFreq, req_nTime and wMarketID. decode reads a fixed header, a
 * short-counted list of rows and then optional blocks. The message's cmdVersion decides which
 * fields exist, so the decoder position at any point depends on every earlier version check.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class HQFSMsgCoder extends ANetMsgCoder {

	/** 生成 cmdVersion 版本号的请求体 */
	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQFSMsg msg = (HQFSMsg) coderSrcMsg;
		RequestCoder requestCoder = new RequestCoder();
		requestCoder.addString(msg.req_pszCode, 9);
		requestCoder.addInt32(msg.req_nDate);
		requestCoder.addByte(msg.req_bFreq);
		requestCoder.addInt32(msg.req_nTime);
		requestCoder.addShort(msg.wMarketID);
		
		return requestCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQFSMsg msg = (HQFSMsg) coderDstMsg;
		ResponseDecoder r	= new ResponseDecoder(coderDstMsg.getReceiveData());
		msg.resp_wMarketID	= r.getShort();
		msg.resp_wType		= r.getShort();
		msg.resp_nDate		= r.getInt();
		// Code and name are read with length arguments 9 and 26, unlike the length-free reads used
		// elsewhere. The 9 matches the width used when encoding the request code.
		msg.resp_pszCode	= r.getString(9);
		msg.resp_pszName	= r.getUnicodeString(26);
		msg.resp_nZrsp		= r.getInt();
		msg.resp_nZhsj		= r.getInt();
		msg.resp_nJrkp		= r.getInt();
		msg.resp_nZgcj		= r.getInt();
		msg.resp_nZdcj		= r.getInt();
		msg.resp_nZjcj		= r.getInt();
		msg.resp_nCjss		= r.getInt();
		msg.resp_nCjje		= r.getInt();
		msg.resp_nMaxVol	= r.getInt();
		msg.resp_nHsj		= r.getInt();
		
		int cmdVersion = msg.getCmdVersion();
		
		// Version 1 and above insert two ints before the row count. Reading them after the count
		// would misread the count.
		if(cmdVersion >= 1){
			msg.resp_nHsl	= r.getInt();
			msg.resp_nSyl	= r.getInt();
		}
		
		msg.resp_wCount		= r.getShort();
		// Per-row optional columns use the same version gates as their allocation: version 2 adds
		// resp_nCcl_s and version 5 adds resp_nLb_s. Example: at version 2 with 3 rows, each row
		// reads six ints, a Unicode string and one more int, and resp_nLb_s stays unassigned.
		if(msg.resp_wCount>0){
			msg.resp_nTime_s = new int[msg.resp_wCount];
			msg.resp_nZjcj_s = new int[msg.resp_wCount];
			msg.resp_nZdf_s  = new int[msg.resp_wCount];
			msg.resp_nCjss_s = new int[msg.resp_wCount];
			msg.resp_nCjje_s = new int[msg.resp_wCount];
			msg.resp_nCjjj_s = new int[msg.resp_wCount];
			msg.resp_sXxgg_s = new String[msg.resp_wCount];
			
			if(cmdVersion >= 2){
				msg.resp_nCcl_s = new int[msg.resp_wCount];
			}
			
			if(cmdVersion >= 5){
				msg.resp_nLb_s = new int[msg.resp_wCount];
			}
			
			for(int i=0; i< msg.resp_wCount; i++){
				msg.resp_nTime_s[i] = r.getInt();
				msg.resp_nZjcj_s[i] = r.getInt();
				msg.resp_nZdf_s[i]  = r.getInt();
				msg.resp_nCjss_s[i] = r.getInt();
				msg.resp_nCjje_s[i] = r.getInt();
				msg.resp_nCjjj_s[i] = r.getInt();
				msg.resp_sXxgg_s[i] = r.getUnicodeString();
				
				if(cmdVersion >= 2){
					msg.resp_nCcl_s[i] = r.getInt();
				}
				
				if(cmdVersion >= 5){
					msg.resp_nLb_s[i] = r.getInt();
				}
			}
		}
		
		// Version 3 and above append 28 ints and a byte: eight single ints, five
		// resp_nBjg/resp_nBss pairs, five resp_nSjg/resp_nSss pairs, then resp_bSuspended.
		if(cmdVersion >= 3){
			msg.resp_nWb		= r.getInt();
			msg.resp_nWc		= r.getInt();
			msg.resp_nLb		= r.getInt();
			msg.resp_nZf		= r.getInt();
			msg.resp_nBuyp		= r.getInt();
			msg.resp_nSelp		= r.getInt();
			msg.resp_nLimUp		= r.getInt();
			msg.resp_nLimDown	= r.getInt();
			
			msg.resp_nBjg1		= r.getInt();
			msg.resp_nBss1		= r.getInt();
			msg.resp_nBjg2		= r.getInt();
			msg.resp_nBss2		= r.getInt();
			msg.resp_nBjg3		= r.getInt();
			msg.resp_nBss3		= r.getInt();
			msg.resp_nBjg4		= r.getInt();
			msg.resp_nBss4		= r.getInt();
			msg.resp_nBjg5		= r.getInt();
			msg.resp_nBss5		= r.getInt();
			
			msg.resp_nSjg1		= r.getInt();
			msg.resp_nSss1		= r.getInt();
			msg.resp_nSjg2		= r.getInt();
			msg.resp_nSss2		= r.getInt();
			msg.resp_nSjg3		= r.getInt();
			msg.resp_nSss3		= r.getInt();
			msg.resp_nSjg4		= r.getInt();
			msg.resp_nSss4		= r.getInt();
			msg.resp_nSjg5		= r.getInt();
			msg.resp_nSss5		= r.getInt();
			
			msg.resp_bSuspended	= r.getByte();
		}
		
		// The version gates add up: for version 4 or more this block is read right after the
		// version 3 block.
		if(cmdVersion >= 4){
			msg.resp_nJZC		= r.getInt();
			msg.resp_nGB		= r.getInt();
			msg.resp_nLTGB		= r.getInt();
			msg.resp_nSy		= r.getInt();
			msg.resp_sLinkFlag	= r.getString();
			msg.resp_sBKCode	= r.getString();
			msg.resp_sBKName	= r.getUnicodeString();
			msg.resp_nBKZf		= r.getInt();
		}

	}
}
