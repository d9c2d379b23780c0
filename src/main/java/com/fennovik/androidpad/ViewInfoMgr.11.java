package com.fennovik.androidpad;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTCheDanViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTLeftListViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTLeftTopHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTRenGouViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTShenGouViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTShuHuiViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTWeiTuoCXViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTXXCXViewHandle;
import com.fennovik.androidpad.handle.xgsg.XGSGLeftListViewHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDMQMQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDRZMRMCHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDZJHKHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRYDZJHQHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZCFZCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZXRZRQCJCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZXRZRQHYCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZXRZRQWTCDHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZXRZRQWTCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZYTCCCCXHandle;
import com.fennovik.androidpad.handle.zrt.zrtjr.ZRTJRZYTCZJCXHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * Builds the view trees for the trading screens and registers each one under a string key through
 * putViewInfo. Callers must look a screen up by that exact string. Each handle field is created on
 * first use and then reused, so every view built by the same getter shares one handle instance.
 */
public class ViewInfoMgr extends AViewInfoMgr {

	// zrtjr
	protected ViewInfo getZRTJR_YDRZMRView(){
		// Built with the same container argument as the other right-pane trading views. Unlike the
		// fund-transfer views, it also carries the WuDang and FenShi children.
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_ydrzmr", "zrtjr_ydrzmr", "baseframe_content_jy_right");
		// The handle is created only once per manager. A fresh ViewInfo is made on every call, but
		// it gets this same handle.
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
		// This view is registered under the YDRQMC key, although its getter is named YDRZMR.
		viewContentRight.addChild(getZRTJR_YDRZMRView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDRQMC", viewContentRight);
	}

	protected void initViewZRTJR_YDMQHQ() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_YDMQHQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDMQHQ", viewContentRight);
	}

	/**
	 * These handle fields start as null and are filled in lazily by their getters. Setting one
	 * back to null makes the next getter call create a new handle.
	 */
	IViewHandle zrtjr_ydrzmrHandle = null;
	IViewHandle zrtjr_ydmqhqHandle = null;
	protected ViewInfo getZRTJR_YDMQHQView(){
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
		// This builds the same view as initViewZRTJR_YDMQHQ, with the same cached handle, but
		// registers it under the YDMQHK key. Both keys therefore drive one handle instance.
		viewContentRight.addChild(getZRTJR_YDMQHQView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDMQHK", viewContentRight);
	}

	protected void initViewZRTJR_YDZJHK() {
		ViewInfo viewContentRight = getViewContentZRTRight();
		viewContentRight.addChild(getZRTJR_YDZJHKView());
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_YDZJHK", viewContentRight);
	}

	IViewHandle zrtjr_ydzjhkHandle = null;
	/**
	 * Unlike the YDRZMR and YDMQHQ views, this view gets no WuDang or FenShi children.
	 */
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

	IViewHandle zrtjr_ydzjhqHandle = null;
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
		// The stored key ends in WTCD2, not in the method's name. Lookups must use this string.
		putViewInfo("KEY_VIEW_FLAG_ZRTJR_WTCD2", viewContentRight);
	}

	IViewHandle zrtjr_zxrzrqwtcdHandle = null;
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

	IViewHandle zrtjr_zxrzrqdrwtcxHandle = null;
	/**
	 * The same XML arguments are used for the LSWTCX view. Each keeps its own handle field, so the
	 * two screens do not share handle state even though the handle class is the same.
	 */
	protected ViewInfo getZRTJR_ZXRZRQDRWTCXView(){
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

	IViewHandle zrtjr_zxrzrqdrcjcxHandle = null;
	protected ViewInfo getZRTJR_ZXRZRQDRCJCXView(){
		// Only the first argument differs from the WTCX views; the second is shared with them. The
		// LSCJCX getter uses these same two values.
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

	IViewHandle zrtjr_zxrzrqlswtcxHandle = null;
	protected ViewInfo getZRTJR_ZXRZRQLSWTCXView(){
		// The arguments are identical to the DRWTCX view. Only the separate handle field keeps the
		// two apart.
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

	IViewHandle zrtjr_zxrzrqlscjcxHandle = null;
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

	IViewHandle zrtjr_zcfzcxHandle = null;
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

	IViewHandle zrtjr_zxrzrqhycxHandle = null;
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

	IViewHandle zrtjr_zytczjcxHandle = null;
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

	IViewHandle zrtjr_zytccccxHandle = null;
	protected ViewInfo getZRTJR_ZYTCCCCXView(){
		ViewInfo view = ViewInfo.newViewInfoXML("zrtjr_zytccccx", "zrtjr_zytccccx", "baseframe_content_jy_right");
		if (null == zrtjr_zytccccxHandle) {
			zrtjr_zytccccxHandle = new ZRTJRZYTCCCCXHandle();
		}
		view.setHandle(zrtjr_zytccccxHandle);
		return view;
	}

	// 基金预约委托
	IViewHandle jjyywtLeftTopHandle = null;
	protected ViewInfo getJJYYWTLeftTop() {
		// The XGSG screen also uses this top-left view, so both screens share this single handle
		// instance.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_jijini", "baseframe_top_left", "base_frame_top_left");
		if (null == jjyywtLeftTopHandle) {
			jjyywtLeftTopHandle = new JJYYWTLeftTopHandle();
		}
		viewInfo.setHandle(jjyywtLeftTopHandle);
		return viewInfo;
	}

	IViewHandle jjyywtListHandle = null;
	protected ViewInfo getViewContentJJYYWTLeft() {
		// The XML arguments are identical to the XGSG left list; only the handle class differs.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML(
				"listview_jj", "listview_jy",
				"base_frame_content_left");
		if (null == jjyywtListHandle) {
			jjyywtListHandle = new JJYYWTLeftListViewHandle();
		}
		viewInfo.setHandle(jjyywtListHandle);
		return viewInfo;
	}
	
	// 新股申购
	IViewHandle xgsgListHandle = null;
	protected ViewInfo getViewContentXGSGLeft() {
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
	 * Builds the full-screen layout: a top bar with left and right parts, and a content area
	 * holding the left list and the right pane. The whole tree is stored under
	 * KEY_VIEW_FLAG_JJYYWT.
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
		// The top bar is added to the content view after the JJ container, not as a separate root.
		contentViewInfo.addChild(topViewInfo);
		//content right
		ViewInfo contentRight = getViewContentJJRight();
		// When the hasFXCP dimen equals 1, the right pane opens empty. Any other value, including
		// 0, shows the RenGou view at once.
		if (1 == Res.getDimen("hasFXCP")) {
			contentRight.addChild(getJYEmptyView());
		} else {
			contentRight.addChild(getJJYYWTRenGouView());
		}
		// The left list is added to the JJ container before the right pane.
		jijinViewInfo.addChild(getViewContentJJYYWTLeft());
		jijinViewInfo.addChild(contentRight);
		//save
		putViewInfo("KEY_VIEW_FLAG_JJYYWT", contentViewInfo);
	}	
	
	/**
	 * Same layout as initViewJJYYWT, but with the XGSG left list and right view. It reuses the
	 * JJYYWT top-left view and its handle.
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
		// The same hasFXCP switch as in initViewJJYYWT: a value of 1 gives an empty right pane
		// instead of the XGSG view.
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
	
	IViewHandle jjyywtrengouHandle = null;
	protected ViewInfo getJJYYWTRenGouView() {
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
		// These right-pane screens use getViewContentJYRight, while the ZRTJR screens use
		// getViewContentZRTRight.
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getJJYYWTRenGouView());
		putViewInfo("KEY_VIEW_FLAG_JJYYWT_RG", viewInfo);
	}

	IViewHandle jjyywtshengouHandle = null;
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

	IViewHandle jjyywtshuhuiHandle = null;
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

	IViewHandle jjyywtchedanHandle = null;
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

	IViewHandle jjyywtxxcxHandle = null;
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

	/**
	 * The key ends in JJXXCX, while the view getter is named XXCX.
	 */
	protected void initViewJJYYWTJJXXChaXun() {
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getJJYYWTXXCXView());
		putViewInfo("KEY_VIEW_FLAG_JJYYWT_JJXXCX", viewInfo);
	}

	IViewHandle jjyywtwtcxHandle = null;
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
		// This follows the same right-pane pattern as the JJYYWT screens and is stored under
		// KEY_VIEW_FLAG_DXCP_RG.
		ViewInfo viewInfo = getViewContentJYRight();
		viewInfo.addChild(getDXCPRenGouView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_RG", viewInfo);
	}
}
