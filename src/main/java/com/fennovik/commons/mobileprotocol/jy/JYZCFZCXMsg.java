package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 资产负债查询: the credit account's assets and liabilities, one record per currency (币种).
 */
public class JYZCFZCXMsg extends ANetMsg {

	/** 资产负债查询 */
	public static final short JY_ZCFZCX = 4209;	//资产负债查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sBZ;	// 币种

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sBZ_s;	// 币种
	public String[] resp_sZZC_s;	// 总资产
	public String[] resp_sZFZJEHJ_s;	// 总负债金额合计
	public String[] resp_sJZC_s;	// 净资产
	public String[] resp_sZJKYS_s;	// 资金可用数
	public String[] resp_sWCDBBL_s;	// 维持担保比例
	public String[] resp_sRZFZ_s;	// 融资负债
	public String[] resp_sRQFZ_s;	// 融券负债
	public String[] resp_sYHRQHYFY_s;	// 应还融券合约费用
	public String[] resp_sYHRQHYLX_s;	// 应还融券合约利息
	public String[] resp_sYFRQSZ_s;	// 应付融券费用合计 (费用 + 利息)

	public JYZCFZCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_ZCFZCX, cmdVersion, false, true);
	}

}
