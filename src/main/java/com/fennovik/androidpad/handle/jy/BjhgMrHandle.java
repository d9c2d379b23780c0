/*
 * Drives an order-entry form for a list of repurchase products. onBind reads a flag and an
 * optional preset product from the bundle, wires the views and calls req. The list reply fills
 * both the pull-to-refresh list and the product spinner. Choosing a product in the spinner or
 * tapping a list row copies that row into the form and sends jy_kmgscx, whose reply fills the
 * maximum-quantity field. Submitting checks the input, asks for confirmation and sends jy_wtqr.
 * mJYBJHGXXCXMsg holds the current list reply, and baojiahuigou_mr_flag selects the titles, the
 * request arguments and the cmdVersion values.
 */
package com.fennovik.androidpad.handle.jy;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.JYServices;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class BjhgMrHandle extends BaseJYListViewHandle
{
	/**
	 * Passed unchanged as the trade-type argument to both jy_kmgscx and jy_wtqr.
	 */
	private String                	mmlb                   = "BH";
	private Spinner               	snr_trade_gddm, snr_bjhg_productcode;
	private TextView              	tv_bjhg_productname, tv_bjhg_maxnum,
	tv_bjhg_minnum, tv_trade_dw, tv_bjhg_hyqx,
	tv_bjhg_tradeunit, tv_bjhg_hyll,
	tv_bjhg_tqghll_name, tv_bjhg_tqghll,
	tv_chb_end_date;
	private EditText              	et_trade_sl,
	et_end_date;
	private Button                	btn_trade_submit;
	private FrameLayout           	bjhg_mr_2;
	private CheckBox              	chb_end_date;
	private Format                	formatter;
	/**
	 * Used only to seed the date picker's initial year, month and day from todaydate.
	 */
	final Calendar                	calendar               = Calendar
	.getInstance();
	Date                          	date                   = new Date();
	/**
	 * Set in onBind to one year after yesterday. It is the default end date that setViewValue
	 * writes and the date the picker opens on.
	 */
	private Date                  	todaydate;
	private String                	str_end_Date, str_trade_sl, str_bjhg_tradeunit;
	private NetListener           	listener               = new NetListener();
	private long                  	afterTime;
	private String[]              	titles;
	private int[]                 	ids;
	/** 录入回购选择的  0： 深圳回购；1：上海回购*/
	public int                    	baojiahuigou_mr_flag   = 1;
	private int                   	isInput                = 0;
	private Logger                	log                    = Logger.getLogger();
	private JYRequest             	request                = JYRequest.getInstance();
	private JYResponse            	response               = JYResponse.getInstance();
	/**
	 * Passed to reqBJHGXXCX as the owner of the list request.
	 */
	private INetMsgOwner          	owner                  = this;
	private ListNetListener       	mListNetListener       = new ListNetListener();
	private Handler               	handler                = new Handler();
	private String                	submitTradeGDDM, submitTradeJYSDM,
	submitTradeStockCode, submitTradePrice,
	submitTradeSl, submitTradeprodcode,
	JYSDM;
	private String productCode, prodCode, productName;
	/**
	 * Cleared at the start of each confirmTrade and set once tradeSubmit sends, so a second
	 * tradeSubmit without a new confirmTrade shows a notice instead of resending.
	 */
	private boolean               	submitTraded;
	private int                   	submitTradeBjfsIndex;
	private String mDefaultPrice;
	/**
	 * Null until a list reply with a positive count arrives. confirmTrade and itemClick return
	 * early while it is null, and req resets it on every reload.
	 */
	private JYBJHGXXCXMsg         	mJYBJHGXXCXMsg;
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo)
	{
		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;
		// Bundle.getInt returns 0 for a missing key, so a bundle without this key takes the flag 0
		// branch and replaces the field's initial value of 1.
		baojiahuigou_mr_flag = bundle.getInt("baojiahuigou_mr_flag");
		productCode = bundle.getString("TRADE_STOCK_CODE");
		// The key is blanked right after it is read, so any later bind that reuses this bundle
		// does not preselect the same product again.
		bundle.putString("TRADE_STOCK_CODE", "");// 绑定后清空
		if (StringUtils.isEmpty(productCode))
		{
			productCode = "";
			isInput = 0;
		}
		else
		{
			isInput++;
		}
		productName = bundle.getString("TRADE_STOCK_NAME");
		// prodCode is only read for flag 0, where initProductcodeView matches it against
		// resp_sProdcode_s instead of matching productCode against the codes.
		if (baojiahuigou_mr_flag == 0)
		{
			prodCode = bundle.getString("TRADE_PRODE_CODE");
		}
		
		if (StringUtils.isEmpty(productName))
			productName = "";
		
		log.e("BjhgMrHandle", String.format(
		"onBind():::stockCode=[%s], stockName=[%s]",
		productCode, productName));
		// 股东代码
		snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");
		snr_bjhg_productcode = (Spinner) CA.getView("snr_bjhg_productcode");
		tv_bjhg_productname = (TextView) CA
		.getView("tv_bjhg_productname");
		et_trade_sl = (EditText) CA.getView("et_trade_sl");
		tv_trade_dw = (TextView) CA.getView("tv_trade_dw");
		tv_bjhg_maxnum = (TextView) CA.getView("tv_bjhg_maxnum");
		tv_bjhg_minnum = (TextView) CA.getView("tv_bjhg_minnum");
		tv_bjhg_tradeunit = (TextView) CA.getView("tv_bjhg_tradeunit");
		tv_bjhg_hyqx = (TextView) CA.getView("tv_bjhg_hyqx");
		tv_bjhg_hyll = (TextView) CA.getView("tv_bjhg_hyll");
		tv_bjhg_tqghll_name = (TextView) CA.getView("tv_bjhg_tqghll_name");
		tv_chb_end_date = (TextView) CA.getView("tv_chb_end_date");
		tv_bjhg_tqghll = (TextView) CA.getView("tv_bjhg_tqghll");
		chb_end_date = (CheckBox) CA.getView("chb_end_date");
		et_end_date = (EditText) CA.getView("et_end_date");
		et_end_date.setOnClickListener(mOnClickListener);
		et_end_date.setEnabled(false);
		btn_trade_submit = (Button) CA.getView("btn_trade_submit");
		bjhg_mr_2 = (FrameLayout) CA.getView("bjhg_mr_2");
		// Records the trade time and hides the keyboard before validation, so a validation dialog
		// is not covered by the soft keyboard.
		btn_trade_submit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
		// 日期
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		
		Calendar c = Calendar.getInstance();
		todaydate = c.getTime();
		// Subtracts 24*60*60*1000 = 86,400,000 ms, which is one day, and then adds a year. The
		// default end date is one day short of a year ahead.
		todaydate.setTime(todaydate.getTime() - 24 * 60 * 60 * 1000);
		todaydate.setYear(todaydate.getYear() + 1);
		c.setTime(todaydate);
		
		// Only flags 0 and 1 set titles and ids. initListViews passes titles to setTitle, and the
		// list reply passes titles.length and ids to respBJHGXXCX.
		switch (baojiahuigou_mr_flag)
		{
		case 0:
			titles = Res.getStringArray("szbjhgXXCXTitles");
			ids = Res.getIntArray("szbjhgXXCXIds");
			break;
		case 1:
			titles = Res.getStringArray("bjhgXXCXTitles");
			ids = Res.getIntArray("bjhgXXCXIds");
			break;
		default:
			break;
		}
		// Order matters here: initView uses the spinner and checkbox fetched above, initListViews
		// needs titles, and req runs last so the reply finds every view ready.
		initView();
		initListViews();
		if (baojiahuigou_mr_flag == 0)
		{
			tv_chb_end_date.setText("展期");
		}
		req();
	}
	
	@Override
	public void initListViews()
	{
		// Fetches the header and list, lets the base class set them up, then allows pull-down
		// only, so each refresh reaches reqPullDownData.
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
		.getView(R.id.jy_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	
	/**
	 * Clears the old rows and nulls the cached reply, so submit and row taps do nothing until a
	 * new reply arrives. Flag 0 sends 1 and "0"; flag 1 sends 0 and "1".
	 */
	private void req()
	{
		response.clearListDatas();
		showRefreshing();
		mJYBJHGXXCXMsg = null;
		if (baojiahuigou_mr_flag == 0)
		{
			// 深圳回购查询
			request.reqBJHGXXCX(mListNetListener, owner, null,
					1, "", null, "0");
		}
		else
		{
			// 上海回购查询
			request
			.reqBJHGXXCX(mListNetListener, owner, null, 0, "", null,
			"1");
		}
	}
	
	private void confirmTrade()
	{
		submitTraded = false;
		// sJYSDM and sGDDM are read at the same spinner index, which treats them as parallel
		// arrays.
		submitTradeJYSDM = TradeAccounts.sJYSDM[snr_trade_gddm
		                                        .getSelectedItemPosition()];
		submitTradeGDDM = TradeAccounts.sGDDM[snr_trade_gddm
		                                       .getSelectedItemPosition()];
		if (mJYBJHGXXCXMsg == null)
			return;
		final int position = snr_bjhg_productcode
		                     .getSelectedItemPosition();
		submitTradeStockCode = mJYBJHGXXCXMsg.resp_sCPDM_s[position];
		// When the reply's cmdVersion is below 1, submitTradeprodcode is not updated and keeps
		// whatever an earlier submit stored.
		if (mJYBJHGXXCXMsg.getCmdVersion() >= 1)
			submitTradeprodcode = mJYBJHGXXCXMsg.resp_sProdcode_s[position];
			
		final String submitTradeStockName = tv_bjhg_productname.getText().toString();
		submitTradeSl = et_trade_sl.getText().toString();
		final String str = tv_bjhg_tradeunit.getText().toString();
		final String submitDqll = tv_bjhg_hyll.getText().toString();
		// The code must be exactly six characters. For example, a five-character code such as
		// "12345" is rejected here.
		if (StringUtils.isEmpty(submitTradeStockCode) || submitTradeStockCode.length() != 6)
		{
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的产品代码！");
			return;
		}
		// The quantity must be non-empty and pass NumberUtils.isDigits. Nothing is sent if either
		// check fails.
		if (StringUtils.isEmpty(submitTradeSl)
				|| !NumberUtils.isDigits(submitTradeSl))
		{
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入"
					+ Res.getString("txt_trade_wtsl") + "！");
			return;
		}
		// Builds the confirmation text from the values captured above. Only the confirm button
		// leads to tradeSubmit; cancel passes a null listener.
		StringBuilder sb = new StringBuilder();
		sb.append("股东代码：").append(submitTradeGDDM).append("\n");
		sb.append("产品代码：").append(submitTradeStockCode).append("\n");
		sb.append("产品名称：").append(submitTradeStockName).append("\n");
		sb.append(Res.getString("txt_trade_wtsl")).append("：").append(submitTradeSl).append("\n");
		sb.append("到期合约利率：").append(submitDqll).append("\n");
		sb.append("您确认委托此单吗？");
		// 弹出提示
		Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消", null,
				"确定", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog,
					int which)
					{
				dialog.dismiss();
				tradeSubmit();
					}
		});
	}
	
	private void tradeSubmit()
	{
		TimerInterval.updateLastTradeTime();
		if (submitTraded)
		{
			Dialogs.showConfirmDialog("温馨提示", "确认", "此委托己提交，不可重复提交");
		}
		else
		{
			submitTraded = true;
			// The end date is sent only when the checkbox is ticked. Stripping non-digits turns a
			// yyyy-MM-dd value into eight digits by dropping its two hyphens.
			if (chb_end_date.isChecked() == true)
			{
				str_end_Date = et_end_date.getText().toString();
				str_end_Date = str_end_Date.replaceAll("[^\\d]*", "");
			}
			// Flag 0 passes submitTradeprodcode and version 7. Flag 1 leaves prodcode out and uses
			// version 2.
			if (baojiahuigou_mr_flag == 0)
			{
				JYServices
				.jy_wtqr(submitTradeJYSDM, submitTradeGDDM,
						TradeAccounts.jymm, mmlb,
						submitTradeStockCode, submitTradeprodcode,
						submitTradeSl, "", "", TradeAccounts.tradeMark,
						TradeAccounts.deptID,
						TradeAccounts.customerId, "", "", str_end_Date,
						listener, EMsgLevel.normal, "jy_wtqr",
						7,
						this, null);
			}
			else
			{
				JYServices
				.jy_wtqr(submitTradeJYSDM, submitTradeGDDM,
						TradeAccounts.jymm, mmlb,
						submitTradeStockCode, submitTradeSl, "", "",
						TradeAccounts.tradeMark, TradeAccounts.deptID,
						TradeAccounts.customerId, "", "", str_end_Date,
						listener, EMsgLevel.normal, "jy_wtqr",
						2, this, null);
			}
			// Resetting the date to null means a later submit with the box unticked sends null,
			// not the previously chosen date.
			str_end_Date = null;
			et_trade_sl.setText("");
		}
	}
	
	private void initView()
	{
		// With no holder codes the method returns early, leaving the account spinner without an
		// adapter and the checkbox without its listener.
		if(TradeAccounts.sGDDM==null)
			return;
		// Each label is the short name, a space and the holder code. When sJYSJC is null or
		// shorter, the label is "[NULL]" followed directly by the code, with no space.
		String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
		for (int index = 0; index < gddm_titles.length; index++)
		{
			if (TradeAccounts.sJYSJC != null
					&& TradeAccounts.sJYSJC.length > index)
			{
				gddm_titles[index] = new StringBuilder(
						String.valueOf(TradeAccounts.sJYSJC[index])).append(" ").append(
								TradeAccounts.sGDDM[index]).toString();
			}
			else
			{
				gddm_titles[index] = new StringBuilder("[NULL]").append(
						TradeAccounts.sGDDM[index]).toString();
			}
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, gddm_titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 设置股东代码
		snr_trade_gddm.setAdapter(adapter);
		// The checkbox only controls whether the end-date field can be clicked; tradeSubmit reads
		// its checked state separately.
		chb_end_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked)
					{
				if (isChecked)
				{
					et_end_date.setEnabled(true);
				}
				else
				{
					et_end_date.setEnabled(false);
				}
			}
		});
	}
	
	/**
	 * The adapter is built over resp_sCPDM_s, so spinner positions equal reply row indices.
	 * confirmTrade and setViewValue rely on this.
	 */
	private void initProductcodeView()
	{
		ArrayAdapter<String> CPDMAdapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item,
				mJYBJHGXXCXMsg.resp_sCPDM_s);
		CPDMAdapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 设置产品代码
		snr_bjhg_productcode.setAdapter(CPDMAdapter);
		if (!StringUtils.isEmpty(productCode))
		{
			// The loops do not break, so if a code appears more than once, the last matching row
			// is the one selected.
			if (baojiahuigou_mr_flag == 0)
			{//深圳
				for (int i = 0; i < mJYBJHGXXCXMsg.resp_sProdcode_s.length; i++)
					if (prodCode.equals(mJYBJHGXXCXMsg.resp_sProdcode_s[i]))
						snr_bjhg_productcode.setSelection(i);
			}
			else
			{
				for (int i = 0; i < mJYBJHGXXCXMsg.resp_sCPDM_s.length; i++)
					if (mJYBJHGXXCXMsg.resp_sCPDM_s[i].equals(productCode))
						snr_bjhg_productcode.setSelection(i);
			}
		}
		
		snr_bjhg_productcode
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id)
					{
						// Flag 0 queries with version 5 and flag 1 with version 2. prodcode is
						// sent only when the reply's cmdVersion is at least 1.
						int cmdVersion;
						if (baojiahuigou_mr_flag == 0)
						{
							cmdVersion = 5;
						}
						else
						{
							cmdVersion = 2;
						}
						reqKMGS(mJYBJHGXXCXMsg.resp_sCPDM_s[position],
								(mJYBJHGXXCXMsg.getCmdVersion() >= 1) ? mJYBJHGXXCXMsg.resp_sProdcode_s[position]
								                                                                        : null,
								                                                                        position, cmdVersion);
					}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
	}
	
	/**
	 * A negative index clears the form. Otherwise setViewValue runs first because it moves the
	 * account spinner to the row's exchange, and the query then reads that selection.
	 */
	private void reqKMGS(String stockCode, String prodcode, int index,
			int cmdVersion)
	{
		if (index >= 0)
		{
			setViewValue(index);
			int selection = snr_trade_gddm.getSelectedItemPosition();
			String sJYSDM = TradeAccounts.sJYSDM[selection];
			String sGDDM = TradeAccounts.sGDDM[selection];
			JYServices.jy_kmgscx(mmlb, sJYSDM, sGDDM,
					TradeAccounts.zjzh, TradeAccounts.jymm, stockCode, prodcode,
					"", TradeAccounts.deptID,
					TradeAccounts.customerId, listener,
					EMsgLevel.normal, "jy_kmgscx", cmdVersion,
					this, null);
		}
		else
		{
			clearFormData();
		}
	}
	
	/**
	 * Empties the product fields and the quantity input. The end-date checkbox and date text are
	 * left unchanged.
	 */
	private void clearFormData()
	{
		tv_bjhg_maxnum.setText("");
		tv_bjhg_productname.setText("");
		tv_bjhg_minnum.setText("");
		et_trade_sl.setText("");
		tv_bjhg_hyll.setText("");
		tv_bjhg_tradeunit.setText("");
		tv_bjhg_hyqx.setText("");
		tv_bjhg_tqghll.setText("");
	}
	
	/**
	 * One instance is shared by every result dialog. Its flag is set just before each dialog is
	 * shown.
	 */
	private ConfirmListener	confirmListener	= new ConfirmListener();
	
	/**
	 * Dismisses the dialog and, only when the flag is true, switches to the order query view. Both
	 * shown callers pass false.
	 */
	private class ConfirmListener implements DialogInterface.OnClickListener
	{
		private boolean	isGotoWeituoChaxun	= false;
		
		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun)
		{
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
			if (isGotoWeituoChaxun)
			{
				gotoWeituoChaxun();
			}
		}
	}
	
	/**
	 * 跳转到bjhg_drwt
	 */
	private void gotoWeituoChaxun()
	{
		bundle.putString("TRADE_MENU_ID", "bjhg_drwt");
		ViewGuide.reBindView("base_frame_content_left", bundle);
	}
	
	private void showConfirmDialog(final String msg, boolean gotoWeituoChaxun)
	{
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog(null, msg, "确认",
				confirmListener, null);
	}
	
	/**
	 * Handles replies to the quantity query and to the order. A quantity reply fills the maximum
	 * field; an order reply shows the server's text in a dialog.
	 */
	private class NetListener extends BaseNetReceiveListener
	{
		@Override
		public void onSuccess(final ANetMsg msg)
		{
			if (msg instanceof JYKMGSCXMsg)
			{// 可卖数量查询
				final JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) msg;
				tv_bjhg_maxnum.setText(jykmgscxMsg.resp_sKMSL);
			}
			else if (msg instanceof JYWTQRMsg)
			{// 委托确认
				final JYWTQRMsg jywtqrMsg = (JYWTQRMsg) msg;
				showConfirmDialog(jywtqrMsg.resp_sXX, false);
			}
		}
		
		@Override
		public String onError(final ANetMsg msg, boolean bShowSysMessage)
		{
			// An order timeout that has no server text shows a timeout notice and returns early,
			// skipping the base handler. Every other error goes through super.onError and is shown
			// in a dialog.
			String errorMsg = msg.getServerMsg();
			if (StringUtils.isEmpty(errorMsg))
			{
				switch (msg.getMsgStatus())
				{
				case netErrorTimeout:
				case sentTimeout:
					if((msg instanceof JYWTQRMsg) || (msg instanceof JYSJWTQRMsg))
					{
						showConfirmDialog("数据请求发送超时！", false);
						return errorMsg;
					}
					else
					{
						break;
					}
				default:
					break;
				}
			}
			
			if (msg instanceof JYKMGSCXMsg)
				log.e("onError", String.format("JYKMGSCXMsg::::[%s]", "error"));
			else if (msg instanceof JYSJKMGSCXMsg)
				log.e("onError", String.format("JYSJKMGSCXMsg::::[%s]", "error"));
			errorMsg = super.onError(msg, false);
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
		
		
	}
	
	/**
	 * Ends the refresh indicator first on both success and error, so the spinner stops even when
	 * the reply is dropped.
	 */
	private class ListNetListener extends BaseNetReceiveListener
	{
		@Override
		public void onSuccess(ANetMsg msg)
		{
			refreshingComplete();
			if (msg instanceof JYBJHGXXCXMsg)
			{
				mJYBJHGXXCXMsg = (JYBJHGXXCXMsg) msg;
				int count = mJYBJHGXXCXMsg.resp_wCount;
				// A count of 0 empties the list and drops the reply.
				if (count > 0)
				{
					initProductcodeView();
					// respBJHGXXCX builds the rows from titles.length columns and the ids array. A
					// false result shows the empty view instead of the rows.
					boolean result = response.respBJHGXXCX(
							mJYBJHGXXCXMsg,
							titles.length, ids);
					if (result)
					{
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					}
					else
					{
						setEmptyView();
					}
				}
				else
				{
					mJYBJHGXXCXMsg = null;
					setEmptyView();
				}
			}
		}
		
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage)
		{
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			// Only a JYGFCXMsg error clears the cached reply and gets a default "no matching data"
			// text when the server gave none.
			if (msg instanceof JYGFCXMsg)
			{
				mJYBJHGXXCXMsg = null;
				if (StringUtils.isEmpty(errorMsg))
					errorMsg = "没有找到满足条件的数据！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			
			return errorMsg;
		}
	}
	
	/**
	 * List positions count a header row, so the reply row is position - 1. For example, tapping
	 * position 3 uses row 2. The spinner is moved to the matching entry, and the quantity query is
	 * then sent for that row.
	 */
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		super.itemClick(parent, view, position, id);
		if (mJYBJHGXXCXMsg == null)
			return;
		int cmdVersion;
		if (baojiahuigou_mr_flag == 0)
		{
			cmdVersion = 5;
		}
		else
		{
			cmdVersion = 2;
		}
		if (baojiahuigou_mr_flag == 0)
		{
			for (int i = 0; i < mJYBJHGXXCXMsg.resp_sProdcode_s.length; i++)
			{
				if (mJYBJHGXXCXMsg.resp_sProdcode_s[position - 1].equals(mJYBJHGXXCXMsg.resp_sProdcode_s[i]))
					snr_bjhg_productcode.setSelection(i);
			}
		}
		else
		{
			for (int i = 0; i < mJYBJHGXXCXMsg.resp_sCPDM_s.length; i++)
			{
				if (mJYBJHGXXCXMsg.resp_sCPDM_s[position - 1].equals(mJYBJHGXXCXMsg.resp_sCPDM_s[i]))
					snr_bjhg_productcode.setSelection(i);
			}
		}
		int _position = position -1;//-1为nullitem
		reqKMGS(mJYBJHGXXCXMsg.resp_sCPDM_s[_position],
				(mJYBJHGXXCXMsg.getCmdVersion() >= 1) ? mJYBJHGXXCXMsg.resp_sProdcode_s[_position]
				                                                                        : null,
                                                                        _position, cmdVersion);
	}
	
	/**根据选中的产品设置表单的值*/
	private void setViewValue(int item)
	{
		String str;
		// 市场代码
		JYSDM = mJYBJHGXXCXMsg.resp_sJYSDM_s[item];
		for (int i = 0; i < TradeAccounts.sJYSDM.length; i++)
		{
			if (JYSDM.equals(TradeAccounts.sJYSDM[i]))
			{
				snr_trade_gddm.setSelection(i);
				break;
			}
		}
		
		// 产品名称
		tv_bjhg_productname.setText(mJYBJHGXXCXMsg.resp_wsCPMC_s[item]);
		// 最小申报量
		str = mJYBJHGXXCXMsg.resp_sMinQty_s[item];
		// A null minimum quantity is shown as an empty string.
		str_trade_sl = (null != str) ? str: "";
		tv_bjhg_minnum.setText(str_trade_sl);
		// 委托数量
		et_trade_sl.setText("");
		// 合约利率
		tv_bjhg_hyll.setText(mJYBJHGXXCXMsg.resp_sLastRate_s[item]);
		// 交易单位
		str_bjhg_tradeunit = mJYBJHGXXCXMsg.resp_sBuyUnit_s[item];
		tv_bjhg_tradeunit.setText(str_bjhg_tradeunit);
		// 回购期限
		tv_bjhg_hyqx.setText(mJYBJHGXXCXMsg.resp_sGhDays_s[item]);
		tv_bjhg_tqghll.setText(mJYBJHGXXCXMsg.resp_sCallRate_s[item]);
		// An auto flag of "1" enables and ticks the checkbox, and "0" disables and unticks it. Any
		// other value leaves the checkbox as it was.
		if (mJYBJHGXXCXMsg.resp_sAutoBuyFlag_s[item].equals("1"))//自动回购标志
		{
			chb_end_date.setEnabled(true);
			chb_end_date.setChecked(true);
		}
		else if (mJYBJHGXXCXMsg.resp_sAutoBuyFlag_s[item].equals("0"))
		{
			chb_end_date.setEnabled(false);
			chb_end_date.setChecked(false);
		}
		// Every product change resets the end date to the default one-year date, discarding any
		// earlier choice.
		et_end_date.setText(formatter.format(todaydate));
	}
	
	/**
	 * Reacts only to et_end_date, which can be clicked only while the checkbox is ticked. The
	 * picker opens on todaydate.
	 */
	private View.OnClickListener	mOnClickListener	= new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			if (v.equals(et_end_date))
			{
				calendar.setTime(todaydate);
				new DatePickerDialog(CA.getActivity(),
						new DatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(DatePicker view,
							int year, int monthOfYear, int dayOfMonth)
							{
						// The picker's zero-based month goes straight into GregorianCalendar,
						// which also counts months from zero. The chosen day at midnight is
						// formatted as yyyy-MM-dd.
						Calendar cd = new GregorianCalendar(year,
								monthOfYear, dayOfMonth, 0, 0, 0);
						Date date = cd.getTime();
						et_end_date.setText(formatter.format(date));
							}
				},
				calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar
				.get(Calendar.DAY_OF_MONTH)).show();
			}
		}
	};
	
	/**
	 * A pull-down refresh reloads through req, which clears the rows and drops the cached reply
	 * until the new one arrives.
	 */
	@Override
	public void reqPullDownData()
	{
		super.reqPullDownData();
		req();
	}
}
