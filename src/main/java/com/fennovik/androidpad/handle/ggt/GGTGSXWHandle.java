/*
 * Shows today's corporate-action records for the account whose sJYSDM entry is "6" in a
 * pull-to-refresh list, and submits corporate-action declarations from a form above it. onBind
 * finds the views, sets up the list and runs the first query through req, which also attaches the
 * button handler. mListNetListener receives both the list reply and the declaration reply, and a
 * successful declaration clears the form and queries the list again. Typing a five-digit stock
 * code triggers a separate name lookup whose reply, through listener, fills tv_trade_stockname.
 */
package com.fennovik.androidpad.handle.ggt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.utils.ValidateUtil;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.android.base.view.DoubleClick;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTXWSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.services.JYServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 港股通公司行为
 * 
 */
public class GGTGSXWHandle extends BaseJYListViewHandle {

	/**
	 * Passed as the message owner to every JYRequest call so that replies are tied to this handle.
	 */
	private INetMsgOwner owner = this;
	private ArrayAdapter<String> adapter;

	private Spinner spinner_gddm, spinner_businessType, spinner_declareType;
	private EditText edit_stockCode, edit_actionCode, edit_declareNum;
	private TextView tv_trade_stockname;
	private Button btn_reset, btn_ok; 
	private ArrayList<String> accounts = new ArrayList<String>();
	private ArrayList<String> moneys = new ArrayList<String>();

	/**
	 * Column titles and their field ids; titles.length sets how many columns
	 * respJYHGTZQDJYWXXCXCanvas fills, so the two resources must stay in step.
	 */
	private String[] titles = Res.getStringArray("ggtGongSiXingWeiQuery");
	private int[] ids = Res.getIntArray("ggtGongSiXingWeiQueryIds");
	/**
	 * Shared instances: req clears response's row data before each query so that rows from an
	 * earlier query are not shown again.
	 */
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();

	private NetListListener mListNetListener = new NetListListener();

	private Handler handler = new Handler();
	private String stockCode;
	private String kzFund, gjAccount, currency;
	/**
	 * Timer handed to the jy_kmgscx name lookup in reqKMGS, created with a 10000 interval.
	 */
	private NetTimer timer = NetTimer.createTimer(this, "GGT_GSXW_Handle", 10000, true);
	private NetListener listener = new NetListener();
	private JYDZHZJCXMsg mJYDZHZJCXMsg;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// Order matters: getView must find btn_ok and btn_reset before req attaches mClick to
		// them, or req would fail on a null button.
		super.onBind(context, bundle, viewInfo);
		getView();
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void reqPullDownData() {
		// The base class handles the pull gesture, and req then runs the same query as the first
		// load.
		super.reqPullDownData();
		req();
	}

	private void req() {// 查询当日公司行为信息
		response.clearListDatas();
		showRefreshing();
		// Today's date is sent as both the start and the end of the range, so only the current day
		// is queried, e.g. "20240105" to "20240105".
		long x = System.currentTimeMillis();

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		java.sql.Date date11 = new java.sql.Date(x);
		String dateStr = formatter.format(date11);

		String gddm = "";
		// Scans every entry with no break, so the last match wins; if no entry equals "6", gddm
		// stays an empty string and is still sent.
		for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {
			if (TradeAccounts.sJYSDM[i].equals("6")) {
				gddm = TradeAccounts.sGDDM[i];
			}
		}
		request.reqHGTZQDJYWXXCX(mListNetListener, owner, 1, "G", dateStr, dateStr, gddm);

		// Runs on every refresh, replacing the same listener each time.
		btn_ok.setOnClickListener(mClick);
		btn_reset.setOnClickListener(mClick);
	}

	private void getView() {

		spinner_gddm = (Spinner) CA.getView("spinner_gddm");
		String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
		// Labels are built from parallel arrays by index; when sJYSJC is null or shorter than
		// sGDDM, the label falls back to "[NULL]" plus the code.
		for (int index = 0; index < gddm_titles.length; index++) {
			if (TradeAccounts.sJYSJC == null || TradeAccounts.sJYSJC.length <= index)
				gddm_titles[index] = "[NULL]" + TradeAccounts.sGDDM[index];
			else
				gddm_titles[index] = TradeAccounts.sJYSJC[index] + " " + TradeAccounts.sGDDM[index];
		}
		ArrayAdapter<String> adapter =  new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_gddm.setAdapter(adapter);
		// Preselects the matching row, the last one if several match, and the spinner is then
		// locked so the user cannot change it. reqKMGS and the declaration read sJYSDM and sGDDM
		// at this position.
		for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {// 得到港股通的股东代码
			if (TradeAccounts.sJYSDM[i].equals("6")) {
				spinner_gddm.setSelection(i);
			}
		}
		spinner_gddm.setEnabled(false);
		spinner_businessType = (Spinner) CA.getView("spinner_businessType");
		spinner_declareType = (Spinner) CA.getView("spinner_declareType");
		edit_stockCode = (EditText) CA.getView("edit_stockCode");
		edit_actionCode = (EditText) CA.getView("edit_actionCode");
		edit_declareNum = (EditText) CA.getView("edit_declareNum");
		tv_trade_stockname = (TextView) CA.getView("tv_trade_stockname");
		btn_reset = (Button) CA.getView("btn_reset");
		btn_ok = (Button) CA.getView("btn_ok");
		setYWLXSpinnerAdapter();
		setSBLXSpinnerAdapter();

		edit_stockCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				TimerInterval.updateLastTradeTime();
				edit_stockCode.getText().toString().trim();
				// Only an exact length of 5 triggers a lookup; the lookup is posted 50 ms later,
				// and onQuery5Data reads the field again and checks that it is all digits.
				if (s.toString().length() == 5) {
					GGTGSXWHandle.this.stockCode = s.toString();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onQuery5Data(true);
						}
					}, 50);
				}
			}
		});
		edit_actionCode.addTextChangedListener(new TextWatcher() {// 限制行为代码输入
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						TimerInterval.updateLastTradeTime();
						// Checks only the last character, the one just typed, and removes it if
						// ValidateUtil.isGGTSpecial rejects it.
						if (s.length() > 0) {
							int pos = s.length() - 1;
							char c = s.charAt(pos);
							boolean boo = ValidateUtil.isGGTSpecial(c);// 删除刚输入的特殊字符
							if (boo) {
								s.delete(pos, pos + 1);
							}
						}
					}
				});
	}

	/**
	 * 业务类型下拉框
	 */
	private void setYWLXSpinnerAdapter() {
		String[] account_arr = { "公司收购", "公开招股", "供股行权", "红利现金选择权" };
		adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, account_arr);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_businessType.setAdapter(adapter);
		spinner_businessType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastTradeTime();
				// Changing the business type clears the action code entered for the previous type.
				edit_actionCode.setText("");// 当选择业务类型时，重置行为代码
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * 申报类型下拉框
	 */
	private void setSBLXSpinnerAdapter() {
		String[] currency_arr = { "申报", "撤销", "查询" };
		adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, currency_arr);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_declareType.setAdapter(adapter);
		spinner_declareType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastTradeTime();
				// Position 2 is "查询", which sends no quantity, so the field is disabled and
				// cleared; the other types re-enable it and also clear it.
				if (position == 2) {// 查询时，申报数量不可编辑并且为空
					edit_declareNum.setEnabled(false);
					edit_declareNum.setBackgroundResource(R.drawable.jy_buy_sale_edit_disable_bg);
					edit_declareNum.setHint("");
					edit_declareNum.setText("");
				} else {
					edit_declareNum.setEnabled(true);// 否则申报数量可编辑
					edit_declareNum.setBackgroundResource(R.drawable.jy_buy_sale_edit_bg);
					edit_declareNum.setHint("请输入申报数量");
					edit_declareNum.setText("");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void onQuery5Data(boolean chgGddm) {
		String stockCode = edit_stockCode.getText().toString().trim();
		// Requires a non-empty five-digit numeric code and a loaded sJYSDM array before sending
		// the lookup.
		if (!StringUtils.isEmpty(stockCode) && stockCode.length() == 5 && NumberUtils.isDigits(stockCode) && null != TradeAccounts.sJYSDM) {
			reqKMGS(stockCode, "", chgGddm);
		}
	}

	private void reqKMGS(String stockCode, String wtjg, boolean chgZQDM) {
		// Reads the exchange and account codes at the spinner's position, which relies on sJYSDM
		// and sGDDM being parallel arrays.
		String sJYSDM = TradeAccounts.sJYSDM[spinner_gddm.getSelectedItemPosition()];
		String sGDDM = TradeAccounts.sGDDM[spinner_gddm.getSelectedItemPosition()];
		JYServices.jy_kmgscx("3B", sJYSDM, sGDDM, TradeAccounts.zjzh, TradeAccounts.jymm, stockCode, wtjg, TradeAccounts.deptID, TradeAccounts.customerId,
				listener, EMsgLevel.normal, "jy_kmgscx", 6, this, timer);
	}

	private View.OnClickListener mClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Ignores a tap that comes within 500 ms of the previous one, so a fast double tap
			// cannot open two confirmation dialogs.
			if (DoubleClick.onDoubleClick(500))
				return;

			// Checks in order: stock code, then action code, then quantity (the quantity is
			// skipped for the query type); the first empty field shows a prompt and stops the
			// submit.
			if (v.equals(btn_ok)) {
				final String sZQDM = edit_stockCode.getText().toString().trim();
				if (StringUtils.isEmpty(sZQDM)) {
					edit_stockCode.setFocusable(true);
					Dialogs.showConfirmDialog("温馨提示", "确定", "请输入证券代码！");
				} else {
					final String sXWDM = edit_actionCode.getText().toString().trim();
					if (StringUtils.isEmpty(sXWDM)) {
						edit_actionCode.setFocusable(true);
						Dialogs.showConfirmDialog("温馨提示", "确定", "请输入行为代码！");
					} else {
						if (spinner_declareType.getSelectedItemPosition() != 2) {
							if (StringUtils.isEmpty(edit_declareNum.getText().toString().trim())) {
								edit_declareNum.setFocusable(true);
								Dialogs.showConfirmDialog("温馨提示", "确定", "请输入申报数量！");
								return;
							}
						}

						Dialogs.showConfirmDialogYesNo("公司行为申报确认",

						"操作类别：公司行为" + "\n证券代码：" + sZQDM + "\n行为代码：" + sXWDM + "\n业务类型："
								+ spinner_businessType.getSelectedItem() + "\n申报类型："
								+ spinner_declareType.getSelectedItem() + "\n您确认要公司行为申报吗？",
								"取消", null, "确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
										String sGGSBYW = "";
										String amount = "";
										// Maps the declare type to sGGSBYW and amount: declare
										// sends "2" with the quantity as typed, cancel sends "2"
										// with a minus sign in front (quantity 100 becomes
										// "-100"), and query sends "1" with a null amount.
										if (spinner_declareType.getSelectedItemPosition() == 0) {
											sGGSBYW = "2";
											amount = edit_declareNum.getText().toString().trim();
										} else if (spinner_declareType.getSelectedItemPosition() == 1) {
											sGGSBYW = "2";
											amount = "-"+edit_declareNum.getText().toString().trim();
										} else if (spinner_declareType.getSelectedItemPosition() == 2) {
											sGGSBYW = "1";
											amount = null;
										}

										// The business-type code is the spinner position plus one
										// as text, e.g. "红利现金选择权" at position 3 is sent as "4".
										request.reqHGTXingWeiShenBao(mListNetListener, owner, 0, (spinner_businessType
												.getSelectedItemPosition() + 1 + ""), sGGSBYW, sZQDM, sXWDM,
												TradeAccounts.sGDDM[spinner_gddm.getSelectedItemPosition()], amount,
												null);
									}
								});
					}

				}
			} else if (v.equals(btn_reset)) {
				edit_stockCode.setText("");
				edit_actionCode.setText("");
				edit_declareNum.setText("");
				tv_trade_stockname.setText("");
				spinner_businessType.setSelection(0);
				spinner_declareType.setSelection(0);
			}
		}
	};

	private class NetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Called first so the refresh indicator stops for both kinds of reply, including the
			// declaration reply, which does not come from a pull.
			refreshingComplete();
			if (msg instanceof JYHGTZQDJYWXXMsg) {
				JYHGTZQDJYWXXMsg mJYHGTZQDJYWXXMsg = (JYHGTZQDJYWXXMsg) msg;
				// Fills response.rowItemTXT and rowItemTXTColor; a false result shows the empty
				// view instead of rows.
				boolean result = response.respJYHGTZQDJYWXXCXCanvas(mJYHGTZQDJYWXXMsg, titles.length, ids);
				if (result) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYHGTXWSBMsg) {
				JYHGTXWSBMsg jyhgtxwsbMsg = (JYHGTXWSBMsg) msg;
				StringBuffer sb = new StringBuffer();
				sb.append(jyhgtxwsbMsg.resp_wsXX.trim());
				// Shows the server's message text; only after the user confirms are the form
				// fields cleared and the list queried again, so the new record appears.
				Dialogs.showConfirmDialogYes("确认", sb.toString(), "确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								edit_stockCode.setText("");
								edit_actionCode.setText("");
								edit_declareNum.setText("");
								tv_trade_stockname.setText("");
								req();
								dialog.dismiss();
							}
						});
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false has the base class build the message text without showing it, and this
			// class shows it in its own dialog and also stops the refresh indicator.
			String errorMsg = super.onError(msg, false);
			Dialogs.showConfirmDialog("温馨提示", "确定", errorMsg);
			refreshingComplete();
			return errorMsg;
		}
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYKMGSCXMsg) {
				JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) msg;
				// The only reply handled here is the name lookup started by reqKMGS, which writes
				// the returned name under the code field.
				tv_trade_stockname.setText(jykmgscxMsg.resp_pszName);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = msg.getServerMsg();
			if (StringUtils.isEmpty(errorMsg)) {
				switch (msg.getMsgStatus()) {
				default:
					break;
				}
			}

			// The base class builds the error text with its own message suppressed, and a single
			// dialog then shows it.
			errorMsg = super.onError(msg, false);
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
