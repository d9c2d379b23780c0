/*
 * Runs the fund subscription screen. Binding clears the form, puts any fund code passed in the
 * bundle into the code box, and requests the funds open for subscription. A six-character code,
 * typed or taken from a tapped list row, triggers a buy/sell info query; its answer fills the
 * name, NAV, available cash and minimum amount. Submitting checks the amount against those fields,
 * asks for confirmation and sends the order, and a non-"0" status in the answer lets the user
 * resend with that status. The getYwName, getJylx, getRgsgbz and getMinMoney hooks are what a
 * subclass changes to reuse the whole flow.
 */
package com.fennovik.androidpad.handle.jj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 基金认购：下方列出处于认购期的基金，输入（或点选）基金代码后查询基金买卖信息，填金额提交认购。
 * JJShenGouViewHandle 继承本类，只换业务类型和文字。
 */
public class JJRenGouViewHandle extends BaseJYListViewHandle {

	protected EditText et_jjdm = null;
	protected TextView tv_jjmc = null;
	protected EditText et_jjjz = null;
	protected EditText et_kymoney = null;
	protected EditText et_minmoney = null;
	protected EditText et_jine = null;
	protected Button btn_submit = null;

	/**
	 * titles.length sets the list's column count, and ids maps response fields to those columns
	 * when respJJHQCXCanvas builds the rows.
	 */
	protected final String[] titles = Res.getStringArray("fund_kyyjjxxcx");
	protected final int[] ids = Res.getIntArray("fund_kyyjjxxcx_id");
	protected INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();
	private ListNetListener mListNetListener = new ListNetListener();
	/**
	 * Holds the last fund-list answer, which itemClick reads codes from; it is set to null before
	 * each list request and after a list error, so taps never index stale rows.
	 */
	private JJHQCXMsg mJJHQCXMsg = null;
	/** 服务器要求确认时回送的状态，首次提交为"0" */
	private String opCode = "0";
	/**
	 * getString gives null here when no code was put in the bundle.
	 */
	private String jjCode = "";

	/**
	 * Protocol versions passed to JJRequest for the info query, the fund-list query and the order.
	 */
	int cmdversion_jjmmxx = 4; // 基金买卖信息查询
	int cmdversion_jjhqxx = 6; // 基金行情查询
	int cmdversion_jjsgyw = 1; // 基金认购/申购

	/** 业务名称 */
	protected String getYwName() {
		return "认购";
	}

	/** 交易类型：RG 认购 */
	protected String getJylx() {
		return "RG";
	}

	/** 基金行情查询的认购申购标志：1 认购期 */
	protected String getRgsgbz() {
		return "1";
	}

	/** 最低认购金额 */
	protected String getMinMoney(JJMMXXCXMsg msg) {
		// Overridable so another business type can read a different minimum field from the same
		// info answer.
		return msg.resp_zxrgje;
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		jjCode = bundle.getString("jjCode");
		getViews();
		// Clearing the code box fires the watcher with length 0, which only blanks the info fields
		// again.
		setDataEmpty(true);
		// Set after the watcher is installed, so a code passed in fetches its fund info at once.
		if (!StringUtils.isEmpty(jjCode)) {
			et_jjdm.setText(jjCode);
		}
		initListViews();
		// The fund list is requested on every bind, whether or not a code was passed.
		req();
	}

	private void getViews() {
		et_jjdm = (EditText) CA.getView("et_jjdm");
		tv_jjmc = (TextView) CA.getView("tv_jjmc");
		et_jjjz = (EditText) CA.getView("et_jjjz");
		et_kymoney = (EditText) CA.getView("et_kymoney");
		et_minmoney = (EditText) CA.getView("et_minmoney");
		et_jine = (EditText) CA.getView("et_jine");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_submit.setOnClickListener(mOnClickListener);
		Sys.setEditTextDecDigit(et_jine, 2);
		et_jjdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String code = s.toString().trim();
				// Each keystroke lands here: lengths 1 to 5, and 7 or more, clear the info, while
				// typing six characters one by one sends exactly one query, on the sixth.
				if (code.length() == 6) {
					// A six-character code containing special characters gets a message and no
					// query.
					if (CommonUtil.isConSpeCharacters(code)) {
						Sys.showMessage("请输入正确的数字或字母!");
						return;
					}
					// Only the code and trade type carry values, with "0" in the company slot; the
					// answer reaches NetListener.onSuccess, which fills name, NAV, cash and
					// minimum.
					JJRequest.getInstance().reqJJMMXXCX(mNetListener, cmdversion_jjmmxx, false, owner, null, code, "0", "", "", "",
							getJylx(), "", "");
				} else {
					// Any other length drops the info of an earlier code.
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
		// Pull-down is the only refresh mode set, and reqPullDownData below re-sends the list
		// query.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 查询可认购（申购）的基金 */
	private void req() {
		// The old answer and the shared JJRespone tables are cleared before the new query, so taps
		// during the reload find no stale codes.
		mJJHQCXMsg = null;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		// Sends no fund code, count 0 and offset 0 (all rows per JJRequest's note), query kind
		// "4", and the period flag from getRgsgbz.
		JJRequest.getInstance().reqJJHQCX_6(mListNetListener, cmdversion_jjhqxx, false, owner, null, null, 0, 0, null, "4", null, null,
				getRgsgbz());
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// Positions are shifted down by one before indexing, so position 3 picks the fund at index
		// 2; positions outside the answer's row count do nothing.
		int row = position - 1;
		if (mJJHQCXMsg != null && row >= 0 && row < mJJHQCXMsg.resp_wCount) {
			// Setting the text fires the watcher, so the tapped fund's info is queried right away.
			et_jjdm.setText(mJJHQCXMsg.resp_jjdm_s[row]);
		}
	}

	private void onSubmit() {
		// Code and amount are read again at send time, also for a confirmed resend. opCode is "0"
		// on a first send or the server's returned status, and tradeMark fills the network-address
		// slot.
		String fundCode = et_jjdm.getText().toString().trim();
		String amount = et_jine.getText().toString().trim();
		JJRequest.getInstance().reqJJSGYW(mNetListener, "jj_sgyw", cmdversion_jjsgyw, false, owner, null, fundCode, "0", "0", amount,
				getJylx(), "", TradeAccounts.tradeMark, opCode, "");
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			String fundCode = et_jjdm.getText().toString().trim();
			if (StringUtils.isEmpty(fundCode)) {
				Sys.showMessage("基金代码不能为空！");
				return;
			}
			// An empty name means no info answer has filled the form for this code.
			if (StringUtils.isEmpty(tv_jjmc.getText().toString().trim())) {
				Sys.showMessage("基金代码信息不存在！");
				return;
			}
			String avMoney = et_kymoney.getText().toString().trim();
			String amount = et_jine.getText().toString().trim();
			if (StringUtils.isEmpty(amount)) {
				Sys.showMessage(getYwName() + "金额不能为空！");
				return;
			}
			double je;
			try {
				je = Double.parseDouble(amount);
			} catch (NumberFormatException e) {
				Sys.showMessage("请输入正确的" + getYwName() + "金额！");
				return;
			}
			if (je <= 0) {
				Sys.showMessage(getYwName() + "金额必须大于0！");
				return;
			}
			if (toDouble(avMoney) <= 0 || je > toDouble(avMoney)) {
				Sys.showMessage(getYwName() + "金额不能大于可用资金！");
				return;
			}
			String minMoney = et_minmoney.getText().toString().trim();
			// A minimum of 0, or text that does not parse, skips this check; a minimum of 1000
			// rejects 999.99.
			if (toDouble(minMoney) > 0 && je < toDouble(minMoney)) {
				Sys.showMessage(getYwName() + "金额不能低于最低" + getYwName() + "金额" + minMoney + "元！");
				return;
			}
			// Each new submission starts at status "0", dropping any status left from an earlier
			// confirmation round.
			opCode = "0";
			StringBuffer sb = new StringBuffer();
			sb.append("基金名称：").append(tv_jjmc.getText().toString().trim())
					.append("\n基金代码：").append(fundCode)
					.append("\n基金净值：").append(et_jjjz.getText().toString().trim())
					.append("\n可用资金：").append(avMoney).append("(元)")
					.append("\n").append(getYwName()).append("金额：").append(amount).append("(元)");
			// The order is sent only from the 确定 button, since 取消 gets no listener.
			Dialogs.showConfirmDialogYesNo(getYwName() + "确认", sb.toString(), "取消", null, "确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							onSubmit();
							dialog.dismiss();
						}
					});
		}
	};

	/**
	 * Any failure yields 0, including null (a NullPointerException, caught here) or empty text;
	 * the cash and minimum checks rely on that.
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
	protected void setDataEmpty(boolean isClearCode) {
		// false keeps the typed code while blanking the rest; true, used on bind and after a
		// successful order, clears everything.
		if (isClearCode) {
			et_jjdm.setText("");
		}
		tv_jjmc.setText("");
		et_jjjz.setText("");
		et_kymoney.setText("");
		et_minmoney.setText("");
		et_jine.setText("");
	}

	/** 基金买卖信息和认购（申购）应答 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mmxx = (JJMMXXCXMsg) msg;
				tv_jjmc.setText(mmxx.resp_jjmc);
				et_jjjz.setText(mmxx.resp_jjjz);
				et_kymoney.setText(mmxx.resp_sZJKYS);
				et_minmoney.setText(getMinMoney(mmxx));
			} else if (msg instanceof JJSGYWMsg) {
				JJSGYWMsg sgyw = (JJSGYWMsg) msg;
				opCode = sgyw.resp_Status == null ? "0" : sgyw.resp_Status;
				if (!"0".equals(opCode)) {
					// The server asks for confirmation (e.g. fund risk above the customer's level);
					// continuing sends the order again with the status it returned.
					Dialogs.showConfirmDialogYesNo("温馨提示", sgyw.resp_sXX, "放弃" + getYwName(), null, "继续" + getYwName(),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// opCode now holds the server's status, so this resend answers
									// the server's question.
									onSubmit();
									dialog.dismiss();
								}
							});
				} else {
					// Success clears the whole form, code included, before the message is shown.
					setDataEmpty(true);
					String text = StringUtils.isEmpty(sgyw.resp_sXX) ? "基金" + getYwName() + "委托已提交！" : sgyw.resp_sXX;
					Dialogs.showConfirmDialogYes("温馨提示", text, "确  定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The flag goes into the screen's shared bundle, and the order-query
							// view is then opened with that bundle in the right content area.
							bundle.putInt("jj_chaxun_flag", 1);
							ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_WTCX", bundle);
						}
					});
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// false is passed instead of bShowSysMessage, and this listener shows its own dialog
			// in every case.
			String errorMsg = super.onError(msg, false);
			// The amount is cleared on any error, for the info query and the order alike.
			et_jine.setText("");
			if (msg instanceof JJMMXXCXMsg) {
				// A failed info query also blanks the info fields but keeps the typed code.
				setDataEmpty(false);
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金买卖信息查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金" + getYwName() + "失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	/** 可认购（申购）基金列表应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// The refresh indicator is stopped first, whatever the answer.
			refreshingComplete();
			if (msg instanceof JJHQCXMsg) {
				mJJHQCXMsg = (JJHQCXMsg) msg;
				// false means no rows, and JJRespone then keeps its old tables, so the empty view
				// is shown instead of them.
				if (JJRespone.getInstance().respJJHQCXCanvas(mJJHQCXMsg, titles.length, ids)) {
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
				errorMsg = "基金行情查询失败！";
			}
			// Dropping the answer makes later list taps do nothing.
			mJJHQCXMsg = null;
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// A code handed over from another screen is used once.
		if (bundle != null) {
			bundle.putString("jjCode", "");
		}
	}
}
