/*
 * Turns a JYBZQHZCXMsg into a request body and parses the reply into nineteen parallel response
 * arrays. getRequestBody appends the request fields in a fixed wire order. decode reads a record
 * count and fills index i of every array from record i.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is eight strings, the count as a short and the position string. The reply is a short
 * count, then 19 fields per record in the order JYResponse numbers them.
 */
public class JYBZQHZCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		// Any other ANetMsg subclass passed in fails this cast with a ClassCastException.
		JYBZQHZCXMsg msg = (JYBZQHZCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_market, false);	/* 市场代码 */
		reqCoder.addString(msg.req_secuid, false);	/* 证券帐户 */
		reqCoder.addString(msg.req_stkcode, false);	/* 证券代码 */
		reqCoder.addString(msg.req_qryflag, false);	/* 查询方向 */
		// The record count goes out as a short between the eighth and ninth strings. The body is
		// positional, so moving any add call changes what every later field means.
		reqCoder.addShort(msg.req_count);		/* 请求记录数 */
		reqCoder.addString(msg.req_poststr, false);	/* 定位串 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYBZQHZCXMsg msg = (JYBZQHZCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The count is signed. Zero or a negative value skips both allocation and reading, so the
		// arrays keep whatever they held before and only resp_wNum is set.
		short count = r.getShort();
		msg.resp_wNum = count;
		if (count > 0) {
			msg.resp_poststr_s = new String[count];
			msg.resp_serverid_s = new String[count];
			msg.resp_orgid_s = new String[count];
			msg.resp_custid_s = new String[count];
			msg.resp_fundid_s = new String[count];
			msg.resp_market_s = new String[count];
			msg.resp_secuid_s = new String[count];
			msg.resp_stkcode_s = new String[count];
			msg.resp_MoneytypeName_s = new String[count];
			msg.resp_moneytype_s = new String[count];
			msg.resp_exchrate_s = new String[count];
			msg.resp_bondassetavl_s = new String[count];
			msg.resp_bondunfrz_s = new String[count];
			msg.resp_bondfrz_s = new String[count];
			msg.resp_remainqty_s = new String[count];
			msg.resp_ywlb_s = new String[count];
			msg.resp_ywlbsm_s = new String[count];
			msg.resp_stkname_s = new String[count];
			msg.resp_maketname_s = new String[count];
			// Reads consume the reply in sequence. One read too many or too few shifts every later
			// field and record.
			for (int i = 0; i < count; i++) {
				msg.resp_poststr_s[i] = r.getString();
				msg.resp_serverid_s[i] = r.getString();
				msg.resp_orgid_s[i] = r.getString();
				msg.resp_custid_s[i] = r.getString();
				msg.resp_fundid_s[i] = r.getString();
				msg.resp_market_s[i] = r.getString();
				msg.resp_secuid_s[i] = r.getString();
				msg.resp_stkcode_s[i] = r.getString();
				// This field and the last three of the record are text read with getUnicodeString;
				// every other field uses getString.
				msg.resp_MoneytypeName_s[i] = r.getUnicodeString();
				msg.resp_moneytype_s[i] = r.getString();
				msg.resp_exchrate_s[i] = r.getString();
				msg.resp_bondassetavl_s[i] = r.getString();
				msg.resp_bondunfrz_s[i] = r.getString();
				msg.resp_bondfrz_s[i] = r.getString();
				msg.resp_remainqty_s[i] = r.getString();
				msg.resp_ywlb_s[i] = r.getString();
				msg.resp_ywlbsm_s[i] = r.getUnicodeString();
				msg.resp_stkname_s[i] = r.getUnicodeString();
				msg.resp_maketname_s[i] = r.getUnicodeString();
			}
		}
	}

}
