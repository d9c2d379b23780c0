package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 信息地雷列表：一只证券在一段时间内的地雷（公告、提示）条目。
 * Each record's index opens its text through XXDILEIDetail.
 */
public class XXDILEIMsg extends ANetMsg {
	/**
	 * Sub function number of this message; the constructor pairs it with main function number 4.
	 */
	public static final short XX_DILEI = 3105;

	// 请求数据包数据
	public String req_sStockCode;// 证券代码
	public String req_sBeginTime;// 开始时间
	public String req_sEndTime;// 结束时间
	public String req_start;// 起始位置
	public String req_offset;// 个数

	// 响应数据包数据
	public short resp_wCount;// 条数
	/**
	 * The arrays stay null when resp_wCount is zero or less.
	 */
	public String[] resp_sIndex_s;// 地雷索引（取详情用）
	public String[] resp_sTitle_s;// 标题
	public String[] resp_sTime_s;// 发表时间

	public XXDILEIMsg(INetMsgOwner owner,
			NetTimer timer, ConnectionInfo connectionInfo,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		// Main function number 4, compression on, encryption off.
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 4, XX_DILEI, cmdVersion, true, false);
	}
}
