/*
 * Process-wide singleton holding the AViewInfoMgr read by BaseActivity, BaseDialog and ViewGuide;
 * it is null until setViewInfoMgr is called.
 */
package com.fennovik.commons.android.base;

/**
 * 应用的界面树登记表
 */
public class ViewInfoMgrProxy {

	private static final ViewInfoMgrProxy instance = new ViewInfoMgrProxy();

	private AViewInfoMgr viewInfoMgr;

	public static ViewInfoMgrProxy getInstance() {
		return instance;
	}

	public void setViewInfoMgr(AViewInfoMgr viewInfoMgr) {
		this.viewInfoMgr = viewInfoMgr;
	}

	public AViewInfoMgr getViewInfoMgr() {
		return viewInfoMgr;
	}
}
