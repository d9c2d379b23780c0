package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 历史委托查询. The layout is set by JYLSWTCXMsgCoder: fields marked (版本N) are sent or read only
 * when the command version is at least N.
 */
public class JYLSWTCXMsg extends ANetMsg {

	/** 历史委托查询 */
	public static final short JY_LSWTCX = 4108;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 002 客户标识类型
	public String req_sKHBS;	// 003 客户标识
	public String req_sJYMM;	// 004 交易密码
	public String req_sGDMS;	// 005 股东帐号
	public String req_sZQBSLX;	// 006 证券标识类型
	public String req_sZQBS;	// 007 证券标识
	public String req_sHTXH;	// 008 合同序号
	public String req_sQSRQ;	// 009 起始日期
	public String req_sZZRQ;	// 010 终止日期
	public String req_sCXTS;	// 011 查询条数
	public String req_sYYBDM;	// 012 营业部代码
	public String req_khh;		// 客户号
	public short req_wCount;	// 021 (版本1) 请求数量
	public short req_wOffset;	// 022 (版本1) 偏移量
	public String req_sQueryType;	// (版本2) 查询类型
	public String req_sPoststr;	// (版本4) 分页定位串
	public String req_sQryflag;	// (版本4) 查询方向
	public String req_sProType;	// (版本5) 产品类型

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;		// 记录数
	public String[] resp_sWTRQ_s;	// 委托日期
	public String[] resp_sWTSJ_s;	// 委托时间
	public String[] resp_sJYSDM_s;	// 交易所代码
	public String[] resp_sJYSJC_s;	// 交易所简称
	public String[] resp_sGDDM_s;	// 股东代码
	public String[] resp_sGDXM_s;	// 股东姓名
	public String[] resp_sZJZH_s;	// 资金帐号
	public String[] resp_sHBDM_s;	// 货币代码
	public String[] resp_sHBMC_s;	// 货币名称
	public String[] resp_sHTXH_s;	// 合同序号
	public String[] resp_sZQDM_s;	// 证券代码
	public String[] resp_sZQMC_s;	// 证券名称
	public String[] resp_sMMLB_s;	// 买卖类别
	public String[] resp_sMMLBSM_s;	// 买卖类别说明
	public String[] resp_sWTSL_s;	// 委托数量
	public String[] resp_sWTJG_s;	// 委托价格
	public String[] resp_sCDBZ_s;	// 撤单标志
	public String[] resp_sCDBZSM_s;	// 撤单标志说明
	public String[] resp_sCJSL_s;	// 成交数量
	public String[] resp_sCJJG_s;	// 成交价格
	public String[] resp_sCDSL_s;	// 撤单数量
	public String[] resp_sBJFS_s;	// 报价方式
	public String[] resp_sBJFSSM_s;	// 报价方式说明
	public String[] resp_sCJJE;		// (版本3) 成交金额
	public String[] resp_sPoststr;	// (版本4) 分页定位串
	public String[] resp_sBondintr;	// (版本5) 债券利息
	public String[] resp_sCzrq_s;	// (版本6) 成交日期
	public String[] resp_ZDZQZT_s;	// (版本7) 指定证券状态
	public String[] resp_ZQZZRQ_s;	// (版本7) 质权终止日期
	public String[] resp_CKHL_s;	// (版本8) 参考成交金额
	public String[] resp_WTZT_s;	// (版本8) 委托状态
	public String[] resp_WTZTSM_s;	// (版本8) 委托状态说明

	public JYLSWTCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_LSWTCX, cmdVersion, false, true);
	}
}
