/*
 * Hong Kong top bar that fills the inherited option lists from resources. When an option is
 * chosen, it reloads only the left list pane with that market.
 */
package com.fennovik.androidpad.handle.hq;

import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;

/**
 * 港股的顶部栏（baseframe_top_ganggu）：btn_market 选择港股类别（个股、指数），选定后把左边的列表换成该类别（KEY_VIEW_FLAG_GG_LIST）。
 */
public class GangGuTopHandle extends PaimingTopHandle {

	@Override
	protected String getTitle() {
		return Res.getString("txt_module_ganggu");
	}

	@Override
	protected void initOptions() {
		marketNames = Res.getStringArray("gg_options_titles");
		// The wheel labels use the same array as the market names. gg_market_ids and
		// gg_stock_types are indexed in parallel with it, so the three must line up entry by
		// entry.
		wheelNames = marketNames;
		marketIds = Res.getIntArray("gg_market_ids");
		marketStockTypes = Res.getIntArray("gg_stock_types");
	}

	@Override
	protected void onOptionChosen(int index) {
		bundle.putInt("MAIN_FLAG", 5);
		// Flag 5 matches HQGangGuHandle, and sort field 8 matches the ranking list's default.
		bundle.putInt("STOCK_MARKET", marketIds[index]);
		bundle.putInt("STOCK_TYPE", marketStockTypes[index]);
		bundle.putInt("STOCK_SORT", 8);
		bundle.putInt("cmd_verion", 5);
		ViewGuide.replaceViewToOther("base_frame_content_left", "KEY_VIEW_FLAG_GG_LIST", bundle);
	}
}
