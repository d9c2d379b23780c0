package com.fennovik.androidpad;

import com.fennovik.androidpad.handle.jy.JYFXJSSHandle;
import com.fennovik.androidpad.handle.jy.SJMLBangDingHandle;
import com.fennovik.androidpad.handle.jy.SJMLJieBangHandle;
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
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDRQJRSQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDRZJRSQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDTQGHHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDZQSQHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * Every getter builds a new ViewInfo on each call but hands it one handle per screen, created on
 * first use and then kept for the life of this manager. Any state a handle holds is therefore
 * shared by every tree and key that reaches it.
 */
public class ViewInfoMgr extends AViewInfoMgr {

	/*
	 * 交易
	 */
	IViewHandle sjmlbdHandle = null;

	protected ViewInfo getSJMLBDView() {
		// The handle is created only when the field is still null. Each later call gets a new
		// ViewInfo that shares the same SJMLBangDingHandle.
		ViewInfo info = ViewInfo.newViewInfoXML("sjml_bangding",
				"sjml_bangding", "baseframe_content_jy_right");
		if (sjmlbdHandle == null) {
			sjmlbdHandle = new SJMLBangDingHandle();
		}
		info.setHandle(sjmlbdHandle);
		return info;
	}

	IViewHandle sjmljbHandle = null;

	protected ViewInfo getSJMLJBView() {
		ViewInfo info = ViewInfo.newViewInfoXML("sjml_jiebang",
				"sjml_jiebang", "baseframe_content_jy_right");
		if (sjmljbHandle == null) {
			sjmljbHandle = new SJMLJieBangHandle();
		}
		info.setHandle(sjmljbHandle);
		return info;
	}

	/**
	 * Each JY init wraps one screen in a new JY right container and registers that container, not
	 * the screen alone.
	 */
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

	IViewHandle jyFXJSSHandle = null;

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
		// This key has the RIGHT_FRAME prefix, unlike the other JY keys in this class, and callers
		// must match it as written.
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JY_FXJSS",rightContentAllViewInfo);
	}

	/**
	 * This builds the whole ZRT frame. The top bar holds the ZRT left top and the shared top
	 * right, and the content area holds the ZRTCJ list plus a right pane. The right pane starts
	 * with only the empty JY view.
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
		// The content area gets the ZRT content before the top bar. initViewZRTJR adds them in the
		// same order, and it differs from this method only in the left list and the key.
		contentViewInfo.addChild(topViewInfo);
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getJYEmptyView());
		jijinViewInfo.addChild(getViewContentZRTCJLeft());
		jijinViewInfo.addChild(contentRight);
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ", contentViewInfo);
	}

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

	IViewHandle zrtLeftTopHandle = null;

	// zrt left top
	protected ViewInfo getZRTLeftTop() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_zrt",
				"baseframe_top_left", "base_frame_top_left");
		if (zrtLeftTopHandle == null) {
			zrtLeftTopHandle = new ZRTLeftTopHandle();
		}
		viewInfo.setHandle(zrtLeftTopHandle);
		return viewInfo;
	}

	// zrt-cj 左边
	IViewHandle zrtcjListHandle = null;

	protected ViewInfo getViewContentZRTCJLeft() {
		// The ZRTCJ and ZRTJR lists pass the same second argument, listview_jy, and differ only in
		// the first argument and in their handles.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_zrtcj",
				"listview_jy", "base_frame_content_left");
		if (zrtcjListHandle == null) {
			zrtcjListHandle = new ZRTCJLeftListViewHandle();
		}
		viewInfo.setHandle(zrtcjListHandle);
		return viewInfo;
	}

	// zrt-jr 左边
	IViewHandle zrtjrListHandle = null;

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
	 * No handle is set, and a new container is returned on every call. Each init therefore adds
	 * children to its own instance, and registering one key never adds children to another key's
	 * tree.
	 */
	protected ViewInfo getViewContentZRT() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_zrt", "baseframe_content_jy",
				"base_frame_content_all");
		return viewInfo;
	}
	
	protected ViewInfo getViewContentZRTRight() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"baseframe_content_zrt_right", "baseframe_content_jy_right",
				"base_frame_content_right");
		return viewInfo;
	}

	// zrtcj_zqfydcj
	IViewHandle zrtcj_zqfydcjHandle = null;

	protected ViewInfo getZRTCJ_ZQFYDCJView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_zqfydcj",
				"zrtcj_zqfydcj", "baseframe_content_jy_right");
		if (zrtcj_zqfydcjHandle == null) {
			zrtcj_zqfydcjHandle = new ZRTCJZQFYDCJHandle();
		}
		info.setHandle(zrtcj_zqfydcjHandle);
		return info;
	}

	/**
	 * Only the right pane is registered under this key, not the full frame from initViewZRTCJ. All
	 * the ZRTCJ and ZRTJR screen inits below follow the same pattern.
	 */
	protected void initViewZRTCJ_ZQFYDCJ() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_ZQFYDCJView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_ZQFYDCJ", contentRight);
	}

	// zrtcj_zqcjtyzq
	IViewHandle zrtcj_zqcjtyzqHandle = null;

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

	// zrtcj_cjsqcd
	IViewHandle zrtcj_cjsqcdHandle = null;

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

	// zrtcj_cjweituo
	IViewHandle zrtcj_cjwtcxHandle = null;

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
	 * This reuses getZRTCJ_CJWTCXView, so KEY_VIEW_FLAG_ZRTCJ_LSCJWTCX and
	 * KEY_VIEW_FLAG_ZRTCJ_CJWTCX get separate trees that share the same ZRTCJWeiTuoHandle
	 * instance.
	 */
	protected void initViewZRTCJ_LSCJWTCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJWTCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_LSCJWTCX", contentRight);
	}

	// zrtcj_cjheyue
	IViewHandle zrtcj_cjhycxHandle = null;

	protected ViewInfo getZRTCJ_CJHYCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("zrtcj_cjheyue",
				"zrtcj_cjheyue", "baseframe_content_jy_right");
		if (zrtcj_cjhycxHandle == null) {
			zrtcj_cjhycxHandle = new ZRTCJHeYueHandle();
		}
		info.setHandle(zrtcj_cjhycxHandle);
		return info;
	}
	
	// zrtcj_cjheyue_new
	IViewHandle zrtcj_cjhycxnewHandle = null;
	
	/**
	 * This screen has a separate handle field from getZRTCJ_CJHYCXView, so the two heyue screens
	 * never share handle state.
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

	// zrtcj_tqsh
	IViewHandle zrtcj_tqshHandle = null;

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
	 * This shares zrtcj_cjhycxHandle with initViewZRTCJ_CJHYCX. The _NEW key uses its own
	 * ZRTCJHeYueNewHandle instead.
	 */
	protected void initViewZRTCJ_LSCJHYCX() {
		ViewInfo contentRight = getViewContentZRTRight();
		contentRight.addChild(getZRTCJ_CJHYCXView());
		putViewInfo("KEY_VIEW_FLAG_ZRTCJ_LSCJHYCX", contentRight);
	}

	// zrtcj_qxflcx
	IViewHandle zrtcj_cjqxflcxHandle = null;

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

	IViewHandle zrtjr_ydrzjrsqHandle = null;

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

	IViewHandle zrtjr_ydrqjrsqHandle = null;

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

	IViewHandle zrtjr_ydzqsqHandle = null;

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

	IViewHandle zrtjr_ydtqghHandle = null;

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
		// The key here is KEY_VIEW_FLAG_ZRTJR_WTCD, without the YD that the method name carries.
		// Lookups must use this exact string.
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_WTCD", contentRight);
	}

	IViewHandle zrtjr_ydjrwtcdHandle = null;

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

	IViewHandle zrtjr_yddrwtcxHandle = null;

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

	IViewHandle zrtjr_ydhycxHandle = null;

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
}
