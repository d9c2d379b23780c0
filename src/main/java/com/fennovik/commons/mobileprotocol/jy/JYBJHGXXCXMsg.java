/*
 * Holds the fields of command 3922, filled by the caller before sending and by JYBJHGXXCXMsgCoder
 * on reply. Which fields travel depends on the cmdVersion given to the constructor: from version 1
 * the request adds req_type and each response record adds five more columns.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYBJHGXXCXMsg extends ANetMsg {

	public JYBJHGXXCXMsg(INetMsgOwner netMsgOwner, NetTimer netMsgTimer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String connectionInfoType, int cmdVersion) {
		super(netMsgOwner, netMsgTimer, connectionInfo, msgLevel,
				connectionInfoType, (short) 2, JY_BJHGXXCX, cmdVersion,
				false, true);
	}

	public static final short JY_BJHGXXCX = 3922;//备兑合约信息查询;
	public String req_sKHBSLX; //客户标识类型
	public String req_sKHBS;   //客户标识
	public String req_sJYMM;   //交易密码
	public String req_sYYBDM;  //营业部代码(必填)
	public String req_sKHH;    //客户号(未填则营业部所有客户，不需要传营业部代码)
	public String req_sCPDM;   //产品代码（可以不传）
	public String req_sJYSDM;  //交易所（可以不传）
	/**
	 * Sent only when cmdVersion is 1 or more; at version 0 its value is ignored.
	 */
	public String req_type;    //类型，”1”上日余额，”2”实时余额
	
	/**
	 * Sizes every response array; when it is 0 or less, all of them stay null.
	 */
	public short resp_wCount;  //记录数
	public String[] resp_sJYSDM_s; //交易所代码
	public String[] resp_wsJYSMC_s;//交易所名称
	public String[] resp_sCPDM_s;  //产品代码
	public String[] resp_wsCPMC_s; //产品名称
	public String[] resp_sGhDays_s;//购回天数
	public String[] resp_sBuyUnit_s;//计价单位
	public String[] resp_sMinQty_s; //最小数量[张]
	public String[] resp_sLastRate_s;//上日久期利率
	public String[] resp_sCallRate_s;//提前购回利率
	public String[] resp_sMaxBondAmt_s;//可质押限额
	public String[] resp_sBondBalAmt_s;//目前质押金额
	public String[] resp_sBondAvlAmt_s; //可质押金额
	public String[] resp_sLastContract_s; //成交合约
	public String[] resp_sBondBackBal_s; //未上缴金额
	public String[] resp_sBondBrk_s;//质押券商数
	public String[] resp_sBondBrkUnfrz_s; //协议未解冻数
	public String[] resp_sAutoBuyFlag_s;//自动质押标识 
	public String[] resp_wsAutoBuyFlag_s;//自动质押标识说明
	public String[] resp_sBuyFlag_s; //购回方式标识
	public String[] resp_wsBuyFlag_s;//购回方式说明
	public String[] resp_sContMaxDays_s;//合约最大天数
	public String[] resp_sMinPrebookAmt_s;//最低预约金额
	/**
	 * This array and the four after it are created only when cmdVersion is 1 or more, so at
	 * version 0 they stay null even when records arrive.
	 */
	public String[] resp_sBeginDate_s;//起始日期 
	public String[] resp_sEndDate_s;//截止日期 
	public String[] resp_sRemainDays_s;//剩余天数
	public String[] resp_sNextLastRate_s;//次日上限  
	public String[] resp_sProdcode_s;//产品编码
	
	

}
