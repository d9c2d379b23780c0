/*
 * Top bar for the multi-stock view. onBind sets the title and shows btn_list. Clicking it calls
 * backToList, which writes list parameters into the handle's bundle and swaps base_frame_content
 * to a watchlist view. HQDgtlHandle.isGGT chooses between the Stock Connect watchlist and the
 * Shanghai-Shenzhen one.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 多股同列的顶部栏（baseframe_top_left）：标题和列表按钮 btn_list。列表按钮回到进来时的自选股列表
 * （港股通自选或沪深自选）。
 */
public class DGTLTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView tv_title = (TextView) CA.getView("tv_title");
		tv_title.setText(Res.getString("txt_module_dgtl"));
		Button btn_list = (Button) CA.getView("btn_list");
		btn_list.setVisibility(View.VISIBLE);
		btn_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToList();
			}
		});
	}

	private void backToList() {
		// The command version comes from a dimen resource and is written before the branch, so
		// both watchlists receive it.
		int cmdVersion = Res.getDimen("HQ_ZX_CmdVersion");
		bundle.putInt("cmd_verion", cmdVersion);
		if (HQDgtlHandle.isGGT(bundle)) {
			// MAIN_FLAG 44 and market 33 are the values HQDgtlHandle.isGGT checks, so the passed
			// bundle still reads as Stock Connect.
			bundle.putInt("MAIN_FLAG", 44);
			bundle.putInt("STOCK_MARKET", 33);
			bundle.putInt("STOCK_TYPE", 257);
			ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_GGT_ZIXUAN", bundle);
		} else {
			// Market 3 and type 1 match HQPaimingHandle's defaults for Shanghai-Shenzhen A shares.
			bundle.putInt("MAIN_FLAG", 0);
			bundle.putInt("STOCK_MARKET", 3);
			bundle.putInt("STOCK_TYPE", 1);
			ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_ZIXUAN", bundle);
		}
	}
}
