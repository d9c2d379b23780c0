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
public class ZRTCJQXFLCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		ZRTCJQXFLCXMsg msg = (ZRTCJQXFLCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addShort(msg.req_count); /* 请求条数 */
		reqCoder.addString(msg.req_poststr, false); /* 定位串(分页) */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		ZRTCJQXFLCXMsg msg = (ZRTCJQXFLCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wCount = r.getShort(); /* 记录数 */
		int count = msg.resp_wCount;
		if (count > 0) {
			msg.resp_sYWBZ = new String[count];
			msg.resp_wsYWMC = new String[count];
			msg.resp_sHYQX = new String[count];
			msg.resp_sZQDM = new String[count];
			msg.resp_wsZQMC = new String[count];
			msg.resp_sHYLL = new String[count];
			msg.resp_wsBZ = new String[count];
			msg.resp_sQMCS = new String[count];
			msg.resp_sJYSDM = new String[count];
			msg.resp_wsJYSMC = new String[count];
			msg.resp_poststr = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sYWBZ[i] = r.getString(); /* 业务标志 */
				msg.resp_wsYWMC[i] = r.getUnicodeString(); /* 业务名称 */
				msg.resp_sHYQX[i] = r.getString(); /* 合约期限 */
				msg.resp_sZQDM[i] = r.getString(); /* 证券代码 */
				msg.resp_wsZQMC[i] = r.getUnicodeString(); /* 证券名称 */
				msg.resp_sHYLL[i] = r.getString(); /* 合约利率(费率) */
				msg.resp_wsBZ[i] = r.getUnicodeString(); /* 币种 */
				msg.resp_sQMCS[i] = r.getString(); /* 期满处理方式 */
				msg.resp_sJYSDM[i] = r.getString(); /* 交易所代码 */
				msg.resp_wsJYSMC[i] = r.getUnicodeString(); /* 交易所名称 */
				msg.resp_poststr[i] = r.getString(); /* 定位串 */
			}
		}
	}

}
