package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 银证转账-银行查询: the banks signed to the fund account. No present screen reads the reply
 * (TradeBankInfo, which fills the bank lists and the password flags the transfer and bank-balance
 * screens use, is missing), so it is one counted block of bank records: bank, currency, and "1"/"0"
 * flags telling which passwords each operation needs.
 */
public class JYYZZZYHCXMsg extends ANetMsg {

	/** 银证转账-银行查询 */
	public static final short JY_YZZZYHCX = 4111;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_zjzh;	// 资金帐号
	public String req_jymm;	// 交易密码
	public String req_deptid;	// 开户营业部代码
	public String req_khh;	// 客户号

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录数
	public String[] resp_sYHDM_s;	// 银行代码
	public String[] resp_wsYHMC_s;	// 银行名称
	public String[] resp_sHBDM_s;	// 货币代码
	public String[] resp_sYHZQ_ZJMM_s;	// 银行转证券是否需资金密码("1"需要)
	public String[] resp_sYHZQ_YHMM_s;	// 银行转证券是否需银行密码
	public String[] resp_sZQYH_ZJMM_s;	// 证券转银行是否需资金密码
	public String[] resp_sZQYH_YHMM_s;	// 证券转银行是否需银行密码
	public String[] resp_sYHYE_s;	// 是否可查银行余额("1"可查)
	public String[] resp_sYHYE_ZJMM_s;	// 查银行余额是否需资金密码
	public String[] resp_sYHYE_YHMM_s;	// 查银行余额是否需银行密码

	public JYYZZZYHCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_YZZZYHCX, cmdVersion, false, true);
	}
}
