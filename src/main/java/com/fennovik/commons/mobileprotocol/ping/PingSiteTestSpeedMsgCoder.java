package com.fennovik.commons.mobileprotocol.ping;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;

/**
 * The ping has an empty body both ways: the request writes nothing and the reply is not read.
 */
public class PingSiteTestSpeedMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		return new RequestCoder().getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		// 无应答字段
	}

}
