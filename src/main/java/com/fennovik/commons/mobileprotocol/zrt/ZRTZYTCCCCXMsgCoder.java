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
public class ZRTZYTCCCCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		ZRTZYTCCCCXMsg msg = (ZRTZYTCCCCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sJYSDM, false); /* 交易所代码 */
		reqCoder.addString(msg.req_sZQDM, false); /* 证券代码 */
		reqCoder.addShort(msg.req_count); /* 请求条数 */
		reqCoder.addString(msg.req_poststr, false); /* 定位串(分页) */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		ZRTZYTCCCCXMsg msg = (ZRTZYTCCCCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wCount = r.getShort(); /* 记录数 */
		int count = msg.resp_wCount;
		if (count > 0) {
			msg.resp_sTCBH = new String[count];
			msg.resp_sJYSDM = new String[count];
			msg.resp_wsJYSMC = new String[count];
			msg.resp_sGDDM = new String[count];
			msg.resp_sZQDM = new String[count];
			msg.resp_wsZQMC = new String[count];
			msg.resp_sTCSL = new String[count];
			msg.resp_sTCKYSL = new String[count];
			msg.resp_sTCYYSL = new String[count];
			msg.resp_poststr = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sTCBH[i] = r.getString(); /* 头寸编号 */
				msg.resp_sJYSDM[i] = r.getString(); /* 交易所代码 */
				msg.resp_wsJYSMC[i] = r.getUnicodeString(); /* 交易所名称 */
				msg.resp_sGDDM[i] = r.getString(); /* 股东代码 */
				msg.resp_sZQDM[i] = r.getString(); /* 证券代码 */
				msg.resp_wsZQMC[i] = r.getUnicodeString(); /* 证券名称 */
				msg.resp_sTCSL[i] = r.getString(); /* 头寸数量 */
				msg.resp_sTCKYSL[i] = r.getString(); /* 头寸可用数量 */
				msg.resp_sTCYYSL[i] = r.getString(); /* 头寸已用数量 */
				msg.resp_poststr[i] = r.getString(); /* 定位串 */
			}
		}
	}

}
