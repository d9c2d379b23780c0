/*
 * Books a redemption order for a fund the user holds. On bind it reads an optional fund code from
 * the bundle, wires the views and queries the user's fund holdings into a pull-to-refresh list.
 * Entering a six-character code, by typing or by tapping a holdings row, sends a fund information
 * query whose reply fills in the name, net value, available funds, redeemable shares and minimum
 * shares. Submit checks those fields and asks for confirmation before it sends the redemption
 * request. Holdings replies go to one listener, while information and redemption replies share
 * another that branches on the message type.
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
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSHYWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 基金预约赎回交易界面
 */
public class JJYYWTShuHuiViewHandle extends BaseJYListViewHandle {
	
	private EditText et_jjdm = null;
	private TextView tv_jjmc = null;
	private EditText et_jjjz = null;
	private EditText et_kymoney = null;
	private EditText et_ksfe = null;
	private EditText et_shfe = null;
	private EditText et_minshfe = null;
	private Spinner sp_jefs = null;
	private Spinner sp_zdfsrq = null;
	private EditText et_date = null;
	private View layout_date = null;
	private Button btn_submit = null;
	/**
	 * True once the code field has held exactly one character, so that emptying the field
	 * afterwards clears the form just once.
	 */
	private boolean isShuRu = false;
	private NetListener mNetListener = new NetListener();
	/**
	 * Parallel arrays: titles.length is used as the column count and ids picks the response fields
	 * when the holdings reply is parsed.
	 */
	private String[] titles = Res.getStringArray("fund_allowRedemptionQuery");
	private int[] ids = Res.getIntArray("fund_allowRedemptionQueryIDs");
	private INetMsgOwner owner = this;
	private String jjCode = "";
	/**
	 * Latest holdings reply. itemClick reads fund codes from it, and it is null while a query is
	 * running or after a failed one.
	 */
	private JJFECXMsg mJJFECXMsg = null;
	int cmdversion_jjmmxx = 4;
	int cmdversion_jjfecx = 3;
	int cmdversion_jjsh = 0;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// getViews must run before the code is set, because it assigns the fields and registers
		// the text watcher. A six-character code set here starts the information query through
		// that watcher.
		jjCode = bundle.getString("jjCode");
		this.getViews();
		if(!StringUtils.isEmpty(jjCode)){
			et_jjdm.setText(jjCode);
		}
		et_shfe.setText("");
		this.initListViews();
		req();
	};

	private void getViews() {
		et_jjdm = (EditText) CA.getView("et_jjdm");
		tv_jjmc = (TextView) CA.getView("tv_jjmc");
		et_jjjz = (EditText) CA.getView("et_jjjz");
		et_kymoney = (EditText) CA.getView("et_kymoney");
		et_ksfe = (EditText) CA.getView("et_ksfe");
		et_minshfe = (EditText) CA.getView("et_minshfe");
		et_shfe = (EditText) CA.getView("et_shfe");
		sp_jefs = (Spinner) CA.getView("sp_jefs");
		sp_zdfsrq = (Spinner) CA.getView("sp_zdfsrq");
		et_date = (EditText)CA.getView("et_date");
		// Returns true for every touch, so the keyboard never opens on this field and a date
		// dialog fills it instead.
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
		Sys.setEditTextDecDigit(et_shfe, 3);
		
		//代码输入框输入监听事件
		et_jjdm.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// 当输入框内容发生变化时调用
				String jjdm = et_jjdm.getText().toString().trim();
				// Any length other than six wipes the fetched details but keeps the entered
				// redemption shares.
				if(jjdm.length() != 6) {
					tv_jjmc.setText("");
					et_jjjz.setText("");
					et_kymoney.setText("");
					et_ksfe.setText("");
					et_minshfe.setText("");
				}
				// Codes containing special characters are rejected. Otherwise the query is sent
				// with trade type "YYSH", and its reply arrives in NetListener.onSuccess.
				if(jjdm !=null && jjdm.length() ==6 ){	
					
					if(CommonUtil.isConSpeCharacters(jjdm)) {
						Sys.showMessage("请输入正确的数字或字母!");
						return;
					}	
					// 基金信息查询
					JJRequest.getInstance().reqJJMMXXCX(mNetListener, cmdversion_jjmmxx, false, owner, null,
							jjdm, "0", "140", "", "", "YYSH", "", "");
				}else if(jjdm.length() == 1) {
					isShuRu = true;
				}else if(jjdm.length() == 0 && isShuRu) {
					isShuRu = false;
					setDataEmpty(true);
				}

			}


			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
		Sys.initTodayDate(et_date, true);
		Sys.getDateStrSub(et_date, 1);

		// onSubmit maps position 0 to redeemType "1" and position 1 to "0".
		String[] jefs = new String[] { "赎回取消", "赎回顺延" };
		ArrayAdapter<String> jefsadapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, jefs);
		jefsadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_jefs.setAdapter(jefsadapter);
		sp_jefs.setSelection(0);

		String[] zdrq = new String[] { "下一交易日", "指定发送日期" };
		ArrayAdapter<String> cjqxadapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, zdrq);
		cjqxadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_zdfsrq.setAdapter(cjqxadapter);
		sp_zdfsrq.setSelection(0);
		// Position 0 (next trading day) hides the date row. Position 1 shows it, and onSubmit then
		// sends that date.
		sp_zdfsrq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, // 被选中的view
					int position, long id) {
				TimerInterval.updateLastTradeTime();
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
	

	@Override
	public void initListViews() {
		// Header and list must be assigned before super.dealView uses them.
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.dxcp_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		// A pull-down refresh only re-runs the holdings query. The typed fund details are not
		// refreshed.
		req();
	}

	/** 查询数据 **/
	private void req() {
		reqJJFE();
	}

	/**查询基金份额**/
	private void reqJJFE() {
		// Dropping the cached rows and reply while the query runs keeps itemClick from reading
		// codes from an old reply.
		JJRespone.getInstance().clearListDatas();
		mJJFECXMsg = null;
		showRefreshing();
		JJRequest.getInstance().reqJJFECX_3(jjFEListNetListener, cmdversion_jjfecx, false, owner, null,
				null, "0", null, "1");
	}

	/** 预约赎回交易提交 **/
	private void onSubmit() {
		// An empty input becomes "0", although the click handler already rejects empty input
		// before this point.
		String wtsl = "";
		if (StringUtils.isEmpty(et_shfe.getText().toString().trim())) {
			wtsl = "0";
		}else{
			wtsl = et_shfe.getText().toString().trim();
		}
		String tradeType = "YYSH";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String redeemType = "";
		String yyrq = "";
		if (sp_jefs.getSelectedItemPosition() == 0) {
			redeemType = "1";
		} else {
			redeemType = "0";
		}
		// The year-month-day text with dashes is parsed and re-formatted as eight digits without
		// separators. yyrq stays empty when the next trading day is chosen.
		if (sp_zdfsrq.getSelectedItemPosition() == 1) {
			yyrq = sdf.format(DateUtils.parse_YYYY_MM_DD(et_date.getText()
					.toString()));
		}
		//默认顺延1日
		String delayDate = "1";
		//默认扣费模式
		String chargemode = "";
		String fundCode = et_jjdm.getText().toString().trim();
		// The reply comes back to mNetListener as a JJSHYWMsg.
		JJRequest.getInstance().reqJJSHYW(mNetListener,
				"sh_jj_shyw",
				cmdversion_jjsh, false, owner, null, fundCode, "0", wtsl,
				null, tradeType, redeemType, delayDate, yyrq,TradeAccounts.tradeMark,chargemode);
	}

	private JJFENetListListener jjFEListNetListener = new JJFENetListListener();

	private class JJFENetListListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				refreshingComplete();
				if (msg instanceof JJFECXMsg) {
					mJJFECXMsg = (JJFECXMsg) msg;
					// respJJFECX fills rowItemTXT and rowItemTXTColor. When it returns false, the
					// list shows its empty view.
					if (JJRespone.getInstance().respJJFECX(mJJFECXMsg, titles.length, ids)) {
						clearData();
						setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
					}else{
						setEmptyView();
					}
				}
			} catch (Exception e) {
				// By now refreshingComplete has already run, so the spinner still stops if parsing
				// throws.
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false stops the base class from showing its own message. This method shows
			// one dialog itself and uses fallback text when the base returns nothing.
			String errorMsg = super.onError(msg, false);
			refreshingComplete();
			if(StringUtils.isEmpty(errorMsg)){
				errorMsg = "查询相关数据失败！";
			}
			JJRespone.getInstance().clearListDatas();
			setEmptyView();
			mJJFECXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}

	/**
	 * Handles both the fund information query and the redemption submission, telling them apart by
	 * message type.
	 */
	private class NetListener extends BaseNetReceiveListener {
		public void onSuccess(ANetMsg netMsg) {
			if (netMsg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mJJMMXXCXMsg = (JJMMXXCXMsg) netMsg;
				tv_jjmc.setText(mJJMMXXCXMsg.resp_jjmc);
				et_jjjz.setText(mJJMMXXCXMsg.resp_jjjz);
				et_kymoney.setText(mJJMMXXCXMsg.resp_sZJKYS);
				et_minshfe.setText(mJJMMXXCXMsg.resp_zxshfe);
				// The redeemable shares shown here are the upper limit the submit check compares
				// against.
				et_ksfe.setText(mJJMMXXCXMsg.resp_sGFKYS);
			} else if (netMsg instanceof JJSHYWMsg) {
					// The dialog shows the server's text, and pressing OK forwards to the order
					// query screen with this bundle. The form clearing below runs right away, not
					// after the dialog closes.
					Dialogs.showConfirmDialogYes("温馨提示",
							((JJSHYWMsg) netMsg).resp_sXX, "确  定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									JJRequest.getInstance().forwardToJJYYWTCX(bundle);
								}
							});
					// 清除数据
					setDataEmpty(true);
			}
		}

		public String onError(ANetMsg netMsg, boolean bShowSysMessage) {
			// Either failure clears the redemption share input first.
			submitErrorSetDataEmpty();
			String message = super.onError(netMsg, false);
			if (netMsg instanceof JJMMXXCXMsg) {
				if(StringUtils.isEmpty(message)){
					message = "基金买卖信息查询失败！";
				}
				// A failed information query clears the details but keeps the typed code, so the
				// user can correct it.
				setDataEmpty(false);
			} else if (netMsg instanceof JJSHYWMsg) {
				if(StringUtils.isEmpty(message)){
					message = "基金赎回失败！";
				}
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			return message;
		}
	};
	
	private void setFundCodeValue(String mText) {
	
		et_jjdm.setText(mText);
	}

	/** 清空输入框 true:清空输入框和代码，false：不清空代码 **/
	private void setDataEmpty(boolean iscleanFundcode) {
		// Clearing the code also removes jjCode from the bundle. Setting the field to "" fires the
		// text watcher with length zero.
		if (iscleanFundcode) {
			et_jjdm.setText("");//清空基金代码
			bundle.remove("jjCode");
		}
		tv_jjmc.setText("");//清空基金名称
		et_jjjz.setText("");//清空基金净值 
		et_kymoney.setText("");//清空可用资金 
		et_ksfe.setText("");//清空可赎回份额 
		et_shfe.setText("");//清空赎回份额 
		et_minshfe.setText("");//清空最小赎回份额 
		sp_jefs.setSelection(0);
		sp_zdfsrq.setSelection(0);
	}

	/**赎回失败只需清空赎回份额，其他信息不用清除**/
	private void submitErrorSetDataEmpty() {
				et_shfe.setText("");//清空赎回份额
	}

	/**
	 * Accepts anything Double.valueOf parses, so "1e3" counts as numeric and is read as 1000.
	 */
	private boolean isNumeric(String s) {
		try {
			Double.valueOf(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.itemClick(parent, view, position, id);
		try {
			// The form is cleared first and the code is set afterwards. A six-character code then
			// starts a fresh information query through the watcher.
			setDataEmpty(true);
			// 设置基金代码
			String mText = mJJFECXMsg.resp_jjdm_s[position - 1];
			setFundCodeValue(mText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(CA.getView("btn_submit"))) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();

				// check submit data
				String fundCode = et_jjdm.getText().toString().trim();
				if (StringUtils.isEmpty(fundCode)) {// 基金代码不能为空
					Sys.showMessage("基金代码不能为空！");
				} else if (StringUtils.isEmpty(tv_jjmc.getText().toString().trim())) {// 基金名称不能为空
					Sys.showMessage("基金代码信息不存在！");
				} else {// 可赎回份额
					String avmoney = et_ksfe.getText().toString().trim();
					// The redeemable shares are checked before the entered amount, and the method
					// returns here when there are none.
					if (StringUtils.isEmpty(avmoney) || Double.valueOf(avmoney)<=0) {
						Sys.showMessage("没有可赎份额！");
						return;
					}
					String buyAmoney = et_shfe.getText().toString().trim();
					if (StringUtils.isEmpty(buyAmoney)) {
						Sys.showMessage("赎回份额不能为空！");
					} else if (!isNumeric(buyAmoney)) {
						Sys.showMessage("请输入正确的赎回份额！");
					} else if (Double.valueOf(buyAmoney) <= 0) {// 委托数量必须大于0
						Sys.showMessage("赎回份额必须大于0份！");
					} else if (Double.valueOf(buyAmoney) > Double.valueOf(avmoney)) {// 赎回份额不能大于可赎回份额
						Sys.showMessage("赎回份额不能大于可赎回份额！");
					} else if (sp_zdfsrq.getSelectedItemPosition() == 1 && Sys.getTimeIntervalDay(DateUtils.format_YYYY_MM_DD(Calendar
							.getInstance().getTime()), et_date.getText().toString().trim(), "-") > 0) {
						// 时间
						Dialogs.showConfirmDialog("提示", "确  定", "指定日期应大于当前日期！");
					} else {

						// The summary shows the amounts in shares, plus the chosen date as eight
						// digits when one was set.
						StringBuffer sb = new StringBuffer();
						//委托确认信息
						sb.append("\n基金名称：").append(tv_jjmc.getText().toString().trim()).append("\n基金代码：").append(fundCode);
				        sb.append("\n可赎份额：").append(avmoney+"(份)");
						sb.append("\n赎回份额：").append(buyAmoney+"(份)");
						
						if (sp_zdfsrq.getSelectedItemPosition() == 1) {
							SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
							String yyrq = sdf.format(DateUtils.parse_YYYY_MM_DD(et_date.getText().toString()));
							sb.append("\n指定日期：").append(yyrq);
						}

						// onSubmit runs only from the confirm button. Cancel passes a null
						// listener and sends nothing.
						Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消", null, "确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// 提交赎回委托
										onSubmit();
										dialog.dismiss();
									}
								});
					}
				}
			}
		}

	};
	
	@Override
	public void stopTimers() {
		super.stopTimers();
		// Blanking the stored code means a later onBind with this bundle does not prefill the code
		// field.
		bundle.putString("jjCode", "");
	}
}
