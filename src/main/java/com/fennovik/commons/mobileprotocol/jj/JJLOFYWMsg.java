package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * LOF基金业务委托（合并、分拆、认购、申购、赎回；货币基金申购/赎回）. req_wtlb carries the business
 * code (for example S2 货币基金申购, H2 货币基金赎回). The reply carries one message text that the
 * screens show whatever the outcome.
 */
public class JJLOFYWMsg extends ANetMsg {

	/**
	 * LOF业务
	 */
	public static final short JJ_LOFYW 				= 4604;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_wldz;				// 网络地址
	public String req_jysdm;			// 交易所代码
	public String req_gddm;				// 股东代码
	public String req_wtlb;				// 委托类别（业务代码）
	public String req_zqdm;				// 证券代码（基金代码）
	public String req_wtsl;				// 委托数量（份额或金额）

	/*             ---返回字段定义区----                */
	public String resp_cwxx_s;			// 返回信息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJLOFYWMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_LOFYW, cmdVersion, false, true);
	}

}
