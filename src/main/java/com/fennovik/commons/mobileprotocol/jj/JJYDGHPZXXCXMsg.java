package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 登记过户配债信息查询: a counted list of allotment (配债) entitlements per security.
 */
public class JJYDGHPZXXCXMsg extends ANetMsg {

	/**
	 * 登记过户配债信息查询
	 */
	public static final short JJ_YDGHPZXXCX = 4728;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_zqdm;			// 证券代码, 空为全部

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_zqdm_s;	// 证券代码
	public String[] resp_zqmc_s;	// 证券名称
	public String[] resp_pzdm_s;	// 配债代码
	public String[] resp_pzmc_s;	// 配债名称
	public String[] resp_pzbl_s;	// 配售比例
	public String[] resp_djr_s;		// 股权登记日
	public String[] resp_jkr_s;		// 缴款日期
	public String[] resp_kpsl_s;	// 可配数量

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJYDGHPZXXCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_YDGHPZXXCX, cmdVersion, false, true);
	}
}
