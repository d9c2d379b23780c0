package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 行情信息：一只证券（或一个市场）的某类资讯条目列表。
 * Paged by an anchor: the records before or after req_sInfoId, as req_sDirection says
 * ("" or "0" for the newest). Each record's id opens its text through XXHQWB.
 */
public class XXHQXXMsg extends ANetMsg {
	/**
	 * Sub function number of this message; the constructor pairs it with main function number 4.
	 */
	public static final short XX_HQXX = 3103;

	// 请求数据包数据
	public String req_sInfoType;// 资讯类型
	public String req_sMarketCode;// 市场代码
	public String req_sStockCode;// 证券代码
	public String req_sDirection;// 翻页方向
	public String req_sInfoId;// 翻页起点资讯ID
	public String req_sCPID;// 产品号

	// 响应数据包数据
	public short resp_wCount;// 条数
	/**
	 * The arrays stay null when resp_wCount is zero or less.
	 */
	public String[] resp_sInfoId_s;// 资讯ID
	public String[] resp_sTitle_s;// 标题
	public String[] resp_sSource_s;// 来源
	public String[] resp_sTime_s;// 发表时间

	public XXHQXXMsg(INetMsgOwner owner,
			NetTimer timer, ConnectionInfo connectionInfo,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		// Main function number 4, compression on, encryption off.
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 4, XX_HQXX, cmdVersion, true, false);
	}
}
