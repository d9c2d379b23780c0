package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金买卖信息查询: the facts a fund buy/sell screen shows for one fund code (name, NAV,
 * available cash and shares, minimum amounts). The reply is a single record.
 */
public class JJMMXXCXMsg extends ANetMsg {

	/**
	 * 基金买卖信息查询
	 */
	public static final short JJ_MMXXCX = 4703;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 基金代码
	public String req_jjgsdm;		// 基金公司代码
	public String req_ywdm;			// 业务代码: 130 预约认购/申购, 140 预约赎回, 606 场内基金
	public String req_jysdm;		// 交易所代码
	public String req_gddm;			// 股东代码
	public String req_jylx;			// 交易类型: YYRG/YSG/YYSH, S2/H2, LOF 操作类型
	public String req_zczh;			// 资产账户, 版本4
	public String req_jjzzh;		// 基金子账户, 版本4

	/*             ---返回字段定义区----                */
	public String resp_jjmc;		// 基金名称
	public String resp_jjjz;		// 基金净值
	public String resp_jysdm_s;		// 交易所代码 (one value, not an array)
	public String resp_ztsm_s;		// 基金状态说明 (one value, not an array)
	public String resp_sZJKYS;		// 资金可用数
	public String resp_sGFKYS;		// 可用份额
	public String resp_zxrgje;		// 最小认购金额
	public String resp_xzsgje;		// 最小申购金额
	public String resp_zxshfe;		// 最小赎回份额

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJMMXXCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_MMXXCX, cmdVersion, false, true);
	}
}
