/*
 * Holds the request fields and the single response field for command 3901. JYWTCDMsgCoder encodes
 * and decodes the message. The coder sends the req_ fields in declaration order and adds
 * req_sQueryType only from cmdVersion 1. After decoding, resp_sXX holds the response's only field.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYWTCDMsg extends ANetMsg {

	/** 委托撤单 */
	public static final short JY_WTCD = 3901;	//委托撤单

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sGDMS;//	1	005			挂单描述
	public String req_sJYSDM;//	2	024			交易市场代码
	public String req_sGDDM;//	3	026			股东代码
	public String req_sJYMM;//	4	004			交易密码
	public String req_sHTXH;//	5	008			合同序号
	public String req_sBZXX;//	6	034			备注信息
	public String req_sWLDZ;//	7	91c			网络地址
	public String req_sYYBDM;//	8	012			营业部代码
	/**
	 * req_khh is the last field sent at version 0; anything added for higher versions follows it.
	 */
	public String req_khh;//  9  013    客户号

	/* 请求字段 (cmdVersion >= 1) */
	public String req_sQueryType;
	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sXX;//		34			消息
	
	public JYWTCDMsg(INetMsgOwner aNetMsgOwner, NetTimer aNetTimer,
			ConnectionInfo connectionInfo, EMsgLevel aMsgLevel, String title,
			int cmdVersion) {
		super(aNetMsgOwner, aNetTimer, connectionInfo, aMsgLevel, title,
				(short) 2, JY_WTCD, cmdVersion, false, true);
	}

}
