/*
 * Builds the request for a JYZDYHYSXCHMsg contract query and fills that same message's reply
 * arrays from the received data. getRequestBody reads only the req_ fields, and decode writes only
 * the resp_ fields, so one message object carries the query out and the contract list back. The
 * paging pair, req_wCount and req_poststr, is written last. Each returned record carries its own
 * position string in resp_sPoststr_s.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is six strings, the count as a short and the position string. The reply is a short
 * count, then fourteen fields per contract.
 */
public class JYZDYHYSXCHMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYZDYHYSXCHMsg msg = (JYZDYHYSXCHMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易所代码 */
		reqCoder.addString(msg.req_sZQDM, false);	/* 证券代码 */
		// The record count is the only non-string request field. It is written as a short between
		// the security code and the position string.
		reqCoder.addShort(msg.req_wCount);		/* 请求记录数 */
		reqCoder.addString(msg.req_poststr, false);	/* 定位串 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYZDYHYSXCHMsg msg = (JYZDYHYSXCHMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The leading short is stored in resp_wCount even when it is zero or negative. In that
		// case no array is created, so the resp_ arrays keep what they held before, which is null
		// on a fresh message.
		short count = r.getShort();
		msg.resp_wCount = count;
		if (count > 0) {
			msg.resp_sFSRQ_s = new String[count];
			msg.resp_sHYBH_s = new String[count];
			msg.resp_sJYSDM_s = new String[count];
			msg.resp_sZQDM_s = new String[count];
			msg.resp_wsZQMC_s = new String[count];
			msg.resp_sRZRQFX_s = new String[count];
			msg.resp_wsRZRQFXSM_s = new String[count];
			msg.resp_sHYJE_s = new String[count];
			msg.resp_sWHJE_s = new String[count];
			msg.resp_sHYSL_s = new String[count];
			msg.resp_sWHSL_s = new String[count];
			msg.resp_sDQRQ_s = new String[count];
			msg.resp_sYXJ_s = new String[count];
			msg.resp_sPoststr_s = new String[count];
			// Each pass reads one whole contract in wire order and puts it at index i of every
			// array. For example, resp_sHYBH_s[2] and resp_sFSRQ_s[2] belong to the same contract.
			for (int i = 0; i < count; i++) {
				msg.resp_sFSRQ_s[i] = r.getString();		// 发生日期
				msg.resp_sHYBH_s[i] = r.getString();		// 合约编号
				msg.resp_sJYSDM_s[i] = r.getString();		// 交易所代码
				msg.resp_sZQDM_s[i] = r.getString();		// 证券代码
				// The name here and the direction description below are read as Unicode text, and
				// the other twelve fields are plain strings. Swapping either reader would shift
				// every later field.
				msg.resp_wsZQMC_s[i] = r.getUnicodeString();	// 证券名称
				msg.resp_sRZRQFX_s[i] = r.getString();		// 融资融券方向
				msg.resp_wsRZRQFXSM_s[i] = r.getUnicodeString();	// 融资融券方向说明
				msg.resp_sHYJE_s[i] = r.getString();		// 合约金额
				msg.resp_sWHJE_s[i] = r.getString();		// 未还金额
				msg.resp_sHYSL_s[i] = r.getString();		// 合约数量
				msg.resp_sWHSL_s[i] = r.getString();		// 未还数量
				msg.resp_sDQRQ_s[i] = r.getString();		// 到期日期
				msg.resp_sYXJ_s[i] = r.getString();		// 偿还优先级
				msg.resp_sPoststr_s[i] = r.getString();		// 定位串
			}
		}
	}

}
