package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 委托撤单（批量）. The base fields go out at every version in the order jy_wtcdnew fills them;
 * version 1 appends the query type (jy_wtcdnew_2) and version 2 the dated list (jy_wtcdnew_zrt).
 * Every count is followed by exactly that many strings; missing entries are sent empty.
 */
public class JYWTCDNEWMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYWTCDNEWMsg msg = (JYWTCDNEWMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sGDMS, false); /* 股东帐号 */
		reqCoder.addString(msg.req_sJYSDM, false); /* 交易所代码 */
		reqCoder.addString(msg.req_sGDDM, false); /* 股东代码 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sWLDZ, false); /* 网络地址 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		reqCoder.addString(msg.req_sCDBS, false); /* 撤单标识 */
		addList(reqCoder, msg.req_wCount, msg.req_sLSH_s); /* 合同序号 */
		addList(reqCoder, msg.req_wNumJYS, msg.req_sJYSDM_s); /* 交易所代码 */
		if (msg.getCmdVersion() >= 1) {
			reqCoder.addString(msg.req_sQueryType, false); /* 查询类型 */
		}
		if (msg.getCmdVersion() >= 2) {
			addList(reqCoder, msg.req_numCD, msg.req_sWTRQ); /* 委托日期 */
		}
		return reqCoder.getData();
	}

	/** Writes the count, then exactly count strings (a negative count writes none). */
	private static void addList(RequestCoder reqCoder, short count, String[] values) {
		reqCoder.addShort(count);
		for (int i = 0; i < count; i++) {
			reqCoder.addString(values != null && i < values.length ? values[i] : null, false);
		}
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYWTCDNEWMsg msg = (JYWTCDNEWMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		msg.resp_sXX = r.getUnicodeString(); /* 消息 */
	}
}
