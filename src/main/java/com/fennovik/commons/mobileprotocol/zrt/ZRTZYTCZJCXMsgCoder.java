package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the request fields in the order JYServices fills them, the paging count as a short.
 * The reply is one counted block (a short, then that many records, every field of a record in
 * the order declared in the message); a count of zero or less leaves the arrays null.
 */
public class ZRTZYTCZJCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		ZRTZYTCZJCXMsg msg = (ZRTZYTCZJCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false); /* 客户号 */
		reqCoder.addShort(msg.req_count); /* 请求条数 */
		reqCoder.addString(msg.req_poststr, false); /* 定位串(分页) */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		ZRTZYTCZJCXMsg msg = (ZRTZYTCZJCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wCount = r.getShort(); /* 记录数 */
		int count = msg.resp_wCount;
		if (count > 0) {
			msg.resp_sTCBH = new String[count];
			msg.resp_sZJZH = new String[count];
			msg.resp_sHBDM = new String[count];
			msg.resp_wsBZ = new String[count];
			msg.resp_sTCZE = new String[count];
			msg.resp_sTCKY = new String[count];
			msg.resp_sTCYY = new String[count];
			msg.resp_sKSRQ = new String[count];
			msg.resp_sJSRQ = new String[count];
			msg.resp_poststr = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sTCBH[i] = r.getString(); /* 头寸编号 */
				msg.resp_sZJZH[i] = r.getString(); /* 资金账号 */
				msg.resp_sHBDM[i] = r.getString(); /* 货币代码 */
				msg.resp_wsBZ[i] = r.getUnicodeString(); /* 币种 */
				msg.resp_sTCZE[i] = r.getString(); /* 头寸总额 */
				msg.resp_sTCKY[i] = r.getString(); /* 头寸可用 */
				msg.resp_sTCYY[i] = r.getString(); /* 头寸已用 */
				msg.resp_sKSRQ[i] = r.getString(); /* 开始日期 */
				msg.resp_sJSRQ[i] = r.getString(); /* 结束日期 */
				msg.resp_poststr[i] = r.getString(); /* 定位串 */
			}
		}
	}

}
