package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 登记过户合约查询: a counted list of contracts; req_cxlb picks pending (0), signed (1),
 * transferred (2) or settlement (5) contracts, as the menu's ydghcx_flag.
 */
public class JJYDGHHYCXMsg extends ANetMsg {

	/**
	 * 登记过户合约查询
	 */
	public static final short JJ_YDGHHYCX = 4727;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_cxlb;			// 查询类别: 0 待过户, 1 已签, 2 已过户, 5 结算
	public String req_zqdm;			// 证券代码, 空为全部

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_hybh_s;	// 合约编号
	public String[] resp_zqdm_s;	// 证券代码
	public String[] resp_zqmc_s;	// 证券名称
	public String[] resp_jysdm_s;	// 交易所代码
	public String[] resp_gddm_s;	// 股东代码
	public String[] resp_hysl_s;	// 合约数量
	public String[] resp_hyje_s;	// 合约金额
	public String[] resp_ksrq_s;	// 开始日期
	public String[] resp_dqrq_s;	// 到期日期
	public String[] resp_hyztsm_s;	// 合约状态说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJYDGHHYCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_YDGHHYCX, cmdVersion, false, true);
	}
}
