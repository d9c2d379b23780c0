package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 指定合约顺序偿还 - 合约查询 (JY_ZDYHYSXCH). The reply is a counted, paged list of open margin
 * contracts with their current repayment priority; a contract's date and number are what
 * JYZDYHYSXSZMsg sends back to set its priority.
 */
public class JYZDYHYSXCHMsg extends ANetMsg {

	/** 指定合约顺序偿还查询 */
	public static final short JY_ZDYHYSXCH = 4307;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sJYSDM;	// 交易所代码
	public String req_sZQDM;	// 证券代码
	public short req_wCount;	// 请求记录数
	public String req_poststr;	// 定位串

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;		// 记录数
	public String[] resp_sFSRQ_s;		// 发生日期
	public String[] resp_sHYBH_s;		// 合约编号
	public String[] resp_sJYSDM_s;		// 交易所代码
	public String[] resp_sZQDM_s;		// 证券代码
	public String[] resp_wsZQMC_s;		// 证券名称
	public String[] resp_sRZRQFX_s;		// 融资融券方向
	public String[] resp_wsRZRQFXSM_s;	// 融资融券方向说明
	public String[] resp_sHYJE_s;		// 合约金额
	public String[] resp_sWHJE_s;		// 未还金额
	public String[] resp_sHYSL_s;		// 合约数量
	public String[] resp_sWHSL_s;		// 未还数量
	public String[] resp_sDQRQ_s;		// 到期日期
	public String[] resp_sYXJ_s;		// 偿还优先级
	public String[] resp_sPoststr_s;	// 定位串

	public JYZDYHYSXCHMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_ZDYHYSXCH,
				cmdVersion, false, true);
	}

}
