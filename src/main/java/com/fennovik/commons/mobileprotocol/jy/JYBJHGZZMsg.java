/*
 * Holds the request for command 3920, which JYBJHGZZMsgCoder encodes according to cmdVersion, and
 * the single text result it decodes. Callers must size each array to at least its count field
 * before sending.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYBJHGZZMsg extends ANetMsg{

	public JYBJHGZZMsg(INetMsgOwner netMsgOwner, NetTimer netMsgTimer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String connectionInfoType, int cmdVersion) {
		super(netMsgOwner, netMsgTimer, connectionInfo, msgLevel,
				connectionInfoType, (short) 2, JY_BJHGZZ, cmdVersion,
				false, true);
	}
	public static final short JY_BJHGZZ = 3920; // 质押登记

//请求字段：
	public String req_sKHBSLX;//String客户标识类型
	public String req_sKHBS;//String客户标识
	public String req_sJYMM;//String交易密码
	public String req_sYYBDM;//String营业部代码(必填)
	public String req_sKHH;//String客户号(必填)
	public String req_sFundid;//String资金账号
	public String req_sAction;//String操作类型
	/**
	 * Sets how many req_sMatchdate_s and req_sMatchcode_s entries are sent, in pairs.
	 */
	public short req_wCount;//short提交合约主单数据
	public String req_sMatchdate_s[];//String成交日期
	public String req_sMatchcode_s[];//String成交编号
	/**
	 * Sent only from cmdVersion 1.
	 */
	public String req_sWldz;//String外联地址
	//提交合约主单数据
	public short req_wNum2;
	//以下为对表集req_count（提交合约主单数据）中各记录一依次传入
	public String req_sJYSDM_s[];//String交易所代码
	/**
	 * This array and the others through req_sYYBZ_s are sent only from cmdVersion 2, and each
	 * needs req_wNum2 entries.
	 */
	public String req_sGDDM_s[];//String股东代码
	public String req_sZQDM_s[];//String证券代码
	public String req_sJYXW_s[];//String交易行为
	public String req_sJG_s[];//String价格
	public String req_sSL_s[];//String数量
	public String req_sYYZXRQ_s[];//String预约最新购回日
	public String req_sYYJZRQ_s[];//String预约结转日
	public String req_sYYBZ_s[];//String预约标准券数
	/**
	 * Sent only from cmdVersion 3.
	 */
	public String req_type;//类型，”1”上日余额，”2”实时余额
	/**
	 * The whole reply; nothing else is decoded.
	 */
	public String resp_wsRetInfo;//操作结果信息

}
