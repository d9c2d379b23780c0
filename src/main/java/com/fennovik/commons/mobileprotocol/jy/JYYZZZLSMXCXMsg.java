package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 银证转账-流水明细查询. No present screen reads the reply (the transfer-record screen is missing),
 * so it is one counted block of transfer records, shaped like JYYZZZCXMsg.
 */
public class JYYZZZLSMXCXMsg extends ANetMsg {

	/** 银证转账流水明细查询 */
	public static final short JY_YZZZLSMXCX = 4114;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sQSRQ;	// 起始日期
	public String req_sZZRQ;	// 终止日期
	public String req_sZJZH;	// 资金帐号
	public String req_sHBDM;	// 货币代码
	public String req_sYHDM;	// 银行代码
	public String req_sYHZH;	// 银行帐号
	public String req_sCQKLSH;	// 出入款流水号
	public String req_sCQLB;	// 出入款标志
	public String req_sCLJG;	// 处理结果
	public String req_sKHLB;	// 客户类别
	public String req_sYYBDM;	// 营业部代码
	public String req_sYYBTJBZ;	// 营业部条件标志
	public String req_sREC_ST;	// 数据起始位置
	public String req_sREC_OFFSET;	// 数据偏移量

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录数
	public String[] resp_sFSRQ_s;	// 发生日期
	public String[] resp_sFSSJ_s;	// 发生时间
	public String[] resp_sZJZH_s;	// 资金帐号
	public String[] resp_sHBDM_s;	// 货币代码
	public String[] resp_sYHDM_s;	// 银行代码
	public String[] resp_wsYHMC_s;	// 银行名称
	public String[] resp_sYHZH_s;	// 银行帐号
	public String[] resp_sCQKLSH_s;	// 出入款流水号
	public String[] resp_sCQLB_s;	// 出入款标志
	public String[] resp_wsCQLBSM_s;	// 出入款标志说明
	public String[] resp_sFSJE_s;	// 发生金额
	public String[] resp_sCLJG_s;	// 处理结果
	public String[] resp_wsCLJGSM_s;	// 处理结果说明
	public String[] resp_wsBZXX_s;	// 备注信息

	public JYYZZZLSMXCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_YZZZLSMXCX, cmdVersion, false, true);
	}
}
