/*
 * Futures version of PaimingTopHandle: it fills the market picker from the futures resource
 * arrays. When an option is chosen, it writes the market, the stock type and fixed flag values
 * into the shared bundle and swaps the left content frame for the futures contract list.
 */
package com.fennovik.androidpad.handle.hq;

import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;

/**
 * 期货的顶部栏（baseframe_top_qihuo）：btn_market 选择期货交易所，选定后把左边的列表换成该市场的合约（KEY_VIEW_FLAG_QH_LIST）。
 */
public class QiHuoTopHandle extends PaimingTopHandle {

	@Override
	protected String getTitle() {
		return Res.getString("txt_module_qihuo");
	}

	@Override
	protected void initOptions() {
		marketNames = Res.getStringArray("qh_options_titles");
		wheelNames = marketNames;
		marketIds = Res.getIntArray("qh_market_ids");
		marketStockTypes = Res.getIntArray("qh_stock_types");
	}

	@Override
	protected void onOptionChosen(int index) {
		bundle.putInt("MAIN_FLAG", 11);
		bundle.putInt("STOCK_MARKET", marketIds[index]);
		bundle.putInt("STOCK_TYPE", marketStockTypes[index]);
		bundle.putInt("STOCK_SORT", 8);
		bundle.putInt("cmd_verion", 2);
		ViewGuide.replaceViewToOther("base_frame_content_left", "KEY_VIEW_FLAG_QH_LIST", bundle);
	}
}
