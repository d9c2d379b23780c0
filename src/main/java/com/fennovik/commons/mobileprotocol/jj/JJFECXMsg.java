package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金份额查询: a counted list of the customer's fund holdings.
 */
public class JJFECXMsg extends ANetMsg {

	/**
	 * 基金份额查询
	 */
	public static final short JJ_FECX = 4707;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 基金代码, 空为全部
	public String req_jjgsdm;		// 基金公司代码
	public String req_jjzh;			// 基金账号
	public String req_ywlb;			// 业务类别, 版本3

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_jjdm_s;	// 基金代码
	public String[] resp_jjmc_s;	// 基金名称
	public String[] resp_jjgsdm_s;	// 基金公司代码
	public String[] resp_jjgsmc_s;	// 基金公司名称
	public String[] resp_jjzh_s;	// 基金账号
	public String[] resp_jjfe_s;	// 份额余额
	public String[] resp_kyfe_s;	// 可用份额
	public String[] resp_djfe_s;	// 冻结份额
	public String[] resp_jjjz_s;	// 基金净值
	public String[] resp_jjsz_s;	// 基金市值
	public String[] resp_fhfs_s;	// 分红方式
	public String[] resp_fhfssm_s;	// 分红方式说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJFECXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_FECX, cmdVersion, false, true);
	}
}
