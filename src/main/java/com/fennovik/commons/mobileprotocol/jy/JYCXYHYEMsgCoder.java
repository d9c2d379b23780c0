package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 查询银行余额: nine strings in the order jy_CXYHYE fills them; the reply is two strings.
 */
public class JYCXYHYEMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYCXYHYEMsg msg = (JYCXYHYEMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sZJZH, false); /* 资金帐号 */
		reqCoder.addString(msg.req_sHBDM, false); /* 货币代码 */
		reqCoder.addString(msg.req_sZJMM, false); /* 资金密码 */
		reqCoder.addString(msg.req_sYHDM, false); /* 银行代码 */
		reqCoder.addString(msg.req_sYHMM, false); /* 银行密码 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sWLDZ, false); /* 网络地址 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sDYZJZH, false); /* 对应的证券资金帐号 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYCXYHYEMsg msg = (JYCXYHYEMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		msg.resp_sZJBCKYS = r.getString(); /* 资金本次可用数 */
		msg.resp_sCQKLSH = r.getString(); /* 出入款流水号 */
	}
}
