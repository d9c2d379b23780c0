package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * ETF申赎委托撤单（批量）. Cancels req_num orders given as parallel entries of req_wtbh_s,
 * req_wtrq_s and req_gddm_s (the 委托编号, 委托日期 and 股东代码 columns of a JJETFCXMsg reply), so
 * each array needs at least req_num items. The reply carries one message text.
 */
public class JJETFCDMsg extends ANetMsg {

	/**
	 * ETF申赎撤单
	 */
	public static final short JJ_ETFCD 				= 4603;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_wldz;				// 网络地址
	public short	req_num;			// 撤单笔数
	public String[] req_wtbh_s;			// 每笔的委托编号
	public String[] req_wtrq_s;			// 每笔的委托日期
	public String[] req_gddm_s;			// 每笔的股东代码

	/*             ---返回字段定义区----                */
	public String resp_xx_s;			// 消息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJETFCDMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_ETFCD, cmdVersion, false, true);
	}

}
