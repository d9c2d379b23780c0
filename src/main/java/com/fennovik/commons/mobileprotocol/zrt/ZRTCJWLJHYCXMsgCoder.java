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
public class ZRTCJWLJHYCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		ZRTCJWLJHYCXMsg msg = (ZRTCJWLJHYCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sZQDM, false); /* 证券代码 */
		reqCoder.addString(msg.req_sHYBH, false); /* 合约编号 */
		reqCoder.addShort(msg.req_count); /* 请求条数 */
		reqCoder.addString(msg.req_poststr, false); /* 定位串(分页) */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		ZRTCJWLJHYCXMsg msg = (ZRTCJWLJHYCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wCount = r.getShort(); /* 记录数 */
		int count = msg.resp_wCount;
		if (count > 0) {
			msg.resp_sHYBH = new String[count];
			msg.resp_sKCRQ = new String[count];
			msg.resp_sZQDM = new String[count];
			msg.resp_wsZQMC = new String[count];
			msg.resp_sXWDM = new String[count];
			msg.resp_sYWBZ = new String[count];
			msg.resp_wsYWMC = new String[count];
			msg.resp_sHYRQ = new String[count];
			msg.resp_sRQSL = new String[count];
			msg.resp_sYJLX = new String[count];
			msg.resp_sDQR = new String[count];
			msg.resp_sRZJE = new String[count];
			msg.resp_sTYZQBZ = new String[count];
			msg.resp_wsTYZQBZSM = new String[count];
			msg.resp_sHYLL = new String[count];
			msg.resp_sQMCS = new String[count];
			msg.resp_sGDDM = new String[count];
			msg.resp_sJYSDM = new String[count];
			msg.resp_wsJYSMC = new String[count];
			msg.resp_poststr = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sHYBH[i] = r.getString(); /* 合约编号 */
				msg.resp_sKCRQ[i] = r.getString(); /* 开仓日期 */
				msg.resp_sZQDM[i] = r.getString(); /* 证券代码 */
				msg.resp_wsZQMC[i] = r.getUnicodeString(); /* 证券名称 */
				msg.resp_sXWDM[i] = r.getString(); /* 席位代码 */
				msg.resp_sYWBZ[i] = r.getString(); /* 业务标志 */
				msg.resp_wsYWMC[i] = r.getUnicodeString(); /* 业务名称 */
				msg.resp_sHYRQ[i] = r.getString(); /* 合约日期 */
				msg.resp_sRQSL[i] = r.getString(); /* 融券(出借)数量 */
				msg.resp_sYJLX[i] = r.getString(); /* 预计利息 */
				msg.resp_sDQR[i] = r.getString(); /* 到期日 */
				msg.resp_sRZJE[i] = r.getString(); /* 融资金额 */
				msg.resp_sTYZQBZ[i] = r.getString(); /* 同意展期标志 */
				msg.resp_wsTYZQBZSM[i] = r.getUnicodeString(); /* 同意展期标志说明 */
				msg.resp_sHYLL[i] = r.getString(); /* 合约利率 */
				msg.resp_sQMCS[i] = r.getString(); /* 期满处理方式 */
				msg.resp_sGDDM[i] = r.getString(); /* 股东代码 */
				msg.resp_sJYSDM[i] = r.getString(); /* 交易所代码 */
				msg.resp_wsJYSMC[i] = r.getUnicodeString(); /* 交易所名称 */
				msg.resp_poststr[i] = r.getString(); /* 定位串 */
			}
		}
	}

}
