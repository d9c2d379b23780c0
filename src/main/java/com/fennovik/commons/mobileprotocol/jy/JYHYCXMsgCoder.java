package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the twelve base strings, count and offset as shorts, then business type and contract
 * number from version 7; reads a counted list of contracts.
 */
public class JYHYCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYHYCXMsg msg = (JYHYCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sBZ, false);	/* 币种 */
		reqCoder.addString(msg.req_sRZRQFX, false);	/* 融资融券方向 */
		reqCoder.addString(msg.req_sRZRQZT, false);	/* 合约状态 (合约类别) */
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易市场代码 */
		reqCoder.addString(msg.req_sZQDM, false);	/* 证券代码 */
		reqCoder.addString(msg.req_sQSRQ, false);	/* 起始日期 */
		reqCoder.addString(msg.req_sZZRQ, false);	/* 终止日期 */
		reqCoder.addShort(msg.req_wCount);	/* 查询数据条数 */
		reqCoder.addShort(msg.req_wOffset);	/* 查询数据偏移量 */
		if (msg.getCmdVersion() >= 7) {
			reqCoder.addString(msg.req_sYWLX, false);	/* 业务类型 */
			reqCoder.addString(msg.req_sHYBH, false);	/* 合约编号 */
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYHYCXMsg msg = (JYHYCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less allocates nothing and reads no records.
		if (count > 0) {
			msg.resp_sHYBH_s = new String[count];
			msg.resp_sZQDM_s = new String[count];
			msg.resp_wsZQMC_s = new String[count];
			msg.resp_sJYSDM_s = new String[count];
			msg.resp_sRZRQFX_s = new String[count];
			msg.resp_wsRZRQFXSM_s = new String[count];
			msg.resp_sKCRQ_s = new String[count];
			msg.resp_sHYSL_s = new String[count];
			msg.resp_sHYJE_s = new String[count];
			msg.resp_sHYFY_s = new String[count];
			msg.resp_sHYLX_s = new String[count];
			msg.resp_sYHSL_s = new String[count];
			msg.resp_sYHJE_s = new String[count];
			msg.resp_sWHSL_s = new String[count];
			msg.resp_sWHJE_s = new String[count];
			msg.resp_sDQRQ_s = new String[count];
			msg.resp_sBZ_s = new String[count];
			msg.resp_wsHYZTSM_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sHYBH_s[i] = r.getString();	/* 合约编号 */
				msg.resp_sZQDM_s[i] = r.getString();	/* 证券代码 */
				msg.resp_wsZQMC_s[i] = r.getUnicodeString();	/* 证券名称 */
				msg.resp_sJYSDM_s[i] = r.getString();	/* 交易市场代码 */
				msg.resp_sRZRQFX_s[i] = r.getString();	/* 融资融券方向 */
				msg.resp_wsRZRQFXSM_s[i] = r.getUnicodeString();	/* 融资融券方向说明 */
				msg.resp_sKCRQ_s[i] = r.getString();	/* 开仓日期 */
				msg.resp_sHYSL_s[i] = r.getString();	/* 合约数量 */
				msg.resp_sHYJE_s[i] = r.getString();	/* 合约金额 */
				msg.resp_sHYFY_s[i] = r.getString();	/* 合约费用 */
				msg.resp_sHYLX_s[i] = r.getString();	/* 合约利息 */
				msg.resp_sYHSL_s[i] = r.getString();	/* 已还数量 */
				msg.resp_sYHJE_s[i] = r.getString();	/* 已还金额 */
				msg.resp_sWHSL_s[i] = r.getString();	/* 未还数量 */
				msg.resp_sWHJE_s[i] = r.getString();	/* 未还金额 */
				msg.resp_sDQRQ_s[i] = r.getString();	/* 到期日期 */
				msg.resp_sBZ_s[i] = r.getString();	/* 币种 */
				msg.resp_wsHYZTSM_s[i] = r.getUnicodeString();	/* 合约状态说明 */
			}
		}
	}
}
