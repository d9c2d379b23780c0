package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * AH股对照: 分页取同时在A股与港股上市的证券对照列表(两地最新价、涨跌幅与溢价率)。
 */
public class HQDZMsg extends ANetMsg {

	/** 命令字: AH股对照 */
	public static final short HQ_DZ = 0x21;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 港股市场ID (如 33 港股通, 32 港股) */
	public short req_wMarketID;
	/** 排序字段 */
	public byte req_bSort;
	/** 排序方向 */
	public byte req_bDirect;
	/** 起始位置 */
	public short req_wFrom;
	/** 请求个数 */
	public short req_wCount;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 返回记录数 */
	public short resp_wCount;
	/** 证券名称 */
	public String[] resp_pszName_s;
	/** A股: 市场ID */
	public short[] resp_wAMarketID_s;
	/** A股: 证券代码 */
	public String[] resp_pszACode_s;
	/** A股: 最新, 涨跌幅 */
	public int[] resp_nAZjcj_s, resp_nAZdf_s;
	/** H股: 市场ID */
	public short[] resp_wHMarketID_s;
	/** H股: 证券代码 */
	public String[] resp_pszHCode_s;
	/** H股: 最新, 涨跌幅 */
	public int[] resp_nHZjcj_s, resp_nHZdf_s;
	/** 溢价率(A股相对H股) */
	public int[] resp_nYjl_s;
	/** 对照总记录数 */
	public short resp_wTotalCount;

	public HQDZMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_DZ, cmdVersion, true, false);
	}
}
