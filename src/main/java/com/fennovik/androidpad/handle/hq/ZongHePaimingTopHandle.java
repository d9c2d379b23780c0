package com.fennovik.androidpad.handle.hq;

import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;

/**
 * 综合排名的顶部栏（baseframe_top_paiming）：btn_market 选择市场，选定后以新市场重新绑定综合排名页（base_frame_content_all）。
 */
public class ZongHePaimingTopHandle extends PaimingTopHandle {

	@Override
	protected String getTitle() {
		return Res.getString("txt_module_zhpm");
	}

	@Override
	protected void initOptions() {
		marketNames = Res.getStringArray("zhpm_options_titles");
		wheelNames = marketNames;
		marketIds = Res.getIntArray("zhpm_market_ids");
		marketStockTypes = Res.getIntArray("zhpm_stock_types");
	}

	@Override
	protected void onOptionChosen(int index) {
		bundle.putInt("MAIN_FLAG", 22);
		bundle.putInt("STOCK_MARKET", marketIds[index]);
		bundle.putInt("STOCK_TYPE", marketStockTypes[index]);
		ViewGuide.reBindView("base_frame_content_all", bundle);
	}
}
