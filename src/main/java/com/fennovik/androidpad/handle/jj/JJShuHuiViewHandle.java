/*
 * Drives the fund redemption screen. onBind finds the views, clears the form, pre-fills any code
 * passed in the bundle, sets up the list and asks for held shares. A six-character code, typed or
 * taken from a tapped row, triggers a trade-info query whose answer fills the name, net value,
 * available and minimum shares. The submit button checks the form and shows a confirmation dialog,
 * and only its confirm button sends the redemption. NetListener handles both the trade-info and
 * redemption answers, while ListNetListener fills the holdings list and keeps the last answer in
 * mJJFECXMsg for row taps.
 */
package com.fennovik.androidpad.handle.jj;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.utils.CommonUtil;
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
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSHYWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 基金赎回：下方列出可赎回的基金份额，输入（或点选）基金代码后查询可用份额，填赎回份额提交。
 */
public class JJShuHuiViewHandle extends BaseJYListViewHandle {

	private EditText et_jjdm = null;
	private TextView tv_jjmc = null;
	private EditText et_jjjz = null;
	private EditText et_kyfe = null;
	private EditText et_minshfe = null;
	private EditText et_shfe = null;
	private Spinner sp_jefs = null;
	private Button btn_submit = null;

	/**
	 * Column titles and their ids; titles.length is passed as the column count when the holdings
	 * answer is turned into rows.
	 */
	private final String[] titles = Res.getStringArray("fund_allowRedemptionQuery");
	private final int[] ids = Res.getIntArray("fund_allowRedemptionQueryIDs");
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();
	private ListNetListener mListNetListener = new ListNetListener();
	/**
	 * Last holdings answer. It is null while a reload is pending or after a failed one, and
	 * itemClick ignores taps while it is null.
	 */
	private JJFECXMsg mJJFECXMsg = null;
	private String jjCode = "";

	/**
	 * Per-command versions, passed with every request of that kind.
	 */
	int cmdversion_jjmmxx = 4; // 基金买卖信息查询
	int cmdversion_jjfecx = 3; // 基金份额查询
	int cmdversion_jjsh = 0; // 基金赎回

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		jjCode = bundle.getString("jjCode");
		getViews();
		// Clearing has to come before the pre-fill, or it would wipe the code just set. Emptying
		// et_jjdm also fires the watcher, which runs setDataEmpty(false).
		setDataEmpty(true);
		if (!StringUtils.isEmpty(jjCode)) {
			// Setting the text fires the watcher, so a six-character code starts the trade-info
			// query right away.
			et_jjdm.setText(jjCode);
		}
		initListViews();
		req();
	}

	private void getViews() {
		et_jjdm = (EditText) CA.getView("et_jjdm");
		tv_jjmc = (TextView) CA.getView("tv_jjmc");
		et_jjjz = (EditText) CA.getView("et_jjjz");
		et_kyfe = (EditText) CA.getView("et_kyfe");
		et_minshfe = (EditText) CA.getView("et_minshfe");
		et_shfe = (EditText) CA.getView("et_shfe");
		sp_jefs = (Spinner) CA.getView("sp_jefs");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_submit.setOnClickListener(mOnClickListener);
		Sys.setEditTextDecDigit(et_shfe, 2);

		// Position 0 "赎回取消" sends jefs "1", position 1 "赎回顺延" sends "0".
		ArrayAdapter<String> jefsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item,
				new String[] { "赎回取消", "赎回顺延" });
		jefsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_jefs.setAdapter(jefsAdapter);

		// Queries on every edit that leaves exactly six characters after trimming. Any other
		// length blanks the details but keeps the code, so deleting one digit from "000001" blanks
		// the name, net value and shares.
		et_jjdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String code = s.toString().trim();
				if (code.length() == 6) {
					// A rejected code only shows a message. Details from an earlier valid code
					// stay as they were.
					if (CommonUtil.isConSpeCharacters(code)) {
						Sys.showMessage("请输入正确的数字或字母!");
						return;
					}
					// Passes "SH" where the conversion page's otherwise identical query passes
					// "ZH". The answer comes back to NetListener.
					JJRequest.getInstance().reqJJMMXXCX(mNetListener, cmdversion_jjmmxx, false, owner, null, code, "0", "", "", "", "SH",
							"", "");
				} else {
					setDataEmpty(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jj_fund_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 查询持有的基金份额 */
	private void req() {
		// The stored answer and the shared list data are dropped before the request, so taps made
		// during a reload do nothing.
		mJJFECXMsg = null;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		JJRequest.getInstance().reqJJFECX_3(mListNetListener, cmdversion_jjfecx, false, owner, null, null, "0", null, "0");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// List positions are one ahead of the rows in mJJFECXMsg, so position 3 selects row 2.
		// Position 0 and positions past resp_wCount are ignored.
		int row = position - 1;
		if (mJJFECXMsg != null && row >= 0 && row < mJJFECXMsg.resp_wCount) {
			// This goes through the code watcher, so tapping a row also fills the details for that
			// fund.
			et_jjdm.setText(mJJFECXMsg.resp_jjdm_s[row]);
		}
	}

	/**
	 * Reads the code and share count again when the dialog is confirmed. The spinner mapping
	 * follows the comment in getViews.
	 */
	private void onSubmit() {
		String fundCode = et_jjdm.getText().toString().trim();
		String wtsl = et_shfe.getText().toString().trim();
		String jefs = sp_jefs.getSelectedItemPosition() == 0 ? "1" : "0";
		JJRequest.getInstance().reqJJSHYW(mNetListener, "jj_shyw", cmdversion_jjsh, false, owner, null, fundCode, "0", wtsl, "", "SH",
				jefs, "", "", TradeAccounts.tradeMark, "");
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Checks run in order and stop at the first failure: empty code, then no fund name,
			// then empty, non-positive or excessive share count.
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			String fundCode = et_jjdm.getText().toString().trim();
			if (StringUtils.isEmpty(fundCode)) {
				Sys.showMessage("基金代码不能为空！");
				return;
			}
			// The name is filled only by a successful trade-info answer and is cleared on every
			// other path. An empty name therefore means the code was never confirmed by the
			// server.
			if (StringUtils.isEmpty(tv_jjmc.getText().toString().trim())) {
				Sys.showMessage("基金代码信息不存在！");
				return;
			}
			String kyfe = et_kyfe.getText().toString().trim();
			String shfe = et_shfe.getText().toString().trim();
			if (StringUtils.isEmpty(shfe)) {
				Sys.showMessage("赎回份额不能为空！");
				return;
			}
			double fe = toDouble(shfe);
			if (fe <= 0) {
				Sys.showMessage("赎回份额必须大于0！");
				return;
			}
			// Available shares that are empty or unparsable count as 0, so any amount is refused.
			// With "1000.00" available, "1000.5" is refused and "1000" passes.
			if (fe > toDouble(kyfe)) {
				Sys.showMessage("赎回份额不能大于可用份额！");
				return;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("基金名称：").append(tv_jjmc.getText().toString().trim())
					.append("\n基金代码：").append(fundCode)
					.append("\n基金净值：").append(et_jjjz.getText().toString().trim())
					.append("\n可用份额：").append(kyfe).append("(份)")
					.append("\n赎回份额：").append(shfe).append("(份)")
					.append("\n巨额赎回：").append(sp_jefs.getSelectedItem());
			// The cancel button has no listener; only the confirm button calls onSubmit.
			Dialogs.showConfirmDialogYesNo("赎回确认", sb.toString(), "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					onSubmit();
					dialog.dismiss();
				}
			});
		}
	};

	/**
	 * Any parse exception gives 0, including the one Double.parseDouble throws for null.
	 */
	private static double toDouble(String s) {
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * @param isClearCode 是否同时清空代码框
	 */
	private void setDataEmpty(boolean isClearCode) {
		// With false, the code stays and only the details, the share count and the spinner (reset
		// to position 0) are cleared.
		if (isClearCode) {
			et_jjdm.setText("");
		}
		tv_jjmc.setText("");
		et_jjjz.setText("");
		et_kyfe.setText("");
		et_minshfe.setText("");
		et_shfe.setText("");
		sp_jefs.setSelection(0);
	}

	/** 基金买卖信息和赎回应答 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// One listener serves two requests, so the reply type decides whether to fill details
			// or finish a redemption.
			if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mmxx = (JJMMXXCXMsg) msg;
				tv_jjmc.setText(mmxx.resp_jjmc);
				et_jjjz.setText(mmxx.resp_jjjz);
				et_kyfe.setText(mmxx.resp_sGFKYS);
				et_minshfe.setText(mmxx.resp_zxshfe);
			} else if (msg instanceof JJSHYWMsg) {
				JJSHYWMsg shyw = (JJSHYWMsg) msg;
				// Clears everything and reloads holdings so that the list and available shares
				// reflect the order just placed.
				setDataEmpty(true);
				req();
				// The server's own text is shown when present, otherwise a default.
				String text = StringUtils.isEmpty(shyw.resp_sXX) ? "基金赎回委托已提交！" : shyw.resp_sXX;
				Dialogs.showConfirmDialogYes("温馨提示", text, "确  定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Dismissing the dialog marks the shared bundle with jj_chaxun_flag 1 and
						// swaps the right-hand content frame for the order query view.
						bundle.putInt("jj_chaxun_flag", 1);
						ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_WTCX", bundle);
					}
				});
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The base class is called with false and its returned text is used. An empty result
			// falls back to a message for whichever request failed.
			String errorMsg = super.onError(msg, false);
			// The redemption share count is cleared after either request fails.
			et_shfe.setText("");
			if (msg instanceof JJMMXXCXMsg) {
				// The code stays but its details go, so submitting is blocked until a new query
				// succeeds.
				setDataEmpty(false);
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金买卖信息查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金赎回失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	/** 基金份额列表应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// The refresh indicator is stopped first, whatever the reply type.
			refreshingComplete();
			if (msg instanceof JJFECXMsg) {
				mJJFECXMsg = (JJFECXMsg) msg;
				// The answer is stored before the conversion, so row taps work even when it yields
				// no rows and the empty view is shown.
				if (JJRespone.getInstance().respJJFECX(mJJFECXMsg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金份额查询失败！";
			}
			// Dropping the answer makes later row taps do nothing until a reload succeeds.
			mJJFECXMsg = null;
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		if (bundle != null) {
			// Blanks the code in the shared bundle, so a later onBind given this bundle finds no
			// code to pre-fill.
			bundle.putString("jjCode", "");
		}
	}
}
