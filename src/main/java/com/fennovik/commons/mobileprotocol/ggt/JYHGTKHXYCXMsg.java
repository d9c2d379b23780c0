/*
 * Carries one exchange for command code 3998: callers fill eleven req_ strings, and resp_wNum with
 * twelve parallel resp_..._s arrays hold the reply, one entry per row. The fields are plain public
 * members with no accessors, so the message object is the state shared between whoever sets the
 * request and whoever reads the reply.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/** 沪港通客户协议查询 */
public class JYHGTKHXYCXMsg extends ANetMsg
{

	/**
	 * 沪港通客户协议查询
	 */
	public static final short HGT_KHXYCX = (short)3998;

	/**
	 * As with the other messages here, only these six arguments vary per instance.
	 */
	public JYHGTKHXYCXMsg(INetMsgOwner aNetMsgOwner,
			NetTimer aNetTimer,
			ConnectionInfo aConnectionInfo,
			EMsgLevel aMsgLevel,
			String aGotoPageNameWhenFail,
			int aCmdVersion)
	{
		// HGT_KHXYCX goes to the base constructor next to the caller's command version.
		super(aNetMsgOwner,
				aNetTimer,
				aConnectionInfo,
				aMsgLevel,
				aGotoPageNameWhenFail,
				(short)2,
				HGT_KHXYCX,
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
	/** 客户代码 */
	public String req_sKHDM;
	/** 资金账号 */
	public String req_sZJZH;
	/** 交易账号 */
	public String req_sJYZH;
	/** 交易传入的客户代码值 */
	public String req_sDJYCXT;
	/** 市场板块 */
	public String req_sSCBK;
	/** 协议类型 */
	public String req_sXYLX;
	/** 手机串号 */
	public String req_sIMEI;

	/* 以下是返回的字段 */
	/** 获取个数 */
	public short resp_wNum;
	/** 资金账号 */
	public String[] resp_sZJZH_s;
	/** 交易账号 */
	public String[] resp_sJYZH_s;
	/** 交易传入的客户代码值 */
	public String[] resp_sDJYCXT_s;
	/** 市场板块 */
	public String[] resp_sSCBK_s;
	/** 客户代码 */
	public String[] resp_sKHDM_s;
	/** 协议类型 */
	public String[] resp_sXYLX_s;
	/** 有效标志 */
	public String[] resp_sYXBZ_s;
	/** 生效日期 */
	public String[] resp_sSXRQ_s;
	/** 截止日期 */
	public String[] resp_sJZRQ_s;
	/** 更新日期 */
	public String[] resp_sGXRQ_s;
	/** 描述 */
	public String[] resp_sXX_s;
	/** 链接地址 */
	public String[] resp_sLJDZ_s;

}
