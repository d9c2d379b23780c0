package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JJFXCXMsg extends ANetMsg {

	/**
	 * 基金风险测查询
	 */
	public static final short JJ_FXCX = 0x01f4;
	
	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_jjdm;				// 基金代码
	/**
	 * The three fields below are sent only from command version 5, in the order survey number,
	 * password, branch code.
	 */
	public String req_YYBDM;		// 营业部代码
	public String req_JYMM;			// 交易密码
	public String req_SURVEY_SN;	// 问卷编号

	/*             ---返回字段定义区----                */
	public String resp_leveltype;		// 功能标志	 
	public String resp_levelmsg;		// 功能标志描述
	
	
	/**
	 * These four are filled only when the server version is 5 or more; resp_sSFJXZXDT needs 6.
	 */
	public String resp_cpfs;	// 产品风险
	public String resp_cprq;	// 产品日期
	public String resp_wxts;	// 警示语
	public String resp_khsx;	// 资产要求
	
	/**
	 * 是否要求线下签署电子协议  0-不需要 1-需要
	 */
	public String resp_sSFJXZXDT;
	
	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJFXCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_FXCX, cmdVersion, false, true);
	}

}
