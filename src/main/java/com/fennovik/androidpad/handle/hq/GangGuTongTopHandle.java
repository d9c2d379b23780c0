/*
 * Drives the header of the 港股通 market page and its market picker. onBind loads four resource
 * arrays that are read at the same index, and the market button opens a popup wheel listing
 * wheel_marketNames. The popup is built on the first click and reused after that. Confirming takes
 * the wheel's index into marketId, marketStockType and the button text, then replaces the left
 * frame with the quote list for that market. After each market click, two chained 100 ms delays
 * justify the wheel and make its content visible.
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

public class GangGuTongTopHandle extends BaseFrameLeftTopHandle {
	private Button btn_paiming_market = null;
	
	private TextView tv_title = null;
	private int mainMenuFlag = 0; 
	

	/**
	 * marketNames, marketIds and marketStockTypes are read at the wheel's current index, so each
	 * needs an entry for every wheel row.
	 */
	private String[] marketNames = null;
	private String[] wheel_marketNames = null;
	// 市场值
	private int[] marketIds = null;
	// 股票类型
	private int[] marketStockTypes = null;
	
	private PopupWindow mPopupWindow = null;
	private int marketId = 0;
	private int marketStockType = 0;
	/**
	 * Index of the current market in those arrays. It stays 0 until a click finds a matching
	 * entry.
	 */
	private int curIndex = 0; 
	
	private Button market_cancel_btn;// 市场选择框取消按钮
	private Button market_ok_btn;// 市场选择框确定按钮
	private WheelView wheelMarket;//市场滚动列表
	private Handler handler;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		
		super.onBind(context, bundle, viewInfo);

		//排名 市场选择按钮
		btn_paiming_market = (Button) CA.getView("btn_market");
		btn_paiming_market.setOnClickListener(mBtnClickListener);
		
		tv_title = (TextView) CA.getView("tv_title");
	
		mainMenuFlag = (Integer) bundle.getInt("MAIN_FLAG");
		
		// Market and type from the bundle are used only to preselect the wheel on the next click.
		marketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		marketStockType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		
		tv_title.setText("港股通");
		
		handler = new Handler();

		marketNames = Res.getStringArray("marketNames");
		wheel_marketNames = Res.getStringArray("wheel_marketNames");
		marketIds = Res.getIntArray("marketIds");
		marketStockTypes = Res.getIntArray("marketStockTypes");
		
		// Hidden here, and nothing in this class shows it again. The text uses index 0, since no
		// match has run yet.
		btn_paiming_market.setVisibility(View.GONE);
		btn_paiming_market.setText(marketNames[curIndex]);
 
	}
	
	View contentView;
	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {

		public void onClick(View v) {

			if (v.getId() == Res.getID("btn_market")) {

				// Both id and type must match. For example, marketId 2 with type 1 stops at the
				// first i where marketIds[i] is 2 and marketStockTypes[i] is 1. With no match,
				// curIndex keeps its previous value.
				for (int i = 0; i < marketIds.length; i++) {
					if (marketId == marketIds[i]
							&& marketStockTypes[i] == marketStockType) {
						curIndex = i;
						break;
					}
				}
				// The first click inflates and wires the popup. Later clicks only reset the wheel
				// and show the popup if it is hidden.
				if (null == mPopupWindow) {
					contentView = CA.getActivity().getLayoutInflater()
							.inflate(R.layout.dialog_market, null);
					market_cancel_btn = (Button) contentView.findViewById(R.id.market_cancel_btn);
					// The popup's buttons share this listener and are handled by the id branches
					// below.
					market_cancel_btn.setOnClickListener(mBtnClickListener);
					market_ok_btn = (Button) contentView.findViewById(R.id.market_ok_btn);
					market_ok_btn.setOnClickListener(mBtnClickListener);
					
					wheelMarket = (WheelView) contentView.findViewById(R.id.wheel_market);
					wheelMarket.setTextSize(Res.getDimen("dialog_item_text_size"));
					wheelMarket.setVisibleItems(Res.getDimen("visible_items"));
					
					wheelMarket.setAdapter(new ArrayWheelAdapter<String>(wheel_marketNames));
					wheelMarket.addChangingListener(new OnWheelChangedListener() {
						public void onChanged(WheelView wheel, int oldValue, int newValue) {
						}
					});
					
					wheelMarket.setCurrentItem(curIndex);
					
					// A focusable popup sized from dimension resources.
					mPopupWindow = new PopupWindow(contentView, Res.getDimen("dialog_market_width"),Res.getDimen("dialog_market_height"), true);
					// 注意要加这个代码，要不点击其他地方不能关闭popwindow，不过注意这代码会导致“EditText不能弹出键盘”的问题。
					mPopupWindow.setBackgroundDrawable(Res.getDrawable("bgnull"));
					mPopupWindow.showAsDropDown((View) v.getParent(),v.getLeft(), 0);
					mPopupWindow.update();
				}else if(!mPopupWindow.isShowing()){
					wheelMarket.setCurrentItem(curIndex);
					mPopupWindow.showAsDropDown((View) v.getParent(),v.getLeft(), 0);
					mPopupWindow.update();
				}
				
				// Runs on every market click, whether or not the popup was already showing. With
				// the second delay inside makeWheelViewTextRightShow, the wheel is justified about
				// 200 ms after the click.
				handler.postDelayed(new Runnable() {
					public void run() {
						makeWheelViewTextRightShow();
					}
				}, 100);
				
			}else if(v.getId() == Res.getID("market_cancel_btn")){
				if(mPopupWindow != null){
					mPopupWindow.dismiss();
				}
			}else if(v.getId() == Res.getID("market_ok_btn")){
				
				if(mPopupWindow != null){
					if(mPopupWindow.isShowing()){
						mPopupWindow.dismiss();
					}
				}
				
				// The wheel index is used directly in the other arrays, which is why they must
				// line up with wheel_marketNames.
				int index = wheelMarket.getCurrentItem();
				marketId = marketIds[index];
				marketStockType = marketStockTypes[index];
				btn_paiming_market.setText(marketNames[index]);
				
				// MAIN_FLAG 4, sort 8 and command version 5 go into the inherited bundle, which
				// the quote list in the left frame receives.
				bundle.putInt("MAIN_FLAG",4);
				bundle.putInt("STOCK_MARKET", marketId);
				bundle.putInt("STOCK_TYPE", marketStockType); 
				bundle.putInt("STOCK_SORT", 8);
				bundle.putInt("cmd_verion", 5);
				// 查看行情列表
				ViewGuide.replaceViewToOther("base_frame_content_left",
						"KEY_VIEW_FLAG_HQ_LIST", bundle);
			}
		}

	};

	// 使wheel的文字右移的动作
	private void makeWheelViewTextRightShow() {

		// The second 100 ms hop. The null checks turn the step into a no-op for any part not yet
		// created.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (wheelMarket != null) {
					wheelMarket.justify();
				}
				
				if (contentView != null) {
					contentView.setVisibility(View.VISIBLE);
				}
			}
		}, 100);

	}
}
