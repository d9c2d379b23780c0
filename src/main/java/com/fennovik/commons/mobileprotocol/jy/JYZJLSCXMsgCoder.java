/*
 * Encodes a JYZJLSCXMsg fund-flow query and decodes its reply into thirty parallel arrays indexed
 * by record. The request sends the date range and the record limit, then the branch code, password
 * and customer number. The reply is a short count followed by that many records, read field by
 * field from one decoder.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 资金流水查询: eight strings in the order jy_ZJLS fills them; the reply is a counted block of
 * 30-field records.
 */
public class JYZJLSCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYZJLSCXMsg msg = (JYZJLSCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sQSRQ, false); /* 起始日期 */
		reqCoder.addString(msg.req_sZZRQ, false); /* 终止日期 */
		// The record limit goes out as a string, unlike the short count in the contract query.
		reqCoder.addString(msg.req_sCXTS, false); /* 查询条数 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sKHH, false); /* 客户号 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYZJLSCXMsg msg = (JYZJLSCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A zero or negative count returns before any allocation, which leaves the response arrays
		// as they were.
		if (count <= 0) {
			return;
		}
		// All thirty arrays get the same length, so that index i across them describes one flow
		// entry.
		msg.resp_sFSRQ_s = new String[count];
		msg.resp_sFSSJ_s = new String[count];
		msg.resp_sZYDM_s = new String[count];
		msg.resp_sZYDMSM_s = new String[count];
		msg.resp_sZJZH_s = new String[count];
		msg.resp_sHBDM_s = new String[count];
		msg.resp_sHBMC_s = new String[count];
		msg.resp_sJYSDM_s = new String[count];
		msg.resp_sJYSJC_s = new String[count];
		msg.resp_sGDDM_s = new String[count];
		msg.resp_sGDXM_s = new String[count];
		msg.resp_sZJFSS_s = new String[count];
		msg.resp_sHZJE_s = new String[count];
		msg.resp_sZJBCYE_s = new String[count];
		msg.resp_sCJJG_s = new String[count];
		msg.resp_sCJSL_s = new String[count];
		msg.resp_sHTXH_s = new String[count];
		msg.resp_sZQDM_s = new String[count];
		msg.resp_sZQMC_s = new String[count];
		msg.resp_sZQLB_s = new String[count];
		msg.resp_sZQLBSM_s = new String[count];
		msg.resp_sJYLX_s = new String[count];
		msg.resp_sJYLXSM_s = new String[count];
		msg.resp_sCJJE_s = new String[count];
		msg.resp_sYHS_s = new String[count];
		msg.resp_sBZSXF_s = new String[count];
		msg.resp_sSXF_s = new String[count];
		msg.resp_sGHF_s = new String[count];
		msg.resp_sQSF_s = new String[count];
		msg.resp_sJYGF_s = new String[count];
		// Every record takes 30 reads in the order of the field numbers 0 to 29 in JYZJLSCXMsg.
		// For example, a count of 3 consumes 90 reads.
		for (int i = 0; i < count; i++) {
			msg.resp_sFSRQ_s[i] = r.getString(); /* 发生日期 */
			msg.resp_sFSSJ_s[i] = r.getString(); /* 发生时间 */
			msg.resp_sZYDM_s[i] = r.getString(); /* 摘要代码 */
			// The seven descriptive fields use the Unicode reader: summary, currency name,
			// exchange abbreviation, shareholder name, security name, category description and
			// trade-type description. Codes and amounts use getString. Each field must keep its
			// reader, or every later field shifts.
			msg.resp_sZYDMSM_s[i] = r.getUnicodeString(); /* 摘要说明 */
			msg.resp_sZJZH_s[i] = r.getString(); /* 资金帐号 */
			msg.resp_sHBDM_s[i] = r.getString(); /* 货币代码 */
			msg.resp_sHBMC_s[i] = r.getUnicodeString(); /* 货币名称 */
			msg.resp_sJYSDM_s[i] = r.getString(); /* 交易所代码 */
			msg.resp_sJYSJC_s[i] = r.getUnicodeString(); /* 交易所简称 */
			msg.resp_sGDDM_s[i] = r.getString(); /* 股东代码 */
			msg.resp_sGDXM_s[i] = r.getUnicodeString(); /* 股东姓名 */
			msg.resp_sZJFSS_s[i] = r.getString(); /* 资金发生数 */
			msg.resp_sHZJE_s[i] = r.getString(); /* 后资金额 */
			msg.resp_sZJBCYE_s[i] = r.getString(); /* 资金本次余额 */
			msg.resp_sCJJG_s[i] = r.getString(); /* 成交价格 */
			msg.resp_sCJSL_s[i] = r.getString(); /* 成交数量 */
			msg.resp_sHTXH_s[i] = r.getString(); /* 合同序号 */
			msg.resp_sZQDM_s[i] = r.getString(); /* 证券代码 */
			msg.resp_sZQMC_s[i] = r.getUnicodeString(); /* 证券名称 */
			msg.resp_sZQLB_s[i] = r.getString(); /* 证券类别 */
			msg.resp_sZQLBSM_s[i] = r.getUnicodeString(); /* 证券类别说明 */
			msg.resp_sJYLX_s[i] = r.getString(); /* 交易类型 */
			msg.resp_sJYLXSM_s[i] = r.getUnicodeString(); /* 交易类型说明 */
			// Amounts and fees are stored as received strings, and nothing here parses or checks
			// them as numbers.
			msg.resp_sCJJE_s[i] = r.getString(); /* 成交金额 */
			msg.resp_sYHS_s[i] = r.getString(); /* 印花税 */
			msg.resp_sBZSXF_s[i] = r.getString(); /* 标准手续费 */
			msg.resp_sSXF_s[i] = r.getString(); /* 实际手续费 */
			msg.resp_sGHF_s[i] = r.getString(); /* 过户费 */
			msg.resp_sQSF_s[i] = r.getString(); /* 清算费 */
			msg.resp_sJYGF_s[i] = r.getString(); /* 交易规费 */
		}
	}
}
