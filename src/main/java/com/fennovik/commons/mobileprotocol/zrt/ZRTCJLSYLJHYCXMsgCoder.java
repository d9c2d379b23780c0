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
public class ZRTCJLSYLJHYCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		ZRTCJLSYLJHYCXMsg msg = (ZRTCJLSYLJHYCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sZQDM, false); /* 证券代码 */
		reqCoder.addString(msg.req_sHYBH, false); /* 合约编号 */
		reqCoder.addString(msg.req_sKSRQ, false); /* 开始日期 */
		reqCoder.addString(msg.req_sJSRQ, false); /* 结束日期 */
		reqCoder.addShort(msg.req_count); /* 请求条数 */
		reqCoder.addString(msg.req_poststr, false); /* 定位串(分页) */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		ZRTCJLSYLJHYCXMsg msg = (ZRTCJLSYLJHYCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wCount = r.getShort(); /* 记录数 */
		int count = msg.resp_wCount;
		if (count > 0) {
			msg.resp_sQSZQ = new String[count];
			msg.resp_sCJRQ = new String[count];
			msg.resp_sHYBH = new String[count];
			msg.resp_sKCRQ = new String[count];
			msg.resp_sYWBZ = new String[count];
			msg.resp_wsYWMC = new String[count];
			msg.resp_sXWDM = new String[count];
			msg.resp_sHYQX = new String[count];
			msg.resp_sRQSL = new String[count];
			msg.resp_sZQDM = new String[count];
			msg.resp_wsZQMC = new String[count];
			msg.resp_sJSSL = new String[count];
			msg.resp_sJSJE = new String[count];
			msg.resp_sJSBJ = new String[count];
			msg.resp_sJSLX = new String[count];
			msg.resp_sJSFX = new String[count];
			msg.resp_sJSWYJ = new String[count];
			msg.resp_sJSQTFY = new String[count];
			msg.resp_sSPJ = new String[count];
			msg.resp_wsBZ = new String[count];
			msg.resp_sJSRQ = new String[count];
			msg.resp_sGDDM = new String[count];
			msg.resp_sJYSDM = new String[count];
			msg.resp_sJYSMC = new String[count];
			msg.resp_poststr = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sQSZQ[i] = r.getString(); /* 清算周期 */
				msg.resp_sCJRQ[i] = r.getString(); /* 初始日期 */
				msg.resp_sHYBH[i] = r.getString(); /* 合约编号 */
				msg.resp_sKCRQ[i] = r.getString(); /* 开仓日期 */
				msg.resp_sYWBZ[i] = r.getString(); /* 业务标志 */
				msg.resp_wsYWMC[i] = r.getUnicodeString(); /* 业务名称 */
				msg.resp_sXWDM[i] = r.getString(); /* 席位代码 */
				msg.resp_sHYQX[i] = r.getString(); /* 合约期限 */
				msg.resp_sRQSL[i] = r.getString(); /* 融券(出借)数量 */
				msg.resp_sZQDM[i] = r.getString(); /* 证券代码 */
				msg.resp_wsZQMC[i] = r.getUnicodeString(); /* 证券名称 */
				msg.resp_sJSSL[i] = r.getString(); /* 结算数量 */
				msg.resp_sJSJE[i] = r.getString(); /* 结算金额 */
				msg.resp_sJSBJ[i] = r.getString(); /* 结算本金 */
				msg.resp_sJSLX[i] = r.getString(); /* 结算利息 */
				msg.resp_sJSFX[i] = r.getString(); /* 结算罚息 */
				msg.resp_sJSWYJ[i] = r.getString(); /* 结算违约金 */
				msg.resp_sJSQTFY[i] = r.getString(); /* 结算其他费用 */
				msg.resp_sSPJ[i] = r.getString(); /* 实盘价 */
				msg.resp_wsBZ[i] = r.getUnicodeString(); /* 币种 */
				msg.resp_sJSRQ[i] = r.getString(); /* 结算日期 */
				msg.resp_sGDDM[i] = r.getString(); /* 股东代码 */
				msg.resp_sJYSDM[i] = r.getString(); /* 交易所代码 */
				msg.resp_sJYSMC[i] = r.getUnicodeString(); /* 交易所名称 (名称, 按 Unicode 读) */
				msg.resp_poststr[i] = r.getString(); /* 定位串 */
			}
		}
	}

}
