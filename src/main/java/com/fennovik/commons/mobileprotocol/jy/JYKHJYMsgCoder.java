package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 客户鉴权: the 16-byte key, then nine strings in the order jy_khjy fills them. The reply is a
 * counted block of shareholder records, then the login notes.
 */
public class JYKHJYMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYKHJYMsg msg = (JYKHJYMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// Exactly 16 bytes, so the fields after it stay in place even when no key was set.
		byte[] key = new byte[16];
		if (msg.req_sEncryptKey != null) {
			System.arraycopy(msg.req_sEncryptKey, 0, key, 0, Math.min(16, msg.req_sEncryptKey.length));
		}
		reqCoder.addBuffer(key); /* 加密密钥 */
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sDLMS, false); /* 登录模式 */
		reqCoder.addString(msg.req_sWLDZ, false); /* 网络地址 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_sKHH, false); /* 客户号 */
		reqCoder.addString(msg.req_sDTLP, false); /* 动态令牌 */
		reqCoder.addString(msg.req_sJYFS, false); /* 交易方式 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYKHJYMsg msg = (JYKHJYMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		short wNum = r.getShort();
		msg.resp_wNum = wNum;
		// The arrays are always allocated (empty for no records), because the login handlers copy
		// them straight into TradeAccounts/RzrqAccounts.
		int len = wNum > 0 ? wNum : 0;
		msg.resp_sJYSDM_s = new String[len];
		msg.resp_sJYSJC_s = new String[len];
		msg.resp_sGDDM_s = new String[len];
		msg.resp_sJYSGD_s = new String[len];
		msg.resp_sGDXM_s = new String[len];
		msg.resp_sZJZH_s = new String[len];
		msg.resp_sBZ_s = new String[len];
		msg.resp_sKHH_s = new String[len];
		msg.resp_sKHXM_s = new String[len];
		msg.resp_sFZDM_s = new String[len];
		msg.resp_sKHFL_s = new String[len];
		msg.resp_wsKHFLMC_s = new String[len];
		for (int i = 0; i < len; i++) {
			msg.resp_sJYSDM_s[i] = r.getString(); /* 交易所代码 */
			msg.resp_sJYSJC_s[i] = r.getUnicodeString(); /* 交易所简称 */
			msg.resp_sGDDM_s[i] = r.getString(); /* 股东代码 */
			msg.resp_sJYSGD_s[i] = r.getString(); /* 交易所股东 */
			msg.resp_sGDXM_s[i] = r.getUnicodeString(); /* 股东姓名 */
			msg.resp_sZJZH_s[i] = r.getString(); /* 资金帐号 */
			msg.resp_sBZ_s[i] = r.getString(); /* 币种 */
			msg.resp_sKHH_s[i] = r.getString(); /* 客户号 */
			msg.resp_sKHXM_s[i] = r.getUnicodeString(); /* 客户姓名 */
			msg.resp_sFZDM_s[i] = r.getString(); /* 分支代码 */
			msg.resp_sKHFL_s[i] = r.getString(); /* 客户分类 */
			msg.resp_wsKHFLMC_s[i] = r.getUnicodeString(); /* 客户分类名称 */
		}
		msg.resp_sFXTS = r.getUnicodeString(); /* 风险提示 */
		msg.resp_wapURL = r.getString(); /* 交易WAP地址 */
		msg.resp_sJYTS = r.getUnicodeString(); /* 交易提示 */
		msg.resp_sKHZL = r.getUnicodeString(); /* 客户资料 */
		msg.resp_wGNTXZ = r.getShort(); /* 功能选项卡 */
		msg.resp_wsXTZT = r.getUnicodeString(); /* 系统状态 */
	}
}
