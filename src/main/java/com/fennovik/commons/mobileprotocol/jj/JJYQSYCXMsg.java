package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 现金宝已签收益（额度使用情况）查询. The reply is a counted list, one record per product.
 */
public class JJYQSYCXMsg extends ANetMsg {

	/**
	 * 已签收益查询
	 */
	public static final short JJ_YQSYCX 				= 4610;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码

	/*             ---返回字段定义区----                */
	public short	resp_wYQSYCount;	// 记录条数
	/**
	 * Filled only when resp_wYQSYCount is above zero; otherwise these arrays keep their previous
	 * values, null on a new message.
	 */
	public String[] resp_cpdm_s;		// 产品代码
	public String[] resp_cpmc_s;		// 产品名称
	public String[] resp_cpgsdm_s;		// 产品公司代码
	public String[] resp_cpgsmc_s;		// 产品公司名称
	public String[] resp_khh_s;			// 客户号
	public String[] resp_khmc_s;		// 客户名称
	public String[] resp_zjzh_s;		// 资金账号
	public String[] resp_jjzh_s;		// 基金账号
	public String[] resp_jyzh_s;		// 经营账号
	public String[] resp_yqsyje_s;		// 已签收益金额

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJYQSYCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_YQSYCX, cmdVersion, false, true);
	}

}
