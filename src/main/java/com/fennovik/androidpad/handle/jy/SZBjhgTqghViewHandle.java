/*
 * Shows the records returned by a JYWDQBJHGCX query and lets the user pick one by product code and
 * match code, then sends a single-record JYBJHGZZ request for it. The bundle's bjhg_flag picks one
 * of two modes, which differ in labels, action code, query type and the quantity column shown.
 * onBind wires the views and calls req(). ListNetListener stores the reply in mJYWDQBJHGCXMsg, and
 * that reply feeds both the list and the two cascading spinners. Each list or spinner choice
 * resolves to a reply row index, select_position, which setViewValue and confirmTrade read. A
 * submit goes confirmTrade, then a Yes/No dialog, then tradeSubmit, and a successful reply in
 * NetListener reloads the list.
 */
package com.fennovik.androidpad.handle.jy;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.JYServices;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Takes the pull list, its header and the row helpers such as setListData, setEmptyView and
 * refreshingComplete from BaseJYListViewHandle. The stored reply and the three selection indexes
 * below are state shared by every listener and helper in the class.
 */
public class SZBjhgTqghViewHandle extends BaseJYListViewHandle {

	private Spinner snr_trade_gddm, snr_bjhg_productcode, snr_trade_cjbh;
	private TextView tv_wt_sl, tv_maxnum, et_end_date, tv_trade_dw,
			tv_bjhg_maxnum, tv_bjhg_productname, tv_bjhg_minnum,
			tv_bjhg_hyqx, tv_bjhg_hyll, tv_bjhg_tradeunit, tv_bjhg_tqghll,
			tv_trade_notice;
	private EditText et_trade_sl;
	/**
	 * Sent as the first argument of the jy_kmgscx query in reqKMGS.
	 */
	private String mmlb = "BH";

	private FrameLayout bjhg_mr_2;
	private Button btn_trade_submit;
	private CheckBox chb_end_date;

	// 编辑控件公用部分
	final Calendar calendar = Calendar.getInstance();
	Date date = new Date();
	private NetListener listener = new NetListener();
	/**
	 * Reset to 0 when onBind gets no stock code, and raised by one on each bind that gets one.
	 */
	private int isInput = 0;
	// 用来判断返回值记录条数
	private int count = 0;
	private Logger log = Logger.getLogger();
	/**
	 * The number of titles tells respWDQBJHGCX how many columns to build, and ids gives the
	 * matching column ids.
	 */
	private final String[] titles = Res.getStringArray("sz_bjhgTQHGBZXZTitles");
	private final int[] ids = Res.getIntArray("sz_bjhgTQHGBZXZIds");
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	/**
	 * Passed as the owner with every request sent from here.
	 */
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();
	/**
	 * A value of 0 gives action "0", QueryType "1" and the remaining quantity column; any other
	 * value gives action "1", QueryType "2", the continued quantity column and a visible notice.
	 */
	public int bjhg_flag = 0;
	private Format formatter;
	private String str_end_Date, str_trade_sl, productCode, productName,
			str_bjhg_tradeunit;
	/**
	 * action is sent with reqBJHGZZ and QueryType with reqWDQBJHGCX; both are set in onBind from
	 * bjhg_flag. type is always sent as "0" with reqBJHGZZ.
	 */
	private String action = "", QueryType = "", type = "0";
	private String mDefaultPrice;
	/**
	 * Start date for the date picker: one year after bind time, minus one day.
	 */
	private Date todaydate;
	/**
	 * produceCode_select_position indexes arrayProduceCode and matchCode_select_position indexes
	 * listMatchcode. select_position is the row index in the reply that those two resolve to.
	 */
	private int produceCode_select_position = 0,
			matchCode_select_position = 0, select_position = 0;

	/**
	 * Blocks a second send of one confirmed record; confirmTrade clears it and tradeSubmit sets
	 * it.
	 */
	private boolean submitTraded;
	private String submitTradeJYSDM, submitTradeGDDM, submitTradeStockCode;

	/**
	 * One listener serves every info dialog, so showConfirmDialog must set its flag right before
	 * each show.
	 */
	private ConfirmListener confirmListener = new ConfirmListener();

	/**
	 * Dismisses the dialog, and when flagged also rebinds the left frame to another menu entry
	 * through gotoWeituoChaxun.
	 */
	private class ConfirmListener implements DialogInterface.OnClickListener {

		private boolean isGotoWeituoChaxun = false;

		public void setGotoWeituoChaxun(final boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}

		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			dialog.dismiss();
			if (this.isGotoWeituoChaxun) {
				gotoWeituoChaxun();
			}
		}
	}

	/**
	 * Reads the mode and an optional preset product from the bundle, binds views by name and sets
	 * the mode's labels and codes. It then builds the shareholder spinner, the list and the first
	 * query, in that order. initView has to run before any reply arrives, because setViewValue and
	 * confirmTrade index the shareholder spinner.
	 */
	@Override
	public void onBind(final IContext context, final Bundle bundle,
			final ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;
		this.bjhg_flag = bundle.getInt("bjhg_flag");
		this.productCode = this.bundle.getString("TRADE_STOCK_CODE");
		// Blanks the code in the shared bundle right after reading it, so a later bind with the
		// same bundle starts with no preset product.
		this.bundle.putString("TRADE_STOCK_CODE", "");
		if (StringUtils.isEmpty(this.productCode)) {
			this.productCode = "";
			this.isInput = 0;
		} else {
			this.isInput++;
		}

		this.productName = this.bundle.getString("TRADE_STOCK_NAME");
		if (StringUtils.isEmpty(this.productName)) this.productName = "";

		log.e("BjhgMrHandle", String.format(
				"onBind():::stockCode=[%s], stockName=[%s]", productCode,
				productName));

		this.snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");
		this.snr_bjhg_productcode = (Spinner) CA
				.getView("snr_bjhg_productcode");
		this.snr_trade_cjbh = (Spinner) CA.getView("snr_trade_cjbh");
		this.tv_bjhg_productname = (TextView) CA.getView("tv_bjhg_productname");
		this.et_trade_sl = (EditText) CA.getView("et_trade_sl");
		this.tv_trade_dw = (TextView) CA.getView("tv_trade_dw");
		this.tv_bjhg_maxnum = (TextView) CA.getView("tv_bjhg_maxnum");
		this.tv_bjhg_minnum = (TextView) CA.getView("tv_bjhg_minnum");

		this.tv_maxnum = (TextView) CA.getView("tv_maxnum");
		this.tv_wt_sl = (TextView) CA.getView("tv_wt_sl");

		this.tv_bjhg_tradeunit = (TextView) CA.getView("tv_bjhg_tradeunit");
		this.tv_bjhg_hyqx = (TextView) CA.getView("tv_bjhg_hyqx");
		this.tv_bjhg_hyll = (TextView) CA.getView("tv_bjhg_hyll");
		this.tv_bjhg_tqghll = (TextView) CA.getView("tv_bjhg_tqghll");

		this.chb_end_date = (CheckBox) CA.getView("chb_end_date");
		this.et_end_date = (TextView) CA.getView("et_end_date");
		this.et_end_date.setOnClickListener(mOnClickListener);
		// The end date stays unclickable until the checkbox is checked; the listener for that is
		// set in initView.
		this.et_end_date.setEnabled(false);

		this.btn_trade_submit = (Button) CA.getView("btn_trade_submit");
		this.tv_trade_notice = (TextView) CA.getView("tv_trade_notice");

		if (this.bjhg_flag == 0) {
			this.btn_trade_submit.setText("提前购回");
			this.tv_maxnum.setText("最大可购回");
			this.tv_wt_sl.setText("购回数量");
			this.action = "0";
			this.QueryType = "1";
		} else {
			this.btn_trade_submit.setText("续做设置");
			this.tv_maxnum.setText("最大可续做数量");
			this.tv_wt_sl.setText("续做数量");
			this.action = "1";
			this.QueryType = "2";
			this.tv_trade_notice.setVisibility(View.VISIBLE);
		}
		this.bjhg_mr_2 = (FrameLayout) CA.getView("bjhg_mr_2");
		this.btn_trade_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});

		// 默认日期：一年后的前一天
		this.formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		this.todaydate = c.getTime();
		// Moves the date one year ahead, then takes off 86,400,000 ms, which is 24 hours, to land
		// on the day before.
		this.todaydate.setYear(this.todaydate.getYear() + 1);
		this.todaydate.setTime(this.todaydate.getTime() - 86400000);
		c.setTime(this.todaydate);

		initView();

		initListViews();
		req();

	}

	/**
	 * Looks up the header and the list before super.dealView so the base class works on them. Only
	 * pull-down refresh is allowed, and it ends in reqPullDownData.
	 */
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.jy_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

	}

	/**
	 * Drops the old reply before querying, so until the new reply arrives confirmTrade reports no
	 * record instead of using stale rows. The reply goes to mListNetListener.
	 */
	private void req() {
		this.response.clearListDatas();
		showRefreshing();
		mJYWDQBJHGCXMsg = null;
		this.request.reqWDQBJHGCX(mListNetListener, this.owner, null, 4,
				null, null, null, null, null, null, this.QueryType, "0", null, null);
	}

	/**
	 * Checks that a reply and a match code exist and copies the chosen row into one-element
	 * request arrays. It then shows a summary, and only Yes calls tradeSubmit. It clears
	 * submitTraded so this new confirmation may send once.
	 */
	private void confirmTrade() {
		this.submitTraded = false;

		// 股东选择

		this.submitTradeJYSDM = TradeAccounts.sJYSDM[this.snr_trade_gddm
				.getSelectedItemPosition()];
		this.submitTradeGDDM = TradeAccounts.sGDDM[this.snr_trade_gddm
				.getSelectedItemPosition()];
		int position = this.snr_trade_cjbh.getSelectedItemPosition();
		// Stops here when the reply is null (query pending or failed) or the match spinner is
		// empty, which gives position -1. When count <= 0, the message becomes the "no data" text.
		if (position < 0 || this.mJYWDQBJHGCXMsg == null) {
			String msg = "您还没选择要处理的记录!";
			if (count <= 0) {
				msg = "没有满足条件的数据!";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", msg);
			return;
		}
		// the response row of the chosen match code (the spinner lists only the product's codes)
		position = this.select_position;
		// 产品代码
		this.submitTradeStockCode = this.mJYWDQBJHGCXMsg.resp_prodcode_s[position];
		this.tv_bjhg_productname.getText().toString();

		// Every array holds exactly one record, because tradeSubmit sends their length, 1, as the
		// record count.
		this.orderdatas = new String[1];
		this.matchcodes = new String[1];

		this.secuIds = new String[1];
		this.sCPDMs = new String[1];
		this.sJYSDMs = new String[1];
		this.sHYJYXWBZs = new String[1];
		this.sMatchamts = new String[1];
		this.sMatchqtys = new String[1];

		this.orderdatas[0] = this.mJYWDQBJHGCXMsg.resp_sOrderdate_s[position];
		this.matchcodes[0] = this.mJYWDQBJHGCXMsg.resp_sMatchcode_s[position];

		this.secuIds[0] = this.mJYWDQBJHGCXMsg.resp_sSecuId_s[position];
		this.sCPDMs[0] = this.mJYWDQBJHGCXMsg.resp_sCPDM_s[position];
		this.sJYSDMs[0] = this.mJYWDQBJHGCXMsg.resp_sJYSDM_s[position];
		// sHYJYXWBZ is read only from replies of command version 1 or later; for an older reply
		// that slot stays null.
		if (mJYWDQBJHGCXMsg.getCmdVersion() >= 1) {
			this.sHYJYXWBZs[0] = this.mJYWDQBJHGCXMsg.resp_sHYJYXWBZ_s[position];
		}
		this.sMatchamts[0] = this.mJYWDQBJHGCXMsg.resp_sMatchamt_s[position];
		// The quantity is taken from the edit box as typed, not from the reply.
		this.sMatchqtys[0] = this.et_trade_sl.getText().toString();

		StringBuilder sb = new StringBuilder();

		// Both summaries list the same reply fields plus the typed quantity; only the labels and
		// the closing question differ by mode.
		if (this.bjhg_flag == 0) {
			sb.append("\n操作类别：提前购回").append("\n产品名称：")
					.append(mJYWDQBJHGCXMsg.resp_wsCPMC_s[position])
					.append("\n产品代码：")
					.append(mJYWDQBJHGCXMsg.resp_prodcode_s[position])
					.append("\n成交日期：")
					.append(mJYWDQBJHGCXMsg.resp_sOrderdate_s[position])
					.append("\n成交编号：")
					.append(this.mJYWDQBJHGCXMsg.resp_sMatchcode_s[position])
					.append("\n购回数量：")
					.append(this.et_trade_sl.getText().toString() + "\n")
					.append("\n您确定提前购回此单吗？");

		} else {
			sb.append("\n操作类别：续做数量设置").append("\n产品名称：")
					.append(mJYWDQBJHGCXMsg.resp_wsCPMC_s[position])
					.append("\n产品代码：")
					.append(mJYWDQBJHGCXMsg.resp_prodcode_s[position])
					.append("\n成交日期：")
					.append(mJYWDQBJHGCXMsg.resp_sOrderdate_s[position])
					.append("\n成交编号：")
					.append(this.mJYWDQBJHGCXMsg.resp_sMatchcode_s[position])
					.append("\n续做数量：")
					.append(this.et_trade_sl.getText().toString() + "\n")
					.append("\n您确定续做数量设置此单吗？");

		}

		Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消", null,
				"确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						dialog.dismiss();
						tradeSubmit();
					}
				});
	}

	/**
	 * List positions run one ahead of reply rows, so tapping list position 3 means reply row 2. It
	 * selects that row's product in the product spinner, then passes the row to initMatchcodeView
	 * so the match spinner lands on the same record. It does nothing until a reply is stored.
	 */
	@Override
	public void itemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		super.itemClick(parent, view, position, id);
		if (this.mJYWDQBJHGCXMsg == null) {
			return;
		}

		// arrayProduceCode holds each code once, so at most one index matches.
		for (int i = 0; i < this.arrayProduceCode.length; i++) {
			if (this.arrayProduceCode[i].equals(this.mJYWDQBJHGCXMsg.resp_prodcode_s[position - 1])) {
				this.produceCode_select_position = i;
				this.snr_bjhg_productcode
						.setSelection(this.produceCode_select_position);
			}

		}

		initMatchcodeView(position - 1);

	}

	private void tradeSubmit() {
		TimerInterval.updateLastTradeTime();
		// A second Yes after a send from the same confirmTrade call only shows the notice.
		if (this.submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确认", "此委托己提交，不可重复提交");
		} else {
			// Set before the request goes out, so a resend stays blocked whether the reply
			// succeeds, fails or never arrives.
			this.submitTraded = true;

			// The record count is the array length cast to short. The result arrives in
			// NetListener as a JYBJHGZZMsg.
			this.request.reqBJHGZZ(this.listener, this.owner, null,
					this.action, (short) this.orderdatas.length,
					this.orderdatas, this.matchcodes, this.sJYSDMs,
					this.secuIds, this.sCPDMs, this.sHYJYXWBZs, this.sMatchamts,
					this.sMatchqtys, null, this.type, 3);
			this.str_end_Date = null;

			// Clears the quantity so the next confirmation needs a fresh entry.
			this.et_trade_sl.setText("");
		}
	}

	/**
	 * Builds the shareholder titles as the market short name plus the code, or "[NULL]" plus the
	 * code when sJYSJC is missing or too short. Title positions match the sJYSDM and sGDDM
	 * indexes, which confirmTrade and setViewValue depend on. When sGDDM is null, neither the
	 * spinner adapter nor the checkbox listener is set.
	 */
	private void initView() {

		if (TradeAccounts.sGDDM == null) {
			return;
		}

		String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
		for (int index = 0; index < gddm_titles.length; index++) {
			if (TradeAccounts.sJYSJC != null
					&& TradeAccounts.sJYSJC.length > index) {
				gddm_titles[index] = TradeAccounts.sJYSJC[index] + " "
						+ TradeAccounts.sGDDM[index];
			} else {
				gddm_titles[index] = "[NULL]" + TradeAccounts.sGDDM[index];
			}
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA
				.getActivity(), android.R.layout.simple_spinner_item,
				gddm_titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.snr_trade_gddm.setAdapter(adapter);

		/**
		 * 到期时间的处理
		 * */
		this.chb_end_date
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					// Checking the box makes the end date clickable, and unchecking makes it
					// unclickable again.
					@Override
					public void onCheckedChanged(final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							SZBjhgTqghViewHandle.this.et_end_date.setEnabled(true);
						} else {
							SZBjhgTqghViewHandle.this.et_end_date.setEnabled(false);
						}
					}
				});

	}

	/**
	 * The set removes duplicate product codes. Because it is a HashSet, the spinner order need not
	 * follow the reply order.
	 */
	private Set<String> setProductCode = new HashSet<String>();
	private String[] arrayProduceCode;
	private List<String> listMatchcode = new ArrayList<String>();

	/**
	 * Rebuilds the product spinner from the current reply and preselects the bundle's product if
	 * it is present. It then fills the match spinner for the product in effect. It needs
	 * mJYWDQBJHGCXMsg to be non-null, which ListNetListener ensures by calling it only after
	 * storing a reply with count > 0.
	 */
	private void initProductcodeView() {
		// 先拿到所有的产品代码 (of this reply only; the new adapter shows its first one, and its first match code)
		this.setProductCode.clear();
		// Both positions go back to 0 because a new reply may have fewer codes or contracts than
		// the old one.
		this.produceCode_select_position = 0;
		this.matchCode_select_position = 0;
		for (int i = 0; i < this.mJYWDQBJHGCXMsg.resp_prodcode_s.length; i++) {
			this.setProductCode.add(this.mJYWDQBJHGCXMsg.resp_prodcode_s[i]);
		}

		this.arrayProduceCode = this.setProductCode
				.toArray(new String[this.setProductCode.size()]);
		// 再放到产品代码列表
		ArrayAdapter<String> CPDMAdapter = new ArrayAdapter<String>(CA
				.getActivity(), android.R.layout.simple_spinner_item,
				this.arrayProduceCode);
		CPDMAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.snr_bjhg_productcode.setAdapter(CPDMAdapter);

		if (!StringUtils.isEmpty(this.productCode)) {
			for (int i = 0; i < this.arrayProduceCode.length; i++) {
				if (this.arrayProduceCode[i]
						.equals(this.productCode)) {
					this.produceCode_select_position = i;
					this.snr_bjhg_productcode.setSelection(i);
				}
			}
		}
		initMatchcodeView(-1);

		this.snr_bjhg_productcode
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(final AdapterView<?> parent,
							final View view, final int position, final long id) {
						// 当前选择的产品代码; another product shows its first contract
						if (position != SZBjhgTqghViewHandle.this.produceCode_select_position) {
							// When the callback reports the product already in effect, for example
							// after itemClick set both positions, the chosen match code is kept.
							SZBjhgTqghViewHandle.this.matchCode_select_position = 0;
						}
						SZBjhgTqghViewHandle.this.produceCode_select_position = position;
						initMatchcodeView(-1);
					}

					@Override
					public void onNothingSelected(final AdapterView<?> parent) {
					}
				});
	}

	/**
	 * Lists the match codes of the current product and, for a selectPosition of 0 or more, picks
	 * that reply row's code. It then maps the chosen code back to a reply row and fills the form.
	 * Example: with rows 0 (P1, M1), 1 (P2, M2) and 2 (P1, M3), choosing P1 gives [M1, M3], and
	 * index 1 gives M3 and select_position 2.
	 */
	private void initMatchcodeView(final int selectPosition) {
		// 当前选择的产品代码
		String select_productCode = this.arrayProduceCode[this.produceCode_select_position];
		// With an empty product code the list keeps its previous contents.
		if (!StringUtils.isEmpty(select_productCode)) {
			this.listMatchcode.clear();
			// 如果相等，就增加
			for (int i = 0; i < this.mJYWDQBJHGCXMsg.resp_prodcode_s.length; i++) {
				if (this.mJYWDQBJHGCXMsg.resp_prodcode_s[i].equals(select_productCode)) {
					this.listMatchcode.add(this.mJYWDQBJHGCXMsg.resp_sMatchcode_s[i]);
				}
			}
		}

		// 再放到成交编号列表
		int size = this.listMatchcode.size();
		String[] select_matchCode = this.listMatchcode
				.toArray(new String[size]);
		ArrayAdapter<String> MATCHAdapter = new ArrayAdapter<String>(CA
				.getActivity(), android.R.layout.simple_spinner_item,
				select_matchCode);
		MATCHAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.snr_trade_cjbh.setAdapter(MATCHAdapter);
		// Callers passing -1 keep the current match position.
		if (selectPosition >= 0) {
			for (int i = 0; i < select_matchCode.length; i++) {
				if (select_matchCode[i].equals(this.mJYWDQBJHGCXMsg.resp_sMatchcode_s[selectPosition])) {
					this.matchCode_select_position = i;
				}
			}

		}

		if (this.listMatchcode != null) {
			if (!StringUtils.isEmpty(this.listMatchcode
					.get(this.matchCode_select_position))) {

				// Scans the whole reply by match code; if a code repeats across rows, the last row
				// wins.
				for (int i = 0; i < this.mJYWDQBJHGCXMsg.resp_prodcode_s.length; i++) {
					if (this.mJYWDQBJHGCXMsg.resp_sMatchcode_s[i]
							.equals(this.listMatchcode
									.get(this.matchCode_select_position))) {
						this.select_position = i;
					}
				}
			}

			// 提前购回显示剩余数量，续做显示续做数量
			if (this.bjhg_flag == 0) {
				this.tv_bjhg_maxnum
						.setText(this.mJYWDQBJHGCXMsg.resp_remainqty_s[this.select_position]);

			} else {
				this.tv_bjhg_maxnum
						.setText(this.mJYWDQBJHGCXMsg.resp_contqty_s[this.select_position]);

			}
			setViewValue(this.select_position);

		}
		this.snr_trade_cjbh.setSelection(this.matchCode_select_position);
		// A new listener comes with each rebuild; a user pick repeats the mapping above for the
		// new position.
		this.snr_trade_cjbh
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(final AdapterView<?> parent,
							final View view, final int position, final long id) {
						if (SZBjhgTqghViewHandle.this.listMatchcode != null) {
							SZBjhgTqghViewHandle.this.matchCode_select_position = position;
							// 成交编号
							String select_matchCode = SZBjhgTqghViewHandle.this.listMatchcode
									.get(position);
							if (!StringUtils.isEmpty(select_matchCode)) {

								for (int i = 0; i < SZBjhgTqghViewHandle.this.mJYWDQBJHGCXMsg.resp_prodcode_s.length; i++) {
									if (SZBjhgTqghViewHandle.this.mJYWDQBJHGCXMsg.resp_sMatchcode_s[i]
											.equals(select_matchCode)) {
										SZBjhgTqghViewHandle.this.select_position = i;
									}
								}

							}

							// 提前购回显示剩余数量，续做显示续做数量
							if (SZBjhgTqghViewHandle.this.bjhg_flag == 0) {
								SZBjhgTqghViewHandle.this.tv_bjhg_maxnum.setText(SZBjhgTqghViewHandle.this.mJYWDQBJHGCXMsg.resp_remainqty_s[SZBjhgTqghViewHandle.this.select_position]);

							} else {
								SZBjhgTqghViewHandle.this.tv_bjhg_maxnum.setText(SZBjhgTqghViewHandle.this.mJYWDQBJHGCXMsg.resp_contqty_s[SZBjhgTqghViewHandle.this.select_position]);

							}

							setViewValue(SZBjhgTqghViewHandle.this.select_position);
						}
					}

					@Override
					public void onNothingSelected(final AdapterView<?> parent) {

					}
				});
	}

	private JYWDQBJHGCXMsg mJYWDQBJHGCXMsg;
	private String JYSDM;

	/**
	 * 请求可买股数查询
	 * 
	 * @param stockCode
	 *            品种代码
	 * @param prodcode
	 *            产品代码
	 * @param index
	 *            记录下标，小于0时清空表单
	 * @param cmdVersion
	 *            未使用
	 */
	private void reqKMGS(final String stockCode, final String prodcode,
			final int index, final int cmdVersion) {
		// setViewValue runs first because it moves the shareholder spinner to the row's market,
		// and the query then reads that selection.
		if (index >= 0) {
			setViewValue(index);
			int gddmIndex = this.snr_trade_gddm.getSelectedItemPosition();
			String sJYSDM = TradeAccounts.sJYSDM[gddmIndex];
			String sGDDM = TradeAccounts.sGDDM[gddmIndex];

			// The reply reaches NetListener, which writes resp_sKMSL into the max-quantity field.
			JYServices.jy_kmgscx(this.mmlb,// 买卖类别
					sJYSDM,// 交易市场代码
					sGDDM,// 股东代码
					TradeAccounts.zjzh,// 资金帐号
					TradeAccounts.jymm,// 交易密码
					stockCode,// 品种代码
					prodcode,// 产品代码
					"",// 委托价格
					TradeAccounts.deptID,// 营业部代码
					TradeAccounts.customerId,// 客户代码
					this.listener,// 监听
					EMsgLevel.normal,// 消息级别
					"jy_kmgscx",// 请求消息名称
					2,
					this,// 拥有者
					null);
		} else {
			clearFormData();
		}
	}

	/**
	 * Handles replies to the list query. A reply with rows feeds the spinners and the list, and an
	 * empty reply clears both spinners.
	 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(final ANetMsg msg) {
			SZBjhgTqghViewHandle.this.refreshingComplete();
			if (msg instanceof JYWDQBJHGCXMsg) {
				SZBjhgTqghViewHandle.this.mJYWDQBJHGCXMsg = (JYWDQBJHGCXMsg) msg;
				SZBjhgTqghViewHandle.this.count = SZBjhgTqghViewHandle.this.mJYWDQBJHGCXMsg.resp_wCount;
				if (SZBjhgTqghViewHandle.this.count > 0) {
					SZBjhgTqghViewHandle.this.initProductcodeView();
					// When respWDQBJHGCX returns false, the list shows empty even though the
					// spinners were already filled.
					if (SZBjhgTqghViewHandle.this.response.respWDQBJHGCX(
							SZBjhgTqghViewHandle.this.mJYWDQBJHGCXMsg,
							SZBjhgTqghViewHandle.this.titles.length,
							SZBjhgTqghViewHandle.this.ids)) {
						SZBjhgTqghViewHandle.this.clearData();
						SZBjhgTqghViewHandle.this.setListData(SZBjhgTqghViewHandle.this.response.rowItemTXT,
								SZBjhgTqghViewHandle.this.response.rowItemTXTColor);
					} else {
						SZBjhgTqghViewHandle.this.setEmptyView();
					}
				} else {
					SZBjhgTqghViewHandle.this.setEmptyView();
					// With no adapters the match spinner reports position -1, so confirmTrade
					// refuses to submit.
					SZBjhgTqghViewHandle.this.snr_bjhg_productcode.setAdapter(null);
					SZBjhgTqghViewHandle.this.snr_trade_cjbh.setAdapter(null);
				}
			}
		}

		@Override
		public String onError(final ANetMsg msg, final boolean bShowSysMessage) {
			SZBjhgTqghViewHandle.this.refreshingComplete();
			// Gets the base text without the base class's own message, so only the dialog below is
			// shown.
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JYGFCXMsg) {
				SZBjhgTqghViewHandle.this.mJYWDQBJHGCXMsg = null;
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "没有找到满足条件的数据！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}

	}

	/**
	 * A pull-down refresh reruns the same query with the current QueryType.
	 */
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/**
	 * Handles replies to the quantity query, the confirmation query and the submission.
	 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(final ANetMsg msg) {
			if (msg instanceof JYKMGSCXMsg) {// 可买股数查询
				JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) msg;
				SZBjhgTqghViewHandle.this.tv_bjhg_maxnum.setText(jykmgscxMsg.resp_sKMSL);
			} else if (msg instanceof JYWTQRMsg) {
				JYWTQRMsg jywtqrMsg = (JYWTQRMsg) msg;
				SZBjhgTqghViewHandle.this.showConfirmDialog(jywtqrMsg.resp_sXX, false);
			} else if (msg instanceof JYBJHGZZMsg) {
				JYBJHGZZMsg jybjhgzzMsg = (JYBJHGZZMsg) msg;
				SZBjhgTqghViewHandle.this.showConfirmDialog(jybjhgzzMsg.resp_wsRetInfo, false);
				// Reloads the list after a submission so the rows reflect it.
				SZBjhgTqghViewHandle.this.req();

			}

		}

		@Override
		public String onError(final ANetMsg msg, final boolean bShowSysMessage) {
			// A server-supplied text takes priority, and the timeout dialog is used only when the
			// server gave none.
			String errorMsg = msg.getServerMsg();
			if (!StringUtils.isEmpty(errorMsg)) {
			} else {
				switch (msg.getMsgStatus()) {
					case netErrorTimeout:
					case sentTimeout:
						// The empty branches let JYWTQRMsg, JYSJWTQRMsg and JYBJHGZZMsg reach the
						// timeout dialog. Any other type breaks out to the generic handling below.
						// On this path the returned value is the empty server text.
						if (msg instanceof JYWTQRMsg) {
						} else if (msg instanceof JYSJWTQRMsg) {
						} else if (msg instanceof JYBJHGZZMsg) {
						} else {
							break;
						}
						SZBjhgTqghViewHandle.this.showConfirmDialog(
								"数据请求发送超时！", false);
						return errorMsg;
				}
			}
			if (msg instanceof JYKMGSCXMsg) { // 可买股数查询错误
				SZBjhgTqghViewHandle.this.log.e("onError", String.format("JYKMGSCXMsg::::[%s]", "error"));
			} else if (msg instanceof JYSJKMGSCXMsg) {

				SZBjhgTqghViewHandle.this.log.e("onError", String.format("JYSJKMGSCXMsg::::[%s]", "error"));

			}
			// Generic path: the base class's text is shown in one error dialog.
			errorMsg = super.onError(msg, false);
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}

	/**
	 * The flag is stored on the shared listener right before the dialog opens, so the most recent
	 * call decides what OK does.
	 */
	private void showConfirmDialog(final String msg,
			final boolean gotoWeituoChaxun) {
		this.confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog(null, msg, "确认", this.confirmListener, null);
	}

	/**
	 * Writes the menu id into the bundle and rebinds the named frame with it.
	 */
	private void gotoWeituoChaxun() {
		this.bundle.putString("TRADE_MENU_ID", "bjhg_drwt");
		ViewGuide.reBindView("base_frame_content_left", this.bundle);
	}

	/**
	 * Blanks the form fields; the spinners, the checkbox and the end date are left as they are.
	 */
	private void clearFormData() {
		this.tv_bjhg_maxnum.setText("");
		this.tv_bjhg_productname.setText("");
		this.tv_bjhg_minnum.setText("");
		this.et_trade_sl.setText("");
		this.tv_bjhg_hyll.setText("");
		this.tv_bjhg_tradeunit.setText("");
		this.tv_bjhg_hyqx.setText("");
		this.tv_bjhg_tqghll.setText("");
	}

	/**
	 * Fills the form from reply row index and selects the first shareholder whose market equals
	 * the row's. An auto flag of "1" enables and checks the box, "0" disables and unchecks it, and
	 * any other value leaves it unchanged. The match date is read as yyyyMMdd and shown as
	 * yyyy-MM-dd. If parsing fails, the error is printed and the old text stays.
	 */
	private void setViewValue(final int index) {
		// 股东列表
		this.JYSDM = this.mJYWDQBJHGCXMsg.resp_sJYSDM_s[index];
		// Breaks at the first market match; when none matches, the spinner keeps its current
		// selection.
		for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {
			if (JYSDM.equals(TradeAccounts.sJYSDM[i])) {
				this.snr_trade_gddm.setSelection(i);
				break;
			}
		}

		// 产品名称
		this.tv_bjhg_productname.setText(this.mJYWDQBJHGCXMsg.resp_wsCPMC_s[index]);
		// 最小成交数量
		this.tv_bjhg_minnum.setText(this.str_trade_sl);
		// 委托数量清空
		this.et_trade_sl.setText("");
		this.tv_bjhg_hyll.setText(this.mJYWDQBJHGCXMsg.resp_sLastrate_s[index]);
		this.tv_bjhg_tradeunit.setText(this.str_bjhg_tradeunit);
		// 提前购回利率
		this.tv_bjhg_tqghll.setText(this.mJYWDQBJHGCXMsg.resp_sCallrate_s[index]);
		// 自动购回是否选中
		if (this.mJYWDQBJHGCXMsg.resp_sAutoBuyFlag_s[index].equals("1")) {
			this.chb_end_date.setEnabled(true);
			this.chb_end_date.setChecked(true);
		} else if (this.mJYWDQBJHGCXMsg.resp_sAutoBuyFlag_s[index].equals("0")) {
			this.chb_end_date.setEnabled(false);
			this.chb_end_date.setChecked(false);
		}

		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			Date date = format
					.parse(this.mJYWDQBJHGCXMsg.resp_sMatchdate_s[index]);
			this.et_end_date.setText(this.formatter.format(date).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * One-element request arrays, filled by confirmTrade and sent by tradeSubmit.
	 */
	private String[] orderdatas = null;
	private String[] matchcodes = null;
	private String[] secuIds = null;
	private String[] sCPDMs = null;
	private String[] sJYSDMs = null;
	private String[] sHYJYXWBZs = null;
	private String[] sMatchamts = null;
	private String[] sMatchqtys = null;
	/**
	 * Opens a date picker for the end date field.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();

			if (v.equals(SZBjhgTqghViewHandle.this.et_end_date)) {
				// The picker always starts at todaydate, not at the date currently shown.
				SZBjhgTqghViewHandle.this.calendar.setTime(SZBjhgTqghViewHandle.this.todaydate);
				new DatePickerDialog(CA.getActivity(),
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(final DatePicker view,
									final int year, final int monthOfYear,
									final int dayOfMonth) {
								// DatePicker months count from 0, as GregorianCalendar's do, so
								// the values pass straight through; the time is set to midnight.
								Calendar cd = new GregorianCalendar(year,
										monthOfYear, dayOfMonth, 0, 0, 0);
								Date date = cd.getTime();
								SZBjhgTqghViewHandle.this.et_end_date.setText(SZBjhgTqghViewHandle.this.formatter.format(date));
							}
						}, SZBjhgTqghViewHandle.this.calendar.get(Calendar.YEAR), SZBjhgTqghViewHandle.this.calendar
								.get(Calendar.MONTH),
						SZBjhgTqghViewHandle.this.calendar.get(Calendar.DAY_OF_MONTH))
						.show();
			}

		}
	};

}
