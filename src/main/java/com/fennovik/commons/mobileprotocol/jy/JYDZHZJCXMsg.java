package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 多账户资金查询 (资金余额): the balances of every fund account of the customer, as a counted
 * list. The password configuration comes back from command version 1, bank name, bank code
 * and account name from version 2 (JYResponse.respJYDZHZJCXCanvas reads them by the same
 * versions).
 */
public class JYDZHZJCXMsg extends ANetMsg {

	/** 多账户资金查询 */
	public static final short JY_DZHZJCX = 4215;	//多账户资金查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sHBDM;	// 货币代码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sZJZH_s;	// 资金账号
	public String[] resp_sHBDM_s;	// 货币代码
	public String[] resp_sZZBZ_s;	// 主从标志 (0 从)
	public String[] resp_sZJYE_s;	// 资金余额
	public String[] resp_sZJKYS_s;	// 资金可用数
	public String[] resp_sZJKQS_s;	// 资金可取数
	/** Filled only from command version 1; below that the entries stay null. */
	public String[] resp_sPWDConfig;	// 密码配置
	/** Filled only from command version 2; below that the entries stay null. */
	public String[] resp_wsYHMC_s;	// 银行名称
	/** Filled only from command version 2; below that the entries stay null. */
	public String[] resp_sYHDM_s;	// 银行代码
	/** Filled only from command version 2; below that the entries stay null. */
	public String[] resp_wsZJZHMC_s;	// 资金账号名称

	public JYDZHZJCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_DZHZJCX, cmdVersion, false, true);
	}

}
