/*
 * Shows order queries in a pull-to-refresh list, in one of fourteen query modes picked by the
 * bundle's weituo_flag. onBind reads the flag, shows the date bar for history modes, and picks the
 * column titles, ids, command versions and filter strings. It then builds the list and sends the
 * first request. Odd flags send a same-day query and even flags a history query over the chosen
 * dates. Both kinds of reply reach ListNetListener, which fills the list and keeps the reply so
 * pull-up paging can resume from its last position string.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class JYWeiTuoHandle extends BaseJYListViewHandle {
	/**
	 * Mode selector from the bundle: odd values 1 to 13 mean a same-day query, even values 2 to 14
	 * a history query, and any other value makes req send nothing.
	 */
	protected int trade_flag = 0;
	
	protected ViewGroup fLayout_jy_weituo = null;
	protected Logger log = Logger.getLogger();

	/* 委托相关初始化  */
	protected String[] titles = null;
	/**
	 * Column ids, passed with titles.length to the response parser so each row's cells line up
	 * with the header set in initListViews.
	 */
	protected int[] ids = null;
	/**
	 * Used as the command version of same-day requests; the switch in onBind overrides it per
	 * mode.
	 */
	protected int mTCmdVersion = 3; // 当日委托查询
	protected int mHCmdVersion = 4; // 历史委托查询
	/**
	 * Row offset sent with every request: reset to 0 for a fresh query and set to the adapter's
	 * row count when paging.
	 */
	protected int wFrom = 0;	//拖动时的起始位置（相对）
	/**
	 * Empty asks for the first page; paging sends the last entry of the previous reply's
	 * resp_sPoststr.
	 */
	protected String sPoststr = "";// 条件查询的字段变量
	/**
	 * Sent with each request and passed to the response parser; every path in this class sets it
	 * to "1".
	 */
	protected String sQryflag = "1";

	/**
	 * Product-type and query-type filters, sent unchanged in both request kinds. For example, flag
	 * 5 keeps the standard titles but sends query type "2".
	 */
	protected String sProType = "";// 条件查询的字段变量
	protected String sQueryType = "";// 条件查询的字段变量 
	
	/**
	 * Last same-day and history replies, stored by ListNetListener so reqPullUpData can read their
	 * position strings. While null, pull-up sends nothing.
	 */
	protected JYDRWTCXMsg mJYDRWTCXMsg = null;
	protected JYLSWTCXMsg mJYLSWTCXMsg = null;
	
	/* 自定义主界面底部日期栏 */
	protected LinearLayout lLayout_jy_weituo_date_select1 = null;
	protected EditText edit_jy_weituo_begin_date = null;
	protected EditText edit_jy_weituo_end_date = null;
	protected Button btn_jy_weituo_date_ok = null;

	/**
	 * Shared singletons: request sends the queries, and response parses replies into rowItemTXT
	 * and rowItemTXTColor.
	 */
	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	/**
	 * The handler itself owns the messages, and one listener receives every reply.
	 */
	protected INetMsgOwner owner = this;
	protected ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(final IContext context, final Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		
		// Read first because the date bar, the column set and the request path below all branch on
		// it.
		trade_flag = bundle.getInt("weituo_flag");  //要放在Init_View前面执行

		fLayout_jy_weituo = (ViewGroup)CA.getView("fLayout_jy_weituo");

		/* 显示 自定义 日期窗 */
		lLayout_jy_weituo_date_select1 = (LinearLayout)CA.getView("lLayout_jy_weituo_date_select1");
		// Only history modes show the date bar and spacer and look up the date fields and OK
		// button. Same-day modes leave them null, and only the history paths in req, reqHWeiTuo
		// and the click listener read them.
		if(trade_flag == 2 || trade_flag == 4 || trade_flag == 6 || trade_flag == 8 || trade_flag == 10 || trade_flag == 12 || trade_flag == 14)
		{
			lLayout_jy_weituo_date_select1.setVisibility(View.VISIBLE);
			LinearLayout layoutJiange = (LinearLayout)CA.getView("lLayout_jy_weituo_jiange");
			layoutJiange.setVisibility(View.VISIBLE);
			
			edit_jy_weituo_begin_date = (EditText)CA.getView("edit_jy_weituo_begin_date");
			edit_jy_weituo_end_date = (EditText)CA.getView("edit_jy_weituo_end_date");
			Sys.initWeekDate(edit_jy_weituo_begin_date, edit_jy_weituo_end_date, true); // 设置一个星期的日期段，用于历史委托的默认条件设置		
			btn_jy_weituo_date_ok = (Button)CA.getView("btn_jy_weituo_date_ok");
			//设置日期选择按钮弹出日期选择框。
			edit_jy_weituo_begin_date.setOnTouchListener(new View.OnTouchListener() {
				@Override 
				public boolean onTouch(View v, MotionEvent event) {
					Sys.hideInputMethod();// 隐藏输入法
					Dialogs.showDateDialog("日期选择", edit_jy_weituo_begin_date, edit_jy_weituo_end_date, 1);
					// Returning true consumes the touch, so the field opens the date dialog
					// instead of its default touch handling.
					return true;
				}
			});
			//设置日期选择按钮弹出日期选择框。
			edit_jy_weituo_end_date.setOnTouchListener(new View.OnTouchListener() {
				@Override 
				public boolean onTouch(View v, MotionEvent event) {
					Sys.hideInputMethod();// 隐藏输入法
					Dialogs.showDateDialog("日期选择", edit_jy_weituo_begin_date, edit_jy_weituo_end_date, 1);
					return true;
				}
			});
		}

		/* init_view前需要设置trade_flag */
		switch (trade_flag) {
		// 当日委托查询
		case 1:
			// Each case takes titles and ids from resources, plus the command version and filters
			// used by req. Odd cases set only mTCmdVersion and even cases only mHCmdVersion.
			titles = Res.getStringArray("jyWeiTuoQuery");
			ids = Res.getIntArray("jyWeiTuoQueryIds");
			sProType = "";
			mTCmdVersion = 3; 
			sQueryType = "";
			break;
		// 历史委托查询        
		case 2:
			titles = Res.getStringArray("jyWeiTuoHisQuery");
			ids = Res.getIntArray("jyWeiTuoHisQueryIds");
			mHCmdVersion = 4;
			sProType = "";
			sQueryType = "";
			break;
		case 3:
			titles = Res.getStringArray("bjhgWTCXTitles");
			ids = Res.getIntArray("bjhgWTCXIds");
			mTCmdVersion = 6; 
			sProType = "1";
			sQueryType = "";
			break;
		case 4:
			titles = Res.getStringArray("bjhgLSWTCXTitles");
			ids = Res.getIntArray("bjhgLSWTCXIds");
			mHCmdVersion = 7;
			sProType = "1";
			sQueryType = "";
			break;
		case 5:
			titles = Res.getStringArray("jyWeiTuoQuery");
			ids = Res.getIntArray("jyWeiTuoQueryIds");
			mTCmdVersion = 3;
			sProType = "";
			sQueryType = "2";
			break;
		case 6:
			titles = Res.getStringArray("jyWeiTuoHisQuery");
			ids = Res.getIntArray("jyWeiTuoHisQueryIds");
			mHCmdVersion = 4;
			sProType = "";
			sQueryType = "2";
			break;
		// 深圳B股当日委托查询   
		case 7:
			titles = Res.getStringArray("sgbWeiTuoQuery");
			ids = Res.getIntArray("sgbWeiTuoQueryIds");
			sProType = "";
			mTCmdVersion = 5; 
			sQueryType = "";
			break;
		// 深圳B股历史委托查询
		case 8:
			titles = Res.getStringArray("sgbWeiTuoHisQuery");
			ids = Res.getIntArray("sgbWeiTuoHisQueryIds");
			mHCmdVersion = 6;
			sProType = "";
			sQueryType = "";
			break;
		case 9:
			titles = Res.getStringArray("bjzrWeiTuoQuery");
			ids = Res.getIntArray("bjzrWeiTuoQueryIds");
			mTCmdVersion = 3; 
			sProType = "";
			sQueryType = "3";
			break;
		case 10:
			titles = Res.getStringArray("jyWeiTuoHisQuery");
			ids = Res.getIntArray("jyWeiTuoHisQueryIds");
			mHCmdVersion = 4;
			sProType = "";
			sQueryType = "3";
			break;
		case 11:
			titles = Res.getStringArray("szBjhgWeiTuoTodayQuery");
			ids = Res.getIntArray("szBjhgWeiTuoTodayQueryIds");
			mTCmdVersion = 6; 
			sProType = "10";
			sQueryType = "";
			break;
		case 12:
			titles = Res.getStringArray("szBjhgWeiTuoTodayQuery");
			ids = Res.getIntArray("szBjhgWeiTuoTodayQueryIds");
			mHCmdVersion = 6; 
			sProType = "10";
			sQueryType = "";
			break;
		// 港股通当日委托
		case 13:
			titles = Res.getStringArray("ggtdrweituoQuery");
			ids = Res.getIntArray("ggtdrweituoQueryIds");
			mTCmdVersion = 7; 
			sProType = "";
			sQueryType = "5";
			break;
		// 港股通历史委托
		case 14:
			titles = Res.getStringArray("ggtlsweituoQuery");
			ids = Res.getIntArray("ggtlsweituoQueryIds");
			mHCmdVersion = 8; 
			sProType = "";
			sQueryType = "5";
			break;
		// An unknown flag leaves titles and ids null and both command versions at their defaults.
		default:
			break;
		}
		// The list is built before req, because req shows the refresh indicator and clears the
		// list data.
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_weituo_list);

		super.dealView(); // 调用父类初始化
		setTitle(titles); // 设置表头
	}

	// 用于发送请求数据
	protected void req() {
		// Restarts from the first page: the list is emptied and the offset, position string and
		// flag are reset before the mode picks the request.
		showRefreshing();
		clearListDatas();
		wFrom = 0;
		sPoststr = "";
		sQryflag = "1";
		switch (trade_flag) {
		case 1:// 当日委托查询
		case 3:
		case 5:
		case 7:// 深圳B股当日委托查询
		case 9:
		case 11:
		case 13:// 港股通当日委托查询
			reqTWeiTuo(sPoststr, sQryflag);
			break;
		case 2:// 历史委托查询
		case 4:
		case 6:
		case 8:// 深圳B股历史委托查询
		case 10:
		case 12:
		case 14:// 港股通历史委托查询
			// History modes attach the date OK listener here; that button is only looked up when
			// onBind set up the date bar.
			btn_jy_weituo_date_ok.setOnClickListener(mOnClickListener);
			reqHWeiTuo(sPoststr, sQryflag);
			break;
		default:
			break;
		}
	}

	// 清空数据源
	protected void clearListDatas() {
		// Clears the shared response rows and this list's cached rows, then shows the empty list,
		// so rows from an earlier query are not left on screen.
		response.clearListDatas();
		rowItemTXT = null;
		rowItemTXTColor = null;
		setEmptyData();
	}

	//当日委托查询
	protected void reqTWeiTuo(String sPoststr, String sQryflag)
	{
		// Asks for wCount rows starting at wFrom, with "0" as a fixed argument and the mode's
		// query type and product type as filters.
		request.reqWeiTuoQuery(mListNetListener, owner, mTCmdVersion, "0", sQueryType, wCount, (short)wFrom, sPoststr, sQryflag, sProType);
	}
	
	//历史委托查询
	protected void reqHWeiTuo(String sPoststr, String sQryflag)
	{
		// Dates come from the fields filled by Sys.initWeekDate or the date dialog and are
		// converted by Sys.getInputDate before being sent as the range.
		String beginDate = Sys.getInputDate(edit_jy_weituo_begin_date.getText().toString().trim(), 0);
		String endDate = Sys.getInputDate(edit_jy_weituo_end_date.getText().toString().trim(), 0);
		request.reqWeiTuoHisQuery(mListNetListener, owner, mHCmdVersion, beginDate, endDate, wCount, (short)wFrom, sQueryType, sPoststr, sQryflag, sProType);
	}
	
	/* 时间选择弹出框确定按钮  */
	public View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(btn_jy_weituo_date_ok)) {
				TimerInterval.updateLastTradeTime(); // 点击确认按钮，更新交易超时时间
				Sys.hideInputMethod();// 隐藏输入法
				// The list is cleared before validation, so a rejected range leaves an empty list.
				clearListDatas();
				int maxDays = Res.getDimen("jyHistoryDays");
				long day = Sys.getTimeIntervalDay(edit_jy_weituo_begin_date.getText().toString().trim(), 
						edit_jy_weituo_end_date.getText().toString().trim(), "-"); // 开始日期 - 结束日期
				// day is the begin date minus the end date in days, so a valid range gives zero or
				// less, and a maxDays of 0 turns off the length check. With maxDays 90, a range
				// spanning 100 days gives -100 < -90 and is rejected; begin equal to end gives 0
				// and is sent.
				if(maxDays != 0 && (day < -maxDays)) {			
					Dialogs.showConfirmDialog("提示", "确   定", "查询日期间隔超出"+ maxDays +"天！");
				}else if(day > 0) {
					Dialogs.showConfirmDialog("提示", "确  定", "查询日期：开始日期应小于结束日期！");
				}else {
					// A valid range restarts paging from the first row.
					wFrom = 0;
					sPoststr = "";
					sQryflag = "1";
					reqHWeiTuo(sPoststr, sQryflag);  // 历史委托
				}
			}
		}
	};

	@Override
	public void reqPullDownData() {// 下拉刷新重新请求数据
		super.reqPullDownData();
		// Pull-down always goes through req, dropping loaded rows and starting again at page one.
		req();
	}

	@Override
	public void reqPullUpData() { // 上拉拖动，加载更多
		super.reqPullUpData();
		try {
			// Paging assumes full pages. With wCount 20, 15 rows (15/20 == 0) or 45 rows (45 % 20
			// == 5) mean the last reply was short, so nothing more is requested. With 40 rows, the
			// next page starts at offset 40.
			int count = adapter.getCount(); // 取得原有数据数量
			if((count/wCount) == 0) // 原有数据不足以填满
			{
				refreshingComplete();
			}else if((count % wCount) > 0){
				refreshingComplete();
			}else{ // 原有数据达到wCount * N条，可继续加载更多
				sQryflag = "1";
				wFrom = adapter.getCount(); //拖动时的起始位置，相对的位置
				switch (trade_flag) {
				case 1:// 当日委托查询
				case 3:
				case 5:
				case 7:// 深圳B股当日委托查询
				case 9:
				case 11:
				case 13:// 港股通当日委托查询
					// The next page is anchored by the last position string of the stored reply;
					// with no reply or an empty array, no request is sent.
					if (mJYDRWTCXMsg != null) {
						if (mJYDRWTCXMsg.resp_sPoststr.length > 0) // 若有服务器返回的定位串
						{
							sPoststr = mJYDRWTCXMsg.resp_sPoststr[mJYDRWTCXMsg.resp_sPoststr.length - 1];
							reqTWeiTuo(sPoststr, sQryflag);
						}	
					}
					break;
				case 2:// 历史委托查询
				case 4:
				case 6:
				case 8:// 深圳B股历史委托查询
				case 10:
				case 12:
				case 14:// 港股通历史委托查询
					if (mJYLSWTCXMsg != null) {
						if (mJYLSWTCXMsg.resp_sPoststr.length > 0) // 若有服务器返回的定位串
						{
							sPoststr = mJYLSWTCXMsg.resp_sPoststr[mJYLSWTCXMsg.resp_sPoststr.length - 1];
							reqHWeiTuo(sPoststr, sQryflag);
						}
					}
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// Any exception while paging is only printed.
			e.printStackTrace();
		}
	}

	/** 查询委托结果的回调函数 */
	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				// The reply type picks the parser: respWeiTuo5Query for same-day replies and
				// respWeiTuoHis5QueryCanvas for history replies. Both fill response.rowItemTXT and
				// rowItemTXTColor, and a false result shows the empty view instead.
				if (msg instanceof JYDRWTCXMsg) {
					// Stored so a later pull-up can continue from this reply's position strings.
					mJYDRWTCXMsg = (JYDRWTCXMsg) msg;
					if (response.respWeiTuo5Query(mJYDRWTCXMsg, sQryflag, wCount, titles.length, ids)) {
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					} else {
						setEmptyView();	
					}
				} else if (msg instanceof JYLSWTCXMsg) {
					mJYLSWTCXMsg = (JYLSWTCXMsg) msg;
					if (response.respWeiTuoHis5QueryCanvas(mJYLSWTCXMsg, sQryflag, wCount, titles.length, ids)) {
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					} else {
						setEmptyView();
					}
				}
				// Stops the refresh indicator once either reply type has been handled.
				refreshingComplete();				
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
		
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// super.onError gets false, so this method shows the one dialog itself. It falls back
			// to a text for the query type when the base returns no message.
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				if (msg instanceof JYDRWTCXMsg) {
					errorMsg = "当日委托查询失败！";
				} else if (msg instanceof JYLSWTCXMsg) {
					errorMsg = "历史委托查询失败！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
