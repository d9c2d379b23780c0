/*
 * Node of a view tree: it names a layout to inflate, or an existing view to wrap, plus the
 * container id in the parent's layout where it goes. Nodes are linked both ways; addChild and
 * replaceChild keep each child's parent pointer in step with the parent's children list. ViewProxy
 * relies on that parent chain to tell whether a node is still attached under the root. The view
 * field is filled by ViewProxy when the node is built.
 */
package com.fennovik.commons.android.base;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面树的一个节点：要填入的布局 resViewId，放在父节点布局中 id 为 resParentId 的容器里（根节点为 ""）
 */
public class ViewInfo {

	private final String viewId;
	private final String resViewId;
	private final String resParentId;
	/** true：节点包装父布局中已有的视图，不填充布局 */
	private final boolean isView;
	private final List<ViewInfo> children = new ArrayList<ViewInfo>();
	private IViewHandle handle;
	/**
	 * Starts true, so the first replace of a tree into a frame always builds it.
	 */
	private boolean needReloadView = true;
	private ViewInfo parent;
	private View view;

	private ViewInfo(String viewId, String resViewId, String resParentId, boolean isView) {
		this.viewId = viewId;
		this.resViewId = resViewId;
		this.resParentId = resParentId;
		this.isView = isView;
	}

	/**
	 * @param viewId 节点名
	 * @param resViewId 布局名
	 * @param resParentId 父布局中容器的 id 名（即框架名）
	 */
	public static ViewInfo newViewInfoXML(String viewId, String resViewId, String resParentId) {
		return new ViewInfo(viewId, resViewId, resParentId, false);
	}

	/**
	 * @param keepView 顶部左侧栏用：与三参数的相同
	 */
	public static ViewInfo newViewInfoXML(String viewId, String resViewId, String resParentId, boolean keepView) {
		return new ViewInfo(viewId, resViewId, resParentId, false);
	}

	/** 父布局中 id 为 resId 的已有视图，同时也是框架名 */
	public static ViewInfo newViewInfoView(String viewId, String resId) {
		// Both ids are resId, so the node's frame name equals the id of the view it wraps.
		return new ViewInfo(viewId, resId, resId, true);
	}

	public void addChild(ViewInfo child) {
		children.add(child);
		// Sets the back link that ViewProxy.isShown follows up to the root.
		child.parent = this;
	}

	public void setHandle(IViewHandle handle) {
		this.handle = handle;
	}

	public IViewHandle getHandle() {
		return handle;
	}

	public void setNeedReloadView(boolean needReloadView) {
		this.needReloadView = needReloadView;
	}

	public boolean isNeedReloadView() {
		return needReloadView;
	}

	public String getViewId() {
		return viewId;
	}

	public String getResViewId() {
		return resViewId;
	}

	public String getResParentId() {
		return resParentId;
	}

	boolean isView() {
		return isView;
	}

	List<ViewInfo> getChildren() {
		return children;
	}

	ViewInfo getParent() {
		return parent;
	}

	void replaceChild(ViewInfo old, ViewInfo now) {
		// If old is not among the children, null included, now is appended as an extra child
		// instead of replacing one.
		int i = children.indexOf(old);
		if (i >= 0) {
			children.set(i, now);
		} else {
			children.add(now);
		}
		now.parent = this;
		// Clearing old's parent detaches it, so a bind still walking the old subtree skips it;
		// this is skipped when old and now are the same node, so the reused node stays attached.
		if (old != null && old != now) {
			old.parent = null;
		}
	}

	/** 节点填充出的视图；未显示时为 null */
	public View getView() {
		return view;
	}

	void setView(View view) {
		this.view = view;
	}
}
