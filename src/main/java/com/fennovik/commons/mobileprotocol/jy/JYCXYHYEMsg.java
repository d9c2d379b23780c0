package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 银证转账-查询银行余额. The bank answers later: the reply gives the fund amount available and the
 * transfer serial number, which JYYZZZBankYuEHandle then polls with JYYZZZCXMsg (req_sHTXH).
 */
public class JYCXYHYEMsg extends ANetMsg {

	/** 查询银行余额 */
	public static final short JY_CXYHYE = 4115;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sZJZH;	// 资金帐号
	public String req_sHBDM;	// 货币代码
	public String req_sZJMM;	// 资金密码
	public String req_sYHDM;	// 银行代码
	public String req_sYHMM;	// 银行密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sWLDZ;	// 网络地址
	public String req_sJYMM;	// 交易密码
	public String req_sDYZJZH;	// 对应的证券资金帐号

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sZJBCKYS;	// 资金本次可用数
	public String resp_sCQKLSH;	// 出入款流水号

	public JYCXYHYEMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_CXYHYE, cmdVersion, false, true);
	}
}
