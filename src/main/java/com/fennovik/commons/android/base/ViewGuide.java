/*
 * Navigation entry points that act on the current CA activity. They can replace a framed subtree
 * with another registered tree or rebind a framed subtree in place. toView instead starts a new
 * BaseActivity showing a whole tree. Trees are looked up through the manager in ViewInfoMgrProxy,
 * and the subtree work is delegated to the activity's ViewProxy.
 */
package com.fennovik.commons.android.base;

import android.content.Intent;
import android.os.Bundle;

import com.fennovik.commons.log.Logger;

/**
 * 界面导航：在当前 BaseActivity 的框架中换入登记的界面树，或重新绑定框架中的界面
 */
public class ViewGuide {

	/** 把框架 frameName 中的界面换成 key 登记的界面树并绑定 */
	public static void replaceViewToOther(String frameName, String key, Bundle bundle) {
		replace(frameName, key, bundle, false);
	}

	/** 同 replaceViewToOther，但已显示的界面也重建 */
	public static void replaceViewToOtherByFlag(String frameName, String key, Bundle bundle) {
		replace(frameName, key, bundle, true);
	}

	private static void replace(String frameName, String key, Bundle bundle, boolean force) {
		ViewInfo tree = ViewInfoMgrProxy.getInstance().getViewInfoMgr().getViewInfo(key, true);
		if (tree == null) {
			// An unregistered key is logged and ignored, leaving the current view unchanged.
			Logger.getLogger().e("ViewGuide", "no view " + key);
			return;
		}
		CA.getActivity().getViewProxy().replace(frameName, tree, bundle, force);
	}

	/** 对框架 frameName 中的界面重新调用 onBind，不重新填充 */
	public static void reBindView(String frameName, Bundle bundle) {
		ViewProxy proxy = CA.getActivity().getViewProxy();
		ViewInfo node = AViewInfoMgr.getViewInfoByFrameName(proxy.getRootNodeViewInfo(), frameName);
		// When no node sits in that frame, nothing is rebound.
		if (node != null) {
			proxy.bind(node, bundle);
		}
	}

	/** 在新的 BaseActivity 中显示 key 登记的整个界面；调用者随后结束当前 Activity */
	public static void toView(String key) {
		BaseActivity activity = CA.getActivity();
		// The key travels as the EXTRA_VIEW_KEY extra, which the new activity's onCreate reads to
		// pick its tree.
		activity.startActivity(new Intent(activity, BaseActivity.class).putExtra(BaseActivity.EXTRA_VIEW_KEY, key));
	}

	public static void setReloadFlag(ViewInfo viewInfo, boolean reload) {
		// With reload false, a later replace with the same tree in the same frame returns early
		// unless the force variant is used.
		viewInfo.setNeedReloadView(reload);
	}
}
