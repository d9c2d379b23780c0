/*
 * Declares the request and response fields of command 4400. The request carries identity fields, a
 * security code and a flag, all public for the caller to set before sending. The response is a
 * short record count plus twenty String arrays, one per column.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYBJZRYXDCXMsg extends ANetMsg{

	public JYBJZRYXDCXMsg(INetMsgOwner netMsgOwner, NetTimer netMsgTimer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String connectionInfoType, int cmdVersion) {
		super(netMsgOwner, netMsgTimer, connectionInfo, msgLevel,
				connectionInfoType, (short) 2,JY_BJZRYXHQCX, cmdVersion,
				false, true);
	}
	public static final short JY_BJZRYXHQCX = 4400; // 备兑转入意向待处理委托查询

	//请求字段：
	public String req_sKHBSLX; //String客户标识类型
	public String req_sKHBS;   //String客户标识
	public String req_sJYMM;   //String交易密码
	public String req_sZQDM;   //String证券代码
	public String req_sbjssb;  //String是否只查询本机上报
	
	/**
	 * Declared short, so at most 32767 records can be counted.
	 */
	public short resp_wCount; //Short记录条数
	public String[] resp_sYXBYBZ_s;//String意向备用标志
	public String[] resp_sYXLSH_s;//String意向流水号
	public String[] resp_sYXLXFS_s;//String意向联系方式
	public String[] resp_sYXSBXH_s;//String意向上报序号
	public String[] resp_sYXJYSDM_s;//String意向交易所代码
	public String[] resp_sYXGDDM_s;//String意向股东代码
	public String[] resp_sYXZQDM_s;//String意向证券代码
	public String[] resp_sYXZQMC_s;//String意向证券名称
	public String[] resp_sYXSBJG_s;//String意向上报价格
	public String[] resp_sYXSBSL_s;//String意向上报数量
	public String[] resp_sYXMMLB_s;//String意向买卖类别
	public String[] resp_sYXWTRQ_s;//String意向委托日期
	public String[] resp_sYXSBSJ_s;//String意向上报时间
	public String[] resp_sYXZDYDH_s;//String意向指定引单号
	public String[] resp_sYXXWDM_s;//String意向行为代码
	public String[] resp_sYXJLZT_s;//String意向记录状态
	public String[] resp_sYXMMLBSM_s;//String意向买卖类别说明
	/**
	 * Per its note, C marks a record not reported from this machine; req_sbjssb asks for only this
	 * machine's reports.
	 */
	public String[] resp_sYXMARK_s;//String意向MARK   【C-非本机上报】
	public String[] resp_sYXYHDM_s;//String意向营业部代码
	public String[] resp_sYXYHMC_s;//String意向营业部名称

	
	
}
