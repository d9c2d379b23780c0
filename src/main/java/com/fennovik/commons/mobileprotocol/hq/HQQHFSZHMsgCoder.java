/*
 * Encodes the request for an HQQHFSZHMsg into a byte array and decodes the server's reply back
 * into that message's public resp_ fields. getRequestBody writes five fixed fields in a set order.
 * decode reads a fixed header, then four sections, each a short count followed by that many rows.
 * Both methods cast the given ANetMsg to HQQHFSZHMsg, so passing any other message type throws
 * ClassCastException.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class HQQHFSZHMsgCoder extends ANetMsgCoder{
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		HQQHFSZHMsg msg = (HQQHFSZHMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.wMarketID);
		// The code is written at a fixed width of 9, the same width decode uses when it reads
		// resp_pszCode back.
		reqCoder.addString(msg.req_pszCode,9);
		reqCoder.addInt32(msg.req_nDate);
		reqCoder.addByte(msg.req_bFreq);
		reqCoder.addInt32(msg.req_nTime);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		HQQHFSZHMsg msg = (HQQHFSZHMsg) aNetMsg;
		// Every read below comes from this one ResponseDecoder in strict sequence, so order and
		// widths must match the reply layout exactly; one extra or missing read shifts every later
		// field.
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_wMarketID = r.getShort();
		msg.resp_wType = r.getShort();
		msg.resp_pszCode = r.getString(9);
		msg.resp_pszName = r.getUnicodeString(26);
		
		
		msg.resp_dwDate = r.getInt();
		msg.resp_wCYDZS = r.getShort();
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
		// Unlike the fixed-width code and name above, the link flag uses the no-argument string
		// read.
		msg.resp_sLinkFlag = r.getString();
		msg.resp_bSuspended = r.getByte();
		short  wCount = 0;

		// Each section's count is a short. When it is zero or negative the section's arrays are
		// not assigned and keep whatever they held before, null on a fresh message, so callers
		// should check the count before touching them.
		wCount=r.getShort();
		msg.resp_wMMFADataCount = wCount;
		if(wCount>0)
		{
			msg.resp_nBjg_s=new int[wCount];
			msg.resp_nBsl_s=new int[wCount];
			msg.resp_nSjg_s=new int[wCount];
			msg.resp_nSsl_s=new int[wCount];
		
			// Rows are stored field by field, which keeps the four arrays parallel: a count of 3
			// reads 12 ints, filling index 0 of every array before index 1.
			for (int i = 0; i < wCount; i++) {
				msg.resp_nBjg_s[i] = r.getInt();
				msg.resp_nBsl_s[i] = r.getInt();
				msg.resp_nSjg_s[i] = r.getInt();
				msg.resp_nSsl_s[i] = r.getInt();
			}
		}

		wCount = r.getShort();
		msg.resp_wZSDataCount = wCount;
		if (wCount > 0) {
			msg.resp_sZSPszCode_s = new String[wCount];
			msg.resp_wsZSPszName_s = new String[wCount];
			msg.resp_nZSXj_s = new int[wCount];
			msg.resp_nZSZdf_s = new int[wCount];
			msg.resp_nZSZrsp_s = new int[wCount];

			for (int i = 0; i < wCount; i++) {

				// These rows use the no-argument string and Unicode reads rather than the fixed
				// widths of the header.
				msg.resp_sZSPszCode_s[i] = r.getString();
				msg.resp_wsZSPszName_s[i] = r.getUnicodeString();
				msg.resp_nZSXj_s[i] = r.getInt();
				msg.resp_nZSZdf_s[i] = r.getInt();
				msg.resp_nZSZrsp_s[i] = r.getInt();
			}
		}

		wCount = r.getShort();
		msg.resp_wFBDataCount = wCount;
		if (wCount > 0) {


			msg.resp_dwFBTime_s = new int[wCount];
			msg.resp_bFBCjlb_s = new byte[wCount];
			msg.resp_nFBZjcj_s = new int[wCount];
			msg.resp_nFBCjss_s = new int[wCount];
			msg.resp_nFBCc_s = new int[wCount];
			msg.resp_bCjxz_s = new byte[wCount];
			
			// Each row puts two byte fields among four ints, so the byte reads must stay in
			// exactly these positions.
			for (int i = 0; i < wCount; i++) {
				msg.resp_dwFBTime_s[i] = r.getInt();
				msg.resp_bFBCjlb_s[i] = r.getByte();
				msg.resp_nFBZjcj_s[i] = r.getInt();
				msg.resp_nFBCjss_s[i] = r.getInt();
				msg.resp_nFBCc_s[i] = r.getInt();
				msg.resp_bCjxz_s[i] = r.getByte();
			}
		}

		wCount = r.getShort();
		msg.resp_wFSDataCount = wCount;
		if (wCount > 0) {


			msg.resp_nTime_s 	= new int[wCount];
			msg.resp_nZjcj_s 	= new int[wCount];
			msg.resp_nZdf_s 	= new int[wCount];
			msg.resp_nCjss_s 	= new int[wCount];
			msg.resp_nCjje_s 	= new int[wCount];
			msg.resp_nCjjj_s 	= new int[wCount];
			msg.resp_sXxgg_s 	= new String[wCount];
			msg.resp_nCcl_s 	= new int[wCount];
			msg.resp_nLb_s 		= new int[wCount];

			for (int i = 0; i < wCount; i++) {
				msg.resp_nTime_s 	[i] = r.getInt();
				msg.resp_nZjcj_s 	[i] = r.getInt();
				msg.resp_nZdf_s 	[i] = r.getInt();
				msg.resp_nCjss_s 	[i] = r.getInt();
				msg.resp_nCjje_s 	[i] = r.getInt();
				msg.resp_nCjjj_s 	[i] = r.getInt();
				// A per-row string sits between int fields, so the last two ints of the row are
				// read only after it.
				msg.resp_sXxgg_s 	[i] = r.getUnicodeString();
				msg.resp_nCcl_s 	[i] = r.getInt();
				msg.resp_nLb_s 		[i] = r.getInt();
			}
		}
	}
}
