package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金撤单业务: cancels req_num fund orders at once (parallel arrays of fund code, order number and,
 * from version 1, order date). The reply is one message text.
 */
public class JJCXYWMsg extends ANetMsg {

	/**
	 * 基金撤单
	 */
	public static final short JJ_CXYW = 4701;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_jymm;				// 交易密码
	public String req_wldz;				// 物理地址
	public short req_num;				// 撤单笔数
	/**
	 * Each array needs at least req_num entries.
	 */
	public String[] req_jjdm_s;			// 基金代码
	public String[] req_lsh_s;			// 委托编号(流水号)
	public String[] req_wtrq_s;			// 委托日期, 版本1
	public String req_ywlb;				// 业务类别, 版本1

	/*             ---返回字段定义区----                */
	public String resp_sXX;				// 信息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJCXYWMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_CXYW, cmdVersion, false, true);
	}
}
