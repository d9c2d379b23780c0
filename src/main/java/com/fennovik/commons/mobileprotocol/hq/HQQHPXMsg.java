package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 期货行情排序: 按市场、类别分页取排序后的期货合约行情列表。
 */
public class HQQHPXMsg extends ANetMsg {

	/** 命令字: 期货行情排序 */
	public static final short HQ_QHPX = 0x2e;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID */
	public short req_wMarketID;
	/** 类别 */
	public short req_wType;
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
	/** 市场ID, 类别 */
	public short[] resp_wMarketID_s, resp_wType_s;
	/** 合约代码, 合约名称 */
	public String[] resp_pszCode_s, resp_pszName_s;
	/** 昨收, 今开, 最高, 最低, 最新 */
	public int[] resp_nZrsp_s, resp_nJrkp_s, resp_nZgcj_s, resp_nZdcj_s, resp_nZjcj_s;
	/** 涨跌, 涨跌幅 */
	public int[] resp_nZd_s, resp_nZdf_s;
	/** 成交数手, 成交金额, 均价 */
	public int[] resp_nCjss_s, resp_nCjje_s, resp_nCjjj_s;
	/** 持仓量, 仓差 */
	public int[] resp_nCcl_s, resp_nCc_s;
	/** 买价, 卖价 */
	public int[] resp_nBP_s, resp_nSP_s;
	/** 停牌标志 */
	public byte[] resp_bSuspended_s;
	/** 符合条件的总记录数 */
	public short resp_wTotalCount;

	public HQQHPXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_QHPX, cmdVersion, true, false);
	}
}
