package com.fennovik.androidpad;

import android.text.TextUtils;
import com.fennovik.androidpad.handle.AppFirstViewHandle;
import com.fennovik.androidpad.handle.baseframe.BaseFrameTopRightViewHandle;
import com.fennovik.androidpad.handle.hq.BanKuaiSubTopHandle;
import com.fennovik.androidpad.handle.hq.BanKuaiTopHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentGLZXInfoHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentHQRightHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentInfoHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentInfoZZHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentWDZXDIALOGInfoHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentWJDCHandle;
import com.fennovik.androidpad.handle.hq.DGTLTopHandle;
import com.fennovik.androidpad.handle.hq.DGTLTopRightViewHandle;
import com.fennovik.androidpad.handle.hq.GGTZixuanEditHandle;
import com.fennovik.androidpad.handle.hq.GGTZixuanTopHandle;
import com.fennovik.androidpad.handle.hq.GGWebViewHandle;
import com.fennovik.androidpad.handle.hq.GangGuTongTopHandle;
import com.fennovik.androidpad.handle.hq.GangGuTopHandle;
import com.fennovik.androidpad.handle.hq.GuZhuanTopHandle;
import com.fennovik.androidpad.handle.hq.HQBanKuaiHandle;
import com.fennovik.androidpad.handle.hq.HQBanKuaiSubHandle;
import com.fennovik.androidpad.handle.hq.HQGangGuHandle;
import com.fennovik.androidpad.handle.hq.HQGanggutongHandle;
import com.fennovik.androidpad.handle.hq.HQGuZhuanHandle;
import com.fennovik.androidpad.handle.hq.HQPaimingHandle;
import com.fennovik.androidpad.handle.hq.HQQihuoHandle;
import com.fennovik.androidpad.handle.hq.HQQuanQiuZhiShuHandle;
import com.fennovik.androidpad.handle.hq.HQWaiHuiHandle;
import com.fennovik.androidpad.handle.hq.HQZhiShuHandle;
import com.fennovik.androidpad.handle.hq.HQZongHePaiMingHandle;
import com.fennovik.androidpad.handle.hq.PaimingTopHandle;
import com.fennovik.androidpad.handle.hq.PaoMaDengLeftHandle;
import com.fennovik.androidpad.handle.hq.PaoMaDengRightHandle;
import com.fennovik.androidpad.handle.hq.QiHuoTopHandle;
import com.fennovik.androidpad.handle.hq.QuanQiuZhiShuTopHandle;
import com.fennovik.androidpad.handle.hq.TZZBHViewHandle;
import com.fennovik.androidpad.handle.hq.TopLeftHandle;
import com.fennovik.androidpad.handle.hq.WaiHuiTopHandle;
import com.fennovik.androidpad.handle.hq.WebViewHandle;
import com.fennovik.androidpad.handle.hq.ZhiShuTopHandle;
import com.fennovik.androidpad.handle.hq.ZixuanEditHandle;
import com.fennovik.androidpad.handle.hq.ZixuanEditSDHandle;
import com.fennovik.androidpad.handle.hq.ZixuanTopHandle;
import com.fennovik.androidpad.handle.hq.ZongHePaimingTopHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

// Builds the view descriptions for the market-data screens: the left lists, the top bars,
// the right-hand content, the marquee and the menu.
public class ViewInfoMgr extends AViewInfoMgr {

	// info
	IViewHandle infoHandle = null;
	/**
	 * These handles are replaced with a new instance on every call of their builder method.
	 */
	IViewHandle infoGLZXHandle = null;
	IViewHandle infoWDZXDIALOGHandle = null;
	IViewHandle wjdcHandle = null;
	IViewHandle zongheHandle = null;
	IViewHandle webHandle = null;
	IViewHandle ggwebHandle = null;
	IViewHandle tzzbhHandle = null;
	
	/**
	 * These handles are created on the first call and then reused. Every ViewInfo built later for
	 * the same screen shares one handle instance, and so any state it holds.
	 */
	IViewHandle ganggutongLeftHandle = null;
	IViewHandle zhishuLeftHandle = null;
	IViewHandle quanqiuzhishuLeftHandle = null;
	IViewHandle guzhuanLeftHandle = null;
	IViewHandle waihuiLeftHandle = null;
	IViewHandle bankuaiParentLeftHandle = null;
	IViewHandle bankuaiSubLeftHandle = null;

	IViewHandle ZixuanEditHandle = null;
	IViewHandle GgtZixuanEditHandle = null;

	IViewHandle zhishuHandle = null;
	IViewHandle quanqiuzhishuHandle = null;
	IViewHandle waihuiHandle = null;
	IViewHandle bankuaiHandle = null;
	IViewHandle guzhuanHandle = null;
	IViewHandle bankuaiSubHandle = null;

	IViewHandle marqueeLeftHandle = null;
	IViewHandle marqueeRightHandle = null;
	
	// 系统设置
	protected ViewInfo getViewContentSystemSet() {
		// Uses the same name for both its first and second names. No handle is attached here.
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML(
				"baseframe_content_system_set",
				"baseframe_content_system_set", "base_frame_content_all");
		return viewContentZixuan;
	}

	// 咨讯模块
	protected ViewInfo getViewContentInfo() {
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML("baseframe_content_info",
				"baseframe_content_info", "base_frame_content_all");

		// TextUtils.equals accepts null, so a missing "info_type" string falls through to the else
		// branch, just like any value other than "ZZ".
		if(TextUtils.equals(Res.getString("info_type"),"ZZ")){
			viewContentZixuan = ViewInfo.newViewInfoXML("baseframe_content_info",
					"baseframe_content_info_zazhi", "base_frame_content_all");
			infoHandle = new BaseFrameContentInfoZZHandle();
		}else{
			viewContentZixuan = ViewInfo.newViewInfoXML("baseframe_content_info",
					"baseframe_content_info", "base_frame_content_all");
			infoHandle = new BaseFrameContentInfoHandle();
		}
		
		// Each call replaces infoHandle with a new instance. An earlier ViewInfo keeps its own
		// handle, and the field then refers only to the newest one.
		viewContentZixuan.setHandle(infoHandle);

		return viewContentZixuan;
	}

	// GLZX资讯
	protected ViewInfo getViewGLZXContentInfo() {
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML("baseframe_content_info",
				"baseframe_content_info", "base_frame_content_all");

		// Uses the same names as the default info view, but always attaches a GLZX handle whatever
		// "info_type" is set to.
		infoGLZXHandle = new BaseFrameContentGLZXInfoHandle();

		viewContentZixuan.setHandle(infoGLZXHandle);
		return viewContentZixuan;
	}

	// 我得自选
	protected ViewInfo getViewWDZXDIALOGContentInfo() {
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML(
				"baseframe_content_info_wdzx_dialog",
				"baseframe_content_info_wdzx_dialog",
				"base_frame_content_all");

		// Each call replaces infoWDZXDIALOGHandle with a new instance.
		infoWDZXDIALOGHandle = new BaseFrameContentWDZXDIALOGInfoHandle();

		viewContentZixuan.setHandle(infoWDZXDIALOGHandle);
		return viewContentZixuan;
	}

	// 问卷调查
	protected ViewInfo getViewContentWJDC() {
		// Each call replaces wjdcHandle with a new instance.
		ViewInfo viewContentZixuan = ViewInfo.newViewInfoXML(
				"baseframe_content_wjdc", "baseframe_content_wjdc",
				"base_frame_content_all");

		wjdcHandle = new BaseFrameContentWJDCHandle();

		viewContentZixuan.setHandle(wjdcHandle);
		return viewContentZixuan;
	}
	
	/* 综合排名 */
	protected ViewInfo getViewZongHePaiMing() {

		ViewInfo viewZonghe = ViewInfo.newViewInfoXML("baseframe_content_zhpm",
				"baseframe_content_zhpm", "base_frame_content_all");

		// Created once and shared by every ViewInfo this method returns.
		if (zongheHandle == null) {
			zongheHandle = new HQZongHePaiMingHandle();
		}

		viewZonghe.setHandle(zongheHandle);

		return viewZonghe;
	}
	
	/*web*/
	protected ViewInfo getViewContentWeb() {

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

		// Reuses the "baseframe_content_web" layout name under its own first name. The handle is
		// cached separately from webHandle.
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

		// Also reuses "baseframe_content_web". The investor-protection screen differs from the web
		// views only in its first name and its handle.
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

		ViewInfo viewHQLeft = ViewInfo.newViewInfoXML("HQHandle", "listview_hq",
				"base_frame_content_left");

		// This handle is local, so every call gets a new HQPaimingHandle that no other ViewInfo
		// shares.
		IViewHandle hqHandle = null;

		if (hqHandle == null) {
			hqHandle = new HQPaimingHandle();
		}

		viewHQLeft.setHandle(hqHandle);

		return viewHQLeft;
	}

	protected ViewInfo getViewContentGGTLeft() {
		ViewInfo viewGGTLeft = ViewInfo.newViewInfoXML("ganggutongHandle",
				"listview_hq", "base_frame_content_left");

		if (ganggutongLeftHandle == null) {
			ganggutongLeftHandle = new HQGanggutongHandle();
		}
		viewGGTLeft.setHandle(ganggutongLeftHandle);

		return viewGGTLeft;
	}

	protected ViewInfo getViewContentZhiShuLeft() {
		ViewInfo viewZhiShuLeft = ViewInfo.newViewInfoXML("ZhiShuHandle",
				"listview_hq", "base_frame_content_left");

		if (zhishuLeftHandle == null) {
			zhishuLeftHandle = new HQZhiShuHandle();
		}
		viewZhiShuLeft.setHandle(zhishuLeftHandle);

		return viewZhiShuLeft;
	}

	protected ViewInfo getViewContentQuanQiuZhiShuLeft() {
		ViewInfo viewQuanQiuZhiShuLeft = ViewInfo.newViewInfoXML(
				"HQQuanQiuZhiShuHandle", "listview_hq", "base_frame_content_left");

		if (quanqiuzhishuLeftHandle == null) {
			quanqiuzhishuLeftHandle = new HQQuanQiuZhiShuHandle();
		}
		viewQuanQiuZhiShuLeft.setHandle(quanqiuzhishuLeftHandle);

		return viewQuanQiuZhiShuLeft;
	}

	protected ViewInfo getViewContentGuZhuanLeft() {
		// Uses the same first name "HQHandle" as getViewContentHQLeft. The two differ only in the
		// handle attached.
		ViewInfo viewGuZhuanLeft = ViewInfo.newViewInfoXML("HQHandle",
				"listview_hq", "base_frame_content_left");

		if (guzhuanLeftHandle == null) {
			guzhuanLeftHandle = new HQGuZhuanHandle();
		}
		viewGuZhuanLeft.setHandle(guzhuanLeftHandle);

		return viewGuZhuanLeft;
	}

	protected ViewInfo getViewContentWaiHuiLeft() {
		ViewInfo viewWaiHuiLeft = ViewInfo.newViewInfoXML("WaiHuiHandle",
				"listview_hq", "base_frame_content_left");

		if (waihuiLeftHandle == null) {
			waihuiLeftHandle = new HQWaiHuiHandle();
		}
		viewWaiHuiLeft.setHandle(waihuiLeftHandle);

		return viewWaiHuiLeft;
	}

	protected ViewInfo getViewContentBanKuaiParentLeft() {
		ViewInfo viewParentLeft = ViewInfo.newViewInfoXML("BanKuaiParentHandle",
				"listview_hq", "base_frame_content_left");

		if (bankuaiParentLeftHandle == null) {
			bankuaiParentLeftHandle = new HQBanKuaiHandle();
		}
		viewParentLeft.setHandle(bankuaiParentLeftHandle);

		return viewParentLeft;
	}

	protected ViewInfo getViewContentBanKuaiSubLeft() {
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

		ViewInfo viewQH = ViewInfo.newViewInfoXML("QHListHandle", "listview_hq",
				"base_frame_content_left");

		// A new HQQihuoHandle is created on each call; nothing is kept between calls.
		IViewHandle hqHandle = null;

		if (hqHandle == null) {
			hqHandle = new HQQihuoHandle();
		}

		viewQH.setHandle(hqHandle);

		return viewQH;
	}

	/* 港股 */
	protected ViewInfo getViewContentGGLeft() {
		ViewInfo viewGG = ViewInfo.newViewInfoXML("GGListHandle", "listview_hq",
				"base_frame_content_left");
		// A new HQGangGuHandle is created on each call; nothing is kept between calls.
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
			// The handle type is picked only on the first call, because the result is kept in the
			// field. A value of 0 gives the plain edit list and any other value gives
			// ZixuanEditSDHandle. A later change to "hq_zxg_scxz" does not switch an already
			// created handle.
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
		// Uses the same three names as getViewZixuanEditList. Only the handle differs, and it is
		// cached in its own field, so the two edit lists never share a handle.
		ViewInfo viewGGTZixuanEdit = ViewInfo.newViewInfoXML("ZixuanEditList",
				"listview_zx_edit", "base_frame_content_left");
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

		// A new right-hand handle is created on every call, unlike the cached top and left
		// handles.
		IViewHandle handle = new BaseFrameContentHQRightHandle();

		viewContentZixuan.setHandle(handle);
		// Children are added in this order: top bar, then the four content views. Reordering these
		// calls changes the child order of the returned view.
		viewContentZixuan.addChild(getViewContentHQRightTop());
		viewContentZixuan.addChild(getViewContentHQFenShiInfo());
		viewContentZixuan.addChild(getViewContentHQKXianInfo());
		viewContentZixuan.addChild(getViewContentHQMingXiInfo());
		viewContentZixuan.addChild(getViewContentHQF10Info());

		return viewContentZixuan;
	}

	protected ViewInfo getDialogRootView() {
		ViewInfo viewRoot = ViewInfo.newViewInfoXML("dialogRootViewInfo",
				"dialog_template", "");

		return viewRoot;
	}

	// 交易主界面
	protected ViewInfo getViewContentTrade() {
		// No handle is attached to the trade view.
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
		ViewInfo viewZixuan = ViewInfo.newViewInfoXML(
				"baseframe_top_zixuan", "baseframe_top_left",
				"base_frame_top_left", true);

		// A new top handle is created on every call.
		IViewHandle handle = new ZixuanTopHandle();

		viewZixuan.setHandle(handle);
		return viewZixuan;
	}

	protected ViewInfo getViewGGTTopZixuan() {
		ViewInfo viewGGTZixuan = ViewInfo.newViewInfoXML(
				"baseframe_ggt_top_zixuan", "baseframe_top_left",
				"base_frame_top_left", true);

		// A new top handle is created on every call, separate from the one used by
		// getViewTopZixuan.
		IViewHandle handle = new GGTZixuanTopHandle();

		viewGGTZixuan.setHandle(handle);
		return viewGGTZixuan;
	}

	/* DGTL Top */
	protected ViewInfo getViewTopDGTL() {
		// Uses the same three names as getViewTopZixuan. Only the handle, DGTLTopHandle, differs.
		ViewInfo viewDGTL = ViewInfo.newViewInfoXML("baseframe_top_zixuan",
				"baseframe_top_left", "base_frame_top_left", true);

		IViewHandle handle = new DGTLTopHandle();

		viewDGTL.setHandle(handle);
		return viewDGTL;
	}

	/* 公共部分的TopRight */
	protected ViewInfo getViewTopRight() {
		ViewInfo viewTopRight = ViewInfo.newViewInfoXML("baseframe_top_right",
				"baseframe_top_right", "base_frame_top_right");

		IViewHandle topRightHandle = new BaseFrameTopRightViewHandle();
		viewTopRight.setHandle(topRightHandle);

		return viewTopRight;
	}
	
	/* DGTL-TopRight */
	protected ViewInfo getViewTopRightDGTL() {
		// Uses the same names as getViewTopRight. Only the handle, DGTLTopRightViewHandle,
		// differs.
		ViewInfo viewTopRight = ViewInfo.newViewInfoXML("baseframe_top_right",
				"baseframe_top_right", "base_frame_top_right");

		IViewHandle topRightHandle = new DGTLTopRightViewHandle();
		viewTopRight.setHandle(topRightHandle);

		return viewTopRight;
	}

	/* 公共部分的TopLeft */
	protected ViewInfo getViewTopLeft() {
		ViewInfo viewTopLeft = ViewInfo.newViewInfoXML("baseframe_top_left",
				"baseframe_top_left", "base_frame_top_left", true);

		IViewHandle topLeftHandle = new TopLeftHandle();
		viewTopLeft.setHandle(topLeftHandle);

		return viewTopLeft;
	}

	/* 排名Top */
	protected ViewInfo getViewTopPaiming() {
		ViewInfo viewPaiming = ViewInfo.newViewInfoXML("baseframe_top_paiming",
				"baseframe_top_paiming", "base_frame_top_left", true);

		IViewHandle handle = new PaimingTopHandle();

		viewPaiming.setHandle(handle);

		return viewPaiming;
	}

	/* 港股通Top */
	protected ViewInfo getViewTopGanggutong() {
		ViewInfo viewGgt = ViewInfo.newViewInfoXML("baseframe_top_ganggutong",
				"baseframe_top_ganggutong", "base_frame_top_left", true);
		IViewHandle handle = new GangGuTongTopHandle();
		viewGgt.setHandle(handle);
		return viewGgt;
	}

	/* 期货Top */
	protected ViewInfo getViewTopQiHuo() {
		ViewInfo viewQiHuo = ViewInfo.newViewInfoXML("baseframe_top_qihuo",
				"baseframe_top_qihuo", "base_frame_top_left", true);
		IViewHandle handle = new QiHuoTopHandle();
		viewQiHuo.setHandle(handle);
		return viewQiHuo;
	}

	/* 港股Top */
	protected ViewInfo getViewTopGangGu() {
		ViewInfo viewGangGu = ViewInfo.newViewInfoXML("baseframe_top_ganggu",
				"baseframe_top_ganggu", "base_frame_top_left", true);
		IViewHandle handle = new GangGuTopHandle();
		viewGangGu.setHandle(handle);
		return viewGangGu;
	}

	/* 综合排名Top */
	protected ViewInfo getViewTopZongHe() {
		// Reuses the ranking layout name "baseframe_top_paiming" under its own first name, with a
		// different handle.
		ViewInfo viewQiHuo = ViewInfo.newViewInfoXML("baseframe_top_zonghe",
				"baseframe_top_paiming", "base_frame_top_left", true);
		IViewHandle handle = new ZongHePaimingTopHandle();
		viewQiHuo.setHandle(handle);
		return viewQiHuo;
	}

	/* 指数Top */
	protected ViewInfo getViewTopZhiShu() {
		// The index, global-index and forex top bars share these three names. Each has its own
		// cached handle, and the handle is the only difference between them.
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
		ViewInfo viewBankuaiSub = ViewInfo.newViewInfoXML(
				"baseframe_top_bankuai_sub", "baseframe_top_bankuai_sub",
				"base_frame_top_left", true);

		// Created on the first call and shared by all later sub-top views, just like the other
		// cached top bars.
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
		ViewInfo viewMarqueeLeft = ViewInfo.newViewInfoXML(
				"baseframe_marquee_left", "baseframe_marquee_left",
				"base_frame_marquee_left");

		// The marquee handles are created once, so the left and right marquee views keep one
		// handle each for the life of this object.
		if (marqueeLeftHandle == null) {
			marqueeLeftHandle = new PaoMaDengLeftHandle();
		}

		viewMarqueeLeft.setHandle(marqueeLeftHandle);

		return viewMarqueeLeft;
	}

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
		// The menu is built only once. Later calls return the ViewInfo stored under
		// "KEY_VIEW_FLAG_MENU", with the same AppFirstViewHandle, and the code below is skipped.
		ViewInfo contentMenu = getViewInfo("KEY_VIEW_FLAG_MENU", true);

		if (contentMenu == null) {
			contentMenu = ViewInfo.newViewInfoXML("menu", "baseframe2",
					"base_frame_menu");
			IViewHandle contentMenuHandle = null;
			if (contentMenuHandle == null) {
				contentMenuHandle = new AppFirstViewHandle();
			}
			contentMenu.setHandle(contentMenuHandle);
			// Storing the menu under the same name it was looked up by is what makes every later
			// call return this one instance.
			putViewInfo("KEY_VIEW_FLAG_MENU", contentMenu);
		}

		return contentMenu;
	}

}
