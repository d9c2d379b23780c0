/*
 * Builds the app's table of screen definitions. Each init method assembles a tree of ViewInfo
 * nodes, attaches IViewHandle objects to some of them, and registers the tree under a
 * KEY_VIEW_FLAG_ string with putViewInfo. Each node gives a view id, a layout, and the id of the
 * container in its parent's layout that holds it. initViewInfos runs every init method once in a
 * fixed order, and initRootView then looks up the tree that initFirstView registered. Full screens
 * combine a fresh content frame, a top bar with left and right parts, a left list and a right
 * container holding one page. Per-page keys register only a right container with one page in it.
 * Most page getters create their handle on first use and keep it in a field, so every tree from
 * that getter shares one handle, while other getters build a new handle on each call.
 */
package com.fennovik.androidpad;
import com.fennovik.androidpad.handle.jy.ETFCXCDHandle;
import com.fennovik.androidpad.handle.jy.ETFSGSHHandle;
import com.fennovik.androidpad.handle.jy.ETFWXGPRGHandle;
import com.fennovik.androidpad.handle.jy.ETFWXXJRGHandle;
import com.fennovik.androidpad.handle.jy.JYChaoShiSetHandle;
import com.fennovik.androidpad.handle.jy.JYChiCangViewHandle;
import com.fennovik.androidpad.handle.jy.JYPeiHaoZhongQianHandle;
import com.fennovik.androidpad.handle.jy.JYQZXQHandle;
import com.fennovik.androidpad.handle.jy.JYUpdatePasswordHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZYhzzqHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZZqzyhHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZZzcxHandle;
import com.fennovik.androidpad.handle.jy.JYZiJinLiuShuiHandle;
import com.fennovik.androidpad.handle.jy.LOFJJRGSGSHHandle;
import com.fennovik.androidpad.handle.jy.XJBXYCXSZHandle;
import com.fennovik.androidpad.handle.jy.JYLeftTopHandle_zxjt;
import com.fennovik.androidpad.handle.ggt.GGTJYLeftTopHandle;
import com.fennovik.androidpad.handle.jy.JYLeftListViewHandle;
import com.fennovik.androidpad.handle.jyggt.GGTJYChiCangViewHandle;
import com.fennovik.androidpad.handle.jy.JYBuySaleHandle;
import com.fennovik.androidpad.handle.jy.JYBuySaleWuDangHandle;
import com.fennovik.androidpad.view.JYFenShiView;
import com.fennovik.androidpad.handle.ggt.GGTJYBuySaleWuDangHandle;
import com.fennovik.androidpad.view.JYGGTFenShiView;
import com.fennovik.androidpad.handle.jy.JYWeiTuoHandle;
import com.fennovik.androidpad.handle.jy.JYCheDanHandle;
import com.fennovik.androidpad.handle.ggt.GGTCheDanHandle;
import com.fennovik.androidpad.handle.jy.JYChengJiaoHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZBankYuEHandle;
import com.fennovik.androidpad.handle.jy.JYLOFJJHbFcHandle;
import com.fennovik.androidpad.handle.jy.XJBXYQsCxHandle;
import com.fennovik.androidpad.handle.lczx.LCZXYZLDZQSHandle;
import com.fennovik.androidpad.handle.lczx.LCZXLeftTopHandle;
import com.fennovik.androidpad.handle.lczx.LCZXLeftListViewHandle;
import com.fennovik.androidpad.handle.hq.HQRightContentTopHandle;
import com.fennovik.androidpad.handle.hq.HQRightContentF10Handle;
import android.text.TextUtils;
import com.fennovik.androidpad.dialog.FXXXCXDialogHandle;
import com.fennovik.androidpad.dialog.JJFXCPSTDialogHandle;
import com.fennovik.androidpad.dialog.SiteSetDialogHandle;
import com.fennovik.androidpad.dialog.TYZHCPSTDialogHandle;
import com.fennovik.androidpad.handle.AppFirstViewHandle_zxjt;
import com.fennovik.androidpad.handle.BaseFrameContentHandle;
import com.fennovik.androidpad.handle.BaseFrameContentIACTHandle;
import com.fennovik.androidpad.handle.BaseFrameRootViewHandle;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.handle.baseframe.BaseFrameTopRightViewHandle;
import com.fennovik.androidpad.handle.baseframe.MessageBoxViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPCXViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPCheDanViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPChengJiaoCXViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPFenEViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPRenGouViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPShenGouViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPShuHuiViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPWeiTuoCXViewHandle;
import com.fennovik.androidpad.handle.ggt.GGTGSXWHandle;
import com.fennovik.androidpad.handle.ggt.GGTHuiZhuanZiJinQueryHandle;
import com.fennovik.androidpad.handle.ggt.GGTJiaoYiRiLiQueryHandle;
import com.fennovik.androidpad.handle.ggt.GGTQYHandle;
import com.fennovik.androidpad.handle.ggt.GGTZQZHFJSMXQueryHandle;
import com.fennovik.androidpad.handle.ggt.GGT_TPSBHandle;
import com.fennovik.androidpad.handle.ggt.JYGGTBuySaleHandle;
import com.fennovik.androidpad.handle.hbjj.HBJJShenGouViewHandle;
import com.fennovik.androidpad.handle.hbjj.HBJJShuHuiViewHandle;
import com.fennovik.androidpad.handle.hq.BanKuaiSubTopHandle;
import com.fennovik.androidpad.handle.hq.BanKuaiTopHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentGLZXInfoHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentHQHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentHQRightHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentInfoHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentInfoZZHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentRightMenuHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentWDZXDIALOGInfoHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentWJDCHandle;
import com.fennovik.androidpad.handle.hq.DGTLTopHandle;
import com.fennovik.androidpad.handle.hq.DGTLTopRightViewHandle;
import com.fennovik.androidpad.handle.hq.GGTZixuanEditHandle;
import com.fennovik.androidpad.handle.hq.GGTZixuanTopHandle;
import com.fennovik.androidpad.handle.hq.GGWebLeftTopHandle;
import com.fennovik.androidpad.handle.hq.GGWebViewHandle;
import com.fennovik.androidpad.handle.hq.GangGuTongTopHandle;
import com.fennovik.androidpad.handle.hq.GangGuTopHandle;
import com.fennovik.androidpad.handle.hq.GuZhuanTopHandle;
import com.fennovik.androidpad.handle.hq.HQBanKuaiHandle;
import com.fennovik.androidpad.handle.hq.HQBanKuaiSubHandle;
import com.fennovik.androidpad.handle.hq.HQDgtl4Handle;
import com.fennovik.androidpad.handle.hq.HQDgtlHandle;
import com.fennovik.androidpad.handle.hq.HQGGTZixuanHandle;
import com.fennovik.androidpad.handle.hq.HQGangGuHandle;
import com.fennovik.androidpad.handle.hq.HQGanggutongHandle;
import com.fennovik.androidpad.handle.hq.HQGuZhuanHandle;
import com.fennovik.androidpad.handle.hq.HQPaimingHandle;
import com.fennovik.androidpad.handle.hq.HQQihuoHandle;
import com.fennovik.androidpad.handle.hq.HQQuanQiuZhiShuHandle;
import com.fennovik.androidpad.handle.hq.HQWaiHuiHandle;
import com.fennovik.androidpad.handle.hq.HQZhiShuHandle;
import com.fennovik.androidpad.handle.hq.HQZixuanHandle;
import com.fennovik.androidpad.handle.hq.HQZongHePaiMingHandle;
import com.fennovik.androidpad.handle.hq.HQZuixinliulanHandle;
import com.fennovik.androidpad.handle.hq.InfoLeftTopHandle;
import com.fennovik.androidpad.handle.hq.PaimingTopHandle;
import com.fennovik.androidpad.handle.hq.PaoMaDengLeftHandle;
import com.fennovik.androidpad.handle.hq.PaoMaDengRightHandle;
import com.fennovik.androidpad.handle.hq.QiHuoTopHandle;
import com.fennovik.androidpad.handle.hq.QuanQiuZhiShuTopHandle;
import com.fennovik.androidpad.handle.hq.TZZBHLeftTopHandle;
import com.fennovik.androidpad.handle.hq.TZZBHViewHandle;
import com.fennovik.androidpad.handle.hq.TopLeftHandle;
import com.fennovik.androidpad.handle.hq.UserRegLoginHandle;
import com.fennovik.androidpad.handle.hq.WJDCLeftTopHandle;
import com.fennovik.androidpad.handle.hq.WaiHuiTopHandle;
import com.fennovik.androidpad.handle.hq.WebLeftTopHandle;
import com.fennovik.androidpad.handle.hq.WebViewHandle;
import com.fennovik.androidpad.handle.hq.YuJingSetHandle;
import com.fennovik.androidpad.handle.hq.ZhiShuTopHandle;
import com.fennovik.androidpad.handle.hq.ZixuanEditHandle;
import com.fennovik.androidpad.handle.hq.ZixuanEditSDHandle;
import com.fennovik.androidpad.handle.hq.ZixuanTopHandle;
import com.fennovik.androidpad.handle.hq.ZongHePaimingTopHandle;
import com.fennovik.androidpad.handle.jj.JJChaXunViewHandle;
import com.fennovik.androidpad.handle.jj.JJCheDanViewHandle;
import com.fennovik.androidpad.handle.jj.JJDSSQViewHandle;
import com.fennovik.androidpad.handle.jj.JJDSViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTNewViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTSQNewViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTSQViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTViewHandle;
import com.fennovik.androidpad.handle.jj.JJDuanQiLiCaiViewHandle;
import com.fennovik.androidpad.handle.jj.JJFenEViewHandle;
import com.fennovik.androidpad.handle.jj.JJFenHongViewHandle;
import com.fennovik.androidpad.handle.jj.JJKaiHuViewHandle;
import com.fennovik.androidpad.handle.jj.JJLeftListViewHandle;
import com.fennovik.androidpad.handle.jj.JJLeftTopHandle;
import com.fennovik.androidpad.handle.jj.JJRenGouViewHandle;
import com.fennovik.androidpad.handle.jj.JJShenGouViewHandle;
import com.fennovik.androidpad.handle.jj.JJShuHuiViewHandle;
import com.fennovik.androidpad.handle.jj.JJZhuanHuanViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTCheDanViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTLeftListViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTLeftTopHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTRenGouViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTShenGouViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTShuHuiViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTWeiTuoCXViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTXXCXViewHandle;
import com.fennovik.androidpad.handle.jy.BJZRBuySaleHandle;
import com.fennovik.androidpad.handle.jy.BJZRBuySaleNewHandle;
import com.fennovik.androidpad.handle.jy.BJZRYiXiangDanHandle;
import com.fennovik.androidpad.handle.jy.BjhgDYZYWCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgMrHandle;
import com.fennovik.androidpad.handle.jy.BjhgSZZYWCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgTqghViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgWDQXXCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgXXCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgYYTQZZCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgYYTqghViewHandle;
import com.fennovik.androidpad.handle.jy.JYBJHGDZXYHandle;
import com.fennovik.androidpad.handle.jy.JYDianZiHeTongCXHandle;
import com.fennovik.androidpad.handle.jy.JYDianZiHeTongQSHandle;
import com.fennovik.androidpad.handle.jy.JYFXJSSHandle;
import com.fennovik.androidpad.handle.jy.JYXGSGEDQueryHandle;
import com.fennovik.androidpad.handle.jy.JYYYSGViewHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZDBLSHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZZJDBHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZZJGJHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZZJYEHandle;
import com.fennovik.androidpad.handle.jy.JYZGHSViewHandle;
import com.fennovik.androidpad.handle.jy.SJMLBangDingHandle;
import com.fennovik.androidpad.handle.jy.SJMLJieBangHandle;
import com.fennovik.androidpad.handle.jy.SZBjhgMrHandle;
import com.fennovik.androidpad.handle.jy.SZBjhgTqghViewHandle;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogHandle;
import com.fennovik.androidpad.handle.jy.XJBYqsyQueryHandle;
import com.fennovik.androidpad.handle.jy.XJBYyqkSetHandle;
import com.fennovik.androidpad.handle.jy.XXKFRXHandle;
import com.fennovik.androidpad.handle.jy.XXTZGWHandle;
import com.fennovik.androidpad.handle.jy.YDGHBDZQXXCXHandle;
import com.fennovik.androidpad.handle.jy.YDGHHYCXHandle;
import com.fennovik.androidpad.handle.jy.YDGHPZXXCXHandle;
import com.fennovik.androidpad.handle.jy.ZQHGZhgNhgViewHandle;
import com.fennovik.androidpad.handle.jy.ZqhgBZQHZCXViewHandle;
import com.fennovik.androidpad.handle.jy.ZqhgWDQHGCXViewHandle;
import com.fennovik.androidpad.handle.jy.ZqhgZYRCKViewHandle;
import com.fennovik.androidpad.handle.lczx.LCZXJHZCGLHTHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQBuySaleHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQBuySaleQuanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQCheDanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQChengJiaoChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQChiCangViewHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQDBPHuaZhuanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQGuiHuanRongQuanFeiYongHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQHeYueChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQLeftListViewHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQLeftTopHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQLoginDialogHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQQYBDDBPChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQTouPiaoHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQTouPiaoJieGuoHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQUpdatePasswordHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQWeiTuoChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQXinYongZhangHuGuFenChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQYZZZHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZDYHYSXCHHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZZChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZhiJieHuanKuanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZhiJieHuanQuanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZiChanFuZhaiChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZiJinLiuShuiHandle;
import com.fennovik.androidpad.handle.sgb.SGBPeiHaoCXViewHandle;
import com.fennovik.androidpad.handle.sgb.SGBXinGuZXViewHandle;
import com.fennovik.androidpad.handle.systemset.SetBanBenXinXiViewHandle;
import com.fennovik.androidpad.handle.systemset.SetCanShuSheZhiViewHandle;
import com.fennovik.androidpad.handle.systemset.SetFengXianTiShiViewHandle;
import com.fennovik.androidpad.handle.systemset.SetGuanYuWoMenViewHandle;
import com.fennovik.androidpad.handle.systemset.SetHuiFuMoRenViewHandle;
import com.fennovik.androidpad.handle.systemset.SetKeFuReXianViewHandle;
import com.fennovik.androidpad.handle.systemset.SetMianZeShengMingViewHandle;
import com.fennovik.androidpad.handle.systemset.SetQingChuHuanCunViewHandle;
import com.fennovik.androidpad.handle.systemset.SetRuanJianShengJiViewHandle;
import com.fennovik.androidpad.handle.systemset.SetShiYongShuoMingViewHandle;
import com.fennovik.androidpad.handle.systemset.SetTestSpeedViewHandle;
import com.fennovik.androidpad.handle.systemset.SetXiaoXiTongZhiViewHandle;
import com.fennovik.androidpad.handle.systemset.SetZhiJinZhangHaoBDViewHandle;
import com.fennovik.androidpad.handle.systemset.SystemSetLeftListViewHandle;
import com.fennovik.androidpad.handle.systemset.SystemSetLeftTopHandle;
import com.fennovik.androidpad.handle.video.LiveContentHandle;
import com.fennovik.androidpad.handle.video.VideoContentHandle;
import com.fennovik.androidpad.handle.video.VideoLeftHandle;
import com.fennovik.androidpad.handle.video.VideoLeftTopHandle;
import com.fennovik.androidpad.handle.xgsg.XGSGHandle;
import com.fennovik.androidpad.handle.xgsg.XGSGLeftListViewHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJHeYueHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJHeYueNewHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJLeftListViewHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJQXFLCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJSQCDHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJTQSHHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJWeiTuoHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJZQCJTYZQHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJZQFYDCJHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTLeftTopHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRLeftListViewHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDDRWTCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDHYCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDJRWTCDHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDMQMQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDRQJRSQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDRZJRSQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDRZMRMCHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDTQGHHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDZJHKHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDZJHQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDZQSQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZCFZCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZXRZRQCJCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZXRZRQHYCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZXRZRQWTCDHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZXRZRQWTCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZYTCCCCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZYTCZJCXHandle;
import com.fennovik.androidpad.view.DgtlFenShiView;
import com.fennovik.androidpad.view.DgtlKXianView;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

/**
 *
 * 界面信息管理器
 *
 * @see AViewInfoMgr
 *
 */
public class ViewInfoMgr
	extends AViewInfoMgr {
	
	/**
	 * Created on the first getInfoLeftTop call and reused afterwards, so the ZIXUN, GLZX and
	 * WDZX_DIALOG screens all carry this same InfoLeftTopHandle instance in their top bars.
	 */
	IViewHandle infoLeftTopHandle = null;
	/**
	 * These three left-top handles are each created lazily by their own getter, and only one
	 * screen uses each: WJDC, WEBVIEW and GGWEBVIEW respectively.
	 */
	IViewHandle wjdcLeftTopHandle = null;
	IViewHandle webLeftTopHandle = null;
	IViewHandle ggwebLeftTopHandle = null;
	/**
	 * Created lazily by gettzzbhLeftTop; only the TZZBH screen reaches that getter.
	 */
	IViewHandle tzzbhLeftTopHandle = null;
	/**
	 * Protected so subclasses can read or preset it. getDialogTradeLoginView builds a
	 * TradeLoginDialogHandle only while this is still null, so a handle placed here before
	 * initViewInfos runs is the one the trade login dialog uses.
	 */
	protected IViewHandle tradeLoginDialogHandle = null;
	/**
	 * Same rule as the trade login handle above: getDialogRLoginView-style lazy creation in
	 * getDialogRZRQLoginView keeps any value already set here, and otherwise fills it with a new
	 * RZRQLoginDialogHandle on first use.
	 */
	protected IViewHandle rzrqLoginDialogHandle = null;

	/**
	 * Filled by getBJHGDZXYView on its first call; only KEY_VIEW_FLAG_JY_BJHGDZXY uses it.
	 */
	IViewHandle jyBJHGDZXYHandle = null;
	
	/*
	 * 场内基金
	 */
	IViewHandle jjLeftTopHandle = null, jjListHandle = null;
	/*
	 * 场内基金之 JJFenEView
	 */
	IViewHandle jjfeneHandle = null;

	/*
	 * 场内基金之 JJRenGouView
	 */
	IViewHandle jjrengouHandle = null;

	/*
	 * 场内基金之 JJShenGouView
	 */
	IViewHandle jjshengouHandle = null;

	/*
	 * 场内基金之 JJShuHuiView
	 */
	IViewHandle jjshuhuiHandle = null;

	/*
	 * 场内基金之 JJCheDanView
	 */
	IViewHandle jjchedanHandle = null;

	/*
	 * 场内基金之 JJZhuanHuanView
	 */
	IViewHandle jjzhuanhuanHandle = null;

	/*
	 * 场内基金之 JJKaiHuView
	 */
	IViewHandle jjkaihuHandle = null;

	/*
	 * 场内基金之 JJFenHongView
	 */
	IViewHandle jjfenhongHandle = null;

	/*
	 * 场内基金之 JJChaXunView
	 */
	IViewHandle jjchaxunHandle = null;

	/*
	 * 场内基金之 JJDuanQiLiCai
	 */
	IViewHandle jjdqlcHandle = null;
	/**
	 * Created by getRZRQLeftTop; only initViewRZRQ builds that top bar, so only the
	 * KEY_VIEW_FLAG_RZRQ screen holds it.
	 */
	IViewHandle rzrqLeftTopHandle = null;
	/**
	 * The RZRQ left list handle, created once by getViewContentRZRQLeft and used only in the
	 * KEY_VIEW_FLAG_RZRQ screen.
	 */
	IViewHandle rzrqListHandle = null;
	/**
	 * Shared by two trees: the default right page of KEY_VIEW_FLAG_RZRQ and the page registered
	 * under KEY_VIEW_FLAG_RZRQ_CCCX both come from getRZRQChiCangView.
	 */
	IViewHandle rzrqChiCangHandle = null;

	/**
	 * One instance serves four keys, DBPMR, DBPMC, RZMR and RQMC, because all four registrations
	 * call getRZRQBuySaleView. Anything the handle keeps between pages is therefore shared by the
	 * buy and sell variants; which variant is on screen is not decided in this class.
	 */
	IViewHandle rzrqBuySaleHandle = null;
	/**
	 * Shared the same way by KEY_VIEW_FLAG_RZRQ_MQHQ and KEY_VIEW_FLAG_RZRQ_MQHK through
	 * getRZRQBuySaleQuanView.
	 */
	IViewHandle rzrqBuySaleQuanHandle = null;

	/**
	 * The direct repayment handles below are each lazily created and used by exactly one RZRQ key.
	 */
	IViewHandle rzrqzhijiehuankuanHandle = null;
	IViewHandle rzrqzhijiehuanquanHandle = null;
	IViewHandle rzrqchedanHandle = null;
	/**
	 * Its page reuses the view id "rzrq_zjhk" of the direct repayment page but has its own layout
	 * and this separate handle.
	 */
	IViewHandle rzrqguihuanrongquanfeiyongHandle = null;
	IViewHandle rzrqdbphzHandle = null;// 担保品划转

	/**
	 * Shared by three keys, YHZZQ, ZQZYH and YHYE, all of which call getRZRQYZZZView.
	 */
	IViewHandle rzrqyzzzHandle = null;
	IViewHandle rzrqzzcxHandle = null;
	/**
	 * Both KEY_VIEW_FLAG_RZRQ_DRWT and KEY_VIEW_FLAG_RZRQ_LSWT get pages holding this one handle.
	 */
	IViewHandle rzrqwtcxHandle = null;// 融资融券委托查询
	/**
	 * Both KEY_VIEW_FLAG_RZRQ_DRCJ and KEY_VIEW_FLAG_RZRQ_LSCJ get pages holding this one handle;
	 * the page layout is "rzrq_weituo", the same layout the order query uses.
	 */
	IViewHandle rzrqcjcxHandle = null;// 融资融券成交查询
	IViewHandle rzrqzcfzcxHandle = null;// 融资融券资产负债查询
	IViewHandle rzrqxyzhgfcxHandle = null;
	IViewHandle rzrqhycxHandle = null;// 融资融券合约查询
	/**
	 * Holds an RZRQQYBDDBPChaXunHandle shared by RQQYCX, BDZQCX and DBPZQCX, the three keys that
	 * call getRZRQCXView.
	 */
	IViewHandle rzrqcxHandle = null;

	IViewHandle rzrqzjlsHandle = null;// 融资融券资金流水查询
	IViewHandle rzrqtpHandle = null;
	IViewHandle rzrqtpcxHandle = null;
	IViewHandle rzrqzdyhysxchHandle = null;
	/**
	 * Holds the RZRQ password handle; its page uses the "jy_update_password" layout that the
	 * ordinary trade password page also uses.
	 */
	IViewHandle updaterzrqpasswordHandle = null;
	
	
	/**
	 * Shared by four keys, DGHHYCX, GHHYCX, YQHYCX and CWJSHYCX, through getYDGHHYCXView.
	 */
	IViewHandle ydghhycxHandle = null;
	/**
	 * Shared by the six BJZR order keys and by the default page of KEY_VIEW_FLAG_BJZR when hasFXCP
	 * is not 1.
	 */
	IViewHandle bjzrbuysaleHandle = null;
	/**
	 * Holds a BJZRBuySaleNewHandle, not a BJZRBuySaleHandle, and is shared by the eight XXZR order
	 * keys through getXXZRBUYSALENEWView.
	 */
	IViewHandle xxzrbuysaleHandle = null;
	IViewHandle bjzryxdHandle = null;
	IViewHandle ydghbdzqcxHandle = null;
	IViewHandle ydghpzxxcxHandle = null;

	/**
	 * Protected and cached by getViewBaseFrame, so the KEY_VIEW_FLAG_BASEFRAME root and the
	 * KEY_VIEW_FLAG_ZIXUAN_ALL root hold the same BaseFrameRootViewHandle.
	 */
	protected IViewHandle baseFrameRootViewHandle = null;

	// 行情 右边菜单栏
	IViewHandle hqRightMenuHandle = null;// 行情右侧菜单
	/**
	 * Reassigned on every getViewContentInfo call rather than cached, so it always holds the
	 * handle built most recently; which class that is depends on info_type.
	 */
	IViewHandle infoHandle = null;
	/**
	 * Like infoHandle, these two fields and wjdcHandle are overwritten by their getters on every
	 * call, so each names only the latest handle created.
	 */
	IViewHandle infoGLZXHandle = null;
	IViewHandle infoWDZXDIALOGHandle = null;
	IViewHandle wjdcHandle = null;

	/**
	 * Created once by getViewZongHePaiMing; only KEY_VIEW_FLAG_ZONGHEPAIMING uses it.
	 */
	IViewHandle zongheHandle = null;
	/**
	 * Cached by getViewContentWeb; the page for KEY_VIEW_FLAG_WEBVIEW.
	 */
	IViewHandle webHandle = null;
	IViewHandle ggwebHandle = null;
	IViewHandle tzzbhHandle = null;
	
	/**
	 * Left-list handles below are cached by their getters, so a screen tree and any list key built
	 * from the same getter share one instance.
	 */
	IViewHandle ganggutongLeftHandle = null;
	IViewHandle zhishuLeftHandle = null;
	IViewHandle quanqiuzhishuLeftHandle = null;
	IViewHandle guzhuanLeftHandle = null;
	IViewHandle waihuiLeftHandle = null;
	IViewHandle bankuaiParentLeftHandle = null;
	IViewHandle bankuaiSubLeftHandle = null;
	/**
	 * Its class is chosen on first creation from the hq_zxg_scxz resource and then kept, so later
	 * calls to getViewZixuanEditList reuse it whatever that resource says by then.
	 */
	IViewHandle ZixuanEditHandle = null;
	/**
	 * Cached by getViewGGTZixuanEditList; only KEY_VIEW_FLAG_GGT_ZIXUAN_EDIT uses it.
	 */
	IViewHandle GgtZixuanEditHandle = null;

	/**
	 * Holds the ZhiShuTopHandle built by getViewTopZhiShu, the left part of the index screen's top
	 * bar.
	 */
	IViewHandle zhishuHandle = null;
	/**
	 * Holds the QuanQiuZhiShuTopHandle from getViewTopQuanQiuZhiShu.
	 */
	IViewHandle quanqiuzhishuHandle = null;
	/**
	 * Holds the WaiHuiTopHandle from getViewTopWaiHui.
	 */
	IViewHandle waihuiHandle = null;
	/**
	 * Holds the BanKuaiTopHandle from getViewTopBanKuai.
	 */
	IViewHandle bankuaiHandle = null;
	/**
	 * Holds the GuZhuanTopHandle from getViewTopGuZhuan.
	 */
	IViewHandle guzhuanHandle = null;
	// 板块子视图
	IViewHandle bankuaiSubHandle = null;
	/**
	 * The marquee handles are cached, and only initViewZixuanAll attaches marquee nodes, so only
	 * that screen uses them.
	 */
	IViewHandle marqueeLeftHandle = null;
	IViewHandle marqueeRightHandle = null;

	IViewHandle fenShiView = null;// 分时
	IViewHandle kxianView = null;// k线
	/**
	 * Shared by every screen whose top bar comes from getJiaoYiLeftTop: TRADE, BJZR, LCCP, CLJJ,
	 * KHJL and LXWM.
	 */
	IViewHandle jyLeftTopHandle = null;
	/**
	 * Used only in the KEY_VIEW_FLAG_GGT_TRADE top bar.
	 */
	IViewHandle ggtjyLeftTopHandle = null;
	/**
	 * The trade left list handle, shared by TRADE, GGT_TRADE, BJZR, LCCP, CLJJ, KHJL and LXWM.
	 */
	IViewHandle jyListHandle = null;
	/**
	 * The two fields below are cached by getLiCaiCenterLeftTop and getViewContentLiCaiCenterLeft,
	 * used only by KEY_VIEW_FLAG_LCCP_TWO.
	 */
	IViewHandle lczxLeftTopHandle = null;
	IViewHandle lczxListHandle = null;

	/**
	 * Shared by KEY_VIEW_FLAG_JY_CCCX and by the default right page of KEY_VIEW_FLAG_TRADE when
	 * hasFXCP is not 1.
	 */
	IViewHandle chicangHandle = null;
	/**
	 * Shared the same way by KEY_VIEW_FLAG_GGT_JY_CCCX and the default page of
	 * KEY_VIEW_FLAG_GGT_TRADE.
	 */
	IViewHandle ggtchicangHandle = null;
	/**
	 * Cached by getBuySaleView, which still adds fresh five-level quote and minute-chart children
	 * on every call.
	 */
	IViewHandle buysaleHandle = null;
	IViewHandle chedanHandle = null;
	IViewHandle ggtchedanHandle = null;
	/**
	 * Protected; one JYWeiTuoHandle serves both KEY_VIEW_FLAG_JY_DRWT and KEY_VIEW_FLAG_JY_LSWT.
	 */
	protected IViewHandle weituoHandle = null;
	/**
	 * Protected; one JYChengJiaoHandle serves both KEY_VIEW_FLAG_JY_DRCJ and
	 * KEY_VIEW_FLAG_JY_LSCJ.
	 */
	protected IViewHandle chengjiaoHandle = null;
	IViewHandle zijinliushuiHandle = null;
	/**
	 * One instance serves both KEY_VIEW_FLAG_JY_XGPH and KEY_VIEW_FLAG_JY_XGZQ.
	 */
	IViewHandle peihaozhongqianHandle = null;
	/**
	 * The bank transfer handles below are each cached by one getter and used by one JY key.
	 */
	IViewHandle banktozhengquanHandle = null;
	IViewHandle zhengquantobankHandle = null;
	IViewHandle zhuanzhangqueryHandle = null;
	IViewHandle bankyuequeryHandle = null;

	// 交易-->工具（工具包括：改密码；超时设置；）
	IViewHandle updatepasswordHandle = null;
	/**
	 * Cached by getChaoShiSetView for KEY_VIEW_FLAG_JY_JYCS.
	 */
	IViewHandle jychaoshisetHandle = null;

	IViewHandle qzxqHandle = null;
	// ETF
	IViewHandle etfwxxjrgHandle = null;
	/**
	 * Shared by the ETF_WXXJRG key and the default right page of KEY_VIEW_FLAG_CLJJ.
	 */
	IViewHandle etfwxgprgHandle = null;
	/**
	 * etfsgHandle and etfshHandle are two separate ETFSGSHHandle instances, one per getter, even
	 * though both pages use the "etf_sgsh" layout and the same key.
	 */
	IViewHandle etfsgHandle = null;
	IViewHandle etfshHandle = null;
	IViewHandle etfcxcdHandle = null;
	// LOF-->(LOF包括：拆分合并，(认购，申购，赎回))
	IViewHandle lofhbfcHandle = null;
	/**
	 * One LOFJJRGSGSHHandle serves all three registrations initViewLOFJJRG, initViewLOFJJSG and
	 * initViewLOFJJSH.
	 */
	IViewHandle lofrgsgshHandle = null;
	/**
	 * Cached by getXJBXYQSCXView for KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XYQSCX.
	 */
	IViewHandle xjbxyqscxHandle = null;
	IViewHandle xjbxycxszHandle = null;
	/**
	 * Shared by KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS and the right page of
	 * KEY_VIEW_FLAG_LCCP_TWO, since both call getLCZXYZTDZQSView.
	 */
	IViewHandle lczxyzldzqsHandle = null;

	IViewHandle xjbyyqkszHandle = null;
	IViewHandle xjbyqsycxHandle = null;
	/**
	 * Cached by getJYZGHSView; its page also gets fresh quote and chart children on each call.
	 */
	IViewHandle jyzghsHandle = null;
	IViewHandle jyyysgHandle = null;
	/**
	 * Shared by KEY_VIEW_FLAG_ZQHG_ZYRK and KEY_VIEW_FLAG_ZQHG_ZYCK.
	 */
	IViewHandle zqhgzyrckHandle = null;
	IViewHandle zqhgbzqhzcxHandle = null;
	IViewHandle zqhgwdqhgcxHandle = null;

	/**
	 * getViewBaseFrameContent adds a message box node to every content frame it builds, so this
	 * one handle is shared by every screen that has a content frame.
	 */
	IViewHandle messageboxHandle = null;
	/**
	 * Shared by every content frame, like the message box handle.
	 */
	IViewHandle yujingsetHandle = null;
	/**
	 * Shared by every content frame, like the message box handle.
	 */
	IViewHandle userRegLoginHandle = null;

	// 系统设置
	IViewHandle systemSetLeftTopHandle = null;
	/**
	 * The system-set list and top handles are cached and used only in KEY_VIEW_FLAG_SETTING.
	 */
	IViewHandle systemSetListHandle = null;
	/**
	 * Shared by the default right page of KEY_VIEW_FLAG_SETTING and by KEY_VIEW_FLAG_SET_KFRX.
	 */
	IViewHandle kefurexianHandle = null;
	IViewHandle fengxiantishiHandle = null;
	IViewHandle guanyuwomenHandle = null;
	IViewHandle shiyongshuomingHandle = null;
	IViewHandle mianzeshengmingHandle = null;
	IViewHandle canshushezhiHandle = null;
	IViewHandle ruanjianshengjiHandle = null;
	IViewHandle huifumorenHandle = null;
	IViewHandle banbenxinxiHandle = null;
	IViewHandle testspeedHandle = null;
	IViewHandle zhijinzhanghaoHandle = null;
	IViewHandle xiaoxitongzhiHandle = null;

	// 视频
	IViewHandle videoLeftTopHandle = null;
	/**
	 * Used only in KEY_VIEW_FLAG_MENU_VIDEO's left list.
	 */
	IViewHandle videoLeftHandle = null;
	IViewHandle videoContentHandle = null;
	/**
	 * Shared by the default right page of KEY_VIEW_FLAG_MENU_VIDEO and by KEY_VIEW_FLAG_LIVE.
	 */
	IViewHandle liveContentHandle = null;

	/**
	 * Shared by KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_MR and the default page of KEY_VIEW_FLAG_LCCP
	 * when hasFXCP is not 1.
	 */
	IViewHandle bjhgMrHandle = null;
	/**
	 * Cached by getSZBjhgMrView for the SZ_BJHG_MR key.
	 */
	IViewHandle SZbjhgMrHandle = null;
	
	//**************************************************************************************************
	//														报价回购
	//**************************************************************************************************
	
	/**
	 * 报价回购 - 信息查询
	 */
	IViewHandle bjhgXXCXViewHandle = null;
	
	/**
	 * 报价回购 - 未到期信息查询
	 */
	IViewHandle bjhgWDQCXViewHandle = null;
	
	/**
	 * 报价回购 - 当月信息查询
	 */
	IViewHandle bjhgDYZYWCXViewHandle = null;
	
	/**
	 * 报价回购 - 深圳信息查询
	 */
	IViewHandle bjhgSZ_ZYWCXViewHandle = null;
	
	/**
	 * 报价回购 - 提前购回
	 */
	IViewHandle bjhgTqghViewHandle = null;
	
	/**
	 * 报价回购 - 深圳提前购回
	 */
	IViewHandle szbjhgTqghViewHandle = null;
	
	/**
	 * 报价回购 - 约定提前购回
	 */
	IViewHandle bjhgYYTqghViewHandle = null;
	
	/**
	 * 报价回购 - 预约提前终止查询
	 */
	IViewHandle bjhgYYTQZZCXViewHandle = null;

	/**
	 * Each fund fixed-investment handle below is cached by its own getter and used by one key.
	 */
	IViewHandle jjDTHandle = null;
	IViewHandle jjDTSQHandle = null;
	/**
	 * Holds a JJDTNewViewHandle; its page uses view id "JJDTViewHandle", the same id as the older
	 * fixed-investment query page.
	 */
	IViewHandle jjDTNewHandle = null;
	IViewHandle jjDTSQNewHandle = null;
	IViewHandle jjDSHandle = null;
	IViewHandle jjDSSQHandle = null;

	/**
	 * The three dialog handles below are cached by private getters, and each dialog key gets its
	 * own dialog root.
	 */
	IViewHandle jjFXCPSTDialogHandle = null;
	IViewHandle tyzhFXXXCXDialogHandle = null; // 统一账户风险信息查询
	IViewHandle jjFXXXCXDialogHandle = null;
	
	
	//**************************************************************************************************
	//														交易
	//**************************************************************************************************
	
	
	/**
	 * 交易资金归集
	 */
	IViewHandle jyYZZZZJGJHandle = null;
	/**
	 * Unlike jyYZZZZJYEHandle, this field and jyYZZZDBLSHandle are replaced with a new handle on
	 * every getter call rather than reused.
	 */
	IViewHandle jyYZZZZJDBHandle = null;
	IViewHandle jyYZZZZJYEHandle = null;
	IViewHandle jyYZZZDBLSHandle = null;

	
	//**************************************************************************************************
	//														系统
	//**************************************************************************************************
	IViewHandle dgtlHandle = null;
	/**
	 * Cached by getQingChuHuanCunView for KEY_VIEW_FLAG_SET_QCHC.
	 */
	IViewHandle qingchuhuancunHandle = null; // 清除缓存
	IViewHandle jyDZHTQSHandle = null; // 电子合同签署
	IViewHandle jyDZHTCXHandle = null;

	/*
	 * 交易
	 */
	IViewHandle sjmlbdHandle = null;
	/**
	 * Cached by getSJMLJBView for KEY_VIEW_FLAG_JY_SJMLJB.
	 */
	IViewHandle sjmljbHandle = null;
	/**
	 * Cached by getJYFXJSSView for KEY_VIEW_FLAG_RIGHT_FRAME_JY_FXJSS.
	 */
	IViewHandle jyFXJSSHandle = null;

	/**
	 * Shared by the top bars of both KEY_VIEW_FLAG_ZRTCJ and KEY_VIEW_FLAG_ZRTJR.
	 */
	IViewHandle zrtLeftTopHandle = null;

	// zrt-cj 左边
	IViewHandle zrtcjListHandle = null;

	// zrt-jr 左边
	IViewHandle zrtjrListHandle = null;

	// zrtcj_zqfydcj
	IViewHandle zrtcj_zqfydcjHandle = null;

	// zrtcj_zqcjtyzq
	IViewHandle zrtcj_zqcjtyzqHandle = null;

	// zrtcj_cjsqcd
	IViewHandle zrtcj_cjsqcdHandle = null;

	// zrtcj_cjweituo
	IViewHandle zrtcj_cjwtcxHandle = null;

	// zrtcj_cjheyue
	IViewHandle zrtcj_cjhycxHandle = null;
	
	// zrtcj_cjheyue_new
	IViewHandle zrtcj_cjhycxnewHandle = null;

	// zrtcj_tqsh
	IViewHandle zrtcj_tqshHandle = null;

	// zrtcj_qxflcx
	IViewHandle zrtcj_cjqxflcxHandle = null;

	/**
	 * The ZRTJR handles below are cached by their getters; several keys share one getter and so
	 * one handle.
	 */
	IViewHandle zrtjr_ydrzjrsqHandle = null;
	IViewHandle zrtjr_ydrqjrsqHandle = null;
	IViewHandle zrtjr_ydzqsqHandle = null;

	IViewHandle zrtjr_ydtqghHandle = null;
	IViewHandle zrtjr_ydjrwtcdHandle = null;
	IViewHandle zrtjr_yddrwtcxHandle = null;
	/**
	 * Cached by getZRTJR_YDHYCXView for KEY_VIEW_FLAG_ZRTJR_YDHYCX.
	 */
	IViewHandle zrtjr_ydhycxHandle = null;

	/**
	 * Holds a ZRTJRYDRZMRMCHandle shared by KEY_VIEW_FLAG_ZRTJR_YDRZMR and
	 * KEY_VIEW_FLAG_ZRTJR_YDRQMC.
	 */
	IViewHandle zrtjr_ydrzmrHandle = null;
	/**
	 * Holds a ZRTJRYDMQMQHandle shared by KEY_VIEW_FLAG_ZRTJR_YDMQHQ and
	 * KEY_VIEW_FLAG_ZRTJR_YDMQHK.
	 */
	IViewHandle zrtjr_ydmqhqHandle = null;
	IViewHandle zrtjr_ydzjhkHandle = null;
	IViewHandle zrtjr_ydzjhqHandle = null;

	IViewHandle zrtjr_zxrzrqwtcdHandle = null;
	/**
	 * This field and zrtjr_zxrzrqlswtcxHandle each hold their own ZRTJRZXRZRQWTCXHandle, so the
	 * same-day and history order queries do not share an instance.
	 */
	IViewHandle zrtjr_zxrzrqdrwtcxHandle = null;
	/**
	 * This field and zrtjr_zxrzrqlscjcxHandle each hold their own ZRTJRZXRZRQCJCXHandle, one for
	 * the same-day trade query and one for the history query.
	 */
	IViewHandle zrtjr_zxrzrqdrcjcxHandle = null;
	IViewHandle zrtjr_zxrzrqlswtcxHandle = null;
	IViewHandle zrtjr_zxrzrqlscjcxHandle = null;
	IViewHandle zrtjr_zcfzcxHandle = null;
	IViewHandle zrtjr_zxrzrqhycxHandle = null;
	IViewHandle zrtjr_zytczjcxHandle = null;
	IViewHandle zrtjr_zytccccxHandle = null;

	// 基金预约委托
	IViewHandle jjyywtLeftTopHandle = null;// 基金业务Tab
	IViewHandle jjyywtListHandle = null; // 基金业务的显示列表 -- 基金业务Tab
	/**
	 * The left list handle for KEY_VIEW_FLAG_XGSG; its node reuses the "listview_jj" view id of
	 * the fund lists.
	 */
	IViewHandle xgsgListHandle = null;

	/**
	 * Shared by the default page of KEY_VIEW_FLAG_JJYYWT when hasFXCP is not 1 and by
	 * KEY_VIEW_FLAG_JJYYWT_RG.
	 */
	IViewHandle jjyywtrengouHandle = null; // 认购
	IViewHandle jjyywtshengouHandle = null; // 申购
	IViewHandle jjyywtshuhuiHandle = null; // 赎回
	IViewHandle jjyywtchedanHandle = null; // 撤单
	IViewHandle jjyywtxxcxHandle = null; // 基金信息查询
	IViewHandle jjyywtwtcxHandle = null; // 基金委托查询

	/**
	 * The DXCP handles below are cached by their getters, one key each.
	 */
	IViewHandle dxcprengouHandle = null;
	IViewHandle dxcpshengouHandle = null;
	IViewHandle dxcpshuhuiHandle = null;
	IViewHandle dxcpchedanHandle = null;
	IViewHandle dxcpfeneHandle = null;
	IViewHandle dxcpcxHandle = null;
	IViewHandle dxcpwtcxHandle = null;
	IViewHandle dxcpcjcxHandle = null;

	IViewHandle xgsgedqueryHandle = null; // 新股申购额度查询

	/**
	 * Shared by the default page of KEY_VIEW_FLAG_XGSG when hasFXCP is not 1 and by
	 * KEY_VIEW_FLAG_JY_XGSG.
	 */
	IViewHandle xgsgHandle = null; // 新股申购
	IViewHandle sgbpeihaocxHandle = null; // 申购配号查询
	IViewHandle sgbxinguzxHandle = null; // 新股中签
	IViewHandle hbjjshuhuiHandle = null; // 货币基金赎回
	IViewHandle hbjjshengouHandle = null; // 货币基金申购

	IViewHandle zqhgzhgnhgHandle = null;
	/**
	 * Shared by KEY_VIEW_FLAG_KHJL's right page and KEY_VIEW_FLAG_TZGW.
	 */
	IViewHandle tzgwHandle = null;
	/**
	 * Shared by KEY_VIEW_FLAG_LXWM's right page and KEY_VIEW_FLAG_KFRX; its page uses the same
	 * "xx_tzgw_lxwm" layout as the TZGW page.
	 */
	IViewHandle kfrxHandle = null;
	/**
	 * Holds an LCZXJHZCGLHTHandle for the JHZCGLJHDZHT key; its page uses the "jy_xjb_xyqscx"
	 * layout.
	 */
	IViewHandle jhzcHandle = null;
	
	// 港股通
	// 港股通买卖
	IViewHandle ggtbuysaleHandle = null;
	// 港股通-资金
	IViewHandle ggthzzjHandle = null;
	// 港股通-资金流水
	IViewHandle ggtzqzhfjsmxHandle = null;
	// 港股通-公司行为
	IViewHandle ggtgsxwHandle = null;
	// 港股通-投票申报
	IViewHandle ggttpsbHandle = null;
	// 港股通-交易日历
	IViewHandle ggtjyrlcxHandle = null;
	// 港股通-港股通权益
	IViewHandle ggtqyHandle = null;	
	
	/**
	 * 初始化各ViewInfo的信息
	 */
	@Override
	protected void initViewInfos() {
		// Runs first so that KEY_VIEW_FLAG_FIRST is registered before anything else; initRootView
		// looks that key up.
		initFirstView();
		// Each call below builds new ViewInfo nodes, so no node object is shared between two
		// registered trees; only handles kept in fields are shared.
		initViewBaseFrame();
		initViewZixuanAll();
		initViewHistory();
		initViewPaiming();
		initViewZhiShu();
		initViewQuanQiuZhiShu();
		initViewWaiHui();
		initViewBanKuai();
		initViewBanKuaiDetail();
		initViewBanKuaiList();
		initViewBaseFrameContent();
		initViewBaseFrameContentHQ();
		initViewZixuanTop();
		initViewZixuan();
		initViewQihuo();
		initViewGanggu();
		initViewGanggutong();
		
		// The self-select edit list is built here, so the hq_zxg_scxz resource read at this point
		// fixes the edit handle's class for the whole run.
		initViewZixuanEditList();
		initViewZixuanList();
		initViewHQRight();
		initViewHQList();
		initViewQiHuoList();
		initViewGangGuList();
		initViewGuZhuan();
		initViewGuZhuanList();
		// Dialog registrations are spread through the sequence; each one wraps its page in a new
		// dialog root from getDialogRootView.
		initDialogTradeLogin();
		initViewZiXun();
		initViewGLZX();
		initViewWDZXDIALOG();
		initViewWebView();
		initViewGGWebView();
		initViewZongHePaiMing();
		initViewTZZBH();
		initViewWJDC();
		initViewBaseFrameContentIACT();
		// From here the trade screens and their per-page keys are registered; the first getter
		// call in this run creates each shared handle.
		initViewJiaoYi();
		initViewJYChiCangChaXun();
		initViewJYBuySale();
		initViewJYCheDan();
		initViewJYDangRiWeiTuo();
		initViewJYLiShiWeiTuo();
		initViewJYDangRiChengJiao();
		initViewJYLiShiChengJiao();
		initViewJYZiJinLiuShui();
		initViewJYXinGuPeiHao();
		initViewJYXinGuZhongQian();
		initViewJYBankToZhengQuan();
		initViewJYZhengQuanToBank();
		initViewJYZhuanZhangQuery();
		initViewJYBankYuEQuery();
		initJYYZZZDBLSView();
		initJYYZZZZJDBView();
		initJYYZZZZJGJView();
		initJYYZZZZJYEView();
		initJYDZHTQSView();
		initJYDZHTCXView();
		initJYFXJSSView();
		initViewBJHGDZXY();
		initSJMLBDView();
		initSJMLJBView();
		initViewJYUpdatePassword();
		initViewJYChaoShiSet();
		initViewJYXGSGEDQuery();
		initViewJYQuanZhengXingQuan();
		initViewETFWXXJRG();
		initViewETFWXGPRG();
		// initViewETFSG and initViewETFSH both register
		// KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH, and the SH call runs second; what that key
		// holds afterwards depends on how putViewInfo treats a repeated key.
		initViewETFSG();
		initViewETFSH();
		initViewETFCXCD();
		// Both LOF split/merge calls register the same JJHBFC key with identical trees, and the
		// next three calls register the same JJRGSGSH key three times.
		initViewLOFJJHB();
		initViewLOFJJFC();
		initViewLOFJJRG();
		initViewLOFJJSG();
		initViewLOFJJSH();
		initViewXJBXYQSCX();
		initViewXJBXYCXSZ();
		initViewXJBYYQKSZ();
		initViewXJBYQSYCX();
		initViewYZLDZQMYESQS();
		initViewJiJin();
		initViewJJFenE();
		initViewJJRenGou();
		initViewJJShenGou();
		initViewJJShuHui();
		initViewJJCheDan();
		initViewJJZhuanHuan();
		initViewJJKaiHu();
		initViewJJFenHong();
		initViewJJWeiTuoChaXun();
		initViewJJChengJiaoChaXun();
		initViewAccountchaxun();
		initViewJJDaiMa();
		initViewJJDuanQiLiCai();
		initDialogJJFXCPSTView();
		initDialogJJFXXXCXView();
		initDialogTYZHCPCXView();
		// The RZRQ login dialog is registered before any RZRQ screen, but no screen tree refers to
		// it directly.
		initDialogRZRQLogin();
		initViewRZRQ();
		initViewRZRQChiCangChaXun();
		initViewRZRQDBPBuy();
		initViewRZRQDBPSale();
		initViewRZRQRZBuy();
		initViewRZRQRQSale();
		initViewRZRQBuyQHQ();
		initViewRZRQSaleQHK();
		initViewRZRQZhiJieHuanKuan();
		initViewRZRQZhiJieHuanQuan();
		initViewRZRQGuiHuanRongQuanFeiYong();
		initViewRZRQCheDan();
		initViewRZRQDBPHuaZhuan();
		initViewRZRQYHZZZ();
		initViewRZRQZQZYH();
		initViewRZRQYHYE();
		initViewRZRQZZCX();
		initViewRZRQDRWT();
		initViewRZRQLSWT();
		initViewRZRQDRCJ();
		initViewRZRQLSCJ();
		initViewRZRQZCFZCX();
		initViewRZRQXYZHGFCX();
		initViewRZRQHYCX();
		initViewRZRQRQQYCX();
		initViewRZRQBDZQCX();
		initViewRZRQDBPCX();
		initViewRZRQZJLS();
		initViewRZRQTP();
		initViewRZRQTPCX();
		initViewRZRQZDYHESXCH();
		initViewRZRQUpdatePassword();
		// System settings: the screen tree first, then one right-page key per setting.
		initViewSystemSet();
		initViewKeFuReXian();
		initViewFengXianTiShi();
		initViewGuanYuWoMen();
		initViewShiYongShuoMing();
		initViewMianZeShengMing();
		initViewCanShuSheZhi();
		initViewRuanJianShengJi();
		initViewHuiFuMoRen();
		initViewBanBenXinXi();
		initViewTestSpeed();
		initViewXiaoXiTongZhi();
		initViewZhiJinZhanghao();
		initViewMenuVideo();
		initViewVideo();
		initViewLive();
		initDialogSiteSet();
		initViewBjhgMr();
		initViewBjhgXXCX();
		initViewBjhgWDQCX();
		initViewBjhgDYDYWCX();
		initViewBjhgTqgh();
		initViewBjhtYYTqgh();
		initViewBjhtYYTqzzCX();
		
		initViewSZBjhgMr();
		initViewBjhg_SZ_DYWCX();
		initViewSZBjhgTqgh();
		
		initViewYDGHDGHHYCX();
		initViewYDGHZQXXCX();
		initViewYDGHPZXXCX();
		initViewYDGHHYCX();
		initViewYDGHYQHYCX();
		initViewYDGHCWJSHYCX();
		initJJDTView();
		initJJDTSQView();
		initJJDTNewView();
		initJJDTSQNewView();
		initJJDSView();
		initJJDSSQView();
		initViewBJZRYXMR();
		initViewBJZRYXMC();
		initViewBJZRDJMR();
		initViewBJZRDJMC();
		initViewBJZRCJMR();
		initViewBJZRCJMC();
		initViewBJZRYXD();
		initViewXXZRDJMR();
		initViewXXZRDJMC();
		initViewXXZRCJMR();
		initViewXXZRCJMC();
		initViewXXZRHBMR();
		initViewXXZRHBMC();
		initViewXXZRXJMR();
		initViewXXZRXJMC();
		initViewLCCP();
		initViewBJZR();
		initViewCLJJ();
		// The empty placeholder page gets its own key here, separate from the placeholders built
		// into screens when hasFXCP is 1.
		initJYEmptyView();
		initViewDGTL();
		initViewQingChuHuanCun();

		// ZRT screens come in two groups, CJ and JR, each with a full screen key and many
		// right-page keys.
		initViewZRTCJ();
		initViewZRTCJ_ZQFYDCJ();
		initViewZRTCJ_ZQCJTYZQ();
		initViewZRTCJ_CJSQCD();
		initViewZRTCJ_CJWTCX();
		initViewZRTCJ_CJHYCX();
		initViewZRTCJ_LSCJWTCX();
		initViewZRTCJ_LSCJHYCX();
		initViewZRTCJ_CJQXFLCX();
		initViewZRTCJ_CJHYCX_NEW();
		initViewZRTCJ_TQSH();

		initViewZRTJR();
		initViewZRTJR_YDRZJRSQ();
		initViewZRTJR_YDRQJRSQ();
		initViewZRTJR_YDZQSQ();
		initViewZRTJR_YDTQGH();
		initViewZRTJR_YDJRWTCD();
		initViewZRTJR_YDDRWTCX();
		initViewZRTJR_YDHYCX();
		initViewZRTJR_YDRZMR();
		initViewZRTJR_YDRQMC();
		initViewZRTJR_YDMQHQ();
		initViewZRTJR_YDMQHK();
		initViewZRTJR_YDZJHK();
		initViewZRTJR_YDZJHQ();

		initViewZRTJR_ZXRZRQWTCD();
		initViewZRTJR_ZXRZRQDRWTCX();
		initViewZRTJR_ZXRZRQDRCJCX();
		initViewZRTJR_ZXRZRQLSWTCX();
		initViewZRTJR_ZXRZRQLSCJCX();
		initViewZRTJR_ZCFZCX();
		initViewZRTJR_ZXRZRQHYCX();
		initViewZRTJR_ZYTCZJCX();
		initViewZRTJR_ZYTCCCCX();
		initViewJYZhuanGuHuiShou();
		initViewgetJYYaoYueShouGou();
		initViewZQHGZYRK();
		initViewZQHGZYCK();
		initViewZQHGBZQHZCX();
		initViewZQHGWDQHGCX();
		initViewJJYYWT();
		initViewJJYYWTRenGou();
		initViewJJYYWTShenGou();
		initViewJJYYWTShuHui();
		initViewJJYYWTCheDan();
		initViewJJYYWTJJXXChaXun();
		initViewJJYYWTWeiTuoChaXun();
		initViewDXCPRenGou();
		initViewDXCPShenGou();
		initViewDXCPShuHui();
		initViewDXCPCheDan();
		initViewDXCPFenE();
		initViewDXCPCX();
		initViewDXCPWeiTuoCX();
		initViewDXCPChengJiaoCX();
		
		// The new-share subscription screen reuses the fund content layout and the
		// fund-appointment top bar.
		initViewXGSG();//新股申购
		initViewXGSGView();//新股申购详情
		initViewSGBPeiHaoCX();//申购配号查询
		initViewSGBXGZX();
		initViewLCCP_TWO();//理财产品详细信息
		initViewHBJJShenGou();//货币基金委托——申购
		initViewHBJJShuHui();//货币基金委托——赎回
		initViewZqhgZhgNhg();
		initViewKhjl();
		initViewTzgw();
		initViewlxwm();
		initViewKfrx();
		initViewJhzccx();
		initViewGGTZixuanAll();
		// Hong Kong Connect trade screens come last; their buy-sale, order-cancel and position
		// pages use their own handles.
		initViewGGTJiaoYi();
		initViewGGTJYChiCangChaXun();
		initViewGGTZixuanEditList();
		initViewGGTJYBuySale();
		initViewGGTZHCX_hzzj();
		initViewGGTZHCX_zqzhfjsmx();
		initViewGGT_gsxw();
		initViewGGT_tpsb();
		initViewGGTZHCX_jyrlcx();
		initViewGGT_qy();
		// Must stay in this list for KEY_VIEW_FLAG_GGT_JY_WTCD to exist, since keys are only
		// registered by these calls.
		initViewGGTJYCheDan();
	}

	/**
	 * Returns whatever is registered under KEY_VIEW_FLAG_FIRST, which initFirstView registers when
	 * initViewInfos runs first; the flag true is passed to getViewInfo unchanged.
	 */
	@Override
	protected ViewInfo initRootView() {
		return getViewInfo("KEY_VIEW_FLAG_FIRST", true);
	}

	
	/** 启动首页 */
	@Override
	public void initFirstView()
	{
		// A node with the "appfirst" layout and an empty parent container id; it is registered on
		// its own, not inside the base frame.
		final ViewInfo vi = ViewInfo.newViewInfoXML("firstView", "appfirst", "");
		IViewHandle firstViewHandle = null;
		// This condition is always true, so the first view always gets an AppFirstViewHandle_zxjt and
		// never a null handle.
		if (0 == 0) {
			firstViewHandle = new AppFirstViewHandle_zxjt();
		}
		vi.setHandle(firstViewHandle);
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_FIRST", vi);
	}

	/**
	 * Returns a new "dialog_template" root on every call, so each dialog key owns a separate root;
	 * dialog pages attach to its "dialog_frame_content" container.
	 */
	protected ViewInfo getDialogRootView() {
		ViewInfo viewRoot = ViewInfo.newViewInfoXML("dialogRootViewInfo",
				"dialog_template", "");

		return viewRoot;
	}

	/**
	 * Builds the site-set dialog as a new dialog root with one child and registers it under
	 * KEY_VIEW_FLAG_SITE_SET_DIALOG.
	 */
	protected void initDialogSiteSet() {
		ViewInfo dialogRootViewInfo = getDialogRootView();
		dialogRootViewInfo.addChild(getDialogSiteSetView());
		putViewInfo("KEY_VIEW_FLAG_SITE_SET_DIALOG", dialogRootViewInfo);
	}

	protected ViewInfo getDialogSiteSetView() {
		ViewInfo info = ViewInfo.newViewInfoXML("SiteSetDialogHandle", "dialog_site_set", "dialog_frame_content");
		// A new SiteSetDialogHandle is created on each call instead of being kept in a field,
		// unlike the other dialog handles.
		IViewHandle siteSetDialogHandle = new SiteSetDialogHandle();
		info.setHandle(siteSetDialogHandle);
		return info;
	}

	/**
	 * Ignores the key and returns null every time; it registers nothing.
	 */
	public ViewInfo init(String keyViewFlag) {
		return null;
	}
	
	// 以下为各个具体的ViewInfo的初始化

	protected void initViewZixuanAll(){
		// The only registration that stores the whole base frame, with content, bottom menu and
		// marquee, as its root; other screens store just a content frame.
		ViewInfo viewInfo = getViewBaseFrame();
		ViewInfo contentVI = getViewBaseFrameContent();
		ViewInfo bottomMarquee = getViewBaseFrameMarquee();
		ViewInfo bottomMenu = getViewBaseFrameMenu();
		// Content is added before the bottom menu, and the menu before the marquee; the content
		// frame already carries the four overlay children from getViewBaseFrameContent.
		viewInfo.addChild(contentVI);
		viewInfo.addChild(bottomMenu);
		viewInfo.addChild(bottomMarquee);

		ViewInfo topVI = getViewBaseFrameTop();
		// The left part of the top bar is the ZixuanTopHandle node; the right part is a fresh
		// BaseFrameTopRightViewHandle.
		ViewInfo topVIL = getViewTopZixuan();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		// Marquee left and right use cached handles, so repeated builds reuse the same PaoMaDeng
		// handles.
		bottomMarquee.addChild(getViewMarqueeLeft());
		bottomMarquee.addChild(getViewMarqueeRight());
		
		ViewInfo ZX = getViewContentHQ();
		// Here the top bar is added before the HQ content, the reverse of initViewZixuan.
		contentVI.addChild(topVI);
		contentVI.addChild(ZX);
		// The HQ content holds three children: the self-select list, the stock detail panel and
		// the cached right menu.
		ZX.addChild(getViewContentZixuanLeft());
		ZX.addChild(getViewContentHQRight());
		ZX.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN_ALL", viewInfo);
	}
	
	/**
	 * Same content as the self-select screen but with the GGT list and top bar, and it registers
	 * the content frame, not a full base frame.
	 */
	protected void initViewGGTZixuanAll(){
		ViewInfo contentVI = getViewBaseFrameContent();

		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewGGTTopZixuan();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo ZX = getViewContentHQ();
		contentVI.addChild(topVI);
		contentVI.addChild(ZX);
		ZX.addChild(getViewContentGGTZixuanLeft());
		ZX.addChild(getViewContentHQRight());
		ZX.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_GGT_ZIXUAN", contentVI);
	}
	
	/**
	 * Registers the self-select top-left node alone, with a fresh ZixuanTopHandle, so that part of
	 * the top bar can be looked up separately.
	 */
	protected void initViewZixuanTop(){
		ViewInfo topVIL = getViewTopZixuan();
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN_TOP", topVIL);
	}
	
	/**
	 * The content frame gets the HQ area first and the top bar second; the same pattern is used by
	 * most HQ screens below.
	 */
	protected void initViewZixuan(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopZixuan();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo ZX = getViewContentHQ();
		view.addChild(ZX);
		view.addChild(topVI);
		ZX.addChild(getViewContentZixuanLeft());
		ZX.addChild(getViewContentHQRight());
		ZX.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN", view);
	}

	/**
	 * Registers a lone self-select list node; getViewContentZixuanLeft makes a new HQZixuanHandle
	 * on each call, so this list does not share a handle with the full screens.
	 */
	protected void initViewZixuanList() {
		ViewInfo ZX = getViewContentZixuanLeft();
		
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN_LIST", ZX);
	}

	/**
	 * Registers the edit list; its handle comes from the ZixuanEditHandle field.
	 */
	protected void initViewZixuanEditList() {
		ViewInfo ZXEdit = getViewZixuanEditList();
		
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN_EDIT", ZXEdit);
	}
	
	/**
	 * Registers the GGT edit list, whose node reuses the "ZixuanEditList" view id of the ordinary
	 * edit list.
	 */
	protected void initViewGGTZixuanEditList() {
		ViewInfo ZXEdit = getViewGGTZixuanEditList();
		
		putViewInfo("KEY_VIEW_FLAG_GGT_ZIXUAN_EDIT", ZXEdit);
	}

	/**
	 * Recent-browse screen: generic TopLeftHandle on the top bar and a new HQZuixinliulanHandle
	 * for the list.
	 */
	protected void initViewHistory(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopLeft();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo history = getViewContentHQ();
		view.addChild(history);
		view.addChild(topVI);
		history.addChild(getViewContentHistoryLeft());
		history.addChild(getViewContentHQRight());
		history.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_HISTORY", view);
	}
	
	/**
	 * Ranking screen: the left list comes from getViewContentHQLeft, which makes a new
	 * HQPaimingHandle each call.
	 */
	protected void initViewPaiming(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopPaiming();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo paiming = getViewContentHQ();
		view.addChild(paiming);
		view.addChild(topVI);
		paiming.addChild(getViewContentHQLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_PAIMING", view);
	}
	
	/**
	 * Hong Kong Connect quote screen; its list handle ganggutongLeftHandle is cached.
	 */
	protected void initViewGanggutong(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopGanggutong();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo paiming = getViewContentHQ();
		view.addChild(paiming);
		view.addChild(topVI);

		paiming.addChild(getViewContentGGTLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_GANGGUTONG", view);
	}
	
	protected void initViewHQList(){
		ViewInfo paiming = getViewContentHQ();
		paiming.addChild(getViewContentHQLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		// The key maps to its own left-list node built by this call, with its own new
		// HQPaimingHandle.
		putViewInfo("KEY_VIEW_FLAG_HQ_LIST", getViewContentHQLeft());
	}
	
	/**
	 * Stock-transfer screen; guzhuanLeftHandle is cached, so this screen and KEY_VIEW_FLAG_GZ_LIST
	 * share the list handle.
	 */
	protected void initViewGuZhuan(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopGuZhuan();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo paiming = getViewContentHQ();
		view.addChild(paiming);
		view.addChild(topVI);
		
		paiming.addChild(getViewContentGuZhuanLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_GUZHUAN", view);
	}
	
	protected void initViewGuZhuanList(){
		ViewInfo paiming = getViewContentHQ();
		paiming.addChild(getViewContentGuZhuanLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		// The registered node is built by this call; only its handle is shared with the GUZHUAN
		// screen.
		putViewInfo("KEY_VIEW_FLAG_GZ_LIST", getViewContentGuZhuanLeft());
	}
	
	/**
	 * Index screen: cached ZhiShu list handle, the detail panel and the right menu.
	 */
	protected void initViewZhiShu(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopZhiShu();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo zhishu = getViewContentHQ();
		view.addChild(zhishu);
		view.addChild(topVI);
		zhishu.addChild(getViewContentZhiShuLeft());
		zhishu.addChild(getViewContentHQRight());
		zhishu.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_ZHISHU", view);
	}
	
	
	/**
	 * Unlike the ranking and index screens, the HQ area here has no stock detail panel: only the
	 * global index list and the right menu.
	 */
	protected void initViewQuanQiuZhiShu(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopQuanQiuZhiShu();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo zhishu = getViewContentHQ();
		view.addChild(zhishu);
		view.addChild(topVI);
		zhishu.addChild(getViewContentQuanQiuZhiShuLeft());
		zhishu.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_QUANQIUZHISHU", view);
	}

	/**
	 * Forex screen, also without a stock detail panel: the forex list and the right menu only.
	 */
	protected void initViewWaiHui(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopWaiHui();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo zhishu = getViewContentHQ();
		view.addChild(zhishu);
		view.addChild(topVI);
		zhishu.addChild(getViewContentWaiHuiLeft());
		zhishu.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_WAIHUI", view);
	}

	/**
	 * Sector parent screen, again with no detail panel; the sub-sector screen below adds one.
	 */
	protected void initViewBanKuai(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopBanKuai();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo zhishu = getViewContentHQ();
		view.addChild(zhishu);
		view.addChild(topVI);
		zhishu.addChild(getViewContentBanKuaiParentLeft());
		zhishu.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_BANKUAI_PARENT", view);
	}
	

	
	/**
	 * Sector detail screen: the sub-sector list with the stock detail panel and right menu,
	 * registered as KEY_VIEW_FLAG_BANKUAI.
	 */
	protected void initViewBanKuaiDetail() {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopBanKuaiSub();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);

		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo pmViewVi = getViewContentHQ(); 
		baseFrameContentVi.addChild(pmViewVi);
		baseFrameContentVi.addChild(vi1);
		pmViewVi.addChild(getViewContentBanKuaiSubLeft());
		pmViewVi.addChild(getViewContentHQRight());
		pmViewVi.addChild(getRightMenuHqView());

		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_BANKUAI", baseFrameContentVi);
	}
	
	/**
	 * The list node is built by this call but shares bankuaiParentLeftHandle with
	 * KEY_VIEW_FLAG_BANKUAI_PARENT.
	 */
	protected void initViewBanKuaiList() {
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_BANKUAI_LIST", this.getViewContentBanKuaiParentLeft());
	}
	
	/** 分时 */
	public void initViewHQRight() 
	{
		// Registers the whole stock detail panel under the HQ_FENSHI key, including its top,
		// minute, K-line, detail and F10 children.
		final ViewInfo vi = getViewContentHQRight();
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_HQ_FENSHI", vi);
	}
	
	/**
	 * Hong Kong stock screen; getViewContentGGLeft makes a new HQGangGuHandle each call.
	 */
	protected void initViewGanggu() {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopGangGu(); 
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo pmViewVi = this.getViewContentHQ(); 
		baseFrameContentVi.addChild(pmViewVi);
		baseFrameContentVi.addChild(vi1);
		pmViewVi.addChild(getViewContentGGLeft());
		pmViewVi.addChild(getViewContentHQRight());
		pmViewVi.addChild(getRightMenuHqView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GANGGU", baseFrameContentVi);
	}
	
	/**
	 * Because getViewContentGGLeft does not cache, this key's list holds a different
	 * HQGangGuHandle from the one in KEY_VIEW_FLAG_GANGGU.
	 */
	protected void initViewGangGuList() 
	{
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GG_LIST", this.getViewContentGGLeft());
	}
	/**
	 * Futures screen; getViewContentQHLeft also makes a new HQQihuoHandle per call.
	 */
	protected void initViewQihuo() {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopQiHuo();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo pmViewVi = this.getViewContentHQ(); 
		baseFrameContentVi.addChild(pmViewVi);
		baseFrameContentVi.addChild(vi1);
		pmViewVi.addChild(getViewContentQHLeft());
		pmViewVi.addChild(getViewContentHQRight());
		pmViewVi.addChild(getRightMenuHqView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_QIHUO", baseFrameContentVi);
	}
	/**
	 * This list node's HQQihuoHandle is separate from the one in KEY_VIEW_FLAG_QIHUO, since the
	 * getter does not cache.
	 */
	protected void initViewQiHuoList() 
	{
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_QH_LIST", this.getViewContentQHLeft());
	}
	/** 咨询 */
	protected void initViewZiXun(){
		// News screen: the content area comes from getViewContentInfo, whose layout and handle
		// depend on the info_type string resource.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getInfoLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewContentInfo();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_ZIXUN", baseFrameContentVi);
	}
	/**
	 * Uses the same info top bar as the news screen, with the GLZX content page.
	 */
	protected void initViewGLZX(){
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getInfoLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewGLZXContentInfo();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GLZX", baseFrameContentVi);
	}
	/** 我的自选 */
	protected void initViewWDZXDIALOG(){
		// Same top bar again, with the WDZX dialog content page.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getInfoLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewWDZXDIALOGContentInfo();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_WDZX_DIALOG", baseFrameContentVi);
	}
	/** 投资者调查 */
	protected void initViewWJDC(){
		// Survey screen with its own left top handle.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getWJDCLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewContentWJDC();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_WJDC", baseFrameContentVi);
	}
	
	/** webview */
	protected void initViewWebView(){
		// Web screen: cached WebLeftTopHandle on top and cached WebViewHandle in the content area.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getWebLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewContentWeb();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_WEBVIEW", baseFrameContentVi);
	}
	
	/** ggwebview */
	protected void initViewGGWebView(){
		// Hong Kong web screen; its content node shares the "baseframe_content_web" layout with
		// the plain web page.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getGGWebLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewGGContentWeb();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GGWEBVIEW", baseFrameContentVi);
	}
	
	/**
	 * Investor protection screen; its content also uses the "baseframe_content_web" layout, with a
	 * TZZBHViewHandle.
	 */
	protected void initViewTZZBH(){
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = gettzzbhLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewContentTZZBH();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_TZZBH", baseFrameContentVi);
	}
	
	
	/** 综合排名 */
	protected void initViewZongHePaiMing() {
		// Composite ranking screen; the ranking page has no left list or right menu, just one page
		// beside the top bar.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopZongHe();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zhpmViewVi = getViewZongHePaiMing();
		baseFrameContentVi.addChild(zhpmViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_ZONGHEPAIMING", baseFrameContentVi);
	}
	
	/** 主框架 */
	public void initViewBaseFrame()
	{
		// Builds a root holding the menu and a content frame, registered as
		// KEY_VIEW_FLAG_BASEFRAME; the root handle is the cached baseFrameRootViewHandle.
		final ViewInfo baseFrameVi = getViewBaseFrame();
		final ViewInfo baseFrameMenuVi = getViewBaseFrameMenu();
		getViewBaseFrameTop();
		final ViewInfo baseFrameContentVi = getViewBaseFrameContent();
		baseFrameVi.addChild(baseFrameMenuVi);
		baseFrameVi.addChild(baseFrameContentVi);
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_BASEFRAME", baseFrameVi);
	}
	
	/**
	 * Registers a bare content frame; it still carries the four overlay children that
	 * getViewBaseFrameContent adds.
	 */
	public void initViewBaseFrameContent()
	{
		final ViewInfo baseFrameContentVi = getViewBaseFrameContent();
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_CONTENT", baseFrameContentVi);
	}
	
	/**
	 * Registers the IACT node, whose reload flag is set false in its getter.
	 */
	public void initViewBaseFrameContentIACT()
	{
		final ViewInfo baseFrameContentVi = getViewBaseFrameContentIACT();
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_IM", baseFrameContentVi);
	}
	
	/**
	 * Registers the inner HQ node, not the content frame that it was added to.
	 */
	public void initViewBaseFrameContentHQ()
	{
		final ViewInfo baseFrameContentVi = getViewBaseFrameContent();
		final ViewInfo baseFrameContentHQVi = getViewContentHQ();
		baseFrameContentVi.addChild(baseFrameContentHQVi);
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_HQ", baseFrameContentHQVi);
	}
	
	/**
	 * The DGTL screen adds the top bar before its content, and uses the DGTL top-right handle
	 * instead of the shared top-right handle.
	 */
	protected void initViewDGTL() {
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopDGTL();
		final ViewInfo rightTopVi = getViewTopRightDGTL();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo dgtlViewVi = getViewContentDGTL();
		baseFrameContentVi.addChild(vi1);
		baseFrameContentVi.addChild(dgtlViewVi);
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_DGTL", baseFrameContentVi);
	}
	

	/** 咨询信息 */
	protected ViewInfo getInfoLeftTop() 
	{
		// The info, WJDC and web top-left nodes all use view id "baseframe_top_info"; only their
		// handles differ.
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_info", "baseframe_top_left", "base_frame_top_left");
        if( infoLeftTopHandle == null ) {
        	infoLeftTopHandle = new InfoLeftTopHandle();
        }
        viewInfo.setHandle(infoLeftTopHandle);
		return viewInfo;
	}
	
	/** wjdc */
	protected ViewInfo getWJDCLeftTop() 
	{
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_info", "baseframe_top_left", "base_frame_top_left");
        if( wjdcLeftTopHandle == null ) {
        	wjdcLeftTopHandle = new WJDCLeftTopHandle();
        }
        viewInfo.setHandle(wjdcLeftTopHandle);
		return viewInfo;
	}
	
	/** web */
	protected ViewInfo getWebLeftTop() 
	{
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_info", "baseframe_top_left", "base_frame_top_left");
        if( webLeftTopHandle == null ) {
        	webLeftTopHandle = new WebLeftTopHandle();
        }
        viewInfo.setHandle(webLeftTopHandle);
		return viewInfo;
	}
	
	/** WebView */
	protected ViewInfo getGGWebLeftTop() 
	{
		// The Hong Kong web top-left uses its own view id "baseframe_top_gginfo" with the common
		// top-left layout.
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_gginfo", "baseframe_top_left", "base_frame_top_left");
        if( ggwebLeftTopHandle == null ) {
        	ggwebLeftTopHandle = new GGWebLeftTopHandle();
        }
        viewInfo.setHandle(ggwebLeftTopHandle);
		return viewInfo;
	}
	
	protected ViewInfo gettzzbhLeftTop() 
	{
		// Investor protection top-left, view id "baseframe_top_tzzbh", with a cached handle.
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_tzzbh", "baseframe_top_left", "base_frame_top_left");
        if( tzzbhLeftTopHandle == null ) {
        	tzzbhLeftTopHandle = new TZZBHLeftTopHandle();
        }
        viewInfo.setHandle(tzzbhLeftTopHandle);
		return viewInfo;
	}
	protected void initDialogTradeLogin( )
	{
		// 获取根视图
		final ViewInfo dialogRootVi = getDialogRootView();
		// The dialog root gets one child, the trade login page, placed in its
		// "dialog_frame_content" container.
		dialogRootVi.addChild(getDialogTradeLoginView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_TRADE_LOGIN_DIALOG", dialogRootVi);
	}
	protected ViewInfo getDialogTradeLoginView()
	{
		// Keeps any handle already in tradeLoginDialogHandle, so a preset handle survives
		// initViewInfos.
		final ViewInfo vi = ViewInfo.newViewInfoXML("TradeLoginView", "dialog_trade_login", "dialog_frame_content");
        if( tradeLoginDialogHandle == null ) {
        	tradeLoginDialogHandle = new TradeLoginDialogHandle();
        }
        vi.setHandle(tradeLoginDialogHandle);
		return vi;
	}
	protected void initDialogRZRQLogin( )
	{
		// 获取根视图
		final ViewInfo dialogRootVi = getDialogRootView();
		// Same structure as the trade login dialog, with the RZRQ login page.
		dialogRootVi.addChild(getDialogRZRQLoginView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_LOGIN_DIALOG", dialogRootVi);
	}
	
	protected ViewInfo getDialogRZRQLoginView()
	{
		// Keeps any handle already in rzrqLoginDialogHandle and otherwise makes an
		// RZRQLoginDialogHandle once.
		final ViewInfo vi = ViewInfo.newViewInfoXML("RZRQLoginView", "dialog_rzrq_login", "dialog_frame_content");
        if( rzrqLoginDialogHandle == null ) {
        	rzrqLoginDialogHandle = new RZRQLoginDialogHandle();
        }
        vi.setHandle(rzrqLoginDialogHandle);
		return vi;
	}
	
	/** 交易相关 */
	protected void initViewJiaoYi( ) {
		// Trade screen: the JY top bar, and a JY content area holding the trade list on the left
		// and a right container with one start page.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getJiaoYiLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo jiaoYiViewVi = this.getViewContentJY();
		baseFrameContentVi.addChild(jiaoYiViewVi);
		baseFrameContentVi.addChild(vi1);
		final ViewInfo contentRightVi = getViewContentJYRight();
        // Res.getDimen("hasFXCP") returning 1 gives an empty placeholder page; 0 or any other
        // value gives the position page. So a build with hasFXCP set to 1 opens the trade screen
        // with nothing on the right.
        if(Res.getDimen("hasFXCP") == 1){//如果有风险测评
        	contentRightVi.addChild(getJYEmptyView());
        }else{//如果没有风险测评
        	contentRightVi.addChild(getChiCangView());
        }
		// The left list is added before the right container, so the content area's children are
		// list first, page second.
		jiaoYiViewVi.addChild(getViewContentJiaoYiLeft());
		jiaoYiViewVi.addChild(contentRightVi);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_TRADE", baseFrameContentVi);
	}
	
	/**
	 * Hong Kong Connect trade screen: GGT top-left, the same trade list and JY right container,
	 * with the GGT position page as the start page.
	 */
	protected void initViewGGTJiaoYi( ) {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getGGTJiaoYiLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo jiaoYiViewVi = this.getViewContentJY();
		baseFrameContentVi.addChild(jiaoYiViewVi);
		baseFrameContentVi.addChild(vi1);
		
		final ViewInfo contentRightVi = getViewContentJYRight();
		// Same hasFXCP rule as the trade screen: 1 gives the empty page, anything else the GGT
		// position page.
		if(Res.getDimen("hasFXCP") == 1){//如果有风险测评
        	contentRightVi.addChild(getJYEmptyView());
        }else{//如果没有风险测评
        	contentRightVi.addChild(getGGTChiCangView());//持仓查询
        }
		jiaoYiViewVi.addChild(getViewContentJiaoYiLeft());
		jiaoYiViewVi.addChild(contentRightVi);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GGT_TRADE", baseFrameContentVi);
	}
	
	/** 持仓查询 */
	protected void initViewJYChiCangChaXun( )
	{
		// Per-page key pattern: a new right container from getViewContentJYRight with one page in
		// it; the screen keys above and these keys share only the page handle.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getChiCangView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_CCCX", vi);
	}
	
	/** 港股通持仓查询 */
	protected void initViewGGTJYChiCangChaXun( )
	{
		// The GGT position page here shares ggtchicangHandle with the GGT trade screen's start
		// page.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getGGTChiCangView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GGT_JY_CCCX", vi);
	}
	
	/** 买入卖出 */
	protected void initViewJYBuySale( )
	{
		// The buy-sale page here brings its own new five-level quote and minute-chart children.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getBuySaleView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_BUYSALE", vi);
	}
	
	/** 委托撤单 */
	protected void initViewJYCheDan( )
	{
		// Order-cancel page with the cached chedanHandle.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getCheDanView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_WTCD", vi);
	}
	
	/** 港股通委托撤单 */
	protected void initViewGGTJYCheDan( )
	{
		// GGT order-cancel page; its node reuses the "jy_weituochedan" layout of the ordinary
		// cancel page but has a GGTCheDanHandle.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getGGTCheDanView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GGT_JY_WTCD", vi);
	}
	
	/** 当日委托 */
	protected void initViewJYDangRiWeiTuo( )
	{
		// Same-day orders; the tree is identical to the history orders key apart from the key
		// itself.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getWeiTuoView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_DRWT", vi);
	}

	/** 历史委托 */
	protected void initViewJYLiShiWeiTuo( )
	{
		// History orders use the same getter and therefore the same weituoHandle as same-day
		// orders; only the key differs.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getWeiTuoView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_LSWT", vi);
	}
	
	/** 当日成交 */
	protected void initViewJYDangRiChengJiao( )
	{
		// Same-day trades; identical in structure to the history trades key.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getChengJiaoView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_DRCJ", vi);
	}

	/** 历史成交 */
	protected void initViewJYLiShiChengJiao( )
	{
		// History trades share chengjiaoHandle with same-day trades.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getChengJiaoView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_LSCJ", vi);
	}
	
	/** 资金流水 */
	protected void initViewJYZiJinLiuShui( )
	{
		// Fund-flow page for KEY_VIEW_FLAG_JY_ZJLS.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getZiJinLiuShuiView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_ZJLS", vi);
	}
	
	/** 新股配号 */
	protected void initViewJYXinGuPeiHao( )
	{
		// New-share allotment number page; it and the new-share winning page share
		// peihaozhongqianHandle.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getPeiHaoZhongQianView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_XGPH", vi);
	}
	
	/** 新股中签 */
	protected void initViewJYXinGuZhongQian( )
	{
		// Same tree as KEY_VIEW_FLAG_JY_XGPH under a different key.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getPeiHaoZhongQianView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_XGZQ", vi);
	}
	
	/** 银行转证券 */
	protected void initViewJYBankToZhengQuan( )
	{
		// Bank-to-securities transfer page with its cached handle.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getBankToZhengQuanView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_YHZZQ", vi);
	}
	
	/** 证券转银行 */
	protected void initViewJYZhengQuanToBank( )
	{
		// Securities-to-bank transfer page with its cached handle.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getZhengQuanToBankView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_ZQZYH", vi);
	}
	
	/** 转账查询 */
	protected void initViewJYZhuanZhangQuery( )
	{
		// Transfer query page with its cached handle.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getZhuanZhangQueryView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_ZZCX", vi);
	}
	
	/** 银行余额查询 */
	protected void initViewJYBankYuEQuery( )
	{
		// Bank balance query page with its cached handle.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getBankYuEQueryView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_YHYE", vi);
	}

	/**
	 * Trade password page for KEY_VIEW_FLAG_JY_XGMM.
	 */
	protected void initViewJYUpdatePassword() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getUpdatePasswordView());
		putViewInfo("KEY_VIEW_FLAG_JY_XGMM", baseFrame_content_right);
	}
	/**
	 * Trade timeout setting page for KEY_VIEW_FLAG_JY_JYCS.
	 */
	protected void initViewJYChaoShiSet() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getChaoShiSetView());
		putViewInfo("KEY_VIEW_FLAG_JY_JYCS", baseFrame_content_right);
	}
	/**
	 * Warrant exercise page for KEY_VIEW_FLAG_JY_QZXQ.
	 */
	protected void initViewJYQuanZhengXingQuan() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getQZXQView());
		putViewInfo("KEY_VIEW_FLAG_JY_QZXQ", baseFrame_content_right);
	}
	/**
	 * The ZGHS page brings its own quote and chart children, added in getJYZGHSView.
	 */
	protected void initViewJYZhuanGuHuiShou() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJYZGHSView());
		putViewInfo("KEY_VIEW_FLAG_JY_ZGHS", baseFrame_content_right);
	}
	/**
	 * The YYSG page also brings its own quote and chart children.
	 */
	protected void initViewgetJYYaoYueShouGou() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJYYYSGView());
		putViewInfo("KEY_VIEW_FLAG_JY_YYSG", baseFrame_content_right);
	}
	
	/**
	 * View id "jy_bjhgdzxy", layout "jy_dz_bjhgdzxy"; the handle is created on first call and
	 * reused.
	 */
	protected ViewInfo getBJHGDZXYView(){
		ViewInfo viewInfo_GBHGDZXY = ViewInfo.newViewInfoXML("jy_bjhgdzxy", "jy_dz_bjhgdzxy", "baseframe_content_jy_right");
		if(jyBJHGDZXYHandle == null)
			jyBJHGDZXYHandle = new JYBJHGDZXYHandle();
		viewInfo_GBHGDZXY.setHandle(jyBJHGDZXYHandle);
		return viewInfo_GBHGDZXY;
	}
	protected void initViewBJHGDZXY(){
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getBJHGDZXYView());
		putViewInfo("KEY_VIEW_FLAG_JY_BJHGDZXY", baseFrame_content_right);
	}

	/**
	 * ETF page registered under the WXXJRG key; the same getter also supplies the CLJJ screen's
	 * default page.
	 */
	protected void initViewETFWXXJRG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFWXXJRGView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXXJRG", baseFrame_content_right);
	}

	/**
	 * ETF page registered under the WXGPRG key with its own cached handle.
	 */
	protected void initViewETFWXGPRG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFWXGPRGView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXGPRG", baseFrame_content_right);
	}

	// ETF subscription and redemption share one view key
	protected void initViewETFSG() {
		// Uses etfsgHandle, a different ETFSGSHHandle instance from the one initViewETFSH
		// attaches.
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFSGView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH", baseFrame_content_right);
	}

	/**
	 * Registers the SGSH key a second time, with the page holding etfshHandle.
	 */
	protected void initViewETFSH() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFSHView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH", baseFrame_content_right);
	}

	/**
	 * ETF query/cancel page with its cached handle.
	 */
	protected void initViewETFCXCD() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFCXCDView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_CXCD", baseFrame_content_right);
	}

	/**
	 * initViewLOFJJHB and initViewLOFJJFC build identical trees under the same key, both holding
	 * lofhbfcHandle.
	 */
	protected void initViewLOFJJHB() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJHBFCView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJHBFC", baseFrame_content_right);
	}

	protected void initViewLOFJJFC() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJHBFCView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJHBFC", baseFrame_content_right);
	}

	/**
	 * This and the next two registrations build identical trees under one key, all holding
	 * lofrgsgshHandle.
	 */
	protected void initViewLOFJJRG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJRGSGSHView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", baseFrame_content_right);
	}

	protected void initViewLOFJJSG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJRGSGSHView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", baseFrame_content_right);
	}

	protected void initViewLOFJJSH() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJRGSGSHView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", baseFrame_content_right);
	}

	protected void initViewXJBXYQSCX() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getXJBXYQSCXView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XYQSCX", baseFrame_content_right);
	}

	/**
	 * The XJB XYCXSZ page is registered under the XJB_XJLCPXX key.
	 */
	protected void initViewXJBXYCXSZ() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getXJBXYCXSZView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XJLCPXX", baseFrame_content_right);
	}

	/**
	 * The page comes from getLCZXYZTDZQSView, which the LCCP_TWO screen also uses.
	 */
	protected void initViewYZLDZQMYESQS() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLCZXYZTDZQSView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS", baseFrame_content_right);
	}

	protected void initViewXJBYYQKSZ() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getXJBYYQKSZView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YYQKSZ", baseFrame_content_right);
	}

	protected void initViewXJBYQSYCX() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getXJBYQSYCXView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YQSYCX", baseFrame_content_right);
	}

	/**
	 * Fund screen: fund top-left, fund content and fund right container; the right container's
	 * layout is "baseframe_content_jy_right", so pages that target that container fit here too.
	 */
	protected void initViewJiJin() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getJiJinLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jijin = getViewContentJJ();
		baseFrame_content.addChild(baseFrame_content_jijin);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJJRight();
		// hasFXCP 1 leaves only the empty placeholder; any other value starts on the fund share
		// page.
		if(Res.getDimen("hasFXCP") == 1){
			//仅有空容器
			baseFrame_content_right.addChild(getJYEmptyView());
		}else{
			baseFrame_content_right.addChild(getJJFenEView());
		}
		
		baseFrame_content_jijin.addChild(getViewContentJiJinLeft());
		baseFrame_content_jijin.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_JIJIN", baseFrame_content);
	}

	/**
	 * BJZR screen reuses the trade top bar, trade content and trade list, and only changes the
	 * start page.
	 */
	protected void initViewBJZR() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getJiaoYiLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jiaoyi = getViewContentJY();
		baseFrame_content.addChild(baseFrame_content_jiaoyi);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		// hasFXCP 1 gives the empty page; otherwise the BJZR buy-sale page with its quote and
		// chart children.
		if(Res.getDimen("hasFXCP") == 1){
			baseFrame_content_right.addChild(getJYEmptyView());
		}else{
			baseFrame_content_right.addChild(getBJZRBUYSALEView());
		}

		baseFrame_content_jiaoyi.addChild(getViewContentJiaoYiLeft());
		baseFrame_content_jiaoyi.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_BJZR", baseFrame_content);
	}

	/**
	 * LCCP screen, same frame as the trade screen, starting on the BJHG buy page unless hasFXCP is
	 * 1.
	 */
	protected void initViewLCCP() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getJiaoYiLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jiaoyi = getViewContentJY();
		baseFrame_content.addChild(baseFrame_content_jiaoyi);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		if(Res.getDimen("hasFXCP") == 1){
			baseFrame_content_right.addChild(getJYEmptyView());
		}else{
			baseFrame_content_right.addChild(getBjhgMrView());
		}

		baseFrame_content_jiaoyi.addChild(getViewContentJiaoYiLeft());
		baseFrame_content_jiaoyi.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_LCCP", baseFrame_content);
	}

	/**
	 * LCCP_TWO uses the wealth-centre top bar and list and always starts on the LCZX page; it has
	 * no hasFXCP check.
	 */
	protected void initViewLCCP_TWO() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getLiCaiCenterLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jiaoyi = getViewContentJY();
		baseFrame_content.addChild(baseFrame_content_jiaoyi);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLCZXYZTDZQSView());

		baseFrame_content_jiaoyi.addChild(getViewContentLiCaiCenterLeft());
		baseFrame_content_jiaoyi.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_LCCP_TWO", baseFrame_content);
	}

	/**
	 * CLJJ screen: trade frame with the ETF WXXJRG page as start page unless hasFXCP is 1.
	 */
	protected void initViewCLJJ() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getJiaoYiLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jiaoyi = getViewContentJY();
		baseFrame_content.addChild(baseFrame_content_jiaoyi);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		if(Res.getDimen("hasFXCP") == 1){
			baseFrame_content_right.addChild(getJYEmptyView());
		}else{
			baseFrame_content_right.addChild(getETFWXXJRGView());
		}

		baseFrame_content_jiaoyi.addChild(getViewContentJiaoYiLeft());
		baseFrame_content_jiaoyi.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_CLJJ", baseFrame_content);
	}

	/**
	 * View id "baseframe_top_jijini", also used by getJJYYWTLeftTop; the two nodes differ by
	 * handle.
	 */
	protected ViewInfo getJiJinLeftTop() {
		ViewInfo viewInfo_JiJinTop = ViewInfo.newViewInfoXML("baseframe_top_jijini", "baseframe_top_left",
				"base_frame_top_left");
		if (jjLeftTopHandle == null) {
			jjLeftTopHandle = new JJLeftTopHandle();
		}
		viewInfo_JiJinTop.setHandle(jjLeftTopHandle);
		return viewInfo_JiJinTop;
	}

	/**
	 * View id "listview_jj" with the "listview_jy" layout; the JJYYWT and XGSG lists reuse both
	 * ids with other handles.
	 */
	protected ViewInfo getViewContentJiJinLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_jj", "listview_jy", "base_frame_content_left");
		if (jjListHandle == null) {
			jjListHandle = new JJLeftListViewHandle();
		}
		viewInfo.setHandle(jjListHandle);
		return viewInfo;
	}

	/**
	 * Fund content uses the trade content layout and has no handle.
	 */
	protected ViewInfo getViewContentJJ() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_jj", "baseframe_content_jy",
				"base_frame_content_all");
		return viewInfo;
	}

	/**
	 * Fund right container with the trade right layout and no handle.
	 */
	protected ViewInfo getViewContentJJRight() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_jj_right", "baseframe_content_jy_right",
				"base_frame_content_right");
		return viewInfo;
	}

	/**
	 * Fund page getters below share one pattern: a new node each call, placed in
	 * "baseframe_content_jy_right", with a handle created once and kept in a field.
	 */
	protected ViewInfo getJJFenEView() {
		ViewInfo viewInfo_fene = ViewInfo.newViewInfoXML("jj_fene", "jj_fene", "baseframe_content_jy_right");

		if (jjfeneHandle == null) {
			jjfeneHandle = new JJFenEViewHandle();
		}
		viewInfo_fene.setHandle(jjfeneHandle);
		return viewInfo_fene;
	}

	protected ViewInfo getJJRenGouView() {
		ViewInfo viewInfo_rengou = ViewInfo.newViewInfoXML("jj_rengou", "jj_rengou", "baseframe_content_jy_right");

		if (jjrengouHandle == null) {
			jjrengouHandle = new JJRenGouViewHandle();
		}
		viewInfo_rengou.setHandle(jjrengouHandle);
		return viewInfo_rengou;
	}

	protected ViewInfo getJJShenGouView() {
		ViewInfo viewInfo_shengou = ViewInfo.newViewInfoXML("jj_shengou", "jj_shengou", "baseframe_content_jy_right");

		if (jjshengouHandle == null) {
			jjshengouHandle = new JJShenGouViewHandle();
		}
		viewInfo_shengou.setHandle(jjshengouHandle);
		return viewInfo_shengou;
	}

	protected ViewInfo getJJShuHuiView() {
		ViewInfo viewInfo_shuhui = ViewInfo.newViewInfoXML("jj_shuhui", "jj_shuhui", "baseframe_content_jy_right");

		if (jjshuhuiHandle == null) {
			jjshuhuiHandle = new JJShuHuiViewHandle();
		}
		viewInfo_shuhui.setHandle(jjshuhuiHandle);
		return viewInfo_shuhui;
	}

	protected ViewInfo getJJCheDanView() {
		ViewInfo viewInfo_jjchedan = ViewInfo.newViewInfoXML("jj_chedan", "jj_chedan", "baseframe_content_jy_right");

		if (jjchedanHandle == null) {
			jjchedanHandle = new JJCheDanViewHandle();
		}
		viewInfo_jjchedan.setHandle(jjchedanHandle);
		return viewInfo_jjchedan;
	}

	protected ViewInfo getJJZhuanHuanView() {
		ViewInfo viewInfo_jjzhuanhuan = ViewInfo.newViewInfoXML("jj_zhuanhuan", "jj_zhuanhuan",
				"baseframe_content_jy_right");

		if (jjzhuanhuanHandle == null) {
			jjzhuanhuanHandle = new JJZhuanHuanViewHandle();
		}
		viewInfo_jjzhuanhuan.setHandle(jjzhuanhuanHandle);
		return viewInfo_jjzhuanhuan;
	}

	protected ViewInfo getJJKaiHuView() {
		ViewInfo viewInfo_jjkaihu = ViewInfo.newViewInfoXML("jj_kaihu", "jj_kaihu", "baseframe_content_jy_right");

		if (jjkaihuHandle == null) {
			jjkaihuHandle = new JJKaiHuViewHandle();
		}
		viewInfo_jjkaihu.setHandle(jjkaihuHandle);
		return viewInfo_jjkaihu;
	}

	protected ViewInfo getJJFenHongView() {
		ViewInfo viewInfo_jjfenhong = ViewInfo.newViewInfoXML("jj_fenhong", "jj_fenhong", "baseframe_content_jy_right");

		if (jjfenhongHandle == null) {
			jjfenhongHandle = new JJFenHongViewHandle();
		}
		viewInfo_jjfenhong.setHandle(jjfenhongHandle);
		return viewInfo_jjfenhong;
	}

	/**
	 * View id "jj_chaxun" with layout "jj_cx"; four keys, WTCX, CJCX, ZHCX and JJDM, all get pages
	 * holding this one jjchaxunHandle.
	 */
	protected ViewInfo getJJChaXunView() {
		ViewInfo viewInfo_jjchaxun = ViewInfo.newViewInfoXML("jj_chaxun", "jj_cx", "baseframe_content_jy_right");

		if (jjchaxunHandle == null) {
			jjchaxunHandle = new JJChaXunViewHandle();
		}
		viewInfo_jjchaxun.setHandle(jjchaxunHandle);
		return viewInfo_jjchaxun;
	}

	/**
	 * The short-term wealth page reuses the local name of the query getter but has its own layout
	 * and jjdqlcHandle.
	 */
	protected ViewInfo getJJDuanQiLiCaiView() {
		ViewInfo viewInfo_jjchaxun = ViewInfo.newViewInfoXML("jj_duanqilicai", "jj_duanqilicai", "baseframe_content_jy_right");

		if (jjdqlcHandle == null) {
			jjdqlcHandle = new JJDuanQiLiCaiViewHandle();
		}
		viewInfo_jjchaxun.setHandle(jjdqlcHandle);
		return viewInfo_jjchaxun;
	}
	
	/**
	 * Fund per-page keys use the trade right container, not the fund right container; both use the
	 * same layout.
	 */
	protected void initViewJJFenE() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJFenEView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJFE", baseFrame_content_right);
	}

	protected void initViewJJRenGou() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJRenGouView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJRG", baseFrame_content_right);
	}

	protected void initViewJJShenGou() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJShenGouView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJSG", baseFrame_content_right);
	}

	protected void initViewJJShuHui() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJShuHuiView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJSH", baseFrame_content_right);
	}

	protected void initViewJJCheDan() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJCheDanView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJCD", baseFrame_content_right);
	}

	protected void initViewJJZhuanHuan() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJZhuanHuanView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJZH", baseFrame_content_right);
	}

	protected void initViewJJKaiHu() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJKaiHuView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJKH", baseFrame_content_right);
	}

	protected void initViewJJFenHong() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJFenHongView());
		putViewInfo("KEY_VIEW_FLAG_JJ_FHSZ", baseFrame_content_right);
	}

	/**
	 * The next four registrations differ only in their keys; each gets a new container with a page
	 * that shares jjchaxunHandle.
	 */
	protected void initViewJJWeiTuoChaXun() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJChaXunView());
		putViewInfo("KEY_VIEW_FLAG_JJ_WTCX", baseFrame_content_right);
	}

	protected void initViewJJChengJiaoChaXun() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJChaXunView());
		putViewInfo("KEY_VIEW_FLAG_JJ_CJCX", baseFrame_content_right);
	}

	protected void initViewAccountchaxun() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJChaXunView());
		putViewInfo("KEY_VIEW_FLAG_JJ_ZHCX", baseFrame_content_right);
	}

	protected void initViewJJDaiMa() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJChaXunView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJDM", baseFrame_content_right);
	}
	
	protected void initViewJJDuanQiLiCai() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJDuanQiLiCaiView());
		putViewInfo("KEY_VIEW_FLAG_JJ_DQLC", baseFrame_content_right);
	}
	
	/**
	 * 融资融券
	 */
	protected void initViewRZRQ() {
		// Margin trading screen: RZRQ top-left, RZRQ content and RZRQ right container, with the
		// position page as start page.
		ViewInfo viewBsIn1 = this.getViewBaseFrameTop();								// 融资融券 基础布局
		ViewInfo viewBsIn2 = this.getRZRQLeftTop();								// 融资融券 基础布局
		ViewInfo viewBsIn3 = this.getViewTopRight();								// 融资融券 基础布局
		viewBsIn1.addChild(viewBsIn2);												// 基础布局 加入主页面布局
		viewBsIn1.addChild(viewBsIn3);												// 基础布局 加入主页面布局

		ViewInfo viewBsIn4 = this.getViewBaseFrameContent();							// 融资融券 基础布局
		ViewInfo viewJFIn = this.getViewContentRZRQ();										// 融资融券 内容主框架
		viewBsIn4.addChild(viewJFIn);												// 内容主框架 加入主页面布局
		viewBsIn4.addChild(viewBsIn1);												// 融资融券 所有基础布局 加入 融资融券布局
		
		ViewInfo viewRight = this.getViewContentRZRQRight();						// 右边布局
		// Unlike the trade and fund screens, there is no hasFXCP check; the position page is
		// always the start page.
		viewRight.addChild(getRZRQChiCangView());									// 融资融券 持仓 加入 右边布局
		
		// The RZRQ list is added before the right container.
		viewJFIn.addChild(this.getViewContentRZRQLeft());									// 融资融券列表 布局加入融资融券框架
		viewJFIn.addChild(viewRight);												// 右边布局 加入融资融券
		putViewInfo("KEY_VIEW_FLAG_RZRQ", viewBsIn4);
	}

	/**
	 * 左上角信息
	 */
	protected ViewInfo getRZRQLeftTop() {
		// View id "baseframe_top_rzrq" with the common top-left layout; handle created once.
		ViewInfo vi = ViewInfo.newViewInfoXML("baseframe_top_rzrq", "baseframe_top_left", "base_frame_top_left");
		if(rzrqLeftTopHandle==null)
			rzrqLeftTopHandle = new RZRQLeftTopHandle();
		vi.setHandle(rzrqLeftTopHandle);
		return vi;
	}
	
	protected ViewInfo getViewContentRZRQLeft() {
		// View id "listview_rzrq" with the trade list layout.
		ViewInfo vi = ViewInfo.newViewInfoXML("listview_rzrq","listview_jy", "base_frame_content_left");
		if(rzrqListHandle==null)
			rzrqListHandle = new RZRQLeftListViewHandle();
		vi.setHandle(rzrqListHandle);
		return vi;
	}
	
	protected ViewInfo getViewContentRZRQ() {
		// RZRQ content uses the trade content layout and has no handle.
		ViewInfo vi = ViewInfo.newViewInfoXML("baseframe_content_rzrq", "baseframe_content_jy", "base_frame_content_all");
		return vi;
	}
	
	protected ViewInfo getViewContentRZRQRight() {
		// RZRQ right container uses the "baseframe_content_jy_right" layout, so the RZRQ pages fit
		// both this container and the trade right container used by the RZRQ per-page keys.
		ViewInfo vi = ViewInfo.newViewInfoXML("baseframe_content_rzrq_right", "baseframe_content_jy_right", "base_frame_content_right");
		return vi;
	}
	
	protected ViewInfo getRZRQChiCangView() {
		// Position page; the handle is shared by the RZRQ screen and the RZRQ_CCCX key.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_chicang", "rzrq_chicang", "baseframe_content_jy_right");
		if(rzrqChiCangHandle == null)
			rzrqChiCangHandle = new RZRQChiCangViewHandle();
		vi.setHandle(rzrqChiCangHandle);
		return vi;
	}
	
	protected ViewInfo getRZRQBuySaleView() {
		// Every call adds two new children, the five-level quote and the minute chart, each with a
		// new handle, while the page handle itself stays shared.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_buy_sale", "rzrq_buy_sale", "baseframe_content_jy_right");		// 买入卖出视图
		if(rzrqBuySaleHandle == null)
			rzrqBuySaleHandle = new RZRQBuySaleHandle();
		vi.setHandle(rzrqBuySaleHandle);
		vi.addChild(getViewJYWuDang());																					// 五档行情
		vi.addChild(getViewJYFenShi());																					// 分时
		return vi;
	}
	protected ViewInfo getRZRQBuySaleQuanView() {
		// Built like the buy-sale page: a cached page handle plus new quote and chart children
		// each call.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_buy_sale_quan", "rzrq_buy_sale_quan", "baseframe_content_jy_right");		// 买入卖出视图
		if(rzrqBuySaleQuanHandle == null)
			rzrqBuySaleQuanHandle = new RZRQBuySaleQuanHandle();
		vi.setHandle(rzrqBuySaleQuanHandle);
		vi.addChild(getViewJYWuDang());																					// 五档行情
		vi.addChild(getViewJYFenShi());																					// 分时
		return vi;
	}
	protected ViewInfo getRZRQZhiJieHuanKuanView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zjhk", "rzrq_zhijiehuankuan", "baseframe_content_jy_right");		// 直接还款
		if(rzrqzhijiehuankuanHandle== null)
			rzrqzhijiehuankuanHandle = new RZRQZhiJieHuanKuanHandle();
		vi.setHandle(rzrqzhijiehuankuanHandle);
		return vi;
	}
	protected ViewInfo getRZRQZhiJieHuanQuanView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zjhq", "rzrq_zhijiehuanquan", "baseframe_content_jy_right");		// 直接还券
		if(rzrqzhijiehuanquanHandle== null)
			rzrqzhijiehuanquanHandle = new RZRQZhiJieHuanQuanHandle();
		vi.setHandle(rzrqzhijiehuanquanHandle);
		return vi;
	}
	protected ViewInfo getRZRQGuiHuanRongQuanFeiYongView() {
		// The view id "rzrq_zjhk" is the same as the direct repayment page's; the layout and
		// handle are different.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zjhk", "rzrq_ghrqfy", "baseframe_content_jy_right");		// 归还融券费用
		if(rzrqguihuanrongquanfeiyongHandle== null)
			rzrqguihuanrongquanfeiyongHandle = new RZRQGuiHuanRongQuanFeiYongHandle();
		vi.setHandle(rzrqguihuanrongquanfeiyongHandle);
		return vi;
	}

	
	protected ViewInfo getRZRQCheDanView() {
		// RZRQ order-cancel page with a cached handle.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_chedan", "rzrq_chedan", "baseframe_content_jy_right");		// 融资融券撤单
		if(rzrqchedanHandle== null)
			rzrqchedanHandle = new RZRQCheDanHandle();
		vi.setHandle(rzrqchedanHandle);
		return vi;
	}
	protected ViewInfo getRZRQDBPHuaZhuanView() {
		// Collateral transfer page with a cached handle.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_dbphz", "rzrq_dbphuazhuan", "baseframe_content_jy_right");		// 担保品划转
		if(rzrqdbphzHandle== null)
			rzrqdbphzHandle = new RZRQDBPHuaZhuanHandle();
		vi.setHandle(rzrqdbphzHandle);
		return vi;
	}
	
	
	
	protected ViewInfo getRZRQYZZZView() {
		// Bank-securities transfer page shared by three RZRQ keys.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_yzzz", "rzrq_yzzz", "baseframe_content_jy_right");		// 银证转账
		if(rzrqyzzzHandle== null)
			rzrqyzzzHandle = new RZRQYZZZHandle();
		vi.setHandle(rzrqyzzzHandle);
		return vi;
	}
	
	
	
	/*************查询**************/
	protected ViewInfo getRZRQZZCXView() {
		// Transfer query page for KEY_VIEW_FLAG_RZRQ_ZZCX.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zzcx", "rzrq_zzchaxun", "baseframe_content_jy_right");
		if(rzrqzzcxHandle== null)
			rzrqzzcxHandle = new RZRQZZChaXunHandle();
		vi.setHandle(rzrqzzcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQWTCXView() {
		// Order query page shared by DRWT and LSWT.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_wtcx", "rzrq_weituo", "baseframe_content_jy_right");		// 委托查询
		if(rzrqwtcxHandle== null)
			rzrqwtcxHandle = new RZRQWeiTuoChaXunHandle();
		vi.setHandle(rzrqwtcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQCJCXView() {
		// Trade query page; it reuses the "rzrq_weituo" layout of the order query with its own
		// handle.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_cjcx", "rzrq_weituo", "baseframe_content_jy_right");		// 成交查询
		if(rzrqcjcxHandle== null)
			rzrqcjcxHandle = new RZRQChengJiaoChaXunHandle();
		vi.setHandle(rzrqcjcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQZCFZCXView() {
		// Asset-liability query page for KEY_VIEW_FLAG_RZRQ_ZCFZCX.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zcfzcx", "rzrq_zcfzchaxun", "baseframe_content_jy_right");		// 资产负债查询
		if(rzrqzcfzcxHandle== null)
			rzrqzcfzcxHandle = new RZRQZiChanFuZhaiChaXunHandle();
		vi.setHandle(rzrqzcfzcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQXYZHGFCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_xyzhgfcx", "rzrq_xyzhgfchaxun", "baseframe_content_jy_right");		// 信用账户股份查询
		if(rzrqxyzhgfcxHandle== null)
			rzrqxyzhgfcxHandle = new RZRQXinYongZhangHuGuFenChaXunHandle();
		vi.setHandle(rzrqxyzhgfcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQHYCXView() {
		// Contract query page for KEY_VIEW_FLAG_RZRQ_HYCX.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_hycx", "rzrq_heyuechaxun", "baseframe_content_jy_right");		// 合约查询
		if(rzrqhycxHandle== null)
			rzrqhycxHandle = new RZRQHeYueChaXunHandle();
		vi.setHandle(rzrqhycxHandle);
		return vi;
	}
	protected ViewInfo getRZRQCXView() {
		// One query page and handle for the three keys RQQYCX, BDZQCX and DBPZQCX.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_cx", "rzrq_chaxun", "baseframe_content_jy_right");
		if(rzrqcxHandle== null)
			rzrqcxHandle = new RZRQQYBDDBPChaXunHandle();
		vi.setHandle(rzrqcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQZJLSView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zjls", "rzrq_zijinliushui", "baseframe_content_jy_right");		// 资金流水
		if(rzrqzjlsHandle== null)
			rzrqzjlsHandle = new RZRQZiJinLiuShuiHandle();
		vi.setHandle(rzrqzjlsHandle);
		return vi;
	}
	
	/**
	 * Voting page for KEY_VIEW_FLAG_RZRQ_TP.
	 */
	protected ViewInfo getRZRQTPView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_tp", "rzrq_toupiao", "baseframe_content_jy_right");		// 投票
		if(rzrqtpHandle== null)
			rzrqtpHandle = new RZRQTouPiaoHandle();
		vi.setHandle(rzrqtpHandle);
		return vi;
	}
	
	/**
	 * Voting result page for KEY_VIEW_FLAG_RZRQ_TPCX.
	 */
	protected ViewInfo getRZRQTPCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_tpcx", "rzrq_toupiaoresult", "baseframe_content_jy_right");		// 投票结果
		if(rzrqtpcxHandle== null)
			rzrqtpcxHandle = new RZRQTouPiaoJieGuoHandle();
		vi.setHandle(rzrqtpcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQZDYHYSXCHView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zdyhysxch", "rzrq_zdyhysxch", "baseframe_content_jy_right");
		if(rzrqzdyhysxchHandle== null)
			rzrqzdyhysxchHandle = new RZRQZDYHYSXCHHandle();
		vi.setHandle(rzrqzdyhysxchHandle);
		return vi;
	}
	
	protected ViewInfo getRZRQUpdatePasswordView() {
		// Uses the trade password layout with an RZRQUpdatePasswordHandle.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_update_password", "jy_update_password", "baseframe_content_jy_right");
		if(this.updaterzrqpasswordHandle==null)
			updaterzrqpasswordHandle = new RZRQUpdatePasswordHandle();
		vi.setHandle(updaterzrqpasswordHandle);
		return vi;
	}
	
	protected ViewInfo getYDGHHYCXView() {
		// View id "ydgh_dghhycx" with layout "ydgh_hycx"; one handle for four YDGH keys.
		ViewInfo vi = ViewInfo.newViewInfoXML("ydgh_dghhycx", "ydgh_hycx", "baseframe_content_jy_right");
		if(ydghhycxHandle== null)
			ydghhycxHandle = new YDGHHYCXHandle();
		vi.setHandle(ydghhycxHandle);
		return vi;
	}
	
	
	protected ViewInfo getBJZRBUYSALEView() {
		// Buy-sale page with a cached handle and fresh quote and chart children each call.
		ViewInfo vi = ViewInfo.newViewInfoXML("bjzr_buy_sale", "bjzr_buy_sale", "baseframe_content_jy_right");
		if(bjzrbuysaleHandle== null)
			bjzrbuysaleHandle = new BJZRBuySaleHandle();
		vi.setHandle(bjzrbuysaleHandle);
		vi.addChild(getViewJYWuDang());																					// 五档行情
		vi.addChild(getViewJYFenShi());																					// 分时
		return vi;
	}
	
	protected ViewInfo getXXZRBUYSALENEWView() {
		// Same view id and layout as the BJZR buy-sale page, but attaches the handle in
		// xxzrbuysaleHandle, a BJZRBuySaleNewHandle.
		ViewInfo vi = ViewInfo.newViewInfoXML("bjzr_buy_sale", "bjzr_buy_sale", "baseframe_content_jy_right");
		if(xxzrbuysaleHandle== null)
			xxzrbuysaleHandle = new BJZRBuySaleNewHandle();
		vi.setHandle(xxzrbuysaleHandle);
		vi.addChild(getViewJYWuDang());																					// 五档行情
		vi.addChild(getViewJYFenShi());																					// 分时
		return vi;
	}
	
	protected ViewInfo getBJZRYiXiangDanView() {
		// Intention-order page for KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXD.
		ViewInfo vi = ViewInfo.newViewInfoXML("bjzr_yixiangdan", "bjzr_yixiangdan", "baseframe_content_jy_right");
		if(bjzryxdHandle== null)
			bjzryxdHandle = new BJZRYiXiangDanHandle();
		vi.setHandle(bjzryxdHandle);
		return vi;
	}
	
	
	protected ViewInfo getYDGHBDZQCXView() {
		// YDGH BDZQCX page with a cached handle.
		ViewInfo vi = ViewInfo.newViewInfoXML("ydgh_bdzqcx", "ydgh_bdzqcx", "baseframe_content_jy_right");
		if(ydghbdzqcxHandle== null)
			ydghbdzqcxHandle = new YDGHBDZQXXCXHandle();
		vi.setHandle(ydghbdzqcxHandle);
		return vi;
	}

	protected ViewInfo getYDGHPZXXCXView() {
		// YDGH PZXXCX page with a cached handle.
		ViewInfo vi = ViewInfo.newViewInfoXML("ydgh_pzxxcx", "ydgh_pzxxcx", "baseframe_content_jy_right");
		if(ydghpzxxcxHandle== null)
			ydghpzxxcxHandle = new YDGHPZXXCXHandle();
		vi.setHandle(ydghpzxxcxHandle);
		return vi;
	}
	
	
	protected void initViewRZRQChiCangChaXun(){
		// RZRQ per-page keys use the trade right container from getViewContentJYRight, not
		// getViewContentRZRQRight.
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQChiCangView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_CCCX", viewRight);
	}
	
	/**
	 * The four registrations from here differ only in key; each new right container holds a
	 * buy-sale page with the shared rzrqBuySaleHandle.
	 */
	protected void initViewRZRQDBPBuy(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_DBPMR", viewRight);
	}
	
	protected void initViewRZRQDBPSale(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_DBPMC", viewRight);
	}
	
	protected void initViewRZRQRZBuy(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_RZMR", viewRight);
	}
	
	protected void initViewRZRQRQSale(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_RQMC", viewRight);
	}
	
	/**
	 * MQHQ and MQHK share one page handle, as the next registration shows.
	 */
	protected void initViewRZRQBuyQHQ(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleQuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_MQHQ", viewRight);
	}
	
	protected void initViewRZRQSaleQHK(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleQuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_MQHK", viewRight);
	}
	
	protected void initViewRZRQZhiJieHuanKuan(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQZhiJieHuanKuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_ZJHK", viewRight);
	}
	
	protected void initViewRZRQZhiJieHuanQuan(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQZhiJieHuanQuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_ZJHQ", viewRight);
	}
	
	protected void initViewRZRQGuiHuanRongQuanFeiYong(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQGuiHuanRongQuanFeiYongView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_GHRQFY", viewRight);
	}
	
	protected void initViewRZRQCheDan(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQCheDanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_WTCD", viewRight);
	}
	
	protected void initViewRZRQDBPHuaZhuan(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQDBPHuaZhuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_DBPHZ", viewRight);
	}
	
	protected void initViewRZRQYHZZZ(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQYZZZView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_YHZZQ", viewRight);
	}
	
	protected void initViewRZRQZQZYH(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQYZZZView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_ZQZYH", viewRight);
	}

	/**
	 * The bank balance key reuses the bank-securities transfer page rather than a separate balance
	 * page.
	 */
	protected void initViewRZRQYHYE() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQYZZZView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_YHYE", viewInfo);
	}

	protected void initViewRZRQZZCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQZZCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_ZZCX", viewInfo);
	}

	protected void initViewRZRQDRWT() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQWTCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_DRWT", viewInfo);
	}

	protected void initViewRZRQLSWT() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQWTCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_LSWT", viewInfo);
	}

	protected void initViewRZRQDRCJ() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQCJCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_DRCJ", viewInfo);
	}

	protected void initViewRZRQLSCJ() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQCJCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_LSCJ", viewInfo);
	}

	protected void initViewRZRQZCFZCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQZCFZCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_ZCFZCX", viewInfo);
	}

	protected void initViewRZRQXYZHGFCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQXYZHGFCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_XYZHGFCX", viewInfo);
	}

	protected void initViewRZRQHYCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQHYCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_HYCX", viewInfo);
	}

	/**
	 * The three registrations from here each put the same query page under a different key.
	 */
	protected void initViewRZRQRQQYCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_RQQYCX", viewInfo);
	}

	protected void initViewRZRQBDZQCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_BDZQCX", viewInfo);
	}

	protected void initViewRZRQDBPCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_DBPZQCX", viewInfo);
	}

	protected void initViewRZRQZJLS() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQZJLSView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_ZJLS", viewInfo);
	}

	protected void initViewRZRQTP() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQTPView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_TP", viewInfo);
	}

	protected void initViewRZRQTPCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQTPCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_TPCX", viewInfo);
	}

	protected void initViewRZRQZDYHESXCH() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQZDYHYSXCHView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_ZDYHYSXCH", viewInfo);
	}

	protected void initViewRZRQUpdatePassword() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getRZRQUpdatePasswordView());
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_XGMM", viewInfo);
	}

	/**
	 * YDGH keys: four of the six reuse getYDGHHYCXView and so its one handle.
	 */
	protected void initViewYDGHDGHHYCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getYDGHHYCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_DGHHYCX",
				viewInfo);
	}

	protected void initViewYDGHZQXXCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getYDGHBDZQCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_BDZQXXCX",
				viewInfo);
	}

	protected void initViewYDGHPZXXCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getYDGHPZXXCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_PZXXCX",
				viewInfo);
	}

	protected void initViewYDGHHYCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getYDGHHYCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_GHHYCX",
				viewInfo);
	}

	protected void initViewYDGHYQHYCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getYDGHHYCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_YQHYCX",
				viewInfo);
	}

	protected void initViewYDGHCWJSHYCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getYDGHHYCXView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_CWJSHYCX",
				viewInfo);
	}

	/**
	 * The six BJZR keys that follow all build identical trees around the shared BJZR buy-sale
	 * handle.
	 */
	protected void initViewBJZRYXMR() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getBJZRBUYSALEView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXMR",
				viewInfo);
	}

	protected void initViewBJZRYXMC() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getBJZRBUYSALEView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXMC",
				viewInfo);
	}

	protected void initViewBJZRDJMR() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getBJZRBUYSALEView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMR",
				viewInfo);
	}

	protected void initViewBJZRDJMC() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getBJZRBUYSALEView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMC",
				viewInfo);
	}

	protected void initViewBJZRCJMR() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getBJZRBUYSALEView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_CJMR",
				viewInfo);
	}

	protected void initViewBJZRCJMC() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getBJZRBUYSALEView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_CJMC",
				viewInfo);
	}

	protected void initViewBJZRYXD() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getBJZRYiXiangDanView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXD",
				viewInfo);
	}

	/**
	 * The eight XXZR keys that follow all build identical trees around xxzrbuysaleHandle.
	 */
	protected void initViewXXZRDJMR() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getXXZRBUYSALENEWView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMR",
				viewInfo);
	}

	protected void initViewXXZRDJMC() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getXXZRBUYSALENEWView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMC",
				viewInfo);
	}

	protected void initViewXXZRCJMR() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getXXZRBUYSALENEWView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_CJMR",
				viewInfo);
	}

	protected void initViewXXZRCJMC() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getXXZRBUYSALENEWView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_CJMC",
				viewInfo);
	}

	protected void initViewXXZRHBMR() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getXXZRBUYSALENEWView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_HBMR",
				viewInfo);
	}

	protected void initViewXXZRHBMC() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getXXZRBUYSALENEWView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_HBMC",
				viewInfo);
	}

	protected void initViewXXZRXJMR() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getXXZRBUYSALENEWView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMR",
				viewInfo);
	}

	protected void initViewXXZRXJMC() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getXXZRBUYSALENEWView());
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMC",
				viewInfo);
	}

	/**
	 * ZYRK and ZYCK register identical trees; the page brings quote and chart children.
	 */
	protected void initViewZQHGZYRK() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getZQHGZYRCKView());
		this.putViewInfo("KEY_VIEW_FLAG_ZQHG_ZYRK", viewInfo);
	}

	protected void initViewZQHGZYCK() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getZQHGZYRCKView());
		this.putViewInfo("KEY_VIEW_FLAG_ZQHG_ZYCK", viewInfo);
	}

	protected void initViewZQHGBZQHZCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getZQHGBZQHZCXView());
		this.putViewInfo("KEY_VIEW_FLAG_ZQHG_BZQHZCX", viewInfo);
	}

	protected void initViewZQHGWDQHGCX() {
		ViewInfo viewInfo = this.getViewContentJYRight();
		viewInfo.addChild(this.getZQHGWDQHGCXView());
		this.putViewInfo("KEY_VIEW_FLAG_ZQHG_WDQHGCX", viewInfo);
	}

	/**
	 * Settings screen: system-set top-left, settings content and settings right container,
	 * starting on the service-hotline page.
	 */
	protected void initViewSystemSet() {
		ViewInfo topViewInfo = this.getViewBaseFrameTop();
		ViewInfo topLeftViewInfo = this.getSystemSetLeftTop();
		ViewInfo topRightViewInfo = this.getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		ViewInfo contentViewInfo = this.getViewBaseFrameContent();
		ViewInfo systemSetViewInfo = this.getViewContentSystemSet();
		contentViewInfo.addChild(systemSetViewInfo);
		contentViewInfo.addChild(topViewInfo);

		ViewInfo contentRight = this.getViewContentSystemSetRight();
		// The start page shares kefurexianHandle with KEY_VIEW_FLAG_SET_KFRX.
		contentRight.addChild(this.getKeFuReXianView());
		systemSetViewInfo.addChild(this.getViewContentSystemSetLeft());
		systemSetViewInfo.addChild(contentRight);

		this.putViewInfo("KEY_VIEW_FLAG_SETTING", contentViewInfo);
	}

	/**
	 * BJHG buy page; the page carries a detail child with no handle.
	 */
	protected void initViewBjhgMr() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgMr = this.getBjhgMrView();
		rightContentAllViewInfo.addChild(bjhgMr);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_MR",
				rightContentAllViewInfo);
	}

	/**
	 * SZ BJHG buy page, built the same way with the same detail child.
	 */
	protected void initViewSZBjhgMr() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo szbjhgMr = this.getSZBjhgMrView();
		rightContentAllViewInfo.addChild(szbjhgMr);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_MR",
				rightContentAllViewInfo);
	}

	protected void initViewBjhgXXCX() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgXXCX = this.getBjhgXXCXView();
		rightContentAllViewInfo.addChild(bjhgXXCX);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_XXCX",
				rightContentAllViewInfo);
	}

	protected void initViewBjhgWDQCX() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgXXCX = this.getBjhgWDQCXView();
		rightContentAllViewInfo.addChild(bjhgXXCX);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_WDQCX",
				rightContentAllViewInfo);
	}

	protected void initViewBjhgTqgh() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgTqgh = this.getBjhgTqghView();
		rightContentAllViewInfo.addChild(bjhgTqgh);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_TQGH",
				rightContentAllViewInfo);
	}

	protected void initViewSZBjhgTqgh() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgTqgh = this.getSZBjhgTqghView();
		rightContentAllViewInfo.addChild(bjhgTqgh);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_TQGH",
				rightContentAllViewInfo);
	}

	/**
	 * Its page reuses view id "BjhgTqghView" and the "bjhg_tqgh" layout with a different handle.
	 */
	protected void initViewBjhtYYTqgh() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgYYTqgh = this.getBjhgYYTqghView();
		rightContentAllViewInfo.addChild(bjhgYYTqgh);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQGH",
				rightContentAllViewInfo);
	}

	/**
	 * Its page uses the "jy_chengjiao" view id and layout of the trade query page with a BJHG
	 * handle.
	 */
	protected void initViewBjhtYYTqzzCX() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgYYTqzz = this.getBjhgYYTQZZCXView();
		rightContentAllViewInfo.addChild(bjhgYYTqzz);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQZZCX",
				rightContentAllViewInfo);
	}

	protected void initViewBjhgDYDYWCX() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgXXCX = this.getBjhgDYZYWCXView();
		rightContentAllViewInfo.addChild(bjhgXXCX);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_DYZYWCX",
				rightContentAllViewInfo);
	}

	protected void initViewBjhg_SZ_DYWCX() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgXXCX = this.getBjhg_SZ_ZYWCXView();
		rightContentAllViewInfo.addChild(bjhgXXCX);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_SZ_ZYWCX",
				rightContentAllViewInfo);
	}

	/**
	 * Layout "baseframe2" with an empty parent container id; the root handle is cached.
	 */
	protected ViewInfo getViewBaseFrame() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe",
				"baseframe2", "");
		if (this.baseFrameRootViewHandle == null) {
			baseFrameRootViewHandle = new BaseFrameRootViewHandle();
		}
		viewInfo.setHandle(baseFrameRootViewHandle);

		return viewInfo;
	}

	/**
	 * A new BaseFrameMenuHandle is made on every call, so the BASEFRAME and ZIXUN_ALL menus have
	 * different menu handles.
	 */
	protected ViewInfo getViewBaseFrameMenu() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_menu_all",
				"baseframe_menu_all", "base_frame_menu");
		IViewHandle handle = new BaseFrameMenuHandle();
		viewInfo.setHandle(handle);

		return viewInfo;
	}

	/**
	 * The top bar container has no handle of its own; its left and right children carry the
	 * handles.
	 */
	protected ViewInfo getViewBaseFrameTop() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_top_all",
				"baseframe_top_all", "base_frame_top");

		return viewInfo;
	}

	/**
	 * A new handle every call, and ViewGuide.setReloadFlag marks the node false, which every
	 * content frame's IACT child inherits since each is built here.
	 */
	protected ViewInfo getViewBaseFrameContentIACT() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_iact_all",
				"baseframe_content_iact_all",
				"fl_iact_content_all");

		IViewHandle handle = new BaseFrameContentIACTHandle();
		viewInfo.setHandle(handle);

		ViewGuide.setReloadFlag(viewInfo, false);
		return viewInfo;
	}

	/**
	 * The marquee container has no handle; only initViewZixuanAll gives it children.
	 */
	protected ViewInfo getViewBaseFrameMarquee() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_marquee",
				"baseframe_marquee_all",
				"base_frame_marquee");

		return viewInfo;
	}

	/**
	 * Every call makes a new content frame with a new BaseFrameContentHandle and four overlay
	 * children: message box, IACT, alert setting and user registration. The message box, alert and
	 * registration handles are cached fields, so all frames share them; the IACT handle is new per
	 * frame.
	 */
	protected ViewInfo getViewBaseFrameContent() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_all",
				"baseframe_content_all",
				"base_frame_content");
		IViewHandle handle = new BaseFrameContentHandle();
		viewInfo.setHandle(handle);
		// Set false on every content frame built here.
		viewInfo.setNeedReloadView(false);// 不需要刷新

		// 提示信息框
		ViewInfo messageBox = this.getMessageBoxView();
		// The overlays are added in this fixed order: message box, IACT, alert setting, user
		// registration; screen content and top bar are added after them by the callers.
		viewInfo.addChild(messageBox);

		viewInfo.addChild(this.getViewBaseFrameContentIACT());

		// 预警框
		ViewInfo yujingSet = this.getYuJingSetView();
		viewInfo.addChild(yujingSet);

		// 用户注册
		ViewInfo userRegLogin = this.getUserRegLoginView();
		viewInfo.addChild(userRegLogin);

		return viewInfo;
	}

	protected ViewInfo getViewContentZixuanLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"HqZixuanList", "listview_hq",
				"base_frame_content_left");

		// The local starts null, so each call builds a new HQZixuanHandle and no two self-select
		// lists share one.
		HQZixuanHandle hqZiXuanHandle = null;
		if (hqZiXuanHandle == null)
			hqZiXuanHandle = new HQZixuanHandle();

		viewInfo.setHandle(hqZiXuanHandle);

		return viewInfo;
	}

	protected ViewInfo getViewContentGGTZixuanLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"HqGGTZixuanList", "listview_hq",
				"base_frame_content_left");

		// Same as the self-select list: a new HQGGTZixuanHandle on every call.
		HQGGTZixuanHandle ggtzixuan = null;
		if (ggtzixuan == null)
			ggtzixuan = new HQGGTZixuanHandle();
		viewInfo.setHandle(ggtzixuan);

		return viewInfo;
	}

	protected ViewInfo getViewContentHistoryLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"HqHistoryList", "listview_hq",
				"base_frame_content_left");

		// A new HQZuixinliulanHandle on every call.
		IViewHandle handle = null;
		if (handle == null)
			handle = new HQZuixinliulanHandle();
		
		viewInfo.setHandle(handle);

		return viewInfo;
	}

	protected ViewInfo getViewContentHQ() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_hq",
				"baseframe_content_hq",
				"base_frame_content_all");

		// A new BaseFrameContentHQHandle per HQ area.
		IViewHandle handle = new BaseFrameContentHQHandle();
		viewInfo.setHandle(handle);

		return viewInfo;
	}

	/**
	 * The trade content container has no handle; the trade screens put the list and right
	 * container inside it.
	 */
	protected ViewInfo getViewContentJY() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_jy",
				"baseframe_content_jy",
				"base_frame_content_all");

		return viewInfo;
	}
	
	/**
	 * Public; the right-menu handle is cached, so every HQ screen shares one
	 * BaseFrameContentRightMenuHandle.
	 */
	public ViewInfo getRightMenuHqView() {
		ViewInfo info = ViewInfo.newViewInfoXML("baseframe_right_menu_hq",
				"baseframe_right_menu_hq",
				"base_frame_content_right_menu");
		
		if (null == hqRightMenuHandle)
			hqRightMenuHandle = new BaseFrameContentRightMenuHandle();
		
		info.setHandle(hqRightMenuHandle);
		
		return info;
	}
	
	// 系统设置
	protected ViewInfo getViewContentSystemSet() {
		// Settings content container with no handle.
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML(
				"baseframe_content_system_set",
				"baseframe_content_system_set", "base_frame_content_all");
		return viewContentZixuan;
	}

	// 咨讯模块
	protected ViewInfo getViewContentInfo() {
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML("baseframe_content_info",
				"baseframe_content_info", "base_frame_content_all");

		// TextUtils.equals treats two nulls as equal and null against non-null as different, so a
		// missing info_type gives the default layout and handle; only the exact string "ZZ"
		// selects the zazhi layout with BaseFrameContentInfoZZHandle.
		if(TextUtils.equals(Res.getString("info_type"),"ZZ")){
			viewContentZixuan = ViewInfo.newViewInfoXML("baseframe_content_info",
					"baseframe_content_info_zazhi", "base_frame_content_all");
			infoHandle = new BaseFrameContentInfoZZHandle();
		}else{
			viewContentZixuan = ViewInfo.newViewInfoXML("baseframe_content_info",
					"baseframe_content_info", "base_frame_content_all");
			infoHandle = new BaseFrameContentInfoHandle();
		}
		
		viewContentZixuan.setHandle(infoHandle);

		return viewContentZixuan;
	}

	// GLZX资讯
	protected ViewInfo getViewGLZXContentInfo() {
		// A new BaseFrameContentGLZXInfoHandle is made each call and stored in infoGLZXHandle.
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML("baseframe_content_info",
				"baseframe_content_info", "base_frame_content_all");

		infoGLZXHandle = new BaseFrameContentGLZXInfoHandle();

		viewContentZixuan.setHandle(infoGLZXHandle);
		return viewContentZixuan;
	}

	// 我得自选
	protected ViewInfo getViewWDZXDIALOGContentInfo() {
		// A new WDZX dialog info handle is made each call and stored in its field.
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML(
				"baseframe_content_info_wdzx_dialog",
				"baseframe_content_info_wdzx_dialog",
				"base_frame_content_all");

		infoWDZXDIALOGHandle = new BaseFrameContentWDZXDIALOGInfoHandle();

		viewContentZixuan.setHandle(infoWDZXDIALOGHandle);
		return viewContentZixuan;
	}

	// 问卷调查
	protected ViewInfo getViewContentWJDC() {
		// A new survey content handle is made each call and stored in wjdcHandle.
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML(
				"baseframe_content_wjdc", "baseframe_content_wjdc",
				"base_frame_content_all");

		wjdcHandle = new BaseFrameContentWJDCHandle();

		viewContentZixuan.setHandle(wjdcHandle);
		return viewContentZixuan;
	}
	
	/* 综合排名 */
	protected ViewInfo getViewZongHePaiMing() {

		// Composite ranking page with a cached handle.
		ViewInfo viewZonghe = ViewInfo.newViewInfoXML("baseframe_content_zhpm",
				"baseframe_content_zhpm", "base_frame_content_all");

		if (zongheHandle == null) {
			zongheHandle = new HQZongHePaiMingHandle();
		}

		viewZonghe.setHandle(zongheHandle);

		return viewZonghe;
	}
	
	/*web*/
	protected ViewInfo getViewContentWeb() {

		// Web page with the cached WebViewHandle.
		ViewInfo viewWEB = ViewInfo.newViewInfoXML("baseframe_content_web",
				"baseframe_content_web", "base_frame_content_all");

		if (webHandle == null) {
			webHandle = new WebViewHandle();
		}

		viewWEB.setHandle(webHandle);

		return viewWEB;
	}
	
	/*港股webview*/
	protected ViewInfo getViewGGContentWeb() {

		// View id "baseframe_content_ggweb" but the "baseframe_content_web" layout; handle cached.
		ViewInfo viewWEB = ViewInfo.newViewInfoXML("baseframe_content_ggweb",
				"baseframe_content_web", "base_frame_content_all");

		if (ggwebHandle == null) {
			ggwebHandle = new GGWebViewHandle();
		}

		viewWEB.setHandle(ggwebHandle);

		return viewWEB;
	}
	
	/* 投资者保护*/
	protected ViewInfo getViewContentTZZBH() {

		// View id "baseframe_content_tzzbh", also on the "baseframe_content_web" layout.
		ViewInfo viewTZZBH = ViewInfo.newViewInfoXML("baseframe_content_tzzbh",
				"baseframe_content_web", "base_frame_content_all");

		if (tzzbhHandle == null) {
			tzzbhHandle = new TZZBHViewHandle();
		}

		viewTZZBH.setHandle(tzzbhHandle);

		return viewTZZBH;
	}

	// 行情模块的左边列表
	protected ViewInfo getViewContentHQLeft() {

		// View id "HQHandle", also used by the stock-transfer list; this getter's local starts
		// null, so it makes a new HQPaimingHandle every call.
		ViewInfo viewHQLeft = ViewInfo.newViewInfoXML("HQHandle", "listview_hq",
				"base_frame_content_left");

		IViewHandle hqHandle = null;

		if (hqHandle == null) {
			hqHandle = new HQPaimingHandle();
		}

		viewHQLeft.setHandle(hqHandle);

		return viewHQLeft;
	}

	protected ViewInfo getViewContentGGTLeft() {
		// Cached handle, so all GGT quote lists share it.
		ViewInfo viewGGTLeft = ViewInfo.newViewInfoXML("ganggutongHandle",
				"listview_hq", "base_frame_content_left");

		if (ganggutongLeftHandle == null) {
			ganggutongLeftHandle = new HQGanggutongHandle();
		}
		viewGGTLeft.setHandle(ganggutongLeftHandle);

		return viewGGTLeft;
	}

	protected ViewInfo getViewContentZhiShuLeft() {
		// Cached index list handle.
		ViewInfo viewZhiShuLeft = ViewInfo.newViewInfoXML("ZhiShuHandle",
				"listview_hq", "base_frame_content_left");

		if (zhishuLeftHandle == null) {
			zhishuLeftHandle = new HQZhiShuHandle();
		}
		viewZhiShuLeft.setHandle(zhishuLeftHandle);

		return viewZhiShuLeft;
	}

	protected ViewInfo getViewContentQuanQiuZhiShuLeft() {
		// Cached global index list handle.
		ViewInfo viewQuanQiuZhiShuLeft = ViewInfo.newViewInfoXML(
				"HQQuanQiuZhiShuHandle", "listview_hq", "base_frame_content_left");

		if (quanqiuzhishuLeftHandle == null) {
			quanqiuzhishuLeftHandle = new HQQuanQiuZhiShuHandle();
		}
		viewQuanQiuZhiShuLeft.setHandle(quanqiuzhishuLeftHandle);

		return viewQuanQiuZhiShuLeft;
	}

	protected ViewInfo getViewContentGuZhuanLeft() {
		// View id "HQHandle", the same as the ranking list; the handle here is the cached
		// HQGuZhuanHandle.
		ViewInfo viewGuZhuanLeft = ViewInfo.newViewInfoXML("HQHandle",
				"listview_hq", "base_frame_content_left");

		if (guzhuanLeftHandle == null) {
			guzhuanLeftHandle = new HQGuZhuanHandle();
		}
		viewGuZhuanLeft.setHandle(guzhuanLeftHandle);

		return viewGuZhuanLeft;
	}

	protected ViewInfo getViewContentWaiHuiLeft() {
		// Cached forex list handle.
		ViewInfo viewWaiHuiLeft = ViewInfo.newViewInfoXML("WaiHuiHandle",
				"listview_hq", "base_frame_content_left");

		if (waihuiLeftHandle == null) {
			waihuiLeftHandle = new HQWaiHuiHandle();
		}
		viewWaiHuiLeft.setHandle(waihuiLeftHandle);

		return viewWaiHuiLeft;
	}

	protected ViewInfo getViewContentBanKuaiParentLeft() {
		// Cached sector parent list handle, shared by BANKUAI_PARENT and BANKUAI_LIST.
		ViewInfo viewParentLeft = ViewInfo.newViewInfoXML("BanKuaiParentHandle",
				"listview_hq", "base_frame_content_left");

		if (bankuaiParentLeftHandle == null) {
			bankuaiParentLeftHandle = new HQBanKuaiHandle();
		}
		viewParentLeft.setHandle(bankuaiParentLeftHandle);

		return viewParentLeft;
	}

	protected ViewInfo getViewContentBanKuaiSubLeft() {
		// Cached sub-sector list handle.
		ViewInfo viewSubLeft = ViewInfo.newViewInfoXML("BanKuaiSubHandle",
				"listview_hq", "base_frame_content_left");

		if (bankuaiSubLeftHandle == null) {
			bankuaiSubLeftHandle = new HQBanKuaiSubHandle();
		}
		viewSubLeft.setHandle(bankuaiSubLeftHandle);

		return viewSubLeft;
	}

	/* 期货 */
	protected ViewInfo getViewContentQHLeft() {

		// A new HQQihuoHandle every call, because the local starts null.
		ViewInfo viewQH = ViewInfo.newViewInfoXML("QHListHandle", "listview_hq",
				"base_frame_content_left");

		IViewHandle hqHandle = null;

		if (hqHandle == null) {
			hqHandle = new HQQihuoHandle();
		}

		viewQH.setHandle(hqHandle);

		return viewQH;
	}

	/* 港股 */
	protected ViewInfo getViewContentGGLeft() {
		// A new HQGangGuHandle every call, because the local starts null.
		ViewInfo viewGG = ViewInfo.newViewInfoXML("GGListHandle", "listview_hq",
				"base_frame_content_left");
		IViewHandle hqHandle = null;
		if (hqHandle == null) {
			hqHandle = new HQGangGuHandle();
		}

		viewGG.setHandle(hqHandle);

		return viewGG;
	}

	/* 自选股 */
	protected ViewInfo getViewZixuanEditList() {
		ViewInfo viewZixuanEdit = ViewInfo.newViewInfoXML("ZixuanEditList",
				"listview_zx_edit", "base_frame_content_left");

		if (ZixuanEditHandle == null) {
			// Decided only while the field is null: hq_zxg_scxz 0 gives ZixuanEditHandle, any
			// other value ZixuanEditSDHandle. The choice is then kept.
			if (Res.getDimen("hq_zxg_scxz") == 0) {
				ZixuanEditHandle = new ZixuanEditHandle();
			} else {
				ZixuanEditHandle = new ZixuanEditSDHandle();// 带导航的手势选择自选股
			}
		}
		viewZixuanEdit.setHandle(ZixuanEditHandle);
		return viewZixuanEdit;
	}

	protected ViewInfo getViewGGTZixuanEditList() {
		ViewInfo viewGGTZixuanEdit = ViewInfo.newViewInfoXML("ZixuanEditList",
				"listview_zx_edit", "base_frame_content_left");
		// Cached GGT edit handle; the node has the same view id and layout as the ordinary edit
		// list.
		if (GgtZixuanEditHandle == null) {
			GgtZixuanEditHandle = new GGTZixuanEditHandle();
		}
		viewGGTZixuanEdit.setHandle(GgtZixuanEditHandle);
		return viewGGTZixuanEdit;
	}

	protected ViewInfo getViewContentHQRight() {
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML(
				"baseframe_content_hq_right", "baseframe_content_hq_right",
				"base_frame_content_right");

		// A new detail-panel handle each call; children are added as top, minute, K-line, detail,
		// F10, and only the top and F10 nodes carry handles.
		IViewHandle handle = new BaseFrameContentHQRightHandle();

		viewContentZixuan.setHandle(handle);
		viewContentZixuan.addChild(getViewContentHQRightTop());
		viewContentZixuan.addChild(getViewContentHQFenShiInfo());
		viewContentZixuan.addChild(getViewContentHQKXianInfo());
		viewContentZixuan.addChild(getViewContentHQMingXiInfo());
		viewContentZixuan.addChild(getViewContentHQF10Info());

		return viewContentZixuan;
	}

	// 交易主界面
	protected ViewInfo getViewContentTrade() {
		// A container node with view id "baseframe_content_all" and the "baseframe_content_trade"
		// layout, and no handle.
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML(
				"baseframe_content_all", "baseframe_content_trade",
				"base_frame_content_all");
		return viewContentZixuan;
	}

	/************************************************************************/
	/* 所有的头部内容 */
	/************************************************************************/
	/* 自选股Top */
	protected ViewInfo getViewTopZixuan() {
		// The top-bar builders for quote screens pass an extra true to newViewInfoXML; the info,
		// trade and RZRQ top-left builders do not.
		ViewInfo viewZixuan = ViewInfo.newViewInfoXML(
				"baseframe_top_zixuan", "baseframe_top_left",
				"base_frame_top_left", true);

		IViewHandle handle = new ZixuanTopHandle();

		viewZixuan.setHandle(handle);
		return viewZixuan;
	}

	protected ViewInfo getViewGGTTopZixuan() {
		// GGT self-select top-left with a new GGTZixuanTopHandle each call.
		ViewInfo viewGGTZixuan = ViewInfo.newViewInfoXML(
				"baseframe_ggt_top_zixuan", "baseframe_top_left",
				"base_frame_top_left", true);

		IViewHandle handle = new GGTZixuanTopHandle();

		viewGGTZixuan.setHandle(handle);
		return viewGGTZixuan;
	}

	/* DGTL Top */
	protected ViewInfo getViewTopDGTL() {
		// Reuses view id "baseframe_top_zixuan" with a new DGTLTopHandle.
		ViewInfo viewDGTL = ViewInfo.newViewInfoXML("baseframe_top_zixuan",
				"baseframe_top_left", "base_frame_top_left", true);

		IViewHandle handle = new DGTLTopHandle();

		viewDGTL.setHandle(handle);
		return viewDGTL;
	}

	/* 公共部分的TopRight */
	protected ViewInfo getViewTopRight() {
		// A new BaseFrameTopRightViewHandle each call, so no two top bars share a right-part
		// handle.
		ViewInfo viewTopRight = ViewInfo.newViewInfoXML("baseframe_top_right",
				"baseframe_top_right", "base_frame_top_right");

		IViewHandle topRightHandle = new BaseFrameTopRightViewHandle();
		viewTopRight.setHandle(topRightHandle);

		return viewTopRight;
	}
	
	/* DGTL-TopRight */
	protected ViewInfo getViewTopRightDGTL() {
		// Same ids as the common top-right node, with a DGTLTopRightViewHandle.
		ViewInfo viewTopRight = ViewInfo.newViewInfoXML("baseframe_top_right",
				"baseframe_top_right", "base_frame_top_right");

		IViewHandle topRightHandle = new DGTLTopRightViewHandle();
		viewTopRight.setHandle(topRightHandle);

		return viewTopRight;
	}

	/* 公共部分的TopLeft */
	protected ViewInfo getViewTopLeft() {
		// Generic top-left with a new TopLeftHandle; only the recent-browse screen uses it.
		ViewInfo viewTopLeft = ViewInfo.newViewInfoXML("baseframe_top_left",
				"baseframe_top_left", "base_frame_top_left", true);

		IViewHandle topLeftHandle = new TopLeftHandle();
		viewTopLeft.setHandle(topLeftHandle);

		return viewTopLeft;
	}

	/* 排名Top */
	protected ViewInfo getViewTopPaiming() {
		// Ranking top-left with a new PaimingTopHandle.
		ViewInfo viewPaiming = ViewInfo.newViewInfoXML("baseframe_top_paiming",
				"baseframe_top_paiming", "base_frame_top_left", true);

		IViewHandle handle = new PaimingTopHandle();

		viewPaiming.setHandle(handle);

		return viewPaiming;
	}

	/* 港股通Top */
	protected ViewInfo getViewTopGanggutong() {
		// GGT quote top-left with a new GangGuTongTopHandle.
		ViewInfo viewGgt = ViewInfo.newViewInfoXML("baseframe_top_ganggutong",
				"baseframe_top_ganggutong", "base_frame_top_left", true);
		IViewHandle handle = new GangGuTongTopHandle();
		viewGgt.setHandle(handle);
		return viewGgt;
	}

	/* 期货Top */
	protected ViewInfo getViewTopQiHuo() {
		// Futures top-left with a new QiHuoTopHandle.
		ViewInfo viewQiHuo = ViewInfo.newViewInfoXML("baseframe_top_qihuo",
				"baseframe_top_qihuo", "base_frame_top_left", true);
		IViewHandle handle = new QiHuoTopHandle();
		viewQiHuo.setHandle(handle);
		return viewQiHuo;
	}

	/* 港股Top */
	protected ViewInfo getViewTopGangGu() {
		// Hong Kong stock top-left with a new GangGuTopHandle.
		ViewInfo viewGangGu = ViewInfo.newViewInfoXML("baseframe_top_ganggu",
				"baseframe_top_ganggu", "base_frame_top_left", true);
		IViewHandle handle = new GangGuTopHandle();
		viewGangGu.setHandle(handle);
		return viewGangGu;
	}

	/* 综合排名Top */
	protected ViewInfo getViewTopZongHe() {
		// View id "baseframe_top_zonghe" on the ranking top layout, with a new
		// ZongHePaimingTopHandle.
		ViewInfo viewQiHuo = ViewInfo.newViewInfoXML("baseframe_top_zonghe",
				"baseframe_top_paiming", "base_frame_top_left", true);
		IViewHandle handle = new ZongHePaimingTopHandle();
		viewQiHuo.setHandle(handle);
		return viewQiHuo;
	}

	/* 指数Top */
	protected ViewInfo getViewTopZhiShu() {
		// The index, global index and forex top-left nodes all use view id "baseframe_top_zhishu";
		// each keeps its own cached handle.
		ViewInfo viewZhiShu = ViewInfo.newViewInfoXML("baseframe_top_zhishu",
				"baseframe_top_left", "base_frame_top_left", true);

		if (zhishuHandle == null) {
			zhishuHandle = new ZhiShuTopHandle();
		}
		viewZhiShu.setHandle(zhishuHandle);

		return viewZhiShu;
	}

	/* 全球指数Top */
	protected ViewInfo getViewTopQuanQiuZhiShu() {
		ViewInfo viewZhiShu = ViewInfo.newViewInfoXML("baseframe_top_zhishu",
				"baseframe_top_left", "base_frame_top_left", true);

		if (quanqiuzhishuHandle == null) {
			quanqiuzhishuHandle = new QuanQiuZhiShuTopHandle();
		}
		viewZhiShu.setHandle(quanqiuzhishuHandle);

		return viewZhiShu;
	}

	/* 外汇Top */
	protected ViewInfo getViewTopWaiHui() {
		ViewInfo viewWaiHui = ViewInfo.newViewInfoXML("baseframe_top_zhishu",
				"baseframe_top_left", "base_frame_top_left", true);

		if (waihuiHandle == null) {
			waihuiHandle = new WaiHuiTopHandle();
		}
		viewWaiHui.setHandle(waihuiHandle);

		return viewWaiHui;
	}

	/* 板块Top */
	protected ViewInfo getViewTopBanKuai() {
		// Sector top-left with the cached BanKuaiTopHandle.
		ViewInfo viewBanKuai = ViewInfo.newViewInfoXML("baseframe_top_bankuai",
				"baseframe_top_bankuai", "base_frame_top_left", true);

		if (bankuaiHandle == null) {
			bankuaiHandle = new BanKuaiTopHandle();
		}
		viewBanKuai.setHandle(bankuaiHandle);

		return viewBanKuai;
	}

	/* 股转Top */
	protected ViewInfo getViewTopGuZhuan() {
		// Stock-transfer top-left with the cached GuZhuanTopHandle.
		ViewInfo viewGuZhuan = ViewInfo.newViewInfoXML("baseframe_top_guzhuan",
				"baseframe_top_guzhuan", "base_frame_top_left", true);

		if (guzhuanHandle == null) {
			guzhuanHandle = new GuZhuanTopHandle();
		}
		viewGuZhuan.setHandle(guzhuanHandle);

		return viewGuZhuan;
	}
	
	/* 板块中的Sub-Top */
	protected ViewInfo getViewTopBanKuaiSub() {
		// Sub-sector top-left with the cached BanKuaiSubTopHandle.
		ViewInfo viewBankuaiSub = ViewInfo.newViewInfoXML(
				"baseframe_top_bankuai_sub", "baseframe_top_bankuai_sub",
				"base_frame_top_left", true);

		if (bankuaiSubHandle == null) {
			bankuaiSubHandle = new BanKuaiSubTopHandle();
		}
		viewBankuaiSub.setHandle(bankuaiSubHandle);

		return viewBankuaiSub;
	}

	/************************************************************************/
	/* 所有的尾部内容 */
	/************************************************************************/
	protected ViewInfo getViewMarqueeLeft() {
		// Marquee left part; handle cached.
		ViewInfo viewMarqueeLeft = ViewInfo.newViewInfoXML(
				"baseframe_marquee_left", "baseframe_marquee_left",
				"base_frame_marquee_left");

		if (marqueeLeftHandle == null) {
			marqueeLeftHandle = new PaoMaDengLeftHandle();
		}

		viewMarqueeLeft.setHandle(marqueeLeftHandle);

		return viewMarqueeLeft;
	}

	/**
	 * Marquee right part; handle cached.
	 */
	protected ViewInfo getViewMarqueeRight() {
		ViewInfo viewMarqueeRight = ViewInfo.newViewInfoXML(
				"baseframe_marquee_right", "baseframe_marquee_right",
				"base_frame_marquee_right");

		if (marqueeRightHandle == null) {
			marqueeRightHandle = new PaoMaDengRightHandle();
		}

		viewMarqueeRight.setHandle(marqueeRightHandle);

		return viewMarqueeRight;
	}

	/**
	 * <p>
	 * 菜单项定义
	 * </p>
	 * 
	 * @return 菜单视图，已缓存时直接返回
	 */
	public ViewInfo getMenuView() {
		// The first call finds nothing under KEY_VIEW_FLAG_MENU, builds a menu node with an
		// AppFirstViewHandle_zxjt and registers it; later calls return the registered node, as
		// long as that lookup returns it.
		ViewInfo contentMenu = getViewInfo("KEY_VIEW_FLAG_MENU", true);

		if (contentMenu == null) {
			contentMenu = ViewInfo.newViewInfoXML("menu", "baseframe2",
					"base_frame_menu");
			IViewHandle contentMenuHandle = null;
			if (contentMenuHandle == null) {
				contentMenuHandle = new AppFirstViewHandle_zxjt();
			}
			contentMenu.setHandle(contentMenuHandle);
			putViewInfo("KEY_VIEW_FLAG_MENU", contentMenu);
		}

		return contentMenu;
	}

	protected ViewInfo getXJBYYQKSZView() {
		// XJB YYQKSZ page with a cached handle.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_xjb_yyqksz", "jy_xjb_yyqksz", "baseframe_content_jy_right");
		if (xjbyyqkszHandle == null) {
			xjbyyqkszHandle = new XJBYyqkSetHandle();
		}
		info.setHandle(xjbyyqkszHandle);
		return info;
	}

	protected ViewInfo getXJBYQSYCXView() {
		// XJB YQSYCX page with a cached handle.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_xjb_yqsycx", "jy_xjb_yqsycx", "baseframe_content_jy_right");
		if (xjbyqsycxHandle == null) {
			xjbyqsycxHandle = new XJBYqsyQueryHandle();
		}
		info.setHandle(xjbyqsycxHandle);
		return info;
	}

	protected ViewInfo getJYZGHSView() {
		// The handle is cached but the quote and chart children are new on each call.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_zghs", "jy_zghs", "baseframe_content_jy_right");
		if (jyzghsHandle == null) {
			jyzghsHandle = new JYZGHSViewHandle();
		}
		info.setHandle(jyzghsHandle);
		info.addChild(getViewJYWuDang());
		info.addChild(getViewJYFenShi());
		return info;
	}

	protected ViewInfo getJYYYSGView() {
		// Same structure as the ZGHS page: cached handle, new quote and chart children.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_yysg", "jy_yysg", "baseframe_content_jy_right");
		if (jyyysgHandle == null) {
			jyyysgHandle = new JYYYSGViewHandle();
		}
		info.setHandle(jyyysgHandle);
		info.addChild(getViewJYWuDang());
		info.addChild(getViewJYFenShi());
		return info;
	}

	protected ViewInfo getZQHGZYRCKView() {
		// Shared by ZYRK and ZYCK; the quote and chart children are new each call.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_zqhg_zyrck", "jy_zqhg_zyrck", "baseframe_content_jy_right");
		if (zqhgzyrckHandle == null) {
			zqhgzyrckHandle = new ZqhgZYRCKViewHandle();
		}
		info.setHandle(zqhgzyrckHandle);
		info.addChild(getViewJYWuDang());
		info.addChild(getViewJYFenShi());
		return info;
	}

	protected ViewInfo getZQHGBZQHZCXView() {
		// ZQHG BZQHZCX page with a cached handle.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_zqhg_bzqhzcx", "jy_zqhg_bzqhzcx", "baseframe_content_jy_right");
		if (zqhgbzqhzcxHandle == null) {
			zqhgbzqhzcxHandle = new ZqhgBZQHZCXViewHandle();
		}
		info.setHandle(zqhgbzqhzcxHandle);
		return info;
	}

	protected ViewInfo getZQHGWDQHGCXView() {
		// ZQHG WDQHGCX page with a cached handle.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_zqhg_wdqhgcx", "jy_zqhg_wdqhgcx", "baseframe_content_jy_right");
		if (zqhgwdqhgcxHandle == null) {
			zqhgwdqhgcxHandle = new ZqhgWDQHGCXViewHandle();
		}
		info.setHandle(zqhgwdqhgcxHandle);
		return info;
	}

	protected ViewInfo getMessageBoxView() {
		// All three ids are "message_box_content_all"; this node is added to every content frame.
		ViewInfo info = ViewInfo.newViewInfoXML("message_box_content_all", "message_box_content_all", "message_box_content_all");
		if (messageboxHandle == null) {
			messageboxHandle = new MessageBoxViewHandle();
		}
		info.setHandle(messageboxHandle);
		return info;
	}

	protected ViewInfo getYuJingSetView() {
		// All three ids are "yujing_set_content_all"; added to every content frame.
		ViewInfo info = ViewInfo.newViewInfoXML("yujing_set_content_all", "yujing_set_content_all", "yujing_set_content_all");
		if (yujingsetHandle == null) {
			yujingsetHandle = new YuJingSetHandle();
		}
		info.setHandle(yujingsetHandle);
		return info;
	}

	protected ViewInfo getUserRegLoginView() {
		// All three ids are "userreg_login_content_all"; added to every content frame.
		ViewInfo info = ViewInfo.newViewInfoXML("userreg_login_content_all", "userreg_login_content_all", "userreg_login_content_all");
		if (userRegLoginHandle == null) {
			userRegLoginHandle = new UserRegLoginHandle();
		}
		info.setHandle(userRegLoginHandle);
		return info;
	}

	// KEY_VIEW_FLAG_SET
	protected ViewInfo getViewContentSystemSetRight() {
		// Settings right container with no handle; settings pages target its
		// "baseframe_content_system_set_right" container.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_system_set_right", "baseframe_content_system_set_right",
				"base_frame_content_right");
		return viewInfo;
	}

	protected ViewInfo getSystemSetLeftTop() {
		// View id "baseframe_top_system_set", also used by the video top-left node.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_system_set", "baseframe_top_left", "base_frame_top_left");
		if (systemSetLeftTopHandle == null) {
			systemSetLeftTopHandle = new SystemSetLeftTopHandle();
		}
		viewInfo.setHandle(systemSetLeftTopHandle);
		return viewInfo;
	}

	protected ViewInfo getViewContentSystemSetLeft() {
		// Settings list with a cached handle.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_system_set", "listview_system_set", "base_frame_content_left");
		if (systemSetListHandle == null) {
			systemSetListHandle = new SystemSetLeftListViewHandle();
		}
		viewInfo.setHandle(systemSetListHandle);
		return viewInfo;
	}

	protected ViewInfo getKeFuReXianView() {
		// Service-hotline page, shared by the settings screen and its KFRX key.
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_kefurexian", "system_set_kefurexian", "baseframe_content_system_set_right");
		if (kefurexianHandle == null) {
			kefurexianHandle = new SetKeFuReXianViewHandle();
		}
		info.setHandle(kefurexianHandle);
		return info;
	}

	protected void initViewKeFuReXian() {
		// Settings per-page keys below all follow this pattern: a new settings right container
		// holding one cached-handle page.
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getKeFuReXianView());
		putViewInfo("KEY_VIEW_FLAG_SET_KFRX", contentRight);
	}

	protected void initViewFengXianTiShi() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getFengXianTiShiView());
		putViewInfo("KEY_VIEW_FLAG_SET_FXTS", contentRight);
	}

	protected ViewInfo getFengXianTiShiView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_fengxiantishi", "system_set_fengxiantishi",
				"baseframe_content_system_set_right");
		if (fengxiantishiHandle == null) {
			fengxiantishiHandle = new SetFengXianTiShiViewHandle();
		}
		info.setHandle(fengxiantishiHandle);
		return info;
	}

	protected void initViewGuanYuWoMen() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getGuanyuwomenView());
		putViewInfo("KEY_VIEW_FLAG_SET_GYWM", contentRight);
	}

	protected ViewInfo getGuanyuwomenView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_guanyuwomen", "system_set_guanyuwomen",
				"baseframe_content_system_set_right");
		if (guanyuwomenHandle == null) {
			guanyuwomenHandle = new SetGuanYuWoMenViewHandle();
		}
		info.setHandle(guanyuwomenHandle);
		return info;
	}

	protected void initViewShiYongShuoMing() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getShiYongShuoMingView());
		putViewInfo("KEY_VIEW_FLAG_SET_SYSM", contentRight);
	}

	protected ViewInfo getShiYongShuoMingView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_shiyongshuoming", "system_set_shiyongshuoming",
				"baseframe_content_system_set_right");
		if (shiyongshuomingHandle == null) {
			shiyongshuomingHandle = new SetShiYongShuoMingViewHandle();
		}
		info.setHandle(shiyongshuomingHandle);
		return info;
	}

	protected void initViewMianZeShengMing() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getMianzeshengmingView());
		putViewInfo("KEY_VIEW_FLAG_SET_MZSM", contentRight);
	}

	protected ViewInfo getMianzeshengmingView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_mianzeshengming", "system_set_mianzeshengming",
				"baseframe_content_system_set_right");
		if (mianzeshengmingHandle == null) {
			mianzeshengmingHandle = new SetMianZeShengMingViewHandle();
		}
		info.setHandle(mianzeshengmingHandle);
		return info;
	}

	protected void initViewCanShuSheZhi() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getCanShuSheZhiView());
		putViewInfo("KEY_VIEW_FLAG_SET_CSSZ", contentRight);
	}

	protected ViewInfo getCanShuSheZhiView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_canshushezhi", "system_set_canshushezhi",
				"baseframe_content_system_set_right");
		if (canshushezhiHandle == null) {
			canshushezhiHandle = new SetCanShuSheZhiViewHandle();
		}
		info.setHandle(canshushezhiHandle);
		return info;
	}

	protected void initViewRuanJianShengJi() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getRuanJianShengJiView());
		putViewInfo("KEY_VIEW_FLAG_SET_RJSJ", contentRight);
	}

	protected ViewInfo getRuanJianShengJiView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_ruanjianshengji", "system_set_ruanjianshengji",
				"baseframe_content_system_set_right");
		if (ruanjianshengjiHandle == null) {
			ruanjianshengjiHandle = new SetRuanJianShengJiViewHandle();
		}
		info.setHandle(ruanjianshengjiHandle);
		return info;
	}

	protected void initViewHuiFuMoRen() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getHuiFuMoRenView());
		putViewInfo("KEY_VIEW_FLAG_SET_HFMR", contentRight);
	}

	protected ViewInfo getHuiFuMoRenView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_huifumoren", "system_set_huifumoren",
				"baseframe_content_system_set_right");
		if (huifumorenHandle == null) {
			huifumorenHandle = new SetHuiFuMoRenViewHandle();
		}
		info.setHandle(huifumorenHandle);
		return info;
	}

	protected void initViewBanBenXinXi() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getBanBenXinXiView());
		putViewInfo("KEY_VIEW_FLAG_SET_BBXX", contentRight);
	}

	protected ViewInfo getBanBenXinXiView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_banbenxinxi", "system_set_banbenxinxi",
				"baseframe_content_system_set_right");
		if (banbenxinxiHandle == null) {
			banbenxinxiHandle = new SetBanBenXinXiViewHandle();
		}
		info.setHandle(banbenxinxiHandle);
		return info;
	}

	protected void initViewTestSpeed() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getTestSpeedView());
		putViewInfo("KEY_VIEW_FLAG_SET_ZDSZ", contentRight);
	}

	protected ViewInfo getTestSpeedView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_test_speed", "system_set_test_speed",
				"baseframe_content_system_set_right");
		if (testspeedHandle == null) {
			testspeedHandle = new SetTestSpeedViewHandle();
		}
		info.setHandle(testspeedHandle);
		return info;
	}

	protected void initViewZhiJinZhanghao() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getZhiJinZHiView());
		putViewInfo("KEY_VIEW_FLAG_SET_ZJZHBD", contentRight);
	}

	protected ViewInfo getZhiJinZHiView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_zhijinzhanghaobd", "system_set_zhijinzhanghaobd",
				"baseframe_content_system_set_right");
		if (zhijinzhanghaoHandle == null) {
			zhijinzhanghaoHandle = new SetZhiJinZhangHaoBDViewHandle();
		}
		info.setHandle(zhijinzhanghaoHandle);
		return info;
	}

	protected void initViewXiaoXiTongZhi() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getXiaoXiView());
		putViewInfo("KEY_VIEW_FLAG_SET_XXTZGL", contentRight);
	}

	protected ViewInfo getXiaoXiView() {
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_xiaoxitongzhigl", "system_set_xiaoxitongzhigl",
				"baseframe_content_system_set_right");
		if (xiaoxitongzhiHandle == null) {
			xiaoxitongzhiHandle = new SetXiaoXiTongZhiViewHandle();
		}
		info.setHandle(xiaoxitongzhiHandle);
		return info;
	}

	// KEY_VIEW_FLAG_MENU_VIDEO
	protected void initViewMenuVideo() {
		// Video screen: video top-left, video content with a left list and a right container
		// starting on the live page.
		ViewInfo topViewInfo = getViewBaseFrameTop();
		ViewInfo topLeftViewInfo = getVideoLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);
		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo videoViewInfo = getViewContentVideo();
		contentViewInfo.addChild(videoViewInfo);
		contentViewInfo.addChild(topViewInfo);

		ViewInfo contentRight = getViewContentVideoRight();
		contentRight.addChild(getLiveContentView());

		// The video list is added before the right container.
		videoViewInfo.addChild(getViewContentVideoLeft());

		videoViewInfo.addChild(contentRight);

		putViewInfo("KEY_VIEW_FLAG_MENU_VIDEO", contentViewInfo);
	}

	/**
	 * Registers a right container with the live page; it shares liveContentHandle with the video
	 * screen.
	 */
	protected void initViewLive() {
		ViewInfo contentRight = getViewContentVideoRight();
		contentRight.addChild(getLiveContentView());
		putViewInfo("KEY_VIEW_FLAG_LIVE", contentRight);
	}

	/**
	 * Registers a right container with the video page, the only user of videoContentHandle.
	 */
	protected void initViewVideo() {
		ViewInfo contentRight = getViewContentVideoRight();
		contentRight.addChild(getVideoContentView());
		putViewInfo("KEY_VIEW_FLAG_VIDEO", contentRight);
	}

	protected ViewInfo getVideoLeftTop() {
		// Reuses the system-set view id "baseframe_top_system_set" with a VideoLeftTopHandle.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_system_set", "baseframe_top_left", "base_frame_top_left");
		if (videoLeftTopHandle == null) {
			videoLeftTopHandle = new VideoLeftTopHandle();
		}
		viewInfo.setHandle(videoLeftTopHandle);
		return viewInfo;
	}

	protected ViewInfo getViewContentVideo() {
		// Video content container with no handle.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_video", "baseframe_content_video", "base_frame_content_all");
		return viewInfo;
	}

	protected ViewInfo getViewContentVideoRight() {
		// Video right container with no handle; video pages target its
		// "baseframe_content_video_right" container.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_video_right", "baseframe_content_video_right", "base_frame_content_right");
		return viewInfo;
	}

	protected ViewInfo getViewContentVideoLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("video_left", "video_left", "base_frame_content_left");
		if (videoLeftHandle == null) {
			videoLeftHandle = new VideoLeftHandle();
		}
		viewInfo.setHandle(videoLeftHandle);
		return viewInfo;
	}

	protected ViewInfo getVideoContentView() {
		ViewInfo info = ViewInfo.newViewInfoXML("video_content", "video_content", "baseframe_content_video_right");
		if (videoContentHandle == null) {
			videoContentHandle = new VideoContentHandle();
		}
		info.setHandle(videoContentHandle);
		return info;
	}

	protected ViewInfo getLiveContentView() {
		ViewInfo info = ViewInfo.newViewInfoXML("live_content", "live_content", "baseframe_content_video_right");
		if (liveContentHandle == null) {
			liveContentHandle = new LiveContentHandle();
		}
		info.setHandle(liveContentHandle);
		return info;
	}

	protected ViewInfo getBjhgMrView() {
		// The detail child is added before the handle is set; it is placed in "bjhg_mr_1_1" inside
		// the buy page's layout.
		ViewInfo info = ViewInfo.newViewInfoXML("BjhgMrView", "bjhg_mr", "baseframe_content_jy_right");
		info.addChild(getBjhgMrDetailView());
		if (bjhgMrHandle == null) {
			bjhgMrHandle = new BjhgMrHandle();
		}
		info.setHandle(bjhgMrHandle);
		return info;
	}

	protected ViewInfo getSZBjhgMrView() {
		// Uses the same detail child as the ordinary BJHG buy page.
		ViewInfo info = ViewInfo.newViewInfoXML("SZBjhgMrView", "sz_bjhg_mr", "baseframe_content_jy_right");
		info.addChild(getBjhgMrDetailView());
		if (SZbjhgMrHandle == null) {
			SZbjhgMrHandle = new SZBjhgMrHandle();
		}
		info.setHandle(SZbjhgMrHandle);
		return info;
	}
	protected ViewInfo getBjhgXXCXView(){
		// The three locals name the arguments passed to newViewInfoXML: view id, layout and parent
		// container.
		final String viewId = "BjhgXXCXView";
		final String resViewId = "bjhg_xxcx";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgXXCXViewHandle==null){
			bjhgXXCXViewHandle = new BjhgXXCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgXXCXViewHandle);
		return xmlViewInfo;
	}
	protected ViewInfo getBjhgWDQCXView(){
		final String viewId = "BjhgWDQCXView";
		final String resViewId = "bjhg_wdqxxcx";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgWDQCXViewHandle==null){
			bjhgWDQCXViewHandle = new BjhgWDQXXCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgWDQCXViewHandle);
		return xmlViewInfo;
	}
	protected ViewInfo getBjhgDYZYWCXView(){
		final String viewId = "BjhgDYZYWCXView";
		// Different view id and handle from the info query page.
		final String resViewId = "bjhg_xxcx";//复用通用信息查询View
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgDYZYWCXViewHandle==null){
			bjhgDYZYWCXViewHandle = new BjhgDYZYWCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgDYZYWCXViewHandle);
		return xmlViewInfo;
	}
	protected ViewInfo getBjhg_SZ_ZYWCXView(){
		final String viewId = "BjhgSZ_ZYWCXView";
		// SZ query page on the "bjhg_sz_xxcx" layout.
		final String resViewId = "bjhg_sz_xxcx";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgSZ_ZYWCXViewHandle==null){
			bjhgSZ_ZYWCXViewHandle = new BjhgSZZYWCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgSZ_ZYWCXViewHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 明日详细页面
	 */
	protected ViewInfo getBjhgMrDetailView(){
		// The detail node has no handle and lives in the "bjhg_mr_1_1" container of the buy page.
		final String viewId = "JYBjhgMrDetailView";
		final String resViewId = "bjhg_mr_detail";
		final String resParentId = "bjhg_mr_1_1";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		return xmlViewInfo;
	}
	protected ViewInfo getBjhgTqghView(){
		final String viewId = "BjhgTqghView";
		final String resViewId = "bjhg_tqgh";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgTqghViewHandle==null){
			bjhgTqghViewHandle = new BjhgTqghViewHandle();
		}
		xmlViewInfo.setHandle(bjhgTqghViewHandle);
		return xmlViewInfo;
	}
	protected ViewInfo getSZBjhgTqghView(){
		// Reuses view id "BjhgTqghView" with the SZ layout and handle.
		final String viewId = "BjhgTqghView";
		final String resViewId = "sz_bjhg_tqgh";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId,
				                                           resParentId);
		if(szbjhgTqghViewHandle==null){
			szbjhgTqghViewHandle = new SZBjhgTqghViewHandle();
		}
		xmlViewInfo.setHandle(szbjhgTqghViewHandle);
		return xmlViewInfo;
	}
	protected ViewInfo getBjhgYYTqghView(){
		// Same view id and layout as the early-buyback page, with a BjhgYYTqghViewHandle.
		final String viewId = "BjhgTqghView";
		final String resViewId = "bjhg_tqgh";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgYYTqghViewHandle==null){
			bjhgYYTqghViewHandle = new BjhgYYTqghViewHandle();
		}
		xmlViewInfo.setHandle(bjhgYYTqghViewHandle);
		return xmlViewInfo;
	}
	protected ViewInfo getBjhgYYTQZZCXView(){
		// Shares the "jy_chengjiao" id and layout with the trade query page.
		final String viewId = "jy_chengjiao";
		final String resViewId = "jy_chengjiao";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgYYTQZZCXViewHandle==null){
			bjhgYYTQZZCXViewHandle = new BjhgYYTQZZCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgYYTQZZCXViewHandle);
		return xmlViewInfo;
	}
	
	
	//**************************************************************************************************
	//														基金
	//**************************************************************************************************
	
	/**
	 * 基金定投查询初始化
	 */
	protected void initJJDTView() {
		
		// Fund fixed-investment keys use the trade right container.
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDTView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN", mJYRightView);
	}
	/**
	 *  基金定投查询
	 */
	protected ViewInfo getJJDTView(){
		final String viewId = "JJDTViewHandle";
		final String resViewId = "jj_dt";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDTHandle==null){
			jjDTHandle = new JJDTViewHandle();
		}
		xmlViewInfo.setHandle(jjDTHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 基金定投申请初始化
	 */
	protected void initJJDTSQView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDTSQView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING", mJYRightView);
	}
	/**
	 *  基金定投申请
	 */
	protected ViewInfo getJJDTSQView(){
		final String viewId = "JJDTSQViewHandle";
		final String resViewId = "jj_dt_sq";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDTSQHandle==null){
			jjDTSQHandle = new JJDTSQViewHandle();
		}
		xmlViewInfo.setHandle(jjDTSQHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 基金定投查询初始化(new)
	 */
	protected void initJJDTNewView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDTNewView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN_NEW", mJYRightView);
	}
	/**
	 *  基金定投查询(new)
	 */
	protected ViewInfo getJJDTNewView(){
		// View id "JJDTViewHandle" is shared with the older query page; the layout "jj_dt_new" and
		// handle differ.
		final String viewId = "JJDTViewHandle";
		final String resViewId = "jj_dt_new";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDTNewHandle==null){
			jjDTNewHandle = new JJDTNewViewHandle();
		}
		xmlViewInfo.setHandle(jjDTNewHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 基金定投申请初始化(New)
	 */
	protected void initJJDTSQNewView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDTSQNewView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING_NEW", mJYRightView);
	}
	/**
	 *  基金定投申请(New)
	 */
	protected ViewInfo getJJDTSQNewView(){
		final String viewId = "JJDTSQNewViewHandle";
		final String resViewId = "jj_dt_sq_new";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDTSQNewHandle==null){
			jjDTSQNewHandle = new JJDTSQNewViewHandle();
		}
		xmlViewInfo.setHandle(jjDTSQNewHandle);
		
		return xmlViewInfo;
	}
	
	
	
	/**
	 * 基金定赎查询初始化
	 */
	protected void initJJDSView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDSView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_CHAXUN", mJYRightView);
	}
	/**
	 *  基金定赎查询
	 */
	protected ViewInfo getJJDSView(){
		final String viewId = "JJDSViewHandle";
		final String resViewId = "jj_ds";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDSHandle==null){
			jjDSHandle = new JJDSViewHandle();
		}
		xmlViewInfo.setHandle(jjDSHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 基金定赎申请初始化
	 */
	protected void initJJDSSQView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDSSQView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_SHENQING", mJYRightView);
	}
	/**
	 *  基金定赎申请
	 */
	protected ViewInfo getJJDSSQView(){
		final String viewId = "JJDSSQViewHandle";
		final String resViewId = "jj_ds_sq";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDSSQHandle==null){
			jjDSSQHandle = new JJDSSQViewHandle();
		}
		xmlViewInfo.setHandle(jjDSSQHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 初始化基金风险承受能力及购买发现Dialog
	 */
	private void initDialogJJFXCPSTView(){
		// Private, so subclasses cannot replace this dialog registration.
		ViewInfo mDialogContentView = getDialogRootView();
		mDialogContentView.addChild(getDialogJJFXCPSTView());
		putViewInfo("KEY_VIEW_FLAG_FUND_FXCPST_DIALOG", mDialogContentView);
	}
	/**
	 * The dialog page goes into the dialog root's "dialog_frame_content" container.
	 */
	private ViewInfo getDialogJJFXCPSTView(){
		final String viewId = "JJFXCPSTDialogHandle";
		final String resViewId = "dialog_jj_fxcpst";
		final String resParentId = "dialog_frame_content";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjFXCPSTDialogHandle==null){
			jjFXCPSTDialogHandle = new JJFXCPSTDialogHandle();
		}
		xmlViewInfo.setHandle(jjFXCPSTDialogHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 初始化同业账户风险承受能力及购买发现Dialog
	 */
	private void initDialogTYZHCPCXView(){
		ViewInfo mDialogContentView = getDialogRootView();
		mDialogContentView.addChild(getDialogTYZHCPCXView());
		putViewInfo("KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG", mDialogContentView);
	}
	private ViewInfo getDialogTYZHCPCXView() {
		// View id "tyzhFXXXCXDialogHandle" with a TYZHCPSTDialogHandle.
		final String viewId = "tyzhFXXXCXDialogHandle";
		final String resViewId = "dialog_tyzhfxcp";
		final String resParentId = "dialog_frame_content";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId,resViewId, resParentId);
		if (tyzhFXXXCXDialogHandle == null) {
			tyzhFXXXCXDialogHandle = new TYZHCPSTDialogHandle();
		}
		xmlViewInfo.setHandle(tyzhFXXXCXDialogHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 初始化基金风险等级匹配信息
	 */
	private void initDialogJJFXXXCXView(){
		ViewInfo mDialogContentView = getDialogRootView();
		mDialogContentView.addChild(getDialogFXXXCXView());
		putViewInfo("KEY_VIEW_FLAG_FUND_FXXXCX_DIALOG", mDialogContentView);
	}
	private ViewInfo getDialogFXXXCXView(){
		// Dialog page with view id "FXXXCXDialogHandle" and its cached handle.
		final String viewId = "FXXXCXDialogHandle";
		final String resViewId = "dialog_fxcpxx";
		final String resParentId = "dialog_frame_content";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjFXXXCXDialogHandle==null){
			jjFXXXCXDialogHandle = new FXXXCXDialogHandle();
		}
		xmlViewInfo.setHandle(jjFXXXCXDialogHandle);
		
		return xmlViewInfo;
	}
	protected ViewInfo getJYYZZZZJGJView(){
		final String viewId = "JYYZZZZJGJHandle";
		final String resViewId = "jy_yzzz_zjgj";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// A new JYYZZZZJGJHandle on every call, replacing the previous value of the field.
		jyYZZZZJGJHandle = new JYYZZZZJGJHandle();
		xmlViewInfo.setHandle(jyYZZZZJGJHandle);
		
		return xmlViewInfo;
	}
	protected ViewInfo getJYYZZZZJDBView(){
		final String viewId = "jyYZZZZJDBHandle";
		final String resViewId = "jy_yzzz_zjdb";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// A new handle on every call, replacing the field's previous value.
		jyYZZZZJDBHandle = new JYYZZZZJDBHandle();
		xmlViewInfo.setHandle(jyYZZZZJDBHandle);
		
		return xmlViewInfo;
	}
	protected ViewInfo getJYYZZZZJYEView(){
		final String viewId = "jyYZZZZJYEHandle";
		final String resViewId = "jy_yzzz_zjye";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// Unlike its neighbours, this getter keeps the first handle and reuses it.
		if(jyYZZZZJYEHandle==null){
			jyYZZZZJYEHandle = new JYYZZZZJYEHandle();
		}
		xmlViewInfo.setHandle(jyYZZZZJYEHandle);
		
		return xmlViewInfo;
	}
	protected ViewInfo getJYYZZZDBLSView(){
		final String viewId = "JYYZZZDBLSHandle";
		final String resViewId = "jy_yzzz_dbls";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// A new handle on every call, replacing the field's previous value.
		jyYZZZDBLSHandle = new JYYZZZDBLSHandle();
		xmlViewInfo.setHandle(jyYZZZDBLSHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 资金归集界面初始化
	 */
	protected void initJYYZZZZJGJView() {
	
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYYZZZZJGJView());
		putViewInfo("KEY_VIEW_FLAG_JY_ZJGJ", mJYRightView);
	}
	
	/**
	 * 资金余额界面初始化
	 */
	protected void initJYYZZZZJYEView(){
		
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYYZZZZJYEView());
		putViewInfo("KEY_VIEW_FLAG_JY_ZJYE", mJYRightView);
	}
	
	/**
	 * 资金冻结界面初始化
	 */
	protected void initJYYZZZZJDBView(){
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYYZZZZJDBView());
		putViewInfo("KEY_VIEW_FLAG_JY_ZJDB", mJYRightView);
	}
	
	/**
	 * 担保流水界面初始化
	 */
	protected void initJYYZZZDBLSView(){
		
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYYZZZDBLSView());
		putViewInfo("KEY_VIEW_FLAG_JY_DBLS", mJYRightView);
	}
	
	
	/******************************************
	 * 界面占位
	 ******************************************/
	protected ViewInfo getJYEmptyView(){
		// A page with no handle; screens put it on the right when hasFXCP is 1, and the ZRT
		// screens always start on it.
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML("JYEmptyHandle", "jy_empty", "baseframe_content_jy_right");
		return xmlViewInfo;
	}
	
	/**
	 * 定义空View
	 */
	protected void initJYEmptyView() {
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYEmptyView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_EMPTY", mJYRightView);
	}
	protected ViewInfo getViewContentDGTL(){
		// The DGTL content node holds the four-chart grid as its only child.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("hq_dgtl", "hq_dgtl", "base_frame_content_all");
		if(dgtlHandle==null){
			dgtlHandle = new HQDgtlHandle();
		}
		viewInfo.setHandle(dgtlHandle);
		viewInfo.addChild(getDgtl4View());
		return viewInfo;
	}
	
	
	/**
	 * 分时图
	 */
	public ViewInfo getViewDgtlFenShi_1_1(){
		// Built with newViewInfoView and two ids rather than newViewInfoXML, with a new
		// DgtlFenShiView as handle each call.
		ViewInfo mDgtlView = ViewInfo.newViewInfoView("hq_row1_1", "hq_row1_1");
		IViewHandle aviewHandle = new DgtlFenShiView();
		mDgtlView.setHandle(aviewHandle);
		return mDgtlView;
	}
	
	public ViewInfo getViewDgtlFenShi_1_2(){
		ViewInfo mDgtlView = ViewInfo.newViewInfoView("hq_row1_2", "hq_row1_2");
		IViewHandle aviewHandle = new DgtlFenShiView();
		mDgtlView.setHandle(aviewHandle);
		return mDgtlView;
	}
	
	public ViewInfo getViewDgtlFenShi_2_2(){
		ViewInfo mDgtlView = ViewInfo.newViewInfoView("hq_row2_2", "hq_row2_2");
		IViewHandle aviewHandle = new DgtlFenShiView();
		mDgtlView.setHandle(aviewHandle);
		return mDgtlView;
	}
	
	public ViewInfo getViewDgtlFenShi_2_1(){
		ViewInfo mDgtlView = ViewInfo.newViewInfoView("hq_row2_1", "hq_row2_1");
		IViewHandle aviewHandle = new DgtlFenShiView();
		mDgtlView.setHandle(aviewHandle);	
		return mDgtlView;
	}
	
	
	/**
	 * 日K线
	 */
	public ViewInfo getViewDgtlKXian_1_1(){
		ViewInfo mDgtlKXianView = ViewInfo.newViewInfoView("hq_row1_1_kxian", "hq_row1_1_kxian");
		// K-line cells follow the same pattern with a new DgtlKXianView each call.
		IViewHandle aviewHandle = new DgtlKXianView(); 
		mDgtlKXianView.setHandle(aviewHandle);
		return mDgtlKXianView;
	}
	
	public ViewInfo getViewDgtlKXian_1_2(){
		ViewInfo mDgtlKXianView = ViewInfo.newViewInfoView("hq_row1_2_kxian", "hq_row1_2_kxian");
		IViewHandle aviewHandle = new DgtlKXianView();
		mDgtlKXianView.setHandle(aviewHandle);
		return mDgtlKXianView;
	}
	
	public ViewInfo getViewDgtlKXian_2_2(){
		ViewInfo mDgtlKXianView = ViewInfo.newViewInfoView("hq_row2_2_kxian", "hq_row2_2_kxian");
		IViewHandle aviewHandle = new DgtlKXianView();
		mDgtlKXianView.setHandle(aviewHandle);
		return mDgtlKXianView;
	}
	
	public ViewInfo getViewDgtlKXian_2_1(){
		ViewInfo mDgtlKXianView = ViewInfo.newViewInfoView("hq_row2_1_kxian", "hq_row2_1_kxian");
		IViewHandle aviewHandle = new DgtlKXianView();
		mDgtlKXianView.setHandle(aviewHandle);
		return mDgtlKXianView;
	}
	
	
	/**
	 * 四个行情图
	 */
	protected ViewInfo getDgtl4View(){
		ViewInfo mDgtl4View = ViewInfo.newViewInfoXML("hq_dgtl4", "hq_dgtl_4", "hq_dgtl4_layout");
		// Eight children: four minute-chart cells, then four K-line cells, each list in the order
		// 1_1, 1_2, 2_1, 2_2.
		IViewHandle aViewHandle = new HQDgtl4Handle();
		mDgtl4View.setHandle(aViewHandle);
		
		//分时图
		mDgtl4View.addChild(getViewDgtlFenShi_1_1());
		mDgtl4View.addChild(getViewDgtlFenShi_1_2());
		mDgtl4View.addChild(getViewDgtlFenShi_2_1());
		mDgtl4View.addChild(getViewDgtlFenShi_2_2());
		//K线图
		mDgtl4View.addChild(getViewDgtlKXian_1_1());
		mDgtl4View.addChild(getViewDgtlKXian_1_2());
		mDgtl4View.addChild(getViewDgtlKXian_2_1());
		mDgtl4View.addChild(getViewDgtlKXian_2_2());
		
		return mDgtl4View;
	}
	
	
	/**
	 * 初始化清除缓存界面
	 */
	protected void initViewQingChuHuanCun() {

		// Cache-clear page in a settings right container.
		ViewInfo mTyContentView = getViewContentSystemSetRight();
		ViewInfo mTyTYZHBBCXContent = getQingChuHuanCunView();
		mTyContentView.addChild(mTyTYZHBBCXContent);
		putViewInfo("KEY_VIEW_FLAG_SET_QCHC", mTyContentView);
	}
	/**
	 * 系统设置-清除缓存 界面
	 */
	protected ViewInfo getQingChuHuanCunView(){
		final String viewId = "system_set_qingchuhuancun";
		final String resViewId = "system_set_qingchuhuancun";
		final String resParentId = "baseframe_content_system_set_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(qingchuhuancunHandle==null){
			qingchuhuancunHandle = new SetQingChuHuanCunViewHandle();
		}
		xmlViewInfo.setHandle(qingchuhuancunHandle);
		return xmlViewInfo;
	}
	/**
	 * 交易-电子合同签署 界面
	 */
	protected ViewInfo getJYDZHTQSView(){
		// Electronic contract signing page with a cached handle.
		final String viewId = "jy_dzhtqs";
		final String resViewId = "jy_dzhtqs";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jyDZHTQSHandle==null){
			jyDZHTQSHandle = new JYDianZiHeTongQSHandle();
		}
		xmlViewInfo.setHandle(jyDZHTQSHandle);
		return xmlViewInfo;
	}
	/**
	 * 交易-电子合同查询 界面
	 */
	protected ViewInfo getJYDZHTCXView(){
		// Electronic contract query page with a cached handle.
		final String viewId = "jy_dzhtcx";
		final String resViewId = "jy_dzhtcx";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jyDZHTCXHandle==null){
			jyDZHTCXHandle = new JYDianZiHeTongCXHandle();
		}
		xmlViewInfo.setHandle(jyDZHTCXHandle);
		return xmlViewInfo;
	}

	protected ViewInfo getSJMLBDView() {
		// Bind page with a cached handle.
		ViewInfo info = ViewInfo.newViewInfoXML("sjml_bangding",
				"sjml_bangding", "baseframe_content_jy_right");
		if (sjmlbdHandle == null) {
			sjmlbdHandle = new SJMLBangDingHandle();
		}
		info.setHandle(sjmlbdHandle);
		return info;
	}

	protected ViewInfo getSJMLJBView() {
		ViewInfo info = ViewInfo.newViewInfoXML("sjml_jiebang",
				"sjml_jiebang", "baseframe_content_jy_right");
		if (sjmljbHandle == null) {
			sjmljbHandle = new SJMLJieBangHandle();
		}
		info.setHandle(sjmljbHandle);
		return info;
	}

	protected void initJYDZHTCXView(){
		ViewInfo rightContentAllViewInfo = getViewContentJYRight();
		rightContentAllViewInfo.addChild(getJYDZHTCXView());
		putViewInfo("KEY_VIEW_FLAG_JY_DZHTCX", rightContentAllViewInfo);
	}
	protected void initJYDZHTQSView(){
		ViewInfo rightContentAllViewInfo = getViewContentJYRight();
		rightContentAllViewInfo.addChild(getJYDZHTQSView());
		putViewInfo("KEY_VIEW_FLAG_JY_DZHTQS", rightContentAllViewInfo);
	}
	protected void initSJMLBDView(){
		ViewInfo rightContentAllViewInfo = getViewContentJYRight();
		rightContentAllViewInfo.addChild(getSJMLBDView());
		putViewInfo("KEY_VIEW_FLAG_JY_SJMLBD", rightContentAllViewInfo);
	}
	protected void initSJMLJBView(){
		ViewInfo rightContentAllViewInfo = getViewContentJYRight();
		rightContentAllViewInfo.addChild(getSJMLJBView());
		putViewInfo("KEY_VIEW_FLAG_JY_SJMLJB", rightContentAllViewInfo);
	}

	/**
	 * FXJSS page with a cached handle.
	 */
	protected ViewInfo getJYFXJSSView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_fxjss", "jy_fxjss",
				"baseframe_content_jy_right");
		if (jyFXJSSHandle == null) {
			jyFXJSSHandle = new JYFXJSSHandle();
		}
		info.setHandle(jyFXJSSHandle);
		return info;
	}
	
	protected void initJYFXJSSView() {
		ViewInfo rightContentAllViewInfo = getViewContentJYRight();
		rightContentAllViewInfo.addChild(getJYFXJSSView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JY_FXJSS",rightContentAllViewInfo);
	}

	/**
	 * ZRT CJ screen: ZRT top-left, ZRT content with the CJ list and a right container that always
	 * starts empty.
	 */
	protected void initViewZRTCJ() {
		ViewInfo topViewInfo = getViewBaseFrameTop();
		ViewInfo topLeftViewInfo = getZRTLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo jijinViewInfo = getViewContentZRT();
		contentViewInfo.addChild(jijinViewInfo);
		contentViewInfo.addChild(topViewInfo);
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getJYEmptyView());
		jijinViewInfo.addChild(getViewContentZRTCJLeft());
		jijinViewInfo.addChild(contentRight);
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ", contentViewInfo);
	}

	/**
	 * ZRT JR screen: same frame with the JR list and an empty start page.
	 */
	protected void initViewZRTJR() {
		ViewInfo topViewInfo = getViewBaseFrameTop();
		ViewInfo topLeftViewInfo = getZRTLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo jijinViewInfo = getViewContentZRT();
		contentViewInfo.addChild(jijinViewInfo);
		contentViewInfo.addChild(topViewInfo);
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getJYEmptyView());
		jijinViewInfo.addChild(getViewContentZRTJRLeft());
		jijinViewInfo.addChild(contentRight);
		putViewInfo("KEY_VIEW_FLAG_ZRTJR", contentViewInfo);
	}

	// zrt left top
	protected ViewInfo getZRTLeftTop() {
		// View id "baseframe_top_zrt"; shared handle for both ZRT screens.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_zrt",
				"baseframe_top_left", "base_frame_top_left");
		if (zrtLeftTopHandle == null) {
			zrtLeftTopHandle = new ZRTLeftTopHandle();
		}
		viewInfo.setHandle(zrtLeftTopHandle);
		return viewInfo;
	}

	protected ViewInfo getViewContentZRTCJLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_zrtcj",
				"listview_jy", "base_frame_content_left");
		if (zrtcjListHandle == null) {
			zrtcjListHandle = new ZRTCJLeftListViewHandle();
		}
		viewInfo.setHandle(zrtcjListHandle);
		return viewInfo;
	}

	protected ViewInfo getViewContentZRTJRLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_zrtjr",
				"listview_jy", "base_frame_content_left");
		if (zrtjrListHandle == null) {
			zrtjrListHandle = new ZRTJRLeftListViewHandle();
		}
		viewInfo.setHandle(zrtjrListHandle);
		return viewInfo;
	}

	/**
	 * ZRT content uses the trade content layout and has no handle.
	 */
	protected ViewInfo getViewContentZRT() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_zrt", "baseframe_content_jy",
				"base_frame_content_all");
		return viewInfo;
	}
	
	protected ViewInfo getViewContentZRTRight() {
		// ZRT right container uses the "baseframe_content_jy_right" layout, so trade-style pages
		// fit in it.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_zrt_right", "baseframe_content_jy_right",
				"base_frame_content_right");
		return viewInfo;
	}

	protected ViewInfo getZRTCJ_ZQFYDCJView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_zqfydcj",
				"zrtcj_zqfydcj", "baseframe_content_jy_right");
		if (zrtcj_zqfydcjHandle == null) {
			zrtcj_zqfydcjHandle = new ZRTCJZQFYDCJHandle();
		}
		info.setHandle(zrtcj_zqfydcjHandle);
		return info;
	}

	protected void initViewZRTCJ_ZQFYDCJ() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_ZQFYDCJView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_ZQFYDCJ", contentRight);
	}

	protected ViewInfo getZRTCJ_ZQCJTYZQView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_zqcjtyzq",
				"zrtcj_zqcjtyzq", "baseframe_content_jy_right");
		if (zrtcj_zqcjtyzqHandle == null) {
			zrtcj_zqcjtyzqHandle = new ZRTCJZQCJTYZQHandle();
		}
		info.setHandle(zrtcj_zqcjtyzqHandle);
		return info;
	}

	protected void initViewZRTCJ_ZQCJTYZQ() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_ZQCJTYZQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_ZQCJTYZQ", contentRight);
	}

	protected ViewInfo getZRTCJ_CJSQCDView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_cjsqcd", "zrtcj_cjsqcd",
				"baseframe_content_jy_right");
		if (zrtcj_cjsqcdHandle == null) {
			zrtcj_cjsqcdHandle = new ZRTCJSQCDHandle();
		}
		info.setHandle(zrtcj_cjsqcdHandle);
		return info;
	}

	protected void initViewZRTCJ_CJSQCD() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJSQCDView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_CJSQCD", contentRight);
	}

	protected ViewInfo getZRTCJ_CJWTCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_cjweituo",
				"zrtcj_cjweituo", "baseframe_content_jy_right");
		if (zrtcj_cjwtcxHandle == null) {
			zrtcj_cjwtcxHandle = new ZRTCJWeiTuoHandle();
		}
		info.setHandle(zrtcj_cjwtcxHandle);
		return info;
	}

	protected void initViewZRTCJ_CJWTCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJWTCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_CJWTCX", contentRight);
	}

	/**
	 * The history order key reuses getZRTCJ_CJWTCXView and so shares zrtcj_cjwtcxHandle with the
	 * same-day key.
	 */
	protected void initViewZRTCJ_LSCJWTCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJWTCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_LSCJWTCX", contentRight);
	}

	protected ViewInfo getZRTCJ_CJHYCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_cjheyue",
				"zrtcj_cjheyue", "baseframe_content_jy_right");
		if (zrtcj_cjhycxHandle == null) {
			zrtcj_cjhycxHandle = new ZRTCJHeYueHandle();
		}
		info.setHandle(zrtcj_cjhycxHandle);
		return info;
	}
	
	/**
	 * The new contract query page has its own layout and handle, separate from the older contract
	 * query page.
	 */
	protected ViewInfo getZRTCJ_CJHYCXView_NEW() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_cjheyue_new",
				"zrtcj_cjheyue_new", "baseframe_content_jy_right");
		if (zrtcj_cjhycxnewHandle == null) {
			zrtcj_cjhycxnewHandle = new ZRTCJHeYueNewHandle();
		}
		info.setHandle(zrtcj_cjhycxnewHandle);
		return info;
	}

	protected void initViewZRTCJ_CJHYCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJHYCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_CJHYCX", contentRight);
	}
	
	protected void initViewZRTCJ_CJHYCX_NEW() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJHYCXView_NEW());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_CJHYCX_NEW", contentRight);
	}

	protected ViewInfo getZRTCJ_TQSHView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_tqsh",
				"zrtcj_tqsh", "baseframe_content_jy_right");
		if (zrtcj_tqshHandle == null) {
			zrtcj_tqshHandle = new ZRTCJTQSHHandle();
		}
		info.setHandle(zrtcj_tqshHandle);
		return info;
	}

	protected void initViewZRTCJ_TQSH() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_TQSHView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_TQSH", contentRight);
	}

	/**
	 * The history contract key shares zrtcj_cjhycxHandle with KEY_VIEW_FLAG_ZRTCJ_CJHYCX.
	 */
	protected void initViewZRTCJ_LSCJHYCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJHYCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_LSCJHYCX", contentRight);
	}

	protected ViewInfo getZRTCJ_CJQXFLCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_qxflcx", "zrtcj_qxflcx",
				"baseframe_content_jy_right");
		if (zrtcj_cjqxflcxHandle == null) {
			zrtcj_cjqxflcxHandle = new ZRTCJQXFLCXHandle();
		}
		info.setHandle(zrtcj_cjqxflcxHandle);
		return info;
	}

	protected void initViewZRTCJ_CJQXFLCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJQXFLCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_CJQXFLCX", contentRight);
	}

	// ydrzjrsq
	protected void initViewZRTJR_YDRZJRSQ() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTJR_YDRZJRSQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDRZJRSQ", contentRight);
	}

	protected ViewInfo getZRTJR_YDRZJRSQView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtjr_ydrzjrsq",
				"zrtjr_ydrzjrsq", "baseframe_content_jy_right");
		if (zrtjr_ydrzjrsqHandle == null) {
			zrtjr_ydrzjrsqHandle = new ZRTJRYDRZJRSQHandle();
		}
		info.setHandle(zrtjr_ydrzjrsqHandle);
		return info;
	}

	// ydrqjrsq
	protected void initViewZRTJR_YDRQJRSQ() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTJR_YDRQJRSQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDRQJRSQ", contentRight);
	}

	protected ViewInfo getZRTJR_YDRQJRSQView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtjr_ydrqjrsq",
				"zrtjr_ydrqjrsq", "baseframe_content_jy_right");
		if (zrtjr_ydrqjrsqHandle == null) {
			zrtjr_ydrqjrsqHandle = new ZRTJRYDRQJRSQHandle();
		}
		info.setHandle(zrtjr_ydrqjrsqHandle);
		return info;
	}

	// ydzqsq
	protected void initViewZRTJR_YDZQSQ() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTJR_YDZQSQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDZQSQ", contentRight);
	}

	protected ViewInfo getZRTJR_YDZQSQView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtjr_ydzqsq", "zrtjr_ydzqsq",
				"baseframe_content_jy_right");
		if (zrtjr_ydzqsqHandle == null) {
			zrtjr_ydzqsqHandle = new ZRTJRYDZQSQHandle();
		}
		info.setHandle(zrtjr_ydzqsqHandle);
		return info;
	}

	// ydtqgh
	protected void initViewZRTJR_YDTQGH() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTJR_YDTQGHView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDTQGH", contentRight);
	}

	protected ViewInfo getZRTJR_YDTQGHView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtjr_ydtqgh",
				"zrtjr_ydtqgh", "baseframe_content_jy_right");
		if (zrtjr_ydtqghHandle == null) {
			zrtjr_ydtqghHandle = new ZRTJRYDTQGHHandle();
		}
		info.setHandle(zrtjr_ydtqghHandle);
		return info;
	}

	// ydjrwtcd
	protected void initViewZRTJR_YDJRWTCD() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTJR_YDJRWTCDView());
		// Registered as KEY_VIEW_FLAG_ZRTJR_WTCD, while the ZXRZRQ cancel page uses
		// KEY_VIEW_FLAG_ZRTJR_WTCD2.
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_WTCD", contentRight);
	}

	protected ViewInfo getZRTJR_YDJRWTCDView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtjr_ydjrwtcd",
				"zrtjr_ydjrwtcd", "baseframe_content_jy_right");
		if (zrtjr_ydjrwtcdHandle == null) {
			zrtjr_ydjrwtcdHandle = new ZRTJRYDJRWTCDHandle();
		}
		info.setHandle(zrtjr_ydjrwtcdHandle);
		return info;
	}

	// yddrwtcx
	protected void initViewZRTJR_YDDRWTCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTJR_YDDRWTCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDDRWTCX", contentRight);
	}

	protected ViewInfo getZRTJR_YDDRWTCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtjr_yddrwtcx",
				"zrtjr_yddrwtcx", "baseframe_content_jy_right");
		if (zrtjr_yddrwtcxHandle == null) {
			zrtjr_yddrwtcxHandle = new ZRTJRYDDRWTCXHandle();
		}
		info.setHandle(zrtjr_yddrwtcxHandle);
		return info;
	}

	// ydhycx
	protected void initViewZRTJR_YDHYCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTJR_YDHYCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDHYCX", contentRight);
	}

	protected ViewInfo getZRTJR_YDHYCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtjr_ydhycx",
				"zrtjr_ydhycx", "baseframe_content_jy_right");
		if (zrtjr_ydhycxHandle == null) {
			zrtjr_ydhycxHandle = new ZRTJRYDHYCXHandle();
		}
		info.setHandle(zrtjr_ydhycxHandle);
		return info;
	}

	// ydrzmr
	protected void initViewZRTJR_YDRZMR() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTJR_YDRZMRView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDRZMR", contentRight);
	}

	// zrtjr
	protected ViewInfo getZRTJR_YDRZMRView(){
		// Cached handle plus new quote and chart children each call; YDRZMR and YDRQMC both use
		// this getter.
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_ydrzmr", "zrtjr_ydrzmr", "baseframe_content_jy_right");
		if (null == zrtjr_ydrzmrHandle) {
			zrtjr_ydrzmrHandle = new ZRTJRYDRZMRMCHandle();
		}
		view.setHandle(zrtjr_ydrzmrHandle);
		view.addChild(getViewJYWuDang());
		view.addChild(getViewJYFenShi());
		return view;
	}

	protected void initViewZRTJR_YDRQMC() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_YDRZMRView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDRQMC", viewContentRight);
	}

	protected void initViewZRTJR_YDMQHQ() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_YDMQHQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDMQHQ", viewContentRight);
	}
	protected ViewInfo getZRTJR_YDMQHQView(){
		// Same structure; shared by the MQHQ and MQHK keys.
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_ydmqhq", "zrtjr_ydmqhq", "baseframe_content_jy_right");
		if (null == zrtjr_ydmqhqHandle) {
			zrtjr_ydmqhqHandle = new ZRTJRYDMQMQHandle();
		}
		view.setHandle(zrtjr_ydmqhqHandle);
		view.addChild(getViewJYWuDang());
		view.addChild(getViewJYFenShi());
		return view;
	}

	protected void initViewZRTJR_YDMQHK() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_YDMQHQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDMQHK", viewContentRight);
	}

	protected void initViewZRTJR_YDZJHK() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_YDZJHKView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDZJHK", viewContentRight);
	}
	protected ViewInfo getZRTJR_YDZJHKView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_ydzjhk", "zrtjr_ydzjhk", "baseframe_content_jy_right");
		if (null == zrtjr_ydzjhkHandle) {
			zrtjr_ydzjhkHandle = new ZRTJRYDZJHKHandle();
		}
		view.setHandle(zrtjr_ydzjhkHandle);
		return view;
	}

	protected void initViewZRTJR_YDZJHQ() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_YDZJHQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDZJHQ", viewContentRight);
	}
	protected ViewInfo getZRTJR_YDZJHQView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_ydzjhq", "zrtjr_ydzjhq", "baseframe_content_jy_right");
		if (null == zrtjr_ydzjhqHandle) {
			zrtjr_ydzjhqHandle = new ZRTJRYDZJHQHandle();
		}
		view.setHandle(zrtjr_ydzjhqHandle);
		return view;
	}

	protected void initViewZRTJR_ZXRZRQWTCD() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZXRZRQWTCDView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_WTCD2", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZXRZRQWTCDView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zxrzrqwtcd", "zrtjr_zxrzrqwtcd", "baseframe_content_jy_right");
		if (null == zrtjr_zxrzrqwtcdHandle) {
			zrtjr_zxrzrqwtcdHandle = new ZRTJRZXRZRQWTCDHandle();
		}
		view.setHandle(zrtjr_zxrzrqwtcdHandle);
		return view;
	}

	protected void initViewZRTJR_ZXRZRQDRWTCX() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZXRZRQDRWTCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_DRWTCX", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZXRZRQDRWTCXView(){
		// The same-day and history order pages share this view id and layout but each getter has
		// its own handle field.
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zxrzrqwtcx", "zrtjr_zxrzrqwtcx", "baseframe_content_jy_right");
		if (null == zrtjr_zxrzrqdrwtcxHandle) {
			zrtjr_zxrzrqdrwtcxHandle = new ZRTJRZXRZRQWTCXHandle();
		}
		view.setHandle(zrtjr_zxrzrqdrwtcxHandle);
		return view;
	}

	protected void initViewZRTJR_ZXRZRQDRCJCX() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZXRZRQDRCJCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_DRCJCX", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZXRZRQDRCJCXView(){
		// View id "zrtjr_zxrzrqcjcx" on the "zrtjr_zxrzrqwtcx" layout, the same layout the order
		// pages use.
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zxrzrqcjcx", "zrtjr_zxrzrqwtcx", "baseframe_content_jy_right");
		if (null == zrtjr_zxrzrqdrcjcxHandle) {
			zrtjr_zxrzrqdrcjcxHandle = new ZRTJRZXRZRQCJCXHandle();
		}
		view.setHandle(zrtjr_zxrzrqdrcjcxHandle);
		return view;
	}

	protected void initViewZRTJR_ZXRZRQLSWTCX() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZXRZRQLSWTCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_LSWTCX", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZXRZRQLSWTCXView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zxrzrqwtcx", "zrtjr_zxrzrqwtcx", "baseframe_content_jy_right");
		if (null == zrtjr_zxrzrqlswtcxHandle) {
			zrtjr_zxrzrqlswtcxHandle = new ZRTJRZXRZRQWTCXHandle();
		}
		view.setHandle(zrtjr_zxrzrqlswtcxHandle);
		return view;
	}

	protected void initViewZRTJR_ZXRZRQLSCJCX() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZXRZRQLSCJCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_LSCJCX", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZXRZRQLSCJCXView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zxrzrqcjcx", "zrtjr_zxrzrqwtcx", "baseframe_content_jy_right");
		if (null == zrtjr_zxrzrqlscjcxHandle) {
			zrtjr_zxrzrqlscjcxHandle = new ZRTJRZXRZRQCJCXHandle();
		}
		view.setHandle(zrtjr_zxrzrqlscjcxHandle);
		return view;
	}

	protected void initViewZRTJR_ZCFZCX() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZCFZCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_ZCFZCX", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZCFZCXView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zcfzcx", "zrtjr_zcfzcx", "baseframe_content_jy_right");
		if (null == zrtjr_zcfzcxHandle) {
			zrtjr_zcfzcxHandle = new ZRTJRZCFZCXHandle();
		}
		view.setHandle(zrtjr_zcfzcxHandle);
		return view;
	}

	protected void initViewZRTJR_ZXRZRQHYCX() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZXRZRQHYCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_HYCX", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZXRZRQHYCXView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zxrzrqhycx", "zrtjr_zxrzrqhycx", "baseframe_content_jy_right");
		if (null == zrtjr_zxrzrqhycxHandle) {
			zrtjr_zxrzrqhycxHandle = new ZRTJRZXRZRQHYCXHandle();
		}
		view.setHandle(zrtjr_zxrzrqhycxHandle);
		return view;
	}

	protected void initViewZRTJR_ZYTCZJCX() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZYTCZJCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_ZYTCZJCX", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZYTCZJCXView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zytczjcx", "zrtjr_zytczjcx", "baseframe_content_jy_right");
		if (null == zrtjr_zytczjcxHandle) {
			zrtjr_zytczjcxHandle = new ZRTJRZYTCZJCXHandle();
		}
		view.setHandle(zrtjr_zytczjcxHandle);
		return view;
	}

	protected void initViewZRTJR_ZYTCCCCX() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_ZYTCCCCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_ZYTCCCCX", viewContentRight);
	}
	protected ViewInfo getZRTJR_ZYTCCCCXView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zytccccx", "zrtjr_zytccccx", "baseframe_content_jy_right");
		if (null == zrtjr_zytccccxHandle) {
			zrtjr_zytccccxHandle = new ZRTJRZYTCCCCXHandle();
		}
		view.setHandle(zrtjr_zytccccxHandle);
		return view;
	}
	protected ViewInfo getJJYYWTLeftTop() {
		// Reuses the fund top-left view id "baseframe_top_jijini" with a JJYYWTLeftTopHandle.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_jijini", "baseframe_top_left", "base_frame_top_left");
		if (null == jjyywtLeftTopHandle) {
			jjyywtLeftTopHandle = new JJYYWTLeftTopHandle();
		}
		viewInfo.setHandle(jjyywtLeftTopHandle);
		return viewInfo;
	}
	protected ViewInfo getViewContentJJYYWTLeft() {
		// View id "listview_jj" and layout "listview_jy", the same ids as the fund list, with a
		// JJYYWT handle.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"listview_jj", "listview_jy",
				"base_frame_content_left");
		if (null == jjyywtListHandle) {
			jjyywtListHandle = new JJYYWTLeftListViewHandle();
		}
		viewInfo.setHandle(jjyywtListHandle);
		return viewInfo;
	}
	protected ViewInfo getViewContentXGSGLeft() {
		// Same ids again, with an XGSGLeftListViewHandle.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"listview_jj", "listview_jy",
				"base_frame_content_left");
		if (null == xgsgListHandle) {
			xgsgListHandle = new XGSGLeftListViewHandle();
		}
		viewInfo.setHandle(xgsgListHandle);
		return viewInfo;
	}
	
	
	/**
	 * Fund appointment screen: JJYYWT top-left, fund content and fund right container, starting
	 * empty when hasFXCP is 1 and on the subscription page otherwise.
	 */
	protected void initViewJJYYWT() {
		//top
		ViewInfo topViewInfo = getViewBaseFrameTop();
		ViewInfo topLeftViewInfo = getJJYYWTLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);
		//content
		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo jijinViewInfo = getViewContentJJ();
		contentViewInfo.addChild(jijinViewInfo);
		contentViewInfo.addChild(topViewInfo);
		//content right
		ViewInfo contentRight = getViewContentJJRight();
		if (1 == Res.getDimen("hasFXCP")) {
			contentRight.addChild(getJYEmptyView());
		} else {
			contentRight.addChild(getJJYYWTRenGouView());
		}
		jijinViewInfo.addChild(getViewContentJJYYWTLeft());
		jijinViewInfo.addChild(contentRight);
		//save
		putViewInfo("KEY_VIEW_FLAG_JJYYWT", contentViewInfo);
	}	
	
	/**
	 * New-share screen reuses the JJYYWT top-left and the fund frame, with the XGSG list; hasFXCP
	 * 1 gives the empty page, otherwise the new-share page.
	 */
	protected void initViewXGSG() {
		//top
		ViewInfo topViewInfo = getViewBaseFrameTop();
		ViewInfo topLeftViewInfo = getJJYYWTLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);
		//content
		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo jijinViewInfo = getViewContentJJ();
		contentViewInfo.addChild(jijinViewInfo);
		contentViewInfo.addChild(topViewInfo);
		//content right
		ViewInfo contentRight = getViewContentJJRight();
		if (1 == Res.getDimen("hasFXCP")) {
			contentRight.addChild(getJYEmptyView());
		} else {
			contentRight.addChild(getXGSGView());
		}
		jijinViewInfo.addChild(getViewContentXGSGLeft());
		jijinViewInfo.addChild(contentRight);
		//save
		putViewInfo("KEY_VIEW_FLAG_XGSG", contentViewInfo);
	}
	protected ViewInfo getJJYYWTRenGouView() {
		// Subscription page shared by the JJYYWT screen and the JJYYWT_RG key.
		ViewInfo viewInff = ViewInfo.newViewInfoXML(
				"jjyywt_rengou", "jjyywt_rengou",
				"baseframe_content_jy_right");
		if (null == jjyywtrengouHandle) {
			jjyywtrengouHandle = new JJYYWTRenGouViewHandle();
		}
		viewInff.setHandle(jjyywtrengouHandle);
		return viewInff;
	}

	protected void initViewJJYYWTRenGou() {
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getJJYYWTRenGouView());
		putViewInfo("KEY_VIEW_FLAG_JJYYWT_RG", viewInfo);
	}
	protected ViewInfo getJJYYWTShenGouView() {
		ViewInfo viewInff = ViewInfo.newViewInfoXML(
				"jjyywt_shengou", "jjyywt_shengou",
				"baseframe_content_jy_right");
		if (null == jjyywtshengouHandle) {
			jjyywtshengouHandle = new JJYYWTShenGouViewHandle();
		}
		viewInff.setHandle(jjyywtshengouHandle);
		return viewInff;
	}

	protected void initViewJJYYWTShenGou() {
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getJJYYWTShenGouView());
		putViewInfo("KEY_VIEW_FLAG_JJYYWT_SG", viewInfo);
	}
	protected ViewInfo getJJYYWTShuHuiView() {
		ViewInfo viewInff = ViewInfo.newViewInfoXML(
				"jjyywt_shuhui", "jjyywt_shuhui",
				"baseframe_content_jy_right");
		if (null == jjyywtshuhuiHandle) {
			jjyywtshuhuiHandle = new JJYYWTShuHuiViewHandle();
		}
		viewInff.setHandle(jjyywtshuhuiHandle);
		return viewInff;
	}

	protected void initViewJJYYWTShuHui() {
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getJJYYWTShuHuiView());
		putViewInfo("KEY_VIEW_FLAG_JJYYWT_SH", viewInfo);
	}
	protected ViewInfo getJJYYWTCheDanView() {
		ViewInfo viewInff = ViewInfo.newViewInfoXML(
				"jjyywt_chedan", "jjyywt_chedan",
				"baseframe_content_jy_right");
		if (null == jjyywtchedanHandle) {
			jjyywtchedanHandle = new JJYYWTCheDanViewHandle();
		}
		viewInff.setHandle(jjyywtchedanHandle);
		return viewInff;
	}

	protected void initViewJJYYWTCheDan() {
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getJJYYWTCheDanView());
		putViewInfo("KEY_VIEW_FLAG_JJYYWT_CD", viewInfo);
	}
	protected ViewInfo getJJYYWTXXCXView() {
		ViewInfo viewInff = ViewInfo.newViewInfoXML(
				"jjyywt_xxcx", "jjyywt_xxcx",
				"baseframe_content_jy_right");
		if (null == jjyywtxxcxHandle) {
			jjyywtxxcxHandle = new JJYYWTXXCXViewHandle();
		}
		viewInff.setHandle(jjyywtxxcxHandle);
		return viewInff;
	}

	protected void initViewJJYYWTJJXXChaXun() {
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getJJYYWTXXCXView());
		putViewInfo("KEY_VIEW_FLAG_JJYYWT_JJXXCX", viewInfo);
	}
	protected ViewInfo getJJYYWTWTCXView() {
		ViewInfo viewInff = ViewInfo.newViewInfoXML(
				"jjyywt_weituocx", "jjyywt_weituocx",
				"baseframe_content_jy_right");
		if (null == jjyywtwtcxHandle) {
			jjyywtwtcxHandle = new JJYYWTWeiTuoCXViewHandle();
		}
		viewInff.setHandle(jjyywtwtcxHandle);
		return viewInff;
	}

	protected void initViewJJYYWTWeiTuoChaXun() {
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getJJYYWTWTCXView());
		putViewInfo("KEY_VIEW_FLAG_JJYYWT_WTCX", viewInfo);
	}
	
	protected void initViewDXCPRenGou() {
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getDXCPRenGouView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_RG", viewInfo);
	}

	// 单项产品申购
	// （1）人购

	/**
	 * 单项产品申购 - 人购
	 */
	protected ViewInfo getDXCPRenGouView() {
		// DXCP pages below each get a cached handle and one key.
		ViewInfo dxcp_rg_view_info = ViewInfo.newViewInfoXML("dxcp_rengou", "dxcp_rengou",
				"baseframe_content_jy_right");
		if (null == dxcprengouHandle)
			dxcprengouHandle = new DXCPRenGouViewHandle();
		dxcp_rg_view_info.setHandle(dxcprengouHandle);
		return dxcp_rg_view_info;
	}
	
	// （2）申购
	protected void initViewDXCPShenGou() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPShenGouView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_SG", contentRight);
	}

	protected ViewInfo getDXCPShenGouView() {
		ViewInfo dxcp_sg_view_info = ViewInfo.newViewInfoXML("dxcp_shengou", "dxcp_shengou",
				"baseframe_content_jy_right");
		if (null == dxcpshengouHandle)
			dxcpshengouHandle = new DXCPShenGouViewHandle();
		dxcp_sg_view_info.setHandle(dxcpshengouHandle);
		return dxcp_sg_view_info;
	}

	// （3）赎回
	protected void initViewDXCPShuHui() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPShuHuiView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_SH", contentRight);
	}

	protected ViewInfo getDXCPShuHuiView() {
		ViewInfo dxcp_sh_view_info = ViewInfo.newViewInfoXML("dxcp_shuhui", "dxcp_shuhui",
				"baseframe_content_jy_right");
		if (null == dxcpshuhuiHandle)
			dxcpshuhuiHandle = new DXCPShuHuiViewHandle();
		dxcp_sh_view_info.setHandle(dxcpshuhuiHandle);
		return dxcp_sh_view_info;
	}

	// (4)撤单
	protected void initViewDXCPCheDan() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPCheDanView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_CD", contentRight);
	}

	protected ViewInfo getDXCPCheDanView() {
		ViewInfo dxcp_cd_view_info = ViewInfo.newViewInfoXML("dxcp_chedan", "dxcp_chedan",
				"baseframe_content_jy_right");
		if (null == dxcpchedanHandle)
			dxcpchedanHandle = new DXCPCheDanViewHandle();
		dxcp_cd_view_info.setHandle(dxcpchedanHandle);
		return dxcp_cd_view_info;
	}

	// （5）分额
	protected void initViewDXCPFenE() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPFenEView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_FE", contentRight);
	}

	protected ViewInfo getDXCPFenEView() {
		ViewInfo dxcp_fe_view_info = ViewInfo.newViewInfoXML("dxcp_fene", "dxcp_fene",
				"baseframe_content_jy_right");
		if (null == dxcpfeneHandle)
			dxcpfeneHandle = new DXCPFenEViewHandle();
		dxcp_fe_view_info.setHandle(dxcpfeneHandle);
		return dxcp_fe_view_info;
	}

	// （6）查询
	protected void initViewDXCPCX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPCXView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_CX", contentRight);
	}

	protected ViewInfo getDXCPCXView() {
		ViewInfo dxcp_cx_view_info = ViewInfo.newViewInfoXML("dxcp_cx", "dxcp_cx",
				"baseframe_content_jy_right");
		if (null == dxcpcxHandle)
			dxcpcxHandle = new DXCPCXViewHandle();
		dxcp_cx_view_info.setHandle(dxcpcxHandle);
		return dxcp_cx_view_info;
	}

	// (7)委托查询
	protected void initViewDXCPWeiTuoCX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPWTCXView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_WTCX", contentRight);
	}

	protected ViewInfo getDXCPWTCXView() {
		ViewInfo dxcp_wtcx_view_info = ViewInfo.newViewInfoXML("dxcp_weituocx", "dxcp_weituocx",
				"baseframe_content_jy_right");
		if (null == dxcpwtcxHandle)
			dxcpwtcxHandle = new DXCPWeiTuoCXViewHandle();
		dxcp_wtcx_view_info.setHandle(dxcpwtcxHandle);
		return dxcp_wtcx_view_info;
	}

	// （8）成交查询
	protected void initViewDXCPChengJiaoCX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPCJCXView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_CJCX", contentRight);
	}

	protected ViewInfo getDXCPCJCXView() {
		ViewInfo dxcp_cjcx_view_info = ViewInfo.newViewInfoXML("dxcp_chengjiaocx", "dxcp_chengjiaocx",
				"baseframe_content_jy_right");
		if (null == dxcpcjcxHandle)
			dxcpcjcxHandle = new DXCPChengJiaoCXViewHandle();
		dxcp_cjcx_view_info.setHandle(dxcpcjcxHandle);
		return dxcp_cjcx_view_info;
	}
	
	// 新股申购额度查询
	protected void initViewJYXGSGEDQuery() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getXGSGEDQueryView());
		putViewInfo("KEY_VIEW_FLAG_JY_XGSGEDCX", contentRight);
	}
	
	protected ViewInfo getXGSGEDQueryView() {
		// Quota query page with a cached handle.
		ViewInfo jyxgsgexquery_view_info = ViewInfo.newViewInfoXML("jy_xgsgedquery", "jy_xgsgedquery",
				"baseframe_content_jy_right");
		if (null == xgsgedqueryHandle)
			xgsgedqueryHandle = new JYXGSGEDQueryHandle();
		jyxgsgexquery_view_info.setHandle(xgsgedqueryHandle);
		return jyxgsgexquery_view_info;
	}
	
	protected void initViewXGSGView() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getXGSGView());
		putViewInfo("KEY_VIEW_FLAG_JY_XGSG", contentRight);
	}
	
	protected ViewInfo getXGSGView() {
		// New-share page shared by the XGSG screen and the JY_XGSG key.
		ViewInfo xgsg_view_info = ViewInfo.newViewInfoXML("xgsg_xgsg", "xgsg_xgsg",
				"baseframe_content_jy_right");
		if (null == xgsgHandle)
			xgsgHandle = new XGSGHandle();
		xgsg_view_info.setHandle(xgsgHandle);
		return xgsg_view_info;
	}
	
	/*
	 * 配号查询 
	 */
	protected void initViewSGBPeiHaoCX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getSGBPeiHaoView());
		putViewInfo("KEY_VIEW_FLAG_SGB_PHCX", contentRight);
	}
	
	/*
	 * 配号查询
	 */
	protected ViewInfo getSGBPeiHaoView() {
		// Reuses the "jy_xingupeihao_zhongqian" ids of the trade allotment page with a SGB handle.
		ViewInfo sgbpeihao_view_info = ViewInfo.newViewInfoXML("jy_xingupeihao_zhongqian", "jy_xingupeihao_zhongqian",
				"baseframe_content_jy_right");
		if (null == sgbpeihaocxHandle)
			sgbpeihaocxHandle = new SGBPeiHaoCXViewHandle();
		sgbpeihao_view_info.setHandle(sgbpeihaocxHandle);
		return sgbpeihao_view_info;
	}
	
	protected void initViewSGBXGZX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getSGBXGZXView());
		putViewInfo("KEY_VIEW_FLAG_SGB_XGZX", contentRight);
	}
	
	protected ViewInfo getSGBXGZXView() {
			// Uses the "baseframe_content_info" ids but targets the trade right container.
			ViewInfo sgbxingzhongqian_view_info = ViewInfo.newViewInfoXML("baseframe_content_info", "baseframe_content_info",
				"baseframe_content_jy_right");
			if (null == sgbxinguzxHandle)
				sgbxinguzxHandle = new SGBXinGuZXViewHandle();
			sgbxingzhongqian_view_info.setHandle(sgbxinguzxHandle);
			return sgbxingzhongqian_view_info;
	}
	
	/*
	 * 货币基金赎回
	 */
	protected ViewInfo getHBJJShuHuiView() {
		// Money fund redemption page with a cached handle.
		ViewInfo hbjjshuhuiview_view_info = ViewInfo.newViewInfoXML("hbjj_sh", "hbjj_sh",
				"baseframe_content_jy_right");
		if (null == hbjjshuhuiHandle)
			hbjjshuhuiHandle = new HBJJShuHuiViewHandle();
		hbjjshuhuiview_view_info.setHandle(hbjjshuhuiHandle);
		return hbjjshuhuiview_view_info;
	}
	
	/*
	 * 货币基金赎回
	 */
	protected void initViewHBJJShuHui() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getHBJJShuHuiView());
		putViewInfo("KEY_VIEW_FLAG_HBFUND_SHUIHUI", contentRight);
	}
	
	/*
	 * 货币基金申购
	 */
	protected ViewInfo getHBJJShenGouView() {
		// Money fund subscription page with a cached handle.
		ViewInfo hbjjshenggouview_view_info = ViewInfo.newViewInfoXML("hbjj_sg", "hbjj_sg",
				"baseframe_content_jy_right");
		if (null == hbjjshengouHandle)
			hbjjshengouHandle = new HBJJShenGouViewHandle();
		hbjjshenggouview_view_info.setHandle(hbjjshengouHandle);
		return hbjjshenggouview_view_info;
	}
	
	/*
	 * 货币基金申购
	 */
	protected void initViewHBJJShenGou() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getHBJJShenGouView());
		putViewInfo("KEY_VIEW_FLAG_HBFUND_SHENGOU", contentRight);
	}
	/**
	 * 债券回购
	 */
	protected ViewInfo getZqhgZhgNhgView() {
		// Repo page with a cached handle and new quote and chart children each call.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("zqhg_zhg_nhg", "zqhg_zhg_nhg",
				"baseframe_content_jy_right");
		if (null == zqhgzhgnhgHandle)
			zqhgzhgnhgHandle = new ZQHGZhgNhgViewHandle();
		viewInfo.setHandle(zqhgzhgnhgHandle);

		viewInfo.addChild(getViewJYWuDang());
		viewInfo.addChild(getViewJYFenShi());
		return viewInfo;
	}
	
	/**
	 * 债券回购
	 */
	protected void initViewZqhgZhgNhg() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getZqhgZhgNhgView());
		putViewInfo("KEY_VIEW_FLAG_ZQHG_ZHUIGOU_NHUIGOU", contentRight);
	}
	
	/**
	 * 客户经理
	 */
	protected void initViewKhjl() {
		/**
		 * 顶级布局的模板
		 */
		ViewInfo topViewInfo = getViewBaseFrameTop();
		// Account manager screen: trade frame with the TZGW page as its right page and no hasFXCP
		// check.
		ViewInfo topLeftViewInfo = getJiaoYiLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo jiaoyiViewInfo = getViewContentJY();
		contentViewInfo.addChild(jiaoyiViewInfo);

		contentViewInfo.addChild(topViewInfo);

		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoTZGW());
		jiaoyiViewInfo.addChild(getViewContentJiaoYiLeft());
		jiaoyiViewInfo.addChild(contentRight);
		putViewInfo("KEY_VIEW_FLAG_KHJL", contentViewInfo);
	}
	
	/**
	 * 投资顾问
	 */
	protected void initViewTzgw() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoTZGW());
		putViewInfo("KEY_VIEW_FLAG_TZGW", contentRight);
	}
	
	protected ViewInfo getViewContentInfoTZGW() {
		// 内容区域
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("xx_tzgw_lxwm", "xx_tzgw_lxwm",
				"baseframe_content_jy_right");
		if (null == tzgwHandle)
			tzgwHandle = new XXTZGWHandle();
		viewInfo.setHandle(tzgwHandle);
		return viewInfo;
	}
	
	protected void initViewlxwm() {
		/**
		 * 顶级布局的模板
		 */
		ViewInfo topViewInfo = getViewBaseFrameTop();
		// Contact screen: trade frame with the KFRX page on the right.
		ViewInfo topLeftViewInfo = getJiaoYiLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo jiaoyiViewInfo = getViewContentJY();
		contentViewInfo.addChild(jiaoyiViewInfo);

		contentViewInfo.addChild(topViewInfo);

		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoKFRX());
		jiaoyiViewInfo.addChild(getViewContentJiaoYiLeft());
		jiaoyiViewInfo.addChild(contentRight);
		putViewInfo("KEY_VIEW_FLAG_LXWM", contentViewInfo);
	}
	
	/**
	 * 客服热线，与tzgw共用布局但使用各自的handle
	 */
	protected void initViewKfrx() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoKFRX());
		putViewInfo("KEY_VIEW_FLAG_KFRX", contentRight);
	}
	
	/**
	 * 获取联系我们内容区
	 */
	protected ViewInfo getViewContentInfoKFRX() {
		// 内容区域
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("xx_tzgw_lxwm", "xx_tzgw_lxwm",
									"baseframe_content_jy_right");
		if (null == kfrxHandle)
			kfrxHandle = new XXKFRXHandle();
		viewInfo.setHandle(kfrxHandle);
		return viewInfo;
	}
	
	/**
	 * 计划资产管理及合同查询
	 */
	protected void initViewJhzccx() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoJHZC());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_LCZX_YZL_JHZCGLJHDZHT", contentRight);
	}
	
	protected ViewInfo getViewContentInfoJHZC() {
		// 内容区域
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("jy_xjb_xyqscx", "jy_xjb_xyqscx",
				"baseframe_content_jy_right");
		if (null == jhzcHandle)
			jhzcHandle = new LCZXJHZCGLHTHandle();
		viewInfo.setHandle(jhzcHandle);
		return viewInfo;
	}
	
	/**
	 * 港股通买入卖出
	 */
	protected void initViewGGTJYBuySale() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_GGT_JY_BUYSALE", contentRight);
	}
	
	/**
	 * 港股通买入卖出View
	 */
	protected ViewInfo getGGTBuySaleView() {
		// GGT buy-sale page: cached handle, and new GGT quote and GGT minute-chart children on
		// each call.
		ViewInfo buysaleview_info = ViewInfo.newViewInfoXML("ggt_jy_buysale",
				"ggt_jy_buy_sale",
				"baseframe_content_jy_right");
		if (null == ggtbuysaleHandle)
			ggtbuysaleHandle = new JYGGTBuySaleHandle();
		buysaleview_info.setHandle(ggtbuysaleHandle);

		buysaleview_info.addChild(getViewGGTJYWuDang());
		buysaleview_info.addChild(getViewGGTJYFenShi());

		return buysaleview_info;
	}
	
	/**
	 * 港股通账户查询-资金信息
	 */
	protected void initViewGGTZHCX_hzzj() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTZHCXhzzjView());
		putViewInfo("KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", contentRight);
	}
	
	protected ViewInfo getGGTZHCXhzzjView() {
		// Reuses the "jy_yzzz_zjye" layout of the fund balance page with a GGT handle.
		ViewInfo ggtzhcxhzzjview_info = ViewInfo.newViewInfoXML("GGTHuiZhuanZiJinQueryHandle",
				"jy_yzzz_zjye",
				"baseframe_content_jy_right");
		if (null == ggthzzjHandle)
			ggthzzjHandle = new GGTHuiZhuanZiJinQueryHandle();
		ggtzhcxhzzjview_info.setHandle(ggthzzjHandle);
		return ggtzhcxhzzjview_info;
	}
	
	/**
	 * 港股通账户查询-资金流水
	 */
	protected void initViewGGTZHCX_zqzhfjsmx() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTZHCXzqzhfjsmxView());
		putViewInfo("KEY_VIEW_FLAG_GGT_ZHCX_ZQZHFJSMX", contentRight);
	}
	
	protected ViewInfo getGGTZHCXzqzhfjsmxView() {
		// Reuses the "jy_zijinliushui" layout of the fund-flow page with a GGT handle.
		ViewInfo ggtzhcxzfjsview_info = ViewInfo.newViewInfoXML("GGTZQZHFJSMXQueryHandle",
				"jy_zijinliushui",
				"baseframe_content_jy_right");
		if (null == ggtzqzhfjsmxHandle)
			ggtzqzhfjsmxHandle = new GGTZQZHFJSMXQueryHandle();
		ggtzhcxzfjsview_info.setHandle(ggtzqzhfjsmxHandle);
		return ggtzhcxzfjsview_info;
	}
	
	/**
	 * 港股通-公司行为
	 */
	protected void initViewGGT_gsxw() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTgsxwView());
		putViewInfo("KEY_VIEW_FLAG_GGT_GSXW", contentRight);
	}
	
	protected ViewInfo getGGTgsxwView() {
		// The corporate action, voting and equity pages all use view id "GGTZQZHFJSMXQueryHandle",
		// each with its own layout and cached handle.
		ViewInfo ggtgsxwview_info = ViewInfo.newViewInfoXML("GGTZQZHFJSMXQueryHandle",
				"ggt_gsxw",
				"baseframe_content_jy_right");
		if (null == ggtgsxwHandle)
			ggtgsxwHandle = new GGTGSXWHandle();
		ggtgsxwview_info.setHandle(ggtgsxwHandle);
		return ggtgsxwview_info;
	}
	
	/**
	 * 港股通-投票申报
	 */
	protected void initViewGGT_tpsb() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTtpsbView());
		putViewInfo("KEY_VIEW_FLAG_GGT_TPSB", contentRight);
	}
	
	protected ViewInfo getGGTtpsbView() {
		ViewInfo ggttpsbview_info = ViewInfo.newViewInfoXML("GGTZQZHFJSMXQueryHandle",
				"ggt_tpsb",
				"baseframe_content_jy_right");
		if (null == ggttpsbHandle)
			ggttpsbHandle = new GGT_TPSBHandle();
		ggttpsbview_info.setHandle(ggttpsbHandle);
		return ggttpsbview_info;
	}
	
	/**
	 * 港股通-交易日历查询
	 */
	protected void initViewGGTZHCX_jyrlcx() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTZHCXjyrlcxView());
		putViewInfo("KEY_VIEW_FLAG_GGT_ZHCX_GGTJYRLCX", contentRight);
	}
	
	protected ViewInfo getGGTZHCXjyrlcxView() {
		// View id "GGTJYRLQueryHandle" with the trading calendar layout.
		ViewInfo ggtzhcxjyrlview_info = ViewInfo.newViewInfoXML("GGTJYRLQueryHandle",
				"ggt_jiaoyirilichaxun",
				"baseframe_content_jy_right");
		if (null == ggtjyrlcxHandle)
			ggtjyrlcxHandle = new GGTJiaoYiRiLiQueryHandle();
		ggtzhcxjyrlview_info.setHandle(ggtjyrlcxHandle);
		return ggtzhcxjyrlview_info;
	}
	
	/**
	 * 港股通-权益查询
	 */
	protected void initViewGGT_qy() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTqyView());
		putViewInfo("KEY_VIEW_FLAG_GGT_GGTQY", contentRight);
	}
	
	protected ViewInfo getGGTqyView() {
		ViewInfo ggtqyview_info = ViewInfo.newViewInfoXML("GGTZQZHFJSMXQueryHandle",
				"ggt_qy",
				"baseframe_content_jy_right");
		if (null == ggtqyHandle)
			ggtqyHandle = new GGTQYHandle();
		ggtqyview_info.setHandle(ggtqyHandle);
		return ggtqyview_info;
	}

	/************************************************************************/
	/* Page getters that the registrations above call */

	/** 交易右侧内容容器：右侧页面放在其 baseframe_content_jy_right 中 */
	protected ViewInfo getViewContentJYRight() {
		// A new container each call with no handle; pages go into its "baseframe_content_jy_right"
		// container, so every per-page key gets its own container.
		return ViewInfo.newViewInfoXML("baseframe_content_jy_right", "baseframe_content_jy_right",
				"base_frame_content_right");
	}

	protected ViewInfo getJiaoYiLeftTop() {
		// View id "baseframe_top_jiaoyi"; handle cached and shared by all trade-style screens.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_jiaoyi", "baseframe_top_left", "base_frame_top_left");
		if (jyLeftTopHandle == null) {
			jyLeftTopHandle = new JYLeftTopHandle_zxjt();
		}
		viewInfo.setHandle(jyLeftTopHandle);
		return viewInfo;
	}

	protected ViewInfo getGGTJiaoYiLeftTop() {
		// View id "baseframe_top_ggtjiaoyi"; used only by the GGT trade screen.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_ggtjiaoyi", "baseframe_top_left", "base_frame_top_left");
		if (ggtjyLeftTopHandle == null) {
			ggtjyLeftTopHandle = new GGTJYLeftTopHandle();
		}
		viewInfo.setHandle(ggtjyLeftTopHandle);
		return viewInfo;
	}

	protected ViewInfo getViewContentJiaoYiLeft() {
		// Cached trade list shared by the trade-style screens.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_jy", "listview_jy", "base_frame_content_left");
		if (jyListHandle == null) {
			jyListHandle = new JYLeftListViewHandle();
		}
		viewInfo.setHandle(jyListHandle);
		return viewInfo;
	}

	protected ViewInfo getGGTChiCangView() {
		// GGT position page; the handle is cached.
		ViewInfo info = ViewInfo.newViewInfoXML("ggt_jy_chicang", "ggt_jy_chicang", "baseframe_content_jy_right");
		if (ggtchicangHandle == null) {
			ggtchicangHandle = new GGTJYChiCangViewHandle();
		}
		info.setHandle(ggtchicangHandle);
		return info;
	}

	/** 买卖：五档与分时两个子页面每次都重新加上 */
	protected ViewInfo getBuySaleView() {
		// The page handle is cached, but each call adds a new five-level quote and a new minute
		// chart.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_buy_sale", "jy_buy_sale", "baseframe_content_jy_right");
		if (buysaleHandle == null) {
			buysaleHandle = new JYBuySaleHandle();
		}
		info.setHandle(buysaleHandle);
		info.addChild(getViewJYWuDang());
		info.addChild(getViewJYFenShi());
		return info;
	}

	/** 五档行情，放在买卖页面的 jy_wudang_layout 中 */
	protected ViewInfo getViewJYWuDang() {
		// Placed in the buy-sale page's "jy_wudang_layout" container, with a new
		// JYBuySaleWuDangHandle on each call.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_wudang", "jy_wudang", "jy_wudang_layout");
		info.setHandle(new JYBuySaleWuDangHandle());
		return info;
	}

	/** 分时图，放在买卖页面的 jy_fenshi_layout 中 */
	protected ViewInfo getViewJYFenShi() {
		// Placed in "jy_fenshi_layout", with a new JYFenShiView handle on each call.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_fenshi", "jy_fenshi", "jy_fenshi_layout");
		info.setHandle(new JYFenShiView());
		return info;
	}

	protected ViewInfo getViewGGTJYWuDang() {
		// Same ids as the trade quote node, with a new GGTJYBuySaleWuDangHandle.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_wudang", "jy_wudang", "jy_wudang_layout");
		info.setHandle(new GGTJYBuySaleWuDangHandle());
		return info;
	}

	protected ViewInfo getViewGGTJYFenShi() {
		// Same ids as the trade chart node, with a new JYGGTFenShiView.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_fenshi", "jy_fenshi", "jy_fenshi_layout");
		info.setHandle(new JYGGTFenShiView());
		return info;
	}

	protected ViewInfo getWeiTuoView() {
		// Order query page shared by same-day and history order keys.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_weituo", "jy_weituo", "baseframe_content_jy_right");
		if (weituoHandle == null) {
			weituoHandle = new JYWeiTuoHandle();
		}
		info.setHandle(weituoHandle);
		return info;
	}

	protected ViewInfo getCheDanView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_weituochedan", "jy_weituochedan", "baseframe_content_jy_right");
		if (chedanHandle == null) {
			chedanHandle = new JYCheDanHandle();
		}
		info.setHandle(chedanHandle);
		return info;
	}

	protected ViewInfo getGGTCheDanView() {
		// View id "ggt_jy_weituochedan" on the ordinary cancel layout, with a cached
		// GGTCheDanHandle.
		ViewInfo info = ViewInfo.newViewInfoXML("ggt_jy_weituochedan", "jy_weituochedan", "baseframe_content_jy_right");
		if (ggtchedanHandle == null) {
			ggtchedanHandle = new GGTCheDanHandle();
		}
		info.setHandle(ggtchedanHandle);
		return info;
	}

	protected ViewInfo getChengJiaoView() {
		// Trade query page shared by same-day and history trade keys.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_chengjiao", "jy_chengjiao", "baseframe_content_jy_right");
		if (chengjiaoHandle == null) {
			chengjiaoHandle = new JYChengJiaoHandle();
		}
		info.setHandle(chengjiaoHandle);
		return info;
	}

	protected ViewInfo getBankYuEQueryView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_yzzz_yhye", "jy_yzzz_yhye", "baseframe_content_jy_right");
		if (bankyuequeryHandle == null) {
			bankyuequeryHandle = new JYYZZZBankYuEHandle();
		}
		info.setHandle(bankyuequeryHandle);
		return info;
	}

	protected ViewInfo getLOFJJHBFCView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_lof_hbfc", "jy_lof_hbfc", "baseframe_content_jy_right");
		if (lofhbfcHandle == null) {
			lofhbfcHandle = new JYLOFJJHbFcHandle();
		}
		info.setHandle(lofhbfcHandle);
		return info;
	}

	protected ViewInfo getXJBXYQSCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_xjb_xyqscx", "jy_xjb_xyqscx", "baseframe_content_jy_right");
		if (xjbxyqscxHandle == null) {
			xjbxyqscxHandle = new XJBXYQsCxHandle();
		}
		info.setHandle(xjbxyqscxHandle);
		return info;
	}

	protected ViewInfo getLCZXYZTDZQSView() {
		// View id and layout "xx_tzgw_lxwm" with an LCZXYZLDZQSHandle.
		ViewInfo info = ViewInfo.newViewInfoXML("xx_tzgw_lxwm", "xx_tzgw_lxwm", "baseframe_content_jy_right");
		if (lczxyzldzqsHandle == null) {
			lczxyzldzqsHandle = new LCZXYZLDZQSHandle();
		}
		info.setHandle(lczxyzldzqsHandle);
		return info;
	}

	protected ViewInfo getLiCaiCenterLeftTop() {
		// View id "baseframe_top_licai" on the common top-left layout.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_licai", "baseframe_top_left", "base_frame_top_left");
		if (lczxLeftTopHandle == null) {
			lczxLeftTopHandle = new LCZXLeftTopHandle();
		}
		viewInfo.setHandle(lczxLeftTopHandle);
		return viewInfo;
	}

	protected ViewInfo getViewContentLiCaiCenterLeft() {
		// View id "listview_jy", the same as the trade list, with an LCZX list handle.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_jy", "listview_jy", "base_frame_content_left");
		if (lczxListHandle == null) {
			lczxListHandle = new LCZXLeftListViewHandle();
		}
		viewInfo.setHandle(lczxListHandle);
		return viewInfo;
	}

	/** 个股详情：顶部行情 */
	protected ViewInfo getViewContentHQRightTop() {
		// Placed in "hq_right_top_layout" with a new HQRightContentTopHandle each call.
		ViewInfo info = ViewInfo.newViewInfoXML("hq_right_top", "hq_right_top", "hq_right_top_layout");
		info.setHandle(new HQRightContentTopHandle());
		return info;
	}

	/** 个股详情：F10 */
	protected ViewInfo getViewContentHQF10Info() {
		// Placed in "hq_right_f10_layout" with a new HQRightContentF10Handle each call.
		ViewInfo info = ViewInfo.newViewInfoXML("hq_right_f10", "hq_right_f10", "hq_right_f10_layout");
		info.setHandle(new HQRightContentF10Handle());
		return info;
	}

	/** 个股详情：分时（由右侧面板绘制） */
	protected ViewInfo getViewContentHQFenShiInfo() {
		// The minute, K-line and detail nodes carry no handle of their own.
		return ViewInfo.newViewInfoXML("hq_right_fenshi", "hq_right_fenshi", "hq_right_fenshi_layout");
	}

	/** 个股详情：K线（由右侧面板绘制） */
	protected ViewInfo getViewContentHQKXianInfo() {
		return ViewInfo.newViewInfoXML("hq_right_kxian", "hq_right_kxian", "hq_right_kxian_layout");
	}

	/** 个股详情：明细（由右侧面板绘制） */
	protected ViewInfo getViewContentHQMingXiInfo() {
		return ViewInfo.newViewInfoXML("hq_right_mingxi", "hq_right_mingxi", "hq_right_mingxi_layout");
	}

	protected ViewInfo getChiCangView() {
		// Position page shared by the trade screen's start page and the JY_CCCX key.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_chicang", "jy_chicang", "baseframe_content_jy_right");
		if (chicangHandle == null) {
			chicangHandle = new JYChiCangViewHandle();
		}
		info.setHandle(chicangHandle);
		return info;
	}

	protected ViewInfo getZiJinLiuShuiView() {
		// Fund-flow page with a cached handle.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_zijinliushui", "jy_zijinliushui", "baseframe_content_jy_right");
		if (zijinliushuiHandle == null) {
			zijinliushuiHandle = new JYZiJinLiuShuiHandle();
		}
		info.setHandle(zijinliushuiHandle);
		return info;
	}

	protected ViewInfo getBankToZhengQuanView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_yzzz_yhzzq", "jy_yzzz_yhzzq", "baseframe_content_jy_right");
		if (banktozhengquanHandle == null) {
			banktozhengquanHandle = new JYYZZZYhzzqHandle();
		}
		info.setHandle(banktozhengquanHandle);
		return info;
	}

	protected ViewInfo getZhengQuanToBankView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_yzzz_zqzyh", "jy_yzzz_zqzyh", "baseframe_content_jy_right");
		if (zhengquantobankHandle == null) {
			zhengquantobankHandle = new JYYZZZZqzyhHandle();
		}
		info.setHandle(zhengquantobankHandle);
		return info;
	}

	protected ViewInfo getZhuanZhangQueryView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_yzzz_zzcx", "jy_yzzz_zzcx", "baseframe_content_jy_right");
		if (zhuanzhangqueryHandle == null) {
			zhuanzhangqueryHandle = new JYYZZZZzcxHandle();
		}
		info.setHandle(zhuanzhangqueryHandle);
		return info;
	}

	protected ViewInfo getUpdatePasswordView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_update_password", "jy_update_password", "baseframe_content_jy_right");
		if (updatepasswordHandle == null) {
			updatepasswordHandle = new JYUpdatePasswordHandle();
		}
		info.setHandle(updatepasswordHandle);
		return info;
	}

	protected ViewInfo getChaoShiSetView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_chaoshi_set", "jy_chaoshi_set", "baseframe_content_jy_right");
		if (jychaoshisetHandle == null) {
			jychaoshisetHandle = new JYChaoShiSetHandle();
		}
		info.setHandle(jychaoshisetHandle);
		return info;
	}

	protected ViewInfo getQZXQView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_qzxq", "jy_qzxq", "baseframe_content_jy_right");
		if (qzxqHandle == null) {
			qzxqHandle = new JYQZXQHandle();
		}
		info.setHandle(qzxqHandle);
		return info;
	}

	protected ViewInfo getETFWXXJRGView() {
		ViewInfo info = ViewInfo.newViewInfoXML("etf_wxxjrg", "etf_wxxjrg", "baseframe_content_jy_right");
		if (etfwxxjrgHandle == null) {
			etfwxxjrgHandle = new ETFWXXJRGHandle();
		}
		info.setHandle(etfwxxjrgHandle);
		return info;
	}

	protected ViewInfo getETFWXGPRGView() {
		ViewInfo info = ViewInfo.newViewInfoXML("etf_wxgprg", "etf_wxgprg", "baseframe_content_jy_right");
		if (etfwxgprgHandle == null) {
			etfwxgprgHandle = new ETFWXGPRGHandle();
		}
		info.setHandle(etfwxgprgHandle);
		return info;
	}

	protected ViewInfo getETFSGView() {
		// Both ETF getters build the same "etf_sgsh" node, but each attaches its own field's
		// handle.
		ViewInfo info = ViewInfo.newViewInfoXML("etf_sgsh", "etf_sgsh", "baseframe_content_jy_right");
		if (etfsgHandle == null) {
			etfsgHandle = new ETFSGSHHandle();
		}
		info.setHandle(etfsgHandle);
		return info;
	}

	protected ViewInfo getETFSHView() {
		ViewInfo info = ViewInfo.newViewInfoXML("etf_sgsh", "etf_sgsh", "baseframe_content_jy_right");
		if (etfshHandle == null) {
			etfshHandle = new ETFSGSHHandle();
		}
		info.setHandle(etfshHandle);
		return info;
	}

	protected ViewInfo getETFCXCDView() {
		ViewInfo info = ViewInfo.newViewInfoXML("etf_cxcd", "etf_cxcd", "baseframe_content_jy_right");
		if (etfcxcdHandle == null) {
			etfcxcdHandle = new ETFCXCDHandle();
		}
		info.setHandle(etfcxcdHandle);
		return info;
	}

	protected ViewInfo getLOFJJRGSGSHView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_lof_rgsgsh", "jy_lof_rgsgsh", "baseframe_content_jy_right");
		if (lofrgsgshHandle == null) {
			lofrgsgshHandle = new LOFJJRGSGSHHandle();
		}
		info.setHandle(lofrgsgshHandle);
		return info;
	}

	protected ViewInfo getXJBXYCXSZView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_xjb_xycxsz", "jy_xjb_xycxsz", "baseframe_content_jy_right");
		if (xjbxycxszHandle == null) {
			xjbxycxszHandle = new XJBXYCXSZHandle();
		}
		info.setHandle(xjbxycxszHandle);
		return info;
	}

	protected ViewInfo getPeiHaoZhongQianView() {
		// Shared by the allotment and winning keys.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_xingupeihao_zhongqian", "jy_xingupeihao_zhongqian", "baseframe_content_jy_right");
		if (peihaozhongqianHandle == null) {
			peihaozhongqianHandle = new JYPeiHaoZhongQianHandle();
		}
		info.setHandle(peihaozhongqianHandle);
		return info;
	}
}
