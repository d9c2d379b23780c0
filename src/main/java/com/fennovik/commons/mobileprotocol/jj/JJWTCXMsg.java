package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金委托查询 (当日委托 / 可撤委托): a counted list of fund orders.
 */
public class JJWTCXMsg extends ANetMsg {

	/**
	 * 基金委托查询
	 */
	public static final short JJ_WTCX = 4702;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_jjdm;				// 基金代码
	public String req_lsh;				// 委托编号(流水号)
	public String req_jymm;				// 交易密码
	public String req_wtType;			// 委托查询类型
	public String req_ywlb;				// 业务类别, 版本2

	/*             ---返回字段定义区----                */
	public short resp_wCount;			// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_jjdm_s;		// 基金代码
	public String[] resp_jjmc_s;		// 基金名称
	public String[] resp_jjgsdm_s;		// 基金公司代码
	public String[] resp_jjgsmc_s;		// 基金公司名称
	public String[] resp_lsh_s;			// 委托编号(流水号)
	public String[] resp_jylx_s;		// 交易类型
	public String[] resp_wtje_s;		// 委托金额
	public String[] resp_wtsl_s;		// 委托份额
	public String[] resp_wtrq_s;		// 委托日期
	public String[] resp_wtsj_s;		// 委托时间
	public String[] resp_jjzhdm_s;		// 基金账号
	public String[] resp_shfs_s;		// 巨额赎回方式
	public String[] resp_fsbz_s;		// 发送标志
	public String[] resp_hfbz_s;		// 回复标志
	public String[] resp_jyzh_s;		// 交易账号
	public String[] resp_tadm_s;		// TA代码
	public String[] resp_zjzh_s;		// 资金账号
	public String[] resp_wtzt_s;		// 委托状态
	public String[] resp_wtsm_s;		// 委托说明
	public String[] resp_ywmc_s;		// 业务名称
	/**
	 * The three arrays below exist only from version 1.
	 */
	public String[] resp_cjsl_s;		// 成交数量
	public String[] resp_fxdjdm_s;		// 风险等级代码
	public String[] resp_fxdjsm_s;		// 风险等级说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJWTCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_WTCX, cmdVersion, false, true);
	}
}
