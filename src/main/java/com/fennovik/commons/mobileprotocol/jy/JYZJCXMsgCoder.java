/*
 * Encodes a JYZJCXMsg fund query from five request strings and decodes the reply into nine
 * parallel arrays, one entry per fund record. The message object holds both directions:
 * getRequestBody reads its req_ fields, and decode fills its resp_ fields.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 资金查询: five strings in the order jy_ZJCX fills them; the reply is a counted block of fund
 * records.
 */
public class JYZJCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYZJCXMsg msg = (JYZJCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYZJCXMsg msg = (JYZJCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less stops right after it is stored, so no arrays are allocated.
		// Indexing them without checking resp_wCount would hit null on a fresh message.
		if (count <= 0) {
			return;
		}
		msg.resp_sZJZH_s = new String[count];
		msg.resp_sHBDM_s = new String[count];
		msg.resp_sHBMC_s = new String[count];
		msg.resp_sZJYE_s = new String[count];
		msg.resp_sZJKYS_s = new String[count];
		msg.resp_sKQJE_s = new String[count];
		msg.resp_sZQSZ_s = new String[count];
		msg.resp_sZZC_s = new String[count];
		msg.resp_sCKYK_s = new String[count];
		// Records arrive back to back, and the nine reads in each pass fill index i of every
		// array. For example, a count of 2 consumes eighteen reads.
		for (int i = 0; i < count; i++) {
			msg.resp_sZJZH_s[i] = r.getString(); /* 资金帐号 */
			msg.resp_sHBDM_s[i] = r.getString(); /* 货币代码 */
			// The currency name is the only Unicode field in a record. The other eight are plain
			// strings, and changing any reader would misalign the fields after it.
			msg.resp_sHBMC_s[i] = r.getUnicodeString(); /* 货币名称 */
			msg.resp_sZJYE_s[i] = r.getString(); /* 资金余额 */
			msg.resp_sZJKYS_s[i] = r.getString(); /* 资金可用数 */
			msg.resp_sKQJE_s[i] = r.getString(); /* 可取金额 */
			msg.resp_sZQSZ_s[i] = r.getString(); /* 证券市值 */
			msg.resp_sZZC_s[i] = r.getString(); /* 总资产 */
			msg.resp_sCKYK_s[i] = r.getString(); /* 参考盈亏 */
		}
	}
}
