/*
 * Encodes the query for the banks signed to a fund account as four strings and decodes the reply
 * into ten parallel arrays, one entry per bank. getRequestBody builds the body to send and decode
 * runs on the received data. The reply is a short count followed by the bank records in sequence.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 银证转账-银行查询: four strings in the order jy_YZZZYHCX fills them; the reply is a counted block
 * of bank records.
 */
public class JYYZZZYHCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYYZZZYHCXMsg msg = (JYYZZZYHCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_zjzh, false); /* 资金帐号 */
		reqCoder.addString(msg.req_jymm, false); /* 交易密码 */
		reqCoder.addString(msg.req_deptid, false); /* 开户营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYYZZZYHCXMsg msg = (JYYZZZYHCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		// Arrays are created only for a positive count; with zero or less nothing more is read and
		// the arrays are not created.
		short count = r.getShort();
		msg.resp_wCount = count;
		if (count > 0) {
			msg.resp_sYHDM_s = new String[count];
			msg.resp_wsYHMC_s = new String[count];
			msg.resp_sHBDM_s = new String[count];
			msg.resp_sYHZQ_ZJMM_s = new String[count];
			msg.resp_sYHZQ_YHMM_s = new String[count];
			msg.resp_sZQYH_ZJMM_s = new String[count];
			msg.resp_sZQYH_YHMM_s = new String[count];
			msg.resp_sYHYE_s = new String[count];
			msg.resp_sYHYE_ZJMM_s = new String[count];
			msg.resp_sYHYE_YHMM_s = new String[count];
			// Each record is ten reads, and only the bank name uses getUnicodeString. The seven
			// flag fields after the currency must stay in this order, because each one answers a
			// different password or balance question. For example, a count of 2 reads 20 strings.
			for (int i = 0; i < count; i++) {
				msg.resp_sYHDM_s[i] = r.getString(); /* 银行代码 */
				msg.resp_wsYHMC_s[i] = r.getUnicodeString(); /* 银行名称 */
				msg.resp_sHBDM_s[i] = r.getString(); /* 货币代码 */
				msg.resp_sYHZQ_ZJMM_s[i] = r.getString(); /* 银行转证券是否需资金密码("1"需要) */
				msg.resp_sYHZQ_YHMM_s[i] = r.getString(); /* 银行转证券是否需银行密码 */
				msg.resp_sZQYH_ZJMM_s[i] = r.getString(); /* 证券转银行是否需资金密码 */
				msg.resp_sZQYH_YHMM_s[i] = r.getString(); /* 证券转银行是否需银行密码 */
				msg.resp_sYHYE_s[i] = r.getString(); /* 是否可查银行余额("1"可查) */
				msg.resp_sYHYE_ZJMM_s[i] = r.getString(); /* 查银行余额是否需资金密码 */
				msg.resp_sYHYE_YHMM_s[i] = r.getString(); /* 查银行余额是否需银行密码 */
			}
		}
	}
}
