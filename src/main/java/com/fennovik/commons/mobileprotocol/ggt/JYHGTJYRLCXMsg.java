/*
 * Carries one exchange for command code 3997: callers fill seven req_ strings, and the reply fills
 * resp_wNum and ten parallel resp_..._s arrays, one entry per returned row.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * req_sCOUNT and req_sPOSTSTR are plain strings sent as text, not numbers. The resp_ arrays stay
 * null on a fresh instance until a positive count is decoded.
 */
public class JYHGTJYRLCXMsg extends ANetMsg
{
	/**
	 * 沪港通交易日历查询
	 */
	public static final short HGT_JYRLCX = (short)3997;
	/**
	 * Takes the same six per-instance arguments as the other messages in this package; the rest of
	 * the base-constructor arguments are fixed.
	 */
	public JYHGTJYRLCXMsg(INetMsgOwner aNetMsgOwner,
			NetTimer aNetTimer,
			ConnectionInfo aConnectionInfo,
			EMsgLevel aMsgLevel,
			String aGotoPageNameWhenFail,
			int aCmdVersion)
	{
		super(aNetMsgOwner,
				aNetTimer,
				aConnectionInfo,
				aMsgLevel,
				aGotoPageNameWhenFail,
				(short)2,
				HGT_JYRLCX,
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
	/** 交易日期 */
	public String req_sJYRQ;
	/** 查询个数 */
	public String req_sCOUNT;
	/** 定位串 */
	public String req_sPOSTSTR;

	/** 应答包 */
	public short resp_wNum;
	/** 定位串 */
	public String[] resp_sPOSTSTR_s;
	/** 交易市场代码 */
	public String[] resp_sJYSDM_s;
	/** 交易市场简称 */
	public String[] resp_sJYSJC_s;
	/** 货币代码 */
	public String[] resp_sHBDM_s;
	/** 货币名称 */
	public String[] resp_sHBMC_s;
	/** 物理日期 */
	public String[] resp_sWLRQ_s;
	/** 交易日标志 */
	public String[] resp_sJYRBZ_s;
	/** 交易日标志说明 */
	public String[] resp_sJYRBZSM_s;
	/** 交收日标志 */
	public String[] resp_sJSRBZ_s;
	/** 交收日标志说明 */
	public String[] resp_sJSRBZSM_s;
}
