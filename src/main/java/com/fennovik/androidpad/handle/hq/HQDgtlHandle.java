/*
 * Multi-stock view container. onBind reads the watchlist codes and markets as comma-separated
 * strings and splits them into DGTL_CODES and DGTL_MARKETS. It clamps DGTL_PAGE, wires the mode
 * and paging buttons and shows the page label. Each click edits only DGTL_KXIAN or DGTL_PAGE in
 * the bundle and rebinds hq_dgtl4_layout, where HQDgtl4Handle reads those keys.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.MyGGTStockCodesUtil;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 多股同列（hq_dgtl）：取自选股（从港股通自选进来时取港股通自选）放进 bundle（DGTL_CODES、DGTL_MARKETS），
 * 由子界面 hq_dgtl_4 一屏画四只股票。按钮切换分时/日K（DGTL_KXIAN）和上一屏/下一屏（DGTL_PAGE），
 * 切换后重新绑定 hq_dgtl4_layout。
 */
public class HQDgtlHandle extends ADefaultViewHandle {

	/** 一屏的股票数，等于 hq_dgtl_4 中的格数 */
	public static final int PAGE_SIZE = 4;

	private TextView tv_dgtl_page;
	private Button btn_dgtl_fenshi;
	private Button btn_dgtl_kxian;

	/** 是否多股同列港股通自选（市场 33） */
	public static boolean isGGT(Bundle bundle) {
		// Either check is enough: market 33, or MAIN_FLAG 44. These are the two values
		// DGTLTopHandle writes when returning to the Stock Connect watchlist.
		return CommonUtil.toShort(bundle.get("STOCK_MARKET")) == 33 || bundle.getInt("MAIN_FLAG") == 44;
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		String codes, markets;
		if (isGGT(bundle)) {
			codes = MyGGTStockCodesUtil.getInstance().getMyCodes();
			markets = MyGGTStockCodesUtil.getInstance().getMyMarkets();
		} else {
			codes = MyStockCodesUtil.getInstance().getMyCodes();
			markets = MyStockCodesUtil.getInstance().getMyMarkets();
		}
		// An empty or null string gives zero entries instead of one empty code.
		String[] codeArr = TextUtils.isEmpty(codes) ? new String[0] : codes.split(",");
		String[] marketArr = TextUtils.isEmpty(markets) ? new String[0] : markets.split(",");
		int[] marketIds = new int[codeArr.length];
		for (int i = 0; i < codeArr.length; i++) {
			// 没有对应市场时按港股通 33 或由服务器确定的 0
			marketIds[i] = i < marketArr.length ? CommonUtil.toShort(marketArr[i]) : (isGGT(bundle) ? 33 : 0);
		}
		bundle.putStringArray("DGTL_CODES", codeArr);
		bundle.putIntArray("DGTL_MARKETS", marketIds);
		int page = bundle.getInt("DGTL_PAGE");
		// An out-of-range page resets to 0. For example, 10 codes with page 3 gives 12 >= 10. With
		// no codes, max(0,1) keeps page 0 valid.
		if (page < 0 || page * PAGE_SIZE >= Math.max(codeArr.length, 1)) {
			page = 0;
		}
		bundle.putInt("DGTL_PAGE", page);
		// The message is shown but binding continues, so the buttons still work on an empty
		// one-page list.
		if (codeArr.length == 0) {
			Sys.showMessages("没有自选股数据!");
		}

		tv_dgtl_page = (TextView) CA.getView(R.id.tv_dgtl_page);
		btn_dgtl_fenshi = (Button) CA.getView(R.id.btn_dgtl_fenshi);
		btn_dgtl_kxian = (Button) CA.getView(R.id.btn_dgtl_kxian);
		Button btn_dgtl_prev = (Button) CA.getView(R.id.btn_dgtl_prev);
		Button btn_dgtl_next = (Button) CA.getView(R.id.btn_dgtl_next);
		btn_dgtl_fenshi.setOnClickListener(clickLis);
		btn_dgtl_kxian.setOnClickListener(clickLis);
		btn_dgtl_prev.setOnClickListener(clickLis);
		btn_dgtl_next.setOnClickListener(clickLis);
		showState();
	}

	private int pageCount() {
		String[] codes = bundle.getStringArray("DGTL_CODES");
		int n = codes == null ? 0 : codes.length;
		// Ceiling division with a floor of 1: 10 codes give 3 pages, and 0 codes give 1.
		return Math.max(1, (n + PAGE_SIZE - 1) / PAGE_SIZE);
	}

	private void showState() {
		// The label is 1-based; for example, page 0 of 3 shows "1/3". The selected tab background
		// follows DGTL_KXIAN.
		tv_dgtl_page.setText((bundle.getInt("DGTL_PAGE") + 1) + "/" + pageCount());
		boolean kx = bundle.getBoolean("DGTL_KXIAN");
		btn_dgtl_fenshi.setBackgroundResource(kx ? R.drawable.hq_tab_normal : R.drawable.hq_tab_selected);
		btn_dgtl_kxian.setBackgroundResource(kx ? R.drawable.hq_tab_selected : R.drawable.hq_tab_normal);
	}

	private View.OnClickListener clickLis = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int page = bundle.getInt("DGTL_PAGE");
			int id = v.getId();
			if (id == R.id.btn_dgtl_fenshi) {
				bundle.putBoolean("DGTL_KXIAN", false);
			} else if (id == R.id.btn_dgtl_kxian) {
				bundle.putBoolean("DGTL_KXIAN", true);
			} else if (id == R.id.btn_dgtl_prev) {
				// Prev and next wrap around: prev from page 0 goes to the last page, and next from
				// the last page goes to 0.
				bundle.putInt("DGTL_PAGE", page > 0 ? page - 1 : pageCount() - 1);
			} else if (id == R.id.btn_dgtl_next) {
				bundle.putInt("DGTL_PAGE", page + 1 < pageCount() ? page + 1 : 0);
			}
			showState();
			// Rebinding the four-cell child makes HQDgtl4Handle reread the updated page and mode.
			ViewGuide.reBindView("hq_dgtl4_layout", bundle);
		}
	};
}
