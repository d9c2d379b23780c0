/*
 * Top bar for the announcement web page. The back button first tries the history of the web handle
 * in base_frame_content_all. Only when that returns false does it reset the bundle to the
 * Shanghai-Shenzhen watchlist, highlight the first menu button and replace base_frame_content.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 公告网页的顶部栏（baseframe_top_left）：标题和返回按钮 btn_back，返回按钮让网页后退一页，没有上一页时回到自选股。
 */
public class GGWebLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView tv_title = (TextView) CA.getView("tv_title");
		tv_title.setText(Res.getString("txt_module_ggweb"));
		Button btn_back = (Button) CA.getView("btn_back");
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBack();
			}
		});
	}

	/** 内容框架中的网页后退一页 */
	protected boolean webGoBack() {
		// The search starts from the activity's root node, so it finds the web frame wherever it
		// sits in the view tree.
		ViewInfo web = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(),
				"base_frame_content_all");
		// A missing node, or a handle of another type, counts as having no page to go back to.
		if (web != null && web.getHandle() instanceof WebViewHandle) {
			return ((WebViewHandle) web.getHandle()).goBack();
		}
		return false;
	}

	protected void onBack() {
		if (!webGoBack()) {
			bundle.putInt("MAIN_FLAG", 0);
			bundle.putInt("STOCK_MARKET", 3);
			bundle.putInt("STOCK_TYPE", 1);
			bundle.putInt("cmd_verion", Res.getDimen("HQ_ZX_CmdVersion"));
			// The menu handle is looked up the same way. If it is absent, the view is still
			// swapped but the menu highlight is left unchanged.
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
			if (menuInfo != null && menuInfo.getHandle() instanceof BaseFrameMenuHandle) {
				((BaseFrameMenuHandle) menuInfo.getHandle()).selectButton(0);
			}
			ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_ZIXUAN", bundle);
		}
	}
}
