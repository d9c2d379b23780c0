package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the eight request strings, then count and offset as 32-bit ints; reads a counted list.
 */
public class JYKZRDBPCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYKZRDBPCXMsg msg = (JYKZRDBPCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易市场代码 */
		reqCoder.addString(msg.req_sGDDM, false);	/* 股东代码 */
		reqCoder.addString(msg.req_sZQDM, false);	/* 证券代码 */
		reqCoder.addInt32(msg.req_wCount);	/* 查询数据条数 */
		reqCoder.addInt32(msg.req_wOffset);	/* 查询数据偏移量 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYKZRDBPCXMsg msg = (JYKZRDBPCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less allocates nothing and reads no records.
		if (count > 0) {
			msg.resp_sJYSDM_s = new String[count];
			msg.resp_sGDDM_s = new String[count];
			msg.resp_sZQDM_s = new String[count];
			msg.resp_wsZQMC_s = new String[count];
			msg.resp_sGFYE_s = new String[count];
			msg.resp_sKZRSL_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sJYSDM_s[i] = r.getString();	/* 交易市场代码 */
				msg.resp_sGDDM_s[i] = r.getString();	/* 股东代码 */
				msg.resp_sZQDM_s[i] = r.getString();	/* 证券代码 */
				msg.resp_wsZQMC_s[i] = r.getUnicodeString();	/* 证券名称 */
				msg.resp_sGFYE_s[i] = r.getString();	/* 股份余额 */
				msg.resp_sKZRSL_s[i] = r.getString();	/* 可转入数量 */
			}
		}
	}
}
