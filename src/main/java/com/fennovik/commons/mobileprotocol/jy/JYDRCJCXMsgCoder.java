/*
 * Encodes a JYDRCJCXMsg query and decodes its reply into per-field arrays whose number depends on
 * the command version. getRequestBody writes the same layout at every version. decode reads the
 * version once, allocates the base arrays and then the arrays of each version tier it reaches. It
 * then fills them record by record, checking the same tiers again.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 当日成交查询: every request field in the order jy_drcjcx fills them (it fills all of them at
 * every version); the reply records grow with the command version.
 */
public class JYDRCJCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYDRCJCXMsg msg = (JYDRCJCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sZQBSLX, false); /* 证券标识类型 */
		reqCoder.addString(msg.req_sZQBS, false); /* 证券标识 */
		reqCoder.addString(msg.req_sHTXH, false); /* 合同序号 */
		reqCoder.addString(msg.req_sGDMS, false); /* 股东帐号 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		reqCoder.addString(msg.req_sQueryType, false); /* 查询类型 */
		// Count and offset go out as shorts between 查询类型 and 分页定位串. The body is positional, so
		// reordering any add call changes the meaning of every later field.
		reqCoder.addShort(msg.req_wCount); /* 请求数量 */
		reqCoder.addShort(msg.req_wOffset); /* 偏移量 */
		reqCoder.addString(msg.req_sPoststr, false); /* 分页定位串 */
		reqCoder.addString(msg.req_sQryflag, false); /* 查询方向 */
		reqCoder.addString(msg.req_sProType, false); /* 产品类型 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYDRCJCXMsg msg = (JYDRCJCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		// The version is read once, so allocation and the per-record reads always see the same
		// tiers.
		int cmdVersion = msg.getCmdVersion();
		short count = r.getShort();
		msg.resp_wCount = count;
		// Zero or negative counts return before any array is allocated. resp_wCount is then the
		// only field this call sets, and the arrays stay as they were.
		if (count <= 0) {
			return;
		}
		msg.resp_sWTRQ_s = new String[count];
		msg.resp_sWTSJ_s = new String[count];
		msg.resp_sJYSDM_s = new String[count];
		msg.resp_sJYSJC_s = new String[count];
		msg.resp_sGDDM_s = new String[count];
		msg.resp_sGDXM_s = new String[count];
		msg.resp_sZJZH_s = new String[count];
		msg.resp_sHBDM_s = new String[count];
		msg.resp_sHBMC_s = new String[count];
		msg.resp_sHTXH_s = new String[count];
		msg.resp_sCJBH_s = new String[count];
		msg.resp_sZQDM_s = new String[count];
		msg.resp_sZQMC_s = new String[count];
		msg.resp_sMMLB_s = new String[count];
		msg.resp_mmlbsm_s = new String[count];
		msg.resp_sWTSL_s = new String[count];
		msg.resp_sWTJG_s = new String[count];
		msg.resp_sCJSJ_s = new String[count];
		msg.resp_sCJSL_s = new String[count];
		// Tiers are cumulative and checked in ascending order. Version 3 adds no field over
		// version 2, so a version 3 record has the same 24 fields as version 2.
		if (cmdVersion >= 1) {
			msg.resp_sCJJG_s = new String[count];
			msg.resp_sCJJE_s = new String[count];
			msg.resp_sBJFS_s = new String[count];
		}
		if (cmdVersion >= 2) {
			msg.resp_sCJLX_s = new String[count];
			msg.resp_sCJLXSM_s = new String[count];
		}
		if (cmdVersion >= 4) {
			msg.resp_sPoststr = new String[count];
		}
		if (cmdVersion >= 5) {
			msg.resp_sBondintr = new String[count];
		}
		// Reads are sequential. Within a record the 19 base fields come first, then each tier's
		// fields in ascending version, and the next record starts right after the last field read.
		for (int i = 0; i < count; i++) {
			msg.resp_sWTRQ_s[i] = r.getString(); /* 委托日期 */
			msg.resp_sWTSJ_s[i] = r.getString(); /* 委托时间 */
			msg.resp_sJYSDM_s[i] = r.getString(); /* 交易所代码 */
			msg.resp_sJYSJC_s[i] = r.getUnicodeString(); /* 交易所简称 */
			msg.resp_sGDDM_s[i] = r.getString(); /* 股东代码 */
			msg.resp_sGDXM_s[i] = r.getUnicodeString(); /* 股东姓名 */
			msg.resp_sZJZH_s[i] = r.getString(); /* 资金帐号 */
			msg.resp_sHBDM_s[i] = r.getString(); /* 货币代码 */
			msg.resp_sHBMC_s[i] = r.getUnicodeString(); /* 货币名称 */
			msg.resp_sHTXH_s[i] = r.getString(); /* 合同序号 */
			msg.resp_sCJBH_s[i] = r.getString(); /* 成交编号 */
			msg.resp_sZQDM_s[i] = r.getString(); /* 证券代码 */
			msg.resp_sZQMC_s[i] = r.getUnicodeString(); /* 证券名称 */
			msg.resp_sMMLB_s[i] = r.getString(); /* 买卖类别 */
			msg.resp_mmlbsm_s[i] = r.getUnicodeString(); /* 买卖类别说明 */
			msg.resp_sWTSL_s[i] = r.getString(); /* 委托数量 */
			msg.resp_sWTJG_s[i] = r.getString(); /* 委托价格 */
			msg.resp_sCJSJ_s[i] = r.getString(); /* 成交时间 */
			msg.resp_sCJSL_s[i] = r.getString(); /* 成交数量 */
			// These thresholds must match the allocation blocks above exactly. A field read at a
			// version whose array was not allocated hits a null array and throws
			// NullPointerException. A field skipped here while the server sends it shifts every
			// later read.
			if (cmdVersion >= 1) {
				msg.resp_sCJJG_s[i] = r.getString(); /* 成交价格 */
				msg.resp_sCJJE_s[i] = r.getString(); /* 成交金额 */
				msg.resp_sBJFS_s[i] = r.getString(); /* 报价方式 */
			}
			if (cmdVersion >= 2) {
				msg.resp_sCJLX_s[i] = r.getString(); /* 成交类型 */
				msg.resp_sCJLXSM_s[i] = r.getUnicodeString(); /* 成交类型说明 */
			}
			if (cmdVersion >= 4) {
				msg.resp_sPoststr[i] = r.getString(); /* 分页定位串 */
			}
			if (cmdVersion >= 5) {
				msg.resp_sBondintr[i] = r.getString(); /* 债券利息 */
			}
		}
	}
}
