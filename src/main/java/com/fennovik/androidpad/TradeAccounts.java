/*
 * Keeps the trade session as static state, including account arrays, login flags and the pending
 * login tag, plus helpers that act on it. loginIn and loginOut flip isLogined and clear bankInfo,
 * and loginOut also resets the flags of each trade menu list handler; the margin pair only flips
 * isRzrqLogined. The forward methods read isLogined: when logged out they only record the
 * requested flag in mTradeLoginTag, and otherwise they select the trade menu and switch views.
 * Other helpers check whether a stock type may be traded, map a numeric code to an exchange code,
 * and update the login and menu icons.
 */
package com.fennovik.androidpad;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.fennovik.androidpad.handle.baseframe.MainMenuUtils;
import com.fennovik.androidpad.handle.jj.JJLeftListViewHandle;
import com.fennovik.androidpad.handle.jjyywt.JJYYWTLeftListViewHandle;
import com.fennovik.androidpad.handle.jy.JYLeftListViewHandle;
import com.fennovik.androidpad.handle.lczx.LCZXLeftListViewHandle;
import com.fennovik.androidpad.handle.xgsg.XGSGLeftListViewHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJLeftListViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.mobileprotocol.ProtocolUtils;

public class TradeAccounts {
	public static String wapURL;// 交易WAPURL
	public static String zjzh = "";
	public static String khh = "";
	public static String customerId = "";// 客户流水号
	public static String jymm = "111111";
	public static String zjmm = "";// 资金密码
	public static String FXSM;
	public static String tradeMark = "";

	public static String sJYSDM[];// 交易所代码
	public static String sFZDM[];// 二级代码即经纪代码
	public static String sJYSGD[];// 交易所股东
	public static String sKHH[];// 客户号
	public static String sZJZH[];// 资金帐号

	// 用户登录之后获取的信息
	public static String sFXTS; // 风险提示
	public static String sJYTS;// 交易提示
	public static String sKHZL;// 客户资料
	public static String khbslx = "Z";
	public static String[] sHBDM = null; // 货币代码列表
	public static String[] sJYSJC = null;
	public static String[] sKHXM;
	public static String[] sGDDM;
	public static String[] sGDXM;
	public static short wGNTXZ;
	/** 系统状态 **/
	public static String wsXTZT;

	public static String[][] cpList;// 产品列表
	public static String[][] detpList;// 部门信息列表
	public static String[] khfl;// 客户分类
	public static String[] hflmc;// 货币名称
	public static String[][] bankInfo = null;// 银行列表
	public static String[][] fundChargeMode;// 基金计费方式

	public static boolean isLogined = false;// 标志当前是否已经登录交易服务器
	public static boolean isRzrqLogined = false;// 标志当前融资融券是否已经登录成功
	public static String deptID;// 开户营业部代码
	/**
	 * Holds the flag passed to a forward method while no trade login exists. The V constants are
	 * its values; in the code here, V1, V2 and V3 select the query, buy and sell pages.
	 */
	public static int mTradeLoginTag = 0;
	public static final int mTradeLoginTag_V1 = 1;
	public static final int mTradeLoginTag_V2 = 2;
	public static final int mTradeLoginTag_V3 = 3;
	public static final int mTradeLoginTag_V4 = 4;
	public static final int mTradeLoginTag_V5 = 5;
	public static final int mTradeLoginTag_V6 = 6;
	public static final int mTradeLoginTag_V7 = 7;
	public static final int mTradeLoginTag_V8 = 8;
	public static final int mTradeLoginTag_V9 = 9;
	public static final int mTradeLoginTag_V10 = 10;

	public static final int mTradeLoginTag_V11 = 11;
	public static final int mTradeLoginTag_V12 = 12;
	public static final int mTradeLoginTag_V13 = 13;
	public static final int mTradeLoginTag_V14 = 14;
	public static final int mTradeLoginTag_V15 = 15;
	public static final int mTradeLoginTag_V16 = 16;
	public static final int mTradeLoginTag_V17 = 17;
	public static final int mTradeLoginTag_V18 = 18;
	public static final int mTradeLoginTag_V19 = 19;
	public static final int mTradeLoginTag_V20 = 20;
	public static int forward_transfer = 0;
	public static int forward_fund_fe = 0;
	public static String phoneID = "0";
	public static String phonePSW = "0";
	public static String client_ver = "3.0.8";
	public static String client_type = "01000";
	public static String nDateTimeVersion_server = "";


	// 退出交易后的相关处理
	public static void loginOut() {
		// Resets whichever of the YJCP, thread and togo flags each left-list handler has before
		// the session is marked logged out.
		JYLeftListViewHandle.isYJCP = false;
		JYLeftListViewHandle.isThread = false;
		JYLeftListViewHandle.istogo = false;
		JJLeftListViewHandle.isYJCP = false;
		JJLeftListViewHandle.isThread = false;
		JJLeftListViewHandle.istogo = false;
		JJYYWTLeftListViewHandle.isThread = false;
		JJYYWTLeftListViewHandle.istogo = false;
		LCZXLeftListViewHandle.isThread = false;
		LCZXLeftListViewHandle.istogo = false;
		XGSGLeftListViewHandle.isYJCP = false;
		XGSGLeftListViewHandle.isThread = false;
		XGSGLeftListViewHandle.istogo = false;
		ZRTCJLeftListViewHandle.isYJCP = false;
		ZRTCJLeftListViewHandle.isThread = false;
		ZRTCJLeftListViewHandle.istogo = false;
		bankInfo = null;
		isLogined = false;// 标示当前未登录

	}

	// 登录交易后改变标示符
	public static void loginIn() {
		// Drops any bank list held from a previous session before the session is marked logged in.
		bankInfo = null;
		// 标示当前已经登录
		isLogined = true;

	}

	// 登录融资融券后改变标示符
	public static void loginInByRzrq() {
		// 标示当前已经登录
		isRzrqLogined = true;
	}

	// 退出融资融券交易后的相关处理
	public static void loginOutByRzrq() {
		isRzrqLogined = false;// 标示当前未登录
	}

	public static void setTradeLoginStatus() {
		// Both views are looked up in the current activity by resource id on each call.
		ImageButton iv_btn_trade_login_status = ((ImageButton) CA.getActivity().findViewById(Res.getID("iv_btn_trade_login_status")));
		ImageView iv_trade_status = ((ImageView) CA.getActivity().findViewById(Res.getID("iv_trade_status")));
		Drawable drawBg = null;
		// A jyLoginStatus of 0 uses the plain status image and hides the button; any other value
		// shows the button with an online or offline drawable.
		int jyLoginStatus = Res.getDimen("jyLoginStatus");
		if (isLogined) {
			if(jyLoginStatus == 0){
				iv_trade_status.setVisibility(View.VISIBLE);
				iv_btn_trade_login_status.setVisibility(View.GONE);
			}
			else{
				iv_btn_trade_login_status.setVisibility(View.VISIBLE);
			drawBg = Res.getDrawable("trade_login_on_line");
				iv_trade_status.setVisibility(View.GONE);
			}
		}
		else {
			if(jyLoginStatus == 0){
				iv_trade_status.setVisibility(View.GONE);
				iv_btn_trade_login_status.setVisibility(View.GONE);
			}
			else{
				iv_btn_trade_login_status.setVisibility(View.VISIBLE);
				drawBg = Res.getDrawable("trade_login_off_line");
			}
		}
		// When logged out with jyLoginStatus 0, drawBg is still null here, so the button
		// background is cleared.
		if(iv_btn_trade_login_status != null){
			iv_btn_trade_login_status.setBackgroundDrawable(drawBg);
		}
	}

	public static void forwardBSPage(Bundle data, int flag) {
		String view_flag_right_frame;
		String view_flag_left_frame;
		boolean toLoginPage = false;

		view_flag_left_frame = "";
		view_flag_right_frame = "";
		// MAIN_FLAG and flag_hq are set before the login check, so they change even when the call
		// only records the tag.
		data.putInt("MAIN_FLAG", 9);
		MainMenuUtils.flag_hq = false;
		if (TradeAccounts.isLogined) {
			toLoginPage = false;
		}
		else {
			toLoginPage = true;
		}
		// Removed first so a buy or sell choice from an earlier call does not carry over; only V2
		// and V3 put it back.
		data.remove("TRADE_BUY_SALE");
		if (toLoginPage) {
			TradeAccounts.mTradeLoginTag = flag;
		}
		else {
			// A full-screen right pane is restored before the trade menu is selected and the left
			// frame replaced.
			if (ViewZoomMgr.getInstance().isFullViewRight()) {
				ViewZoomMgr.getInstance().setRightView();
			}
			MainMenuUtils.setFlag_select_main(MainMenuUtils.MainMenuFlag.jiaoyi.getFlag());
			// Any flag other than V1 to V3 leaves TRADE_LIST_FLAG unchanged but still replaces the
			// view below.
			if (flag == TradeAccounts.mTradeLoginTag_V1) {// 查询
				Sys.setPreference("mf_user_data", "TRADE_LIST_FLAG", 0);
			}
			else if (flag == TradeAccounts.mTradeLoginTag_V2) {// 买入
				// 标识买入界面
				data.putBoolean("TRADE_BUY_SALE", true);// true左则为买入

				Sys.setPreference("mf_user_data", "TRADE_LIST_FLAG", 1);// 标识买入界面

			}
			else if (flag == TradeAccounts.mTradeLoginTag_V3) {// 卖出
				// 标识卖出界面
				data.putBoolean("TRADE_BUY_SALE", false);// false左则为卖出

				Sys.setPreference("mf_user_data", "TRADE_LIST_FLAG", 2);

			}
			// Replaces the left frame using empty frame names, passing the bundle with MAIN_FLAG
			// and, for buy or sell, TRADE_BUY_SALE.
			MainMenuUtils.replaceViewToOther(//
					/* ture左边 false 右边 */true, //
					view_flag_left_frame, //
					view_flag_right_frame, //
					data// 传递附加数据
			);

		}
	}
	
	/**
	 * Like forwardBSPage, but it selects the trade menu even when logged out and skips restoring
	 * the right pane. It switches the view only for V1 to V3, and for buy and sell also replaces
	 * base_frame_right_content_all using an empty frame name.
	 */
	public static void forwardBSPage2(Bundle data, int flag) {
		String view_flag_left_frame;
		boolean toLoginPage = false;

		view_flag_left_frame = "";
		MainMenuUtils.setFlag_select_main(MainMenuUtils.MainMenuFlag.jiaoyi.getFlag());
		data.putInt("MAIN_FLAG", 9);
		MainMenuUtils.flag_hq = false;
		if (TradeAccounts.isLogined) {
			toLoginPage = false;
		}
		else {
			toLoginPage = true;
		}
		data.remove("TRADE_BUY_SALE");
		if (toLoginPage) {
			TradeAccounts.mTradeLoginTag = flag;
		}
		else {
			String view_flag_right_frame = "";
			if (flag == TradeAccounts.mTradeLoginTag_V1) {
				Sys.setPreference("mf_user_data", "TRADE_LIST_FLAG", 0);
				MainMenuUtils.replaceViewToOther(//
						/* ture左边 false 右边 */true, //
						view_flag_left_frame, //
						view_flag_right_frame, //
						data// 传递附加数据
				);
			}
			else if (flag == TradeAccounts.mTradeLoginTag_V2) {// 买入
				// 标识买入界面
				data.putBoolean("TRADE_BUY_SALE", true);// true左则为买入

				Sys.setPreference("mf_user_data", "TRADE_LIST_FLAG", 1);// 标识买入界面
				MainMenuUtils.replaceViewToOther(//
						/* ture左边 false 右边 */true, //
						view_flag_left_frame, //
						view_flag_right_frame, //
						data// 传递附加数据
				);
				ViewGuide.replaceViewToOther("base_frame_right_content_all", view_flag_right_frame, data);
			}
			else if (flag == TradeAccounts.mTradeLoginTag_V3) {// 卖出
				// 标识卖出界面
				data.putBoolean("TRADE_BUY_SALE", false);// false左则为卖出

				Sys.setPreference("mf_user_data", "TRADE_LIST_FLAG", 2);
				MainMenuUtils.replaceViewToOther(//
						/* ture左边 false 右边 */true, //
						view_flag_left_frame, //
						view_flag_right_frame, //
						data// 传递附加数据
				);
				ViewGuide.replaceViewToOther("base_frame_right_content_all", view_flag_right_frame, data);
			}
			

		}
	}
	
	/**
	 * 判断是否为债券或者指数、基金，等不可交易的股票代码 true表示不可交易
	 * @param data
	 * @return
	 */
	public static boolean VCodeType(Bundle data){
		// STOCK_TYPE is narrowed to short; a bundle without it yields 0, which matches no case, so
		// the method returns false.
		short wType = (short) data.getInt("STOCK_TYPE");
		String cCode = "";
		boolean b = false;
		if((wType == 16||wType == 64)||(wType==258)){//16 指数   64 基金   258 债券
			cCode = wType == 16 ? "指数" : (wType == 64 ? "基金" : "债券");
			b = true;
		}else if(wType == 257){
			cCode = "港股主板";
			b = true;
				// A type of 257 becomes tradable again when STOCK_MARKET is 33, and then no
				// message is shown.
				short wMarket = (short) data.getInt("STOCK_MARKET");
				if(wMarket == 33)
					b = false;
		}
		else if(wType == 1031){
			cCode = "期货";
			b = true;
		}
		// The message is shown only for blocked codes, so callers get the prompt and the result
		// from one call.
		if(b){
			Sys.showMessage("当前股票为"+cCode+"，不可进行交易买卖操作！");
		}
		return b;
	}

 /**
  * 通过股票数字代码，获取交易所代码
  * @param sStk_code
  * @return
  */
	public static String getExchangerCode(String sStk_code) {
		String sMarket = null;
		// Non-digit input returns null. Ranges are tested in order and the first match wins. For
		// example, 000001 parses to 1 and gives 0, 200001 gives 2, 900010 gives 3, 400001 gives 4,
		// and 600000 matches none of them and gives 1.
		if (NumberUtils.isDigits(sStk_code)) {
			int code = Integer.parseInt(sStk_code);
			if (code >= 1 && code <= 9999 || code >= 70000 && code <= 129999 || code >= 131800 && code <= 131999 || code >= 150000 && code <= 189999
					|| code >= 300000 && code <= 309999 || code >= 360000 && code <= 389999 || code >= 30000 && code <= 32999 || code >= 38000
					&& code <= 39999) {
				sMarket = "0";
			}
			else if (code >= 200000 && code <= 200999 || code >= 205000 && code <= 209999 || code >= 270000 && code <= 289999 || code >= 360000
					&& code <= 369999) {
				sMarket = "2";
			}
			else if (code >= 900000 && code <= 900999 || code >= 938000 && code <= 938999 || code == 939988) {
				sMarket = "3";
			}
			else if (code >= 400000 && code <= 499999) {
				sMarket = "4";
			}
			else {
				sMarket = "1";
			}
		}
		return sMarket;
	}
	
	/**
	 *  根据市场和类型显示或隐藏交易相关图标
	 * @param data
	 * @param wType
	 */
	public static void hideHomeRightMenu(Bundle data,short wType){
		short wMarket = (short) data.getInt("STOCK_MARKET");
		ImageView iv_sub_f10 = (ImageView)CA.getActivityView("iv_sub_f10");
		ImageView iv_sub_sale = (ImageView)CA.getActivityView("iv_sub_sale");
		ImageView iv_sub_buy = (ImageView)CA.getActivityView("iv_sub_buy");
		// All three icons are shown only when the market type is 0 and the stock type is not 16,
		// the index type in VCodeType; otherwise all are hidden. Views that are not found are
		// skipped.
		if(ProtocolUtils.getMarketType(wMarket) == 0 && wType != 16){
			if(iv_sub_f10 != null){
				iv_sub_f10.setVisibility(View.VISIBLE);
			}
			if(iv_sub_sale != null){
				iv_sub_sale.setVisibility(View.VISIBLE);
			}
			if(iv_sub_buy != null){
				iv_sub_buy.setVisibility(View.VISIBLE);
			}
		}else{
			if(iv_sub_f10 != null){
				iv_sub_f10.setVisibility(View.GONE);
			}
			if(iv_sub_sale != null){
				iv_sub_sale.setVisibility(View.GONE);
			}
			if(iv_sub_buy != null){
				iv_sub_buy.setVisibility(View.GONE);
			}
		}
	}

}
