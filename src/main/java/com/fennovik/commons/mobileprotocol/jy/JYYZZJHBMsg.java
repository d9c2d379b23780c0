package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 银证转账-资金划拨 (bank to securities or securities to bank, direction in req_sHBFX). No present
 * screen reads the reply (the transfer screens are missing); it is shaped like JYCXYHYEMsg: the fund
 * amount available after this transfer and the transfer serial number, which JYYZZZCXMsg can look up.
 */
public class JYYZZJHBMsg extends ANetMsg {

	/** 银证资金划拨 */
	public static final short JY_YZZJHB = 4112;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sZJZH;	// 资金帐号
	public String req_sHBDM;	// 货币代码
	public String req_sZJMM;	// 资金密码
	public String req_sYHDM;	// 银行代码
	public String req_sYHMM;	// 银行密码
	public String req_sHBFX;	// 划拨方向
	public String req_sZJFSS;	// 资金发生数(转账金额)
	public String req_sBZXX;	// 备注信息
	public String req_sYYBDM;	// 营业部代码
	public String req_sWLDZ;	// 网络地址
	public String req_sJYMM;	// 交易密码
	public String req_sDYZJZH;	// 对应的证券资金帐号
	public String req_dyzjzhzcbs;	// 对应资金帐号主从标识
	public String req_hbzjzh;	// 划拨资金帐号
	public String req_hbzjzhzcbs;	// 划拨资金帐号主从标识
	public String req_zzjzh;	// 主资金帐号

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sZJBCKYS;	// 资金本次可用数
	public String resp_sCQKLSH;	// 出入款流水号

	public JYYZZJHBMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_YZZJHB, cmdVersion, false, true);
	}
}
