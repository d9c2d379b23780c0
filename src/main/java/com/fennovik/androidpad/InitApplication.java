/*
 * Application entry point that installs the framework's destroy and init handlers, runs the early
 * init before super.onCreate, then starts periodic stock code table updates.
 */
package com.fennovik.androidpad;

import android.app.Application;

import com.fennovik.androidpad.utils.MyGGTStockCodeTongBuUtil;
import com.fennovik.androidpad.utils.MyStockCodeTongBuUtil;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.destroy.FormworkDestroyProxy;
import com.fennovik.commons.android.base.init.FormworkInitProxy;

public class InitApplication extends Application {
	@Override
	public void onCreate() {
		FormworkDestroyProxy.getInstance().setFormworkDestroy(new FormworkDestroy());
		// 步骤1：初始化BaseFramwork
		FormworkInitProxy.getInstance().setFormworkInit(new FormworkInit());
		// Sets up application, config, logging and network plumbing before the rest of onCreate
		// runs.
		FormworkInitProxy.getInstance().getFormworkInit().initAtApplicationStart(this);
		
		// 步骤2：初始化应用
		super.onCreate();
				
		// 定时更新股票代码表
		MyStockCodeTongBuUtil.getInstance().periodUpdateLoadStockCode();
		
		// 港股通定时更新股票代码表
		if (Res.getDimen("hasGGT")==1) {
			// Only started when the "hasGGT" dimension resource equals 1.
			MyGGTStockCodeTongBuUtil.getInstance().periodUpdateLoadStockCode();
		}
	}
}
