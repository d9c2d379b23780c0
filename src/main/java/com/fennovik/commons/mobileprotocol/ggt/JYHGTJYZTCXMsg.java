/*
 * Carries one exchange for command code 3988: callers fill the req_ strings, and the reply fills
 * resp_wNum plus parallel per-row arrays. The two date fields are sent only when the command
 * version is at least 1.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/** 沪港通交易状态查询 */
public class JYHGTJYZTCXMsg extends ANetMsg
{

	/**
	 * 沪港通交易状态查询
	 */
	public static final short HGT_JYZTCX = (short)3988;

	/**
	 * aCmdVersion is forwarded to the base constructor, and the coder's getCmdVersion() check
	 * decides whether the two date fields are sent.
	 */
	public JYHGTJYZTCXMsg(INetMsgOwner aNetMsgOwner,
			NetTimer aNetTimer,
			ConnectionInfo aConnectionInfo,
			EMsgLevel aMsgLevel,
			String aGotoPageNameWhenFail,
			int aCmdVersion)
	{
		// The first five arguments pass straight through; the literal 2, the command code and the
		// two booleans are the same for every instance.
		super(aNetMsgOwner,
				aNetTimer,
				aConnectionInfo,
				aMsgLevel,
				aGotoPageNameWhenFail,
				(short)2,
				HGT_JYZTCX,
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
	/** 交易市场代码 */
	public String req_sJYSDM;
	/** 开始日期 */
	public String req_sSTARDATE;
	/** 终止日期 */
	public String req_sEDNDATE;

	/* 以下是返回的字段 */
	/** 获取个数 */
	public short resp_wNum;
	/** 交易市场代码 */
	public String[] resp_sJYSDM;
	/** 交易市场名称 */
	public String[] resp_sJYSJC;
	/** 每日初始额度 */
	public String[] resp_sMRCSED;
	/** 日中剩余额度 */
	public String[] resp_sRZSYED;
	/** 额度状态 */
	public String[] resp_sEDZT;
	/** 额度状态说明 */
	public String[] resp_sEDZTSM;
	/** 市场交易状态 */
	public String[] resp_sSCJYZT;
	/** 市场交易状态说明 */
	public String[] resp_sSCJYZTSM;
	/** 更新日期 */
	public String[] resp_sGXRQ;
}
