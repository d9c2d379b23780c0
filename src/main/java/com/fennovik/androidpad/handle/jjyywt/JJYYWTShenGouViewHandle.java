/*
 * Drives a fund reservation subscription screen made of an order form and a pull-to-refresh list
 * of fund quotes. Binding wires the views, copies any fund code from the bundle into the code
 * field, and requests the quote list. Picking a list row clears the form and writes that row's
 * code. Any six-character code in the field triggers a buy/sell info query that fills the name,
 * net value, available funds and minimum amount. Submit checks the inputs, asks for confirmation
 * and sends the subscription. A nonzero reply status asks the user whether to go on, and going on
 * resends with that status as opCode.
 */
package com.fennovik.androidpad.handle.jjyywt;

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
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 基金预约申购
 */
public class JJYYWTShenGouViewHandle extends BaseJYListViewHandle {

	private EditText et_jjdm = null;
	private TextView tv_jjmc = null;
	private EditText et_jjjz = null;
	private EditText et_kymoney = null;
	private EditText et_jine = null;
	private EditText et_minmoney = null;
	private Spinner sp_zdrq = null;
	private EditText et_date = null;
	private View layout_date = null;
	private Button btn_submit = null;

	/**
	 * Shared by the info query and the subscription request, so its callbacks tell the two apart
	 * by message type.
	 */
	private NetListener mNetListener = new NetListener();

	/**
	 * Header titles and column ids for the quote list; the titles count is passed as the column
	 * count when the reply is parsed.
	 */
	private String[] titles = Res.getStringArray("fund_kyyjjxxcx");
	private int[] ids = Res.getIntArray("fund_kyyjjxxcx_id");
	private INetMsgOwner owner = this;
	/**
	 * Set to "0" before each confirmation and overwritten by the subscription reply status, then
	 * sent with the next submission.
	 */
	private String opCode = "0";

	private String jjCode = "";

	/**
	 * Last successful quote reply, or null while a request is pending or after an error; itemClick
	 * reads row codes from it.
	 */
	JJHQCXMsg mJJHQCXMsg = null;
	//协议版本号
	int cmdversion_jjmmxx = 4;//基金买卖信息查询
	int cmdversion_jjhqxx = 6;//基金行情
	int cmdversion_jjsg = 1;//基金申购
	/**
	 * getViews must run before the code field is set, because it attaches the watcher; setting a
	 * six-character bundle code then fires the info query at once.
	 */
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		jjCode = bundle.getString("jjCode");

		getViews();

		if (!StringUtils.isEmpty(jjCode)) {
			et_jjdm.setText(jjCode);
		}
		et_jine.setText("");
		initListViews();
		req();
	}

	private void getViews() {
		et_jjdm = (EditText) CA.getView("et_jjdm");
		tv_jjmc = (TextView) CA.getView("tv_jjmc");
		et_jjjz = (EditText) CA.getView("et_jjjz");
		et_kymoney = (EditText) CA.getView("et_kymoney");
		et_minmoney = (EditText) CA.getView("et_minmoney");
		et_jine = (EditText) CA.getView("et_jine");
		sp_zdrq = (Spinner) CA.getView("sp_zdrq");
		et_date = (EditText) CA.getView("et_date");
		// Consumes the touch and hides the keyboard so the date is chosen only through the date
		// dialog, which writes into et_date.
		et_date.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择", et_date, 1);
				return true;
			}
		});
		layout_date = CA.getView("layout_date");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_submit.setOnClickListener(mOnClickListener);

		// 设置输入框只能输入3位小数
		Sys.setEditTextDecDigit(et_jine, 3);
		et_jjdm.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any length other than six clears the fields that came from the last info query,
				// so they never show data for another code.
				String code = et_jjdm.getText().toString().trim();
				if (code.length() != 6) {
					tv_jjmc.setText("");
					et_jjjz.setText("");
					et_kymoney.setText("");
					et_minmoney.setText("");
				}
				if (code != null && code.length() == 6) {
					if(CommonUtil.isConSpeCharacters(code)){
						Sys.showMessage("请输入正确的数字或字母!");
					}else{
						// Only a six-character code without special characters is queried, with
						// trade type "YSG"; the reply lands in NetListener.onSuccess.
						JJRequest.getInstance().reqJJMMXXCX(mNetListener, cmdversion_jjmmxx, false, owner, null, code, "0", "130", "", "", "YSG",
								"", "");
					}
				} else if (code.length()==1) {
					// Records that the user has started typing, so that emptying the field later
					// clears the whole form.
					isShuRu = true;
				} else if ((code.length() == 0) && isShuRu) {
					// The flag is reset before setDataEmpty runs. That call sets the code field to
					// "" again and re-enters this watcher, and the reset stops it from clearing a
					// second time.
					isShuRu = false;
					setDataEmpty(true);
				}
			}
		});

		Sys.initTodayDate(et_date, true);

		Sys.getDateStrSub(et_date, 1);

		// Index 0 sends on the next trading day and index 1 uses the chosen date; submit and
		// onSubmit check for index 1 to add the date.
		String[] zdrq = {"下一交易日", "指定发送日期"};
		ArrayAdapter<String> cjqxadapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, zdrq);
		cjqxadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_zdrq.setAdapter(cjqxadapter);
		sp_zdrq.setSelection(0);//默认下一交易日
		sp_zdrq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastTradeTime();
				// The date row is visible only when a specific date is chosen.
				if (position == 0) {
					layout_date.setVisibility(View.GONE);
				} else {
					layout_date.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Both views must be assigned before dealView, which sets up the shared header and list.
	 */
	@Override
	public void initListViews() {
		// 初始化头文件部分
		jy_list_header = (HeadHorLayout) CA.getView(com.fennovik.androidpad.R.id.jy_list_header);
		// 初始化投资品种列表组件
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.dxcp_list);
		// 公共头文件，和listview部分
		super.dealView();

		setTitle(titles);

		// Only pull-down refresh is enabled; it ends in reqPullDownData.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

	}

	/**
	 * A pull-down reloads the quote list.
	 */
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private void req() {
		reqJJHQ();
	}

	private JJHQNetListListener jjHQListNetListener = new JJHQNetListListener();

	/**
	 * Parses quote replies into the list; a reply that fails to parse shows the empty view instead
	 * of rows.
	 */
	private class JJHQNetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				refreshingComplete();// 刷新完成
				if (msg instanceof JJHQCXMsg) {
					mJJHQCXMsg = (JJHQCXMsg) msg;

					// respJJHQCXCanvas fills the shared rowItemTXT and rowItemTXTColor arrays,
					// which are read right after.
					if (JJRespone.getInstance().respJJHQCXCanvas(mJJHQCXMsg, titles.length, ids)) {
						clearData();
						setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
					} else {
						setEmptyView();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();// 刷新完成
			// Passing false keeps the base class from showing its own message; this handler shows
			// its own dialog, with a fallback text when none is given.
			String errorMsg = super.onError(msg, false);
			if(StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金行情查询失败！";
			}
			setEmptyView();
			mJJHQCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}

	}

	private void reqJJHQ() {
		// Clears the shared response lists and the held reply first, so a row click during loading
		// finds no stale codes.
		JJRespone.getInstance().clearListDatas();
		mJJHQCXMsg = null;
		showRefreshing();
		JJRequest.getInstance().reqJJHQCX_6(jjHQListNetListener, cmdversion_jjhqxx, false, owner, null, null, 0, 0, null, "4", null,
				null, "2");
	}

	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mJJMMXXCXMsg = (JJMMXXCXMsg) msg;
				tv_jjmc.setText(mJJMMXXCXMsg.resp_jjmc);
				et_jjjz.setText(mJJMMXXCXMsg.resp_jjjz);
				et_kymoney.setText(mJJMMXXCXMsg.resp_sZJKYS);
				et_minmoney.setText(mJJMMXXCXMsg.resp_zxrgje);
			} else if (msg instanceof JJSGYWMsg) {
				JJSGYWMsg mJJSGYWMsg = (JJSGYWMsg) msg;
				opCode = mJJSGYWMsg.resp_Status;
				// A nonzero status is a warning the user can override. "Continue" resubmits, and
				// that call now sends this status as opCode.
				if (!opCode.equalsIgnoreCase("0")) {
					Dialogs.showConfirmDialogYesNo("温馨提示", mJJSGYWMsg.resp_sXX, "继续购买", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							onSubmit();
							dialog.dismiss();
						}
					}, "放弃购买", null);
				} else {
					// Status "0" is success. The form is cleared at once, and confirming the
					// dialog forwards to the reservation query screen with the current bundle.
					Dialogs.showConfirmDialogYes("温馨提示", mJJSGYWMsg.resp_sXX, "确  定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							JJRequest.getInstance().forwardToJJYYWTCX(bundle);
						}
					});
					setDataEmpty(true);// 清空当前页面所有数据
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The entered amount is cleared on every error, whichever request failed.
			submitErrorSetDataEmpty();
			String message = super.onError(msg, false);
			if (msg instanceof JJMMXXCXMsg) {
				if(StringUtils.isEmpty(message)) {
					message = "基金买卖信息查询失败！";
				}
				// After a failed info query the looked-up fields are cleared but the typed code
				// stays, so the user can correct it.
				setDataEmpty(false);// 清空当前页面所有数据, 保留基金代码
			} else if (msg instanceof JJSGYWMsg) {
				if (StringUtils.isEmpty(message)) {
					message = "基金申购失败！";
				}
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			return message;
		}
	}

	private boolean isShuRu = false;

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Buttons are matched by looking up their views by name on each click.
			if (v.equals(CA.getView("btn_submit"))) {
				TimerInterval.updateLastTradeTime();// 交易刷新时间
				Sys.hideInputMethod();
				String fundCode = et_jjdm.getText().toString().trim();
				if (StringUtils.isEmpty(fundCode)) {
					Sys.showMessage("基金代码不能为空！");
					return;
				}
				// The fund name is filled only by a successful info query, so an empty name means
				// the code was never resolved.
				if (StringUtils.isEmpty(tv_jjmc.getText().toString().trim())) {
					Sys.showMessage("基金代码信息不存在！");
					return;
				}
				String avmoney = et_kymoney.getText().toString().trim();
				if (StringUtils.isEmpty(avmoney) || (Double.valueOf(avmoney) <= 0)) {
					Sys.showMessage("没有可用资金！");
					return;
				}

				String buyAmoney = et_jine.getText().toString().trim();
				if (StringUtils.isEmpty(buyAmoney)) {
					Sys.showMessage("申购金额不能为空！");
					return;
				} else if (NumberUtils.toFloat(buyAmoney) <= 0) {
					Sys.showMessage("申购金额必须大于0！");
					return;
				} else if (Double.valueOf(buyAmoney) > Double.valueOf(avmoney)) {
					Sys.showMessage("申购金额不能大于可用资金！");
					return;
				}
				if (sp_zdrq.getSelectedItemPosition() == 1) {
					// Compares today's date in yyyy-MM-dd form with the chosen date; a positive
					// interval rejects the order with the message that the date must be after
					// today.
					long a = Sys.getTimeIntervalDay(DateUtils.format_YYYY_MM_DD(Calendar.getInstance().getTime()), et_date
							.getText().toString().trim(), "-");
					if (a > 0) {
						Dialogs.showConfirmDialog("提示", "确  定", "指定日期应大于当前日期！");
						return;
					}
				}

				// Resets opCode so that a fresh order does not carry a status left over from an
				// earlier warning prompt.
				opCode = "0";
				StringBuffer sb = new StringBuffer();
				sb.append("\n").append("基金名称：").append(tv_jjmc.getText().toString().trim()).append("\n");
				sb.append("基金代码：").append(fundCode).append("\n");
				sb.append("基金净值：").append(et_jjjz.getText().toString().trim()).append("\n");
				sb.append("可用金额：").append(avmoney + "(元)").append("\n");
				sb.append("申购金额：").append(buyAmoney + "(元)");
				if (sp_zdrq.getSelectedItemPosition() == 1) {
					sb.append("\n");
					SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
					// The field holds yyyy-MM-dd text, and it is shown in yyyyMMdd form, the same
					// form onSubmit sends.
					String yyrq = sdf.format(DateUtils.parse_YYYY_MM_DD(et_date.getText().toString()));
					sb.append("指定日期：").append(yyrq);
				}
				// "Cancel" is in the first button slot with no handler; only "Confirm", in the
				// second slot, sends the order.
				Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消", null, "确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onSubmit();
						dialog.dismiss();
					}
				});
				return;
				
			}else if (v.equals(CA.getView("iv_fund_subscribe_add"))) {
				String price = et_jine.getText().toString().trim();
				// An empty amount is treated as "0.00" before the step is applied.
				if (StringUtils.isEmpty(price)) {
					price = "0.00";
				}

				// 调用加减运算函数
				price = Sys.getAddPrice(price);

				et_jine.setText(price);
			}else if (v.equals(CA.getView("iv_fund_subscribe_del"))) {
				String price = et_jine.getText().toString().trim();
				if (StringUtils.isEmpty(price)) {
					price = "0.00";
				}

				// 调用加减运算函数
				price = Sys.getDelPrice(price);

				et_jine.setText(price);
			}
		}
	};

	private void onSubmit() {
		// An empty amount is sent as "0".
		String s = StringUtils.isEmpty(et_jine.getText().toString().trim()) ? "0" : et_jine.getText().toString()
				.trim();
		String tradeType = "YSG";
		SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
		String yyrq = "";
		String chargemode = "";
		// The reservation date is sent only for a specific date; for the next trading day it stays
		// empty.
		if (sp_zdrq.getSelectedItemPosition() == 1) {
			yyrq = sdf.format(DateUtils.parse_YYYY_MM_DD(et_date.getText().toString()));
		}
		String fundCode = et_jjdm.getText().toString().trim();

		JJRequest.getInstance().reqJJSGYW(mNetListener, "rg_jj_sgyw", cmdversion_jjsg, false, owner, null,
				fundCode, "0", "0", s, tradeType, yyrq, TradeAccounts.tradeMark, opCode, chargemode);
	}
	/**
	 * 初始化基金代码EditText
	 * @param mText
	 */
	private void setFundCodeValue(String mText) {
		// Setting the text fires the code watcher, so a six-character code starts an info query.
		et_jjdm.setText(mText);
	}
	/**
	 * 清楚页面数据
	 * @param isClearCode
	 */
	private void setDataEmpty(boolean isClearCode) {
		if (isClearCode) {
			et_jjdm.setText("");
			// Also drops the code from the bundle, so it no longer carries the cleared code.
			bundle.remove("jjCode");
		}
		tv_jjmc.setText("");
		et_jjjz.setText("");
		et_kymoney.setText("");
		et_jine.setText("");
		et_minmoney.setText("");
		//初始化指定日期spinner
		sp_zdrq.setSelection(0);
	}
	
	private void submitErrorSetDataEmpty() {
		// Only the amount is cleared, leaving the fund details for a retry.
		et_jine.setText("");
	}
	
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			// Clears the form and bundle first, so that writing the new code starts a fresh info
			// query.
			setDataEmpty(true);

			// Positions are shifted down by one to index the code array, so position 1 reads
			// element 0. A null reply or an index out of range is caught below.
			String mText = mJJHQCXMsg.resp_jjdm_s[position - 1];

			setFundCodeValue(mText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止页面时将bundle传的值置空
	 */
	@Override
	public void stopTimers() {
		super.stopTimers();
		// Sets an empty string rather than removing the key; onBind treats an empty code as absent
		// and leaves the field blank.
		bundle.putString("jjCode", ""); 
	}

}
