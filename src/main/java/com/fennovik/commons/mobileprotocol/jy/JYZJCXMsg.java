package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 资金查询. No present screen reads the reply yet (the holdings screen that would is missing), so
 * it is shaped like the fund block of JYCCCXMsg: one counted block of fund records, one per fund
 * account and currency.
 */
public class JYZJCXMsg extends ANetMsg {

	/** 资金查询 */
	public static final short JY_ZJCX = 4103;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_khh;		// 客户号

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;		// 记录数
	public String[] resp_sZJZH_s;	// 资金帐号
	public String[] resp_sHBDM_s;	// 货币代码
	public String[] resp_sHBMC_s;	// 货币名称
	public String[] resp_sZJYE_s;	// 资金余额
	public String[] resp_sZJKYS_s;	// 资金可用数
	public String[] resp_sKQJE_s;	// 可取金额
	public String[] resp_sZQSZ_s;	// 证券市值
	public String[] resp_sZZC_s;	// 总资产
	public String[] resp_sCKYK_s;	// 参考盈亏

	public JYZJCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_ZJCX, cmdVersion, false, true);
	}
}
