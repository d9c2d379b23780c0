/*
 * Encodes the new-share allotment query as twelve request strings and decodes its reply into the
 * parallel arrays of JYXGPHCXMsg. getRequestBody builds the body to send and decode runs on the
 * received data. Both work only through the message's public fields, and decode also reads the
 * message's command version, which adds a thirteenth field per record.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 新股配号查询: twelve strings in the order jy_XGPHCX fills them; the reply is a counted block of
 * allotment records, with the trade price from version 1.
 */
public class JYXGPHCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYXGPHCXMsg msg = (JYXGPHCXMsg) aNetMsg;
		// Each addString appends in call order, so the sequence below is the wire layout; moving a
		// line shifts every later field the server reads.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sGDMS, false); /* 股东标识 */
		reqCoder.addString(msg.req_sZQBSLX, false); /* 证券标识类型 */
		reqCoder.addString(msg.req_sZQBS, false); /* 证券标识 */
		reqCoder.addString(msg.req_sQSRQ, false); /* 起始日期 */
		reqCoder.addString(msg.req_sZZRQ, false); /* 终止日期 */
		reqCoder.addString(msg.req_sCXTS, false); /* 查询条数 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		reqCoder.addString(msg.req_sZQBZ, false); /* 中签标志 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYXGPHCXMsg msg = (JYXGPHCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		// The record count is read as a short and widened to int; zero or a negative value ends
		// decoding before any array is created, so callers must check resp_xgph_count before
		// indexing.
		int count = r.getShort();
		msg.resp_xgph_count = count;
		if (count <= 0) {
			return;
		}
		msg.resp_sPHRQ = new String[count];
		msg.resp_sZJZH = new String[count];
		msg.resp_sJYSDM = new String[count];
		msg.resp_sJYSJC = new String[count];
		msg.resp_sZQDM = new String[count];
		msg.resp_sZQMC = new String[count];
		msg.resp_sHTXH = new String[count];
		msg.resp_sCJSL = new String[count];
		msg.resp_sSGPH = new String[count];
		msg.resp_sZQBS = new String[count];
		msg.resp_sZQBSSM = new String[count];
		msg.resp_sGDDM = new String[count];
		// The trade price array is created only from command version 1; at version 0 it stays
		// unset and each record holds twelve fields.
		if (msg.getCmdVersion() >= 1) {
			msg.resp_sCJJG = new String[count];
		}
		// Records carry no length of their own, so one missing or extra read misaligns every later
		// record; a count of 3 reads 36 strings at version 0 and 39 at version 1.
		for (int i = 0; i < count; i++) {
			msg.resp_sPHRQ[i] = r.getString(); /* 配号日期 */
			msg.resp_sZJZH[i] = r.getString(); /* 资金帐号 */
			msg.resp_sJYSDM[i] = r.getString(); /* 交易所代码 */
			msg.resp_sJYSJC[i] = r.getUnicodeString(); /* 交易所简称 */
			msg.resp_sZQDM[i] = r.getString(); /* 证券代码 */
			msg.resp_sZQMC[i] = r.getUnicodeString(); /* 证券名称 */
			msg.resp_sHTXH[i] = r.getString(); /* 合同序号 */
			msg.resp_sCJSL[i] = r.getString(); /* 成交数量 */
			msg.resp_sSGPH[i] = r.getString(); /* 申购配号 */
			msg.resp_sZQBS[i] = r.getString(); /* 中签标识 */
			msg.resp_sZQBSSM[i] = r.getUnicodeString(); /* 中签标识说明 */
			msg.resp_sGDDM[i] = r.getString(); /* 股东代码 */
			if (msg.getCmdVersion() >= 1) {
				msg.resp_sCJJG[i] = r.getString(); /* 成交价格 */
			}
		}
	}
}
