/*
 * Shows a registered view tree inside a Dialog, using its own ViewProxy with the dialog as host.
 * The constructor inflates the tree and registers the dialog with CA, so id lookups search it
 * before the activity, then binds the controllers with the caller's Bundle. dismiss stops the
 * tree's timers and unregisters the dialog.
 */
package com.fennovik.commons.android.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 显示一个登记的对话框界面树的对话框；树中的控制器以对话框为宿主绑定，CA.getView 先在对话框中查找
 */
public class BaseDialog extends Dialog implements IContext {

	private final ViewProxy viewProxy;

	/**
	 * @param key 对话框界面树的 key
	 * @param cancelOnTouchOutside 点对话框外时关闭
	 */
	public BaseDialog(Context context, String key, boolean cancelOnTouchOutside, Bundle bundle) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(cancelOnTouchOutside);
		ViewInfo tree = ViewInfoMgrProxy.getInstance().getViewInfoMgr().getViewInfo(key, true);
		viewProxy = new ViewProxy(this, getLayoutInflater());
		setContentView(viewProxy.buildRoot(tree));
		// Registered before bind so the controllers' onBind can already reach this dialog's views
		// through CA.getView.
		CA.addDialog(this);
		viewProxy.bind(tree, bundle);
	}

	public void setDialogSize(int width, int height) {
		getWindow().setLayout(width, height);
	}

	/** 在屏幕坐标 (x, y) 处显示 */
	public void show(int x, int y) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Left/top gravity makes x and y offsets from the top-left corner of the screen rather
		// than from its centre.
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		lp.x = x;
		lp.y = y;
		getWindow().setAttributes(lp);
		show();
	}

	@Override
	public void dismiss() {
		ViewProxy.toStopTimers(viewProxy.getRootNodeViewInfo());
		CA.removeDialog(this);
		super.dismiss();
	}
}
