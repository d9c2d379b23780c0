/*
 * Turns a JYKMMGSMsg into a request body and fills its resp_ arrays from the reply. getRequestBody
 * reads the message's req_ fields and command version; decode takes the message's received data,
 * stores the count in resp_wCount, then sizes every resp_ array to that count and fills them index
 * by index, so index i across all arrays describes one market. Both methods cast their argument to
 * JYKMMGSMsg, so they must only be handed that message type.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is eleven strings, then the version blocks in order: 3 (jy_kmmgs_zrt fields), 4
 * (req_sBJSSB), 5 (req_prodcode), 6 (req_zqjylx). The reply is a short count, then one record per
 * market; its layout does not depend on the version.
 */
public class JYKMMGSMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		// The cast throws ClassCastException if any other message type is passed in.
		JYKMMGSMsg msg = (JYKMMGSMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易所代码 */
		reqCoder.addString(msg.req_sGDDM, false);	/* 股东代码 */
		reqCoder.addString(msg.req_sZJZH, false);	/* 资金账号 */
		reqCoder.addString(msg.req_sZQDM, false);	/* 证券代码 */
		reqCoder.addString(msg.req_sWTLX, false);	/* 委托类型 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_khh, false);		/* 客户号 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sMMLB, false);	/* 买卖类别 */
		reqCoder.addString(msg.req_sSJBZ, false);	/* 市价标志 */
		reqCoder.addString(msg.req_sWTJG, false);	/* 委托价格 */
		// Each version block follows all earlier ones.
		if (msg.getCmdVersion() >= 3) {
			reqCoder.addString(msg.req_sRQCS, false);	/* 借入期限 */
			reqCoder.addString(msg.req_sKSRQ, false);	/* 开始日期 */
			reqCoder.addString(msg.req_sYWLX, false);	/* 业务类型 */
			reqCoder.addString(msg.req_sHYBH, false);	/* 合约编号 */
		}
		if (msg.getCmdVersion() >= 4) {
			reqCoder.addString(msg.req_sBJSSB, false);	/* 报价申报标识 */
		}
		if (msg.getCmdVersion() >= 5) {
			reqCoder.addString(msg.req_prodcode, false);	/* 产品编号 */
		}
		if (msg.getCmdVersion() >= 6) {
			reqCoder.addString(msg.req_zqjylx, false);	/* 证券交易类型 */
		}
		// For example, version 5 yields 11 + 4 + 1 + 1 = 17 strings, while version 2 or lower
		// sends only the first 11.
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYKMMGSMsg msg = (JYKMMGSMsg) aNetMsg;
		// The reads below take no offsets, so their order alone fixes the reply layout;
		// reordering, adding or dropping one read shifts every later field of every record.
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The count is a signed short, so at most 32767 records can be announced.
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less allocates nothing and reads no records; the resp_ arrays keep
		// whatever they held before (null on a fresh message), so callers should check resp_wCount
		// before indexing them.
		if (count > 0) {
			// All arrays get the same length, so one index addresses the same market in each of
			// them.
			msg.resp_wMarketID_s = new short[count];
			msg.resp_pszCode_s = new String[count];
			msg.resp_pszName_s = new String[count];
			msg.resp_sGDDM_s = new String[count];
			msg.resp_sZJKYS_s = new String[count];
			msg.resp_sKMSL_s = new String[count];
			msg.resp_sGFKYS_s = new String[count];
			msg.resp_sWTDW_s = new String[count];
			msg.resp_nZrsp_s = new int[count];
			msg.resp_nBjg1_s = new int[count];
			msg.resp_nBss1_s = new int[count];
			msg.resp_nBjg2_s = new int[count];
			msg.resp_nBss2_s = new int[count];
			msg.resp_nBjg3_s = new int[count];
			msg.resp_nBss3_s = new int[count];
			msg.resp_nBjg4_s = new int[count];
			msg.resp_nBss4_s = new int[count];
			msg.resp_nBjg5_s = new int[count];
			msg.resp_nBss5_s = new int[count];
			msg.resp_nSjg1_s = new int[count];
			msg.resp_nSss1_s = new int[count];
			msg.resp_nSjg2_s = new int[count];
			msg.resp_nSss2_s = new int[count];
			msg.resp_nSjg3_s = new int[count];
			msg.resp_nSss3_s = new int[count];
			msg.resp_nSjg4_s = new int[count];
			msg.resp_nSss4_s = new int[count];
			msg.resp_nSjg5_s = new int[count];
			msg.resp_nSss5_s = new int[count];
			msg.resp_wSFJJTS_s = new short[count];
			msg.resp_wsFXTSSM_s = new String[count];
			msg.resp_wsXYNR_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_wMarketID_s[i] = r.getShort();		// 市场代码
				msg.resp_pszCode_s[i] = r.getString();		// 证券代码
				// The name, the unit and the two risk texts are read with getUnicodeString, the
				// codes and amounts with getString; each call must match how that field was sent.
				msg.resp_pszName_s[i] = r.getUnicodeString();	// 证券名称
				msg.resp_sGDDM_s[i] = r.getString();		// 股东代码
				msg.resp_sZJKYS_s[i] = r.getString();		// 资金可用数
				msg.resp_sKMSL_s[i] = r.getString();		// 可买数量
				msg.resp_sGFKYS_s[i] = r.getString();		// 股份可用数
				msg.resp_sWTDW_s[i] = r.getUnicodeString();	// 委托单位
				// Prices and volumes are kept as the raw KFloat ints and are not converted here.
				msg.resp_nZrsp_s[i] = r.getInt();		// 昨日收盘价
				// 买一 .. 买五: price then volume
				msg.resp_nBjg1_s[i] = r.getInt();
				msg.resp_nBss1_s[i] = r.getInt();
				msg.resp_nBjg2_s[i] = r.getInt();
				msg.resp_nBss2_s[i] = r.getInt();
				msg.resp_nBjg3_s[i] = r.getInt();
				msg.resp_nBss3_s[i] = r.getInt();
				msg.resp_nBjg4_s[i] = r.getInt();
				msg.resp_nBss4_s[i] = r.getInt();
				msg.resp_nBjg5_s[i] = r.getInt();
				msg.resp_nBss5_s[i] = r.getInt();
				// 卖一 .. 卖五: price then volume
				msg.resp_nSjg1_s[i] = r.getInt();
				msg.resp_nSss1_s[i] = r.getInt();
				msg.resp_nSjg2_s[i] = r.getInt();
				msg.resp_nSss2_s[i] = r.getInt();
				msg.resp_nSjg3_s[i] = r.getInt();
				msg.resp_nSss3_s[i] = r.getInt();
				msg.resp_nSjg4_s[i] = r.getInt();
				msg.resp_nSss4_s[i] = r.getInt();
				msg.resp_nSjg5_s[i] = r.getInt();
				msg.resp_nSss5_s[i] = r.getInt();
				// The risk-disclosure flag is a short, followed by two Unicode texts; together
				// they close the record, and the next iteration begins with the next market's
				// short ID.
				msg.resp_wSFJJTS_s[i] = r.getShort();		// 是否需要接受风险揭示
				msg.resp_wsFXTSSM_s[i] = r.getUnicodeString();	// 风险提示说明
				msg.resp_wsXYNR_s[i] = r.getUnicodeString();	// 协议内容
			}
		}
	}

}
