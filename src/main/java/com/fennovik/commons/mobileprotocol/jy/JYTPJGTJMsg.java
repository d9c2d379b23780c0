package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 投票结果统计: vote totals per motion over a time range, as a counted list paged by
 * req_wCount / req_wOffset.
 */
public class JYTPJGTJMsg extends ANetMsg {

	/** 投票结果统计 */
	public static final short JY_TPJGTJ = 4212;	//投票结果统计

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sJYSDM;	// 交易市场代码
	public String req_sTPDM;	// 投票代码
	public String req_sYADM;	// 议案代码
	public String req_sQSSJ;	// 起始时间
	public String req_sZZSJ;	// 终止时间
	public String req_sCZGX;	// CZGX, sent as the caller gives it
	public short req_wCount;	// 查询数据条数
	public short req_wOffset;	// 查询数据偏移量

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sJYSDM_s;	// 交易市场代码
	public String[] resp_sTPDM_s;	// 投票代码
	public String[] resp_sYADM_s;	// 议案代码
	public String[] resp_wsYAMC_s;	// 议案名称
	public String[] resp_sTYSL_s;	// 同意数量
	public String[] resp_sFDSL_s;	// 反对数量
	public String[] resp_sQQSL_s;	// 弃权数量

	public JYTPJGTJMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_TPJGTJ, cmdVersion, false, true);
	}

}
