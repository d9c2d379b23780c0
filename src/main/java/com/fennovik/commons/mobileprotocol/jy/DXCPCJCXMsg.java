package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 代销产品成交查询 (JY_DXCPCJCX), for the product fills screen. The reply is a counted list of
 * fills; the coder fills the arrays only for a positive count.
 */
public class DXCPCJCXMsg extends ANetMsg {

	/** 代销产品成交查询 */
	public static final short JY_DXCPCJCX = 4312;

	public String req_sKHBSLX;//客户标识类型
	public String req_sKHBS;//客户标识
	public String req_sJYMM;//交易密码
	public String req_sYYBDM;//营业部代码
	public String req_sCPDM;//产品代码（可以不传）
	public String req_sCXBZ;//1-当日成交，2-历史成交

	public String[] cjbh;//成交编号
	public String[] wtbh;//委托编号
	public String[] cjrq;//成交日期
	public String[] cjsj;//成交时间
	public String[] Cpdm;//产品代码
	public String[] Cpmc;//产品名称
	public String[] Gsdm;//公司代码
	public String[] Gsmc;//公司名称
	public String[] Ywmc;//业务名称
	public String[] Cpjz;//成交净值
	public String[] cjfe;//成交份额
	public String[] cjje;//成交金额
	public String[] Ztbz;//成交状态标识:4-未成交;5-部分成交;6-已成交
	public String[] Ztbzsm;//成交状态标识说明
	public short resp_wCount;//记录数

	public DXCPCJCXMsg(INetMsgOwner netMsgOwner, NetTimer netMsgTimer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String connectionInfoType, int cmdVersion) {
		super(netMsgOwner, netMsgTimer, connectionInfo, msgLevel,
				connectionInfoType, (short) 2, JY_DXCPCJCX, cmdVersion,
				false, false);
	}

}
