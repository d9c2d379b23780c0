/*
 * Content frame of the quote module. On bind it sets MainMenuUtils.flag_hq and calls
 * ViewZoomMgr.initZoom_all, after the base class has bound the frame.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;

import com.fennovik.androidpad.ViewZoomMgr;
import com.fennovik.androidpad.handle.baseframe.MainMenuUtils;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 行情页的内容框架（baseframe_content_hq）：左边列表（base_frame_content_left）、右边个股行情（base_frame_content_right）
 * 和右侧菜单（base_frame_content_right_menu）。绑定时记下已在行情模块中，并让左右两栏按布局宽度显示
 * （只有列表的页面由其列表再放大左栏）。
 */
public class BaseFrameContentHQHandle extends ADefaultViewHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		MainMenuUtils.flag_hq = true;
		ViewZoomMgr.getInstance().initZoom_all();
	}
}
