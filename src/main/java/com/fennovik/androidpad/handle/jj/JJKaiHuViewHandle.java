/*
 * Opens a fund account with a fund company. On bind two requests go out: one fills the customer's
 * name, ID number and contact fields, and the other loads the list of fund companies with the
 * customer's account at each. A row click copies a company that has no account yet into the form.
 * Submit checks the form, asks for confirmation and sends the opening request; afterwards the
 * form's company is cleared and the list is reloaded. NetListener tells the three replies apart by
 * type, and the company list's risk notice is shown at most once per bind.
 */
package com.fennovik.androidpad.handle.jj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJGSXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJKHZLCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJZHKHMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 基金开户：列出基金公司及在各公司的基金账号，选一家未开户的基金公司，确认联系资料后开户。
 */
public class JJKaiHuViewHandle extends BaseJYListViewHandle {

	private TextView tv_khxm = null;
	private TextView tv_zjhm = null;
	private EditText et_jjgsdm = null;
	private TextView tv_jjgsmc = null;
	private EditText et_lxdh = null;
	private EditText et_yzbm = null;
	private EditText et_txdz = null;
	private EditText et_email = null;
	private Button btn_submit = null;

	private final String[] titles = Res.getStringArray("fund_jjgs");
	private final int[] ids = Res.getIntArray("fund_jjgs_id");
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();
	/**
	 * The last company-list reply. itemClick reads rows from it and does nothing while it is null.
	 */
	private JJGSXXMsg mJJGSXXMsg = null;
	/** 开户风险提示每次进入页面只显示一次 */
	private boolean isFxtsShown = false;

	int cmdversion_jjgsxx = 0; // 基金公司信息查询
	int cmdversion_jjkhzl = 0; // 开户资料查询
	int cmdversion_jjzhkh = 0; // 基金开户

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_khxm = (TextView) CA.getView("tv_khxm");
		tv_zjhm = (TextView) CA.getView("tv_zjhm");
		et_jjgsdm = (EditText) CA.getView("et_jjgsdm");
		tv_jjgsmc = (TextView) CA.getView("tv_jjgsmc");
		et_lxdh = (EditText) CA.getView("et_lxdh");
		et_yzbm = (EditText) CA.getView("et_yzbm");
		et_txdz = (EditText) CA.getView("et_txdz");
		et_email = (EditText) CA.getView("et_email");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_submit.setOnClickListener(mOnClickListener);
		// Reset on each bind, so pull-down reloads don't repeat the risk notice, but entering the
		// screen again shows it again.
		isFxtsShown = false;
		// The company fields start empty, so submit refuses until a company row is clicked.
		et_jjgsdm.setText("");
		tv_jjgsmc.setText("");
		initListViews();
		// Sent before the list query. Its reply only fills the personal and contact fields and
		// never touches the list.
		JJRequest.getInstance().reqJJKHZLCX(mNetListener, cmdversion_jjkhzl, false, owner, null);
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jj_company_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// Clearing the kept reply makes row clicks do nothing until the new list arrives.
		mJJGSXXMsg = null;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		JJRequest.getInstance().reqJJGSXX(mNetListener, cmdversion_jjgsxx, false, owner, null, "");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		int row = position - 1;
		if (mJJGSXXMsg == null || row < 0 || row >= mJJGSXXMsg.resp_wCount) {
			return;
		}
		String jjzh = mJJGSXXMsg.resp_jjzh_s[row];
		// A non-empty account number means an account already exists, so the row is reported and
		// not copied into the form.
		if (!StringUtils.isEmpty(jjzh)) {
			Sys.showMessage("您已在" + mJJGSXXMsg.resp_jjgsmc_s[row] + "开户，基金账号：" + jjzh);
			return;
		}
		et_jjgsdm.setText(mJJGSXXMsg.resp_jjgsdm_s[row]);
		tv_jjgsmc.setText(mJJGSXXMsg.resp_jjgsmc_s[row]);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			// All values are read into finals here, so the request sends exactly what the confirm
			// dialog shows.
			final String jjgsdm = et_jjgsdm.getText().toString().trim();
			final String lxdh = et_lxdh.getText().toString().trim();
			final String yzbm = et_yzbm.getText().toString().trim();
			final String txdz = et_txdz.getText().toString().trim();
			final String email = et_email.getText().toString().trim();
			if (StringUtils.isEmpty(jjgsdm)) {
				Sys.showMessage("请选择要开户的基金公司！");
				return;
			}
			// Only the company and the phone number are required; postcode, address and email may
			// be sent empty.
			if (StringUtils.isEmpty(lxdh)) {
				Sys.showMessage("联系电话不能为空！");
				return;
			}
			String text = "基金公司：" + tv_jjgsmc.getText().toString().trim() + "(" + jjgsdm + ")" + "\n联系电话：" + lxdh + "\n邮政编码："
					+ yzbm + "\n通讯地址：" + txdz + "\n电子邮箱：" + email;
			Dialogs.showConfirmDialogYesNo("开户确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					JJRequest.getInstance().reqJJZHKH(mNetListener, cmdversion_jjzhkh, false, owner, null, jjgsdm, lxdh, yzbm, txdz,
							email);
					dialog.dismiss();
				}
			});
		}
	};

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJGSXXMsg) {
				refreshingComplete();
				mJJGSXXMsg = (JJGSXXMsg) msg;
				// Handed to JJCompanyInfo before the rows are built. A true result leads to the
				// notice text in its resp_fxts being shown below.
				boolean hasFxts = JJCompanyInfo.getInstance().responseGSXX(mJJGSXXMsg);
				if (JJRespone.getInstance().respJJGSXX(mJJGSXXMsg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
				// Shown after the list is rendered, and only for the first list reply with a
				// notice since onBind.
				if (hasFxts && !isFxtsShown) {
					isFxtsShown = true;
					Dialogs.showConfirmDialog("风险提示", "确  定", JJCompanyInfo.getInstance().resp_fxts);
				}
			} else if (msg instanceof JJKHZLCXMsg) {
				JJKHZLCXMsg khzl = (JJKHZLCXMsg) msg;
				tv_khxm.setText(khzl.resp_khxm);
				tv_zjhm.setText(khzl.resp_zjhm);
				// The contact fields are editable and prefilled from this reply, while the name
				// and ID number are display-only.
				et_lxdh.setText(khzl.resp_lxdh);
				et_yzbm.setText(khzl.resp_yzbm);
				et_txdz.setText(khzl.resp_txdz);
				et_email.setText(khzl.resp_email);
			} else if (msg instanceof JJZHKHMsg) {
				JJZHKHMsg zhkh = (JJZHKHMsg) msg;
				// The form's company is cleared and the list reloaded, so the new account number
				// shows on that company's row and the row is no longer copied into the form.
				et_jjgsdm.setText("");
				tv_jjgsmc.setText("");
				req();
				// Without a server message, the new account number from the reply is shown.
				String text = StringUtils.isEmpty(zhkh.resp_sXX) ? "开户成功，基金账号：" + zhkh.resp_jjzh : zhkh.resp_sXX;
				Dialogs.showConfirmDialog("温馨提示", "确  定", text);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JJGSXXMsg) {
				refreshingComplete();
				mJJGSXXMsg = null;
				setEmptyView();
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金公司查询失败！";
				}
			} else if (msg instanceof JJKHZLCXMsg) {
				// A failed profile query only shows a dialog; the fields are left as they were.
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "开户资料查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金开户失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
