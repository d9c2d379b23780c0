/*
 * Lets the user set up a periodic fund investment. req() loads the purchasable funds into the
 * list. A list click or a typed 6-character code starts a buy/sell info query, whose reply fills
 * the fund name, net value and purchase limit. Submit checks the code, name, per-period amount and
 * dates, shows a confirmation and sends the request with the company code taken from the list.
 * initCycleSpinners and initDates are static and package-visible, and JJDSSQViewHandle uses them
 * for its own form. getQueryKey decides where back and success lead.
 */
package com.fennovik.androidpad.handle.jj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.fennovik.commons.mobileprotocol.jj.JJDTXDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 基金定投申请：下方列出可申购的基金，选定基金后填每期金额、扣款周期和扣款日、起止日期提交。
 * 成功或返回时回到定投查询页面。JJDTSQNewViewHandle 继承本类，只换查询页面。
 */
public class JJDTSQViewHandle extends BaseJYListViewHandle {

	/** 周期，位置即代码：0 每月，1 每周，2 每两周 */
	static final String[] CYCLES = { "每月", "每周", "每两周" };

	private EditText et_jjdm = null;
	private TextView tv_jjmc = null;
	private EditText et_jjjz = null;
	private EditText et_limit = null;
	private EditText et_amount = null;
	private Spinner sp_zq = null;
	private Spinner sp_day = null;
	private EditText et_ksrq = null;
	private EditText et_jsrq = null;
	private Button btn_submit = null;
	private Button btn_back = null;

	/**
	 * Only the length of these titles is used, as the column count when the fund list reply is
	 * converted.
	 */
	private final String[] titles = Res.getStringArray("fund_kyyjjxxcx");
	private final int[] ids = Res.getIntArray("fund_kyyjjxxcx_id");
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();
	/**
	 * Latest fund list reply. itemClick reads it, so it is null while a query is pending or after
	 * one failed.
	 */
	private JJHQCXMsg mJJHQCXMsg = null;
	/** 选中基金的基金公司代码，从列表点选时取得 */
	private String jjgsdm = "0";

	int cmdversion_jjmmxx = 4; // 基金买卖信息查询
	int cmdversion_jjhqxx = 6; // 基金行情查询

	/** 定投查询页面 */
	protected String getQueryKey() {
		return "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		getViews();
		initListViews();
		req();
	}

	private void getViews() {
		et_jjdm = (EditText) CA.getView("et_jjdm");
		tv_jjmc = (TextView) CA.getView("tv_jjmc");
		et_jjjz = (EditText) CA.getView("et_jjjz");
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

		// The same two helpers set up the redemption form, so changes here affect both pages.
		initCycleSpinners(sp_zq, sp_day);
		initDates(et_ksrq, et_jsrq);

		et_jjdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Every change, including setText from a list click, clears the looked-up fields.
				// Submit stays blocked until a new lookup succeeds for the current code.
				String code = s.toString().trim();
				tv_jjmc.setText("");
				et_jjjz.setText("");
				et_limit.setText("");
				// A list click sets the company code right after the text.
				jjgsdm = "0";
				// Only exactly 6 characters are looked up. For example, "11001" does nothing,
				// while "110011" is checked and then queried.
				if (code.length() == 6) {
					// Input rejected by CommonUtil.isConSpeCharacters ends with a message and no
					// query.
					if (CommonUtil.isConSpeCharacters(code)) {
						Sys.showMessage("请输入正确的数字或字母!");
						return;
					}
					// The reply arrives in NetListener as a JJMMXXCXMsg and fills the three fields
					// cleared above.
					JJRequest.getInstance().reqJJMMXXCX(mNetListener, cmdversion_jjmmxx, false, owner, null, code, "0", "", "", "", "SG",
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
		// The watcher is already attached, so this empty text also clears the looked-up fields.
		et_jjdm.setText("");
		et_amount.setText("");
		jjgsdm = "0";
	}

	/** 周期下拉和日期下拉：每月为 1-28 日，每周、每两周为周一至周五 */
	static void initCycleSpinners(Spinner zq, final Spinner day) {
		// Adapter positions become the cycle codes sent on submit, so the order of CYCLES fixes
		// those codes.
		ArrayAdapter<String> zqAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, CYCLES);
		zqAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		zq.setAdapter(zqAdapter);
		zq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String[] days;
				// Position 0 gives 28 entries, 1日 to 28日, all of which exist in every month. The
				// other two cycles get the five weekdays.
				if (position == 0) {
					days = new String[28];
					for (int i = 0; i < days.length; i++) {
						days[i] = (i + 1) + "日";
					}
				} else {
					days = new String[] { "周一", "周二", "周三", "周四", "周五" };
				}
				ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, days);
				dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// Each cycle change replaces the day list with a new adapter. Submit sends the day
				// position plus one, so 1日 and 周一 both send "1".
				day.setAdapter(dayAdapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Starts on 每月; the day list comes from the listener above.
		zq.setSelection(0);
	}

	/** 开始日期默认为今天，终止日期默认为空（不限），都只能用日期对话框设置 */
	static void initDates(EditText ksrq, EditText jsrq) {
		// The end field starts empty, which submit reads as no end date and shows as 不限.
		Sys.initTodayDate(ksrq, true);
		jsrq.setText("");
		View.OnTouchListener dateTouch = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Opens the dialog on finger up only, so one tap opens one dialog, for whichever
				// of the two fields was touched.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Sys.hideInputMethod();
					Dialogs.showDateDialog("日期选择", (EditText) v, 1);
				}
				// Returning true consumes every touch, so a tap never starts typing in the field;
				// the dialog is the way to set it.
				return true;
			}
		};
		ksrq.setOnTouchListener(dateTouch);
		jsrq.setOnTouchListener(dateTouch);
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jj_fund_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 可申购（可定投）的基金 */
	private void req() {
		mJJHQCXMsg = null;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		// The reply comes back as a JJHQCXMsg and is turned into rows by respJJHQCXCanvas.
		JJRequest.getInstance().reqJJHQCX_6(mNetListener, cmdversion_jjhqxx, false, owner, null, null, 0, 0, null, "4", null, null, "2");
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
		if (mJJHQCXMsg != null && row >= 0 && row < mJJHQCXMsg.resp_wCount) {
			// setText fires the watcher first, which resets jjgsdm and starts the lookup for this
			// code.
			et_jjdm.setText(mJJHQCXMsg.resp_jjdm_s[row]);
			jjgsdm = mJJHQCXMsg.resp_jjgsdm_s[row];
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
			final String mqje = et_amount.getText().toString().trim();
			// An empty name means the info query has not succeeded for this code, because only its
			// reply fills tv_jjmc.
			if (StringUtils.isEmpty(code) || StringUtils.isEmpty(tv_jjmc.getText().toString().trim())) {
				Sys.showMessage("请输入正确的基金代码！");
				return;
			}
			double je;
			try {
				// An empty or non-numeric amount throws here and gets the prompt. For example,
				// "500" passes, while "" does not.
				je = Double.parseDouble(mqje);
			} catch (NumberFormatException e) {
				Sys.showMessage("请输入每期金额！");
				return;
			}
			if (je <= 0) {
				Sys.showMessage("每期金额必须大于0！");
				return;
			}
			final String ksrq = Sys.getInputDate(et_ksrq.getText().toString(), 0);
			final String jsrq = Sys.getInputDate(et_jsrq.getText().toString(), 0);
			// An empty end date skips the check. Otherwise the end must compare greater than the
			// start as a string, so the same day is refused.
			if (jsrq.length() > 0 && jsrq.compareTo(ksrq) <= 0) {
				Sys.showMessage("终止日期必须晚于开始日期！");
				return;
			}
			// The cycle code is the spinner position in CYCLES, and the day is the position plus
			// one: 10日 sends "10", and 周五 sends "5".
			final String kkzq = String.valueOf(sp_zq.getSelectedItemPosition());
			final String kkr = String.valueOf(sp_day.getSelectedItemPosition() + 1);
			// Copied so the request sent after confirmation keeps the company code of this moment,
			// even if a later edit resets jjgsdm.
			final String gsdm = jjgsdm;
			// The dialog shows the dates as typed, while the request uses the converted ksrq and
			// jsrq.
			String text = "基金名称：" + tv_jjmc.getText().toString().trim() + "\n基金代码：" + code + "\n每期金额：" + mqje + "(元)"
					+ "\n扣款周期：" + sp_zq.getSelectedItem() + " " + sp_day.getSelectedItem() + "\n开始日期："
					+ et_ksrq.getText().toString().trim() + "\n终止日期："
					+ (jsrq.length() == 0 ? "不限" : et_jsrq.getText().toString().trim());
			Dialogs.showConfirmDialogYesNo("定投申请确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					JJRequest.getInstance().reqJJDTXD(mNetListener, 0, false, owner, null, code, gsdm, mqje, kkzq, kkr, ksrq, jsrq);
					dialog.dismiss();
				}
			});
		}
	};

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJHQCXMsg) {
				// Only the fund list query ends the refresh state; info and submit replies leave
				// it alone.
				refreshingComplete();
				mJJHQCXMsg = (JJHQCXMsg) msg;
				if (JJRespone.getInstance().respJJHQCXCanvas(mJJHQCXMsg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mmxx = (JJMMXXCXMsg) msg;
				tv_jjmc.setText(mmxx.resp_jjmc);
				et_jjjz.setText(mmxx.resp_jjjz);
				// The net value comes from resp_jjjz and the limit from resp_xzsgje.
				et_limit.setText(mmxx.resp_xzsgje);
			} else if (msg instanceof JJDTXDMsg) {
				JJDTXDMsg dtxd = (JJDTXDMsg) msg;
				// A blank server message is replaced by a success text that carries the agreement
				// number.
				String text = StringUtils.isEmpty(dtxd.resp_sXX) ? "定投协议登记成功，协议号：" + dtxd.resp_xyh : dtxd.resp_sXX;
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
			if (msg instanceof JJHQCXMsg) {
				refreshingComplete();
				// A failed list query clears the stored reply, so list clicks are ignored until a
				// new reply arrives.
				mJJHQCXMsg = null;
				setEmptyView();
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金行情查询失败！";
				}
			} else if (msg instanceof JJMMXXCXMsg) {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金买卖信息查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "定投申请失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
