/*
 * Carries one 信息地雷 detail query under main function number 4: the stock code and mine index go
 * out, and the reply's title, time and text come back.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 信息地雷详情：一条地雷（由 XXDILEI 列表的索引指定）的标题、时间和正文。
 */
public class XXDILEIDetailMsg extends ANetMsg {
	/**
	 * Sub function number, one above XX_DILEI (3105), whose list replies supply the index.
	 */
	public static final short XX_DILEI_DETAIL = 3106;

	// 请求数据包数据
	public String req_sStockCode;// 证券代码
	/**
	 * Set from an entry of XXDILEIMsg.resp_sIndex_s.
	 */
	public String req_sIndex;// 地雷索引

	// 响应数据包数据
	public String resp_sTitle;// 标题
	public String resp_sTime;// 发表时间
	public String resp_sContent;// 正文

	public XXDILEIDetailMsg(INetMsgOwner owner,
			NetTimer timer, ConnectionInfo connectionInfo,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 4, XX_DILEI_DETAIL, cmdVersion, true, false);
	}
}
