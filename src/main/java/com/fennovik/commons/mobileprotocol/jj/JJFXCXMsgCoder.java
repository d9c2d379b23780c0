/*
 * Encodes a fund risk check request and decodes the risk result into JJFXCXMsg, with both layouts
 * growing at version thresholds.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJFXCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJFXCXMsg msg = (JJFXCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_jjdm, false);
		if(msg.getCmdVersion() >= 5){//大于等于5版本，加入问卷编号、交易密码、营业部代码
			reqCoder.addString(msg.req_SURVEY_SN, false);
			reqCoder.addString(msg.req_JYMM, false);
			reqCoder.addString(msg.req_YYBDM, false);
		}
		
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJFXCXMsg msg = (JJFXCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The level type and its description are present in every reply; higher-version fields
		// follow in order, so a reply from server version 6 is read as 2, then 4, then 1 more
		// string.
		msg.resp_leveltype = r.getString();
		msg.resp_levelmsg = r.getUnicodeString();
		// Fields above the server's version are not read.
		int cmdServerVersion = msg.getCmdServerVersion();
		if(cmdServerVersion >= 5){//大于等于5版本，加入产品风险、产品日期、警示语、资产要求
			msg.resp_cpfs = r.getString();
			msg.resp_cprq = r.getString();
			msg.resp_wxts = r.getUnicodeString();
			msg.resp_khsx = r.getString();
		}
		if (cmdServerVersion >= 6) {//大于等于6版本，加入是否要求电子协议
			msg.resp_sSFJXZXDT = r.getString();
		}
	}

}
