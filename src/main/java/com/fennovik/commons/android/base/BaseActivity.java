/*
 * Hosts one registered view tree per activity instance and forwards the activity lifecycle and key
 * events to the controllers in that tree. onCreate runs framework initialization once per
 * Application object and records itself in CA. It then picks the tree: the manager's root when the
 * intent carries no view key, otherwise the tree registered under that key. It inflates that tree
 * through a ViewProxy and binds it with an empty Bundle. onResume, onPause, onDestroy and
 * dispatchKeyEvent walk the tree parent-first through ViewProxy.nodes and call each non-null
 * handle, and activity results are parked until getActivityResult takes them once.
 */
package com.fennovik.commons.android.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fennovik.commons.android.base.init.FormworkInitProxy;
import com.fennovik.commons.android.base.init.IFormworkInit;

/**
 * 应用唯一的 Activity：显示一个登记的界面树（启动时为 initRootView 的界面，ViewGuide.toView 时为 Intent 中的 key），
 * 把按键和生命周期转给树中的控制器
 */
public class BaseActivity extends Activity implements IContext {

	/**
	 * Intent extra naming the registered tree to show; ViewGuide.toView sets it, and when it is
	 * absent onCreate shows the manager's root tree.
	 */
	public static final String EXTRA_VIEW_KEY = "KEY_VIEW_FLAG";

	/** 已完成首个 Activity 初始化的 Application */
	private static Application initedApplication;

	private ViewProxy viewProxy;

	/**
	 * Holds the three values from the last onActivityResult until getActivityResult takes them.
	 */
	private Object[] activityResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comparing against the Application object rather than a flag lets a later activity in the
		// same process skip initialization, while a new Application object runs it again.
		if (initedApplication != CA.getApplication()) {
			initedApplication = CA.getApplication();
			IFormworkInit init = FormworkInitProxy.getInstance().getFormworkInit();
			init.initAtFirstActivityStart(this);
			// Runs after initAtFirstActivityStart; the manager passed here is null unless a
			// subclass overrides createViewInfoMgr, and it is handed over before the tree lookup
			// below reads ViewInfoMgrProxy.
			init.initAtFirstViewInfo(createViewInfoMgr());
		}
		CA.setActivity(this);
		AViewInfoMgr mgr = ViewInfoMgrProxy.getInstance().getViewInfoMgr();
		String key = getIntent().getStringExtra(EXTRA_VIEW_KEY);
		ViewInfo root;
		if (key == null) {
			root = mgr.rootView();
		} else {
			// Only the keyed path calls ensureInited before the lookup; the no-key path asks the
			// manager for its root directly.
			mgr.ensureInited();
			root = mgr.getViewInfo(key, true);
		}
		viewProxy = new ViewProxy(this, getLayoutInflater());
		// The whole tree is inflated and set as content before any controller's onBind runs, so
		// controllers can already find their views by id.
		setContentView(viewProxy.buildRoot(root));
		viewProxy.bind(root, new Bundle());
	}

	/**
	 * 首个 Activity 交给框架的界面树登记表；null 表示用应用自己的 ViewInfoMgr
	 */
	protected AViewInfoMgr createViewInfoMgr() {
		return null;
	}

	public ViewProxy getViewProxy() {
		return viewProxy;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set again on resume so CA.getView and ViewGuide act on the activity now in front when
		// toView has left more than one BaseActivity alive.
		CA.setActivity(this);
		for (ViewInfo vi : ViewProxy.nodes(viewProxy.getRootNodeViewInfo())) {
			if (vi.getHandle() != null) {
				vi.getHandle().onResume();
			}
		}
	}

	@Override
	protected void onPause() {
		for (ViewInfo vi : ViewProxy.nodes(viewProxy.getRootNodeViewInfo())) {
			if (vi.getHandle() != null) {
				vi.getHandle().onPause();
			}
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		for (ViewInfo vi : ViewProxy.nodes(viewProxy.getRootNodeViewInfo())) {
			if (vi.getHandle() != null) {
				vi.getHandle().onDestroy();
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		for (ViewInfo vi : ViewProxy.nodes(viewProxy.getRootNodeViewInfo())) {
			// The first handle in parent-first order that returns true consumes the key, and later
			// nodes and the default handling never see it.
			if (vi.getHandle() != null && vi.getHandle().onDispatchKeyEvent(event)) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the latest result is kept; a second result before getActivityResult overwrites the
		// first.
		activityResult = new Object[] { requestCode, resultCode, data };
	}

	/**
	 * 最近一次 onActivityResult 的 {requestCode, resultCode, data}，取一次后清空；没有时为 null
	 */
	public synchronized Object[] getActivityResult() {
		Object[] result = activityResult;
		activityResult = null;
		return result;
	}
}
