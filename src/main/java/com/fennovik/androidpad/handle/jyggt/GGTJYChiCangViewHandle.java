/*
 * Shows a holdings query screen: on bind it looks up its views, draws a six-bar chart of zeros,
 * sets up the pull-to-refresh list and sends a holdings request whose reply goes to
 * mListNetListener. When a JYCCCXMsg arrives, the listener enables the currency buttons whose
 * codes ("0", "1" or "2") appear in the funds rows, fills the summary texts and chart for the
 * selected currency through setTopValue, and has JYResponse build the list rows. The currency
 * buttons change the shared currency field and redraw the summary. Tapping a row stores the stock
 * in the shared bundle, and the quick-action menu reads those values back when it rebinds the
 * trade view.
 */
package com.fennovik.androidpad.handle.jyggt;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.data.ActionItem;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.utils.MyGGTStockCodesUtil;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.androidpad.view.widgets.BarChartLinearLayout;
import com.fennovik.androidpad.view.widgets.QuickAction;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import org.json.JSONArray;
import org.json.JSONObject;

public class GGTJYChiCangViewHandle extends BaseJYListViewHandle {
	protected TextView txt_jy_chicang_zongzichan;        // 总资产
	protected TextView txt_jy_chicang_zijinyue;       	 // 资金余额
	protected TextView txt_jy_chicang_keyongjine;        // 可用金额
	protected TextView txt_jy_chicang_zuixinshizhi;      // 最新市值
	protected TextView txt_jy_chicang_erjizhijinkeyong;  // 二级资金可用
	protected TextView txt_jy_chicang_yingkui;           // 盈亏
	protected FrameLayout fLayout_jy_chicang_query;
	
	/**
	 * Not read anywhere in this class.
	 */
	protected int cmdVersion = 7;

	/**
	 * Holds the last successful reply, or null before the first reply, after req() and after an
	 * error. setTopValue and itemClick both read it.
	 */
	protected JYCCCXMsg mJYCCCXMsg = null;
	protected BarChartLinearLayout bar_chart_layout;
	/**
	 * Six objects with name, value and color, always in the same order, which setChart hands to
	 * bar_chart_layout.
	 */
	protected JSONArray moneyData = new JSONArray();
	/**
	 * Currency code of the selected button: "0" for rmb_btn, "1" for gangbi_btn, "2" for
	 * meiyuan_btn. It survives refreshes, so a pull-down keeps showing the same currency.
	 */
	protected String currency = "0";
	int [] colors = new int[]{
			Colors.COLOR_WHITE,
			Colors.COLOR_YELLOW,
			Colors.COLOR_GREEN,
			Colors.COLOR_RED
		};

	protected int count = 0;
	/**
	 * The header titles; titles.length is also the column count passed to respChiCangQuery
	 * together with ids.
	 */
	protected final String[] titles = Res.getStringArray("ggtjyChiCangQuery");
	protected final int[] ids = Res.getIntArray("ggtjyChiCangQueryIds");
	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;
	/**
	 * Replaced in initPopupActionMenu by an instance that carries the three menu items.
	 */
	protected QuickAction mQuickAction = new QuickAction(CA.getActivity());
	protected static final int ID_BUY = 1;
	protected static final int ID_SELL = 2;
	protected static final int ID_ADD_ZIXUAN = 3;
	protected MyGGTStockCodesUtil myStockCodes = MyGGTStockCodesUtil.getInstance();
	protected ListNetListener mListNetListener = new ListNetListener();
	protected View rmb_tv, gangbi_tv, meiyuan_tv;
	
	/**
	 * The order matters: getViews must run before setDefaultChartData because setChart uses
	 * bar_chart_layout. The currency buttons must also exist before req(), whose reply handler
	 * touches them.
	 */
	@Override
	public void onBind(final IContext context, final Bundle bundle, final ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		getViews();
		setDefaultChartData();
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout)CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView)CA.getView(R.id.jy_list);

		super.dealView();
		//设置滑动表格标题
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/**
	 * Nulls the previous reply and clears the list data before sending. Until the new reply
	 * arrives, setTopValue does nothing and itemClick hits null and is caught, so stale rows are
	 * never acted on.
	 */
	protected void req(){
		mJYCCCXMsg = null;
		response.clearListDatas();
		showRefreshing();
		request.reqChiCangQuery_7(mListNetListener, owner, null, 9, null, "");
	}

	/**
	 * List positions are shifted by one against the reply arrays: position 1 reads index 0. Any
	 * exception is caught and printed, for example when no reply has arrived yet.
	 */
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			// A six-character code only shows a notice dialog. Any other length opens the action
			// menu.
			if (mJYCCCXMsg.resp_iZQDM[position - 1].length() == 6) {
				Dialogs.showConfirmDialog("温馨提示", "确  定", "A股请在普通持仓界面中操作");
			} else {
				bundle.putString("STOCK_CODE", 	mJYCCCXMsg.resp_iZQDM[position - 1]);
				bundle.putString("STOCK_NAME", 	mJYCCCXMsg.resp_iZQMC[position - 1]);
				// The market string is parsed as a short and then stored as an int.
				bundle.putInt("STOCK_MARKET", Short.valueOf(mJYCCCXMsg.resp_iJYSDM[position - 1]));
				bundle.putInt("STOCK_TYPE", 1);	
				bundle.putString("STOCK_PRICE", "");	
				mQuickAction.show(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/**
	 * Picks the funds row whose currency code equals tag. It shows that row's values in the text
	 * views and the chart, and colors the profit/loss text. Nothing happens while mJYCCCXMsg is
	 * null.
	 */
	protected void setTopValue(String tag) {
		if(mJYCCCXMsg != null){
			String 	ykString="0.00";  
			// If several rows match, the last one wins. If none match, k stays 0 and ykString
			// stays "0.00", so row 0's amounts are shown next to a zero profit.
			int k=0;
			for(int i=0;i < mJYCCCXMsg.resp_ZJ_count;i++){
				if(mJYCCCXMsg.resp_sHBDM[i].equals("0") || mJYCCCXMsg.resp_sHBDM[i].equals("1") || mJYCCCXMsg.resp_sHBDM[i].equals("2")){
					if(mJYCCCXMsg.resp_sHBDM[i].equals("0") && tag.equals("0")){
						k = i;
						ykString = getYK(mJYCCCXMsg, i);
					}else if(mJYCCCXMsg.resp_sHBDM[i].equals("1") && tag.equals("1")){
						k = i;
						ykString = getYK(mJYCCCXMsg, i);
					}else if(mJYCCCXMsg.resp_sHBDM[i].equals("2") && tag.equals("2")){
						k = i;
						ykString = getYK(mJYCCCXMsg, i);
					}
				}
			}
			txt_jy_chicang_zongzichan.setText(mJYCCCXMsg.resp_zzc[k]);         // 总资产
			txt_jy_chicang_zijinyue.setText(mJYCCCXMsg.resp_sZJYE[k]);		   // 资金余额 
			txt_jy_chicang_keyongjine.setText(mJYCCCXMsg.resp_sZJKYS[k]);      // 可用余额
			txt_jy_chicang_zuixinshizhi.setText(mJYCCCXMsg.resp_sZQSZ[k]);     // 最新市值 
			txt_jy_chicang_erjizhijinkeyong.setText(mJYCCCXMsg.resp_sEJZJKYJE[k]);    // 二级可用余额
			
			//设置字体颜色
			txt_jy_chicang_zongzichan.setTextColor(Res.getColor("blue2_color"));         // 总资产
			txt_jy_chicang_zijinyue.setTextColor(Res.getColor("yellow_color"));		  // 资金余额 
			txt_jy_chicang_keyongjine.setTextColor(Res.getColor("blue_color"));    	      // 可用余额
			txt_jy_chicang_zuixinshizhi.setTextColor(Res.getColor("gray2_color"));     // 最新市值 
			txt_jy_chicang_erjizhijinkeyong.setTextColor(Res.getColor("gray2_color"));    // 二级可用余额
			
			txt_jy_chicang_yingkui.setText(ykString);
			int whiteId = Res.getColor("white_color");
			int textId = whiteId;
			String b = "";
			
			// The color depends on the string only. "-12.50" turns green. "15.20" splits to "15"
			// and turns red. "0.35" and "0.00" split to "0" and turn white, and so does "0". "100"
			// has no dot and is not "0", so it stays red.
			if (ykString.indexOf("-") != -1) {
				//设置成绿色
				textId = Res.getColor("fskx_color_green");
			} else {
				//设置成红色，整数部分为0时用白色
				textId = Res.getColor("fskx_color_red");
				if ((ykString.equals("0") || ykString.indexOf(".") != -1)) {
					b = ykString.split("\\.")[0];
					if (b.equals("0"))
						textId = whiteId;
				}
			}
			txt_jy_chicang_yingkui.setTextColor(textId);
			
			//初始化moneyData数据
			moneyData = new JSONArray();
			try{
				JSONObject object_zongzichan = new JSONObject();
				object_zongzichan.put("name", "总资产");
				object_zongzichan.put("value", new Double(mJYCCCXMsg.resp_zzc[k]).longValue());
				object_zongzichan.put("color", Res.getColor("blue2_color"));//int类型的color
				
				JSONObject object_zijinyue = new JSONObject();
				object_zijinyue.put("name", "余额");
				object_zijinyue.put("value", new Double(mJYCCCXMsg.resp_sZJYE[k]).longValue());
				object_zijinyue.put("color", Res.getColor("yellow_color"));//int类型的color
				
				JSONObject object_keyong = new JSONObject();
				object_keyong.put("name", "可用");
				object_keyong.put("value", new Double(mJYCCCXMsg.resp_sZJKYS[k]).longValue());
				object_keyong.put("color", Res.getColor("blue_color"));//int类型的color
				
				JSONObject object_shizhi = new JSONObject();
				object_shizhi.put("name", "市值");
				object_shizhi.put("value",  new Double(mJYCCCXMsg.resp_sZQSZ[k]).longValue());
				object_shizhi.put("color", Res.getColor("gray2_color"));//int类型的color
				
				JSONObject object_yingkui = new JSONObject();
				object_yingkui.put("name", "盈亏");
				// Bar heights are non-negative. "-12.50" becomes -12 and then 12, and the bar
				// keeps its sign only through textId's green color.
				object_yingkui.put("value",Math.abs(new Double(ykString).longValue()));
				object_yingkui.put("color", textId);//int类型的color
				
				JSONObject object_ejyonge = new JSONObject();
				object_ejyonge.put("name", "二级…");
				object_ejyonge.put("value", new Double(mJYCCCXMsg.resp_sEJZJKYJE[k]).longValue());
				object_ejyonge.put("color", Res.getColor("blue2_color"));//int类型的color
				
				//依次添加objec，进行bar的绘制
				moneyData.put(object_zongzichan);
				moneyData.put(object_zijinyue);
				moneyData.put(object_keyong);
				moneyData.put(object_shizhi);
				moneyData.put(object_yingkui);
				moneyData.put(object_ejyonge);
				
				setChart();
				//设置选中币种标签背景
				if (tag.equals("0"))
					rmb_tv.setBackgroundResource(R.drawable.left_sel_1);
				else if (tag.equals("1"))
					gangbi_tv.setBackgroundResource(R.drawable.center_sel);
				else if (tag.equals("2"))
					meiyuan_tv.setBackgroundResource(R.drawable.right_sel_1);
				
			}catch(Exception e){
					e.printStackTrace();
			}
		}
	}

	protected void setChart(){
		bar_chart_layout.setData(moneyData);
		
	}

	/**
	 * Profit/loss for funds row i. It is kept as a method so a subclass can compute it another
	 * way.
	 */
	protected String getYK(JYCCCXMsg jyCCCXMsg, int i) {
		String yk = jyCCCXMsg.resp_sCKYK[i];
		return yk;
	}

	/**
	 * Finds every view by name and wires the three currency buttons to clickBtn. It resets
	 * currency to "0" and highlights rmb_btn, so each bind starts on that currency.
	 */
	protected void getViews(){
		txt_jy_chicang_zongzichan = (TextView) CA.getView("txt_jy_chicang_zongzichan");
		txt_jy_chicang_zijinyue = (TextView) CA.getView("txt_jy_chicang_zijinyue");
		txt_jy_chicang_keyongjine = (TextView) CA.getView("txt_jy_chicang_keyongjine");
		txt_jy_chicang_zuixinshizhi = (TextView) CA.getView("txt_jy_chicang_zuixinshizhi");
		txt_jy_chicang_yingkui = (TextView) CA.getView("txt_jy_chicang_yingkui");
		txt_jy_chicang_erjizhijinkeyong = (TextView) CA.getView("txt_jy_chicang_erjizhijinkeyong");
		fLayout_jy_chicang_query = (FrameLayout) CA.getView("fLayout_jy_chicang_query");
		bar_chart_layout = (BarChartLinearLayout) CA.getView("bar_chart_layout");
		bar_chart_layout.setBackgroundDrawable(new BitmapDrawable());
		
		rmb_tv = CA.getView("rmb_btn");
		meiyuan_tv = CA.getView("meiyuan_btn");
		gangbi_tv = CA.getView("gangbi_btn");
		rmb_tv.setOnClickListener(clickBtn);
		meiyuan_tv.setOnClickListener(clickBtn);
		gangbi_tv.setOnClickListener(clickBtn);
		currency = "0";
		
		rmb_tv.setBackgroundResource(R.drawable.left_sel_1);
		initPopupActionMenu();
	}
	/**
	 * Builds the buy, sell and add-to-watchlist menu. All three actions read STOCK_CODE (buy and
	 * sell also read STOCK_NAME) from the shared bundle, so they rely on itemClick having filled
	 * it just before the menu was shown.
	 */
	protected void initPopupActionMenu(){
		mQuickAction=new QuickAction(CA.getActivity());
		ActionItem item1=new ActionItem(ID_BUY, "买入股票", null);  
		ActionItem item2=new ActionItem(ID_SELL, "卖出股票", null); 
		ActionItem item3=new ActionItem(3, "加入自选", null); 
		mQuickAction.addActionItem(item1); 
		mQuickAction.addActionItem(item2); 
		mQuickAction.addActionItem(item3); 
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction quickAction, int pos, int actionId) {
				if (actionId==ID_BUY) {
					// Buy and sell differ only in this tag and in TRADE_MENU_ID. Each copies the
					// stored stock into the TRADE_ keys and rebinds "base_frame_content_left" with
					// the same bundle.
					TradeAccounts.mTradeLoginTag = 19;
					
					bundle.putString("TRADE_MENU_ID", "ggt_jy_mrwt");				//定位到买入委托
					bundle.putString("TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));			//股票代码
					bundle.putString("TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));			//股票名称
					bundle.putString("TRADE_STOCK_PRICE", "");		//股票价格
					ViewGuide.reBindView("base_frame_content_left", bundle);
				}else if(actionId==ID_SELL){
					TradeAccounts.mTradeLoginTag = 20;
					
					bundle.putString("TRADE_MENU_ID", "ggt_jy_mcwt");				//定位到卖出委托
					bundle.putString("TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));			//股票代码
					bundle.putString("TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));			//股票名称
					bundle.putString("TRADE_STOCK_PRICE", "");		//股票价格
					ViewGuide.reBindView("base_frame_content_left", bundle);
				}else if(actionId==ID_ADD_ZIXUAN){// 添加自选股
					// 将当前股票加入自选，并给出提示
					myStockCodes.addCodeWithShowMsg(bundle.getString("STOCK_CODE"));
				}
			}
		});
		mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {@Override public void onDismiss() { }});
	}
	/**
	 * 设置默认的图表数据
	 */
	protected void setDefaultChartData(){
		try{
			moneyData = new JSONArray();
			JSONObject object_zongzichan = new JSONObject();
			object_zongzichan.put("name", "总资产");
			object_zongzichan.put("value", 0);
			object_zongzichan.put("color", Res.getColor("blue2_color"));//int类型的color
			
			JSONObject object_zijinyue = new JSONObject();
			object_zijinyue.put("name", "余额");
			object_zijinyue.put("value", 0);
			object_zijinyue.put("color", Res.getColor("yellow_color"));//int类型的color
			
			JSONObject object_keyong = new JSONObject();
			object_keyong.put("name", "可用");
			object_keyong.put("value", 0);
			object_keyong.put("color", Res.getColor("blue_color"));//int类型的color
			
			JSONObject object_shizhi = new JSONObject();
			object_shizhi.put("name", "市值");
			object_shizhi.put("value", 0);
			object_shizhi.put("color", Res.getColor("gray2_color"));//int类型的color
			
			JSONObject object_yingkui = new JSONObject();
			object_yingkui.put("name", "盈亏");
			object_yingkui.put("value", 0);
			object_yingkui.put("color", Res.getColor("white_color"));//int类型的color
			
			JSONObject object_ejyonge = new JSONObject();
			object_ejyonge.put("name", "二级…");
			object_ejyonge.put("value", 0);
			object_ejyonge.put("color", Res.getColor("blue2_color"));//int类型的color
			
			//依次添加objec，进行bar的绘制
			moneyData.put(object_zongzichan);
			moneyData.put(object_zijinyue);
			moneyData.put(object_keyong);
			moneyData.put(object_shizhi);
			moneyData.put(object_yingkui);
			moneyData.put(object_ejyonge);
			
			setChart();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Handles the holdings reply. It always ends the refresh spinner first, then ignores any
	 * message that is not a JYCCCXMsg.
	 */
	protected class ListNetListener extends BaseNetReceiveListener {
		public void onSuccess(ANetMsg msg) {
			
			try {
				refreshingComplete();
				if (msg instanceof JYCCCXMsg) {
					mJYCCCXMsg = (JYCCCXMsg) msg;
					
						// Buttons are only ever enabled here and never disabled. A code that was
						// present in an earlier reply keeps its button enabled after a refresh
						// that no longer contains it.
						if(mJYCCCXMsg.resp_ZJ_count > 0){
							for(int i=0;i<mJYCCCXMsg.resp_ZJ_count;i++){
								if(mJYCCCXMsg.resp_sHBDM[i].equals("0") || 
										mJYCCCXMsg.resp_sHBDM[i].equals("1") || 
										mJYCCCXMsg.resp_sHBDM[i].equals("2")){
									if(mJYCCCXMsg.resp_sHBDM[i].equals("0")){
										rmb_tv.setEnabled(true);
										rmb_tv.setBackgroundResource(R.drawable.zhouqi_btn_left_selector_2);
									}else if(mJYCCCXMsg.resp_sHBDM[i].equals("1")){
										gangbi_tv.setEnabled(true);
										gangbi_tv.setBackgroundResource(R.drawable.zhouqi_btn_center_selector);
									}else if(mJYCCCXMsg.resp_sHBDM[i].equals("2")){
										meiyuan_tv.setEnabled(true);
										meiyuan_tv.setBackgroundResource(R.drawable.zhouqi_btn_right_selector_2);
									}
								}
						}
						// Redraws the summary for the currency that is still selected. With no
						// funds rows, the summary and chart keep their previous contents.
						setTopValue(currency);
					}
					
					// respChiCangQuery fills response.rowItemTXT and rowItemTXTColor from the
					// reply. A false result shows the empty view instead of rows.
					if (response.respChiCangQuery(mJYCCCXMsg, titles.length, ids)) {
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					} else {
						setEmptyView();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Whatever flag the caller passes, super.onError receives false. An empty message becomes
		 * a fixed "no data" text, which is shown in a dialog and returned. Clearing mJYCCCXMsg
		 * makes setTopValue and itemClick inert until the next success.
		 */
		public String onError(ANetMsg msg, boolean showError) {
			refreshingComplete();
			showError = false;
			String errorMsg = super.onError(msg, showError);

			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "没有找到条件内的数据！";
			}
			mJYCCCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	/**
	 * Each case highlights its own button and resets the other two to their selector drawables,
	 * but only when they are enabled, so a disabled button keeps its background. It then stores
	 * the code in currency and redraws through setTopValue.
	 */
	protected View.OnClickListener clickBtn = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.rmb_btn:
				rmb_tv.setBackgroundResource(R.drawable.left_sel_1);
				if (!gangbi_tv.isEnabled()) {
				} else {
					gangbi_tv.setBackgroundResource(R.drawable.zhouqi_btn_center_selector);
				}
				if (!meiyuan_tv.isEnabled()) {
				} else {
					meiyuan_tv.setBackgroundResource(R.drawable.zhouqi_btn_right_selector_2);
				}
				currency = "0";
				setTopValue(currency);
				break;
			case R.id.gangbi_btn:
				gangbi_tv.setBackgroundResource(R.drawable.center_sel);
				if (!rmb_tv.isEnabled()) {
				} else {
					rmb_tv.setBackgroundResource(R.drawable.zhouqi_btn_left_selector_2);
				}
				if (!meiyuan_tv.isEnabled()) {
				} else {
					meiyuan_tv.setBackgroundResource(R.drawable.zhouqi_btn_right_selector_2);
				}
				currency = "1";
				setTopValue(currency);
				break;
				
			case R.id.meiyuan_btn:
				meiyuan_tv.setBackgroundResource(R.drawable.right_sel_1);
				if (!rmb_tv.isEnabled()) {
				} else {
					rmb_tv.setBackgroundResource(R.drawable.zhouqi_btn_left_selector_2);
				}
				if (!gangbi_tv.isEnabled()) {
				} else {
					gangbi_tv.setBackgroundResource(R.drawable.zhouqi_btn_center_selector);
				}
				currency = "2";
				setTopValue(currency);
				break;
			}
		}
	};
}
