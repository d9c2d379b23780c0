package com.fennovik.commons.mobileprotocol.iact;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * Request: customer id, session id. Reply: one prompt text (Unicode, it is shown to the user).
 */
public class IACTLoginOutMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		IACTLoginOutMsg msg = (IACTLoginOutMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sIactKHID, false); /* IACT客户ID */
		reqCoder.addString(msg.req_sIactSessionId, false); /* IACT会话ID */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		IACTLoginOutMsg msg = (IACTLoginOutMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		msg.resp_sPrompt_s = r.getUnicodeString(); /* 提示信息 */
	}

}
