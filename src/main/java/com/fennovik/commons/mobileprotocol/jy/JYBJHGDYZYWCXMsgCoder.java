/*
 * Encodes a JYBJHGDYZYWCXMsg collateral query and decodes the reply into twenty-nine parallel
 * resp_*_s arrays on the same message, where index i of each array belongs to one record.
 * getRequestBody writes the request fields in fixed order; decode reads a count, allocates the
 * arrays, and then fills them record by record. The two methods share no state, and each uses only
 * the message argument.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is eleven strings and the record count as a short. The reply is a short count, then
 * per record 29 fields in the order JYResponse numbers them; ws fields are Unicode.
 */
public class JYBJHGDYZYWCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		// A message of any other type makes this cast throw ClassCastException.
		JYBJHGDYZYWCXMsg msg = (JYBJHGDYZYWCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		// req_sFundid through req_sMatchcode follow the four identity fields, in the same order as
		// declared on the message.
		reqCoder.addString(msg.req_sFundid, false);	/* 资金账号 */
		reqCoder.addString(msg.req_sMarket, false);	/* 交易市场代码 */
		reqCoder.addString(msg.req_sSecuid, false);	/* 股东代码 */
		reqCoder.addString(msg.req_sProductcode, false);	/* 产品代码 */
		reqCoder.addString(msg.req_sMatchdate, false);	/* 成交日期 */
		reqCoder.addString(msg.req_sMatchcode, false);	/* 成交编号 */
		// req_wCount is written with addShort rather than as a string, and it is the last item in
		// the body.
		reqCoder.addShort(msg.req_wCount);		/* 请求记录数 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYBJHGDYZYWCXMsg msg = (JYBJHGDYZYWCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The count is kept in a local and stored on the message before the check, so resp_wCount
		// is set even when it is zero or negative.
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less assigns no arrays, which stay null on a fresh message.
		if (count > 0) {
			// All arrays get the same length. For example, a count of 5 gives 29 arrays of length
			// 5 and 145 reads in the loop below.
			msg.resp_sPosstr_s = new String[count];
			msg.resp_sServerid_s = new String[count];
			msg.resp_sOrgid_s = new String[count];
			msg.resp_sBrhid_s = new String[count];
			msg.resp_sFundid_s = new String[count];
			msg.resp_sCustid_s = new String[count];
			msg.resp_sMarket_s = new String[count];
			msg.resp_wsMarketName_s = new String[count];
			msg.resp_sSecuid_s = new String[count];
			msg.resp_sStkcode_s = new String[count];
			msg.resp_wsStkcodeName_s = new String[count];
			msg.resp_sSeat_s = new String[count];
			msg.resp_sZywdm_s = new String[count];
			msg.resp_wsZywmc_s = new String[count];
			msg.resp_sZywlx_s = new String[count];
			msg.resp_wsZywlx_s = new String[count];
			msg.resp_sStkbal_s = new String[count];
			msg.resp_sMatchdate_s = new String[count];
			msg.resp_sMatchcode_s = new String[count];
			msg.resp_sTargetseat_s = new String[count];
			msg.resp_sSjlx_s = new String[count];
			msg.resp_wsSjlx_s = new String[count];
			msg.resp_sLtlx_s = new String[count];
			msg.resp_wsLtlx_s = new String[count];
			msg.resp_sQylb_s = new String[count];
			msg.resp_wsQylb_s = new String[count];
			msg.resp_sGpnf_s = new String[count];
			msg.resp_sFzdm_s = new String[count];
			msg.resp_wsText_s = new String[count];
			// Each iteration reads one whole record before the next begins. Adding, dropping or
			// reordering a read shifts every later field into the wrong array.
			for (int i = 0; i < count; i++) {
				msg.resp_sPosstr_s[i] = r.getString();
				msg.resp_sServerid_s[i] = r.getString();
				msg.resp_sOrgid_s[i] = r.getString();
				msg.resp_sBrhid_s[i] = r.getString();
				msg.resp_sFundid_s[i] = r.getString();
				msg.resp_sCustid_s[i] = r.getString();
				msg.resp_sMarket_s[i] = r.getString();
				// Code fields are read with getString, and several are followed by their Unicode
				// description. For example, resp_sZywlx_s is followed by resp_wsZywlx_s, and
				// likewise for Sjlx, Ltlx and Qylb.
				msg.resp_wsMarketName_s[i] = r.getUnicodeString();
				msg.resp_sSecuid_s[i] = r.getString();
				msg.resp_sStkcode_s[i] = r.getString();
				msg.resp_wsStkcodeName_s[i] = r.getUnicodeString();
				msg.resp_sSeat_s[i] = r.getString();
				msg.resp_sZywdm_s[i] = r.getString();
				msg.resp_wsZywmc_s[i] = r.getUnicodeString();
				msg.resp_sZywlx_s[i] = r.getString();
				msg.resp_wsZywlx_s[i] = r.getUnicodeString();
				msg.resp_sStkbal_s[i] = r.getString();
				msg.resp_sMatchdate_s[i] = r.getString();
				msg.resp_sMatchcode_s[i] = r.getString();
				msg.resp_sTargetseat_s[i] = r.getString();
				msg.resp_sSjlx_s[i] = r.getString();
				msg.resp_wsSjlx_s[i] = r.getUnicodeString();
				msg.resp_sLtlx_s[i] = r.getString();
				msg.resp_wsLtlx_s[i] = r.getUnicodeString();
				msg.resp_sQylb_s[i] = r.getString();
				msg.resp_wsQylb_s[i] = r.getUnicodeString();
				msg.resp_sGpnf_s[i] = r.getString();
				msg.resp_sFzdm_s[i] = r.getString();
				// The remark text is the last field of each record.
				msg.resp_wsText_s[i] = r.getUnicodeString();
			}
		}
	}

}
