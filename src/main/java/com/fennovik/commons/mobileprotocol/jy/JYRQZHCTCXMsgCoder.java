/*
 * Encodes a JYRQZHCTCXMsg request as seven strings followed by two paging shorts, and decodes the
 * reply into the message's parallel resp_ arrays. decode reads a short row count first, allocates
 * all seven arrays at that size, and then reads each row's columns in order.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYRQZHCTCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYRQZHCTCXMsg msg = (JYRQZHCTCXMsg)aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);//	1	002		客户标识类型
		reqCoder.addString(msg.req_sKHBS, false);//	2	003		客户标识
		reqCoder.addString(msg.req_sJYMM, false);//	3	004		交易密码
		reqCoder.addString(msg.req_sYYBDM, false);//	4	012		营业部代码
		reqCoder.addString(msg.req_sKHH, false);//	5	013		客户号
		reqCoder.addString(msg.req_sJYSDM, false);//	6	024		交易市场代码
		reqCoder.addString(msg.req_sZQDM, false);//	7	032		证券代码
		// The count and offset are written as Java shorts, so neither can exceed 32767.
		reqCoder.addShort(msg.req_wCount);//	8	021		查询数据条数
		reqCoder.addShort(msg.req_wOffset);//	9	022		查询数据偏移量
		return reqCoder.getData();
	}
	
	@Override
	public void decode(ANetMsg aNetMsg) {
		JYRQZHCTCXMsg msg = (JYRQZHCTCXMsg)aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount=count;
		// A count of zero or less skips both allocation and reading, leaving the resp_ arrays as
		// they were.
		if (count > 0) {
			msg.resp_sJYSDM_s = new String[count];
			msg.resp_wsJYSMC_s = new String[count];
			msg.resp_sZQDM_s = new String[count];
			msg.resp_wsZQMC_s = new String[count]; 
			msg.resp_sZQYE_s = new String[count]; 
			msg.resp_sZQKYS_s = new String[count];
			msg.resp_sRQBZJBL_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sJYSDM_s[i] = r.getString();
				msg.resp_wsJYSMC_s[i] = r.getUnicodeString();;
				msg.resp_sZQDM_s[i] = r.getString();
				msg.resp_wsZQMC_s[i] = r.getUnicodeString();;
				msg.resp_sZQYE_s[i] = r.getString();
				msg.resp_sZQKYS_s[i] = r.getString();
				// At version 0 each row is exactly six reads. Reading this column at that version
				// would consume the next row's market code and shift every later field.
				if(msg.getCmdVersion() >= 1){
					msg.resp_sRQBZJBL_s[i] = r.getString();
				}
			}
		}
	}
}
