package com.fennovik.androidpad;

import com.fennovik.androidpad.dialog.SiteSetDialogHandle;
import com.fennovik.androidpad.handle.baseframe.MessageBoxViewHandle;
import com.fennovik.androidpad.handle.hq.UserRegLoginHandle;
import com.fennovik.androidpad.handle.hq.YuJingSetHandle;
import com.fennovik.androidpad.handle.jy.BjhgMrHandle;
import com.fennovik.androidpad.handle.jy.JYYYSGViewHandle;
import com.fennovik.androidpad.handle.jy.JYZGHSViewHandle;
import com.fennovik.androidpad.handle.jy.SZBjhgMrHandle;
import com.fennovik.androidpad.handle.jy.XJBYqsyQueryHandle;
import com.fennovik.androidpad.handle.jy.XJBYyqkSetHandle;
import com.fennovik.androidpad.handle.jy.ZqhgBZQHZCXViewHandle;
import com.fennovik.androidpad.handle.jy.ZqhgWDQHGCXViewHandle;
import com.fennovik.androidpad.handle.jy.ZqhgZYRCKViewHandle;
import com.fennovik.androidpad.handle.systemset.SetBanBenXinXiViewHandle;
import com.fennovik.androidpad.handle.systemset.SetCanShuSheZhiViewHandle;
import com.fennovik.androidpad.handle.systemset.SetFengXianTiShiViewHandle;
import com.fennovik.androidpad.handle.systemset.SetGuanYuWoMenViewHandle;
import com.fennovik.androidpad.handle.systemset.SetHuiFuMoRenViewHandle;
import com.fennovik.androidpad.handle.systemset.SetKeFuReXianViewHandle;
import com.fennovik.androidpad.handle.systemset.SetMianZeShengMingViewHandle;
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
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * Builds the view trees this app registers with the base manager. Each get* method returns a new
 * ViewInfo on every call, but most handles are created once and cached in the fields at the
 * bottom. Every tree built for the same page type therefore shares one handle instance.
 */
public class ViewInfoMgr extends AViewInfoMgr {

	protected ViewInfo getXJBYYQKSZView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_xjb_yyqksz", "jy_xjb_yyqksz", "baseframe_content_jy_right");
		// Created on the first call and reused afterwards. The same check-then-create pattern
		// repeats in every builder that has a handle field.
		if (xjbyyqkszHandle == null) {
			xjbyyqkszHandle = new XJBYyqkSetHandle();
		}
		info.setHandle(xjbyyqkszHandle);
		return info;
	}

	protected ViewInfo getXJBYQSYCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_xjb_yqsycx", "jy_xjb_yqsycx", "baseframe_content_jy_right");
		if (xjbyqsycxHandle == null) {
			xjbyqsycxHandle = new XJBYqsyQueryHandle();
		}
		info.setHandle(xjbyqsycxHandle);
		return info;
	}

	protected ViewInfo getJYZGHSView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_zghs", "jy_zghs", "baseframe_content_jy_right");
		if (jyzghsHandle == null) {
			jyzghsHandle = new JYZGHSViewHandle();
		}
		info.setHandle(jyzghsHandle);
		// Both children come from builders in the base class. getJYYYSGView and getZQHGZYRCKView
		// attach the same pair in the same order.
		info.addChild(getViewJYWuDang());
		info.addChild(getViewJYFenShi());
		return info;
	}

	protected ViewInfo getJYYYSGView() {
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
		// This page and the one below attach no child views, unlike the pages above that add the
		// two base-class children.
		ViewInfo info = ViewInfo.newViewInfoXML("jy_zqhg_bzqhzcx", "jy_zqhg_bzqhzcx", "baseframe_content_jy_right");
		if (zqhgbzqhzcxHandle == null) {
			zqhgbzqhzcxHandle = new ZqhgBZQHZCXViewHandle();
		}
		info.setHandle(zqhgbzqhzcxHandle);
		return info;
	}

	protected ViewInfo getZQHGWDQHGCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_zqhg_wdqhgcx", "jy_zqhg_wdqhgcx", "baseframe_content_jy_right");
		if (zqhgwdqhgcxHandle == null) {
			zqhgwdqhgcxHandle = new ZqhgWDQHGCXViewHandle();
		}
		info.setHandle(zqhgwdqhgcxHandle);
		return info;
	}

	protected ViewInfo getMessageBoxView() {
		// All three arguments are the same name here, unlike the trading pages, which pass
		// baseframe_content_jy_right as the third argument.
		ViewInfo info = ViewInfo.newViewInfoXML("message_box_content_all", "message_box_content_all", "message_box_content_all");
		if (messageboxHandle == null) {
			messageboxHandle = new MessageBoxViewHandle();
		}
		info.setHandle(messageboxHandle);
		return info;
	}

	protected ViewInfo getYuJingSetView() {
		ViewInfo info = ViewInfo.newViewInfoXML("yujing_set_content_all", "yujing_set_content_all", "yujing_set_content_all");
		if (yujingsetHandle == null) {
			yujingsetHandle = new YuJingSetHandle();
		}
		info.setHandle(yujingsetHandle);
		return info;
	}

	protected ViewInfo getUserRegLoginView() {
		ViewInfo info = ViewInfo.newViewInfoXML("userreg_login_content_all", "userreg_login_content_all", "userreg_login_content_all");
		if (userRegLoginHandle == null) {
			userRegLoginHandle = new UserRegLoginHandle();
		}
		info.setHandle(userRegLoginHandle);
		return info;
	}

	// KEY_VIEW_FLAG_SET
	protected ViewInfo getViewContentSystemSetRight() {
		// Container only, with no handle. A new one is made per call, so each initView* below
		// registers its own container holding exactly one child page.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_system_set_right", "baseframe_content_system_set_right",
				"base_frame_content_right");
		return viewInfo;
	}

	protected ViewInfo getSystemSetLeftTop() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_system_set", "baseframe_top_left", "base_frame_top_left");
		if (systemSetLeftTopHandle == null) {
			systemSetLeftTopHandle = new SystemSetLeftTopHandle();
		}
		viewInfo.setHandle(systemSetLeftTopHandle);
		return viewInfo;
	}

	protected ViewInfo getViewContentSystemSetLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_system_set", "listview_system_set", "base_frame_content_left");
		if (systemSetListHandle == null) {
			systemSetListHandle = new SystemSetLeftListViewHandle();
		}
		viewInfo.setHandle(systemSetListHandle);
		return viewInfo;
	}

	protected ViewInfo getKeFuReXianView() {
		// The third argument matches the first argument of getViewContentSystemSetRight, the
		// container this page is added to in initViewKeFuReXian. The other system-set pages follow
		// the same rule.
		ViewInfo info = ViewInfo.newViewInfoXML("system_set_kefurexian", "system_set_kefurexian", "baseframe_content_system_set_right");
		if (kefurexianHandle == null) {
			kefurexianHandle = new SetKeFuReXianViewHandle();
		}
		info.setHandle(kefurexianHandle);
		return info;
	}

	protected void initViewKeFuReXian() {
		ViewInfo contentRight = getViewContentSystemSetRight();
		contentRight.addChild(getKeFuReXianView());
		// The key string is the name callers use to fetch this tree. Each system-set page needs a
		// distinct key of its own.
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
		// Registered as KEY_VIEW_FLAG_SET_ZDSZ, which is not built from the method name. Lookups
		// have to use this exact string.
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
		// The top bar is assembled from the video left-top view and the top-right view from the
		// base class. It is then added to the content frame after the video area.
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
		// Live content is the right pane placed in the video menu tree. initViewLive and
		// initViewVideo register their own right-pane trees under separate keys.
		contentRight.addChild(getLiveContentView());

		// The left list is added before the right pane, so the children of videoViewInfo are in
		// left-then-right order.
		videoViewInfo.addChild(getViewContentVideoLeft());

		videoViewInfo.addChild(contentRight);

		// Only the outer content frame is registered. The top bar, the video area and its panes
		// reach the base manager through it.
		putViewInfo("KEY_VIEW_FLAG_MENU_VIDEO", contentViewInfo);
	}

	protected void initViewLive() {
		ViewInfo contentRight = getViewContentVideoRight();
		// This builds a second ViewInfo for the live page, but getLiveContentView hands back the
		// same cached LiveContentHandle that initViewMenuVideo attaches to the video menu tree.
		contentRight.addChild(getLiveContentView());
		putViewInfo("KEY_VIEW_FLAG_LIVE", contentRight);
	}

	protected void initViewVideo() {
		ViewInfo contentRight = getViewContentVideoRight();
		contentRight.addChild(getVideoContentView());
		putViewInfo("KEY_VIEW_FLAG_VIDEO", contentRight);
	}

	protected ViewInfo getVideoLeftTop() {
		// Uses the same three XML names as getSystemSetLeftTop. Only the handle differs, so the
		// two top-left bars share a layout but not a handle.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_system_set", "baseframe_top_left", "base_frame_top_left");
		if (videoLeftTopHandle == null) {
			videoLeftTopHandle = new VideoLeftTopHandle();
		}
		viewInfo.setHandle(videoLeftTopHandle);
		return viewInfo;
	}

	protected ViewInfo getViewContentVideo() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_video", "baseframe_content_video", "base_frame_content_all");
		return viewInfo;
	}

	protected ViewInfo getViewContentVideoRight() {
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
		// The third argument matches the first argument of getViewContentVideoRight, the container
		// that both the video and live content views are added to.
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

	protected void initDialogSiteSet() {
		// The dialog root comes from the base class. The site-set page is its only child added
		// here before registering.
		ViewInfo dialogRootViewInfo = getDialogRootView();
		dialogRootViewInfo.addChild(getDialogSiteSetView());
		putViewInfo("KEY_VIEW_FLAG_SITE_SET_DIALOG", dialogRootViewInfo);
	}

	protected ViewInfo getDialogSiteSetView() {
		ViewInfo info = ViewInfo.newViewInfoXML("SiteSetDialogHandle", "dialog_site_set", "dialog_frame_content");
		// Unlike the other builders, this handle is not cached. Every call makes a new
		// SiteSetDialogHandle, so no handle state carries over from one dialog tree to the next.
		IViewHandle siteSetDialogHandle = new SiteSetDialogHandle();
		info.setHandle(siteSetDialogHandle);
		return info;
	}

	protected ViewInfo getBjhgMrView() {
		// The first argument differs from the layout name here, unlike the page builders above,
		// where the first two arguments are equal.
		ViewInfo info = ViewInfo.newViewInfoXML("BjhgMrView", "bjhg_mr", "baseframe_content_jy_right");
		// This method and getSZBjhgMrView attach the same detail child from the base class, but
		// each keeps its own cached handle.
		info.addChild(getBjhgMrDetailView());
		if (bjhgMrHandle == null) {
			bjhgMrHandle = new BjhgMrHandle();
		}
		info.setHandle(bjhgMrHandle);
		return info;
	}

	protected ViewInfo getSZBjhgMrView() {
		ViewInfo info = ViewInfo.newViewInfoXML("SZBjhgMrView", "sz_bjhg_mr", "baseframe_content_jy_right");
		info.addChild(getBjhgMrDetailView());
		if (SZbjhgMrHandle == null) {
			SZbjhgMrHandle = new SZBjhgMrHandle();
		}
		info.setHandle(SZbjhgMrHandle);
		return info;
	}

	/**
	 * Package-private handle cache, null until the matching get* method first runs. Nothing in
	 * this class clears these fields, so each handle lives as long as this manager.
	 */
	IViewHandle xjbyyqkszHandle = null;
	IViewHandle xjbyqsycxHandle = null;
	IViewHandle jyzghsHandle = null;
	IViewHandle jyyysgHandle = null;
	IViewHandle zqhgzyrckHandle = null;
	IViewHandle zqhgbzqhzcxHandle = null;
	IViewHandle zqhgwdqhgcxHandle = null;

	IViewHandle messageboxHandle = null;
	IViewHandle yujingsetHandle = null;
	IViewHandle userRegLoginHandle = null;
	IViewHandle systemSetLeftTopHandle = null;
	IViewHandle systemSetListHandle = null;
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
	IViewHandle videoLeftTopHandle = null;
	IViewHandle videoLeftHandle = null;
	IViewHandle videoContentHandle = null;
	IViewHandle liveContentHandle = null;
	IViewHandle bjhgMrHandle = null;
	IViewHandle SZbjhgMrHandle = null;
}
