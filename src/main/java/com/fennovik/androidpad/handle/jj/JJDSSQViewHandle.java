/*
 * Lets the user set up a periodic fund redemption. req() loads the held fund shares into the list.
 * A list click or a typed 6-character code starts a buy/sell info query, whose reply fills the
 * fund name, available shares and limit. Submit checks the code, name, per-period shares and
 * dates, shows a confirmation built from the form, and sends the request with the company code
 * taken from the list. The spinners and date fields come from the static helpers of
 * JJDTSQViewHandle, and both success and the back button move to the page named by getQueryKey.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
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
import com.fennovik.commons.mobileprotocol.jj.JJDSXDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 基金定赎申请：下方列出持有的基金份额，选定基金后填每期赎回份额、赎回周期和赎回日、起止日期提交。
 * 成功或返回时回到定赎查询页面。
 */
public class JJDSSQViewHandle extends BaseJYListViewHandle {

	private EditText et_jjdm = null;
	private TextView tv_jjmc = null;
	private EditText et_kyfe = null;
	private EditText et_limit = null;
	private EditText et_amount = null;
	private Spinner sp_zq = null;
	private Spinner sp_day = null;
	private EditText et_ksrq = null;
	private EditText et_jsrq = null;
	private Button btn_submit = null;
	private Button btn_back = null;

	/**
	 * Only the length of these titles is used, as the column count, together with ids when the
	 * shares reply is converted.
	 */
	private final String[] titles = Res.getStringArray("fund_allowRedemptionQuery");
	private final int[] ids = Res.getIntArray("fund_allowRedemptionQueryIDs");
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();
	/**
	 * Latest shares reply. itemClick reads codes from it, so it is null while a query is pending
	 * or after one failed.
	 */
	private JJFECXMsg mJJFECXMsg = null;
	/** 选中基金的基金公司代码，从列表点选时取得 */
	private String jjgsdm = "0";

	int cmdversion_jjmmxx = 4; // 基金买卖信息查询
	int cmdversion_jjfecx = 3; // 基金份额查询

	/** 定赎查询页面 */
	protected String getQueryKey() {
		// Protected, so a subclass can return to a different query page. Both the back button and
		// the success dialog read it.
		return "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_CHAXUN";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		et_jjdm = (EditText) CA.getView("et_jjdm");
		tv_jjmc = (TextView) CA.getView("tv_jjmc");
		et_kyfe = (EditText) CA.getView("et_kyfe");
		et_limit = (EditText) CA.getView("et_limit");
		et_amount = (EditText) CA.getView("et_amount");
		sp_zq = (Spinner) CA.getView("sp_zq");
		sp_day = (Spinner) CA.getView("sp_day");
		et_ksrq = (EditText) CA.getView("et_ksrq");
		et_jsrq = (EditText) CA.getView("et_jsrq");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_back = (Button) CA.getView("btn_back");
		btn_submit.setOnClickListener(mOnClickListener);
		btn_back.setOnClickListener(mOnClickListener);
		Sys.setEditTextDecDigit(et_amount, 2);
		// The same cycle and date setup serves the investment plan page, so a change in those
		// helpers affects both forms.
		JJDTSQViewHandle.initCycleSpinners(sp_zq, sp_day);
		JJDTSQViewHandle.initDates(et_ksrq, et_jsrq);
		et_jjdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Any edit clears the looked-up fields and the company code, so values from the
				// previous fund never reach submit.
				String code = s.toString().trim();
				tv_jjmc.setText("");
				et_kyfe.setText("");
				et_limit.setText("");
				jjgsdm = "0";
				// Only a full 6-character code is looked up. Other lengths leave the name empty,
				// which blocks submit.
				if (code.length() == 6) {
					if (CommonUtil.isConSpeCharacters(code)) {
						Sys.showMessage("请输入正确的数字或字母!");
						return;
					}
					// Passes "SH" where the investment plan page passes "SG". The reply handler
					// fills the three fields cleared above.
					JJRequest.getInstance().reqJJMMXXCX(mNetListener, cmdversion_jjmmxx, false, owner, null, code, "0", "", "", "", "SH",
							"", "");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		// The watcher is already attached, so clearing the code here also resets the looked-up
		// fields and jjgsdm.
		et_jjdm.setText("");
		et_amount.setText("");
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jj_fund_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		mJJFECXMsg = null;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		// The reply comes back to NetListener as a JJFECXMsg.
		JJRequest.getInstance().reqJJFECX_3(mNetListener, cmdversion_jjfecx, false, owner, null, null, "0", null, "0");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// List positions are one ahead of data rows, so position 0 and positions past resp_wCount
		// are ignored.
		int row = position - 1;
		if (mJJFECXMsg != null && row >= 0 && row < mJJFECXMsg.resp_wCount) {
			// setText runs the text watcher at once, which resets jjgsdm to "0" and queries the
			// code. The company code must therefore be set after it; swapping these two lines
			// would always send "0".
			et_jjdm.setText(mJJFECXMsg.resp_jjdm_s[row]);
			jjgsdm = mJJFECXMsg.resp_jjgsdm_s[row];
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			if (v == btn_back) {
				// Leaves without any validation, passing the current bundle on to the query page.
				ViewGuide.replaceViewToOther("base_frame_content_right", getQueryKey(), bundle);
				return;
			}
			final String code = et_jjdm.getText().toString().trim();
			final String mqfe = et_amount.getText().toString().trim();
			// An empty name means the info query has not succeeded for this code, because only its
			// reply fills tv_jjmc.
			if (StringUtils.isEmpty(code) || StringUtils.isEmpty(tv_jjmc.getText().toString().trim())) {
				Sys.showMessage("请输入正确的基金代码！");
				return;
			}
			double fe;
			try {
				// An empty or non-numeric field throws here and gets the prompt. For example,
				// "100.5" passes, while "" and "abc" do not.
				fe = Double.parseDouble(mqfe);
			} catch (NumberFormatException e) {
				Sys.showMessage("请输入每期赎回份额！");
				return;
			}
			if (fe <= 0) {
				Sys.showMessage("每期赎回份额必须大于0！");
				return;
			}
			final String ksrq = Sys.getInputDate(et_ksrq.getText().toString(), 0);
			final String jsrq = Sys.getInputDate(et_jsrq.getText().toString(), 0);
			// An empty end date means no limit and skips the check. Otherwise the end date must
			// compare greater than the start as a string, so an equal date is rejected too.
			if (jsrq.length() > 0 && jsrq.compareTo(ksrq) <= 0) {
				Sys.showMessage("终止日期必须晚于开始日期！");
				return;
			}
			// The cycle code is the spinner position (0 每月, 1 每周, 2 每两周), and the day is the
			// position plus one: 15日 gives "15", and 周三 gives "3".
			final String shzq = String.valueOf(sp_zq.getSelectedItemPosition());
			final String shr = String.valueOf(sp_day.getSelectedItemPosition() + 1);
			// Copied so that the request sent after confirmation uses the company code of this
			// moment, even if a later edit resets jjgsdm.
			final String gsdm = jjgsdm;
			// The confirmation shows the dates as typed, while the request uses the converted ksrq
			// and jsrq.
			String text = "基金名称：" + tv_jjmc.getText().toString().trim() + "\n基金代码：" + code + "\n每期份额：" + mqfe + "(份)"
					+ "\n赎回周期：" + sp_zq.getSelectedItem() + " " + sp_day.getSelectedItem() + "\n开始日期："
					+ et_ksrq.getText().toString().trim() + "\n终止日期："
					+ (jsrq.length() == 0 ? "不限" : et_jsrq.getText().toString().trim());
			Dialogs.showConfirmDialogYesNo("定赎申请确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					JJRequest.getInstance().reqJJDSXD(mNetListener, 0, false, owner, null, code, gsdm, mqfe, shzq, shr, ksrq, jsrq);
					dialog.dismiss();
				}
			});
		}
	};

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJFECXMsg) {
				// Only the shares query drives the pull-to-refresh state; info and submit replies
				// leave it alone.
				refreshingComplete();
				mJJFECXMsg = (JJFECXMsg) msg;
				if (JJRespone.getInstance().respJJFECX(mJJFECXMsg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mmxx = (JJMMXXCXMsg) msg;
				tv_jjmc.setText(mmxx.resp_jjmc);
				et_kyfe.setText(mmxx.resp_sGFKYS);
				// Available shares come from resp_sGFKYS and the limit from resp_zxshfe.
				et_limit.setText(mmxx.resp_zxshfe);
			} else if (msg instanceof JJDSXDMsg) {
				JJDSXDMsg dsxd = (JJDSXDMsg) msg;
				// A blank server message is replaced by a success text that carries the agreement
				// number.
				String text = StringUtils.isEmpty(dsxd.resp_sXX) ? "定赎协议登记成功，协议号：" + dsxd.resp_xyh : dsxd.resp_sXX;
				Dialogs.showConfirmDialogYes("温馨提示", text, "确  定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The page is replaced only after the user dismisses the success dialog.
						ViewGuide.replaceViewToOther("base_frame_content_right", getQueryKey(), bundle);
					}
				});
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passes false and shows exactly one dialog below in every case, falling back to a
			// text for the step that failed.
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JJFECXMsg) {
				refreshingComplete();
				// A failed shares query clears the stored reply, so list clicks are ignored until
				// a new reply arrives.
				mJJFECXMsg = null;
				setEmptyView();
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金份额查询失败！";
				}
			} else if (msg instanceof JJMMXXCXMsg) {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金买卖信息查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "定赎申请失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
