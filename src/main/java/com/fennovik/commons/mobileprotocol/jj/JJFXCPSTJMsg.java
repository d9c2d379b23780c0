package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Submits the answers as req_num parallel entries from req_stbh_s, req_stxx_s and req_xxdf_s, so
 * each array needs at least req_num items. req_SURVEY_SN is sent only from command version 5.
 */
public class JJFXCPSTJMsg extends ANetMsg {
	/**
	 * 基金产品适当性题目提交
	 */
	public static final short JJ_FXCPSTJ 				= 0x01f9;
	
	/*             ---请求字段定义区----                */
	/*
	 * 客户标识类型
	 */
	public String req_khbslx;	
	/*
	 * 客户标识
	 */
	public String req_khbs;
	/*
	 * 营业部代码
	 */
	public String req_yybdm;
	/*
	 * 交易密码
	 */
	public String req_jymm;
	/*
	 * 选项编号与分值的个数
	 */
	public short	req_num;	
	/*
	 * 每一项的选项编号
	 */
	public String[] req_stbh_s;
	/*
	 * 每一项的选项
	 */
	public String[] req_stxx_s;
	/*
	 * 每一项选项的分数
	 */
	public String[] req_xxdf_s;
	/**
	 * 问卷编号 ,5之后
	 */
	public String req_SURVEY_SN;
	
	/*             ---返回字段定义区----                */
	/*
	 * 客户风险等级
	 */
	public String resp_khfxdj;	
	/*
	 * 风险等级说明
	 */
	public String resp_khfxdjsm;	
	/*
	 * 产品风险
	 */
	public String resp_cpfs;
	/*
	 * 产品日期
	 */
	public String resp_cprq;
	
	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJFXCPSTJMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		// JJ_FXCPSTJ is the command id; resp_cpfs is filled only when the server version is 4 or
		// more.
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_FXCPSTJ, cmdVersion, false, true);
	}
}
