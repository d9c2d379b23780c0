/*
 * Builds the request body for an HQQHKXZHMsg and unpacks the reply into that message's resp_
 * fields. The reply follows the same pattern as the HQQHFSZHMsgCoder reply: a fixed header, then
 * count-prefixed sections whose rows fill parallel arrays, read strictly in order from one
 * ResponseDecoder. This header has no date or resp_wCYDZS field. It adds resp_nMaxPrice and
 * resp_nMinPrice after the suspension byte, and its last section holds 22 values per row instead
 * of 9.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class HQQHKXZHMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		HQQHKXZHMsg msg = (HQQHKXZHMsg) aNetMsg;

		RequestCoder reqCoder = new RequestCoder();
		// The market ID comes from a static field of HQQHKXZHMsg, not from msg, so every request
		// built here sends the same value whatever instance is passed.
		reqCoder.addShort(HQQHKXZHMsg.req_wMarketID);
		reqCoder.addString(msg.req_pszCode, 9);
		reqCoder.addInt32(msg.req_dwKXDate);
		reqCoder.addShort(msg.req_wKXType);
		// The call order and widths here make up the request layout: short, 9-wide string, int,
		// short, short. Reordering these calls changes the bytes sent.
		reqCoder.addShort(msg.req_KXCount);

		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {

		HQQHKXZHMsg msg = (HQQHKXZHMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wMarketID = r.getShort();
		msg.resp_wType = r.getShort();
		msg.resp_pszCode = r.getString(9);
		msg.resp_pszName = r.getUnicodeString(26);

		msg.resp_nZrsp = r.getInt();
		msg.resp_nZhsj = r.getInt();
		msg.resp_nJrkp = r.getInt();
		msg.resp_nZgcj = r.getInt();
		msg.resp_nZdcj = r.getInt();
		msg.resp_nZjcj = r.getInt();
		msg.resp_nMaxVol = r.getInt();
		msg.resp_nHsj = r.getInt();
		msg.resp_nZd = r.getInt();
		msg.resp_nZdf = r.getInt();
		msg.resp_nZf = r.getInt();
		msg.resp_nCjss = r.getInt();
		msg.resp_nCjje = r.getInt();
		msg.resp_nCjjj = r.getInt();
		msg.resp_nCcl = r.getInt();

		msg.resp_nCc = r.getInt();
		msg.resp_nWb = r.getInt();
		msg.resp_nWc = r.getInt();
		msg.resp_nLb = r.getInt();
		msg.resp_nBuyp = r.getInt();
		msg.resp_nSelp = r.getInt();
		msg.resp_nLimUp = r.getInt();
		msg.resp_nLimDown = r.getInt();
		msg.resp_sLinkFlag = r.getString();
		msg.resp_bSuspended = r.getByte();
		// These two ints come right after the suspension byte; a reply without them would shift
		// every count read below.
		msg.resp_nMaxPrice = r.getInt();
		msg.resp_nMinPrice = r.getInt();

		short wCount = 0;


		/********** 五档数据 ************/

		wCount=r.getShort();
		// A count of zero or less leaves the section's arrays unassigned, so they keep earlier
		// values or stay null.
		msg.resp_wMMFADataCount = wCount;
		if(wCount>0)
		{
			msg.resp_nBjg_s = new int[wCount];
			msg.resp_nBsl_s = new int[wCount];
			msg.resp_nSjg_s = new int[wCount];
			msg.resp_nSsl_s = new int[wCount];
			
			for (int i = 0; i < wCount; i++) {
				msg.resp_nBjg_s[i]  = r.getInt();
				msg.resp_nBsl_s[i]  = r.getInt();
				msg.resp_nSjg_s[i]  = r.getInt();
				msg.resp_nSsl_s[i]  = r.getInt();
			}
		}

		/********** 指数基本面数据 ************/

		wCount = r.getShort();
		msg.resp_wZSDataCount = wCount;
		if (wCount > 0) {
			msg.resp_sZSPszCode_s = new String[wCount];
			msg.resp_wsZSPszName_s = new String[wCount];
			msg.resp_nZSXj_s = new int[wCount];
			msg.resp_nZSZdf_s = new int[wCount];
			msg.resp_nZSZrsp_s = new int[wCount];

			for (int i = 0; i < wCount; i++) {

				msg.resp_sZSPszCode_s[i] = r.getString();
				msg.resp_wsZSPszName_s[i] = r.getUnicodeString();
				msg.resp_nZSXj_s[i] = r.getInt();
				msg.resp_nZSZdf_s[i] = r.getInt();
				msg.resp_nZSZrsp_s[i] = r.getInt();
			}
		}

		/********** 分笔数据 ************/

		wCount = r.getShort();
		msg.resp_wFBDataCount = wCount;
		if (wCount > 0) {


			msg.resp_dwFBTime_s = new int[wCount];
			msg.resp_bFBCjlb_s = new byte[wCount];
			msg.resp_nFBZjcj_s = new int[wCount];
			msg.resp_nFBCjss_s = new int[wCount];
			// This section stores its per-row ints in resp_nCc_s, where HQQHFSZHMsgCoder uses
			// resp_nFBCc_s.
			msg.resp_nCc_s = new int[wCount];
			msg.resp_bCjxz_s = new byte[wCount];
			
			for (int i = 0; i < wCount; i++) {
				msg.resp_dwFBTime_s[i] = r.getInt();
				msg.resp_bFBCjlb_s[i] = r.getByte();
				msg.resp_nFBZjcj_s[i] = r.getInt();
				msg.resp_nFBCjss_s[i] = r.getInt();
				msg.resp_nCc_s[i] = r.getInt();
				msg.resp_bCjxz_s[i] = r.getByte();
			}
		}
		/********** K线数据 ************/
		wCount = r.getShort();
		msg.resp_wKXDataCount = wCount;
		if (wCount > 0) {

			// All 22 arrays are sized to the count before the loop, so the row loop can write any
			// index below it.
			msg.resp_dwTime_s = new int[wCount];
			msg.resp_nYClose_s = new int[wCount];
			msg.resp_nOpen_s = new int[wCount];
			msg.resp_nZgcj_s = new int[wCount];
			msg.resp_nZdcj_s = new int[wCount];
			msg.resp_nClose_s = new int[wCount];
			msg.resp_nZdf_s = new int[wCount];
			msg.resp_nCjje_s = new int[wCount];
			msg.resp_nCjss_s = new int[wCount];
			msg.resp_nCcl_s = new int[wCount];
			msg.resp_nHsl_s = new int[wCount];

			msg.resp_nSyl_s = new int[wCount];
			msg.resp_nMA1_s = new int[wCount];
			msg.resp_nMA2_s = new int[wCount];
			msg.resp_nMA3_s = new int[wCount];

			msg.resp_nTech1_s = new int[wCount];
			msg.resp_nTech2_s = new int[wCount];
			msg.resp_nTech3_s = new int[wCount];

			msg.resp_wsXxgg_s = new String[wCount];
			msg.resp_nHsj_s = new int[wCount];
			msg.resp_bFlag_s = new byte[wCount];
			msg.resp_nZd_s = new int[wCount];
			

			// One row is 20 ints, one string and one byte, read in this order. For a count of 2
			// the loop makes 44 reads, all of row 0 before row 1.
			for (int i = 0; i < wCount; i++) {
				msg.resp_dwTime_s[i] = r.getInt();
				msg.resp_nYClose_s[i] = r.getInt();
				msg.resp_nOpen_s[i] = r.getInt();
				msg.resp_nZgcj_s[i] = r.getInt();
				msg.resp_nZdcj_s[i] = r.getInt();
				msg.resp_nClose_s[i] = r.getInt();
				msg.resp_nZdf_s[i] = r.getInt();
				msg.resp_nCjje_s[i] = r.getInt();
				msg.resp_nCjss_s[i] = r.getInt();
				msg.resp_nCcl_s[i] = r.getInt();
				msg.resp_nHsl_s[i] = r.getInt();

				msg.resp_nSyl_s[i] = r.getInt();
				msg.resp_nMA1_s[i] = r.getInt();
				msg.resp_nMA2_s[i] = r.getInt();
				msg.resp_nMA3_s[i] = r.getInt();

				msg.resp_nTech1_s[i] = r.getInt();
				msg.resp_nTech2_s[i] = r.getInt();
				msg.resp_nTech3_s[i] = r.getInt();
				
				// The per-row string uses the no-argument Unicode read, unlike the 26-wide fixed
				// name in the header.
				msg.resp_wsXxgg_s[i] = r.getUnicodeString();
				msg.resp_nHsj_s[i] = r.getInt();
				msg.resp_bFlag_s[i] = r.getByte();
				msg.resp_nZd_s[i] = r.getInt();
			
			}
		}
		
	}


}
