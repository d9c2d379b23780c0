/*
 * Encodes the transfer flow-detail query as fourteen strings from JYYZZZLSMXCXMsg and decodes the
 * reply into fourteen parallel arrays, one entry per record. The reply is a short count followed
 * by the records back to back, and index i in every array describes the same transfer.
 * getRequestBody builds the body to send and decode runs on the received data.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 银证转账流水明细查询: fourteen strings in the order jy_YZZZLSMXCX fills them; the reply is a
 * counted block of records.
 */
public class JYYZZZLSMXCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYYZZZLSMXCXMsg msg = (JYYZZZLSMXCXMsg) aNetMsg;
		// Field order here is the wire order; the last two strings carry the data start position
		// and offset, which are sent as text like every other field rather than as numbers.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sQSRQ, false); /* 起始日期 */
		reqCoder.addString(msg.req_sZZRQ, false); /* 终止日期 */
		reqCoder.addString(msg.req_sZJZH, false); /* 资金帐号 */
		reqCoder.addString(msg.req_sHBDM, false); /* 货币代码 */
		reqCoder.addString(msg.req_sYHDM, false); /* 银行代码 */
		reqCoder.addString(msg.req_sYHZH, false); /* 银行帐号 */
		reqCoder.addString(msg.req_sCQKLSH, false); /* 出入款流水号 */
		reqCoder.addString(msg.req_sCQLB, false); /* 出入款标志 */
		reqCoder.addString(msg.req_sCLJG, false); /* 处理结果 */
		reqCoder.addString(msg.req_sKHLB, false); /* 客户类别 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sYYBTJBZ, false); /* 营业部条件标志 */
		reqCoder.addString(msg.req_sREC_ST, false); /* 数据起始位置 */
		reqCoder.addString(msg.req_sREC_OFFSET, false); /* 数据偏移量 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYYZZZLSMXCXMsg msg = (JYYZZZLSMXCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		// A count of zero or less skips allocation and reading, so the arrays are not created and
		// resp_wCount is what readers must check first.
		short count = r.getShort();
		msg.resp_wCount = count;
		if (count > 0) {
			msg.resp_sFSRQ_s = new String[count];
			msg.resp_sFSSJ_s = new String[count];
			msg.resp_sZJZH_s = new String[count];
			msg.resp_sHBDM_s = new String[count];
			msg.resp_sYHDM_s = new String[count];
			msg.resp_wsYHMC_s = new String[count];
			msg.resp_sYHZH_s = new String[count];
			msg.resp_sCQKLSH_s = new String[count];
			msg.resp_sCQLB_s = new String[count];
			msg.resp_wsCQLBSM_s = new String[count];
			msg.resp_sFSJE_s = new String[count];
			msg.resp_sCLJG_s = new String[count];
			msg.resp_wsCLJGSM_s = new String[count];
			msg.resp_wsBZXX_s = new String[count];
			// Fourteen reads per record in fixed order: ten getString calls, plus four
			// getUnicodeString calls for the bank name, the two descriptions and the remark. A
			// count of 5 therefore consumes 70 strings, and any change here must match the record
			// layout on the other side exactly.
			for (int i = 0; i < count; i++) {
				msg.resp_sFSRQ_s[i] = r.getString(); /* 发生日期 */
				msg.resp_sFSSJ_s[i] = r.getString(); /* 发生时间 */
				msg.resp_sZJZH_s[i] = r.getString(); /* 资金帐号 */
				msg.resp_sHBDM_s[i] = r.getString(); /* 货币代码 */
				msg.resp_sYHDM_s[i] = r.getString(); /* 银行代码 */
				msg.resp_wsYHMC_s[i] = r.getUnicodeString(); /* 银行名称 */
				msg.resp_sYHZH_s[i] = r.getString(); /* 银行帐号 */
				msg.resp_sCQKLSH_s[i] = r.getString(); /* 出入款流水号 */
				msg.resp_sCQLB_s[i] = r.getString(); /* 出入款标志 */
				msg.resp_wsCQLBSM_s[i] = r.getUnicodeString(); /* 出入款标志说明 */
				msg.resp_sFSJE_s[i] = r.getString(); /* 发生金额 */
				msg.resp_sCLJG_s[i] = r.getString(); /* 处理结果 */
				msg.resp_wsCLJGSM_s[i] = r.getUnicodeString(); /* 处理结果说明 */
				msg.resp_wsBZXX_s[i] = r.getUnicodeString(); /* 备注信息 */
			}
		}
	}
}
