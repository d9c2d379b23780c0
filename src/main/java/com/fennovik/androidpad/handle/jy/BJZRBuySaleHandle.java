package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;

import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 报价转让买卖 (menu bjzr_djmr / bjzr_djmc / bjzr_cjmr / bjzr_cjmc, bjzr_buysale_flag 2 to 5): the order screen of
 * its twin BJZRBuySaleNewHandle (same layout), whose xxzr_buysale_flag 0 to 3 are the same orders: 定价买入 / 定价卖出
 * and 成交确认买入 / 成交确认卖出 (the latter picking seat and agreement number from the intent list). The intent
 * orders (意向买入 / 意向卖出, flag 0 / 1) have no order kind on that screen.
 */
public class BJZRBuySaleHandle extends BJZRBuySaleNewHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		bundle.putInt("xxzr_buysale_flag", bundle.getInt("bjzr_buysale_flag") - 2);
		super.onBind(context, bundle, viewInfo);
	}
}
