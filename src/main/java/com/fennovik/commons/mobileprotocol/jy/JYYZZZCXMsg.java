package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 银证转账查询. The reply is one counted block of transfer records with the 26 fields
 * JYResponse.respYZZZQuery maps, in that order.
 */
public class JYYZZZCXMsg extends ANetMsg {

	/** 银证转账查询 */
	public static final short JY_YZZZCX = 4113;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sHTXH;	// 合同序号(出入款流水号)
	public String req_sCXMS;	// 查询模式
	public String req_sYYBDM;	// 营业部代码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录数
	public String[] resp_sWTRQ_s;	// 0 委托日期
	public String[] resp_sWTSJ_s;	// 1 委托时间
	public String[] resp_sZJZH_s;	// 2 资金帐号
	public String[] resp_sZJXM_s;	// 3 资金姓名
	public String[] resp_sHBDM_s;	// 4 币别代码
	public String[] resp_sHBMC_s;	// 5 币别名称
	public String[] resp_sYHDM_s;	// 6 银行代码
	public String[] resp_sYHMC_s;	// 7 银行名称
	public String[] resp_sFQF_s;	// 8 发起方
	public String[] resp_sFQFSM_s;	// 9 发起方说明
	public String[] resp_sCQLB_s;	// 10 存取类别
	public String[] resp_sCQLBSM_s;	// 11 存取类别说明
	public String[] resp_sHTXH_s;	// 12 合同序号
	public String[] resp_sWTJE_s;	// 13 委托金额
	public String[] resp_sFSBZ_s;	// 14 返回标志
	public String[] resp_sFSBZSM_s;	// 15 返回标志说明
	public String[] resp_sCJBZ_s;	// 16 成交标志
	public String[] resp_sCJBZSM_s;	// 17 成交标志说明
	public String[] resp_sCJSJ_s;	// 18 成交时间
	public String[] resp_sCZFS_s;	// 19 冲正方式
	public String[] resp_sCZFSSM_s;	// 20 冲正方式说明
	public String[] resp_sGYDM_s;	// 21 柜员代码
	public String[] resp_sYHYE_s;	// 22 银行余额
	public String[] resp_sBZXX_s;	// 23 备注信息
	public String[] resp_sCDBZ_s;	// 24 撤单标志
	public String[] resp_sCDBZSM_s;	// 25 撤单标志说明

	public JYYZZZCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_YZZZCX, cmdVersion, false, true);
	}
}
