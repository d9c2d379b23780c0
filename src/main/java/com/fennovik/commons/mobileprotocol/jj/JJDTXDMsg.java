package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金定投申请: sets up an auto-investment plan; the reply is the plan number and a message.
 */
public class JJDTXDMsg extends ANetMsg {

	/**
	 * 基金定投申请
	 */
	public static final short JJ_DTXD = 4718;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 基金代码
	public String req_jjgsdm;		// 基金公司代码
	public String req_mqje;			// 每期金额
	public String req_kkzq;			// 扣款周期
	public String req_kkr;			// 扣款日
	public String req_ksrq;			// 开始日期 yyyyMMdd
	public String req_jsrq;			// 终止日期 yyyyMMdd
	public String req_wldz;			// 物理地址

	/*             ---返回字段定义区----                */
	public String resp_xyh;			// 定投协议号
	public String resp_sXX;			// 信息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJDTXDMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_DTXD, cmdVersion, false, true);
	}
}
