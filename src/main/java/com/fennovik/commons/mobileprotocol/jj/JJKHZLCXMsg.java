package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金开户资料查询: the customer's data that the fund account opening screen shows (one record).
 */
public class JJKHZLCXMsg extends ANetMsg {

	/**
	 * 基金开户资料查询
	 */
	public static final short JJ_KHZLCX = 4714;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码

	/*             ---返回字段定义区----                */
	public String resp_khxm;		// 客户姓名
	public String resp_zjlb;		// 证件类别
	public String resp_zjhm;		// 证件号码
	public String resp_lxdh;		// 联系电话
	public String resp_yzbm;		// 邮政编码
	public String resp_txdz;		// 通讯地址
	public String resp_email;		// 电子邮箱

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJKHZLCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_KHZLCX, cmdVersion, false, true);
	}
}
