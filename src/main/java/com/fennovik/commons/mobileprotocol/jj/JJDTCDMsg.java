package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金定投撤销: ends one auto-investment plan; the reply is one message text.
 */
public class JJDTCDMsg extends ANetMsg {

	/**
	 * 基金定投撤销
	 */
	public static final short JJ_DTCD = 4719;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_xyh;			// 定投协议号
	public String req_jjdm;			// 基金代码
	public String req_wldz;			// 物理地址

	/*             ---返回字段定义区----                */
	public String resp_sXX;			// 信息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJDTCDMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_DTCD, cmdVersion, false, true);
	}
}
