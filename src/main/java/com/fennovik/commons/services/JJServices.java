package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jj.JJETFCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFSQMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLOFYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBQYHTNRMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPPZXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPSQMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYQSYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKSZMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static factory methods for the fund (基金), ETF/LOF and cash-treasure (现金宝) requests. Each
 * method builds its message for the trade server (server type 8, the caller's reSend flag), copies
 * the arguments into the message's req_ fields, attaches the listener, queues the message and
 * returns it. A null timer queues the message on the foreground queue; a timer-driven message goes
 * on the background queue with its timer. Unlike JYServices, every method here takes the branch
 * code before the password.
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

}
