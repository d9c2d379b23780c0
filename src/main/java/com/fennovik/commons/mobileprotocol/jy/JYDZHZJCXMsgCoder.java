package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Writes the six request strings and reads a counted list of fund accounts; the version 1 and
 * version 2 fields follow the six base fields of each record.
 */
public class JYDZHZJCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYDZHZJCXMsg msg = (JYDZHZJCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);	/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);	/* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false);	/* 交易密码 */
		reqCoder.addString(msg.req_sYYBDM, false);	/* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false);	/* 客户号 */
		reqCoder.addString(msg.req_sHBDM, false);	/* 货币代码 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYDZHZJCXMsg msg = (JYDZHZJCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		short count = r.getShort();
		msg.resp_wCount = count;
		// A count of zero or less allocates nothing and reads no records.
		if (count > 0) {
			msg.resp_sZJZH_s = new String[count];
			msg.resp_sHBDM_s = new String[count];
			msg.resp_sZZBZ_s = new String[count];
			msg.resp_sZJYE_s = new String[count];
			msg.resp_sZJKYS_s = new String[count];
			msg.resp_sZJKQS_s = new String[count];
			msg.resp_sPWDConfig = new String[count];
			msg.resp_wsYHMC_s = new String[count];
			msg.resp_sYHDM_s = new String[count];
			msg.resp_wsZJZHMC_s = new String[count];
			for (int i = 0; i < count; i++) {
				msg.resp_sZJZH_s[i] = r.getString();	/* 资金账号 */
				msg.resp_sHBDM_s[i] = r.getString();	/* 货币代码 */
				msg.resp_sZZBZ_s[i] = r.getString();	/* 主从标志 (0 从) */
				msg.resp_sZJYE_s[i] = r.getString();	/* 资金余额 */
				msg.resp_sZJKYS_s[i] = r.getString();	/* 资金可用数 */
				msg.resp_sZJKQS_s[i] = r.getString();	/* 资金可取数 */
				if (msg.getCmdVersion() >= 1) {
					msg.resp_sPWDConfig[i] = r.getString();	/* 密码配置 */
				}
				if (msg.getCmdVersion() >= 2) {
					msg.resp_wsYHMC_s[i] = r.getUnicodeString();	/* 银行名称 */
					msg.resp_sYHDM_s[i] = r.getString();	/* 银行代码 */
					msg.resp_wsZJZHMC_s[i] = r.getUnicodeString();	/* 资金账号名称 */
				}
			}
		}
	}
}
