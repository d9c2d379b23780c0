/*
 * Writes the bank-securities fund transfer request as sixteen strings taken from JYYZZJHBMsg and
 * reads the two reply strings back into the same message; getRequestBody builds the body to send
 * and decode runs on the received data.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 银证资金划拨: sixteen strings in the order jy_YZZJHB fills them; the reply is two strings.
 */
public class JYYZZJHBMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYYZZJHBMsg msg = (JYYZZJHBMsg) aNetMsg;
		// Call order is the wire order; all sixteen fields are written every time, so a field left
		// unset on the message is still passed to addString.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sZJZH, false); /* 资金帐号 */
		reqCoder.addString(msg.req_sHBDM, false); /* 货币代码 */
		reqCoder.addString(msg.req_sZJMM, false); /* 资金密码 */
		reqCoder.addString(msg.req_sYHDM, false); /* 银行代码 */
		reqCoder.addString(msg.req_sYHMM, false); /* 银行密码 */
		reqCoder.addString(msg.req_sHBFX, false); /* 划拨方向 */
		reqCoder.addString(msg.req_sZJFSS, false); /* 资金发生数(转账金额) */
		reqCoder.addString(msg.req_sBZXX, false); /* 备注信息 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sWLDZ, false); /* 网络地址 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sDYZJZH, false); /* 对应的证券资金帐号 */
		reqCoder.addString(msg.req_dyzjzhzcbs, false); /* 对应资金帐号主从标识 */
		reqCoder.addString(msg.req_hbzjzh, false); /* 划拨资金帐号 */
		reqCoder.addString(msg.req_hbzjzhzcbs, false); /* 划拨资金帐号主从标识 */
		reqCoder.addString(msg.req_zzjzh, false); /* 主资金帐号 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYYZZJHBMsg msg = (JYYZZJHBMsg) aNetMsg;
		// The reply has no count: the available amount comes first and the serial number second,
		// so swapping these two lines swaps their meaning.
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		msg.resp_sZJBCKYS = r.getString(); /* 资金本次可用数 */
		msg.resp_sCQKLSH = r.getString(); /* 出入款流水号 */
	}
}
