package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 代码表更新: 取某市场在给定日期之后新增/修改与删除的证券代码(键盘精灵本地库)。
 */
public class HQNewCodeListMsg extends ANetMsg {

	/** 命令字: 代码表更新 */
	public static final short HQ_NEWCODELIST = 0x28;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID */
	public short req_wMarketID;
	/** 本地代码表日期, 0表示取全部 */
	public int req_nDate;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 服务器代码表日期 */
	public int resp_nDate;
	/** 新增(修改)代码个数 */
	public short resp_wAddCount;
	/** 新增代码: 证券代码, 证券名称, 拼音简称 */
	public String[] resp_addcodepszCode_s, resp_addcodepszName_s, resp_addcodepszPYCode_s;
	/** 新增代码: 市场ID, 代码类别 */
	public short[] resp_addcodewMarketID_s, resp_addcodewCodeType_s;
	/** 删除代码个数 */
	public short resp_wDelCount;
	/** 删除代码: 证券代码 */
	public String[] resp_delcodepszCode_s;

	/** Main function number 1. */
	public HQNewCodeListMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_NEWCODELIST, cmdVersion, true, false);
	}

	/** The caller picks the main function number (40 for the HK market 33). */
	public HQNewCodeListMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, short Mfunction, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				Mfunction, HQ_NEWCODELIST, cmdVersion, true, false);
	}
}
