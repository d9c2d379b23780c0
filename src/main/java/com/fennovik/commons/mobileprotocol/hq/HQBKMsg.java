package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 板块指数: 按板块分类分页查询板块指数列表(排序字段、方向、起始位置、个数)。
 */
public class HQBKMsg extends ANetMsg {

	/** 命令字: 板块指数 */
	public static final short HQ_BK = 0x30;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID */
	public short req_wMarketID;
	/** 板块分类 */
	public short req_wType;
	/** 排序字段 */
	public byte req_bSort;
	/** 排序方向 */
	public byte req_bDirect;
	/** 起始位置 */
	public short req_wFrom;
	/** 请求个数 */
	public short req_wCount;
	/** 板块代码 */
	public String req_pszCode;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 返回记录数 */
	public short resp_wCount;
	/** 市场ID, 类别 */
	public short[] resp_wMarketID_s, resp_wType_s;
	/** 板块代码, 板块名称 */
	public String[] resp_pszCode_s, resp_pszName_s;
	/** 最高, 最低, 最新 */
	public int[] resp_nZgcj_s, resp_nZdcj_s, resp_nZjcj_s;
	/** 成交数手, 成交金额 */
	public int[] resp_nCjss_s, resp_nCjje_s;
	/** 涨跌, 涨跌幅 */
	public int[] resp_nZd_s, resp_nZdf_s;
	/** 总股本, 市场比 */
	public int[] resp_nZgb_s, resp_nScb_s;
	/** 权重涨跌幅, 换手率, 市盈率 */
	public int[] resp_nQzdf_s, resp_nHsl_s, resp_nSyl_s;
	/** 成分股总数, 上涨家数 */
	public short[] resp_nTotalCount_s, resp_nRiseCount_s;
	/** 领涨股代码, 领涨股名称 */
	public String[] resp_nLzStockCode, resp_nLzStockName;
	/** 板块总数 (cmdVersion >= 1) */
	public short resp_wTotalCount;

	public HQBKMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_BK, cmdVersion, true, false);
	}
}
