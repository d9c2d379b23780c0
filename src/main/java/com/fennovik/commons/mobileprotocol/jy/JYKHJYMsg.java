package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 交易：客户鉴权 (trade login). The reply carries one counted block of shareholder records (one
 * record per exchange account, the arrays run in parallel), followed by the single login notes.
 */
public class JYKHJYMsg extends ANetMsg {

	/** 客户鉴权 */
	public static final short JY_KHJY = 4101;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** Always 16 bytes, written raw with addBuffer before the strings. */
	public byte[] req_sEncryptKey;	// 加密密钥
	public String req_sKHBSLX;		// 客户标识类型
	public String req_sKHBS;		// 客户标识
	public String req_sJYMM;		// 交易密码
	public String req_sDLMS;		// 登录模式
	public String req_sWLDZ;		// 网络地址
	public String req_sYYBDM;		// 营业部代码
	public String req_sKHH;			// 客户号
	public String req_sDTLP;		// 动态令牌
	public String req_sJYFS;		// 交易方式

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wNum;			// 股东记录数
	public String[] resp_sJYSDM_s;	// 交易所代码
	public String[] resp_sJYSJC_s;	// 交易所简称
	public String[] resp_sGDDM_s;	// 股东代码
	public String[] resp_sJYSGD_s;	// 交易所股东
	public String[] resp_sGDXM_s;	// 股东姓名
	public String[] resp_sZJZH_s;	// 资金帐号
	public String[] resp_sBZ_s;		// 币种(货币代码)
	public String[] resp_sKHH_s;	// 客户号
	public String[] resp_sKHXM_s;	// 客户姓名
	public String[] resp_sFZDM_s;	// 分支代码(营业部)
	public String[] resp_sKHFL_s;	// 客户分类
	public String[] resp_wsKHFLMC_s;	// 客户分类名称

	public String resp_sFXTS;		// 风险提示
	public String resp_wapURL;		// 交易WAP地址
	public String resp_sJYTS;		// 交易提示
	public String resp_sKHZL;		// 客户资料
	public short resp_wGNTXZ;		// 功能选项卡
	public String resp_wsXTZT;		// 系统状态

	public JYKHJYMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_KHJY, cmdVersion, false, true);
	}
}
