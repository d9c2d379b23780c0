/*
 * Builds and maintains the view tree for one host, a BaseActivity or BaseDialog. buildRoot
 * inflates the root layout and then each child into its frame container, recursively. bind calls
 * onBind on the subtree's handles parent-first. replace swaps the subtree in a frame for another
 * tree, rebuilding and rebinding only that part. The root and the last bundle are kept so
 * onRefresh can rebind everything with the same data, and the nodes' parent links decide which
 * nodes still count as shown.
 */
package com.fennovik.commons.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.commons.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个宿主（BaseActivity 或 BaseDialog）中显示的界面树：填充布局、绑定控制器、替换子树
 */
public class ViewProxy {

	private static final String TAG = "ViewProxy";

	private final IContext context;
	private final LayoutInflater inflater;
	private ViewInfo root;
	/**
	 * Last bundle passed to bind, including the one from replace; onRefresh reuses it for the
	 * whole tree.
	 */
	private Bundle bundle;

	ViewProxy(IContext context, LayoutInflater inflater) {
		this.context = context;
		this.inflater = inflater;
	}

	public ViewInfo getRootNodeViewInfo() {
		return root;
	}

	/** 填充整棵树，返回根视图 */
	View buildRoot(ViewInfo root) {
		this.root = root;
		// Inflated without a parent; the host's setContentView attaches the returned view.
		View view = inflater.inflate(Res.getLayoutID(root.getResViewId()), null);
		root.setView(view);
		buildChildren(root);
		return view;
	}

	private void buildChildren(ViewInfo node) {
		for (ViewInfo child : node.getChildren()) {
			build(node, child, null);
		}
	}

	/** 把 node 填充到父节点布局中的容器里（container 为 null 时按框架名查找） */
	private void build(ViewInfo parent, ViewInfo node, ViewGroup container) {
		View parentView = parent.getView();
		if (node.isView()) {
			// A wrapped node reuses a view already in the parent's layout; if no view has that id,
			// the node's view stays null and its children are not built.
			node.setView(parentView.findViewById(Res.getID(node.getResViewId())));
		} else {
			if (container == null) {
				container = (ViewGroup) parentView.findViewById(Res.getID(node.getResParentId()));
			}
			// A missing frame is logged, and the node and its subtree stay unbuilt with null
			// views.
			if (container == null) {
				Logger.getLogger().e(TAG, "no frame " + node.getResParentId() + " in " + parent.getResViewId());
				return;
			}
			// attachToRoot is false so the container supplies the layout params, while the view is
			// added explicitly on the next line.
			View view = inflater.inflate(Res.getLayoutID(node.getResViewId()), container, false);
			container.addView(view);
			node.setView(view);
		}
		if (node.getView() != null) {
			buildChildren(node);
		}
	}

	/** 依次（先父后子）调用树中各控制器的 onBind */
	void bind(ViewInfo node, Bundle bundle) {
		this.bundle = bundle;
		for (ViewInfo vi : nodes(node)) {
			// A controller's onBind may replace a frame, and nodes detached by that are skipped so
			// their handles are not bound after removal.
			if (vi.getHandle() != null && isShown(vi)) {
				vi.getHandle().onBind(context, bundle, vi);
			}
		}
	}

	/** 绑定过程中被替换掉的节点不再绑定 */
	private boolean isShown(ViewInfo vi) {
		// Walks parent links up to root; reaching null first means replaceChild cut the node off.
		// For example, if node B was swapped out during this bind, its child C is still in the
		// precomputed list, but B's parent is null, so C's walk ends at null.
		while (vi != root) {
			if (vi == null) {
				return false;
			}
			vi = vi.getParent();
		}
		return true;
	}

	/**
	 * 把框架 frameName 中的子树换成 tree（tree 的根节点在该框架中）
	 *
	 * @param force 已显示且不需刷新的子树也重建
	 */
	void replace(String frameName, ViewInfo tree, Bundle bundle, boolean force) {
		ViewInfo old = AViewInfoMgr.getViewInfoByFrameName(root, frameName);
		// Same tree, still current and not forced: nothing is done, so navigating to the view
		// already shown keeps its state.
		if (old == tree && !tree.isNeedReloadView() && !force) {
			return;
		}
		ViewGroup container;
		ViewInfo parent;
		if (old != null && old.getView() != null) {
			// 界面离开（换成别的子树）时停止；同一子树就地重建时不停止，免得重建后又被停一次
			if (old != tree) {
				toStopTimers(old);
			}
			parent = old.getParent();
			// Uses the container that actually holds the old view instead of searching by name.
			container = (ViewGroup) old.getView().getParent();
		} else {
			// No built node in that frame, so the container is found by id in the root view, and
			// its owner (the deepest built node whose view contains it) becomes the parent; if
			// frame F sits inside child A's layout, owner returns A rather than the root.
			container = (ViewGroup) root.getView().findViewById(Res.getID(frameName));
			parent = container == null ? null : owner(root, container);
		}
		if (container == null || parent == null) {
			Logger.getLogger().e(TAG, "frame not shown: " + frameName);
			return;
		}
		// Clears the container before building so the old subtree's views do not stay on screen
		// beside the new ones.
		container.removeAllViews();
		// Relinks before build and bind, so isShown sees the new tree as attached and the old one
		// as detached.
		parent.replaceChild(old, tree);
		build(parent, tree, container);
		bind(tree, bundle);
	}

	/** 视图 v 所在的最深节点 */
	private static ViewInfo owner(ViewInfo node, View v) {
		for (ViewInfo child : node.getChildren()) {
			if (child.getView() != null && contains(child.getView(), v)) {
				return owner(child, v);
			}
		}
		return node;
	}

	private static boolean contains(View ancestor, View v) {
		// Climbs getParent until the parent is no longer a View, returning true if ancestor is met
		// on the way.
		for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
			if (p == ancestor) {
				return true;
			}
		}
		return false;
	}

	/** 重新绑定当前界面 */
	public void onRefresh() {
		bind(root, bundle);
	}

	/** 先父后子列出子树的节点 */
	static List<ViewInfo> nodes(ViewInfo node) {
		List<ViewInfo> list = new ArrayList<ViewInfo>();
		if (node != null) {
			list.add(node);
			for (int i = 0; i < list.size(); i++) {
				// Inserting each node's children right after it gives depth-first pre-order: for
				// root R with children A (which has child A1) and B, the list grows R, then R,A,B,
				// then R,A,A1,B.
				list.addAll(i + 1, list.get(i).getChildren());
			}
		}
		return list;
	}

	/** 停止子树中各控制器的定时器 */
	public static void toStopTimers(ViewInfo node) {
		for (ViewInfo vi : nodes(node)) {
			if (vi.getHandle() != null) {
				vi.getHandle().stopTimers();
			}
		}
	}
}
