/*
 * Top bar for a sector's member list. onBind sets the title and shows btn_back, and a tap on
 * btn_back swaps base_frame_content back to the sector parent view with this bar's bundle.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.text.TextUtils;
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
 * 板块成分股页的顶部栏（baseframe_top_bankuai_sub）：标题为板块名（bundle 的 BK_NAME），返回按钮 btn_back
 * 回到板块列表（KEY_VIEW_FLAG_BANKUAI_PARENT，保留原来的板块分类 BANKUAI_CODE）。
 */
public class BanKuaiSubTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView tv_title = (TextView) CA.getView("tv_title");
		String name = bundle.getString("BK_NAME");
		// A null or empty BK_NAME falls back to txt_module_bankuai; otherwise the name is trimmed.
		tv_title.setText(TextUtils.isEmpty(name) ? Res.getString("txt_module_bankuai") : name.trim());
		Button btn_back = (Button) CA.getView("btn_back");
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToBanKuai();
			}
		});
	}

	private void backToBanKuai() {
		// Writes into the same bundle the bar was bound with, so keys already in it, such as
		// BANKUAI_CODE, reach the parent view unchanged; only MAIN_FLAG and STOCK_SORT are
		// overwritten.
		bundle.putInt("MAIN_FLAG", 13);
		bundle.putInt("STOCK_SORT", 8);
		ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_BANKUAI_PARENT", bundle);
	}
}
