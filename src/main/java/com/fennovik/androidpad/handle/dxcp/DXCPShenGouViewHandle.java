/*
 * Runs a screen for subscribing to consignment-sold products. It lists products from a query,
 * fills the form from a tapped row or from values passed in the bundle, checks the amount against
 * available funds, and sends the subscription after a confirmation dialog. onBind finds the views,
 * prefills them, sets up the list and starts the product query. JJHQNetListListener loads the
 * query reply into the list and keeps it in mJJHQCXMsg for itemClick. Subscription replies reach
 * NetListener, which either asks the user to resubmit with the returned status held in opCode, or
 * reports success, clears the form and forwards the bundle.
 */
package com.fennovik.androidpad.handle.dxcp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The bundle, the header and pull-to-refresh list fields and the list helpers used below are not
 * declared here and come from BaseJYListViewHandle.
 */
public class DXCPShenGouViewHandle extends BaseJYListViewHandle {
	/** 产品代码 */
	private EditText et_cpdm = null;
	/** 产品名称 */
	private EditText et_cpmc = null;
	/** 产品净值 */
	private EditText et_cpjz = null;
	/** 可用金额 */
	private EditText et_kymoney = null;
	/** 申购金额 */
	private EditText et_jine = null;
	/** 最小申购金额 */
	private EditText et_minmoney = null;

	/** 提交 */
	private Button btn_submit = null;

	private NetListener mNetListener = new NetListener();
	/**
	 * titles.length is passed as the column count when a query reply is turned into rows, so
	 * titles and ids are expected to line up.
	 */
	private String[] titles = Res.getStringArray("dxcp_cx");
	private int[] ids = Res.getIntArray("dxcp_cx_id");
	/**
	 * The handle itself is given as the message owner on every request it sends.
	 */
	private INetMsgOwner owner = this;
	/**
	 * Status sent with each subscription: reset to "0" before a fresh confirmation, then replaced
	 * by the server's resp_Status when a reply asks for resubmission.
	 */
	private String opCode = "0";

	private String jjCode = "";

	/**
	 * Last product-list reply, read by itemClick; it is null while a new query is pending and
	 * after a query error.
	 */
	DXCPCXMsg mJJHQCXMsg = null;
	int cmdversion_dxcpcx = 0;
	int cmdversion_jjsg = 1;

	@Override
	public void onBind(IContext context, Bundle bundle,
			ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);

		jjCode = bundle.getString("jjCode");
		getViews();
		// Prefills only when a code was passed in. The code is set before the name because the
		// code field's watcher blanks the name on every change.
		if (!StringUtils.isEmpty(jjCode)) {
			et_cpdm.setText(jjCode);
			et_kymoney.setText(bundle.getString("dx_Zjkys"));
			et_cpmc.setText(bundle.getString("dx_cpmc"));
			et_cpjz.setText(bundle.getString("dx_Cpjz"));
			et_minmoney.setText(bundle.getString("dx_Zxsgje"));
		}

		// The amount always starts empty, even when the other fields are prefilled.
		et_jine.setText("");
		initListViews();
		// The product query runs on every bind, after initListViews, so the list views exist when
		// the reply arrives.
		req();
	}

	// getViews
	private void getViews() {
		et_cpdm = (EditText) CA.getView("et_cpdm");
		et_cpmc = (EditText) CA.getView("et_cpmc");
		et_cpjz = (EditText) CA.getView("et_cpjz");
		et_kymoney = (EditText) CA.getView("et_kymoney");
		et_minmoney = (EditText) CA.getView("et_minmoney");
		et_jine = (EditText) CA.getView("et_jine");

		btn_submit = (Button) CA.getView("btn_submit");
		// mOnClickListener tells views apart by comparing the clicked view with CA lookups by
		// name.
		btn_submit.setOnClickListener(mOnClickListener);

		// 允许输入3位小数
		Sys.setEditTextDecDigit(et_jine, 3);

		// Any change to the product code, typed or set by code, blanks the product name, and
		// onClick refuses to submit with a blank name, so a name must always be set after its
		// code.
		et_cpdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				et_cpmc.setText("");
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
	}

	// ListView
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.dxcp_list);

		super.dealView();
		setTitle(titles);
		// Only pull-down refresh is enabled; pulling calls reqPullDownData, which reruns the
		// product query.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private void req() {
		/** 先清楚上一次的查询结果 */
		reqDXCPCX();
	}

	private class JJHQNetListListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {

			try {
				// The refresh indicator is stopped first, so it ends even if the parsing below
				// throws.
				refreshingComplete();
				if (msg instanceof DXCPCXMsg) {
					mJJHQCXMsg = (DXCPCXMsg) msg;

					// respDXCPCX fills JJRespone's row text and colour arrays from the reply using
					// the column count and ids; a false result shows the empty view instead of
					// rows.
					if (JJRespone.getInstance().respDXCPCX(mJJHQCXMsg,
							titles.length, ids)) {
						clearData();
						setListData(JJRespone.getInstance().rowItemTXT,
								JJRespone.getInstance().rowItemTXTColor);
					} else
						setEmptyView();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passing false keeps the base class from showing its own message; this method shows
			// one dialog, with a fallback text when the base gives none.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "代销产品查询失败！";
			}
			setEmptyView();
			// With the reply dropped, a later row tap throws inside itemClick's try block instead
			// of reading old rows.
			mJJHQCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}

	/**
	 * 请求代销产品查询
	 */
	private void reqDXCPCX() {
		// Old rows and the old reply are cleared before sending, so nothing from the previous
		// query remains if the new one fails.
		JJRespone.getInstance().clearListDatas();
		mJJHQCXMsg = null;
		showRefreshing();
		JJRequest.getInstance().reqDXCPCX(jjHQListNetListener,
				cmdversion_dxcpcx, false, owner, null, "", "2");
	}

	/**
	 * Fills name, net value and minimum from the first row of a product query reply; on error it
	 * only shows a dialog and leaves the list as it is.
	 */
	private class NetListListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {

			try {
				refreshingComplete();
				if (msg instanceof DXCPCXMsg) {
					DXCPCXMsg mJJHQCXMsg = (DXCPCXMsg) msg;

					// Only index 0 is read; an empty array throws and is caught below.
					et_cpmc.setText(mJJHQCXMsg.Cpmc[0]);
					et_cpjz.setText(mJJHQCXMsg.Cpjz[0]);
					et_minmoney.setText(mJJHQCXMsg.Zxsgje[0]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "代销产品查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}

	/**
	 * 委托确认
	 */
	private void onSubmit() {
		// A blank amount is sent as "0".
		String s = StringUtils.isEmpty(et_jine.getText().toString().trim()) ? "0"
				: et_jine.getText().toString().trim();

		String tradeType = "DXSG";

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String yyrq = sdf.format(new Date());

		String chargemode = "";
		String fundCode = et_cpdm.getText().toString().trim();

		// The reply goes to mNetListener; opCode is "0" on a first send and the server's status on
		// a resubmission.
		JJRequest.getInstance().reqJJSGYW(mNetListener, "rg_jj_sgyw",
				cmdversion_jjsg, false, owner, null, fundCode, "0", "0", s,
				tradeType, yyrq, TradeAccounts.tradeMark, opCode, chargemode);

	}

	// 设置基金代码的值
	private void setFundCodeValue(String mText) {
		et_cpdm.setText(mText);
	}

	/**
	 * With true it also clears the code, whose watcher blanks the name again, and drops jjCode
	 * from the bundle; with false the code is kept.
	 */
	private void setDataEmpty(boolean isClearCode) {
		if (isClearCode) {
			et_cpdm.setText("");
			// Clearing the code also removes the jjCode entry from the shared bundle.
			bundle.remove("jjCode");
		}

		et_cpmc.setText("");
		et_cpjz.setText("");
		et_kymoney.setText("");
		et_jine.setText("");
		et_minmoney.setText("");
	}

	/**
	 * After a failed request only the amount is cleared, keeping the chosen product.
	 */
	private void submitErrorSetDataEmpty() {
		et_jine.setText("");
	}

	/**
	 * 按钮点击事件
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (v.equals(CA.getView("btn_submit"))) {// 提交
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();

				String fundCode = et_cpdm.getText().toString().trim();
				String cpmc = et_cpmc.getText().toString().trim();

				String avmoney = et_kymoney.getText().toString().trim();
				String buyAmoney = et_jine.getText().toString().trim();

				if (StringUtils.isEmpty(fundCode)) {
					Sys.showMessage("产品代码不能为空！");
					return;
				}

				if (StringUtils.isEmpty(cpmc)) {
					Sys.showMessage("产品代码信息不存在！");
					return;
				}

				// For example, an available amount of "0.00" parses to 0 and stops here.
				if (StringUtils.isEmpty(avmoney) || Double.valueOf(avmoney) <= 0) {
					Sys.showMessage("没有可用资金！");
					return;
				}

				if (StringUtils.isEmpty(buyAmoney)) {
					Sys.showMessage("申购金额不能为空！");
					return;
				}

				// For example, "0.000" parses to 0 and is rejected; the amount field accepts up to
				// three decimals.
				if (NumberUtils.toFloat(buyAmoney) <= 0) {
					Sys.showMessage("申购金额必须大于0！");
					return;
				}

				// For example, available 1000 and amount 1000.5 is rejected, while an amount equal
				// to the available funds passes.
				if (Double.valueOf(buyAmoney) > Double.valueOf(avmoney)) {
					Sys.showMessage("申购金额不能大于可用资金！");
					return;
				}

				// A fresh submission always starts with status "0"; only server replies change it.
				opCode = "0";

				StringBuffer sb = new StringBuffer();
				sb.append("\n产品名称：")
						.append(et_cpmc.getText().toString().trim())
						.append("\n产品代码：")
						.append(fundCode)
						.append("\n产品净值：")
						.append(et_cpjz.getText().toString().trim())
						.append("\n可用金额：")
						.append(avmoney + "(元)")
						.append("\n申购金额：")
						.append(buyAmoney + "(元)");

				String cancel = "取消", ok = "确定";
				// Nothing is sent until the user taps the confirm button; cancel only closes the
				// dialog.
				Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), cancel,
						null, ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								onSubmit();
								dialog.dismiss();
							}
						});

			} else if (v.equals(CA.getView("iv_fund_subscribe_add"))) {

				String price = et_jine.getText().toString().trim();
				if (StringUtils.isEmpty(price)) {
					price = "0.00";
				}
				// A blank amount is stepped from "0.00".
				price = Sys.getAddPrice(price);
				et_jine.setText(price);

			} else if (v.equals(CA.getView("iv_fund_subscribe_del"))) {

				String price = et_jine.getText().toString().trim();
				if (StringUtils.isEmpty(price)) {
					price = "0.00";
				}
				price = Sys.getDelPrice(price);

				et_jine.setText(price);
			}

		}

	};

	/** 请求基金情报 网络回调类 */
	private JJHQNetListListener jjHQListNetListener = new JJHQNetListListener();
	private NetListListener netListener = new NetListListener();

	/** ListView子项点击 */
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.itemClick(parent, view, position, id);
		try {
			// Every field, the code included, is cleared before filling from the row.
			setDataEmpty(true);

			et_kymoney.setText(mJJHQCXMsg.Zjkys);

			// position - 1 maps list positions to reply rows, so position 1 reads index 0; an
			// out-of-range index or a null reply is caught below and only logged.
			String mText = mJJHQCXMsg.Cpdm[position - 1];
			setFundCodeValue(mText);

			// The name is set after the code because the code watcher would blank it.
			et_cpmc.setText(mJJHQCXMsg.Cpmc[position - 1]);
			et_cpjz.setText(mJJHQCXMsg.Cpjz[position - 1]);
			et_minmoney.setText(mJJHQCXMsg.Zxsgje[position - 1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 网络回调 */
	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mJJMMXXCXMsg = (JJMMXXCXMsg) msg;

				et_cpmc.setText(mJJMMXXCXMsg.resp_jjmc);
				et_cpjz.setText(mJJMMXXCXMsg.resp_jjjz);
				et_kymoney.setText(mJJMMXXCXMsg.resp_sZJKYS);
				et_minmoney.setText(mJJMMXXCXMsg.resp_xzsgje);
			} else if (msg instanceof JJSGYWMsg) {
				JJSGYWMsg mJJSGYWMsg = (JJSGYWMsg) msg;
				// "0" means the subscription is done; any other status is shown with resp_sXX and,
				// if the user confirms, sent again with this status.
				opCode = mJJSGYWMsg.resp_Status;

				// Each non-zero reply can start another round, which ends when the status is "0",
				// the user cancels or an error arrives.
				if (!opCode.equalsIgnoreCase("0")) {
					// 显示对话框，确认后按返回的状态重新提交
					Dialogs.showConfirmDialogYesNo("温馨提示",
							mJJSGYWMsg.resp_sXX, "取消", null, "确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									onSubmit();
									dialog.dismiss();
								}
							});
				} else {

					Dialogs.showConfirmDialogYes("温馨提示", mJJSGYWMsg.resp_sXX,
							"确  定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									dialog.dismiss();

									// The same bundle is passed on, so the target page sees it
									// after setDataEmpty(true) has removed jjCode.
									JJRequest.getInstance()
											.forwardToDXCPWTCX(bundle);
								}
							});

					// This runs at once, before the user taps OK, so the form is already blank
					// behind the dialog.
					setDataEmpty(true);
				}
			}

		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {

			String message = super.onError(msg, false);
			// The amount is cleared for every error, whatever the message type.
			submitErrorSetDataEmpty();
			if (msg instanceof JJMMXXCXMsg) {

				if (StringUtils.isEmpty(message)) {
					message = "基金买卖信息查询失败！";
				}
				// A failed detail query blanks the other fields but keeps the code.
				setDataEmpty(false);
			} else if (msg instanceof JJSGYWMsg) {
				if (StringUtils.isEmpty(message)) {
					message = "代销产品申购失败！";
				}
			}

			Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			return message;
		}
	};

	@Override
	public void stopTimers() {
		super.stopTimers();
		// 离开页面是清空代码
		bundle.putString("jjCode", "");
		// onBind prefills only when jjCode is non-empty, so these blanks make the next visit start
		// with an empty form.
		bundle.putString("dx_cpmc", "");
		bundle.putString("dx_Cpjz", "");
		bundle.putString("dx_Zjkys", "");
		bundle.putString("dx_Zxsgje", "");
	}
}
