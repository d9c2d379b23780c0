package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJZRYXDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGHRQXFMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYLBCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXCHMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXSZMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJHYTYZQMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSYLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static factories for trade requests. Each one builds a message, copies the arguments into its
 * req_ fields, attaches the listener, puts it on the foreground queue and returns the same
 * instance that was queued. Every method here uses server type 8 with a socket-post connection.
 */
public class JYServices {

	private static Logger log = Logger.getLogger();

	/**
	 * Builds a JYKMMGSMsg for the zrt variant. Each argument is copied into its field unchanged,
	 * regardless of cmdVersion.
	 */
	public static JYKMMGSMsg jy_kmmgs_zrt(String sJYSDM,// 交易市场
			String sGDDM,// 股东代码
			String sZJZH,// 资金账号
			String sZQDM,// 证券代码
			String WTLX,// 委托类型
			String sYYBDM,// 营业部代码
			String khh,// 客户号
			String sJYMM,// 交易密码
			String sMMLB,// 密码
			String SJBZ,// 数据包
			String sWTJG,// 签名
			String jrqx, String ksrq, String ywlx, String hybh,

			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		// level.toString() is called here, so level must not be null or this throws before
		// anything is queued. The password is replaced by "******" so it never reaches the log.
		log.d("NetReq",
				String.format(
						"jy_kmmgs(sJYSDM:%s, sGDDM:%s, sZJZH:%s, sZQDM:%s, WTLX:%s, sYYBDM:%s, khh:%s, sJYMM:%s, sMMLB:%s,SJBZ:%s,sWTJG:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sJYSDM, sGDDM, sZJZH, sZQDM, WTLX, sYYBDM, khh, "******",
						sMMLB, SJBZ, sWTJG, level.toString(), msgFlag,
						cmdVersion));
		// Every factory in this class uses the same server type 8, so all of these requests go
		// through one connection kind.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYKMMGSMsg msg = new JYKMMGSMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZJZH = sZJZH;
		msg.req_sZQDM = sZQDM;
		msg.req_sWTLX = WTLX;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		msg.req_sJYMM = sJYMM;
		msg.req_sMMLB = sMMLB;
		msg.req_sSJBZ = SJBZ;
		msg.req_sWTJG = sWTJG;
		// The jrqx argument is carried in the message's req_sRQCS field.
		msg.req_sRQCS = jrqx;
		msg.req_sKSRQ = ksrq;
		msg.req_sYWLX = ywlx;
		msg.req_sHYBH = hybh;

		// The listener is set and the fields are filled before addMsg, so a queued message is
		// never handled without them.
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Same as jy_kmmgs_zrt, plus bjssb, prodcode and zqjylx. The last two are only sent for newer
	 * command versions.
	 */
	public static JYKMMGSMsg jy_kmmgs_xxzr(String sJYSDM,// 交易市场
			String sGDDM,// 股东代码
			String sZJZH,// 资金账号
			String sZQDM,// 证券代码
			String WTLX,// 委托类型
			String sYYBDM,// 营业部代码
			String khh,// 客户号
			String sJYMM,// 交易密码
			String sMMLB,// 密码
			String SJBZ,// 数据包
			String sWTJG,// 签名
			String jrqx, String ksrq, String ywlx, String hybh, String bjssb,
			String prodcode, String zqjylx,

			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		log.d("NetReq",
				String.format(
						"jy_kmmgs(sJYSDM:%s, sGDDM:%s, sZJZH:%s, sZQDM:%s, WTLX:%s, sYYBDM:%s, khh:%s, sJYMM:%s, sMMLB:%s,SJBZ:%s,sWTJG:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sJYSDM, sGDDM, sZJZH, sZQDM, WTLX, sYYBDM, khh, "******",
						sMMLB, SJBZ, sWTJG, level.toString(), msgFlag,
						cmdVersion));
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYKMMGSMsg msg = new JYKMMGSMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZJZH = sZJZH;
		msg.req_sZQDM = sZQDM;
		msg.req_sWTLX = WTLX;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		msg.req_sJYMM = sJYMM;
		msg.req_sMMLB = sMMLB;
		msg.req_sSJBZ = SJBZ;
		msg.req_sWTJG = sWTJG;
		msg.req_sRQCS = jrqx;
		msg.req_sKSRQ = ksrq;
		msg.req_sYWLX = ywlx;
		msg.req_sHYBH = hybh;
		msg.req_sBJSSB = bjssb;
		// prodcode is only copied when cmdVersion is 5 or more. With version 4 or less the
		// argument is ignored and the field keeps its default.
		if (cmdVersion >= 5) {
			msg.req_prodcode = prodcode;
		}
		// zqjylx needs cmdVersion 6 or more. For example, version 5 sends prodcode but not zqjylx.
		if (cmdVersion >= 6) {
			msg.req_zqjylx = zqjylx;
		}

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Builds a JYBJZRYXDCXMsg from the customer identity, security code, password and sbjssb.
	 * level is dereferenced in the log call, so it must not be null.
	 */
	public static JYBJZRYXDCXMsg jy_bjzryxdcx(String sKHBSLX,// 客户标识类型
			String sKHBS,// 客户标识
			String sZQDM,// 证券代码
			String sJYMM,// 交易密码
			String sbjssb,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			boolean reSend, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		log.d("NetReq",
				String.format(
						"jy_bjzryxdcx(sKHBSLX:%s, sKHBS:%s, sZQDM:%s, sJYMM:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, sZQDM, "******", level.toString(),
						msgFlag, cmdVersion));
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYBJZRYXDCXMsg msg = new JYBJZRYXDCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sZQDM = sZQDM;
		msg.req_sJYMM = sJYMM;
		msg.req_sbjssb = sbjssb;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Builds a JYGHRQXFMsg carrying the contract number, remark, amount, address and extension
	 * field as given. Amounts stay strings and are not parsed here.
	 */
	public static JYGHRQXFMsg jy_ghrqxf(String sKHBSLX,// 客户标识类型
			String sKHBS,// 客户标识
			String sJYMM,// 交易密码
			String sYYBDM,// 营业部代码
			String sHTXH,// 合同号
			String sBZ,// 备注
			String sHKJE,// 划款金额
			String sWLDZ,// 往来地址
			String sHKSZ,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			boolean reSend, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		log.d("NetReq",
				String.format(
						"jy_ghrqxf(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sHTXH:%s, sZQDM:%s, sZQDM:%s, sZQDM:%s, sZQDM:%s,level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sHTXH, sBZ, sHKJE,
						sWLDZ, sHKSZ, level.toString(), msgFlag, cmdVersion));
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);

		JYGHRQXFMsg msg = new JYGHRQXFMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;

		msg.req_sYYBDM = sYYBDM;
		msg.req_sHTXH = sHTXH;
		msg.req_sBZ = sBZ;
		msg.req_sHKJE = sHKJE;
		msg.req_sWLDZ = sWLDZ;
		msg.req_sHKSZ = sHKSZ;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Builds a JYXYLBCXMsg from the customer identity, branch code and password. Nothing is logged
	 * for this request.
	 */
	public static JYXYLBCXMsg jy_xylbcx(String sKHBSLX,// 客户标识类型
			String sKHBS,// 客户标识
			String sYYBDM,// 营业部代码
			String sJYMM,// 交易密码
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			boolean reSend, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYXYLBCXMsg msg = new JYXYLBCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * index and count are shorts, so callers must keep paging values within -32768..32767 before
	 * calling.
	 */
	public static JYXYQYQKCXMsg jy_xyqyqkcx(String sKHBSLX,// 客户标识类型
			String sKHBS,// 客户标识
			String sYYBDM,// 营业部代码
			String sJYMM,// 交易密码
			String xylx,// 信用类型
			short index, short count,

			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			boolean reSend, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYXYQYQKCXMsg msg = new JYXYQYQKCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sXYLX = xylx;
		msg.req_dwIndex = index;
		msg.req_dwCount = count;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Builds a JYZDYHYSXCHMsg. req_wCount and req_poststr are passed through unchanged and are not
	 * checked here.
	 */
	public static JYZDYHYSXCHMsg jy_zdyhysxchcx(String req_sKHBSLX,
			String req_sKHBS, String req_sJYMM, String req_sYYBDM,
			String req_sJYSDM, String req_sZQDM, short req_wCount,
			String req_poststr, ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYZDYHYSXCHMsg msg = new JYZDYHYSXCHMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sJYSDM = req_sJYSDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_wCount = req_wCount;
		msg.req_poststr = req_poststr;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Builds a JYZDYHYSXSZMsg from the customer identity and the req_sFZRQ, req_sFZHYBH and
	 * req_sSZYXJ values.
	 */
	public static JYZDYHYSXSZMsg jy_zdyhysxchsz(String req_sKHBSLX,
			String req_sKHBS, String req_sJYMM, String req_sYYBDM,
			String req_sFZRQ, String req_sFZHYBH, String req_sSZYXJ,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYZDYHYSXSZMsg msg = new JYZDYHYSXSZMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		// The req_sFZRQ argument is stored in the message's req_sXTRQ field.
		msg.req_sXTRQ = req_sFZRQ;
		msg.req_sFZHYBH = req_sFZHYBH;
		msg.req_sSZYXJ = req_sSZYXJ;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Builds a ZRTCJHYTYZQMsg. The req_sHYRQ argument is not copied into the message.
	 */
	public static ZRTCJHYTYZQMsg jy_zrttyzq(String sJYSDM,// 交易市场
			String sGDDM,// 股东代码
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sHYBH, // 合约编号
			String req_sHYRQ,// 合约日期
			String req_sDFZJBH,// 对方会费资金帐号
			String req_sTYZQSL,// 数量

			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJHYTYZQMsg msg = new ZRTCJHYTYZQMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sHYBH = req_sHYBH;
		msg.req_sDFZJBH = req_sDFZJBH;
		msg.req_sTYZQSL = req_sTYZQSL;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;

	}

	/**
	 * Same request type as jy_zrttyzq, with req_sYWLX, req_sKCRQ and req_wsTQSHYY also set.
	 */
	public static ZRTCJHYTYZQMsg jy_zrttyzq_1(String sJYSDM,// 交易市场
			String sGDDM,// 股东代码
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sHYBH, // 合约编号
			String req_sHYRQ,// 合约日期
			String req_sDFZJBH,// 对方会费资金帐号
			String req_sTYZQSL,// 数量
			String req_sYWLX,
			String req_sKCRQ,
			String req_wsTQSHYY,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJHYTYZQMsg msg = new ZRTCJHYTYZQMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sHYBH = req_sHYBH;
		msg.req_sDFZJBH = req_sDFZJBH;
		msg.req_sTYZQSL = req_sTYZQSL;
		msg.req_sYWLX = req_sYWLX;
		msg.req_sKCRQ = req_sKCRQ;
		msg.req_wsTQSHYY = req_wsTQSHYY;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;

	}

	/**
	 * Builds a ZRTCJWLJHYCXMsg. req_count is a short and req_poststr is passed through as given.
	 */
	public static ZRTCJWLJHYCXMsg jy_zrtwljhy(String req_sKHBSLX,// 客户标识类型
			String req_sKHBS,// 客户标识
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sHYBH,// 合约编号
			short req_count,// 数量
			String req_poststr,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJWLJHYCXMsg msg = new ZRTCJWLJHYCXMsg(owner, timer, connInfo,
				level, msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sHYBH = req_sHYBH;
		msg.req_count = req_count;
		msg.req_poststr = req_poststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Builds a ZRTCJDRWTCXMsg. req_sCXMS is copied as given, with no check against any set of
	 * values.
	 */
	public static ZRTCJDRWTCXMsg jy_zrtcjdrwt(String req_sKHBSLX,// 客户标识类型
			String req_sKHBS,// 客户标识
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sWTBH,// 合同号
			String req_sCXMS,// 查询方式
			short req_count,// 数量
			String req_poststr,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJDRWTCXMsg msg = new ZRTCJDRWTCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sWTBH = req_sWTBH;
		msg.req_sCXMS = req_sCXMS;
		msg.req_count = req_count;
		msg.req_poststr = req_poststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Builds a ZRTCJLSWTCXMsg for the start and end date range. The dates are strings and are not
	 * checked for order or format here.
	 */
	public static ZRTCJLSWTCXMsg jy_zrtlscjdrwt(String req_sKHBSLX,// 客户标识类型
			String req_sKHBS,// 客户标识
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sWTBH,// 合同号
			String req_sKSRQ,// 扩展字段,开始日期
			String req_sJSRQ,// 扩展字段,结束日期
			short req_count,// 数量
			String req_poststr,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJLSWTCXMsg msg = new ZRTCJLSWTCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sWTBH = req_sWTBH;
		msg.req_sKSRQ = req_sKSRQ;
		msg.req_sJSRQ = req_sJSRQ;
		msg.req_count = req_count;
		msg.req_poststr = req_poststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Builds a ZRTCJLSYLJHYCXMsg for the start and end date range. As in the other paged queries,
	 * req_count is a short and is passed through unchanged.
	 */
	public static ZRTCJLSYLJHYCXMsg jy_zrtlscjhy(String req_sKHBSLX,// 客户标识类型
			String req_sKHBS,// 客户标识
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sHYBH,// 合约编号
			String req_sKSRQ,// 扩展字段,开始日期
			String req_sJSRQ,// 扩展字段,结束日期
			short req_count,// 数量
			String req_poststr,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJLSYLJHYCXMsg msg = new ZRTCJLSYLJHYCXMsg(owner, timer, connInfo,
				level, msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sHYBH = req_sHYBH;
		msg.req_sKSRQ = req_sKSRQ;
		msg.req_sJSRQ = req_sJSRQ;
		msg.req_count = req_count;
		msg.req_poststr = req_poststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

}
