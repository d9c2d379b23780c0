package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 提示函、公告（F10 菜单及内容）。
 * A menu key (the F10 root of a stock) is answered with a list of sub resources (keys and
 * titles); a leaf key is answered with an empty list and the resource's text in resp_sMemo.
 */
public class XXHQCD2Msg extends ANetMsg {
	/**
	 * Sub function number of this message; the constructor pairs it with main function number 4.
	 */
	public static final short XX_HQCD2 = 3102;

	// 请求数据包数据
	public String req_sResourceKey;// 资源KEY
	public String req_sCustomerLevel;// 客户级别
	public String req_sStockCode;// 证券代码
	public String req_sCPID;// 产品号

	// 响应数据包数据
	public String resp_sMemo;// 内容（叶子资源的正文）
	public short resp_wCount;// 子资源个数
	/**
	 * Both arrays stay null when resp_wCount is zero or less.
	 */
	public String[] resp_sResourceKey_s;// 子资源KEY
	public String[] resp_sResourceTitle_s;// 子资源名称

	public XXHQCD2Msg(INetMsgOwner owner,
			NetTimer timer, ConnectionInfo connectionInfo,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		// Main function number 4, compression on, encryption off.
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 4, XX_HQCD2, cmdVersion, true, false);
	}
}
