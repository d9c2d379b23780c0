/*
 * Drives a header bar that shows a title and a market button. Tapping the button opens a wheel
 * picker in a popup; confirming a choice writes the picked market id into the shared bundle and
 * swaps the left content view to a list view. onBind reads the bundle and loads the parallel name
 * and id arrays. One click listener serves the header button and both popup buttons: it builds the
 * popup on first use and reuses it afterwards. Each open first looks up stockType in the id array,
 * so the wheel reopens on the last confirmed market.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.view.adapter.ArrayWheelAdapter;
import com.fennovik.androidpad.widget.OnWheelChangedListener;
import com.fennovik.androidpad.widget.WheelView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

public class GuZhuanTopHandle extends BaseFrameLeftTopHandle {
	private Button btn_guzhuan_market = null;
	private TextView tv_title = null;
	/**
	 * Read from the bundle's "MAIN_FLAG"; the switch below sets a title only for the value 40.
	 */
	private int mainMenuFlag = 0;
	/**
	 * marketNames and marketIds are parallel arrays indexed by wheel position, so they must have
	 * the same length for the lookups on confirm to line up.
	 */
	private String[] marketNames = null;
	private int[] marketIds = null;
	private PopupWindow mPopupWindow = null;
	View contentView;
	private WheelView wheelMarket;
	private Button market_cancel_btn; // 转债弹出框 取消按钮
	private Button market_ok_btn; // 转债弹出框 确定按钮
	private Handler handler;
	/**
	 * Current market id; 0 after reading the bundle is treated as unset and replaced in onBind.
	 */
	private int stockType = 0;
	/**
	 * Position in marketNames/marketIds; stays 0 until a click finds stockType in marketIds.
	 */
	private int curIndex = 0;
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		btn_guzhuan_market = (Button) CA.getView("btn_gz_market");
		btn_guzhuan_market.setOnClickListener(mBtnClickListener);
		tv_title = (TextView) CA.getView("tv_title");
		mainMenuFlag = bundle.getInt("MAIN_FLAG");
		stockType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		// A missing or zero STOCK_TYPE falls back to 512, and the value is written back so later
		// readers of the shared bundle see the same default.
		if(stockType == 0){
			stockType = 512;
			bundle.putInt("STOCK_TYPE", stockType);
		}
		switch (mainMenuFlag) {
		case 40:
			tv_title.setText(Res.getString("txt_module_guzhuan"));
			break;
		}
		handler = new Handler();
		marketNames = Res.getStringArray("gz_options_titles");
		marketIds = Res.getIntArray("gz_market_ids");
		btn_guzhuan_market.setVisibility(Button.VISIBLE);
		// curIndex is still 0 here, so the button starts with the first name whatever stockType
		// holds.
		btn_guzhuan_market.setText(marketNames[curIndex]);
	}
	
	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == Res.getID("btn_gz_market")) {
				// If stockType is not in marketIds, curIndex keeps its previous value.
				for (int i = 0; i < marketIds.length; i++) {
					if (stockType == marketIds[i]) {
						curIndex = i;
						break;
					}
				}
				
				// The first click inflates and wires the popup; later clicks reuse it and only
				// reset the wheel position before showing it again.
				if(mPopupWindow == null){
					contentView = CA.getActivity()
							.getLayoutInflater().inflate(R.layout.dialog_market, null);
					market_cancel_btn = (Button) contentView
							.findViewById(R.id.market_cancel_btn);
					// Both popup buttons share this listener, so the id checks in onClick route
					// their clicks.
					market_cancel_btn.setOnClickListener(mBtnClickListener);
					market_ok_btn = (Button) contentView
							.findViewById(R.id.market_ok_btn);
					market_ok_btn.setOnClickListener(mBtnClickListener);
					wheelMarket = (WheelView) contentView.findViewById(R.id.wheel_market);
					wheelMarket.setTextSize(Res.getDimen("dialog_item_text_size"));
					wheelMarket.setVisibleItems(Res.getDimen("visible_items"));
					wheelMarket.setAdapter(new ArrayWheelAdapter<String>(marketNames));
					wheelMarket.addChangingListener(new OnWheelChangedListener() {
						@Override
						public void onChanged(WheelView wheel, int oldValue, int newValue) {
						}
					});
					
					wheelMarket.setCurrentItem(curIndex);
					
					// The last argument makes the popup focusable; width and height come from
					// dimension resources.
					mPopupWindow = new PopupWindow(contentView,
							Res.getDimen("dialog_market_width"),
							Res.getDimen("dialog_market_height"), true);
					mPopupWindow.setBackgroundDrawable(Res.getDrawable("bgnull"));
					// Anchored under the button's parent and shifted right by the button's left
					// offset, so it lines up with the button.
					mPopupWindow.showAsDropDown((View)v.getParent(), v.getLeft(), 0);
					mPopupWindow.update();
				}else{
					if(!mPopupWindow.isShowing()){
						wheelMarket.setCurrentItem(curIndex);
						mPopupWindow.showAsDropDown
						((View)v.getParent(), v.getLeft(), 0);
						mPopupWindow.update();
					}
				}
				
				// Waits 100 ms, and makeWheelViewTextRightShow waits another 100 ms, so justify
				// runs about 200 ms after the click, once the popup has been shown.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						makeWheelViewTextRightShow();
					}
				}, 100);
			}else if(v.getId() == Res.getID("market_cancel_btn")){
				if(mPopupWindow != null){
					mPopupWindow.dismiss();
				}
			}else if (v.getId() == Res.getID("market_ok_btn")){
				if(mPopupWindow != null && mPopupWindow.isShowing()){
					mPopupWindow.dismiss();
				}
				// wheelMarket exists by now because this button lives inside the popup that
				// created it.
				int index = wheelMarket.getCurrentItem();
				stockType = marketIds[index];
				System.out.println("stockType" + stockType);
				btn_guzhuan_market.setText(marketNames[index]);
				bundle.putInt("MAIN_FLAG", 40);
				bundle.putInt("STOCK_MARKET", 4);
				bundle.putInt("STOCK_TYPE", stockType);
				bundle.putInt("STOCK_SORT", 8);
				bundle.putInt("cmd_verion", 5);
				// Replaces the left content with the view keyed "KEY_VIEW_FLAG_GZ_LIST", passing
				// the chosen type and the fixed values above in the same bundle.
				ViewGuide.replaceViewToOther("base_frame_content_left", "KEY_VIEW_FLAG_GZ_LIST", bundle);
			}
		}
	};

	/**
	 * Posts a second 100 ms delay, then justifies the wheel and makes the popup content visible;
	 * both fields are null-checked before use.
	 */
	private void makeWheelViewTextRightShow() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(wheelMarket != null){
					wheelMarket.justify();
				}
				if(contentView != null){
					contentView.setVisibility(View.VISIBLE);
				}
			}
		}, 100);
	}
}
