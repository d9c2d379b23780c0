/*
 * Encodes a JYDRWTCXMsg query and decodes the reply into parallel per-field arrays. decode reads
 * the command version once and applies the same thresholds twice. The first pass allocates the
 * optional arrays; the second reads their fields after the 23 base fields of every record. Because
 * the tiers are cumulative, any version at or above a threshold carries that tier's fields
 * together with all lower tiers.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 当日委托查询 (2913). jy_drwtcx fills every request field at every version, so all of them go out
 * in its fill order. Each reply record has the 23 base fields, and from version 2 on the fields
 * JYResponse.respWeiTuo5Query counts (24, 25 from 3, 26 from 4, 27 from 5, 29 from 6, 32 from 7),
 * one version earlier than the same fields of JYLSWTCXMsgCoder.
 */
public class JYDRWTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYDRWTCXMsg msg = (JYDRWTCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sZQBSLX, false); /* 证券标识类型 */
		reqCoder.addString(msg.req_sZQBS, false); /* 证券标识 */
		reqCoder.addString(msg.req_sHTXH, false); /* 合同序号 */
		reqCoder.addString(msg.req_sGDMS, false); /* 股东模式 */
		reqCoder.addString(msg.req_sCDMS, false); /* 撤单模式 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		reqCoder.addString(msg.req_sQueryType, false); /* 查询类型 */
		// Here 产品类型 comes before the paging shorts and 撤单模式 follows 股东模式. The fills query in
		// JYDRCJCXMsgCoder puts 产品类型 last and has no 撤单模式, so each query keeps its own positional
		// layout.
		reqCoder.addString(msg.req_sProType, false); /* 产品类型 */
		// Count and offset are written as shorts, not strings. The two strings after them close
		// the body.
		reqCoder.addShort(msg.req_wCount); /* 查询条数 */
		reqCoder.addShort(msg.req_wOffset); /* 起始位置 */
		reqCoder.addString(msg.req_sPoststr, false); /* 分页定位串 */
		reqCoder.addString(msg.req_sQryflag, false); /* 查询标志 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYDRWTCXMsg msg = (JYDRWTCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		// This version is read once and drives both the allocation blocks and the per-record reads
		// below.
		int cmdVersion = msg.getCmdVersion();
		short count = r.getShort();
		msg.resp_wCount = count;
		// A zero or negative count returns with only resp_wCount set, before any array is
		// allocated.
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
		msg.resp_sZQDM_s = new String[count];
		msg.resp_sZQMC_s = new String[count];
		msg.resp_sMMLB_s = new String[count];
		msg.resp_mmlbsm_s = new String[count];
		msg.resp_sWTSL_s = new String[count];
		msg.resp_sWTJG_s = new String[count];
		msg.resp_sCDBZ_s = new String[count];
		msg.resp_cdbzsm_s = new String[count];
		msg.resp_sCJSL_s = new String[count];
		msg.resp_sCJJG_s = new String[count];
		msg.resp_sCDSL_s = new String[count];
		msg.resp_bjfs_s = new String[count];
		msg.resp_bjfssm_s = new String[count];
		// Versions 0 and 1 allocate none of the optional arrays, so their records are exactly the
		// 23 base fields.
		if (cmdVersion >= 2) {
			msg.resp_sCJJE = new String[count];
		}
		if (cmdVersion >= 3) {
			msg.resp_sPoststr = new String[count];
		}
		if (cmdVersion >= 4) {
			msg.resp_sBondintr = new String[count];
		}
		if (cmdVersion >= 5) {
			msg.resp_sCzrq_s = new String[count];
		}
		if (cmdVersion >= 6) {
			msg.resp_ZDZQZT_s = new String[count];
			msg.resp_ZQZZRQ_s = new String[count];
		}
		if (cmdVersion >= 7) {
			msg.resp_CKHL_s = new String[count];
			msg.resp_WTZT_s = new String[count];
			msg.resp_sWTZTSM_s = new String[count];
		}
		// Each record is read in wire order: the base fields first, then each reached tier in
		// ascending version. The next record begins right after the last field read.
		for (int i = 0; i < count; i++) {
			msg.resp_sWTRQ_s[i] = r.getString(); /* 0 委托日期 */
			msg.resp_sWTSJ_s[i] = r.getString(); /* 1 委托时间 */
			msg.resp_sJYSDM_s[i] = r.getString(); /* 2 交易所代码 */
			msg.resp_sJYSJC_s[i] = r.getUnicodeString(); /* 3 交易所简称 */
			msg.resp_sGDDM_s[i] = r.getString(); /* 4 股东代码 */
			msg.resp_sGDXM_s[i] = r.getUnicodeString(); /* 5 股东姓名 */
			msg.resp_sZJZH_s[i] = r.getString(); /* 6 资金帐号 */
			msg.resp_sHBDM_s[i] = r.getString(); /* 7 货币代码 */
			msg.resp_sHBMC_s[i] = r.getUnicodeString(); /* 8 货币名称 */
			msg.resp_sHTXH_s[i] = r.getString(); /* 9 合同序号 */
			msg.resp_sZQDM_s[i] = r.getString(); /* 10 证券代码 */
			msg.resp_sZQMC_s[i] = r.getUnicodeString(); /* 11 证券名称 */
			msg.resp_sMMLB_s[i] = r.getString(); /* 12 买卖类别 */
			msg.resp_mmlbsm_s[i] = r.getUnicodeString(); /* 13 买卖类别说明 */
			msg.resp_sWTSL_s[i] = r.getString(); /* 14 委托数量 */
			msg.resp_sWTJG_s[i] = r.getString(); /* 15 委托价格 */
			msg.resp_sCDBZ_s[i] = r.getString(); /* 16 撤单标志 */
			msg.resp_cdbzsm_s[i] = r.getUnicodeString(); /* 17 撤单标志说明 */
			msg.resp_sCJSL_s[i] = r.getString(); /* 18 成交数量 */
			msg.resp_sCJJG_s[i] = r.getString(); /* 19 成交价格 */
			msg.resp_sCDSL_s[i] = r.getString(); /* 20 撤单数量 */
			msg.resp_bjfs_s[i] = r.getString(); /* 21 报价方式 */
			msg.resp_bjfssm_s[i] = r.getUnicodeString(); /* 22 报价方式说明 */
			// These checks must use the same thresholds as the allocation blocks above. A field
			// read into an array that was never allocated throws NullPointerException. A skipped
			// field misaligns every later read.
			if (cmdVersion >= 2) {
				msg.resp_sCJJE[i] = r.getString(); /* 23 成交金额 */
			}
			if (cmdVersion >= 3) {
				msg.resp_sPoststr[i] = r.getString(); /* 24 分页定位串 */
			}
			if (cmdVersion >= 4) {
				msg.resp_sBondintr[i] = r.getString(); /* 25 参考成交利息 */
			}
			if (cmdVersion >= 5) {
				msg.resp_sCzrq_s[i] = r.getString(); /* 26 成交日期 */
			}
			// The first of these two fields is Unicode text and the second a plain string, read in
			// that order.
			if (cmdVersion >= 6) {
				msg.resp_ZDZQZT_s[i] = r.getUnicodeString(); /* 27 自动质押状态 */
				msg.resp_ZQZZRQ_s[i] = r.getString(); /* 28 债券质押日期 */
			}
			if (cmdVersion >= 7) {
				msg.resp_CKHL_s[i] = r.getString(); /* 29 参考成交金额 */
				msg.resp_WTZT_s[i] = r.getString(); /* 30 委托状态 */
				msg.resp_sWTZTSM_s[i] = r.getUnicodeString(); /* 31 委托状态说明 */
			}
		}
	}
}
