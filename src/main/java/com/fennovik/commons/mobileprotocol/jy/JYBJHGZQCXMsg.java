/*
 * Holds the four identity fields sent for command 3982 and the reply columns that
 * JYBJHGZQCXMsgCoder fills, one array per column indexed by record.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYBJHGZQCXMsg extends ANetMsg{

	public JYBJHGZQCXMsg(INetMsgOwner netMsgOwner, NetTimer netMsgTimer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String connectionInfoType, int cmdVersion) {
		super(netMsgOwner, netMsgTimer, connectionInfo, msgLevel,
				connectionInfoType, (short) 2,JY_BJHGZZ, cmdVersion,
				false, true);
	}
	/**
	 * Shares its name with the 3920 constant in JYBJHGZZMsg, so qualify it with the class name
	 * when both are in scope.
	 */
	public static final short JY_BJHGZZ = 3982; // 备兑合约账证资查询

//请求字段：
	public String req_sKHBSLX;//String客户标识类型
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	
	
	/**
	 * The arrays stay null when this is 0 or less.
	 */
	public short resp_wNum; //数量
	public String[] resp_stkvalue_s;//证券市值	String
	public String[] resp_fundavl_s;//可用资金	String
	public String[] resp_stdbond_s;//标准券数量	String
	public String[] resp_undueamt_s;//未到期金额	String
	public String[] resp_totalbond_s;//批准出入库数量	String

}
