package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 可投票议案查询: the motions open for voting, as a counted list paged by req_wCount /
 * req_wOffset (ints here, as jy_ktpyacx passes them).
 */
public class JYKTPYACXMsg extends ANetMsg {

	/** 可投票议案查询 */
	public static final short JY_KTPYACX = 4213;	//可投票议案查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sJYSDM;	// 交易市场代码
	public String req_sTPDM;	// 投票代码
	public int req_wCount;	// 查询数据条数
	public int req_wOffset;	// 查询数据偏移量

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sJYSDM_s;	// 交易市场代码
	public String[] resp_sTPDM_s;	// 投票代码
	public String[] resp_wsTPJC_s;	// 投票简称
	public String[] resp_sYADM_s;	// 议案代码
	public String[] resp_wsYAMC_s;	// 议案名称
	public String[] resp_sYALX_s;	// 议案类型
	public String[] resp_sGQDJR_s;	// 股权登记日

	public JYKTPYACXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_KTPYACX, cmdVersion, false, true);
	}

}
