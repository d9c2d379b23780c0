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
public class ZRTYDJRHYCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		ZRTYDJRHYCXMsg msg = (ZRTYDJRHYCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sHYZT, false); /* 合约状态 */
		reqCoder.addString(msg.req_sHYFX, false); /* 合约方向 */
		reqCoder.addString(msg.req_sKSRQ, false); /* 开始日期 */
		reqCoder.addString(msg.req_sJSRQ, false); /* 结束日期 */
		reqCoder.addString(msg.req_sZQDM, false); /* 证券代码 */
		reqCoder.addShort(msg.req_count); /* 请求条数 */
		reqCoder.addString(msg.req_poststr, false); /* 定位串(分页) */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		ZRTYDJRHYCXMsg msg = (ZRTYDJRHYCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		msg.resp_wCount = r.getShort(); /* 记录数 */
		int count = msg.resp_wCount;
		if (count > 0) {
			msg.resp_sHYBH = new String[count];
			msg.resp_sHYRQ = new String[count];
			msg.resp_sHYFX = new String[count];
			msg.resp_wsHYFXSM = new String[count];
			msg.resp_sZQDM = new String[count];
			msg.resp_wsZQMC = new String[count];
			msg.resp_sHYSL = new String[count];
			msg.resp_sHYJE = new String[count];
			msg.resp_sHYQX = new String[count];
			msg.resp_sHYLL = new String[count];
			msg.resp_sDQR = new String[count];
			msg.resp_sWHSL = new String[count];
			msg.resp_sWHJE = new String[count];
			msg.resp_sYFLX = new String[count];
			msg.resp_sHYZT = new String[count];
			msg.resp_wsHYZTSM = new String[count];
			msg.resp_sGDDM = new String[count];
			msg.resp_sJYSDM = new String[count];
			msg.resp_wsJYSMC = new String[count];
			msg.resp_poststr = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sHYBH[i] = r.getString(); /* 合约编号 */
				msg.resp_sHYRQ[i] = r.getString(); /* 合约日期 */
				msg.resp_sHYFX[i] = r.getString(); /* 合约方向(融资/融券) */
				msg.resp_wsHYFXSM[i] = r.getUnicodeString(); /* 合约方向说明 */
				msg.resp_sZQDM[i] = r.getString(); /* 证券代码 */
				msg.resp_wsZQMC[i] = r.getUnicodeString(); /* 证券名称 */
				msg.resp_sHYSL[i] = r.getString(); /* 合约数量 */
				msg.resp_sHYJE[i] = r.getString(); /* 合约金额 */
				msg.resp_sHYQX[i] = r.getString(); /* 合约期限 */
				msg.resp_sHYLL[i] = r.getString(); /* 合约利率 */
				msg.resp_sDQR[i] = r.getString(); /* 到期日 */
				msg.resp_sWHSL[i] = r.getString(); /* 未还数量 */
				msg.resp_sWHJE[i] = r.getString(); /* 未还金额 */
				msg.resp_sYFLX[i] = r.getString(); /* 应付利息 */
				msg.resp_sHYZT[i] = r.getString(); /* 合约状态 */
				msg.resp_wsHYZTSM[i] = r.getUnicodeString(); /* 合约状态说明 */
				msg.resp_sGDDM[i] = r.getString(); /* 股东代码 */
				msg.resp_sJYSDM[i] = r.getString(); /* 交易所代码 */
				msg.resp_wsJYSMC[i] = r.getUnicodeString(); /* 交易所名称 */
				msg.resp_poststr[i] = r.getString(); /* 定位串 */
			}
		}
	}

}
