package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the six request strings and reads a counted list, one record per currency.
 */
public class JYZCFZCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYZCFZCXMsg msg = (JYZCFZCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sBZ, false);	/* 币种 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYZCFZCXMsg msg = (JYZCFZCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less allocates nothing and reads no records.
		if (count > 0) {
			msg.resp_sBZ_s = new String[count];
			msg.resp_sZZC_s = new String[count];
			msg.resp_sZFZJEHJ_s = new String[count];
			msg.resp_sJZC_s = new String[count];
			msg.resp_sZJKYS_s = new String[count];
			msg.resp_sWCDBBL_s = new String[count];
			msg.resp_sRZFZ_s = new String[count];
			msg.resp_sRQFZ_s = new String[count];
			msg.resp_sYHRQHYFY_s = new String[count];
			msg.resp_sYHRQHYLX_s = new String[count];
			msg.resp_sYFRQSZ_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sBZ_s[i] = r.getString();	/* 币种 */
				msg.resp_sZZC_s[i] = r.getString();	/* 总资产 */
				msg.resp_sZFZJEHJ_s[i] = r.getString();	/* 总负债金额合计 */
				msg.resp_sJZC_s[i] = r.getString();	/* 净资产 */
				msg.resp_sZJKYS_s[i] = r.getString();	/* 资金可用数 */
				msg.resp_sWCDBBL_s[i] = r.getString();	/* 维持担保比例 */
				msg.resp_sRZFZ_s[i] = r.getString();	/* 融资负债 */
				msg.resp_sRQFZ_s[i] = r.getString();	/* 融券负债 */
				msg.resp_sYHRQHYFY_s[i] = r.getString();	/* 应还融券合约费用 */
				msg.resp_sYHRQHYLX_s[i] = r.getString();	/* 应还融券合约利息 */
				msg.resp_sYFRQSZ_s[i] = r.getString();	/* 应付融券费用合计 (费用 + 利息) */
			}
		}
	}
}
