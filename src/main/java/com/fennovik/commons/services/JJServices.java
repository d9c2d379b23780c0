package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jj.JJCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJCXYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDQLCCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSXDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTXDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFSQMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFHSZMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTJMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJGSXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJJYZHCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJKHZLCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLOFYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSHYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBQYHTNRMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPPZXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPSQMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYQSYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKSZMsg;
import com.fennovik.commons.mobileprotocol.jj.JJZHKHMsg;
import com.fennovik.commons.mobileprotocol.jj.JJZHYWMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPFenECXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPWTCXMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static factory methods for the fund (基金), ETF/LOF, agency-product (代销产品) and cash-treasure
 * (现金宝) requests. Each method builds its message for the trade server (server type 8, the
 * caller's reSend flag), copies the arguments into the message's req_ fields, attaches the
 * listener, queues the message and returns it. A null timer queues the message on the foreground
 * queue; a timer-driven message goes on the background queue with its timer. Unlike JYServices,
 * every method here takes the branch code before the password.
 */
public class JJServices {
	/**
	 * Every request log line of this class carries this tag, as in JYServices.
	 */
	private static final String Tag = "NetReq";

	private static Logger log = Logger.getLogger();

	/**
	 * Queues a filled message: the foreground queue for a one-off request (null timer), the
	 * background queue for a timer-driven one.
	 */
	private static EMsgQueueType queueOf(NetTimer timer) {
		return timer == null ? EMsgQueueType.foreground : EMsgQueueType.background;
	}

	/**
	 * @function 基金风险测评查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param jjdm 基金代码
	 * @param listener 消息处理的回掉接口
	 * @param level 创建的消息的级别定义：高、中、低
	 * @param msgFlag 创建的消息的标记
	 * @param cmdVersion 该消息的cmd版本号
	 * @param reSend 是否重发
	 */
	public static JJFXCXMsg jj_fxcx(
			final String khbslx,
			final String khbs,
			final String jjdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_fxcx(khbslx:%s, khbs:%s, jjdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, jjdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJFXCXMsg msg = new JJFXCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_jjdm = jjdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/** ETF现金等替代申赎，不带 ETF代码（现金认购、申购、赎回的 ETF 代码在成份股代码字段） */
	public static JJETFSQMsg jj_etfxdrg(String khbslx, String khbs, String yybdm, String jymm, String jysdm, String gddm,
			String wtlb, String mmlb, String wtsl, String cfgjysdm, String cfgdm, String gljysdm, String glgddm, String wldz,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend,
			INetMsgOwner owner, NetTimer timer) {
		return jj_etfxdrg(khbslx, khbs, yybdm, jymm, jysdm, gddm, wtlb, mmlb, wtsl, cfgjysdm, cfgdm, gljysdm, glgddm, wldz,
				"", listener, level, msgFlag, cmdVersion, reSend, owner, timer);
	}

	/**
	 * @function ETF现金等替代申赎（网下认购、申购、赎回）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jysdm ETF交易所代码
	 * @param gddm ETF股东代码
	 * @param wtlb 委托类别
	 * @param mmlb 买卖类别
	 * @param wtsl 委托数量
	 * @param cfgjysdm 成份股交易所代码
	 * @param cfgdm 成份股代码
	 * @param gljysdm 关联交易所代码
	 * @param glgddm 关联股东代码
	 * @param wldz 网络地址
	 * @param etfdm ETF代码（网下股票认购）
	 */
	public static JJETFSQMsg jj_etfxdrg(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jysdm,
			final String gddm,
			final String wtlb,
			final String mmlb,
			final String wtsl,
			final String cfgjysdm,
			final String cfgdm,
			final String gljysdm,
			final String glgddm,
			final String wldz,
			final String etfdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_etfxdrg(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jysdm:%s, gddm:%s, wtlb:%s, mmlb:%s, wtsl:%s, "
				+ "cfgjysdm:%s, cfgdm:%s, gljysdm:%s, glgddm:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jysdm, gddm, wtlb, mmlb, wtsl,
				cfgjysdm, cfgdm, gljysdm, glgddm, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJETFSQMsg msg = new JJETFSQMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jysdm = jysdm;
		msg.req_gddm = gddm;
		msg.req_wtlb = wtlb;
		msg.req_mmlb = mmlb;
		msg.req_wtsl = wtsl;
		msg.req_cfgjysdm = cfgjysdm;
		msg.req_cfgdm = cfgdm;
		msg.req_gljysdm = gljysdm;
		msg.req_glgddm = glgddm;
		msg.req_wldz = wldz;
		msg.req_etfdm = etfdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function ETF申赎委托查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjspdm ETF基金代码，空为全部
	 */
	public static JJETFCXMsg jj_etfcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjspdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_etfcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjspdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjspdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJETFCXMsg msg = new JJETFCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjspdm = jjspdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function ETF申赎委托撤单（批量）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param wldz 网络地址
	 * @param wRsNum 撤单笔数，sent as given; each array needs at least this many entries
	 * @param pData1 每笔的委托编号
	 * @param pData2 每笔的委托日期
	 * @param pData3 每笔的股东代码
	 */
	public static JJETFCDMsg jj_etfcd(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String wldz,
			final short wRsNum,
			final String[] pData1,
			final String[] pData2,
			final String[] pData3,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_etfcd(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, wldz:%s, wRsNum:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", wldz, wRsNum, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJETFCDMsg msg = new JJETFCDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_wldz = wldz;
		msg.req_num = wRsNum;
		// The arrays are kept by reference, as in JYServices.jy_wtcdnew.
		msg.req_wtbh_s = pData1;
		msg.req_wtrq_s = pData2;
		msg.req_gddm_s = pData3;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function LOF业务（合并、分拆、认购、申购、赎回；货币基金申购/赎回）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param wldz 网络地址
	 * @param jysdm 交易所代码
	 * @param gddm 股东代码
	 * @param wtlb 委托类别（业务代码）
	 * @param zqdm 证券代码（基金代码）
	 * @param wtsl 委托数量（份额或金额）
	 */
	public static JJLOFYWMsg jj_lofyw(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String wldz,
			final String jysdm,
			final String gddm,
			final String wtlb,
			final String zqdm,
			final String wtsl,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_lofyw(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, wldz:%s, jysdm:%s, gddm:%s, wtlb:%s, zqdm:%s, wtsl:%s, "
				+ "level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", wldz, jysdm, gddm, wtlb, zqdm, wtsl, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJLOFYWMsg msg = new JJLOFYWMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_wldz = wldz;
		msg.req_jysdm = jysdm;
		msg.req_gddm = gddm;
		msg.req_wtlb = wtlb;
		msg.req_zqdm = zqdm;
		msg.req_wtsl = wtsl;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 现金理财产品品种信息查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 */
	public static JJXJLCPPZXXMsg jj_xjlcppzxx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_xjlcppzxx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJLCPPZXXMsg msg = new JJXJLCPPZXXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 现金理财产品查询（不带产品类型）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param zqdm 产品代码，空为全部
	 */
	public static JJXJLCPCXMsg jj_xjlcpcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String zqdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_xjlcpcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, zqdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", zqdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJLCPCXMsg msg = new JJXJLCPCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_zqdm = zqdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 现金理财产品查询（带产品类型，cmdVersion 1 起发送）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param zqdm 产品代码，空为全部
	 * @param cplx 产品类型(0：优选 1：信基)
	 */
	public static JJXJLCPCXMsg jj_xjlcpcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String zqdm,
			final String cplx,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_xjlcpcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, zqdm:%s, cplx:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", zqdm, cplx, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJLCPCXMsg msg = new JJXJLCPCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_zqdm = zqdm;
		// Sent only when cmdVersion is 1 or more.
		msg.req_cplx = cplx;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 现金理财产品申请
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码
	 * @param tzjcjc 特征及出借期限
	 * @param tzjcjdjc 特征及冻结期限
	 * @param yxxqz 有效期限至
	 * @param tslx 推送类型
	 * @param wldz 网络地址
	 */
	public static JJXJLCPSQMsg jj_xjlcpsq(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final String tzjcjc,
			final String tzjcjdjc,
			final String yxxqz,
			final String tslx,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_xjlcpsq(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, tzjcjc:%s, tzjcjdjc:%s, yxxqz:%s, tslx:%s, wldz:%s, "
				+ "level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, tzjcjc, tzjcjdjc, yxxqz, tslx, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJLCPSQMsg msg = new JJXJLCPSQMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;
		msg.req_tzjcjc = tzjcjc;
		msg.req_tzjcjdjc = tzjcjdjc;
		msg.req_yxxqz = yxxqz;
		msg.req_tslx = tslx;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 预约取款查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，空为全部
	 */
	public static JJYYQKCXMsg jj_yyqkcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_yyqkcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJYYQKCXMsg msg = new JJYYQKCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 预约取款设置/取消
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码
	 * @param yyqk 预约取款日期 yyyyMMdd
	 * @param ssje 取款金额
	 * @param lx 操作类型 A-设置 D-取消
	 * @param wldz 网络地址
	 */
	public static JJYYQKSZMsg jj_yyqksz(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final String yyqk,
			final String ssje,
			final String lx,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_yyqksz(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, yyqk:%s, ssje:%s, lx:%s, wldz:%s, "
				+ "level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, yyqk, ssje, lx, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJYYQKSZMsg msg = new JJYYQKSZMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;
		msg.req_yyqk = yyqk;
		msg.req_ssje = ssje;
		msg.req_lx = lx;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 已签收益（额度使用情况）查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 */
	public static JJYQSYCXMsg jj_yqsycx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_yqsycx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJYQSYCXMsg msg = new JJYQSYCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 协议签约情况查询（不带产品类型）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，空为全部
	 */
	public static JJXJBXYQYQKCXMsg jj_xyqyqkcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_xyqyqkcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJBXYQYQKCXMsg msg = new JJXJBXYQYQKCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 协议签约情况查询（带产品类型，cmdVersion 1 起发送）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，空为全部
	 * @param cplx 产品类型
	 */
	public static JJXJBXYQYQKCXMsg jj_xyqyqkcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final String cplx,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_xyqyqkcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, cplx:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, cplx, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJBXYQYQKCXMsg msg = new JJXJBXYQYQKCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;
		// Sent only when cmdVersion is 1 or more.
		msg.req_cplx = cplx;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 签约合同内容查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码
	 * @param ksxh 开始序号
	 * @param zsl 总数量
	 */
	public static JJXJBQYHTNRMsg jj_qyhtnr(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final int ksxh,
			final int zsl,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_qyhtnr(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, ksxh:%s, zsl:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, ksxh, zsl, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJBQYHTNRMsg msg = new JJXJBQYHTNRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;
		msg.req_ksxh = ksxh;
		msg.req_zsl = zsl;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 协议签署/撤销（xylx 协议类型，czlx A-签署 D-撤销）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，可为空
	 * @param czlx 操作类型
	 * @param xylx 协议类型
	 * @param wldz 网络地址
	 */
	public static JJXJBXYQSCXMsg jj_xyqscx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final String czlx,
			final String xylx,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_xyqscx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, czlx:%s, xylx:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, czlx, xylx, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJBXYQSCXMsg msg = new JJXJBXYQSCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;
		msg.req_czlx = czlx;
		// Sent only when cmdVersion is 1 or more.
		msg.req_xylx = xylx;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 报价回购电子协议签署. Signs per shareholder account: the exchange code and the
	 *           shareholder code stand in the customer-identifier-type and customer-identifier
	 *           fields. Client group and fund range are sent from cmdVersion 3.
	 * @param jysdm 交易所代码（作客户标识类型）
	 * @param gddm 股东代码（作客户标识）
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，可为空
	 * @param czlx 操作类型 A-签署
	 * @param xylx 协议类型
	 * @param wldz 网络地址
	 * @param khqx 客户群组
	 * @param zcfw 资金范围
	 */
	public static JJXJBXYQSCXMsg jy_bjhgdzxy(
			final String jysdm,
			final String gddm,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final String czlx,
			final String xylx,
			final String wldz,
			final String khqx,
			final String zcfw,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jy_bjhgdzxy(jysdm:%s, gddm:%s, yybdm:%s, jymm:%s, cpdm:%s, czlx:%s, xylx:%s, wldz:%s, khqx:%s, zcfw:%s, "
				+ "level:%s, msgFlag:%s, cmdVersion:%s)",
				jysdm, gddm, yybdm, "******", cpdm, czlx, xylx, wldz, khqx, zcfw, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJXJBXYQSCXMsg msg = new JJXJBXYQSCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = jysdm;
		msg.req_khbs = gddm;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;
		msg.req_czlx = czlx;
		msg.req_xylx = xylx;
		msg.req_wldz = wldz;
		// Both sent only when cmdVersion is 3 or more.
		msg.req_khqx = khqx;
		msg.req_zcfw = zcfw;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金风险信息查询（带问卷编号；问卷编号、交易密码、营业部代码在 cmdVersion 5 起发送）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param jjdm 基金代码，可为空
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param surveySn 问卷编号
	 */
	public static JJFXCXMsg jj_fxcx(
			final String khbslx,
			final String khbs,
			final String jjdm,
			final String yybdm,
			final String jymm,
			final String surveySn,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_fxcx(khbslx:%s, khbs:%s, jjdm:%s, yybdm:%s, jymm:%s, surveySn:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, jjdm, yybdm, "******", surveySn, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJFXCXMsg msg = new JJFXCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_jjdm = jjdm;
		// The three below are sent only when cmdVersion is 5 or more.
		msg.req_YYBDM = yybdm;
		msg.req_JYMM = jymm;
		msg.req_SURVEY_SN = surveySn;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金风险测评题目查询（问卷分类、问卷编号、单列/多列标志在 cmdVersion 1 起发送）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param surveyCls 问卷分类
	 * @param surveySn 问卷编号
	 * @param zkgsx 0:多列 1:单列
	 */
	public static JJFXCPSTCXMsg jj_fxcpstcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String surveyCls,
			final String surveySn,
			final String zkgsx,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_fxcpstcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, surveyCls:%s, surveySn:%s, zkgsx:%s, "
				+ "level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", surveyCls, surveySn, zkgsx, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJFXCPSTCXMsg msg = new JJFXCPSTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		// The three below are sent only when cmdVersion is 1 or more.
		msg.req_SURVEY_CLS = surveyCls;
		msg.req_SURVEY_SN = surveySn;
		msg.req_zkgsx = zkgsx;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金买卖信息查询（下单前的基金状态、可用资金等）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码
	 * @param jjgsdm 基金公司代码
	 * @param ywdm 业务代码: 130 预约认购/申购, 140 预约赎回, 606 场内基金
	 * @param jysdm 交易所代码
	 * @param gddm 股东代码
	 * @param jylx 交易类型
	 * @param zczh 资产账户, cmdVersion 4 起发送
	 * @param jjzzh 基金子账户, cmdVersion 4 起发送
	 */
	public static JJMMXXCXMsg jj_mmxxcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final String ywdm,
			final String jysdm,
			final String gddm,
			final String jylx,
			final String zczh,
			final String jjzzh,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_mmxxcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, ywdm:%s, jysdm:%s, gddm:%s, "
				+ "jylx:%s, zczh:%s, jjzzh:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, ywdm, jysdm, gddm, jylx, zczh, jjzzh, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJMMXXCXMsg msg = new JJMMXXCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_ywdm = ywdm;
		msg.req_jysdm = jysdm;
		msg.req_gddm = gddm;
		msg.req_jylx = jylx;
		// Both sent only when cmdVersion is 4 or more.
		msg.req_zczh = zczh;
		msg.req_jjzzh = jjzzh;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金认购/申购（含预约认购、预约申购、代销产品认购/申购）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码
	 * @param jjgsdm 基金公司代码
	 * @param wtsl 委托份额
	 * @param wtje 委托金额
	 * @param jylx 交易类型
	 * @param yyrq 预约日期 yyyyMMdd，空为下一交易日
	 * @param wldz 网络地址
	 * @param status 确认状态：首次为0，确认后回送应答的状态
	 * @param sffs 收费方式
	 */
	public static JJSGYWMsg jj_sgyw(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final String wtsl,
			final String wtje,
			final String jylx,
			final String yyrq,
			final String wldz,
			final String status,
			final String sffs,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_sgyw(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, wtsl:%s, wtje:%s, jylx:%s, yyrq:%s, "
				+ "wldz:%s, status:%s, sffs:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, wtsl, wtje, jylx, yyrq, wldz, status, sffs, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJSGYWMsg msg = new JJSGYWMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_wtsl = wtsl;
		msg.req_wtje = wtje;
		msg.req_jylx = jylx;
		msg.req_yyrq = yyrq;
		msg.req_wldz = wldz;
		msg.req_Status = status;
		msg.req_sffs = sffs;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金赎回（含预约赎回、代销产品赎回）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码
	 * @param jjgsdm 基金公司代码
	 * @param wtsl 赎回份额
	 * @param wtje 委托金额
	 * @param jylx 交易类型
	 * @param jefs 巨额赎回方式：1 取消，0 顺延
	 * @param syts 顺延天数
	 * @param yyrq 预约日期 yyyyMMdd，空为下一交易日
	 * @param wldz 网络地址
	 * @param sffs 收费方式
	 */
	public static JJSHYWMsg jj_shyw(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final String wtsl,
			final String wtje,
			final String jylx,
			final String jefs,
			final String syts,
			final String yyrq,
			final String wldz,
			final String sffs,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_shyw(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, wtsl:%s, wtje:%s, jylx:%s, jefs:%s, "
				+ "syts:%s, yyrq:%s, wldz:%s, sffs:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, wtsl, wtje, jylx, jefs, syts, yyrq, wldz, sffs, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJSHYWMsg msg = new JJSHYWMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_wtsl = wtsl;
		msg.req_wtje = wtje;
		msg.req_jylx = jylx;
		msg.req_jefs = jefs;
		msg.req_syts = syts;
		msg.req_yyrq = yyrq;
		msg.req_wldz = wldz;
		msg.req_sffs = sffs;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金行情查询（认购申购标志在 cmdVersion 6 起发送）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码，空为全部
	 * @param wCount 查询条数，0 为全部
	 * @param wOffset 起始位置
	 * @param jjgsdm 基金公司代码
	 * @param cxlb 查询类别
	 * @param jjlx 基金类别
	 * @param tadm TA代码
	 * @param rgsgbz 认购申购标志：1 认购期，2 申购期
	 */
	public static JJHQCXMsg jj_hqcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final short wCount,
			final short wOffset,
			final String jjgsdm,
			final String cxlb,
			final String jjlx,
			final String tadm,
			final String rgsgbz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_hqcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, wCount:%s, wOffset:%s, jjgsdm:%s, cxlb:%s, "
				+ "jjlx:%s, tadm:%s, rgsgbz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, wCount, wOffset, jjgsdm, cxlb, jjlx, tadm, rgsgbz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJHQCXMsg msg = new JJHQCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
		msg.req_jjgsdm = jjgsdm;
		msg.req_cxlb = cxlb;
		msg.req_jjlx = jjlx;
		msg.req_tadm = tadm;
		// Sent only when cmdVersion is 6 or more.
		msg.req_rgsgbz = rgsgbz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金份额查询（业务类别在 cmdVersion 3 起发送）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码，空为全部
	 * @param jjgsdm 基金公司代码
	 * @param jjzh 基金账号
	 * @param ywlb 业务类别
	 */
	public static JJFECXMsg jj_fecx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final String jjzh,
			final String ywlb,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_fecx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, jjzh:%s, ywlb:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, jjzh, ywlb, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJFECXMsg msg = new JJFECXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_jjzh = jjzh;
		// Sent only when cmdVersion is 3 or more.
		msg.req_ywlb = ywlb;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金委托查询（业务类别在 cmdVersion 2 起发送）. This message carries no branch code.
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param jymm 交易密码
	 * @param jjdm 基金代码，空为全部
	 * @param lsh 委托编号（流水号），空为全部
	 * @param wtType 委托查询类型
	 * @param ywlb 业务类别
	 */
	public static JJWTCXMsg jj_wtcx(
			final String khbslx,
			final String khbs,
			final String jymm,
			final String jjdm,
			final String lsh,
			final String wtType,
			final String ywlb,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_wtcx(khbslx:%s, khbs:%s, jymm:%s, jjdm:%s, lsh:%s, wtType:%s, ywlb:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, "******", jjdm, lsh, wtType, ywlb, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJWTCXMsg msg = new JJWTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_lsh = lsh;
		msg.req_wtType = wtType;
		// Sent only when cmdVersion is 2 or more.
		msg.req_ywlb = ywlb;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金撤单（批量；委托日期与业务类别在 cmdVersion 1 起发送）. This message carries no
	 *           branch code.
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param jymm 交易密码
	 * @param wldz 网络地址
	 * @param num 撤单笔数，sent as given; each array needs at least this many entries
	 * @param jjdm_s 每笔的基金代码
	 * @param lsh_s 每笔的委托编号（流水号）
	 * @param wtrq_s 每笔的委托日期
	 * @param ywlb 业务类别
	 */
	public static JJCXYWMsg jj_cxyw(
			final String khbslx,
			final String khbs,
			final String jymm,
			final String wldz,
			final short num,
			final String[] jjdm_s,
			final String[] lsh_s,
			final String[] wtrq_s,
			final String ywlb,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_cxyw(khbslx:%s, khbs:%s, jymm:%s, wldz:%s, num:%s, ywlb:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, "******", wldz, num, ywlb, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJCXYWMsg msg = new JJCXYWMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_jymm = jymm;
		msg.req_wldz = wldz;
		msg.req_num = num;
		// The arrays are kept by reference, as in jj_etfcd.
		msg.req_jjdm_s = jjdm_s;
		msg.req_lsh_s = lsh_s;
		msg.req_wtrq_s = wtrq_s;
		msg.req_ywlb = ywlb;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 代销产品查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，可为空
	 * @param cxbz 查询标志
	 */
	public static DXCPCXMsg jy_dxcpcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final String cxbz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jy_dxcpcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, cxbz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, cxbz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		DXCPCXMsg msg = new DXCPCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_sKHBSLX = khbslx;
		msg.req_sKHBS = khbs;
		msg.req_sJYMM = jymm;
		msg.req_sYYBDM = yybdm;
		msg.req_sCPDM = cpdm;
		msg.req_sCXBZ = cxbz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 代销产品委托查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，可为空
	 * @param cxbz 1-当日委托(可撤单)，2-历史委托
	 */
	public static DXCPWTCXMsg jy_dxcpwtcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final String cxbz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jy_dxcpwtcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, cxbz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, cxbz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		DXCPWTCXMsg msg = new DXCPWTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_sKHBSLX = khbslx;
		msg.req_sKHBS = khbs;
		msg.req_sJYMM = jymm;
		msg.req_sYYBDM = yybdm;
		msg.req_sCPDM = cpdm;
		msg.req_sCXBZ = cxbz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 代销产品份额查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，可为空
	 */
	public static DXCPFenECXMsg jy_dxcpfecx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jy_dxcpfecx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		DXCPFenECXMsg msg = new DXCPFenECXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_sKHBSLX = khbslx;
		msg.req_sKHBS = khbs;
		msg.req_sJYMM = jymm;
		msg.req_sYYBDM = yybdm;
		msg.req_sCPDM = cpdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金公司信息查询（开户用的基金公司列表和风险提示）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjgsdm 基金公司代码，空为全部
	 */
	public static JJGSXXMsg jj_gsxx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjgsdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_gsxx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjgsdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjgsdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJGSXXMsg msg = new JJGSXXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjgsdm = jjgsdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金开户资料查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 */
	public static JJKHZLCXMsg jj_khzlcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_khzlcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJKHZLCXMsg msg = new JJKHZLCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金账户开户
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjgsdm 基金公司代码
	 * @param lxdh 联系电话
	 * @param yzbm 邮政编码
	 * @param txdz 通讯地址
	 * @param email 电子邮箱
	 * @param wldz 物理地址
	 */
	public static JJZHKHMsg jj_zhkh(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjgsdm,
			final String lxdh,
			final String yzbm,
			final String txdz,
			final String email,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_zhkh(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjgsdm:%s, lxdh:%s, yzbm:%s, txdz:%s, email:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjgsdm, lxdh, yzbm, txdz, email, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJZHKHMsg msg = new JJZHKHMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_lxdh = lxdh;
		msg.req_yzbm = yzbm;
		msg.req_txdz = txdz;
		msg.req_email = email;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金账号查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjgsdm 基金公司代码，空为全部
	 */
	public static JJJYZHCXMsg jj_jyzhcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjgsdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_jyzhcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjgsdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjgsdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJJYZHCXMsg msg = new JJJYZHCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjgsdm = jjgsdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金分红方式设置
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码
	 * @param jjgsdm 基金公司代码
	 * @param fhfs 分红方式: 0 红利再投资, 1 现金分红
	 * @param wldz 物理地址
	 */
	public static JJFHSZMsg jj_fhsz(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final String fhfs,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_fhsz(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, fhfs:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, fhfs, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJFHSZMsg msg = new JJFHSZMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_fhfs = fhfs;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金转换
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 转出基金代码
	 * @param jjgsdm 基金公司代码
	 * @param mbjjdm 转入基金代码
	 * @param wtsl 转换份额
	 * @param jefs 巨额赎回方式: 1 取消, 0 顺延
	 * @param wldz 物理地址
	 */
	public static JJZHYWMsg jj_zhyw(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final String mbjjdm,
			final String wtsl,
			final String jefs,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_zhyw(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, mbjjdm:%s, wtsl:%s, jefs:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, mbjjdm, wtsl, jefs, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJZHYWMsg msg = new JJZHYWMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_mbjjdm = mbjjdm;
		msg.req_wtsl = wtsl;
		msg.req_jefs = jefs;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金当日成交(确认)查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码，空为全部
	 * @param jjgsdm 基金公司代码
	 */
	public static JJCJCXMsg jj_cjcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_cjcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJCJCXMsg msg = new JJCJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金历史委托查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码，空为全部
	 * @param ksrq 开始日期 yyyyMMdd
	 * @param jsrq 结束日期 yyyyMMdd
	 */
	public static JJLSWTCXMsg jj_lswtcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String ksrq,
			final String jsrq,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_lswtcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, ksrq:%s, jsrq:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, ksrq, jsrq, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJLSWTCXMsg msg = new JJLSWTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_ksrq = ksrq;
		msg.req_jsrq = jsrq;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金历史成交(确认)查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码，空为全部
	 * @param ksrq 开始日期 yyyyMMdd
	 * @param jsrq 结束日期 yyyyMMdd
	 */
	public static JJLSCJCXMsg jj_lscjcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String ksrq,
			final String jsrq,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_lscjcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, ksrq:%s, jsrq:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, ksrq, jsrq, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJLSCJCXMsg msg = new JJLSCJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_ksrq = ksrq;
		msg.req_jsrq = jsrq;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 短期理财产品查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，空为全部
	 */
	public static JJDQLCCXMsg jj_dqlccx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_dqlccx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJDQLCCXMsg msg = new JJDQLCCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_cpdm = cpdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金定投查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码，空为全部
	 */
	public static JJDTCXMsg jj_dtcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_dtcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJDTCXMsg msg = new JJDTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金定投申请
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码
	 * @param jjgsdm 基金公司代码
	 * @param mqje 每期金额
	 * @param kkzq 扣款周期: 0 每月, 1 每周, 2 每两周
	 * @param kkr 扣款日
	 * @param ksrq 开始日期 yyyyMMdd
	 * @param jsrq 终止日期 yyyyMMdd，空为不限
	 * @param wldz 物理地址
	 */
	public static JJDTXDMsg jj_dtxd(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final String mqje,
			final String kkzq,
			final String kkr,
			final String ksrq,
			final String jsrq,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_dtxd(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, mqje:%s, kkzq:%s, kkr:%s, ksrq:%s, jsrq:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, mqje, kkzq, kkr, ksrq, jsrq, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJDTXDMsg msg = new JJDTXDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_mqje = mqje;
		msg.req_kkzq = kkzq;
		msg.req_kkr = kkr;
		msg.req_ksrq = ksrq;
		msg.req_jsrq = jsrq;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金定投撤销
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param xyh 定投协议号
	 * @param jjdm 基金代码
	 * @param wldz 物理地址
	 */
	public static JJDTCDMsg jj_dtcd(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String xyh,
			final String jjdm,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_dtcd(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, xyh:%s, jjdm:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", xyh, jjdm, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJDTCDMsg msg = new JJDTCDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_xyh = xyh;
		msg.req_jjdm = jjdm;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金定赎查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码，空为全部
	 */
	public static JJDSCXMsg jj_dscx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_dscx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJDSCXMsg msg = new JJDSCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金定赎申请
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param jjdm 基金代码
	 * @param jjgsdm 基金公司代码
	 * @param mqfe 每期份额
	 * @param shzq 赎回周期: 0 每月, 1 每周, 2 每两周
	 * @param shr 赎回日
	 * @param ksrq 开始日期 yyyyMMdd
	 * @param jsrq 终止日期 yyyyMMdd，空为不限
	 * @param wldz 物理地址
	 */
	public static JJDSXDMsg jj_dsxd(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String jjdm,
			final String jjgsdm,
			final String mqfe,
			final String shzq,
			final String shr,
			final String ksrq,
			final String jsrq,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_dsxd(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, jjdm:%s, jjgsdm:%s, mqfe:%s, shzq:%s, shr:%s, ksrq:%s, jsrq:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", jjdm, jjgsdm, mqfe, shzq, shr, ksrq, jsrq, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJDSXDMsg msg = new JJDSXDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_jjdm = jjdm;
		msg.req_jjgsdm = jjgsdm;
		msg.req_mqfe = mqfe;
		msg.req_shzq = shzq;
		msg.req_shr = shr;
		msg.req_ksrq = ksrq;
		msg.req_jsrq = jsrq;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金定赎撤销
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param xyh 定赎协议号
	 * @param jjdm 基金代码
	 * @param wldz 物理地址
	 */
	public static JJDSCDMsg jj_dscd(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String xyh,
			final String jjdm,
			final String wldz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_dscd(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, xyh:%s, jjdm:%s, wldz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", xyh, jjdm, wldz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJDSCDMsg msg = new JJDSCDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_xyh = xyh;
		msg.req_jjdm = jjdm;
		msg.req_wldz = wldz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 基金风险测评答案提交（问卷编号在 cmdVersion 5 起发送）
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param num 答案个数, sent as given; each array needs at least this many entries
	 * @param stbh_s 每个答案的题目编号
	 * @param stxx_s 每个答案的选项
	 * @param xxdf_s 每个答案的选项得分
	 * @param surveySn 问卷编号
	 */
	public static JJFXCPSTJMsg jj_fxcpstj(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final short num,
			final String[] stbh_s,
			final String[] stxx_s,
			final String[] xxdf_s,
			final String surveySn,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jj_fxcpstj(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, num:%s, surveySn:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", num, surveySn, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JJFXCPSTJMsg msg = new JJFXCPSTJMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_khbslx = khbslx;
		msg.req_khbs = khbs;
		msg.req_yybdm = yybdm;
		msg.req_jymm = jymm;
		msg.req_num = num;
		msg.req_stbh_s = stbh_s;
		msg.req_stxx_s = stxx_s;
		msg.req_xxdf_s = xxdf_s;
		msg.req_SURVEY_SN = surveySn;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}

	/**
	 * @function 代销产品成交查询
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param yybdm 营业部代码
	 * @param jymm 交易密码
	 * @param cpdm 产品代码，可为空
	 * @param cxbz 1-当日成交，2-历史成交
	 */
	public static DXCPCJCXMsg jy_dxcpcjcx(
			final String khbslx,
			final String khbs,
			final String yybdm,
			final String jymm,
			final String cpdm,
			final String cxbz,
			final ANetReceiveListener listener,
			final EMsgLevel level,
			final String msgFlag,
			final int cmdVersion,
			final boolean reSend,
			final INetMsgOwner owner,
			final NetTimer timer) {

		log.d(Tag, String.format("jy_dxcpcjcx(khbslx:%s, khbs:%s, yybdm:%s, jymm:%s, cpdm:%s, cxbz:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				khbslx, khbs, yybdm, "******", cpdm, cxbz, level, msgFlag, cmdVersion));

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		DXCPCJCXMsg msg = new DXCPCJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

		msg.req_sKHBSLX = khbslx;
		msg.req_sKHBS = khbs;
		msg.req_sJYMM = jymm;
		msg.req_sYYBDM = yybdm;
		msg.req_sCPDM = cpdm;
		msg.req_sCXBZ = cxbz;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueOf(timer), msg);
		return msg;
	}
}
