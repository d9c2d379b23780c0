package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 代销产品份额查询 (JY_DXCPFECX): the shares held per product, read by the share screen and by the
 * redemption screen. The reply is a counted list; the coder fills the arrays only for a positive
 * count.
 */
public class DXCPFenECXMsg extends ANetMsg {

	/** 代销产品份额查询 */
	public static final short JY_DXCPFECX = 4313;

	public String req_sKHBSLX;//客户标识类型
	public String req_sKHBS;//客户标识
	public String req_sJYMM;//交易密码
	public String req_sYYBDM;//营业部代码
	public String req_sCPDM;//产品代码（可以不传）

	public String[] cpdm;//产品代码
	public String[] cpmc;//产品名称
	public String[] Gsdm;//公司代码
	public String[] Gsmc;//公司名称
	public String[] Zxjz;//最新净值
	public String[] Zfe;//总份额
	public String[] Kyfe;//可用份额
	public String[] Djfe;//冻结份额
	public String[] Cpsz;//参考市值
	public String[] Fhfs;//分红方式
	public String[] Fhfssm;//分红方式说明
	public short resp_wCount;//记录数

	public DXCPFenECXMsg(INetMsgOwner netMsgOwner, NetTimer netMsgTimer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String connectionInfoType, int cmdVersion) {
		super(netMsgOwner, netMsgTimer, connectionInfo, msgLevel,
				connectionInfoType, (short) 2, JY_DXCPFECX, cmdVersion,
				false, false);
	}

}
