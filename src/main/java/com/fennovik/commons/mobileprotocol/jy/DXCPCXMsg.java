/*
 * Carries the request and response fields of command 510 between a caller and DXCPCXMsgCoder: the
 * caller fills the six req_ strings, the coder writes them in declaration order, and on reply the
 * coder fills Zjkys, resp_wCount and one array per column.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class DXCPCXMsg extends ANetMsg {

	public DXCPCXMsg(INetMsgOwner netMsgOwner, NetTimer netMsgTimer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String connectionInfoType, int cmdVersion) {
		// Unlike the other messages in this package, the last argument passed to ANetMsg here is
		// false.
		super(netMsgOwner, netMsgTimer, connectionInfo, msgLevel,
				connectionInfoType, (short) 2, JY_DRCJCX, cmdVersion,
				false, false);
	}

	public static final short JY_DRCJCX = 510;//当日成交查询
	public String req_sKHBSLX;//客户标识类型
	public String req_sKHBS;//客户标识
	public String req_sJYMM;//交易密码
	public String req_sYYBDM;//营业部代码(必填)
	public String req_sCPDM;//产品代码（可以不传）
	public String req_sCXBZ;//1-当日成交，2-历史成交
	
	public String[] Ztbz; //成交状态标识:4-未成交;5-部分成交;6-已成交
	public String[] Ztbzsm;//成交状态标识说明
	public String[] Cpdm;//产品代码
	public String[] Cpmc;//产品名称
	public String[] Cpjz;//产品净值
	public String[] Qyztbz;//签约状态标识:-1-未启动，0-启动，1-到期停止
	public String[] Qyztbzsm;//签约状态标识说明
	public String[] Gsdm;//公司代码
	public String[] Gdmc;//公司名称
	public String[] Cpfxdjbz;//产品风险等级标识
	public String[] cpfxdjsm;//风险等级说明
	public String[] Zxrgje;//最小认购金额
	public String[] Zxsgje;//最小申购金额
	public String[] Zxshfe;//最小赎回份额
	public String[] Zxzjje;//最小追加金额
	public String Zjkys;//总记录数
	/**
	 * The arrays above stay null when this is zero or negative.
	 */
	public short resp_wCount;//记录数

}
