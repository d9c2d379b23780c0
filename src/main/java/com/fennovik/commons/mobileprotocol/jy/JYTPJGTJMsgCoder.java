package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the eleven request strings, then count and offset as shorts; reads a counted list.
 */
public class JYTPJGTJMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYTPJGTJMsg msg = (JYTPJGTJMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sJYSDM, false);	/* 交易市场代码 */
		reqCoder.addString(msg.req_sTPDM, false);	/* 投票代码 */
		reqCoder.addString(msg.req_sYADM, false);	/* 议案代码 */
		reqCoder.addString(msg.req_sQSSJ, false);	/* 起始时间 */
		reqCoder.addString(msg.req_sZZSJ, false);	/* 终止时间 */
		reqCoder.addString(msg.req_sCZGX, false);	/* CZGX, sent as the caller gives it */
		reqCoder.addShort(msg.req_wCount);	/* 查询数据条数 */
		reqCoder.addShort(msg.req_wOffset);	/* 查询数据偏移量 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYTPJGTJMsg msg = (JYTPJGTJMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less allocates nothing and reads no records.
		if (count > 0) {
			msg.resp_sJYSDM_s = new String[count];
			msg.resp_sTPDM_s = new String[count];
			msg.resp_sYADM_s = new String[count];
			msg.resp_wsYAMC_s = new String[count];
			msg.resp_sTYSL_s = new String[count];
			msg.resp_sFDSL_s = new String[count];
			msg.resp_sQQSL_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sJYSDM_s[i] = r.getString();	/* 交易市场代码 */
				msg.resp_sTPDM_s[i] = r.getString();	/* 投票代码 */
				msg.resp_sYADM_s[i] = r.getString();	/* 议案代码 */
				msg.resp_wsYAMC_s[i] = r.getUnicodeString();	/* 议案名称 */
				msg.resp_sTYSL_s[i] = r.getString();	/* 同意数量 */
				msg.resp_sFDSL_s[i] = r.getString();	/* 反对数量 */
				msg.resp_sQQSL_s[i] = r.getString();	/* 弃权数量 */
			}
		}
	}
}
