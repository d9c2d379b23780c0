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
public class ZRTJRDRWTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		ZRTJRDRWTCXMsg msg = (ZRTJRDRWTCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sZQDM, false); /* 证券代码 */
		reqCoder.addString(msg.req_sWTBH, false); /* 委托编号(合同号) */
		reqCoder.addString(msg.req_sCXMS, false); /* 查询模式 */
		reqCoder.addShort(msg.req_count); /* 请求条数 */
		reqCoder.addString(msg.req_poststr, false); /* 定位串(分页) */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		ZRTJRDRWTCXMsg msg = (ZRTJRDRWTCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wCount = r.getShort(); /* 记录数 */
		int count = msg.resp_wCount;
		if (count > 0) {
			msg.resp_sWTBH = new String[count];
			msg.resp_sWTRQ = new String[count];
			msg.resp_sWTSJ = new String[count];
			msg.resp_sZQDM = new String[count];
			msg.resp_wsZQMC = new String[count];
			msg.resp_sYWBZ = new String[count];
			msg.resp_wsYWMC = new String[count];
			msg.resp_sWTSL = new String[count];
			msg.resp_sWTJE = new String[count];
			msg.resp_sHYQX = new String[count];
			msg.resp_sHYLL = new String[count];
			msg.resp_sZTBZ = new String[count];
			msg.resp_wsZTSM = new String[count];
			msg.resp_sCDBZ = new String[count];
			msg.resp_sGDDM = new String[count];
			msg.resp_sJYSDM = new String[count];
			msg.resp_wsJYSMC = new String[count];
			msg.resp_poststr = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sWTBH[i] = r.getString(); /* 委托编号 */
				msg.resp_sWTRQ[i] = r.getString(); /* 委托日期 */
				msg.resp_sWTSJ[i] = r.getString(); /* 委托时间 */
				msg.resp_sZQDM[i] = r.getString(); /* 证券代码 */
				msg.resp_wsZQMC[i] = r.getUnicodeString(); /* 证券名称 */
				msg.resp_sYWBZ[i] = r.getString(); /* 业务标志 */
				msg.resp_wsYWMC[i] = r.getUnicodeString(); /* 业务名称 */
				msg.resp_sWTSL[i] = r.getString(); /* 委托数量 */
				msg.resp_sWTJE[i] = r.getString(); /* 委托金额 */
				msg.resp_sHYQX[i] = r.getString(); /* 合约期限 */
				msg.resp_sHYLL[i] = r.getString(); /* 合约利率 */
				msg.resp_sZTBZ[i] = r.getString(); /* 状态标志 */
				msg.resp_wsZTSM[i] = r.getUnicodeString(); /* 状态说明 */
				msg.resp_sCDBZ[i] = r.getString(); /* 撤单标志 */
				msg.resp_sGDDM[i] = r.getString(); /* 股东代码 */
				msg.resp_sJYSDM[i] = r.getString(); /* 交易所代码 */
				msg.resp_wsJYSMC[i] = r.getUnicodeString(); /* 交易所名称 */
				msg.resp_poststr[i] = r.getString(); /* 定位串 */
			}
		}
	}

}
