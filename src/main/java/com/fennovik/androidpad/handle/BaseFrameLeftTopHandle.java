/*
 * A pass-through handle whose bind does nothing beyond ADefaultViewHandle.onBind.
 */
package com.fennovik.androidpad.handle;

import android.os.Bundle;

import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 左上角标题栏（布局 baseframe_top_left 等）控制器的基类。它只记下宿主、共用的 bundle 和节点，
 * 不改动任何视图：标题和各按钮保持布局中的初始状态，由子类按 MAIN_FLAG 设置。
 */
public class BaseFrameLeftTopHandle extends ADefaultViewHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// Subclasses that override onBind should still call this base method.
		super.onBind(context, bundle, viewInfo);
	}
}
