/*
 * Builds the request for the unexpired-repo query and unpacks the reply into the parallel arrays
 * of JYWDQHGCXMsg. The server reads and writes every field by position alone, with no tags.
 * getRequestBody must therefore keep its write order and field types exactly as they are. decode
 * reads one short count, then all 31 fields of each record in turn. Index i of every resp_*_s
 * array belongs to the same record. Both methods cast their argument, so passing any other message
 * type throws ClassCastException.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * The request is eleven strings, the count as a short and the position string. The reply is a
 * short count, then 31 fields per record in the order JYResponse numbers them.
 */
public class JYWDQHGCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYWDQHGCXMsg msg = (JYWDQHGCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_fundid, false);	/* 资金帐户 */
		reqCoder.addString(msg.req_market, false);	/* 市场代码 */
		reqCoder.addString(msg.req_secuid, false);	/* 证券帐户 */
		reqCoder.addString(msg.req_stkcode, false);	/* 证券代码 */
		reqCoder.addString(msg.req_datetype, false);	/* 日期类型 */
		reqCoder.addString(msg.req_begindate, false);	/* 开始日期 */
		reqCoder.addString(msg.req_enddate, false);	/* 结束日期 */
		// The count is written as a short between the end date and the position string. Moving it
		// or widening it shifts every byte that follows.
		reqCoder.addShort(msg.req_count);		/* 请求记录数 */
		// The position string is the only string written after the count, so it cannot be grouped
		// with the other strings above.
		reqCoder.addString(msg.req_poststr, false);	/* 定位串 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYWDQHGCXMsg msg = (JYWDQHGCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The count is read as a signed short, so one reply can hold at most 32767 records. A raw
		// value above that, such as 0xFFFF, reads as negative (-1).
		short count = r.getShort();
		msg.resp_wNum = count;
		// When the count is zero or negative, no array is assigned and each keeps whatever it held
		// before. Callers should therefore rely on resp_wNum, not on whether an array is null.
		if (count > 0) {
			msg.resp_poststr_s = new String[count];
			msg.resp_orgid_s = new String[count];
			msg.resp_fundid_s = new String[count];
			msg.resp_custid_s = new String[count];
			msg.resp_custname_s = new String[count];
			msg.resp_moneytype_s = new String[count];
			msg.resp_market_s = new String[count];
			msg.resp_stkname_s = new String[count];
			msg.resp_stkcode_s = new String[count];
			msg.resp_seat_s = new String[count];
			msg.resp_secuid_s = new String[count];
			msg.resp_orderdate_s = new String[count];
			msg.resp_matchdate_s = new String[count];
			msg.resp_orderid_s = new String[count];
			msg.resp_matchcode_s = new String[count];
			msg.resp_orderprice_s = new String[count];
			msg.resp_orderqty_s = new String[count];
			msg.resp_matchprice_s = new String[count];
			msg.resp_matchqty_s = new String[count];
			msg.resp_matchmt_s = new String[count];
			msg.resp_clearedamt_s = new String[count];
			msg.resp_brhid_s = new String[count];
			msg.resp_Bsflagdec_s = new String[count];
			msg.resp_bsflag_s = new String[count];
			msg.resp_trdid_s = new String[count];
			msg.resp_busitype_s = new String[count];
			msg.resp_operway_s = new String[count];
			msg.resp_status_s = new String[count];
			msg.resp_fee_sxf_s = new String[count];
			msg.resp_breakflag_s = new String[count];
			msg.resp_discratio_s = new String[count];
			// Every field is read in sequence with no separators checked. A single read of the
			// wrong type or in the wrong order misaligns this record and all the records after it.
			for (int i = 0; i < count; i++) {
				msg.resp_poststr_s[i] = r.getString();
				msg.resp_orgid_s[i] = r.getString();
				msg.resp_fundid_s[i] = r.getString();
				msg.resp_custid_s[i] = r.getString();
				// Customer name, security name and direction text (positions 4, 7 and 22) are read
				// as Unicode strings, and all other fields as plain strings. The sender must use
				// the same encoding at each position.
				msg.resp_custname_s[i] = r.getUnicodeString();
				msg.resp_moneytype_s[i] = r.getString();
				msg.resp_market_s[i] = r.getString();
				msg.resp_stkname_s[i] = r.getUnicodeString();
				msg.resp_stkcode_s[i] = r.getString();
				msg.resp_seat_s[i] = r.getString();
				msg.resp_secuid_s[i] = r.getString();
				msg.resp_orderdate_s[i] = r.getString();
				msg.resp_matchdate_s[i] = r.getString();
				msg.resp_orderid_s[i] = r.getString();
				msg.resp_matchcode_s[i] = r.getString();
				msg.resp_orderprice_s[i] = r.getString();
				msg.resp_orderqty_s[i] = r.getString();
				msg.resp_matchprice_s[i] = r.getString();
				msg.resp_matchqty_s[i] = r.getString();
				msg.resp_matchmt_s[i] = r.getString();
				msg.resp_clearedamt_s[i] = r.getString();
				msg.resp_brhid_s[i] = r.getString();
				msg.resp_Bsflagdec_s[i] = r.getUnicodeString();
				msg.resp_bsflag_s[i] = r.getString();
				msg.resp_trdid_s[i] = r.getString();
				msg.resp_busitype_s[i] = r.getString();
				msg.resp_operway_s[i] = r.getString();
				msg.resp_status_s[i] = r.getString();
				msg.resp_fee_sxf_s[i] = r.getString();
				msg.resp_breakflag_s[i] = r.getString();
				msg.resp_discratio_s[i] = r.getString();
			}
		}
	}

}
