package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 行情处信息文本：取一条资源（资讯正文、F10 正文、新股列表等）的文本。
 * The reply carries the total length of the resource's text and the part of it from
 * req_dwOffset, at most req_dwCount characters.
 */
public class XXHQWBMsg extends ANetMsg {
	/**
	 * Sub function number of this message; the constructor pairs it with main function number 4.
	 */
	public static final short XX_HQWB = 3101;

	// 请求数据包数据
	public String req_sResourceKey;// 资源KEY
	public int req_dwOffset;// 起始位置
	public int req_dwCount;// 个数
	public String req_sCPID;// 产品号

	// 响应数据包数据
	public int resp_dwTotalCount;// 文本总长度，0 表示没有内容
	public String resp_sPartialContent;// 本次返回的文本内容

	public XXHQWBMsg(INetMsgOwner owner,
			NetTimer timer, ConnectionInfo connectionInfo,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		// Main function number 4, compression on, encryption off.
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 4, XX_HQWB, cmdVersion, true, false);
	}
}
