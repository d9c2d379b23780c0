/*
 * Encodes a JYLSWTCXMsg query into a request body and decodes the reply into the message's
 * parallel resp_ arrays. getRequestBody always writes twelve strings in a fixed order, then
 * appends further fields as the message's command version reaches 1, 2, 4 and 5. decode reads a
 * short row count, allocates one array per column at that size, and then reads each row's columns
 * in sequence, with extra columns gated by versions 3 through 8. Both directions work purely by
 * position, so the order of writes and reads must match the server's layout exactly for the
 * message's version.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYLSWTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYLSWTCXMsg msg = (JYLSWTCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 002 */
		reqCoder.addString(msg.req_sKHBS, false); /* 003 */
		reqCoder.addString(msg.req_sJYMM, false); /* 004 */
		reqCoder.addString(msg.req_sGDMS, false); /* 005 */
		reqCoder.addString(msg.req_sZQBSLX, false); /* 006 */
		reqCoder.addString(msg.req_sZQBS, false); /* 007 */
		reqCoder.addString(msg.req_sHTXH, false); /* 008 */
		reqCoder.addString(msg.req_sQSRQ, false); /* 009 */
		reqCoder.addString(msg.req_sZZRQ, false); /* 010 */
		reqCoder.addString(msg.req_sCXTS, false); /* 011 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 012 */
		// req_khh carries no numbered tag but is written for every version, so even version 0
		// sends exactly twelve strings before any versioned field.
		reqCoder.addString(msg.req_khh, false);	

		// The version gates add up: version 5 sends the twelve strings, two shorts, then
		// req_sQueryType, req_sPoststr, req_sQryflag and req_sProType in that order, and version 3
		// sends the same body as version 2.
		if(msg.getCmdVersion() >= 1){
			reqCoder.addShort(msg.req_wCount);		/* 021 */
			reqCoder.addShort(msg.req_wOffset);		/* 022 */
		}
		if(msg.getCmdVersion() >= 2){
			reqCoder.addString(msg.req_sQueryType, false);   
		}
		if(msg.getCmdVersion() >= 4){
			reqCoder.addString(msg.req_sPoststr, false);   
			reqCoder.addString(msg.req_sQryflag, false); 
		}
		
		if(msg.getCmdVersion()>= 5)
		{
			reqCoder.addString(msg.req_sProType,false);
		}
		// The thresholds here are independent of the response thresholds in decode, so a
		// request-side version change does not alter which response columns are read.
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYLSWTCXMsg msg = (JYLSWTCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		// The row count is the first value in the response and is stored before any arrays exist,
		// so the caller can read it even when no rows follow.
		short wCount = r.getShort();/* 021 */
		msg.resp_wCount = wCount;
		int cmdVersion=msg.getCmdVersion();
		// With a count of zero or less nothing is allocated and the loop below does not run, so
		// the resp_ arrays keep whatever they held before this call.
		if (wCount > 0) {
			msg.resp_sWTRQ_s = new String[wCount];
			msg.resp_sWTSJ_s = new String[wCount];
			msg.resp_sJYSDM_s = new String[wCount];
			msg.resp_sJYSJC_s = new String[wCount];
			msg.resp_sGDDM_s = new String[wCount];
			msg.resp_sGDXM_s = new String[wCount];
			msg.resp_sZJZH_s = new String[wCount];
			msg.resp_sHBDM_s = new String[wCount];
			msg.resp_sHBMC_s = new String[wCount];
			msg.resp_sHTXH_s = new String[wCount];
			msg.resp_sZQDM_s = new String[wCount];
			msg.resp_sZQMC_s = new String[wCount];
			msg.resp_sMMLB_s = new String[wCount];
			msg.resp_sMMLBSM_s = new String[wCount];
			msg.resp_sWTSL_s = new String[wCount];
			msg.resp_sWTJG_s = new String[wCount];
			msg.resp_sCDBZ_s = new String[wCount];
			msg.resp_sCDBZSM_s = new String[wCount];
			msg.resp_sCJSL_s = new String[wCount];
			msg.resp_sCJJG_s = new String[wCount];
			msg.resp_sCDSL_s = new String[wCount];
			msg.resp_sBJFS_s = new String[wCount];
			msg.resp_sBJFSSM_s = new String[wCount];
			if(cmdVersion >= 3){
				msg.resp_sCJJE = new String[wCount];
			}
			if(cmdVersion >= 4){
				msg.resp_sPoststr = new String[wCount];
			}
			// resp_sBondintr and resp_sCzrq_s are allocated for every version, although the loop
			// fills them only from versions 5 and 6; below those versions their entries stay null.
			msg.resp_sBondintr=new String[wCount];
			
			msg.resp_sCzrq_s=new String[wCount];
			
			if(cmdVersion>=7){
				msg.resp_ZDZQZT_s=new String[wCount];
				msg.resp_ZQZZRQ_s=new String[wCount];
			}
			if(cmdVersion>=8)
			{
				msg.resp_CKHL_s=new String[wCount];
				msg.resp_WTZT_s=new String[wCount];
				msg.resp_WTZTSM_s=new String[wCount];
			}
		}
		
		// The decoder reads sequentially, so the column order and the choice between getString and
		// getUnicodeString must stay in step with the response layout, because one extra or
		// missing read shifts every later column and every later row.
		for (int i = 0; i < wCount; i++) {
			msg.resp_sWTRQ_s[i] = r.getString(); /* 022 */
			msg.resp_sWTSJ_s[i] = r.getString(); /* 023 */
			msg.resp_sJYSDM_s[i] = r.getString(); /* 024 */
			msg.resp_sJYSJC_s[i] = r.getUnicodeString(); /* 025 */
			msg.resp_sGDDM_s[i] = r.getString(); /* 026 */
			msg.resp_sGDXM_s[i] = r.getUnicodeString(); /* 027 */
			msg.resp_sZJZH_s[i] = r.getString(); /* 028 */
			msg.resp_sHBDM_s[i] = r.getString(); /* 029 */
			msg.resp_sHBMC_s[i] = r.getUnicodeString(); /* 030 */
			msg.resp_sHTXH_s[i] = r.getString(); /* 031 */
			msg.resp_sZQDM_s[i] = r.getString(); /* 032 */
			msg.resp_sZQMC_s[i] = r.getUnicodeString(); /* 033 */
			msg.resp_sMMLB_s[i] = r.getString(); /* 034 */
			msg.resp_sMMLBSM_s[i] = r.getUnicodeString(); /* 035 */
			msg.resp_sWTSL_s[i] = r.getString(); /* 036 */
			msg.resp_sWTJG_s[i] = r.getString(); /* 037 */
			msg.resp_sCDBZ_s[i] = r.getString(); /* 038 */
			msg.resp_sCDBZSM_s[i] = r.getUnicodeString(); /* 039 */
			msg.resp_sCJSL_s[i] = r.getString(); /* 040 */
			msg.resp_sCJJG_s[i] = r.getString(); /* 041 */
			msg.resp_sCDSL_s[i] = r.getString(); /* 042 */
			msg.resp_sBJFS_s[i] = r.getString(); /* 043 */
			msg.resp_sBJFSSM_s[i] = r.getUnicodeString(); /* 044 */
			// Example: at cmdVersion 6 each row takes the 23 base reads plus resp_sCJJE,
			// resp_sPoststr, resp_sBondintr and resp_sCzrq_s, 27 reads in all. Versions 7 and 8
			// add two and then three more, for 32.
			if(cmdVersion >= 3){
				msg.resp_sCJJE[i] = r.getString(); /* 045 */
			}
			if(cmdVersion >= 4){
				msg.resp_sPoststr[i] = r.getString();
			}
			if(cmdVersion >= 5){
				msg.resp_sBondintr[i] = r.getString(); 
			}
			if(cmdVersion >= 6){
				msg.resp_sCzrq_s[i]=r.getString();
			}

			if(cmdVersion>=7){
				msg.resp_ZDZQZT_s[i]=r.getUnicodeString();
				msg.resp_ZQZZRQ_s[i]=r.getString();
			}
			
				// These three columns come last in each row, and their arrays exist only because
				// the same version-8 threshold allocated them above.
				if(cmdVersion>=8)
				{
					msg.resp_CKHL_s[i]=r.getString();
					msg.resp_WTZT_s[i]=r.getString();
					msg.resp_WTZTSM_s[i]=r.getUnicodeString();
				}
		}
	}
}
