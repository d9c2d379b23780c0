/*
 * Keeps view trees in a map keyed by string, filled by the subclass's initViewInfos. rootView runs
 * that registration once through ensureInited before asking initRootView for the first view.
 * getViewInfoByFrameName searches any tree by frame name.
 */
package com.fennovik.commons.android.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 界面树的登记表：应用在 initViewInfos 中以 KEY_VIEW_FLAG_* 登记每个界面树，
 * 框架在 initViewInfos 之后取 initRootView 作为第一个界面
 */
public abstract class AViewInfoMgr {

	private final Map<String, ViewInfo> viewInfos = new HashMap<String, ViewInfo>();

	private boolean inited;

	protected abstract void initViewInfos();

	protected abstract ViewInfo initRootView();

	public void initFirstView() {
	}

	/** 同一 key 再登记时替换原来的 */
	public void putViewInfo(String key, ViewInfo viewInfo) {
		viewInfos.put(key, viewInfo);
	}

	/**
	 * @return 登记的界面树，没有时为 null
	 */
	public ViewInfo getViewInfo(String key, boolean stored) {
		return viewInfos.get(key);
	}

	/** 第一次调用时登记全部界面树 */
	final synchronized void ensureInited() {
		if (!inited) {
			// The flag is set before initViewInfos runs, so a nested call from inside it does not
			// register again; synchronized makes concurrent first calls run it once.
			inited = true;
			initViewInfos();
		}
	}

	final ViewInfo rootView() {
		ensureInited();
		return initRootView();
	}

	/** 深度优先查找框架名（resParentId）为 frameName 的节点；不在树中时为 null */
	public static ViewInfo getViewInfoByFrameName(ViewInfo root, String frameName) {
		if (root == null) {
			return null;
		}
		// Calling equals on frameName lets a node with a null resParentId simply not match;
		// frameName itself must not be null.
		if (frameName.equals(root.getResParentId())) {
			return root;
		}
		for (ViewInfo child : root.getChildren()) {
			ViewInfo found = getViewInfoByFrameName(child, frameName);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
