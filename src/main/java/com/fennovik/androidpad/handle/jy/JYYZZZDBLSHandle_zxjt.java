/*
 * Replaces the transfer-record request of JYYZZZDBLSHandle with a jy_dzhzjdblscx call that sends
 * the fund account twice plus the department id, and lets the inherited list listener handle the
 * reply.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;

import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JYServices;

/**
 * 银证转账查询 - 转账流水
 */
public class JYYZZZDBLSHandle_zxjt extends JYYZZZDBLSHandle {
	
	@Override
	public void onBind(IContext context, Bundle viewParam, ViewInfo viewInfo) {
		super.onBind(context, viewParam, viewInfo);
	}

	@Override
	protected void req() {
		// Old rows are cleared before the refresh indicator appears, so results from separate
		// requests do not mix.
		response.clearListDatas();
		//显示正在查询
		showRefreshing();
		//发送请求
		JYServices.jy_dzhzjdblscx(
				TradeAccounts.zjzh,
				TradeAccounts.zjzh, 
				TradeAccounts.deptID, 
				null,
				null, 
				mListNetListener, 
				EMsgLevel.normal, 
				"jy_dzhzjdblscx",//上送功能号 
				1,
				false, 
				owner, 
				null);
	}
}
