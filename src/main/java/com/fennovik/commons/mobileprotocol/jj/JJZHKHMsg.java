package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金账户开户: opens an account at one fund company with the customer's contact details; the
 * reply is the new fund account and a message.
 */
public class JJZHKHMsg extends ANetMsg {

	/**
	 * 基金账户开户
	 */
	public static final short JJ_ZHKH = 4713;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjgsdm;		// 基金公司代码
	public String req_lxdh;			// 联系电话
	public String req_yzbm;			// 邮政编码
	public String req_txdz;			// 通讯地址
	public String req_email;		// 电子邮箱
	public String req_wldz;			// 物理地址

	/*             ---返回字段定义区----                */
	public String resp_jjzh;		// 基金账号
	public String resp_sXX;			// 信息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJZHKHMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_ZHKH, cmdVersion, false, true);
	}
}
