package com.fennovik.commons.android.base.init;

import android.app.Application;

import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.BaseActivity;

/**
 * 框架初始化：应用启动时、第一个 Activity 启动时、第一个界面树之前
 */
public interface IFormworkInit {

	void initAtApplicationStart(Application application);

	void initAtFirstActivityStart(BaseActivity activity);

	/** @param aViewInfoMgr 为 null 时用应用自己的 ViewInfoMgr */
	void initAtFirstViewInfo(AViewInfoMgr aViewInfoMgr);
}
