/*
 * Drives a form for submitting a vote declaration and a pull-to-refresh list of the current day's
 * records for one shareholder account. onBind looks up the views, sets up the list and sends the
 * first list query. Typing a five-digit code looks up the security name through NetListener.
 * Pressing OK shows a summary dialog and then sends the vote request. NetListListener receives
 * both list and vote replies; a successful vote clears the form and reloads the list, and a
 * pull-down refresh reruns the same query.
 */
package com.fennovik.androidpad.handle.ggt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTPSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgStatus;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.services.JYServices;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Relies on list state from BaseJYListViewHandle (jy_list_header, mPullRefreshListView) and on its
 * helpers for refreshing, empty views and row data.
 */
public class GGT_TPSBHandle extends BaseJYListViewHandle {

	/**
	 * Requests are sent from anonymous inner classes, where `this` would be the inner object, so
	 * the handle is kept here and passed as the message owner.
	 */
	private INetMsgOwner owner = this;

	private EditText edit_stockCode;// 证券代码
	private EditText edit_ISINCode;// ISIN编号
	private EditText edit_publicNum;// 公告编号
	private EditText edit_billNum;// 议案编号
	private EditText edit_agreeNum;// 赞成数量
	private EditText edit_objectNum;// 反对数量
	private EditText edit_waiverNum;// 弃权数量

	private TextView tv_trade_stockname;// 证券名称

	private Spinner spinner_gddm; // 股东号下拉框

	private Button btn_reset;
	private Button btn_ok;

	private ArrayAdapter<String> adapter;

	private String stockCode;
	private String gjAccount;
	private String kzFund;
	private String currency;

	private JYDZHZJCXMsg mJYDZHZJCXMsg;

	private ArrayList<String> accounts = new ArrayList<String>();
	private ArrayList<String> moneys = new ArrayList<String>();

	/**
	 * titles.length is passed as the column count together with ids when a list reply is parsed,
	 * so both resource arrays must line up entry for entry.
	 */
	private String[] titles = Res.getStringArray("ggtTouPiaoQuery");// 数据列表标题
	private int ids[] = Res.getIntArray("ggtTouPiaoQueryIds");

	/**
	 * request and response come from getInstance(); req() clears the list data held in response
	 * before each query.
	 */
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();

	/**
	 * Receives both the list query reply and the vote submission reply and tells them apart by
	 * message class.
	 */
	private NetListListener mListNetListener = new NetListListener();

	private Handler handler = new Handler();
	/**
	 * Handed to the name query in reqKMGS, with this handle as its owner.
	 */
	private NetTimer timer = NetTimer.createTimer(this, "GGT_TPSB_Handle",
			10000, true);
	/**
	 * Handles only the security-name lookup.
	 */
	private NetListener listener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle intent, ViewInfo viewInfo) {
		super.onBind(context, intent, viewInfo);
		// getView() must run before req(), because req() reads the spinner's exchange codes and
		// attaches the click listener to btn_ok. initListViews() must run before req(), because
		// req() calls showRefreshing() on the list.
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
		// Pull-down is the only gesture, and it leads to reqPullDownData().
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH); // 设置只能下拉刷新
	}

	private void req() {
		// Rows left from the previous query are discarded before new ones are parsed into the same
		// response object.
		response.clearListDatas();
		showRefreshing();
		// Both ends of the date range are today's date formatted as yyyyMMdd, so the query covers
		// the current day only.
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date date = new Date(currentTime);
		String KSRQ = formatter.format(date);
		String JSRQ = formatter.format(date);
		String gddm = "";
		// Picks the shareholder code whose exchange code equals "6". If several entries match, the
		// last one wins; if none match, an empty code is sent.
		for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {
			if (TradeAccounts.sJYSDM[i].equals("6")) {
				gddm = TradeAccounts.sGDDM[i];
			}
		}
		request.reqHGTZQDJYWXXCX(mListNetListener, owner, 0,
				"T", KSRQ, JSRQ, gddm);
		// OK is wired here rather than in getView(), so it does nothing until the first query has
		// been sent. Each refresh sets the same listener again, which replaces the previous one.
		btn_ok.setOnClickListener(mClick);
	}

	/**
	 * Shared by OK and reset; the clicked view is compared with each button.
	 */
	private View.OnClickListener mClick = new View.OnClickListener() {
		public void onClick(View v) {
			// A click that DoubleClick reports as a repeat within 500 is dropped, so one press
			// cannot send two requests.
			if (DoubleClick.onDoubleClick(500)) {
				return;
			}

			if (v.equals(btn_ok)) {
				final String sZQDM = edit_stockCode.getText().toString().trim();

				// Only the security code is required; every other field may be empty and is then
				// sent as an empty string.
				if (StringUtils.isEmpty(sZQDM)) {
					edit_stockCode.setFocusable(true);
					Dialogs.showConfirmDialog("\u6e29\u99a8\u63d0\u793a",
							"\u786e\u5b9a",
							"\u8bf7\u8f93\u5165\u8bc1\u5238\u4ee3\u7801\uff01");
				} else {
					// Values are read and trimmed once into finals, so the dialog callback sends
					// exactly what the summary shows, even if the fields change while the dialog
					// is open.
					final String sISIN = edit_ISINCode.getText().toString()
							.trim();
					final String sPUBLICNUM = edit_publicNum.getText()
							.toString().trim();
					final String sBILLNUM = edit_billNum.getText().toString()
							.trim();
					final String sAGREENUM = edit_agreeNum.getText().toString()
							.trim();
					final String sOBJECTNUM = edit_objectNum.getText()
							.toString().trim();
					final String sWAIVERNUM = edit_waiverNum.getText()
							.toString().trim();

					StringBuilder sb = new StringBuilder();
					sb.append("\u64cd\u4f5c\u7c7b\u522b").append("\uff1a")
					// 操作类别：
							.append("\u6295\u7968\u7533\u62a5")
							.append("\n")
							.append("\u8bc1\u5238\u4ee3\u7801\uff1a") // 证券代码：
							.append(sZQDM)
							.append("\n")
							.append("\u516c\u544a\u7f16\u53f7\uff1a") // 公告编号：
							.append(sPUBLICNUM)
							.append("\n")
							.append("\u8bae\u6848\u7f16\u53f7\uff1a") // 议案编号：
							.append(sBILLNUM)
							.append("\n")
							.append("\u8d5e\u6210\u6570\u91cf\uff1a") // 赞成数量：
							.append(sAGREENUM)
							.append("\n")
							.append("\u53cd\u5bf9\u6570\u91cf\uff1a") // 反对数量：
							.append(sOBJECTNUM)
							.append("\n")
							.append("\u5f03\u6743\u6570\u91cf\uff1a") // 弃权数量：
							.append(sWAIVERNUM).append("\n");
					sb.append("\u60a8\u786e\u8ba4\u8981\u516c\u53f8\u6295\u7968\u7533\u62a5\u5417\uff1f"); // 您确认要公司投票申报吗？

					// The request is sent only from the positive button; the negative button has
					// no listener and just closes the dialog.
					Dialogs.showConfirmDialogYesNo(
							"\u516c\u53f8\u6295\u7968\u7533\u62a5\u786e\u8ba4", // 公司投票申报确认
							sb.toString(),
							"\u53d6\u6d88",
							null,
							"\u786e\u5b9a",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();
									// The shareholder code comes from the disabled spinner, which
									// getView() preset to the exchange-code "6" entry. The reply
									// arrives at mListNetListener as a JYHGTTPSBMsg.
									request.reqHGTTouPiaoShenBao(
											mListNetListener,
											owner,
											0,
											sZQDM,
											sISIN,
											sPUBLICNUM,
											sBILLNUM,
											sAGREENUM,
											sOBJECTNUM,
											sWAIVERNUM,
											TradeAccounts.sGDDM[spinner_gddm
													.getSelectedItemPosition()],
											null, null);
								}
							});
				}

			} else if (v.equals(btn_reset)) {
				// Reset clears the inputs and the shown name but leaves the list and the spinner
				// unchanged.
				edit_stockCode.setText("");
				edit_ISINCode.setText("");
				edit_publicNum.setText("");
				edit_billNum.setText("");
				edit_agreeNum.setText("");
				edit_objectNum.setText("");
				edit_waiverNum.setText("");

				tv_trade_stockname.setText("");
			}
		}
	};

	/**
	 * description:获取视图及数据初始化
	 */
	private void getView() {

		edit_stockCode = (EditText) CA.getView("edit_stockCode");
		edit_ISINCode = (EditText) CA.getView("edit_ISINCode");
		edit_publicNum = (EditText) CA.getView("edit_publicNum");
		edit_billNum = (EditText) CA.getView("edit_billNum");
		edit_agreeNum = (EditText) CA.getView("edit_agreeNum");
		edit_objectNum = (EditText) CA.getView("edit_objectNum");
		edit_waiverNum = (EditText) CA.getView("edit_waiverNum");

		tv_trade_stockname = (TextView) CA.getView("tv_trade_stockname");// 证券名称

		btn_reset = (Button) CA.getView("btn_reset");
		// Only reset is wired here; OK gets mClick in req().
		btn_reset.setOnClickListener(mClick);

		btn_ok = (Button) CA.getView("btn_ok");

		spinner_gddm = (Spinner) CA.getView("spinner_gddm");
		// Builds one label per shareholder code. Each label is the exchange name plus the code
		// when sJYSJC has an entry at that index, and otherwise starts with "[NULL]". For example,
		// with three codes but two exchange names, the third label is "[NULL]" followed by the
		// code.
		String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
		for (int index = 0; index < gddm_titles.length; index++) {
			if (TradeAccounts.sJYSJC != null
					&& TradeAccounts.sJYSJC.length > index) {
				gddm_titles[index] = TradeAccounts.sJYSJC[index] + " "
						+ TradeAccounts.sGDDM[index];
			} else {
				gddm_titles[index] = "[" + "NULL" + "]"
						+ TradeAccounts.sGDDM[index];
			}
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, gddm_titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_gddm.setAdapter(adapter);

		// Uses the same last-match rule as req(), then disables the spinner so the name query and
		// the vote request stay on that account.
		for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {
			if (TradeAccounts.sJYSDM[i].equals("6")) {
				spinner_gddm.setSelection(i);
			}
		}
		spinner_gddm.setEnabled(false);

		TextWatcher txWatcher_zqdm = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit updates the last trade time kept by TimerInterval.
				TimerInterval.updateLastTradeTime();
				edit_stockCode.getText().toString().trim();
				// The lookup fires only when the text is exactly five characters long. Shrinking
				// the code back to four characters does not clear the name already shown.
				if (s.toString().length() == 5) {// 是5位数
					GGT_TPSBHandle.this.stockCode = s.toString();

					// The query runs 50 later through the handler, outside the text-change
					// callback. onQuery5Data re-reads the field and also requires digits.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onQuery5Data(true);
						}
					}, 50);
				}
			}
		};

		edit_stockCode.addTextChangedListener(txWatcher_zqdm);

		TextWatcher mTxWatcher_ISIN = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				TimerInterval.updateLastTradeTime();
				// Only the last character is checked, and it is removed when
				// ValidateUtil.isGGTSpecial accepts it. The delete fires afterTextChanged again,
				// so text ending in two such characters loses both, while a special character
				// earlier in the text stays.
				if (s.length() > 0) {
					int start = s.length() - 1;
					char specialchar = s.charAt(start);
					boolean boo = ValidateUtil.isGGTSpecial(specialchar);
					if (boo) {
						s.delete(start, start + 1);
					}
				}
			}
		};

		edit_ISINCode.addTextChangedListener(mTxWatcher_ISIN);

		TextWatcher mTxWatcher_publicNum = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				TimerInterval.updateLastTradeTime();
				// Same trailing-character filter as for the ISIN field.
				if (s.length() > 0) {
					int start = s.length() - 1;
					char specialchar = s.charAt(start);
					boolean boo = ValidateUtil.isGGTSpecial(specialchar);
					if (boo) {
						s.delete(start, start + 1);
					}
				}
			}
		};

		edit_publicNum.addTextChangedListener(mTxWatcher_publicNum);

		TextWatcher mTxWatcher_billNum = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				TimerInterval.updateLastTradeTime();
				// Same filter again. The three quantity fields have no watcher.
				if (s.length() > 0) {
					int start = s.length() - 1;
					char specialchar = s.charAt(start);
					boolean boo = ValidateUtil.isGGTSpecial(specialchar);
					if (boo) {
						s.delete(start, start + 1);
					}
				}
			}
		};

		edit_billNum.addTextChangedListener(mTxWatcher_billNum);
	}

	/**
	 * 描述：输入5位数字代码时查询证券名称
	 */
	private void onQuery5Data(boolean chgGddm) {
		String stockCode = edit_stockCode.getText().toString().trim();
		// "12345" passes these checks; "1234a" fails isDigits and sends no query.
		if (!StringUtils.isEmpty(stockCode) && stockCode.length() == 5
				&& NumberUtils.isDigits(stockCode)) {
			if (TradeAccounts.sJYSDM != null) {
				reqKMGS(stockCode, "", chgGddm);
			}
		}
	}

	/**
	 * description:发送查询股票名称的请求
	 */
	private void reqKMGS(String sZQDM, String sWTJG, boolean chgZQDM) {
		// The exchange code and the shareholder code use the same spinner index, so sJYSDM and
		// sGDDM must be parallel arrays of equal length.
		String sJYSDM = TradeAccounts.sJYSDM[spinner_gddm
				.getSelectedItemPosition()];
		String sGDDM = TradeAccounts.sGDDM[spinner_gddm
				.getSelectedItemPosition()];
		// The reply goes to listener.onSuccess, which shows the name; failures go to
		// listener.onError.
		JYServices.jy_kmgscx("3B", sJYSDM, sGDDM,
				TradeAccounts.zjzh, TradeAccounts.jymm, sZQDM, sWTJG,
				TradeAccounts.deptID, TradeAccounts.customerId, listener,
				EMsgLevel.normal, "jy_kmgscx", 6, this, timer);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		// Reissues the same query for the current day with the same account.
		req();
	}

	/** 网络监听 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		// 收到证券名称查询应答
		public void onSuccess(ANetMsg msg) {
			// Any other message type is ignored.
			if (msg instanceof JYKMGSCXMsg) {
				JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) msg;
				tv_trade_stockname.setText(jykmgscxMsg.resp_pszName);
			}
		}

		@Override
		// 网络请求错误回调方法
		public String onError(ANetMsg m, boolean bShowSysMessage) {
			String msg = m.getServerMsg();
			if (StringUtils.isEmpty(msg)) {
				EMsgStatus status = m.getMsgStatus();
				switch (status) {
				case wait:
					break;
				case success:
					break;
				case netError:
					break;
				case netErrorTimeout:
					break;
				case serverError:
					break;
				case serverErrorData:
					break;
				case sentTimeout:
					break;
				case otherError:
					break;
				default:
					break;
				}
			}
			// Passes false instead of the incoming bShowSysMessage and shows its own dialog with
			// the returned text.
			msg = super.onError(m, false);
			Dialogs.showConfirmDialog("\u9519\u8bef\u63d0\u793a",
					"\u786e\u5b9a", msg);
			return msg;
		}

	}

	private class NetListListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			// The refresh indicator is stopped for every success reply, including the vote reply.
			refreshingComplete();
			if (msg instanceof JYHGTZQDJYWXXMsg) {
				JYHGTZQDJYWXXMsg mJYHGTZQDJYWXXMsg = (JYHGTZQDJYWXXMsg) msg;
				// When parsing succeeds, old rows are cleared and replaced with
				// response.rowItemTXT and their colours.
				if (response.respJYHGTZQDJYWXXCXCanvas(mJYHGTZQDJYWXXMsg,
						titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {// 查询不到数据时显示空视图
					setEmptyView();
				}

			} else if (msg instanceof JYHGTTPSBMsg) {
				JYHGTTPSBMsg jyhgttpsbMsg = (JYHGTTPSBMsg) msg;
				final StringBuffer sb = new StringBuffer();
				// The server's reply text is shown trimmed. Confirming the dialog clears the form
				// and the name, then calls req() to reload the list.
				sb.append(jyhgttpsbMsg.resp_wsXX.trim());
				Dialogs.showConfirmDialogYes("\u786e\u8ba4", sb.toString(),
						"\u786e\u5b9a", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								edit_stockCode.setText("");
								edit_ISINCode.setText("");
								edit_publicNum.setText("");
								edit_billNum.setText("");
								edit_agreeNum.setText("");
								edit_objectNum.setText("");
								edit_waiverNum.setText("");
								tv_trade_stockname.setText("");
								req();
								dialog.dismiss();
							}

						});
			}
		}

		@Override
		public String onError(ANetMsg m, boolean bShowSysMessage) {
			// Covers failures of both the list query and the vote request. The refresh indicator
			// is stopped after the dialog is shown.
			String msg = super.onError(m, false);
			Dialogs.showConfirmDialog("\u6e29\u99a8\u63d0\u793a",
					"\u786e\u5b9a", msg);
			refreshingComplete();
			return msg;
		}

	}
}
