package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 合约查询: the margin account's financing and securities-lending contracts, as a counted list
 * paged by req_wCount / req_wOffset. jy_hycx fills the base fields; jy_hycx_7 adds the business
 * type and contract number, which go out only from command version 7.
 */
public class JYHYCXMsg extends ANetMsg {

	/** 合约查询 */
	public static final short JY_HYCX = 4208;	//合约查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sBZ;	// 币种
	public String req_sRZRQFX;	// 融资融券方向
	public String req_sRZRQZT;	// 合约状态 (合约类别)
	public String req_sJYSDM;	// 交易市场代码
	public String req_sZQDM;	// 证券代码
	public String req_sQSRQ;	// 起始日期
	public String req_sZZRQ;	// 终止日期
	public short req_wCount;	// 查询数据条数
	public short req_wOffset;	// 查询数据偏移量
	/** Sent only from command version 7 (filled by jy_hycx_7). */
	public String req_sYWLX;	// 业务类型
	/** Sent only from command version 7 (filled by jy_hycx_7). */
	public String req_sHYBH;	// 合约编号

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sHYBH_s;	// 合约编号
	public String[] resp_sZQDM_s;	// 证券代码
	public String[] resp_wsZQMC_s;	// 证券名称
	public String[] resp_sJYSDM_s;	// 交易市场代码
	public String[] resp_sRZRQFX_s;	// 融资融券方向
	public String[] resp_wsRZRQFXSM_s;	// 融资融券方向说明
	public String[] resp_sKCRQ_s;	// 开仓日期
	public String[] resp_sHYSL_s;	// 合约数量
	public String[] resp_sHYJE_s;	// 合约金额
	public String[] resp_sHYFY_s;	// 合约费用
	public String[] resp_sHYLX_s;	// 合约利息
	public String[] resp_sYHSL_s;	// 已还数量
	public String[] resp_sYHJE_s;	// 已还金额
	public String[] resp_sWHSL_s;	// 未还数量
	public String[] resp_sWHJE_s;	// 未还金额
	public String[] resp_sDQRQ_s;	// 到期日期
	public String[] resp_sBZ_s;	// 币种
	public String[] resp_wsHYZTSM_s;	// 合约状态说明

	public JYHYCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_HYCX, cmdVersion, false, true);
	}

}
