package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the eight request strings, then count and offset as shorts; reads a counted list.
 */
public class JYBDZQCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYBDZQCXMsg msg = (JYBDZQCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易市场代码 */
		reqCoder.addString(msg.req_sZQDM, false);	/* 证券代码 */
		reqCoder.addString(msg.req_sBDLX, false);	/* 标的类型 */
		reqCoder.addShort(msg.req_wCount);	/* 查询数据条数 */
		reqCoder.addShort(msg.req_wOffset);	/* 查询数据偏移量 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYBDZQCXMsg msg = (JYBDZQCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less allocates nothing and reads no records.
		if (count > 0) {
			msg.resp_sJYSDM_s = new String[count];
			msg.resp_wsJYSMC_s = new String[count];
			msg.resp_sZQDM_s = new String[count];
			msg.resp_wsZQMC_s = new String[count];
			msg.resp_sRZBZJBL_s = new String[count];
			msg.resp_sRQBZJBL_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sJYSDM_s[i] = r.getString();	/* 交易市场代码 */
				msg.resp_wsJYSMC_s[i] = r.getUnicodeString();	/* 交易市场名称 */
				msg.resp_sZQDM_s[i] = r.getString();	/* 证券代码 */
				msg.resp_wsZQMC_s[i] = r.getUnicodeString();	/* 证券名称 */
				msg.resp_sRZBZJBL_s[i] = r.getString();	/* 融资保证金比例 */
				msg.resp_sRQBZJBL_s[i] = r.getString();	/* 融券保证金比例 */
			}
		}
	}
}
