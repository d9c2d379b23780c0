package com.fennovik.androidpad;

import com.fennovik.androidpad.handle.BaseFrameContentHandle;
import com.fennovik.androidpad.handle.BaseFrameContentIACTHandle;
import com.fennovik.androidpad.handle.BaseFrameRootViewHandle;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentHQHandle;
import com.fennovik.androidpad.handle.hq.BaseFrameContentRightMenuHandle;
import com.fennovik.androidpad.handle.hq.HQGGTZixuanHandle;
import com.fennovik.androidpad.handle.hq.HQZixuanHandle;
import com.fennovik.androidpad.handle.hq.HQZuixinliulanHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * Builds the view trees for each screen and registers them by key with putViewInfo. Each initView
 * method wraps one content view in the trading right-hand container and files it under a fixed key
 * string, so callers must use that exact key.
 */
public class ViewInfoMgr extends AViewInfoMgr {

	// Shared root handle, created on first use
	protected IViewHandle baseFrameRootViewHandle = null;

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

	/**
	 * The current-day and history order keys (DRWT and LSWT) both use getRZRQWTCXView. Only the
	 * key tells them apart.
	 */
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

	/**
	 * DRCJ and LSCJ both use getRZRQCJCXView, in the same way as the order pair above.
	 */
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
	 * RQQYCX, BDZQCX and DBPZQCX all use the same getRZRQCXView.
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

	/**
	 * The key ends in DBPZQCX, not DBPCX as the method name does, so lookups have to use the key
	 * string.
	 */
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

	/**
	 * The key spells ZDYHYSXCH while the method name has ZDYHESXCH. Lookups use the key.
	 */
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
	 * DGHHYCX, GHHYCX, YQHYCX and CWJSHYCX all use getYDGHHYCXView under different keys.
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
	 * All six BJZR buy and sell keys (YXMR, YXMC, DJMR, DJMC, CJMR and CJMC) use
	 * getBJZRBUYSALEView.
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
	 * All eight XXZR buy and sell keys use getXXZRBUYSALENEWView.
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
	 * ZYRK and ZYCK both use getZQHGZYRCKView.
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
	 * Assembles the settings screen from the base content frame instead of the trading right-hand
	 * container used by the other initView methods.
	 */
	protected void initViewSystemSet() {
		ViewInfo topViewInfo = this.getViewBaseFrameTop();
		ViewInfo topLeftViewInfo = this.getSystemSetLeftTop();
		ViewInfo topRightViewInfo = this.getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		// The content frame already holds the message box, IACT, early-warning and registration
		// children, so the settings and top views are added after those.
		ViewInfo contentViewInfo = this.getViewBaseFrameContent();
		ViewInfo systemSetViewInfo = this.getViewContentSystemSet();
		contentViewInfo.addChild(systemSetViewInfo);
		// The top bar is added after the settings body, so it comes last among the content frame's
		// children.
		contentViewInfo.addChild(topViewInfo);

		// The customer hotline view goes into the right pane before that pane is attached. The
		// left pane is added to the settings body before the right pane.
		ViewInfo contentRight = this.getViewContentSystemSetRight();
		contentRight.addChild(this.getKeFuReXianView());
		systemSetViewInfo.addChild(this.getViewContentSystemSetLeft());
		systemSetViewInfo.addChild(contentRight);

		this.putViewInfo("KEY_VIEW_FLAG_SETTING", contentViewInfo);
	}

	protected void initViewBjhgMr() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgMr = this.getBjhgMrView();
		rightContentAllViewInfo.addChild(bjhgMr);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_MR",
				rightContentAllViewInfo);
	}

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
	 * The method name spells Bjht, but the key and the view getter use BJHG.
	 */
	protected void initViewBjhtYYTqgh() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgYYTqgh = this.getBjhgYYTqghView();
		rightContentAllViewInfo.addChild(bjhgYYTqgh);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQGH",
				rightContentAllViewInfo);
	}

	protected void initViewBjhtYYTqzzCX() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgYYTqzz = this.getBjhgYYTQZZCXView();
		rightContentAllViewInfo.addChild(bjhgYYTqzz);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQZZCX",
				rightContentAllViewInfo);
	}

	/**
	 * The method name says DYDYWCX, but the key and the view getter say DYZYWCX.
	 */
	protected void initViewBjhgDYDYWCX() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgXXCX = this.getBjhgDYZYWCXView();
		rightContentAllViewInfo.addChild(bjhgXXCX);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_DYZYWCX",
				rightContentAllViewInfo);
	}

	/**
	 * The key is BJHG_SZ_ZYWCX even though the method name ends in DYWCX.
	 */
	protected void initViewBjhg_SZ_DYWCX() {
		ViewInfo rightContentAllViewInfo = this.getViewContentJYRight();
		ViewInfo bjhgXXCX = this.getBjhg_SZ_ZYWCXView();
		rightContentAllViewInfo.addChild(bjhgXXCX);
		this.putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_SZ_ZYWCX",
				rightContentAllViewInfo);
	}

	/**
	 * Every call builds a new base frame ViewInfo, but they all share one BaseFrameRootViewHandle,
	 * so state kept in that handle is seen by every base frame.
	 */
	protected ViewInfo getViewBaseFrame() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe",
				"baseframe2", "");
		// The handle is created lazily on the first call and reused afterwards; resetting the
		// field to null makes the next call create a new one.
		if (this.baseFrameRootViewHandle == null) {
			baseFrameRootViewHandle = new BaseFrameRootViewHandle();
		}
		viewInfo.setHandle(baseFrameRootViewHandle);

		return viewInfo;
	}

	protected ViewInfo getViewBaseFrameMenu() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_menu_all",
				"baseframe_menu_all", "base_frame_menu");
		IViewHandle handle = new BaseFrameMenuHandle();
		viewInfo.setHandle(handle);

		return viewInfo;
	}

	/**
	 * No handle is set on the top bar, and none on the marquee either.
	 */
	protected ViewInfo getViewBaseFrameTop() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_top_all",
				"baseframe_top_all", "base_frame_top");

		return viewInfo;
	}

	/**
	 * The IACT container gets its own new handle on every call, and its reload flag is turned off.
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

	protected ViewInfo getViewBaseFrameMarquee() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_marquee",
				"baseframe_marquee_all",
				"base_frame_marquee");

		return viewInfo;
	}

	protected ViewInfo getViewBaseFrameContent() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_all",
				"baseframe_content_all",
				"base_frame_content");
		IViewHandle handle = new BaseFrameContentHandle();
		viewInfo.setHandle(handle);
		viewInfo.setNeedReloadView(false);// 不需要刷新

		// 提示信息框
		ViewInfo messageBox = this.getMessageBoxView();
		viewInfo.addChild(messageBox);

		// Every content frame built here gets its own IACT container, because
		// getViewBaseFrameContentIACT creates a new one on each call.
		viewInfo.addChild(this.getViewBaseFrameContentIACT());

		// 预警框
		ViewInfo yujingSet = this.getYuJingSetView();
		viewInfo.addChild(yujingSet);

		// 用户注册
		ViewInfo userRegLogin = this.getUserRegLoginView();
		viewInfo.addChild(userRegLogin);

		return viewInfo;
	}

	/**
	 * The three left lists use the same second and third arguments to newViewInfoXML and differ
	 * only in the first argument and the handle.
	 */
	protected ViewInfo getViewContentZixuanLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"HqZixuanList", "listview_hq",
				"base_frame_content_left");

		// The local is always null at this point, so each call gets its own new HQZixuanHandle,
		// unlike the shared root and right menu handles.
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

		// Always null here, so each call creates a new HQGGTZixuanHandle.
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

		// Always null here, so each call creates a new HQZuixinliulanHandle.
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

		IViewHandle handle = new BaseFrameContentHQHandle();
		viewInfo.setHandle(handle);

		return viewInfo;
	}

	/**
	 * Unlike getViewContentHQ, no handle is attached to the trading content frame.
	 */
	protected ViewInfo getViewContentJY() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_jy",
				"baseframe_content_jy",
				"base_frame_content_all");

		return viewInfo;
	}

	// 行情 右边菜单栏
	IViewHandle hqRightMenuHandle = null;
	
	/**
	 * Like the root handle, the right menu handle is created once and shared by every ViewInfo
	 * this method returns.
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

}
