/*
 * Declares the pinyin or code-prefix lookup request (market, search text, maximum count) and the
 * parallel reply arrays for command 0x2a, which HQPYMsgCoder fills from the reply.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 拼音检索: 按拼音首字母或代码前缀在服务器代码表中查找证券(键盘精灵的联网查询)。
 */
public class HQPYMsg extends ANetMsg {

	/** 命令字: 拼音检索 */
	public static final short HQ_PY = 0x2a;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID, -1表示所有市场 */
	public short req_wMarketID;
	/** 拼音首字母或代码前缀 */
	public String req_pszPYCode;
	/** 最多返回个数 */
	public short req_wCount;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 返回记录数 */
	public short resp_wCount;
	/** 市场ID, 类别 */
	public short[] resp_wMarketID_s, resp_wType_s;
	/** 证券代码, 证券名称, 拼音简称 */
	public String[] resp_pszCode_s, resp_pszName_s, resp_pszPYCode_s;

	public HQPYMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		// Main function 1 is fixed; the market in req_wMarketID does not change it, unlike the
		// HQFSMsg constructor.
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_PY, cmdVersion, true, false);
	}
}
