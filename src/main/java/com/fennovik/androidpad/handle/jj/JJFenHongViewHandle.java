/*
 * Lets the customer change how a held fund pays dividends. The holdings query fills the list, and
 * its reply is kept in mJJFECXMsg. Typing or clicking a fund code runs showFund, which looks the
 * code up in that reply and fills in the name, the current method and jjgsdm. Submit checks that a
 * held fund was found, asks for confirmation and sends the setting; on success the code is cleared
 * and the holdings are reloaded. A code handed in through the bundle's "jjCode" is applied only
 * once the holdings reply is in, and stopTimers clears it from the bundle.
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
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFHSZMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 分红设置：列出持有的基金及其分红方式，选中一只基金后改为红利再投资或现金分红。
 */
public class JJFenHongViewHandle extends BaseJYListViewHandle {

	/** 分红方式，位置即代码：0 红利再投资，1 现金分红 */
	private static final String[] FHFS = { "红利再投资", "现金分红" };

	private EditText et_jjdm = null;
	private TextView tv_jjmc = null;
	private TextView tv_dqfhfs = null;
	private Spinner sp_fhfs = null;
	private Button btn_submit = null;

	private final String[] titles = Res.getStringArray("fund_fene");
	private final int[] ids = Res.getIntArray("fund_fene_id");
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();
	private JJFECXMsg mJJFECXMsg = null;
	private String jjCode = "";
	/** 选中基金的基金公司代码 */
	private String jjgsdm = "0";

	int cmdversion_jjfecx = 3; // 基金份额查询
	int cmdversion_jjfhsz = 0; // 分红设置

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Held aside rather than typed in now, because showFund cannot find the fund until the
		// holdings reply arrives.
		jjCode = bundle.getString("jjCode");
		et_jjdm = (EditText) CA.getView("et_jjdm");
		tv_jjmc = (TextView) CA.getView("tv_jjmc");
		tv_dqfhfs = (TextView) CA.getView("tv_dqfhfs");
		sp_fhfs = (Spinner) CA.getView("sp_fhfs");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_submit.setOnClickListener(mOnClickListener);
		ArrayAdapter<String> fhfsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, FHFS);
		fhfsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_fhfs.setAdapter(fhfsAdapter);
		// Every change to the text, whether typed, set by a row click or set by code, runs the
		// lookup, so the labels always match the current text.
		et_jjdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				showFund(s.toString().trim());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		// Set after the watcher is attached, so the empty text runs showFund and clears labels
		// left over from an earlier visit.
		et_jjdm.setText("");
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
		int row = position - 1;
		if (mJJFECXMsg != null && row >= 0 && row < mJJFECXMsg.resp_wCount) {
			// Setting the text triggers the watcher, which does the lookup and fills in the
			// labels.
			et_jjdm.setText(mJJFECXMsg.resp_jjdm_s[row]);
		}
	}

	/** 从持有份额中找出基金，显示名称和当前分红方式 */
	private void showFund(String code) {
		// Labels and the company code are cleared first, so an early return or a failed search
		// leaves nothing that submit would accept.
		tv_jjmc.setText("");
		tv_dqfhfs.setText("");
		jjgsdm = "0";
		// Only a six-character code is looked up. While typing, "00001" leaves the labels blank,
		// and the sixth character starts the search.
		if (code.length() != 6 || mJJFECXMsg == null) {
			return;
		}
		for (int i = 0; i < mJJFECXMsg.resp_wCount; i++) {
			if (code.equals(mJJFECXMsg.resp_jjdm_s[i])) {
				tv_jjmc.setText(mJJFECXMsg.resp_jjmc_s[i]);
				tv_dqfhfs.setText(mJJFECXMsg.resp_fhfssm_s[i]);
				// This company code is what submit sends. Then, for example, a current method of
				// "0" preselects spinner position 1, 现金分红.
				jjgsdm = mJJFECXMsg.resp_jjgsdm_s[i];
				// Preselect the other method, which is the only change that makes sense.
				sp_fhfs.setSelection("0".equals(mJJFECXMsg.resp_fhfs_s[i]) ? 1 : 0);
				return;
			}
		}
		// Reached only with a six-character code and a reply in hand, when no holding has that
		// code.
		Sys.showMessage("您没有持有该基金！");
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			final String code = et_jjdm.getText().toString().trim();
			// An empty fund name means showFund found no holding for the code, so this check also
			// rejects codes that are not held.
			if (StringUtils.isEmpty(code) || StringUtils.isEmpty(tv_jjmc.getText().toString().trim())) {
				Sys.showMessage("请选择持有的基金！");
				return;
			}
			// The spinner position is the method code that is sent, following FHFS: position 1
			// sends "1".
			final String fhfs = String.valueOf(sp_fhfs.getSelectedItemPosition());
			// Copied so the request uses the company of the fund shown in the dialog, even if a
			// later lookup changes jjgsdm.
			final String gsdm = jjgsdm;
			String text = "基金名称：" + tv_jjmc.getText().toString().trim() + "\n基金代码：" + code + "\n当前分红方式："
					+ tv_dqfhfs.getText().toString().trim() + "\n设置分红方式：" + FHFS[sp_fhfs.getSelectedItemPosition()];
			Dialogs.showConfirmDialogYesNo("分红设置确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					JJRequest.getInstance().reqJJFHSZ(mNetListener, cmdversion_jjfhsz, false, owner, null, code, gsdm, fhfs);
					dialog.dismiss();
				}
			});
		}
	};

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJFECXMsg) {
				refreshingComplete();
				mJJFECXMsg = (JJFECXMsg) msg;
				if (JJRespone.getInstance().respJJFECX(mJJFECXMsg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
				// A code handed over from the share list is shown once the holdings are known.
				if (!StringUtils.isEmpty(jjCode)) {
					et_jjdm.setText(jjCode);
					// Emptied once applied, so a pull-down reload does not put the handed-in code
					// back over what the user typed.
					jjCode = "";
				}
			} else if (msg instanceof JJFHSZMsg) {
				JJFHSZMsg fhsz = (JJFHSZMsg) msg;
				// Clearing the code runs showFund with empty text, so the confirmed fund's labels
				// don't stay on screen after the setting is sent.
				et_jjdm.setText("");
				req();
				Dialogs.showConfirmDialog("温馨提示", "确  定", StringUtils.isEmpty(fhsz.resp_sXX) ? "分红方式设置已提交！" : fhsz.resp_sXX);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JJFECXMsg) {
				refreshingComplete();
				// With no kept reply, showFund finds no fund until a later query succeeds.
				mJJFECXMsg = null;
				setEmptyView();
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金份额查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "分红设置失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// Empties the shared bundle's code when the screen stops, so a later visit without a new
		// handoff starts with no fund entered.
		if (bundle != null) {
			bundle.putString("jjCode", "");
		}
	}
}
