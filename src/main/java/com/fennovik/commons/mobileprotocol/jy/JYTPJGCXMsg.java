package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 投票结果查询: the votes the customer has cast, as a counted list paged by req_wCount /
 * req_wOffset (ints here, as jy_tpjgcx passes them).
 */
public class JYTPJGCXMsg extends ANetMsg {

	/** 投票结果查询 */
	public static final short JY_TPJGCX = 4211;	//投票结果查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sJYSDM;	// 交易市场代码
	public String req_sTPDM;	// 投票代码
	public String req_sYADM;	// 议案代码
	public int req_wCount;	// 查询数据条数
	public int req_wOffset;	// 查询数据偏移量

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sJYSDM_s;	// 交易市场代码
	public String[] resp_sGDDM_s;	// 股东代码
	public String[] resp_sTPDM_s;	// 投票代码
	public String[] resp_sYADM_s;	// 议案代码
	public String[] resp_wsYAMC_s;	// 议案名称
	public String[] resp_sTPJG_s;	// 投票结果 (表决意见)
	public String[] resp_sTPSL_s;	// 投票数量
	public String[] resp_sWTRQ_s;	// 委托日期
	public String[] resp_wsZTSM_s;	// 状态说明

	public JYTPJGCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_TPJGCX, cmdVersion, false, true);
	}

}
