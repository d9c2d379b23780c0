/*
 * Drives the ranking page's top bar: a title and a market button whose options come from four
 * parallel resource arrays. onBind reads the options, picks the one matching the bundle's market
 * and type, and labels the button. Tapping the button opens a wheel in a popup built on first use;
 * OK stores the wheel's index, relabels the button and calls onOptionChosen. getTitle,
 * initOptions, findCurrentIndex and onOptionChosen are the protected hooks that change the options
 * and the action.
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

/**
 * 排名的顶部栏（baseframe_top_paiming）：标题和市场按钮 btn_market。按钮弹出市场滚轮（dialog_market），
 * 选定后把左边的列表换成该市场的排名（KEY_VIEW_FLAG_HQ_LIST）。
 * <p>
 * 期货、港股、板块、综合排名的顶部栏继承本类，只换选项和选定后的动作。
 */
public class PaimingTopHandle extends BaseFrameLeftTopHandle {

	protected Button btn_market = null;
	protected TextView tv_title = null;

	/** 按钮上的名字 */
	protected String[] marketNames = null;
	/** 滚轮中的名字 */
	protected String[] wheelNames = null;
	protected int[] marketIds = null;
	protected int[] marketStockTypes = null;
	/** 当前选项 */
	protected int curIndex = 0;

	/**
	 * Built lazily by showWheel and reset in every onBind; the wheel and its buttons are created
	 * together with it.
	 */
	private PopupWindow mPopupWindow = null;
	private View contentView;
	private WheelView wheelMarket;
	private Button market_cancel_btn;
	private Button market_ok_btn;
	/**
	 * Created per bind and used to post the wheel alignment.
	 */
	private Handler handler;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		handler = new Handler();
		// 每次绑定都是新填充的布局，旧的弹出框随旧界面作废
		mPopupWindow = null;
		tv_title = (TextView) CA.getView("tv_title");
		btn_market = (Button) CA.getView("btn_market");
		btn_market.setOnClickListener(mBtnClickListener);
		initOptions();
		// Clamped into range; with no options the upper bound is -1, e.g. min(3, -1) = -1 and
		// max(0, -1) = 0, so curIndex is 0.
		curIndex = Math.max(0, Math.min(findCurrentIndex(), marketNames.length - 1));
		tv_title.setText(getTitle());
		// The button is hidden when there are no options, and its text is set only when there are.
		btn_market.setVisibility(marketNames.length > 0 ? View.VISIBLE : View.GONE);
		if (marketNames.length > 0) {
			btn_market.setText(marketNames[curIndex]);
		}
	}

	/** 标题 */
	protected String getTitle() {
		return Res.getString("txt_module_paiming");
	}

	/** 读取选项：按钮名、滚轮名、市场ID、类别（四个数组一一对应） */
	protected void initOptions() {
		// The four arrays are read by index together, so they must have matching lengths and
		// order.
		marketNames = Res.getStringArray("marketNames");
		wheelNames = Res.getStringArray("wheel_marketNames");
		marketIds = Res.getIntArray("marketIds");
		marketStockTypes = Res.getIntArray("marketStockTypes");
	}

	/** bundle 中的市场和类别对应的选项，没有时为 0 */
	protected int findCurrentIndex() {
		// Bundle values are narrowed to short before comparing with the configured IDs.
		int marketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		int stockType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		for (int i = 0; i < marketIds.length; i++) {
			// A null type array matches on market alone; the first matching option wins.
			if (marketIds[i] == marketId && (marketStockTypes == null || marketStockTypes[i] == stockType)) {
				return i;
			}
		}
		return 0;
	}

	/** 选定第 index 项：换成该市场的排名列表 */
	protected void onOptionChosen(int index) {
		// The chosen market and type go into the bundle with the flag, sort and version keys
		// before the left content frame is replaced.
		bundle.putInt("MAIN_FLAG", 4);
		bundle.putInt("STOCK_MARKET", marketIds[index]);
		bundle.putInt("STOCK_TYPE", marketStockTypes[index]);
		bundle.putInt("STOCK_SORT", 8);
		bundle.putInt("cmd_verion", 5);
		ViewGuide.replaceViewToOther("base_frame_content_left", "KEY_VIEW_FLAG_HQ_LIST", bundle);
	}

	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// One listener serves the market button and both popup buttons, told apart by resource
			// ID.
			if (v.getId() == Res.getID("btn_market")) {
				showWheel(v);
			} else if (v.getId() == Res.getID("market_cancel_btn")) {
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
				}
			} else if (v.getId() == Res.getID("market_ok_btn")) {
				// OK closes the popup, then reads the wheel; an index outside the button names
				// leaves the selection unchanged.
				if (mPopupWindow != null && mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
				// wheelMarket exists here because these buttons only exist once showWheel has
				// built the popup.
				int index = wheelMarket.getCurrentItem();
				if (index < 0 || index >= marketNames.length) {
					return;
				}
				curIndex = index;
				btn_market.setText(marketNames[index]);
				onOptionChosen(index);
			}
		}
	};

	private void showWheel(View v) {
		// The popup, its buttons and wheel are built once per bind; later taps reuse them.
		if (mPopupWindow == null) {
			contentView = CA.getActivity().getLayoutInflater().inflate(R.layout.dialog_market, null);
			market_cancel_btn = (Button) contentView.findViewById(R.id.market_cancel_btn);
			market_cancel_btn.setOnClickListener(mBtnClickListener);
			market_ok_btn = (Button) contentView.findViewById(R.id.market_ok_btn);
			market_ok_btn.setOnClickListener(mBtnClickListener);
			wheelMarket = (WheelView) contentView.findViewById(R.id.wheel_market);
			wheelMarket.setTextSize(Res.getDimen("dialog_item_text_size"));
			wheelMarket.setVisibleItems(Res.getDimen("visible_items"));
			// The wheel lists wheelNames while the button shows marketNames at the same index.
			wheelMarket.setAdapter(new ArrayWheelAdapter<String>(wheelNames));
			// The change listener does nothing; the choice is read only when OK is pressed.
			wheelMarket.addChangingListener(new OnWheelChangedListener() {
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
				}
			});
			// The final true makes the popup focusable.
			mPopupWindow = new PopupWindow(contentView, Res.getDimen("dialog_market_width"),
					Res.getDimen("dialog_market_height"), true);
			mPopupWindow.setBackgroundDrawable(Res.getDrawable("bgnull"));
		}
		// The wheel is moved to the current option only when the popup opens, anchored under the
		// button's parent at the button's left offset.
		if (!mPopupWindow.isShowing()) {
			wheelMarket.setCurrentItem(curIndex);
			mPopupWindow.showAsDropDown((View) v.getParent(), v.getLeft(), 0);
			mPopupWindow.update();
		}
		// 弹出后让滚轮把文字对齐
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs even when the popup was already showing.
				if (wheelMarket != null) {
					wheelMarket.justify();
				}
				if (contentView != null) {
					contentView.setVisibility(View.VISIBLE);
				}
			}
		}, 200);
	}
}
