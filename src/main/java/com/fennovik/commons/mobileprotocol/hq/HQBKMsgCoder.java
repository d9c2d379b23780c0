/*
 * Encodes requests and decodes replies for HQBKMsg. getRequestBody writes market ID, type, two
 * bytes, a start index, a count and a code string, and prints these values to standard output.
 * decode reads a short row count and fills twenty parallel arrays, one row per index. Only when
 * rows were present and the message's cmdVersion is at least 1 does it read one trailing short
 * into resp_wTotalCount.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 板块指数
 *
 */
public class HQBKMsgCoder extends
		ANetMsgCoder {

	/** 生成 cmdVersion 版本号的请求体 */
	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQBKMsg msg = (HQBKMsg) coderSrcMsg;
		RequestCoder requestCoder = new RequestCoder();
		// Shorts, bytes and the string go out in this exact sequence. The server reads them by
		// position, so reordering them or changing a width shifts every later field.
		requestCoder.addShort(msg.req_wMarketID);
		requestCoder.addShort(msg.req_wType);
		requestCoder.addByte(msg.req_bSort);
		requestCoder.addByte(msg.req_bDirect);
		requestCoder.addShort(msg.req_wFrom);
		requestCoder.addShort(msg.req_wCount);
		requestCoder.addString(msg.req_pszCode, false);
		System.out.println("wMarketID "+msg.req_wMarketID +"wType "+msg.req_wType+"bSort "+msg.req_bSort+"bDirect "+msg.req_bDirect+
				"msg.req_wFrom "+msg.req_wFrom+"msg.req_wCount "+msg.req_wCount+" pszCode "+msg.req_pszCode);
		return requestCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQBKMsg msg = (HQBKMsg) coderDstMsg;
		ResponseDecoder r=new ResponseDecoder(coderDstMsg.getReceiveData());
		short count=r.getShort();
		System.out.println(" count "+count);
		// With a zero or negative count nothing else is read. resp_wCount and the arrays are not
		// assigned, and the versioned trailing short is skipped as well.
		if(count>0){
			msg.resp_wCount = count;
			msg.resp_wMarketID_s					= new short[count];
			msg.resp_wType_s							= new short[count];
			msg.resp_pszCode_s                        		= new String[count];
			msg.resp_pszName_s                        	= new String[count];
			msg.resp_nZgcj_s                          	= new int[count];
			msg.resp_nZdcj_s                          	= new int[count];
			msg.resp_nZjcj_s                          	= new int[count];
			msg.resp_nCjss_s                          	= new int[count];
			msg.resp_nCjje_s                          	= new int[count];
			msg.resp_nZd_s                            	= new int[count];
			msg.resp_nZdf_s                           	= new int[count];
			msg.resp_nZgb_s                           	= new int[count];
			msg.resp_nScb_s                           	= new int[count];
			msg.resp_nQzdf_s                          	= new int[count];
			msg.resp_nHsl_s                           	= new int[count];
			msg.resp_nSyl_s                           	= new int[count];
			msg.resp_nTotalCount_s					= new short[count];
			msg.resp_nRiseCount_s						= new short[count];
			msg.resp_nLzStockCode					= new String[count]; 
			msg.resp_nLzStockName					= new String[count];
			// Each row reads two shorts, a string, a Unicode string, twelve ints, two shorts, a
			// string and a Unicode string. For a count of 2 that sequence runs twice before any
			// trailing field.
			for(int m=0;m<count;m++){
				msg.resp_wMarketID_s[m]					= r.getShort();
				msg.resp_wType_s[m]						= r.getShort();
				msg.resp_pszCode_s[m]            		= r.getString();
				msg.resp_pszName_s[m]            		= r.getUnicodeString();
				msg.resp_nZgcj_s[m]              		= r.getInt();
				msg.resp_nZdcj_s[m]              		= r.getInt();
				msg.resp_nZjcj_s[m]              		= r.getInt();
				msg.resp_nCjss_s[m]              		= r.getInt();
				msg.resp_nCjje_s[m]              		= r.getInt();
				msg.resp_nZd_s[m]                		= r.getInt();
				msg.resp_nZdf_s[m]               		= r.getInt();
				msg.resp_nZgb_s[m]               		= r.getInt();
				msg.resp_nScb_s[m]               		= r.getInt();
				msg.resp_nQzdf_s[m]              		= r.getInt();
				msg.resp_nHsl_s[m]               		= r.getInt();
				msg.resp_nSyl_s[m]               		= r.getInt();
				msg.resp_nTotalCount_s[m]				= r.getShort();
				msg.resp_nRiseCount_s[m]				= r.getShort();
				msg.resp_nLzStockCode[m]					= r.getString();
				msg.resp_nLzStockName[m]					= r.getUnicodeString();
			}
			
			// The version checked is the message's own cmdVersion, so a version 0 message stops
			// reading after the rows.
			if(coderDstMsg.getCmdVersion() >= 1){
				msg.resp_wTotalCount					= r.getShort();
			}
		}
		
		
	}
}
