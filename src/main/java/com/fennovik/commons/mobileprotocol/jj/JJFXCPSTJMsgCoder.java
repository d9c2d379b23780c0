/*
 * Encodes a suitability answer submission, made of the identity fields then req_num answer
 * triples, and decodes the returned customer risk level into JJFXCPSTJMsg.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JJFXCPSTJMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JJFXCPSTJMsg msg = (JJFXCPSTJMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_khbslx, false);
		reqCoder.addString(msg.req_khbs, false);
		reqCoder.addString(msg.req_yybdm, false);
		reqCoder.addString(msg.req_jymm, false);
		reqCoder.addShort(msg.req_num);
		// Each answer writes its question number, option and score together, so the three arrays
		// must each hold at least req_num entries.
		for(int i = 0; i < msg.req_num; i++){
			reqCoder.addString(msg.req_stbh_s[i], false);
			reqCoder.addString(msg.req_stxx_s[i], false);
			reqCoder.addString(msg.req_xxdf_s[i], false);
		}
		// req_SURVEY_SN is sent only from request version 5, after all answers.
		if (msg.getCmdVersion() >= 5) {
			reqCoder.addString(msg.req_SURVEY_SN, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JJFXCPSTJMsg msg = (JJFXCPSTJMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_khfxdj = r.getString();
		msg.resp_khfxdjsm = r.getUnicodeString();
		// The server's version, not the request's, decides the reply layout.
		int version = msg.getCmdServerVersion();
		if (version >= 4) {//大于等于4版本，返回产品风险
			msg.resp_cpfs = r.getString();
		}
	}

}
