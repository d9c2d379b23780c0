/*
 * Builds the descriptors for the app's screens and trade panes. Each override creates a ViewInfo
 * from three layout identifiers through ViewInfo.newViewInfoXML and attaches the IViewHandle that
 * drives it, using the _zxjt handle classes where they exist. Most handles are kept in fields and
 * built only on the first call, so repeated requests for a pane get a new ViewInfo that shares one
 * handle. initFirstView and initViewBJZR register finished trees with putViewInfo under string
 * keys. Handle fields other than the two declared here are inherited from ViewInfoMgr.
 */
package com.fennovik.androidpad;

import com.fennovik.androidpad.handle.AppFirstViewHandle_zxjt;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle_zxjt;
import com.fennovik.androidpad.handle.jj.JJDSSQViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTSQNewViewHandle;
import com.fennovik.androidpad.handle.jj.JJFenEViewHandle;
import com.fennovik.androidpad.handle.jy.BJZRBuySaleHandle;
import com.fennovik.androidpad.handle.jy.JYCheDanHandle;
import com.fennovik.androidpad.handle.jy.JYChiCangViewHandle;
import com.fennovik.androidpad.handle.jy.JYLeftListViewHandle_zxjt;
import com.fennovik.androidpad.handle.jy.JYLeftTopHandle_zxjt;
import com.fennovik.androidpad.handle.jy.JYWeiTuoHandle_zxjt;
import com.fennovik.androidpad.handle.jy.JYYZZZDBLSHandle_zxjt;
import com.fennovik.androidpad.handle.rzrq.RZRQBuySaleHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQChiCangViewHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQHeYueChaXunHandle_zxjt;
import com.fennovik.androidpad.handle.rzrq.RZRQQYBDDBPChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQYZZZHandle;
import com.fennovik.androidpad.handle.xgsg.XGSGHandle_zxjt;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

public class ViewInfoMgr_zxjt extends ViewInfoMgr {
	/**
	 * Handles for the XGSG and RZRQ YZZZ panes are declared here rather than inherited; both start
	 * null and are filled on the first call to getXGSGView or getRZRQYZZZView.
	 */
	IViewHandle xgsgHandle = null;
	IViewHandle rzrqyzzzHandle = null;

	/**
	 * Registers the start screen under KEY_VIEW_FLAG_FIRST, and builds a new
	 * AppFirstViewHandle_zxjt on every call instead of reusing one.
	 */
	@Override
	public void initFirstView() {
		ViewInfo firstView = ViewInfo.newViewInfoXML("firstView", "appfirst", "");
		IViewHandle firstViewHandle = new AppFirstViewHandle_zxjt();
		firstView.setHandle(firstViewHandle);
		putViewInfo("KEY_VIEW_FLAG_FIRST", firstView);
	}

	/**
	 * No field caches this handle, so each call returns a menu view with its own new
	 * BaseFrameMenuHandle_zxjt.
	 */
	@Override
	protected ViewInfo getViewBaseFrameMenu() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_menu_all", "baseframe_menu_all", "base_frame_menu");
		IViewHandle handle = new BaseFrameMenuHandle_zxjt();
		viewInfo.setHandle(handle);
		return viewInfo;
	}

	@Override
	protected ViewInfo getCheDanView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_weituochedan", "jy_weituochedan", "baseframe_content_jy_right");
		// The getters below repeat this null check, so the handle is built once per manager and
		// later calls wrap the same instance in a new ViewInfo; any state the handle holds
		// survives leaving the pane and coming back.
		if (chedanHandle == null) {
			chedanHandle = new JYCheDanHandle();
		}
		info.setHandle(chedanHandle);
		return info;
	}

	@Override
	protected ViewInfo getWeiTuoView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_weituo", "jy_weituo", "baseframe_content_jy_right");
		if (weituoHandle == null) {
			weituoHandle = new JYWeiTuoHandle_zxjt();
		}
		info.setHandle(weituoHandle);
		return info;
	}

	@Override
	protected ViewInfo getJiaoYiLeftTop() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_jiaoyi", "baseframe_top_left", "base_frame_top_left");
		if (jyLeftTopHandle == null) {
			jyLeftTopHandle = new JYLeftTopHandle_zxjt();
		}
		viewInfo.setHandle(jyLeftTopHandle);
		return viewInfo;
	}

	@Override
	protected ViewInfo getRZRQHYCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("rzrq_hycx", "rzrq_heyuechaxun", "baseframe_content_jy_right");
		if (rzrqhycxHandle == null) {
			rzrqhycxHandle = new RZRQHeYueChaXunHandle_zxjt();
		}
		info.setHandle(rzrqhycxHandle);
		return info;
	}

	@Override
	protected ViewInfo getBJZRBUYSALEView() {
		ViewInfo info = ViewInfo.newViewInfoXML("bjzr_buy_sale", "bjzr_buy_sale", "baseframe_content_jy_right");
		if (bjzrbuysaleHandle == null) {
			bjzrbuysaleHandle = new BJZRBuySaleHandle();
		}
		info.setHandle(bjzrbuysaleHandle);
		// The WuDang and FenShi child views are added after the handle is set; getRZRQBuySaleView
		// gives its screen the same pair of children.
		info.addChild(getViewJYWuDang());
		info.addChild(getViewJYFenShi());
		return info;
	}

	@Override
	protected ViewInfo getRZRQBuySaleView() {
		ViewInfo info = ViewInfo.newViewInfoXML("rzrq_buy_sale", "rzrq_buy_sale", "baseframe_content_jy_right");
		if (rzrqBuySaleHandle == null) {
			rzrqBuySaleHandle = new RZRQBuySaleHandle();
		}
		info.setHandle(rzrqBuySaleHandle);
		info.addChild(getViewJYWuDang());
		info.addChild(getViewJYFenShi());
		return info;
	}

	@Override
	protected ViewInfo getRZRQCXView() {
		ViewInfo info = ViewInfo.newViewInfoXML("rzrq_cx", "rzrq_chaxun", "baseframe_content_jy_right");
		if (rzrqcxHandle == null) {
			rzrqcxHandle = new RZRQQYBDDBPChaXunHandle();
		}
		info.setHandle(rzrqcxHandle);
		return info;
	}

	@Override
	protected ViewInfo getChiCangView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jy_chicang", "jy_chicang", "baseframe_content_jy_right");
		if (chicangHandle == null) {
			chicangHandle = new JYChiCangViewHandle();
		}
		info.setHandle(chicangHandle);
		return info;
	}

	@Override
	protected ViewInfo getJJFenEView() {
		ViewInfo info = ViewInfo.newViewInfoXML("jj_fene", "jj_fene", "baseframe_content_jy_right");
		if (jjfeneHandle == null) {
			jjfeneHandle = new JJFenEViewHandle();
		}
		info.setHandle(jjfeneHandle);
		return info;
	}

	@Override
	protected ViewInfo getRZRQChiCangView() {
		ViewInfo info = ViewInfo.newViewInfoXML("rzrq_chicang", "rzrq_chicang", "baseframe_content_jy_right");
		if (rzrqChiCangHandle == null) {
			rzrqChiCangHandle = new RZRQChiCangViewHandle();
		}
		info.setHandle(rzrqChiCangHandle);
		return info;
	}

	@Override
	protected ViewInfo getJJDTSQNewView() {
		// The first argument here is the handle class name, while most other panes pass a
		// layout-style name.
		ViewInfo info = ViewInfo.newViewInfoXML("JJDTSQNewViewHandle",
				"jj_dt_sq_new",
				"baseframe_content_jy_right");
		if (jjDTSQNewHandle == null) {
			jjDTSQNewHandle = new JJDTSQNewViewHandle();
		}
		info.setHandle(jjDTSQNewHandle);
		return info;
	}

	@Override
	protected ViewInfo getJJDSSQView() {
		ViewInfo info = ViewInfo.newViewInfoXML("JJDSSQViewHandle", "jj_ds_sq", "baseframe_content_jy_right");
		if (jjDSSQHandle == null) {
			jjDSSQHandle = new JJDSSQViewHandle();
		}
		info.setHandle(jjDSSQHandle);
		return info;
	}

	@Override
	protected ViewInfo getJYYZZZDBLSView() {
		ViewInfo info = ViewInfo.newViewInfoXML("JYYZZZDBLSHandle",
				"jy_yzzz_dbls",
				"baseframe_content_jy_right");
		// There is no null check here, so each call replaces jyYZZZDBLSHandle with a new instance
		// and state from the previous handle is not kept.
		jyYZZZDBLSHandle = new JYYZZZDBLSHandle_zxjt();
		info.setHandle(jyYZZZDBLSHandle);
		return info;
	}

	/**
	 * Builds the BJZR trade tree and registers its root: the content view holds the trade area and
	 * then the top bar, the top bar holds its left and right parts, and the trade area holds the
	 * left list and then the right pane.
	 */
	@Override
	protected void initViewBJZR() {
		/*最上层*/
		ViewInfo topViewInfo = getViewBaseFrameTop();

		ViewInfo topLeftViewInfo = getJiaoYiLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();

		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		/*第二层*/
		ViewInfo contentViewInfo = getViewBaseFrameContent();

		ViewInfo jiaoyiViewInfo = getViewContentJY();

		contentViewInfo.addChild(jiaoyiViewInfo);
		contentViewInfo.addChild(topViewInfo);

		ViewInfo contentRight = getViewContentJYRight();
		// Only a hasFXCP value of exactly 1 puts the empty view in the right pane; any other
		// value, 0 included, shows the view from getXXZRBUYSALENEWView.
		if (Res.getDimen("hasFXCP") == 1) {
			contentRight.addChild(getJYEmptyView());
		} else {
			contentRight.addChild(getXXZRBUYSALENEWView());
		}

		jiaoyiViewInfo.addChild(getViewContentJiaoYiLeft());// 左侧列表
		jiaoyiViewInfo.addChild(contentRight);

		// Only the root is registered; the inner ViewInfos are reached through its children.
		this.putViewInfo("KEY_VIEW_FLAG_BJZR", contentViewInfo);

	}

	/**
	 * Supplies the left list that initViewBJZR adds to the trade area, caching its handle in the
	 * inherited jyListHandle.
	 */
	@Override
	protected ViewInfo getViewContentJiaoYiLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_jy", "listview_jy", "base_frame_content_left");
		if (jyListHandle == null) {
			jyListHandle = new JYLeftListViewHandle_zxjt();
		}
		viewInfo.setHandle(jyListHandle);
		return viewInfo;
	}

	@Override
	protected ViewInfo getXGSGView() {
		ViewInfo info = ViewInfo.newViewInfoXML("xgsg_xgsg", "xgsg_xgsg", "baseframe_content_jy_right");
		if (xgsgHandle == null) {
			xgsgHandle = new XGSGHandle_zxjt();
		}
		info.setHandle(xgsgHandle);
		return info;
	}

	@Override
	protected ViewInfo getRZRQYZZZView() {
		ViewInfo info = ViewInfo.newViewInfoXML("rzrq_yzzz", "rzrq_yzzz", "baseframe_content_jy_right");
		if (rzrqyzzzHandle == null) {
			rzrqyzzzHandle = new RZRQYZZZHandle();
		}
		info.setHandle(rzrqyzzzHandle);
		return info;
	}
}
