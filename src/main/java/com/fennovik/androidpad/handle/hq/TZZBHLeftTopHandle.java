/*
 * Binds the shared left top bar and then replaces its title with the investor protection module
 * name; the buttons are left exactly as the base binding and the layout leave them.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 投资者保护页的顶部栏（baseframe_top_left）：显示标题，其余按钮保持布局中的隐藏状态。
 */
public class TZZBHLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView tv_title = (TextView) CA.getView("tv_title");
		tv_title.setText(Res.getString("txt_module_tzzbh"));
	}
}
