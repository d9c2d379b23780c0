package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the nine base strings (plus the product code from version 5) and reads one record:
 * name, market, amounts, unit, previous close, five bid and five ask levels, then the version 4
 * and version 6 tails.
 */
public class JYKMGSCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYKMGSCXMsg msg = (JYKMGSCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sMMLB, false);	/* 买卖类别 */
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易市场代码 */
		reqCoder.addString(msg.req_sGDDM, false);	/* 股东代码 */
		reqCoder.addString(msg.req_sZJZH, false);	/* 资金账号 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sZQDM, false);	/* 证券代码 */
		reqCoder.addString(msg.req_sWTJG, false);	/* 委托价格 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_khh, false);	/* 客户号 */
		if (msg.getCmdVersion() >= 5) {
			reqCoder.addString(msg.req_prodcode, false);	/* 产品代码 */
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYKMGSCXMsg msg = (JYKMGSCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_pszName = r.getUnicodeString();	/* 证券名称 */
		msg.resp_wMarketID = r.getShort();	/* 市场代码 */
		msg.resp_sZJKYS = r.getString();	/* 资金可用数 (可买金额) */
		msg.resp_sKMSL = r.getString();	/* 可买数量 */
		msg.resp_sGFKYS = r.getString();	/* 股份可用数 (可卖数量) */
		msg.resp_sWTDW = r.getUnicodeString();	/* 委托单位 (股/张/份) */
		msg.resp_nZrsp = r.getInt();	/* 昨收价 (KFloat) */
		msg.resp_nBjg1 = r.getInt();	/* 买1价 (KFloat) */
		msg.resp_nBss1 = r.getInt();	/* 买1量 */
		msg.resp_nBjg2 = r.getInt();	/* 买2价 (KFloat) */
		msg.resp_nBss2 = r.getInt();	/* 买2量 */
		msg.resp_nBjg3 = r.getInt();	/* 买3价 (KFloat) */
		msg.resp_nBss3 = r.getInt();	/* 买3量 */
		msg.resp_nBjg4 = r.getInt();	/* 买4价 (KFloat) */
		msg.resp_nBss4 = r.getInt();	/* 买4量 */
		msg.resp_nBjg5 = r.getInt();	/* 买5价 (KFloat) */
		msg.resp_nBss5 = r.getInt();	/* 买5量 */
		msg.resp_nSjg1 = r.getInt();	/* 卖1价 (KFloat) */
		msg.resp_nSss1 = r.getInt();	/* 卖1量 */
		msg.resp_nSjg2 = r.getInt();	/* 卖2价 (KFloat) */
		msg.resp_nSss2 = r.getInt();	/* 卖2量 */
		msg.resp_nSjg3 = r.getInt();	/* 卖3价 (KFloat) */
		msg.resp_nSss3 = r.getInt();	/* 卖3量 */
		msg.resp_nSjg4 = r.getInt();	/* 卖4价 (KFloat) */
		msg.resp_nSss4 = r.getInt();	/* 卖4量 */
		msg.resp_nSjg5 = r.getInt();	/* 卖5价 (KFloat) */
		msg.resp_nSss5 = r.getInt();	/* 卖5量 */
		if (msg.getCmdVersion() >= 4) {
			msg.resp_wSFJJTS = r.getShort();	/* 是否需要接受风险揭示 (1 需要) */
			msg.resp_wsFXTSSM = r.getUnicodeString();	/* 风险提示说明 */
			msg.resp_wsXYNR = r.getUnicodeString();	/* 风险揭示协议内容 */
		}
		if (msg.getCmdVersion() >= 6) {
			msg.resp_sZXJC = r.getString();	/* 最小价差 */
			msg.resp_sCKHL = r.getString();	/* 参考汇率 */
			msg.resp_sZXDW = r.getString();	/* 最小交易单位 (每手股数) */
		}
	}
}
