package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 代销产品委托查询 (JY_DXCPWTCX), also the list the product cancel screen picks from. The reply
 * is a counted list of orders; the coder fills the arrays only for a positive count.
 */
public class DXCPWTCXMsg extends ANetMsg {

	/** 代销产品委托查询 */
	public static final short JY_DXCPWTCX = 4314;

	public String req_sKHBSLX;//客户标识类型
	public String req_sKHBS;//客户标识
	public String req_sJYMM;//交易密码
	public String req_sYYBDM;//营业部代码
	public String req_sCPDM;//产品代码（可以不传）
	public String req_sCXBZ;//1-当日委托(可撤单)，2-历史委托

	public String[] wtbh;//委托编号
	public String[] wtrq;//委托日期
	public String[] wtsj;//委托时间
	public String[] Cpdm;//产品代码
	public String[] Cpmc;//产品名称
	public String[] Gsdm;//公司代码
	public String[] Gsmc;//公司名称
	public String[] Ywmc;//业务名称
	public String[] wtfe;//委托份额
	public String[] Wtje;//委托金额
	public String[] Ztbz;//委托状态标识
	public String[] Ztbzsm;//委托状态说明
	public short resp_wCount;//记录数

	public DXCPWTCXMsg(INetMsgOwner netMsgOwner, NetTimer netMsgTimer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String connectionInfoType, int cmdVersion) {
		super(netMsgOwner, netMsgTimer, connectionInfo, msgLevel,
				connectionInfoType, (short) 2, JY_DXCPWTCX, cmdVersion,
				false, false);
	}

}
