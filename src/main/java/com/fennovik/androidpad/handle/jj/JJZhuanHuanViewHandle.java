/*
 * Drives the fund conversion screen: moving shares of a held fund into another fund. Each of the
 * two code fields has its own watcher. A six-character source code starts a trade-info query that
 * fills name, net value and available shares. A target code starts a market query whose matching
 * row supplies the target name. The submit button checks both names, the codes and the share
 * count, then sends the conversion from a confirmation dialog. ListNetListener keeps the holdings
 * list and mJJFECXMsg for row taps. A successful conversion clears the form and reloads the list.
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
import com.fennovik.androidpad.utils.CommonUtil;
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
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJZHYWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 基金转换：把持有基金的份额转为同一基金公司的另一只基金。下方列出持有的基金份额，点选或输入
 * 转出基金代码，输入转入基金代码和转换份额后提交。
 */
public class JJZhuanHuanViewHandle extends BaseJYListViewHandle {

	private EditText et_jjdm = null;
	private TextView tv_jjmc = null;
	private EditText et_jjjz = null;
	private EditText et_kyfe = null;
	private EditText et_mbjjdm = null;
	private TextView tv_mbjjmc = null;
	private EditText et_zhfe = null;
	private Spinner sp_jefs = null;
	private Button btn_submit = null;

	/**
	 * Same resources as the redemption page, so both lists show the same columns.
	 */
	private final String[] titles = Res.getStringArray("fund_allowRedemptionQuery");
	private final int[] ids = Res.getIntArray("fund_allowRedemptionQueryIDs");
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();
	private ListNetListener mListNetListener = new ListNetListener();
	/**
	 * Handles only the target-fund market query, which keeps its replies apart from the
	 * source-fund replies in NetListener.
	 */
	private TargetNetListener mTargetNetListener = new TargetNetListener();
	private JJFECXMsg mJJFECXMsg = null;
	private String jjCode = "";

	/**
	 * Per-command versions, passed with every request of that kind.
	 */
	int cmdversion_jjmmxx = 4; // 基金买卖信息查询
	int cmdversion_jjfecx = 3; // 基金份额查询
	int cmdversion_jjhqxx = 6; // 基金行情查询（转入基金）
	int cmdversion_jjzh = 0; // 基金转换

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		jjCode = bundle.getString("jjCode");
		getViews();
		// Clearing comes before the pre-fill, or it would wipe the passed code. Emptying each code
		// field fires its watcher.
		setDataEmpty(true);
		if (!StringUtils.isEmpty(jjCode)) {
			// Only the source code is pre-filled. Through its watcher, this starts the trade-info
			// query.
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
		et_mbjjdm = (EditText) CA.getView("et_mbjjdm");
		tv_mbjjmc = (TextView) CA.getView("tv_mbjjmc");
		et_zhfe = (EditText) CA.getView("et_zhfe");
		sp_jefs = (Spinner) CA.getView("sp_jefs");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_submit.setOnClickListener(mOnClickListener);
		Sys.setEditTextDecDigit(et_zhfe, 2);

		// Position 0 "赎回取消" sends jefs "1", position 1 "赎回顺延" sends "0".
		ArrayAdapter<String> jefsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item,
				new String[] { "赎回取消", "赎回顺延" });
		jefsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_jefs.setAdapter(jefsAdapter);

		et_jjdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String code = s.toString().trim();
				// Only an exact six-character code is queried. A rejected code shows a message and
				// leaves earlier details in place.
				if (code.length() == 6) {
					if (CommonUtil.isConSpeCharacters(code)) {
						Sys.showMessage("请输入正确的数字或字母!");
						return;
					}
					// Uses "ZH" where the redemption page's same query uses "SH". The answer comes
					// back to NetListener.
					JJRequest.getInstance().reqJJMMXXCX(mNetListener, cmdversion_jjmmxx, false, owner, null, code, "0", "", "", "", "ZH",
							"", "");
				} else {
					// A code of any other length blanks only the source details. The target fields
					// and share count are kept.
					tv_jjmc.setText("");
					et_jjjz.setText("");
					et_kyfe.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		et_mbjjdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String code = s.toString().trim();
				// The target name is cleared on every edit, before any query. A stale name can
				// then never pass submit's check for a different code.
				tv_mbjjmc.setText("");
				// Unlike the source field, a bad target code is skipped with no message.
				if (code.length() == 6 && !CommonUtil.isConSpeCharacters(code)) {
					// The answer may hold several rows; TargetNetListener keeps only the one whose
					// code matches exactly.
					JJRequest.getInstance().reqJJHQCX_6(mTargetNetListener, cmdversion_jjhqxx, false, owner, null, code, 0, 0, null, "4",
							null, null, "");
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

	private void req() {
		// The stored answer and shared list data are dropped before the request, so taps during a
		// reload do nothing.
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
		// Out-of-range positions are ignored.
		int row = position - 1;
		if (mJJFECXMsg != null && row >= 0 && row < mJJFECXMsg.resp_wCount) {
			// This goes through the source watcher, so tapping a row also fills that fund's
			// details.
			et_jjdm.setText(mJJFECXMsg.resp_jjdm_s[row]);
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			// The values are captured at click time, and the dialog's confirm button sends exactly
			// these. Edits made while the dialog is open are not sent.
			final String fundCode = et_jjdm.getText().toString().trim();
			final String targetCode = et_mbjjdm.getText().toString().trim();
			final String zhfe = et_zhfe.getText().toString().trim();
			// The source name is set only by a successful trade-info answer, so an empty name
			// means the code was never confirmed.
			if (StringUtils.isEmpty(fundCode) || StringUtils.isEmpty(tv_jjmc.getText().toString().trim())) {
				Sys.showMessage("请输入正确的转出基金代码！");
				return;
			}
			if (StringUtils.isEmpty(targetCode) || StringUtils.isEmpty(tv_mbjjmc.getText().toString().trim())) {
				Sys.showMessage("请输入正确的转入基金代码！");
				return;
			}
			// Compared as trimmed text, so "000001" and " 000001" count as the same fund.
			if (fundCode.equals(targetCode)) {
				Sys.showMessage("转入基金不能与转出基金相同！");
				return;
			}
			double fe;
			// An empty or unparsable amount gets its own message here, instead of being treated as
			// zero.
			try {
				fe = Double.parseDouble(zhfe);
			} catch (NumberFormatException e) {
				Sys.showMessage("请输入正确的转换份额！");
				return;
			}
			if (fe <= 0) {
				Sys.showMessage("转换份额必须大于0！");
				return;
			}
			double kyfe;
			// Available shares that cannot be parsed count as 0, so every positive amount is then
			// refused. With "500" available, "500.01" is refused.
			try {
				kyfe = Double.parseDouble(et_kyfe.getText().toString().trim());
			} catch (NumberFormatException e) {
				kyfe = 0;
			}
			if (fe > kyfe) {
				Sys.showMessage("转换份额不能大于可用份额！");
				return;
			}
			// Same mapping as the spinner comment in getViews: position 0 sends "1".
			final String jefs = sp_jefs.getSelectedItemPosition() == 0 ? "1" : "0";
			StringBuffer sb = new StringBuffer();
			sb.append("转出基金：").append(tv_jjmc.getText().toString().trim()).append("(").append(fundCode).append(")")
					.append("\n转入基金：").append(tv_mbjjmc.getText().toString().trim()).append("(").append(targetCode).append(")")
					.append("\n转换份额：").append(zhfe).append("(份)")
					.append("\n巨额赎回：").append(sp_jefs.getSelectedItem());
			Dialogs.showConfirmDialogYesNo("转换确认", sb.toString(), "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Built from the captured values, not re-read from the fields.
					JJRequest.getInstance().reqJJZHYW(mNetListener, cmdversion_jjzh, false, owner, null, fundCode, "0", targetCode, zhfe,
							jefs);
					dialog.dismiss();
				}
			});
		}
	};

	/**
	 * With true, both code fields are emptied; their watchers then run and blank the source
	 * details and the target name.
	 */
	private void setDataEmpty(boolean isClearCode) {
		if (isClearCode) {
			et_jjdm.setText("");
			et_mbjjdm.setText("");
		}
		tv_jjmc.setText("");
		et_jjjz.setText("");
		et_kyfe.setText("");
		tv_mbjjmc.setText("");
		et_zhfe.setText("");
		sp_jefs.setSelection(0);
	}

	/** 转出基金信息和转换应答 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// One listener serves two requests, so the reply type decides whether to fill source
			// details or finish a conversion.
			if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mmxx = (JJMMXXCXMsg) msg;
				tv_jjmc.setText(mmxx.resp_jjmc);
				et_jjjz.setText(mmxx.resp_jjjz);
				et_kyfe.setText(mmxx.resp_sGFKYS);
			} else if (msg instanceof JJZHYWMsg) {
				JJZHYWMsg zhyw = (JJZHYWMsg) msg;
				// Clears both codes and reloads holdings so the list reflects the order just
				// placed. Unlike the redemption page, it stays on this screen.
				setDataEmpty(true);
				req();
				Dialogs.showConfirmDialog("温馨提示", "确  定", StringUtils.isEmpty(zhyw.resp_sXX) ? "基金转换委托已提交！" : zhyw.resp_sXX);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			// A failed source query blanks only the source details. The target and share count are
			// kept.
			if (msg instanceof JJMMXXCXMsg) {
				tv_jjmc.setText("");
				et_jjjz.setText("");
				et_kyfe.setText("");
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金买卖信息查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金转换失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	/** 转入基金名称：基金行情查询按代码前缀匹配，取代码完全相同的一行 */
	private class TargetNetListener extends BaseNetReceiveListener {
		/**
		 * The reply is matched against the target field's text as it is now, not the code that was
		 * sent. If the rows are "000001" and "000011" and the field reads "000001", row 0's name
		 * is used.
		 */
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJHQCXMsg) {
				JJHQCXMsg hqcx = (JJHQCXMsg) msg;
				String code = et_mbjjdm.getText().toString().trim();
				for (int i = 0; i < hqcx.resp_wCount; i++) {
					if (code.equals(hqcx.resp_jjdm_s[i])) {
						tv_mbjjmc.setText(hqcx.resp_jjmc_s[i]);
						return;
					}
				}
				// With no exact match the name stays empty, which blocks submitting.
				Sys.showMessage("转入基金代码不存在！");
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			// The dialog falls back to a default message, but the text returned is still the base
			// class's result, which may be empty.
			Dialogs.showConfirmDialog("温馨提示", "确  定", StringUtils.isEmpty(errorMsg) ? "转入基金查询失败！" : errorMsg);
			return errorMsg;
		}
	}

	/** 持有份额列表应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// The refresh indicator is stopped first, whatever the reply type.
			refreshingComplete();
			if (msg instanceof JJFECXMsg) {
				mJJFECXMsg = (JJFECXMsg) msg;
				// The answer is stored before the conversion, so row taps still work when it
				// yields no rows.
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
			// Dropping the answer makes row taps do nothing until a reload succeeds.
			mJJFECXMsg = null;
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", StringUtils.isEmpty(errorMsg) ? "基金份额查询失败！" : errorMsg);
			return errorMsg;
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		if (bundle != null) {
			// Blanks the code in the shared bundle, so a later onBind given this bundle pre-fills
			// nothing.
			bundle.putString("jjCode", "");
		}
	}
}
