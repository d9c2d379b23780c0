package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 多存管银行查询: the banks of every fund account of the customer (multi-account mode). No present
 * screen reads the reply (the missing TradeBankInfo would), so it is shaped like JYYZZZYHCXMsg with
 * the corresponding fund account and its display name in front of each bank record.
 */
public class JYDZHYHCXMsg extends ANetMsg {

	/** 多存管银行查询 */
	public static final short JY_DZHYHCX = 4116;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sZJZH;	// 证券资金帐号
	public String req_sJYMM;	// 交易密码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录数
	public String[] resp_sZJZH_s;	// 对应资金帐号
	public String[] resp_wsZJZHMC_s;	// 对应资金帐号名称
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

	public JYDZHYHCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_DZHYHCX, cmdVersion, false, true);
	}
}
