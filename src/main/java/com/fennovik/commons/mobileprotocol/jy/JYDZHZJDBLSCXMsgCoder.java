/*
 * Turns a JYDZHZJDBLSCXMsg into a request body and fills its reply arrays from the received bytes.
 * getRequestBody writes the five request strings in a fixed order. decode reads one count,
 * allocates one array per record field, then walks the records. Each call on the single
 * ResponseDecoder moves past the field it reads, so the read order and the choice of getString or
 * getUnicodeString must match the reply layout exactly.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is five strings. The reply is a short count, then per record seventeen fields, plus
 * the transfer date from version 1.
 */
public class JYDZHZJDBLSCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYDZHZJDBLSCXMsg msg = (JYDZHZJDBLSCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbs, false);	/* 客户标识 */
		reqCoder.addString(msg.req_zjzh, false);	/* 资金账号 */
		reqCoder.addString(msg.req_yybdm, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_qsrq, false);	/* 起始日期 */
		reqCoder.addString(msg.req_zzrq, false);	/* 终止日期 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYDZHZJDBLSCXMsg msg = (JYDZHZJDBLSCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		int cmdVersion = msg.getCmdVersion();
		// The count is a short. When it is zero or negative, no array is allocated and no record
		// is read, so the response arrays keep their earlier values, which are null on a fresh
		// message.
		short count = r.getShort();
		msg.resp_wCount = count;
		if (count > 0) {
			msg.resp_zjzh = new String[count];
			msg.resp_zhlb = new String[count];
			msg.resp_zhlbsm = new String[count];
			msg.resp_hbdm = new String[count];
			msg.resp_zjye = new String[count];
			msg.resp_kys = new String[count];
			msg.resp_yhdm = new String[count];
			msg.resp_yhmc = new String[count];
			msg.resp_dbsj = new String[count];
			msg.resp_lsh = new String[count];
			msg.resp_ywmc = new String[count];
			msg.resp_zczjzh = new String[count];
			msg.resp_zrzjzh = new String[count];
			msg.resp_dbje = new String[count];
			msg.resp_clzt = new String[count];
			msg.resp_zcyh = new String[count];
			msg.resp_zryh = new String[count];
			// This version check must match the one inside the loop. Allocating without reading
			// leaves nulls in the array, and reading without allocating throws.
			if (cmdVersion >= 1) {
				msg.resp_dbrq = new String[count];
			}
			// For a count of 2 at version 0 the loop reads 34 fields. At version 1 it reads 36,
			// with the date closing each record.
			for (int i = 0; i < count; i++) {
				msg.resp_zjzh[i] = r.getString();		// 资金账号
				msg.resp_zhlb[i] = r.getString();		// 账户类别
				msg.resp_zhlbsm[i] = r.getUnicodeString();	// 账户类别说明
				msg.resp_hbdm[i] = r.getString();		// 货币代码
				msg.resp_zjye[i] = r.getString();		// 资金余额
				msg.resp_kys[i] = r.getString();		// 可用数
				msg.resp_yhdm[i] = r.getString();		// 银行代码
				msg.resp_yhmc[i] = r.getUnicodeString();	// 银行名称
				msg.resp_dbsj[i] = r.getString();		// 调拨时间
				msg.resp_lsh[i] = r.getString();		// 流水号
				msg.resp_ywmc[i] = r.getUnicodeString();	// 业务名称
				msg.resp_zczjzh[i] = r.getString();		// 转出资金账号
				msg.resp_zrzjzh[i] = r.getString();		// 转入资金账号
				msg.resp_dbje[i] = r.getString();		// 调拨金额
				msg.resp_clzt[i] = r.getUnicodeString();	// 处理状态
				msg.resp_zcyh[i] = r.getUnicodeString();	// 转出银行
				msg.resp_zryh[i] = r.getUnicodeString();	// 转入银行
				if (cmdVersion >= 1) {
					msg.resp_dbrq[i] = r.getString();	// 调拨日期
				}
			}
		}
	}

}
