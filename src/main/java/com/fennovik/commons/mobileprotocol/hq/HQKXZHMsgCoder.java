/*
 * Builds the K-line composite request and decodes its reply into an HQKXZHMsg. The reply is a
 * quote header followed by three blocks in fixed order: five-level quotes, tick trades, then
 * K-line records, each a short count followed by that many records. Every block's count is read
 * even when an earlier block is empty, because the blocks sit back to back in one stream and the
 * next count starts right after the previous block's last record.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * K线综合 编码解码: 行情头, 然后五档、分笔、K线三个块, 每块为条数加记录(同 HQQHKXZHMsgCoder,
 * 去掉期货的持仓、仓差、成交性质与指数块)。
 */
public class HQKXZHMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQKXZHMsg msg = (HQKXZHMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		// Reads the static HQKXZHMsg.req_wMarketID at encoding time, so the market sent is
		// whatever the shared field holds when this runs; the constructor read the same field to
		// choose main function 40 or 1.
		reqCoder.addShort(HQKXZHMsg.req_wMarketID);
		reqCoder.addString(msg.req_pszCode, 9);
		reqCoder.addInt32(msg.req_dwKXDate);
		reqCoder.addShort(msg.req_wKXType);
		reqCoder.addShort(msg.req_KXCount);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQKXZHMsg msg = (HQKXZHMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());

		msg.resp_wMarketID = r.getShort();
		msg.resp_wType = r.getShort();
		msg.resp_pszCode = r.getString(9);
		msg.resp_pszName = r.getUnicodeString(26);

		// The header reads 20 ints in wire order, which differs from the field declaration order:
		// resp_nMaxVol and resp_nHsj come right after the latest price, before the change fields.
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
		msg.resp_nWb = r.getInt();
		msg.resp_nWc = r.getInt();
		msg.resp_nLb = r.getInt();
		msg.resp_nBuyp = r.getInt();
		msg.resp_nSelp = r.getInt();
		msg.resp_nLimUp = r.getInt();
		msg.resp_nLimDown = r.getInt();
		msg.resp_sLinkFlag = r.getString();
		msg.resp_bSuspended = r.getByte();
		msg.resp_nMaxPrice = r.getInt();
		msg.resp_nMinPrice = r.getInt();

		// One wCount variable serves all three blocks; each block overwrites it with its own count
		// before using it.
		short wCount;

		/********** 五档数据 ************/
		wCount = r.getShort();
		msg.resp_wMMFADataCount = wCount;
		// A block with a count of zero or less leaves its arrays null.
		if (wCount > 0) {
			msg.resp_nBjg_s = new int[wCount];
			msg.resp_nBsl_s = new int[wCount];
			msg.resp_nSjg_s = new int[wCount];
			msg.resp_nSsl_s = new int[wCount];
			// Each iteration reads one level as buy price, buy volume, sell price, sell volume, so
			// a count of 5 consumes 20 ints and the first record lands at index 0 of all four
			// arrays.
			for (int i = 0; i < wCount; i++) {
				msg.resp_nBjg_s[i] = r.getInt();
				msg.resp_nBsl_s[i] = r.getInt();
				msg.resp_nSjg_s[i] = r.getInt();
				msg.resp_nSsl_s[i] = r.getInt();
			}
		}

		/********** 分笔数据 ************/
		wCount = r.getShort();
		msg.resp_wFBDataCount = wCount;
		// Using if rather than an early return keeps the K-line count below reachable when this
		// block is empty.
		if (wCount > 0) {
			msg.resp_dwFBTime_s = new int[wCount];
			msg.resp_bFBCjlb_s = new byte[wCount];
			msg.resp_nFBZjcj_s = new int[wCount];
			msg.resp_nFBCjss_s = new int[wCount];
			for (int i = 0; i < wCount; i++) {
				msg.resp_dwFBTime_s[i] = r.getInt();
				msg.resp_bFBCjlb_s[i] = r.getByte();
				msg.resp_nFBZjcj_s[i] = r.getInt();
				msg.resp_nFBCjss_s[i] = r.getInt();
			}
		}

		/********** K线数据 ************/
		wCount = r.getShort();
		msg.resp_wKXDataCount = wCount;
		if (wCount > 0) {
			msg.resp_dwTime_s = new int[wCount];
			msg.resp_nYClose_s = new int[wCount];
			msg.resp_nOpen_s = new int[wCount];
			msg.resp_nZgcj_s = new int[wCount];
			msg.resp_nZdcj_s = new int[wCount];
			msg.resp_nClose_s = new int[wCount];
			msg.resp_nZdf_s = new int[wCount];
			msg.resp_nCjje_s = new int[wCount];
			msg.resp_nCjss_s = new int[wCount];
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
			// Same record layout as the K-line records in HQKXMsgCoder: 17 ints, an announcement
			// string, an int, a flag byte and a final int.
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
				msg.resp_nHsl_s[i] = r.getInt();
				msg.resp_nSyl_s[i] = r.getInt();
				msg.resp_nMA1_s[i] = r.getInt();
				msg.resp_nMA2_s[i] = r.getInt();
				msg.resp_nMA3_s[i] = r.getInt();
				msg.resp_nTech1_s[i] = r.getInt();
				msg.resp_nTech2_s[i] = r.getInt();
				msg.resp_nTech3_s[i] = r.getInt();
				msg.resp_wsXxgg_s[i] = r.getUnicodeString();
				msg.resp_nHsj_s[i] = r.getInt();
				msg.resp_bFlag_s[i] = r.getByte();
				msg.resp_nZd_s[i] = r.getInt();
			}
		}
	}
}
