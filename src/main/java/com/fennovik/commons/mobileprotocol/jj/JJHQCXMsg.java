package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金行情查询: a counted list of funds with their NAV and state (fund code list, funds open for
 * subscription or purchase).
 */
public class JJHQCXMsg extends ANetMsg {

	/**
	 * 基金行情查询
	 */
	public static final short JJ_HQCX = 4706;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 基金代码, 空为全部
	public short req_wCount;		// 查询条数, 0 为全部
	public short req_wOffset;		// 起始位置
	public String req_jjgsdm;		// 基金公司代码
	public String req_cxlb;			// 查询类别
	public String req_jjlx;			// 基金类别
	public String req_tadm;			// TA代码
	public String req_rgsgbz;		// 认购申购标志: 1 认购期, 2 申购期, 版本6

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_jjdm_s;	// 基金代码
	public String[] resp_jjmc_s;	// 基金名称
	public String[] resp_jjgsdm_s;	// 基金公司代码
	public String[] resp_jjgsmc_s;	// 基金公司名称
	public String[] resp_jjjz_s;	// 基金净值
	public String[] resp_jzrq_s;	// 净值日期
	public String[] resp_jjztsm_s;	// 基金状态说明
	public String[] resp_zxrgje_s;	// 最小认购金额
	public String[] resp_zxsgje_s;	// 最小申购金额
	public String[] resp_fxdj_s;	// 风险等级

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJHQCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_HQCX, cmdVersion, false, true);
	}
}
