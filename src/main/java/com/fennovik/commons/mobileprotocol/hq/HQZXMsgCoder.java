/*
 * Encodes the watchlist quote request and decodes its reply into one set of parallel arrays on
 * HQZXMsg, indexed by record. getRequestBody writes the count, the code string, sort field and
 * direction, page start and market list, in that order. decode reads a short record count,
 * allocates every array at that length, and then fills each index in one pass. Each read must
 * match the reply layout field for field, since a missing or extra read shifts every field after
 * it.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 自选查询 编码解码: 请求为代码列表与排序分页, 返回为按记录排列的行情列表。
 */
public class HQZXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQZXMsg msg = (HQZXMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		// req_wCount is written as the caller set it; it is not computed from the length of
		// req_pszCodes.
		reqCoder.addShort(msg.req_wCount);
		reqCoder.addString(msg.req_pszCodes, false);
		reqCoder.addByte(msg.req_bSort);
		reqCoder.addByte(msg.req_bDirect);
		reqCoder.addShort(msg.req_wFrom);
		reqCoder.addString(msg.req_marketList, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQZXMsg msg = (HQZXMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less leaves every array null.
		if (count <= 0) {
			return;
		}
		// Every array gets the same length, so index i in any of them refers to the same record.
		msg.resp_wMarketID_s = new short[count];
		msg.resp_wType_s = new short[count];
		msg.resp_pszName_s = new String[count];
		msg.resp_pszCode_s = new String[count];
		msg.resp_nZrsp_s = new int[count];
		msg.resp_nZhsj_s = new int[count];
		msg.resp_nJrkp_s = new int[count];
		msg.resp_nZgcj_s = new int[count];
		msg.resp_nZdcj_s = new int[count];
		msg.resp_nZjcj_s = new int[count];
		msg.resp_nHsj_s = new int[count];
		msg.resp_nZd_s = new int[count];
		msg.resp_nZdf_s = new int[count];
		msg.resp_nCjss_s = new int[count];
		msg.resp_nCjje_s = new int[count];
		msg.resp_nCjjj_s = new int[count];
		msg.resp_nCcl_s = new int[count];
		msg.resp_nLimUp_s = new int[count];
		msg.resp_nLimDown_s = new int[count];

		// The five depth levels are laid out level by level, each as sell price, buy price, sell
		// volume and buy volume, matching the read order in the loop.
		msg.resp_nSjg1_s = new int[count];
		msg.resp_nBjg1_s = new int[count];
		msg.resp_nSss1_s = new int[count];
		msg.resp_nBss1_s = new int[count];
		msg.resp_nSjg2_s = new int[count];
		msg.resp_nBjg2_s = new int[count];
		msg.resp_nSss2_s = new int[count];
		msg.resp_nBss2_s = new int[count];
		msg.resp_nSjg3_s = new int[count];
		msg.resp_nBjg3_s = new int[count];
		msg.resp_nSss3_s = new int[count];
		msg.resp_nBss3_s = new int[count];
		msg.resp_nSjg4_s = new int[count];
		msg.resp_nBjg4_s = new int[count];
		msg.resp_nSss4_s = new int[count];
		msg.resp_nBss4_s = new int[count];
		msg.resp_nSjg5_s = new int[count];
		msg.resp_nBjg5_s = new int[count];
		msg.resp_nSss5_s = new int[count];
		msg.resp_nBss5_s = new int[count];

		msg.resp_nWb_s = new int[count];
		msg.resp_pszBKName_s = new String[count];
		msg.resp_pszBKCode_s = new String[count];
		msg.resp_nBKzdf_s = new int[count];
		msg.resp_nLb_s = new int[count];
		msg.resp_sLinkFlag_s = new String[count];
		msg.resp_bSuspended_s = new byte[count];
		msg.resp_n5Min_s = new int[count];
		msg.resp_nZl_s = new int[count];
		msg.resp_nSyl_s = new int[count];
		msg.resp_nZZZQValPrice_s = new int[count];
		msg.resp_sZZZQValPrice_s = new String[count];
		msg.resp_nBP_s = new int[count];
		msg.resp_nSP_s = new int[count];
		msg.resp_nHsl_s = new int[count];

		// One record per stock, fields in the order HQZXMsg declares them.
		for (int i = 0; i < count; i++) {
			msg.resp_wMarketID_s[i] = r.getShort();
			msg.resp_wType_s[i] = r.getShort();
			// Unlike the two ranking replies, the name comes before the code here: the name is
			// read as Unicode and the code as a plain string. Swapping these two reads would
			// garble every record.
			msg.resp_pszName_s[i] = r.getUnicodeString();
			msg.resp_pszCode_s[i] = r.getString();
			msg.resp_nZrsp_s[i] = r.getInt();
			msg.resp_nZhsj_s[i] = r.getInt();
			msg.resp_nJrkp_s[i] = r.getInt();
			msg.resp_nZgcj_s[i] = r.getInt();
			msg.resp_nZdcj_s[i] = r.getInt();
			msg.resp_nZjcj_s[i] = r.getInt();
			msg.resp_nHsj_s[i] = r.getInt();
			msg.resp_nZd_s[i] = r.getInt();
			msg.resp_nZdf_s[i] = r.getInt();
			msg.resp_nCjss_s[i] = r.getInt();
			msg.resp_nCjje_s[i] = r.getInt();
			msg.resp_nCjjj_s[i] = r.getInt();
			msg.resp_nCcl_s[i] = r.getInt();
			msg.resp_nLimUp_s[i] = r.getInt();
			msg.resp_nLimDown_s[i] = r.getInt();

			// Twenty ints cover the five levels. Level 1 takes the first four reads after the
			// limit prices, and level 5 the last four before resp_nWb.
			msg.resp_nSjg1_s[i] = r.getInt();
			msg.resp_nBjg1_s[i] = r.getInt();
			msg.resp_nSss1_s[i] = r.getInt();
			msg.resp_nBss1_s[i] = r.getInt();
			msg.resp_nSjg2_s[i] = r.getInt();
			msg.resp_nBjg2_s[i] = r.getInt();
			msg.resp_nSss2_s[i] = r.getInt();
			msg.resp_nBss2_s[i] = r.getInt();
			msg.resp_nSjg3_s[i] = r.getInt();
			msg.resp_nBjg3_s[i] = r.getInt();
			msg.resp_nSss3_s[i] = r.getInt();
			msg.resp_nBss3_s[i] = r.getInt();
			msg.resp_nSjg4_s[i] = r.getInt();
			msg.resp_nBjg4_s[i] = r.getInt();
			msg.resp_nSss4_s[i] = r.getInt();
			msg.resp_nBss4_s[i] = r.getInt();
			msg.resp_nSjg5_s[i] = r.getInt();
			msg.resp_nBjg5_s[i] = r.getInt();
			msg.resp_nSss5_s[i] = r.getInt();
			msg.resp_nBss5_s[i] = r.getInt();

			msg.resp_nWb_s[i] = r.getInt();
			// The sector name and code follow the same name-then-code order as the head of the
			// record.
			msg.resp_pszBKName_s[i] = r.getUnicodeString();
			msg.resp_pszBKCode_s[i] = r.getString();
			msg.resp_nBKzdf_s[i] = r.getInt();
			msg.resp_nLb_s[i] = r.getInt();
			msg.resp_sLinkFlag_s[i] = r.getString();
			msg.resp_bSuspended_s[i] = r.getByte();
			msg.resp_n5Min_s[i] = r.getInt();
			msg.resp_nZl_s[i] = r.getInt();
			msg.resp_nSyl_s[i] = r.getInt();
			// resp_nZZZQValPrice_s and resp_sZZZQValPrice_s are two separate fields read back to
			// back: an int, then a string.
			msg.resp_nZZZQValPrice_s[i] = r.getInt();
			msg.resp_sZZZQValPrice_s[i] = r.getString();
			msg.resp_nBP_s[i] = r.getInt();
			msg.resp_nSP_s[i] = r.getInt();
			// With a count of 2, the loop reads two complete records; any bytes left after the
			// last one are not read.
			msg.resp_nHsl_s[i] = r.getInt();
		}
	}
}
