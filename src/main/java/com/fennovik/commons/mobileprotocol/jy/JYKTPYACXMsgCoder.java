package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the seven request strings, then count and offset as 32-bit ints; reads a counted list.
 */
public class JYKTPYACXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYKTPYACXMsg msg = (JYKTPYACXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易市场代码 */
		reqCoder.addString(msg.req_sTPDM, false);	/* 投票代码 */
		reqCoder.addInt32(msg.req_wCount);	/* 查询数据条数 */
		reqCoder.addInt32(msg.req_wOffset);	/* 查询数据偏移量 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYKTPYACXMsg msg = (JYKTPYACXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less allocates nothing and reads no records.
		if (count > 0) {
			msg.resp_sJYSDM_s = new String[count];
			msg.resp_sTPDM_s = new String[count];
			msg.resp_wsTPJC_s = new String[count];
			msg.resp_sYADM_s = new String[count];
			msg.resp_wsYAMC_s = new String[count];
			msg.resp_sYALX_s = new String[count];
			msg.resp_sGQDJR_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sJYSDM_s[i] = r.getString();	/* 交易市场代码 */
				msg.resp_sTPDM_s[i] = r.getString();	/* 投票代码 */
				msg.resp_wsTPJC_s[i] = r.getUnicodeString();	/* 投票简称 */
				msg.resp_sYADM_s[i] = r.getString();	/* 议案代码 */
				msg.resp_wsYAMC_s[i] = r.getUnicodeString();	/* 议案名称 */
				msg.resp_sYALX_s[i] = r.getString();	/* 议案类型 */
				msg.resp_sGQDJR_s[i] = r.getString();	/* 股权登记日 */
			}
		}
	}
}
