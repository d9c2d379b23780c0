package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.hq.HQBKMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.hq.HQNewCodeListMsg;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHPXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZHPMMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static builders for quote (行情) requests. Each one fills a new message's request fields,
 * attaches the listener, puts the message on a send queue and returns it.
 * <p>
 * Every request goes to server type 4 (quotes) without resend. Quotes of the HK market (33) use
 * main function number 40, all others 1.
 */
public class HQServices {

	/** Tag of every request log line of this class. */
	private static final String Tag = "NetReq";

	/** Server type of the quote server. */
	private static final int SERVER_TYPE_HQ = 4;

	/** Main function number for a market: 40 for the HK market 33, 1 otherwise. */
	private static short mainFuncNo(short wMarketID) {
		return wMarketID == 33 ? (short) 40 : (short) 1;
	}

	/**
	 * 分时走势 (买卖页面的分时图与五档)
	 * @param pszCode 证券代码
	 * @param nDate 日期
	 * @param bFreq 频率
	 * @param nTime 当前时间(分)
	 * @param wMarketID 市场ID (33 为港股, 主功能号 40)
	 */
	public static HQFSMsg hq_fs(String pszCode, int nDate, int bFreq, int nTime,
			short wMarketID, ANetReceiveListener listener, EMsgQueueType queueType,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner,
			NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_fs(pszCode:%s, nDate:%d, bFreq:%d, nTime:%d, wMarketID:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				pszCode, nDate, bFreq, nTime, wMarketID, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		// The market ID is a static field that the constructor reads to pick the main function
		// number, so it is set before the message is built.
		HQFSMsg.req_wMarketID = wMarketID;
		final HQFSMsg msg = new HQFSMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_pszCode = pszCode;
		msg.req_nDate = nDate;
		msg.req_bFreq = (byte) bFreq;
		msg.req_nTime = nTime;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 自选查询 (沪深自选股)
	 * @param wCount 请求个数
	 * @param pszCodes 证券代码列表, 逗号分隔
	 * @param bSort 排序字段
	 * @param bDirect 排序方向
	 * @param wFrom 起始位置
	 * @param marketList 代码对应的市场ID列表, "-1"表示由服务器确定
	 */
	public static HQZXMsg hq_zx(short wCount, String pszCodes, byte bSort, byte bDirect,
			short wFrom, String marketList, ANetReceiveListener listener,
			EMsgQueueType queueType, EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_zx(wCount:%d, pszCodes:%s, bSort:%d, bDirect:%d, wFrom:%d, marketList:%s, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				wCount, pszCodes, bSort, bDirect, wFrom, marketList, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		final HQZXMsg msg = new HQZXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_wCount = wCount;
		msg.req_pszCodes = pszCodes;
		msg.req_bSort = bSort;
		msg.req_bDirect = bDirect;
		msg.req_wFrom = wFrom;
		msg.req_marketList = marketList;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 港股通自选查询: as hq_zx, on the HK main function number 40.
	 */
	public static HQZXMsg ggt_hq_zx(short wCount, String pszCodes, byte bSort, byte bDirect,
			short wFrom, String marketList, ANetReceiveListener listener,
			EMsgQueueType queueType, EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"ggt_hq_zx(wCount:%d, pszCodes:%s, bSort:%d, bDirect:%d, wFrom:%d, marketList:%s, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				wCount, pszCodes, bSort, bDirect, wFrom, marketList, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		final HQZXMsg msg = new HQZXMsg(owner, timer, connInfo, level, msgFlag,
				mainFuncNo((short) 33), cmdVersion);
		msg.req_wCount = wCount;
		msg.req_pszCodes = pszCodes;
		msg.req_bSort = bSort;
		msg.req_bDirect = bDirect;
		msg.req_wFrom = wFrom;
		msg.req_marketList = marketList;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 行情排序 (排名、股转、港股通列表)
	 * @param wMarketID 市场ID (33 为港股通, 主功能号 40)
	 * @param wType 类别
	 * @param bSort 排序字段
	 * @param bDirect 排序方向
	 * @param wFrom 起始位置
	 * @param wCount 请求个数
	 * @param pszBKCode 板块代码, 空串表示不按板块
	 */
	public static HQPXMsg hq_px(short wMarketID, short wType, byte bSort, byte bDirect,
			short wFrom, short wCount, String pszBKCode, ANetReceiveListener listener,
			EMsgQueueType queueType, EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_px(wMarketID:%d, wType:%d, bSort:%d, bDirect:%d, wFrom:%d, wCount:%d, pszBKCode:%s, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				wMarketID, wType, bSort, bDirect, wFrom, wCount, pszBKCode, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		final HQPXMsg msg = new HQPXMsg(owner, timer, connInfo, level, msgFlag,
				mainFuncNo(wMarketID), cmdVersion);
		msg.req_wMarketID = wMarketID;
		msg.req_wType = wType;
		msg.req_bSort = bSort;
		msg.req_bDirect = bDirect;
		msg.req_wFrom = wFrom;
		msg.req_wCount = wCount;
		msg.req_pszBKCode = pszBKCode;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 板块指数
	 * @param wMarketID 市场ID
	 * @param wType 板块分类
	 * @param bSort 排序字段
	 * @param bDirect 排序方向
	 * @param wFrom 起始位置
	 * @param wCount 请求个数
	 * @param pszCode 板块代码
	 */
	public static HQBKMsg hq_bk(int wMarketID, int wType, byte bSort, byte bDirect,
			short wFrom, int wCount, String pszCode, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner,
			NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_bk(wMarketID:%d, wType:%d, bSort:%d, bDirect:%d, wFrom:%d, wCount:%d, pszCode:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				wMarketID, wType, bSort, bDirect, wFrom, wCount, pszCode, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		final HQBKMsg msg = new HQBKMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_wMarketID = (short) wMarketID;
		msg.req_wType = (short) wType;
		msg.req_bSort = bSort;
		msg.req_bDirect = bDirect;
		msg.req_wFrom = wFrom;
		msg.req_wCount = (short) wCount;
		msg.req_pszCode = pszCode;

		msg.setListener(listener);
		// No queue argument: a timer-driven refresh goes to the background queue, a direct
		// request (no timer) to the foreground queue.
		EMsgQueueType queueType = timer == null ? EMsgQueueType.foreground : EMsgQueueType.background;
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 代码表更新 (键盘精灵本地代码库)
	 * @param nDate 本地代码表日期, 0表示取全部
	 * @param wMarketID 市场ID (33 为港股通, 主功能号 40)
	 */
	public static HQNewCodeListMsg hq_newcodelist(int nDate, short wMarketID,
			ANetReceiveListener listener, EMsgQueueType queueType, EMsgLevel level,
			String msgFlag, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_newcodelist(nDate:%d, wMarketID:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				nDate, wMarketID, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		final HQNewCodeListMsg msg = new HQNewCodeListMsg(owner, timer, connInfo, level, msgFlag,
				mainFuncNo(wMarketID), cmdVersion);
		msg.req_nDate = nDate;
		msg.req_wMarketID = wMarketID;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 分时综合 (个股行情右侧: 行情头、五档、分笔与分时走势)
	 * @param pszCode 证券代码
	 * @param nDate 日期, 0表示当日
	 * @param bFreq 1表示当日分钟, 5表示五日
	 * @param nTime 只取此时间(分, 从0点算起)之后的分钟, 0表示全部
	 * @param wMarketID 市场ID (33 为港股通, 主功能号 40)
	 */
	public static HQFSZHMsg hq_fszh(String pszCode, int nDate, int bFreq, int nTime,
			short wMarketID, ANetReceiveListener listener, EMsgQueueType queueType,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner,
			NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_fszh(pszCode:%s, nDate:%d, bFreq:%d, nTime:%d, wMarketID:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				pszCode, nDate, bFreq, nTime, wMarketID, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		// The constructor reads the static market ID to pick the main function number.
		HQFSZHMsg.req_wMarketID = wMarketID;
		final HQFSZHMsg msg = new HQFSZHMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_pszCode = pszCode;
		msg.req_nDate = nDate;
		msg.req_bFreq = (short) bFreq;
		msg.req_nTime = nTime;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * K线综合 (个股行情右侧的K线页)
	 * @param pszCode 证券代码
	 * @param dwKXDate 起始日期, 0表示取到最新
	 * @param wKXType K线类型: 1、2、3、4、5 为 1、5、15、30、60 分钟, 6 日, 7 周, 8 月
	 * @param kxCount K线根数
	 * @param wMarketID 市场ID (33 为港股通, 主功能号 40)
	 */
	public static HQKXZHMsg hq_kxzh(String pszCode, int dwKXDate, short wKXType, short kxCount,
			short wMarketID, ANetReceiveListener listener, EMsgQueueType queueType,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner,
			NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_kxzh(pszCode:%s, dwKXDate:%d, wKXType:%d, kxCount:%d, wMarketID:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				pszCode, dwKXDate, wKXType, kxCount, wMarketID, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		HQKXZHMsg.req_wMarketID = wMarketID;
		final HQKXZHMsg msg = new HQKXZHMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_pszCode = pszCode;
		msg.req_dwKXDate = dwKXDate;
		msg.req_wKXType = wKXType;
		msg.req_KXCount = kxCount;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * K线 (多股同列的日K线)
	 * @param pszCode 证券代码
	 * @param dwKXDate 起始日期, 0表示取到最新
	 * @param wKXType K线类型, 同 hq_kxzh
	 * @param kxCount K线根数
	 * @param wMarketID 市场ID (33 为港股通, 主功能号 40)
	 */
	public static HQKXMsg hq_kx(String pszCode, int dwKXDate, short wKXType, short kxCount,
			short wMarketID, ANetReceiveListener listener, EMsgQueueType queueType,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner,
			NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_kx(pszCode:%s, dwKXDate:%d, wKXType:%d, kxCount:%d, wMarketID:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				pszCode, dwKXDate, wKXType, kxCount, wMarketID, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		HQKXMsg.req_wMarketID = wMarketID;
		final HQKXMsg msg = new HQKXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_pszCode = pszCode;
		msg.req_dwKXDate = dwKXDate;
		msg.req_wKXType = wKXType;
		msg.req_KXCount = kxCount;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 分笔成交 (个股行情右侧的明细页)
	 * @param pszCode 证券代码
	 * @param wFrom 起始位置, -1表示取最新的 wCount 笔
	 * @param wCount 笔数
	 * @param wMarketID 市场ID (33 为港股通, 主功能号 40)
	 */
	public static HQFBMsg hq_fb(String pszCode, short wFrom, short wCount, short wMarketID,
			ANetReceiveListener listener, EMsgQueueType queueType, EMsgLevel level,
			String msgFlag, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_fb(pszCode:%s, wFrom:%d, wCount:%d, wMarketID:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				pszCode, wFrom, wCount, wMarketID, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		HQFBMsg.req_wMarketID = wMarketID;
		final HQFBMsg msg = new HQFBMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_pszCode = pszCode;
		msg.req_wFrom = wFrom;
		msg.req_wCount = wCount;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 期货分时综合
	 * @param pszCode 合约代码
	 * @param nDate 日期, 0表示当日
	 * @param bFreq 1表示当日分钟, 5表示五日
	 * @param nTime 只取此时间(分)之后的分钟, 0表示全部
	 * @param wMarketID 市场ID
	 */
	public static HQQHFSZHMsg hq_qhfszh(String pszCode, int nDate, int bFreq, int nTime,
			short wMarketID, ANetReceiveListener listener, EMsgQueueType queueType,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner,
			NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_qhfszh(pszCode:%s, nDate:%d, bFreq:%d, nTime:%d, wMarketID:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				pszCode, nDate, bFreq, nTime, wMarketID, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		HQQHFSZHMsg.req_wMarketID = wMarketID;
		final HQQHFSZHMsg msg = new HQQHFSZHMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_pszCode = pszCode;
		msg.req_nDate = nDate;
		msg.req_bFreq = (byte) bFreq;
		msg.req_nTime = nTime;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 期货K线综合
	 * @param pszCode 合约代码
	 * @param dwKXDate 起始日期, 0表示取到最新
	 * @param wKXType K线类型, 同 hq_kxzh
	 * @param kxCount K线根数
	 * @param wMarketID 市场ID
	 */
	public static HQQHKXZHMsg hq_qhkxzh(String pszCode, int dwKXDate, short wKXType,
			short kxCount, short wMarketID, ANetReceiveListener listener,
			EMsgQueueType queueType, EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_qhkxzh(pszCode:%s, dwKXDate:%d, wKXType:%d, kxCount:%d, wMarketID:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				pszCode, dwKXDate, wKXType, kxCount, wMarketID, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		HQQHKXZHMsg.req_wMarketID = wMarketID;
		final HQQHKXZHMsg msg = new HQQHKXZHMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_pszCode = pszCode;
		msg.req_dwKXDate = dwKXDate;
		msg.req_wKXType = wKXType;
		msg.req_KXCount = kxCount;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 期货行情排序
	 * @param wMarketID 市场ID
	 * @param wType 类别
	 * @param bSort 排序字段
	 * @param bDirect 排序方向
	 * @param wFrom 起始位置
	 * @param wCount 请求个数
	 */
	public static HQQHPXMsg hq_qhpx(short wMarketID, short wType, byte bSort, byte bDirect,
			short wFrom, short wCount, ANetReceiveListener listener, EMsgQueueType queueType,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner,
			NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_qhpx(wMarketID:%d, wType:%d, bSort:%d, bDirect:%d, wFrom:%d, wCount:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				wMarketID, wType, bSort, bDirect, wFrom, wCount, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		final HQQHPXMsg msg = new HQQHPXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_wMarketID = wMarketID;
		msg.req_wType = wType;
		msg.req_bSort = bSort;
		msg.req_bDirect = bDirect;
		msg.req_wFrom = wFrom;
		msg.req_wCount = wCount;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}

	/**
	 * 综合排名: 涨幅、跌幅、振幅、5分钟涨跌幅、量比、委比、成交额各榜单
	 * @param wMarketID 市场ID
	 * @param wType 类别
	 * @param wCount 每个榜单的个数
	 */
	public static HQZHPMMsg hq_zhpm(short wMarketID, short wType, short wCount,
			ANetReceiveListener listener, EMsgQueueType queueType, EMsgLevel level,
			String msgFlag, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		Logger.getLogger().d(Tag, String.format(
				"hq_zhpm(wMarketID:%d, wType:%d, wCount:%d, queueType:%s, level:%s, msgFlag:%s, cmdVersion:%d)",
				wMarketID, wType, wCount, queueType, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(SERVER_TYPE_HQ, false);

		final HQZHPMMsg msg = new HQZHPMMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_wMarketID = wMarketID;
		msg.req_wType = wType;
		msg.req_wCount = wCount;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}
}
