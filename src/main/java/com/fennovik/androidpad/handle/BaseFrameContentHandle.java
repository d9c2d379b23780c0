/*
 * Binds the content frame and, on each bind, resets the shared MainMenuUtils.flag_hq.
 */
package com.fennovik.androidpad.handle;

import android.os.Bundle;

import com.fennovik.androidpad.handle.baseframe.MainMenuUtils;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 主框架的内容框架（布局 baseframe_content_all，框架 base_frame_content）：顶部栏（base_frame_top）、模块内容
 * （base_frame_content_all），以及浮在上面的消息盒子、在线客服、预警设置、用户注册登录面板的容器。
 * 每换一个模块都重新绑定：先清掉“在行情模块中”的标志，行情模块的内容框架（其子节点）绑定时再设上。
 */
public class BaseFrameContentHandle extends ADefaultViewHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Reset on every bind of this frame, so code reading flag_hq sees false until something
		// sets it again.
		MainMenuUtils.flag_hq = false;
	}
}
