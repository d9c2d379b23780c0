package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 跑马灯：底部滚动条的资讯条目（标题），每条可用其资源KEY经 XXHQWB 取正文。
 */
public class XXPMDMsg extends ANetMsg {
	/**
	 * Sub function number of this message; the constructor pairs it with main function number 4.
	 */
	public static final short XX_PMD = 3104;

	// 请求数据包数据
	public String req_sResourceKey;// 资源KEY
	public int req_dwOffset;// 起始位置
	public int req_dwCount;// 个数
	public String req_mobile;// 客户手机号码
	public String req_accountType;// 账户类型
	public String req_account;// 账户

	// 响应数据包数据
	public short resp_wCount;// 条数
	/**
	 * The arrays stay null when resp_wCount is zero or less.
	 */
	public String[] resp_sResourceKey_s;// 资源KEY
	public String[] resp_sResourceTitle_s;// 标题（滚动显示的文字）
	public String[] resp_sTime_s;// 发表时间

	public XXPMDMsg(INetMsgOwner owner,
			NetTimer timer, ConnectionInfo connectionInfo,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		// Main function number 4, compression on, encryption off.
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 4, XX_PMD, cmdVersion, true, false);
	}
}
