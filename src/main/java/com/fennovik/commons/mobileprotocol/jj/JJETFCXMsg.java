package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * ETF申赎委托查询. The reply is a counted list of ETF orders, one entry per array index.
 */
public class JJETFCXMsg extends ANetMsg {

	/**
	 * ETF申赎查询
	 */
	public static final short JJ_ETFCX 				= 4602;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_jjspdm;			// ETF基金代码，空为全部

	/*             ---返回字段定义区----                */
	public short	resp_num;			// 记录条数
	/**
	 * Filled only when resp_num is above zero; otherwise these arrays keep their previous values,
	 * null on a new message.
	 */
	public String[] resp_wtbh_s;		// 委托编号
	public String[] resp_wtrq_s;		// 委托日期
	public String[] resp_wtsj_s;		// 委托时间
	public String[] resp_etfdm_s;		// ETF代码
	public String[] resp_etfmc_s;		// ETF名称
	public String[] resp_bz_s;			// 币种
	public String[] resp_bzsm_s;		// 币种说明
	public String[] resp_gddm_s;		// 股东代码
	public String[] resp_etfrgdm_s;		// ETF认购代码
	public String[] resp_etfrgmc_s;		// ETF认购名称
	public String[] resp_mmbz_s;		// 买卖标志
	public String[] resp_mmbzsm_s;		// 买卖标志说明
	public String[] resp_wtsl_s;		// 委托数量
	public String[] resp_wtje_s;		// 委托金额
	public String[] resp_wtdjje_s;		// 委托冻结金额
	public String[] resp_wybl_s;		// 溢价比例
	public String[] resp_df_s;			// 垫付金额
	public String[] resp_ztsm_s;		// 状态说明
	public String[] resp_cdbz_s;		// 撤单标志
	public String[] resp_cdbzsm_s;		// 撤单标志说明
	public String[] resp_gfrgdjdm_s;	// 股份认购冻结代码
	public String[] resp_sgwtrq_s;		// 申购委托日期
	public String[] resp_sgwtxh_s;		// 申购委托序号
	public String[] resp_qszqbz_s;		// 清算周期标志
	public String[] resp_qszqsm_s;		// 清算周期说明
	/**
	 * 操作日期. Filled only when the server version is 1 or more.
	 */
	public String[] resp_sCzrq_s;

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJETFCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_ETFCX, cmdVersion, false, true);
	}

}
