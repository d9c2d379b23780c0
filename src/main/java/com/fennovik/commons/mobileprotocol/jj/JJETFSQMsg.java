package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * ETF现金等替代申赎（网下认购、申购、赎回）委托。The reply carries the new order number and one
 * message text.
 */
public class JJETFSQMsg extends ANetMsg {

	/**
	 * ETF申赎委托
	 */
	public static final short JJ_ETFSQ 				= 4601;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_jysdm;			// ETF交易所代码
	public String req_gddm;				// ETF股东代码
	public String req_wtlb;				// 委托类别
	public String req_mmlb;				// 买卖类别
	public String req_wtsl;				// 委托数量
	public String req_cfgjysdm;			// 成份股交易所代码
	public String req_cfgdm;			// 成份股代码
	public String req_gljysdm;			// 关联交易所代码
	public String req_glgddm;			// 关联股东代码
	public String req_wldz;				// 网络地址
	public String req_etfdm;			// ETF代码（网下股票认购）

	/*             ---返回字段定义区----                */
	public String resp_wtbh;			// 委托编号
	public String resp_xx_s;			// 消息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJETFSQMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_ETFSQ, cmdVersion, false, true);
	}

}
