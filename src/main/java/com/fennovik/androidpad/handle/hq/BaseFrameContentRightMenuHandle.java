/*
 * Drives a right-side menu of four text buttons (refresh, buy, sell, watchlist toggle) for the one
 * stock described by the handle's bundle. init reads the stock code, market id and type from the
 * bundle and sets the watchlist icon from one of two watchlist singletons. The click listener
 * either refreshes the page, routes buy or sell through a chain of type and market checks into a
 * trade view or login popup, or adds or removes the stock from a watchlist. Removal also collects
 * the stock's stored alert entries and sends them in one xt_yjdz request. Clicks that end in break
 * highlight the menu, and a delayed runnable reverts it five seconds later.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogUtils;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.MyGGTStockCodesUtil;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.ProtocolUtils;
import com.fennovik.commons.mobileprotocol.xt.YJDZMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.XTServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseFrameContentRightMenuHandle extends ADefaultViewHandle{
	private LinearLayout base_frame_content_right_menu;
	private LinearLayout buy_menu_l;
	private LinearLayout sell_menu_l;
	private LinearLayout mystock_menu_l;
	private TextView fresh_menu_tv;
	private TextView buy_menu_tv;
	private TextView sell_menu_tv;
	private TextView mystock_menu_tv;
	
	/**
	 * Created when the handle is constructed, so the delayed highlight reset runs on the looper of
	 * that thread.
	 */
	private Handler handler = new Handler();
	private MyStockCodesUtil myStockCodes						= MyStockCodesUtil.getInstance();
	private MyGGTStockCodesUtil myGGTStockCodes					= MyGGTStockCodesUtil.getInstance();
	/**
	 * Only one of these two flags is consulted for a given market: market 33 uses isMyGGTStock and
	 * every other market uses isMyStock; setBg treats either as meaning "remove".
	 */
	boolean isMyStock											= false;
	boolean isMyGGTStock										= false;
	/**
	 * Replaced in init by the bundle's STOCK_CODE, which may be null; each later use goes through
	 * TextUtils.isEmpty, which treats null and "" alike.
	 */
	String stockCode											= "";
	short wMarketId;
	short wType													= 0;
	
	/**
	 * These six lists stay null until the first watchlist removal and are refilled in lockstep,
	 * one element per stored alert entry.
	 */
	List<Short>		orderTypeList;  // 预警挂单类型列表 - 要添加或删除的
	List<Integer>	orderIdList;	// 预警点子ID列表
	List<String>	stockCodeList;
	List<String>	zdValueList;
	List<String>	zdbjList;
	List<Integer>	serviceIdList;
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		init();
	}
	
	/**
	 * Must run after super.onBind because it reads bundle and looks up views through CA.
	 */
	private void init(){
		
		base_frame_content_right_menu = (LinearLayout)CA.getView(R.id.base_frame_content_right_menu);
		
		buy_menu_l = (LinearLayout)CA.getView(R.id.buy_menu_l);
		sell_menu_l = (LinearLayout)CA.getView(R.id.sell_menu_l);
		mystock_menu_l = (LinearLayout)CA.getView(R.id.mystock_menu_l);
		
		fresh_menu_tv = (TextView)CA.getView(R.id.fresh_menu_tv);
		buy_menu_tv = (TextView)CA.getView(R.id.buy_menu_tv);
	    sell_menu_tv = (TextView)CA.getView(R.id.sell_menu_tv);
		mystock_menu_tv = (TextView)CA.getView(R.id.mystock_menu_tv);
		
		fresh_menu_tv.setOnClickListener(clickLis);
		buy_menu_tv.setOnClickListener(clickLis);
		sell_menu_tv.setOnClickListener(clickLis);
		mystock_menu_tv.setOnClickListener(clickLis);
		
		// The same bundle is later written to by the buy and sell paths, so these three values
		// reflect what was passed at bind time.
		stockCode = bundle.getString("STOCK_CODE");
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType     = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		// Market 33 checks membership in myGGTStockCodes, any other market in myStockCodes; with
		// an empty code both flags stay false and the icon keeps its layout default.
		if (wMarketId == 33){
			if (!TextUtils.isEmpty(stockCode)){
				if (myGGTStockCodes.isExistCode(stockCode)) {
					isMyGGTStock = true;
					mystock_menu_tv.setBackgroundResource(R.drawable.menu_remove_selector);
				} else {
					isMyGGTStock = false;
					mystock_menu_tv.setBackgroundResource(R.drawable.menu_add_selector);
				}
			}
		}else{
			if (!TextUtils.isEmpty(stockCode)){
				if (myStockCodes.isExistCode(stockCode)) {
					isMyStock = true;
					mystock_menu_tv.setBackgroundResource(R.drawable.menu_remove_selector);
				} else {
					isMyStock = false;
					mystock_menu_tv.setBackgroundResource(R.drawable.menu_add_selector);
				}
			}
		}
		
		if (ProtocolUtils.getMarketType(wMarketId) == 0){
		}
		
		if (wMarketId == 3 || wMarketId == 1){
		}
	}
	
	/**
	 * Sends one alert request built from the six parallel lists, which are filled in lockstep, so
	 * every array has the orderIdList length. The caller sends it only when at least one stock
	 * code had stored entries.
	 */
	private void requestYJDZ(short channel) {
		String identifier = SysUserInfo.kdsId;
		String identifierType = SysUserInfo.identifierType;
		int[] orderId = toIntArray(orderIdList);
		int num = orderId.length;
		short[] orderTypes = toShortArray(orderTypeList);
		int[] serviceids = toIntArray(serviceIdList);
		String[] stockcodes = new String[num];
		stockcodes = stockCodeList.toArray(stockcodes);
		String[] zdValues = new String[num];
		zdValues = zdValueList.toArray(zdValues);
		String[] zdbjs = new String[num];
		zdbjs = zdbjList.toArray(zdbjs);
		// Every request element carries the same channel value; for example two collected entries
		// with channel 1 give channels {1, 1}.
		short[] channels = new short[num];
		for (int i = 0 ; i < num; i++) {
			channels[i] = channel;
		}
		// 调用网络层下行请求方法：
		XTServices.xt_yjdz(SysConfig.cpid, identifierType, identifier, (short) num, orderId, orderTypes, serviceids,
				stockcodes, zdValues, zdbjs, null, null, channels, mNetListener, EMsgLevel.normal, "xt_yjdz", 1, null, null);
	}
	
	// 将List<Integer>转换为int[]
	private int[] toIntArray(List<Integer> list){
		// Unboxing each element means a null entry in the list throws NullPointerException here.
		int[] array = new int[list.size()];
		for(int i = 0; i < list.size(); i++)
			array[i] = list.get(i);
		return array;
	}
	// 将List<Short>转换为short[]
	private short[] toShortArray(List<Short> list){
		short[] array = new short[list.size()];
		for(int i = 0 ; i < list.size(); i++)
			array[i] = list.get(i);
		return array;
	}
	
	/**
	 * Cases that return early skip the highlight code at the end, so only successful actions and
	 * unmatched ids restart the highlight timer.
	 */
	private View.OnClickListener clickLis = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fresh_menu_tv:
				CA.getActivity().getViewProxy().onRefresh();
				break;
			case R.id.buy_menu_tv:
				// The type checks run before any market check, so a rejected type shows the type
				// message even on a market that would also be rejected.
				if (wType == 16 ||
				    wType == 0  ||
				    wType == 259 ||
				    wType == 258 ){
    				Sys.showMessage("当前类型不能交易");
    				return;
    			}			
				
				// Market types 1, 2 and 4 are refused; type 5 is routed to the separate trade path
				// below.
				if (ProtocolUtils.getMarketType(wMarketId) == 1){
    				Sys.showMessage("港股不能交易");
    				return;
    			}
    			if (ProtocolUtils.getMarketType(wMarketId) == 2){
    				Sys.showMessage("期货不能交易");
    				return;
    			}
    			if (ProtocolUtils.getMarketType(wMarketId) == 4){
    				Sys.showMessage("请到股份转让模块进行交易");
    				return;
    			}
    			// When VCodeType returns true the click stops here, before the bundle is touched.
    			if(TradeAccounts.VCodeType(bundle))
    				return;
				// The trade view receives the code and name under TRADE_ keys and an empty price,
				// so no price is prefilled.
				bundle.putString("TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));
				bundle.putString("TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));
				bundle.putString("TRADE_STOCK_PRICE", "");
				// 港股通市场
				if (ProtocolUtils.getMarketType(wMarketId) == 5){ 
					bundle.putString("TRADE_MENU_ID", "ggt_jy_mrwt");
					// The login tag is set before performGGTJiaoYi runs, so it is already in place
					// if that method opens the login popup instead of the trade view.
					TradeAccounts.mTradeLoginTag = 19;
					performGGTJiaoYi();
				}else{
					bundle.putString("TRADE_MENU_ID", "jy_wtmr");
					TradeAccounts.mTradeLoginTag = 2;
					performJiaoYi();
				}
				break;
			case R.id.sell_menu_tv:
				if (wType == 16 ||
				    wType == 0  ||
				    wType == 259 ||
				    wType == 258 ){
    				Sys.showMessage("当前类型不能交易");
    				return;
    			}			
				if (ProtocolUtils.getMarketType(wMarketId) == 1){
    				Sys.showMessage("港股不能交易");
    				return;
    			}
    			if (ProtocolUtils.getMarketType(wMarketId) == 2){
    				Sys.showMessage("期货不能交易");
    				return;
    			}
    			if (ProtocolUtils.getMarketType(wMarketId) == 4){
    				Sys.showMessage("请到股份转让模块进行交易");
    				return;
    			}
    			if(TradeAccounts.VCodeType(bundle))
    				return;
				bundle.putString("TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));
				bundle.putString("TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));
				bundle.putString("TRADE_STOCK_PRICE", "");
				// 港股通市场
				if (ProtocolUtils.getMarketType(wMarketId) == 5){
					bundle.putString("TRADE_MENU_ID", "ggt_jy_mcwt");
					TradeAccounts.mTradeLoginTag = 20;
					performGGTJiaoYi();
				}else{
					bundle.putString("TRADE_MENU_ID", "jy_wtmc");
					TradeAccounts.mTradeLoginTag = 3;
					performJiaoYi();
				}
				break;
			case R.id.mystock_menu_tv:
				// Market ids 10 through 32 inclusive are refused before the type checks; for
				// example market 20 shows the message and returns.
				if (wMarketId >= 10 && wMarketId <= 32){
    				Sys.showMessage("当前类型不能添加自选");
    				return;
    			}
				if (wType == 259         ||
				    wType == 258) 
				{
    				Sys.showMessage("当前类型不能添加自选");
    				return;
    			}			
				if (ProtocolUtils.getMarketType(wMarketId) == 1){
    				Sys.showMessage("港股不能添加自选");
    				return;
    			}
    			if (ProtocolUtils.getMarketType(wMarketId) == 2){
    				Sys.showMessage("期货不能添加自选");
    				return;
    			}
				if (!TextUtils.isEmpty(stockCode)) {
					// 港股通市场
					if (wMarketId == 33){
						if (isMyGGTStock) {
							// The flag and icon change only when delCode reports success; on
							// failure the flag stays true.
							if (myGGTStockCodes.delCode(stockCode, true, false)) {
								isMyGGTStock = false;
								mystock_menu_tv.setBackgroundResource(R.drawable.add_menu_sel);
								Sys.showMessage("港股通删除成功!");
								
								 // 删除个股预警打开的情况
								 String[] scode = {stockCode};
								 List<String> stockCodes = new ArrayList<String>();
								 try {
									for (int i = 0; i<scode.length; i++) {
										 stockCodes.add(scode[i]);
									 }
								 }  catch (NullPointerException e) {
									 e.printStackTrace();
								 }
								 
								 if (stockCodes.size() > 0) {
									// 清空调用结构
									short orderType = 0;
									short channel = 1;
									// Fresh lists for each removal keep entries from an earlier
									// request out of this one.
									orderTypeList = new ArrayList<Short>();
									orderIdList = new ArrayList<Integer>();
									serviceIdList = new ArrayList<Integer>();
									stockCodeList = new ArrayList<String>();
									zdValueList = new ArrayList<String>();
									zdbjList = new ArrayList<String>();
									for (String stockcode : stockCodes) {
										// Each stored String[] is read by position: 0 and 1 are
										// parsed as integers, 2 to 4 are passed as text; a
										// non-numeric value at 0 or 1 throws
										// NumberFormatException.
										Map<String, List<String[]>> map = YJManageUtil.getInstance().getYJDZMap();
										List<String[]> list = map.get(stockcode);
										if (list != null) {
											for (String[] element : list) {
												orderTypeList.add(orderType);
												orderIdList.add(Integer.parseInt(element[0]));
												serviceIdList.add(Integer.parseInt(element[1]));
												stockCodeList.add(element[2]);
												zdValueList.add(element[3]);
												zdbjList.add(element[4]);
											}
											// The stock's key is dropped from the map once its
											// entries are copied; for example two stored entries
											// yield lists of size 2 and one request with num 2.
											map.remove(stockcode);
										}
									}
									try {
										// No request is sent when the stock had no stored entries.
										if (orderIdList.size() > 0)
											requestYJDZ(channel);
									} catch (NullPointerException e) {
										e.printStackTrace();
									}
								 }
								
							}
						}else{
							// On a failed add the flag and icon stay unchanged and no message is
							// shown.
							if (myGGTStockCodes.addCode(stockCode, true)){
								isMyGGTStock = true;
								mystock_menu_tv.setBackgroundResource(R.drawable.remove_menu_sel);
								Sys.showMessage("港股通添加成功!");}
						}
						
					}else{
						// Same flow as the market 33 branch above, but against myStockCodes and
						// with the plain success messages.
						if (isMyStock) {
							if (myStockCodes.delCode(stockCode, true, false)) {
								isMyStock = false;
								mystock_menu_tv.setBackgroundResource(R.drawable.add_menu_sel);
								Sys.showMessage("删除成功!");
								
								 // 删除个股预警打开的情况
								 String[] scode = {stockCode};
								 List<String> stockCodes = new ArrayList<String>();
								 try {
									for (int i = 0; i<scode.length; i++) {
										 stockCodes.add(scode[i]);
									 }
								 }  catch (NullPointerException e) {
									 e.printStackTrace();
								 }
								 
								 if (stockCodes.size() > 0) {
									// 清空调用结构
									short orderType = 0;
									short channel = 1;
									orderTypeList = new ArrayList<Short>();
									orderIdList = new ArrayList<Integer>();
									serviceIdList = new ArrayList<Integer>();
									stockCodeList = new ArrayList<String>();
									zdValueList = new ArrayList<String>();
									zdbjList = new ArrayList<String>();
									for (String stockcode : stockCodes) {
										Map<String, List<String[]>> map = YJManageUtil.getInstance().getYJDZMap();
										List<String[]> list = map.get(stockcode);
										if (list != null) {
											for (String[] element : list) {
												orderTypeList.add(orderType);
												orderIdList.add(Integer.parseInt(element[0]));
												serviceIdList.add(Integer.parseInt(element[1]));
												stockCodeList.add(element[2]);
												zdValueList.add(element[3]);
												zdbjList.add(element[4]);
											}
											map.remove(stockcode);
										}
									}
									try {
										if (orderIdList.size() > 0)
											requestYJDZ(channel);
									} catch (NullPointerException e) {
										e.printStackTrace();
									}
								 }
							}
						}else{
							if (myStockCodes.addCode(stockCode, true)){
								isMyStock = true;
								mystock_menu_tv.setBackgroundResource(R.drawable.remove_menu_sel);
								Sys.showMessage("添加成功!");}
						}
					}
					// Runs after any toggle attempt, successful or not; Bundle.getInt returns 0
					// for a missing key, so an absent MAIN_FLAG also rebinds the left frame.
					if (bundle.getInt("MAIN_FLAG") == 0){
						ViewGuide.reBindView("base_frame_content_left", bundle);
					} else if (bundle.getInt("MAIN_FLAG") == 44){
						ViewGuide.reBindView("base_frame_content_left", bundle);
					}
				}
				break;
			}
			
			// Removing the pending reset before posting restarts the timer; clicks at 0 s and 3 s
			// leave one reset, at 8 s.
			handler.removeCallbacks(bgRun);
			setBg(true);
			handler.postDelayed(bgRun, 5000);
		}
	};
	
	/**
	 * =========================================================================
	 * 处理与网络交互的接收Listenr的类
	 * =========================================================================
	 */
	private HQNetListener mNetListener = new HQNetListener();
	/**
	 * Receives the xt_yjdz response sent by requestYJDZ; errors are passed to the base listener's
	 * onError and its message is returned unchanged.
	 */
	private class HQNetListener extends BaseNetReceiveListener {
		// 网络请求成功后回调的方法
		@Override
		public void onSuccess(ANetMsg msg) {
			// 预警点子网络返回结果处理
			
			if (msg instanceof YJDZMsg) { // 预警点子网络返回
				YJDZMsg yjdzmsg = (YJDZMsg) msg;
				short resp_wCount = yjdzmsg.resp_wCount;
			}
		}
		
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String onErrorMsg = super.onError(msg, bShowSysMessage);
			return onErrorMsg;
		}
	};
	
	/**
	 * Posted by the click listener five seconds after the highlight and removed on the next click,
	 * so it only fires after five idle seconds.
	 */
	private Runnable bgRun = new Runnable() {
		@Override
		public void run() {
			setBg(false);
		}
	};
	
	/**
	 * True selects the *_sel drawables for the whole menu, false the *_selector ones; the
	 * watchlist icon is chosen from the flags each time.
	 */
	private void setBg(boolean isGaoLiang){
		if (isGaoLiang) {
			base_frame_content_right_menu.setBackgroundResource(R.drawable.hq_right_menu_sel);
			fresh_menu_tv.setBackgroundResource(R.drawable.refresh_menu_sel);
			buy_menu_tv.setBackgroundResource(R.drawable.buy_menu_sel);
			sell_menu_tv.setBackgroundResource(R.drawable.sell_menu_sel);
			if (isMyStock || isMyGGTStock)
				mystock_menu_tv.setBackgroundResource(R.drawable.remove_menu_sel);
			else
				mystock_menu_tv.setBackgroundResource(R.drawable.add_menu_sel);
		}else{
			base_frame_content_right_menu.setBackgroundResource(R.drawable.menu_right_bg_selector);
			fresh_menu_tv.setBackgroundResource(R.drawable.menu_fresh_selector);
			buy_menu_tv.setBackgroundResource(R.drawable.menu_buy_selector);
			sell_menu_tv.setBackgroundResource(R.drawable.menu_sell_selector);
			if (isMyStock || isMyGGTStock)
				mystock_menu_tv.setBackgroundResource(R.drawable.menu_remove_selector);
			else
				mystock_menu_tv.setBackgroundResource(R.drawable.menu_add_selector);
		}
	}
	
	/**
	 * 执行交易
	 */
	private void performJiaoYi (){
		// Without a trade login the flag is set to 9 and the login popup opens with the bundle;
		// when logged in, the content frame is replaced only if the flag is not already 9, so a
		// repeat click does not rebuild the trade view.
		if (!TradeAccounts.isLogined){
			bundle.putInt("MAIN_FLAG", 9);
			TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
		} else  {
			if (bundle.getInt("MAIN_FLAG") != 9){
				bundle.putInt("MAIN_FLAG", 9);
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_TRADE", bundle);
			}
		};
		// In both branches the main menu's button 9 is selected, found by frame name from the root
		// view info.
		ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
		final BaseFrameMenuHandle handle = (BaseFrameMenuHandle)menuInfo.getHandle();
		if (handle != null)
			handle.selectButton(9);
	}
	
	/**
	 * 港股通交易
	 */
	private void performGGTJiaoYi(){
		// Mirrors performJiaoYi with flag and menu button 42 and the KEY_VIEW_FLAG_GGT_TRADE view.
		if(!TradeAccounts.isLogined){
			bundle.putInt("MAIN_FLAG", 42);
			TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
		} else {
			if (bundle.getInt("MAIN_FLAG") != 42){
				bundle.putInt("MAIN_FLAG", 42);
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_GGT_TRADE", bundle);
			}
		};
		// Button 42 in the main menu is selected whether or not the login popup was shown.
		ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
		final BaseFrameMenuHandle handle = (BaseFrameMenuHandle)menuInfo.getHandle();
		if (handle != null)
			handle.selectButton(42);
	}
}
