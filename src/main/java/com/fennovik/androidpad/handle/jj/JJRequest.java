/*
 * Turns each fund-area request into one JJServices call: the account fields go first,
 * EMsgLevel.normal is added, and listener, version, resend flag, owner and timer pass through
 * unchanged. Methods with a msgFlag parameter let the caller tag the answer. The rest fix the tag
 * to the service name, for example jj_mmxxcx or jj_hqcx, so their answers can only be told apart
 * by message class. Several orders append TradeAccounts.tradeMark without the caller passing it,
 * while reqJJWTCX_2 and reqJJCXYW_1 leave the branch code out. forwardToJJYYWTCX and
 * forwardToDXCPWTCX write a menu key into the caller's bundle before rebinding the left frame.
 */
package com.fennovik.androidpad.handle.jj;

import android.os.Bundle;

import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.JJMenuConst;
import com.fennovik.androidpad.constant.JYMenuConst;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.services.JJServices;

/**
 * Singleton facade of the fund area (场外基金, 基金预约委托, 货币基金, LOF, 代销产品, 风险测评): each
 * request becomes one JJServices call. Customer type, fund account, branch code and password are
 * read from the static TradeAccounts fields at the moment of each call, as in JYRequest. The
 * forwardTo methods switch screens with the shared bundle.
 */
public class JJRequest {

	/**
	 * Created eagerly during class initialisation, so getInstance never returns null.
	 */
	private static JJRequest instance = new JJRequest();

	/**
	 * Private, so the eagerly built static instance is the only one.
	 */
	private JJRequest() {
	}

	/**
	 * Returns the same instance on every call.
	 */
	public static JJRequest getInstance() {
		return instance;
	}

	/*************************************** 页面跳转 ***************************************/

	/** 回到基金份额页面（右侧内容区） */
	public void forwardToJJFE(Bundle bundle) {
		// Same target as the "jj_fene" menu of JJLeftListViewHandle, so it works from the fund
		// module and from the appointment module alike.
		ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJFE", bundle);
	}

	/** 转到基金预约委托的委托查询菜单 */
	public void forwardToJJYYWTCX(Bundle bundle) {
		// JJYYWTLeftListViewHandle reads "jjyywt_menu_id" when it is bound again and opens that menu.
		bundle.putString("jjyywt_menu_id", JJMenuConst.JJYYWT_WEITUOCHAXUN);
		// The left frame is rebound rather than the right, and the caller's bundle is changed in
		// place, so it carries the menu id onward.
		ViewGuide.reBindView("base_frame_content_left", bundle);
	}

	/** 转到代销产品的委托查询菜单 */
	public void forwardToDXCPWTCX(Bundle bundle) {
		// The agency-product menus live in the trade left list, which reads "TRADE_MENU_ID".
		bundle.putString("TRADE_MENU_ID", JYMenuConst.DXCP_WTCX);
		// Same rebinding of the left frame, under the trade menu key; the constant comes from
		// JYMenuConst, not JJMenuConst.
		ViewGuide.reBindView("base_frame_content_left", bundle);
	}

	/*************************************** 风险测评 ***************************************/

	/** 基金风险信息查询（按问卷编号） */
	public void reqTJJJFXCX(ANetReceiveListener mNetListener, String msgFlag, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer, String surveySn) {
		// No fund code: the answer is the customer's own risk level for the given survey.
		JJServices.jj_fxcx(TradeAccounts.khbslx, TradeAccounts.zjzh, null, TradeAccounts.deptID, TradeAccounts.jymm, surveySn,
				mNetListener, EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/** 基金风险测评题目查询（版本0，不带问卷参数） */
	public void reqJJFXCPSTCX(ANetReceiveListener mNetListener, String msgFlag, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer) {
		// Version 0 form: survey class, survey number and column flag go out as null.
		JJServices.jj_fxcpstcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, null, null, null,
				mNetListener, EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/**
	 * 基金风险测评题目查询（带问卷参数，版本1起发送）
	 * 
	 * @param surveyCls
	 *            问卷分类
	 * @param surveySn
	 *            问卷编号
	 * @param zkgsx
	 *            0:多列 1:单列
	 */
	public void reqJJFXCPSTCX2(ANetReceiveListener mNetListener, String msgFlag, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer, String surveyCls, String surveySn, String zkgsx) {
		// Same service as reqJJFXCPSTCX with the three survey values filled in; the caller must
		// choose a version of 1 or more for them to be sent.
		JJServices.jj_fxcpstcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, surveyCls, surveySn,
				zkgsx, mNetListener, EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/*************************************** 基金交易 ***************************************/

	/**
	 * 基金买卖信息查询
	 * 
	 * @param ywdm
	 *            业务代码 130/140/606
	 * @param zczh
	 *            资产账户（版本4起发送）
	 * @param jjzzh
	 *            基金子账户（版本4起发送）
	 */
	public void reqJJMMXXCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String jjgsdm, String ywdm, String jysdm, String gddm, String jylx, String zczh, String jjzzh) {
		// The tag is fixed to jj_mmxxcx. JJRenGouViewHandle routes info and order answers through
		// one listener and tells them apart by class. zczh and jjzzh pass straight through; that
		// screen, for example, sends version 4 with both empty.
		JJServices.jj_mmxxcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, ywdm,
				jysdm, gddm, jylx, zczh, jjzzh, mNetListener, EMsgLevel.normal, "jj_mmxxcx", version, reSend, owner, timer);
	}

	/**
	 * 基金认购/申购（预约认购、预约申购、代销产品认购申购）
	 * 
	 * @param wldz
	 *            网络地址
	 * @param status
	 *            确认状态，首次为"0"
	 * @param sffs
	 *            收费方式
	 */
	public void reqJJSGYW(ANetReceiveListener mNetListener, String msgFlag, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer, String jjdm, String jjgsdm, String wtsl, String wtje, String jylx, String yyrq, String wldz, String status,
			String sffs) {
		// Parameters go in the service's order unchanged. status is "0" on a first send and the
		// server's returned status on a confirmed resend, as JJRenGouViewHandle does with its
		// opCode, and wldz is where that screen passes TradeAccounts.tradeMark.
		JJServices.jj_sgyw(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, wtsl, wtje,
				jylx, yyrq, wldz, status, sffs, mNetListener, EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/**
	 * 基金赎回（预约赎回、代销产品赎回）
	 * 
	 * @param jefs
	 *            巨额赎回方式
	 * @param syts
	 *            顺延天数
	 */
	public void reqJJSHYW(ANetReceiveListener mNetListener, String msgFlag, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer, String jjdm, String jjgsdm, String wtsl, String wtje, String jylx, String jefs, String syts, String yyrq,
			String wldz, String sffs) {
		// Same shape as reqJJSGYW, but the large-redemption mode and deferral days sit between
		// trade type and appointment date, and there is no status parameter to carry a server
		// confirmation back.
		JJServices.jj_shyw(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, wtsl, wtje,
				jylx, jefs, syts, yyrq, wldz, sffs, mNetListener, EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/**
	 * 基金行情查询（认购申购标志版本6起发送）
	 * 
	 * @param wCount
	 *            查询条数，0 为全部；sent as a short
	 * @param wOffset
	 *            起始位置；sent as a short
	 */
	public void reqJJHQCX_6(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, int wCount, int wOffset, String jjgsdm, String cxlb, String jjlx, String tadm, String rgsgbz) {
		// Callers pass plain int literals, so the narrowing to the protocol's short happens here.
		JJServices.jj_hqcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, (short) wCount,
				(short) wOffset, jjgsdm, cxlb, jjlx, tadm, rgsgbz, mNetListener, EMsgLevel.normal, "jj_hqcx", version, reSend, owner,
				timer);
	}

	/** 基金份额查询（业务类别版本3起发送） */
	public void reqJJFECX_3(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String jjgsdm, String jjzh, String ywlb) {
		// The tag is fixed to jj_fecx; jjzh and ywlb pass straight through, ywlb being the
		// category the note says is sent from version 3.
		JJServices.jj_fecx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, jjzh, ywlb,
				mNetListener, EMsgLevel.normal, "jj_fecx", version, reSend, owner, timer);
	}

	/** 基金委托查询（业务类别版本2起发送） */
	public void reqJJWTCX_2(ANetReceiveListener mNetListener, String msgFlag, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer, String jjdm, String lsh, String wtType, String ywlb) {
		// No branch code is sent here, only customer type, fund account and password; the caller's
		// msgFlag lets several screens route their answers.
		JJServices.jj_wtcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, jjdm, lsh, wtType, ywlb, mNetListener,
				EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/**
	 * 基金撤单（委托日期与业务类别版本1起发送）
	 * 
	 * @param num
	 *            撤单笔数, sent as given; each array needs at least this many entries
	 */
	public void reqJJCXYW_1(ANetReceiveListener mNetListener, String msgFlag, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer, short num, String[] jjdms, String[] lshs, String[] wtrqs, String ywlb) {
		// The network address slot takes TradeAccounts.tradeMark, as the order screens pass it.
		JJServices.jj_cxyw(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.tradeMark, num, jjdms, lshs, wtrqs,
				ywlb, mNetListener, EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/*************************************** 代销产品 ***************************************/

	/**
	 * 代销产品查询
	 * 
	 * @param cpdm
	 *            产品代码，可为空
	 * @param cxbz
	 *            查询标志
	 */
	public void reqDXCPCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer, String cpdm,
			String cxbz) {
		// The jy_ service name differs from the jj_ ones although the call sits in JJServices; the
		// tag is fixed to jy_dxcpcx.
		JJServices.jy_dxcpcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, cxbz, mNetListener,
				EMsgLevel.normal, "jy_dxcpcx", version, reSend, owner, timer);
	}

	/**
	 * 代销产品委托查询
	 * 
	 * @param cxbz
	 *            1-当日委托(可撤单)，2-历史委托
	 */
	public void reqDXCPWTCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String cpdm, String cxbz) {
		// The tag jy_dxcpwtcx is the same for both values of cxbz, so a screen showing both kinds
		// must track which one it asked for.
		JJServices.jy_dxcpwtcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, cxbz,
				mNetListener, EMsgLevel.normal, "jy_dxcpwtcx", version, reSend, owner, timer);
	}

	/** 代销产品份额查询 */
	public void reqDXCPFECX(String msgFlag, ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer, String cpdm) {
		// Watch the order: msgFlag comes before the listener here, the reverse of every other
		// method taking both.
		JJServices.jy_dxcpfecx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, mNetListener,
				EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/*************************************** 基金账户 ***************************************/

	/** 基金公司信息查询（开户页面的基金公司列表及开户风险提示） */
	public void reqJJGSXX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjgsdm) {
		// jjgsdm is passed as given; JJRespone.respJJGSXX later shows 未开户 for companies whose
		// account field is blank.
		JJServices.jj_gsxx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjgsdm, mNetListener,
				EMsgLevel.normal, "jj_gsxx", version, reSend, owner, timer);
	}

	/** 基金开户资料查询 */
	public void reqJJKHZLCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		// Takes no business parameters, so the account fields alone decide whose opening data
		// comes back.
		JJServices.jj_khzlcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, mNetListener,
				EMsgLevel.normal, "jj_khzlcx", version, reSend, owner, timer);
	}

	/** 基金账户开户 */
	public void reqJJZHKH(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjgsdm, String lxdh, String yzbm, String txdz, String email) {
		// The four contact fields go as given, followed by tradeMark; nothing is checked here.
		JJServices.jj_zhkh(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjgsdm, lxdh, yzbm, txdz,
				email, TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jj_zhkh", version, reSend, owner, timer);
	}

	/** 基金账号查询 */
	public void reqJJJYZHCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjgsdm) {
		// The tag is fixed to jj_jyzhcx, and jjgsdm passes through as given.
		JJServices.jj_jyzhcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjgsdm, mNetListener,
				EMsgLevel.normal, "jj_jyzhcx", version, reSend, owner, timer);
	}

	/*************************************** 分红、转换 ***************************************/

	/**
	 * 基金分红方式设置
	 * 
	 * @param fhfs
	 *            0:红利再投资 1:现金分红
	 */
	public void reqJJFHSZ(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String jjgsdm, String fhfs) {
		// fhfs takes the codes in the note, for example "1" for cash dividends, and tradeMark is
		// appended after it.
		JJServices.jj_fhsz(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, fhfs,
				TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jj_fhsz", version, reSend, owner, timer);
	}

	/**
	 * 基金转换
	 * 
	 * @param jefs
	 *            巨额赎回方式 1:取消 0:顺延
	 */
	public void reqJJZHYW(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String jjgsdm, String mbjjdm, String wtsl, String jefs) {
		// Both fund codes and the quantity go as given, then the large-redemption mode ("1"
		// cancels, "0" defers) and tradeMark.
		JJServices.jj_zhyw(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, mbjjdm,
				wtsl, jefs, TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jj_zhyw", version, reSend, owner, timer);
	}

	/*************************************** 查询 ***************************************/

	/** 基金当日成交(确认)查询 */
	public void reqJJCJCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String jjgsdm) {
		// The tag is fixed to jj_cjcx, and both codes pass through as given.
		JJServices.jj_cjcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, mNetListener,
				EMsgLevel.normal, "jj_cjcx", version, reSend, owner, timer);
	}

	/** 基金历史委托查询，日期为 yyyyMMdd */
	public void reqJJLSWTCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String ksrq, String jsrq) {
		// ksrq and jsrq are not checked here; the service receives them exactly as passed, in the
		// yyyyMMdd form the note asks for.
		JJServices.jj_lswtcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, ksrq, jsrq,
				mNetListener, EMsgLevel.normal, "jj_lswtcx", version, reSend, owner, timer);
	}

	/** 基金历史成交(确认)查询，日期为 yyyyMMdd */
	public void reqJJLSCJCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String ksrq, String jsrq) {
		// Same shape as reqJJLSWTCX, with the tag jj_lscjcx so the two history answers stay apart.
		JJServices.jj_lscjcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, ksrq, jsrq,
				mNetListener, EMsgLevel.normal, "jj_lscjcx", version, reSend, owner, timer);
	}

	/** 短期理财产品查询 */
	public void reqJJDQLCCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String cpdm) {
		// cpdm is passed as given, and the tag is fixed to jj_dqlccx.
		JJServices.jj_dqlccx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, mNetListener,
				EMsgLevel.normal, "jj_dqlccx", version, reSend, owner, timer);
	}

	/*************************************** 定投、定赎 ***************************************/

	/** 基金定投查询 */
	public void reqJJDTCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm) {
		// Only the fund code narrows the plan list; the tag is fixed to jj_dtcx.
		JJServices.jj_dtcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, mNetListener,
				EMsgLevel.normal, "jj_dtcx", version, reSend, owner, timer);
	}

	/**
	 * 基金定投申请
	 * 
	 * @param kkzq
	 *            扣款周期 0:每月 1:每周 2:每两周
	 * @param kkr
	 *            扣款日，每月为1-28，每周、每两周为1-5（周一至周五）
	 */
	public void reqJJDTXD(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String jjgsdm, String mqje, String kkzq, String kkr, String ksrq, String jsrq) {
		// kkr depends on kkzq, and nothing here enforces the pairing. JJRespone.dayNames later
		// shows kkzq "1" with kkr "3" as 周三, and kkzq "0" with kkr "15" as 15日.
		JJServices.jj_dtxd(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, mqje, kkzq,
				kkr, ksrq, jsrq, TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jj_dtxd", version, reSend, owner, timer);
	}

	/** 基金定投撤销 */
	public void reqJJDTCD(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String xyh, String jjdm) {
		// xyh names the plan to cancel; it is sent with the fund code and tradeMark.
		JJServices.jj_dtcd(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, xyh, jjdm,
				TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jj_dtcd", version, reSend, owner, timer);
	}

	/** 基金定赎查询 */
	public void reqJJDSCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm) {
		// Mirror of reqJJDTCX for redemption plans, with the tag jj_dscx.
		JJServices.jj_dscx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, mNetListener,
				EMsgLevel.normal, "jj_dscx", version, reSend, owner, timer);
	}

	/**
	 * 基金定赎申请
	 * 
	 * @param shzq
	 *            赎回周期 0:每月 1:每周 2:每两周
	 * @param shr
	 *            赎回日，每月为1-28，每周、每两周为1-5（周一至周五）
	 */
	public void reqJJDSXD(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String jjdm, String jjgsdm, String mqfe, String shzq, String shr, String ksrq, String jsrq) {
		// shr depends on shzq exactly as kkr does on kkzq in reqJJDTXD, and mqfe goes in the slot
		// where reqJJDTXD sends mqje; nothing here checks either.
		JJServices.jj_dsxd(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jjdm, jjgsdm, mqfe, shzq,
				shr, ksrq, jsrq, TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jj_dsxd", version, reSend, owner, timer);
	}

	/** 基金定赎撤销 */
	public void reqJJDSCD(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String xyh, String jjdm) {
		// Mirror of reqJJDTCD for redemption plans, with tradeMark appended.
		JJServices.jj_dscd(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, xyh, jjdm,
				TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jj_dscd", version, reSend, owner, timer);
	}

	/*************************************** 风险测评答题 ***************************************/

	/**
	 * 基金风险测评答案提交（问卷编号版本5起发送）
	 * 
	 * @param num
	 *            答案个数，三个数组都至少有这么多项
	 */
	public void reqJJFXCPSTJ(ANetReceiveListener mNetListener, String msgFlag, int version, boolean reSend, INetMsgOwner owner,
			NetTimer timer, short num, String[] stbhs, String[] stxxs, String[] xxdfs, String surveySn) {
		// num is sent as given, and each array must hold at least num entries; nothing here checks
		// that, so num 10 with a 9-entry array goes out unchanged.
		JJServices.jj_fxcpstj(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, num, stbhs, stxxs,
				xxdfs, surveySn, mNetListener, EMsgLevel.normal, msgFlag, version, reSend, owner, timer);
	}

	/*************************************** 代销产品成交 ***************************************/

	/**
	 * 代销产品成交查询
	 * 
	 * @param cxbz
	 *            1-当日成交，2-历史成交
	 */
	public void reqDXCPCJCX(ANetReceiveListener mNetListener, int version, boolean reSend, INetMsgOwner owner, NetTimer timer,
			String cpdm, String cxbz) {
		// cxbz 1 or 2 picks current-day or history trades, yet both answers carry the same
		// jy_dxcpcjcx tag.
		JJServices.jy_dxcpcjcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, cxbz,
				mNetListener, EMsgLevel.normal, "jy_dxcpcjcx", version, reSend, owner, timer);
	}
}
