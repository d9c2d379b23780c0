/*
 * Carries one exchange for command code 3990: callers fill the req_ strings, the paired coder
 * sends them and later fills resp_wNum and the resp_ arrays from the reply. The resp_ arrays are
 * parallel, each indexed 0 to resp_wNum - 1 and allocated only when that count is positive. Their
 * decode order differs from the declaration order here and starts with resp_sPoststr.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Fields are plain public members with no accessors, so every req_ value must be set before the
 * request body is built.
 */
public class JYHGTJGDCXMsg extends ANetMsg
{
	/**
	 * 沪港通交割单查询
	 */
	public static final short HGT_JGDCX = (short)3990;
	/**
	 * Only the owner, timer, connection, level, fail page and command version vary per instance;
	 * the other base-constructor arguments are fixed for this message.
	 */
	public JYHGTJGDCXMsg(INetMsgOwner aNetMsgOwner,
			NetTimer aNetTimer,
			ConnectionInfo aConnectionInfo,
			EMsgLevel aMsgLevel,
			String aGotoPageNameWhenFail,
			int aCmdVersion)
	{
		// HGT_JGDCX is passed to the base constructor next to aCmdVersion, tying each instance to
		// code 3990.
		super(aNetMsgOwner,
				aNetTimer,
				aConnectionInfo,
				aMsgLevel,
				aGotoPageNameWhenFail,
				(short)2,
				HGT_JGDCX,
				aCmdVersion,
				false,
				true);
	}
	/** 客户标识类型 */
	public String req_sKHBSLX;
	/** 客户标识 */
	public String req_sKHBS;
	/** 交易密码 */
	public String req_sJYMM;
	/** 营业部代码 */
	public String req_sYYBDM;
	/** 起始日期 */
	public String req_sQSRQ;
	/** 终止日期 */
	public String req_sZZRQ;
	/** 冲抵标志 */
	public String req_sCDBZ;
	/** 请求个数 */
	public String req_sCount;
	/** 定位串 */
	public String req_sPoststr;
	/** 查询标识 */
	public String req_sQryFlag;

	/** 返回包 */
	public short resp_wNum;
	/** 合同序号 */
	public String[] resp_sHTXH;
	/** 业务标志 */
	public String[] resp_sYWDM;
	/** 业务名称 */
	public String[] resp_sYWDMSM;
	/** 股东代码 */
	public String[] resp_sGDDM;
	/** 交易市场代码 */
	public String[] resp_sJYSDM;
	/** 证券代码 */
	public String[] resp_sZQDM;
	/** 证券名称 */
	public String[] resp_sZQMC;
	/** 成交数量 */
	public String[] resp_sCJSL;
	/** 成交价格 */
	public String[] resp_sCJJG;
	/** 成交金额 */
	public String[] resp_sCJJE;
	/** 其他费用 */
	public String[] resp_sQTFY;
	/** 其他费 */
	public String[] resp_sQTF;
	/** 标准手续费 */
	public String[] resp_sBZSXF;
	/** 手续费 */
	public String[] resp_sSXF;
	/** 股份结算费 */
	public String[] resp_sGFJSF;
	/** 印花税 */
	public String[] resp_sYHS;
	/** 资金账号 */
	public String[] resp_sZJZH;
	/** 币别代码 */
	public String[] resp_sHBDM;
	/** 货币名称 */
	public String[] resp_sHBMC;
	/** 清算费 */
	public String[] resp_sQSF;
	/** 交易系统使用费 */
	public String[] resp_sJYXTSYF;
	/** 已付过户费 */
	public String[] resp_sYJGHF;
	/** 交易费 */
	public String[] resp_sJYF;
	/** 结算汇率 */
	public String[] resp_sJSHL;
	/** 交易征费 */
	public String[] resp_sJYZF;
	/** 结算日期 */
	public String[] resp_sJSRQ;
	/** 交易市场简称 */
	public String[] resp_sJYSJC;
	/** 资金本次余额 */
	public String[] resp_sZJBCYE;
	/** 股份本次余额 */
	public String[] resp_sGFBCYE;
	/** 定位串 */
	public String[] resp_sPoststr;
}
