/*
 * Fills the PaimingTopHandle option picker with sector categories. initOptions loads the names and
 * codes from resources. findCurrentIndex maps the bundle's BANKUAI_CODE to a position, and
 * onOptionChosen writes the chosen code back and reloads the left sector list.
 */
package com.fennovik.androidpad.handle.hq;

import android.text.TextUtils;

import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;

/**
 * 板块的顶部栏（baseframe_top_bankuai）：btn_market 选择板块分类（行业、概念、地区），选定后把左边的板块列表换成该分类
 * （BANKUAI_CODE，KEY_VIEW_FLAG_BANKUAI_LIST）。
 */
public class BanKuaiTopHandle extends PaimingTopHandle {

	/** 分类代码，如 "01" */
	private String[] typeCodes = null;

	@Override
	protected String getTitle() {
		return Res.getString("txt_module_bankuai");
	}

	@Override
	protected void initOptions() {
		marketNames = Res.getStringArray("bk_options_titles");
		wheelNames = marketNames;
		typeCodes = Res.getStringArray("bk_type_codes");
		// marketIds is sized to the names and left all zero, and marketStockTypes is null; here
		// the options are told apart only by typeCodes.
		marketIds = new int[marketNames.length];
		marketStockTypes = null;
	}

	@Override
	protected int findCurrentIndex() {
		String code = bundle.getString("BANKUAI_CODE");
		for (int i = 0; i < typeCodes.length; i++) {
			if (TextUtils.equals(code, typeCodes[i])) {
				return i;
			}
		}
		// A missing or unknown BANKUAI_CODE selects the first category.
		return 0;
	}

	@Override
	protected void onOptionChosen(int index) {
		bundle.putInt("MAIN_FLAG", 13);
		// typeCodes[index] throws if bk_type_codes has fewer entries than the index it receives.
		bundle.putString("BANKUAI_CODE", typeCodes[index]);
		bundle.putInt("STOCK_SORT", 8);
		ViewGuide.replaceViewToOther("base_frame_content_left", "KEY_VIEW_FLAG_BANKUAI_LIST", bundle);
	}
}
