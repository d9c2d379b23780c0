/*
 * Builds the bank-securities transfer query from five strings of JYYZZZCXMsg and decodes the reply
 * into its twenty-six parallel record arrays. The reply starts with a short count. When the count
 * is positive, decode allocates every array at that size and fills them record by record, so index
 * i of each array belongs to the same transfer. getRequestBody builds the body to send and decode
 * runs on the received data.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 银证转账查询: five strings in the order jy_YZZZCX fills them; the reply is a counted block of
 * 26-field records.
 */
public class JYYZZZCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYYZZZCXMsg msg = (JYYZZZCXMsg) aNetMsg;
		// The five strings are appended in call order, which is the order the receiving side reads
		// them; reordering these lines changes which value lands in which request field.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sHTXH, false); /* 合同序号(出入款流水号) */
		reqCoder.addString(msg.req_sCXMS, false); /* 查询模式 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYYZZZCXMsg msg = (JYYZZZCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		// A count of zero or less skips both allocation and reading, so the twenty-six arrays are
		// not created; readers should go by resp_wCount before touching any array.
		short count = r.getShort();
		msg.resp_wCount = count;
		if (count > 0) {
			msg.resp_sWTRQ_s = new String[count];
			msg.resp_sWTSJ_s = new String[count];
			msg.resp_sZJZH_s = new String[count];
			msg.resp_sZJXM_s = new String[count];
			msg.resp_sHBDM_s = new String[count];
			msg.resp_sHBMC_s = new String[count];
			msg.resp_sYHDM_s = new String[count];
			msg.resp_sYHMC_s = new String[count];
			msg.resp_sFQF_s = new String[count];
			msg.resp_sFQFSM_s = new String[count];
			msg.resp_sCQLB_s = new String[count];
			msg.resp_sCQLBSM_s = new String[count];
			msg.resp_sHTXH_s = new String[count];
			msg.resp_sWTJE_s = new String[count];
			msg.resp_sFSBZ_s = new String[count];
			msg.resp_sFSBZSM_s = new String[count];
			msg.resp_sCJBZ_s = new String[count];
			msg.resp_sCJBZSM_s = new String[count];
			msg.resp_sCJSJ_s = new String[count];
			msg.resp_sCZFS_s = new String[count];
			msg.resp_sCZFSSM_s = new String[count];
			msg.resp_sGYDM_s = new String[count];
			msg.resp_sYHYE_s = new String[count];
			msg.resp_sBZXX_s = new String[count];
			msg.resp_sCDBZ_s = new String[count];
			msg.resp_sCDBZSM_s = new String[count];
			// Each record is 26 consecutive reads: sixteen getString calls for codes, dates, times
			// and amounts, and ten getUnicodeString calls for names and descriptions. The reader
			// used for each field must match how that field is encoded, or the stream falls out of
			// step for every later field. For example, a count of 2 consumes 52 strings after the
			// count.
			for (int i = 0; i < count; i++) {
				msg.resp_sWTRQ_s[i] = r.getString(); /* 0 委托日期 */
				msg.resp_sWTSJ_s[i] = r.getString(); /* 1 委托时间 */
				msg.resp_sZJZH_s[i] = r.getString(); /* 2 资金帐号 */
				msg.resp_sZJXM_s[i] = r.getUnicodeString(); /* 3 资金姓名 */
				msg.resp_sHBDM_s[i] = r.getString(); /* 4 币别代码 */
				msg.resp_sHBMC_s[i] = r.getUnicodeString(); /* 5 币别名称 */
				msg.resp_sYHDM_s[i] = r.getString(); /* 6 银行代码 */
				msg.resp_sYHMC_s[i] = r.getUnicodeString(); /* 7 银行名称 */
				msg.resp_sFQF_s[i] = r.getString(); /* 8 发起方 */
				msg.resp_sFQFSM_s[i] = r.getUnicodeString(); /* 9 发起方说明 */
				msg.resp_sCQLB_s[i] = r.getString(); /* 10 存取类别 */
				msg.resp_sCQLBSM_s[i] = r.getUnicodeString(); /* 11 存取类别说明 */
				msg.resp_sHTXH_s[i] = r.getString(); /* 12 合同序号 */
				msg.resp_sWTJE_s[i] = r.getString(); /* 13 委托金额 */
				msg.resp_sFSBZ_s[i] = r.getString(); /* 14 返回标志 */
				msg.resp_sFSBZSM_s[i] = r.getUnicodeString(); /* 15 返回标志说明 */
				msg.resp_sCJBZ_s[i] = r.getString(); /* 16 成交标志 */
				msg.resp_sCJBZSM_s[i] = r.getUnicodeString(); /* 17 成交标志说明 */
				msg.resp_sCJSJ_s[i] = r.getString(); /* 18 成交时间 */
				msg.resp_sCZFS_s[i] = r.getString(); /* 19 冲正方式 */
				msg.resp_sCZFSSM_s[i] = r.getUnicodeString(); /* 20 冲正方式说明 */
				msg.resp_sGYDM_s[i] = r.getString(); /* 21 柜员代码 */
				msg.resp_sYHYE_s[i] = r.getString(); /* 22 银行余额 */
				msg.resp_sBZXX_s[i] = r.getUnicodeString(); /* 23 备注信息 */
				msg.resp_sCDBZ_s[i] = r.getString(); /* 24 撤单标志 */
				msg.resp_sCDBZSM_s[i] = r.getUnicodeString(); /* 25 撤单标志说明 */
			}
		}
	}
}
