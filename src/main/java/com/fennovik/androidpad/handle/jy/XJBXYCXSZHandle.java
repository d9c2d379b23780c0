/*
 * Lists cash-management products with their renewal settings and lets the user edit one row and
 * submit it. req clears mPZXXMsg and the list, then requests the list again. The answer is kept in
 * mPZXXMsg, turned into rows by showList, and read again by itemClick to fill the form. Both
 * buttons share mOnClickListener: Set sends the date from the form and Cancel sends today's date,
 * each through a confirmation dialog guarded by submitTraded. Closing the success dialog clears
 * the form and reloads the list.
 */
package com.fennovik.androidpad.handle.jy;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPPZXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPSQMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 现金宝续约撤销 / 设置：列出可设置的现金理财产品及其当前续约设置（JJXJLCPPZXX）；点选一行后修改
 * 出借期限、冻结期限、有效期限和推送类型，「设置」提交（JJXJLCPSQ）；「撤销续约」把有效期限改为今天提交，
 * 今天以后不再续约。提交后重新查询。
 */
public class XJBXYCXSZHandle extends BaseJYListViewHandle {

	/**
	 * showList builds every row to this length, padding with "" beyond the seven response columns
	 * or dropping the extras.
	 */
	private final String[] titles = Res.getStringArray("xjbXYCXSZTitles");
	private int cmdVersion = 0;

	private EditText et_xjb_xycxsz_cpdm;
	private EditText et_xjb_xycxsz_cpmc;
	private EditText et_xjb_xycxsz_tzjcjc;
	private EditText et_xjb_xycxsz_tzjcjdjc;
	private EditText et_xjb_xycxsz_yxxqz;
	private EditText et_xjb_xycxsz_tslx;
	private Button btn_xjb_xycxsz_set;
	private Button btn_xjb_xycxsz_cancel;

	/**
	 * Holds the last list answer; it is null while a query is pending, so itemClick ignores taps
	 * then.
	 */
	private JJXJLCPPZXXMsg mPZXXMsg = null;
	private boolean submitTraded = false;
	/**
	 * showFormat matches what the date box holds and what the picker parses; sendFormat builds
	 * today's date for a cancellation. The same day reads as yyyy-MM-dd in one and yyyyMMdd in the
	 * other.
	 */
	private final SimpleDateFormat showFormat = new SimpleDateFormat("yyyy-MM-dd");
	private final SimpleDateFormat sendFormat = new SimpleDateFormat("yyyyMMdd");

	private JYRequest request = JYRequest.getInstance();
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		et_xjb_xycxsz_cpdm = (EditText) CA.getView("et_xjb_xycxsz_cpdm");
		et_xjb_xycxsz_cpmc = (EditText) CA.getView("et_xjb_xycxsz_cpmc");
		et_xjb_xycxsz_tzjcjc = (EditText) CA.getView("et_xjb_xycxsz_tzjcjc");
		et_xjb_xycxsz_tzjcjdjc = (EditText) CA.getView("et_xjb_xycxsz_tzjcjdjc");
		et_xjb_xycxsz_yxxqz = (EditText) CA.getView("et_xjb_xycxsz_yxxqz");
		et_xjb_xycxsz_tslx = (EditText) CA.getView("et_xjb_xycxsz_tslx");
		btn_xjb_xycxsz_set = (Button) CA.getView("btn_xjb_xycxsz_set");
		btn_xjb_xycxsz_cancel = (Button) CA.getView("btn_xjb_xycxsz_cancel");
		// 有效期限只能在日期框中选择
		et_xjb_xycxsz_yxxqz.setInputType(InputType.TYPE_NULL);
		// The box takes no typed input, so this click is the only way to change the date.
		et_xjb_xycxsz_yxxqz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker();
			}
		});
		btn_xjb_xycxsz_set.setOnClickListener(mOnClickListener);
		btn_xjb_xycxsz_cancel.setOnClickListener(mOnClickListener);
		// The form starts empty, so the buttons report that no product is chosen until a row is
		// tapped.
		clearForm();
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.xjb_xycxsz_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		mPZXXMsg = null;
		clearData();
		showRefreshing();
		request.reqXJLCPPZXX(mNetListener, owner, cmdVersion);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private void clearForm() {
		et_xjb_xycxsz_cpdm.setText("");
		et_xjb_xycxsz_cpmc.setText("");
		et_xjb_xycxsz_tzjcjc.setText("");
		et_xjb_xycxsz_tzjcjdjc.setText("");
		et_xjb_xycxsz_yxxqz.setText("");
		et_xjb_xycxsz_tslx.setText("");
	}

	/**
	 * Returns "" for a null array, an out-of-range index or a null entry. For example, value on an
	 * array of length 2 at index 5 gives "", so a short response column still yields a full row.
	 */
	private static String value(String[] values, int i) {
		return values == null || i < 0 || i >= values.length || values[i] == null ? "" : values[i];
	}

	/** 应答的各行：产品代码、产品名称、产品公司、出借期限、冻结期限、有效期限至、推送类型 */
	private void showList() {
		// Rows are counted by wPZXXCount, not by array lengths; value pads any column that is
		// shorter.
		int count = mPZXXMsg.resp_wPZXXCount;
		if (count <= 0) {
			setEmptyView();
			return;
		}
		String[][] rows = new String[count][titles.length];
		int[][] colors = new int[count][titles.length];
		for (int i = 0; i < count; i++) {
			String[] row = { value(mPZXXMsg.resp_cpdm_s, i), value(mPZXXMsg.resp_cpmc_s, i), value(mPZXXMsg.resp_cpgsmc_s, i),
					value(mPZXXMsg.resp_tzjcjc_s, i), value(mPZXXMsg.resp_tzjcjdjc_s, i), value(mPZXXMsg.resp_yxxqz_s, i),
					value(mPZXXMsg.resp_tslx_s, i) };
			for (int j = 0; j < titles.length; j++) {
				// With eight titles the last cell is ""; with five, yxxqz and tslx are dropped.
				rows[i][j] = j < row.length ? row[j] : "";
				// Every cell gets the same opaque white colour (ARGB 0xffffffff).
				colors[i][j] = 0xffffffff;
			}
		}
		clearData();
		setListData(rows, colors);
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		if (mPZXXMsg == null) {
			return;
		}
		// Position 1 maps to response row 0; position 0 and positions past the count do nothing.
		int row = position - 1;
		if (row < 0 || row >= mPZXXMsg.resp_wPZXXCount) {
			return;
		}
		et_xjb_xycxsz_cpdm.setText(value(mPZXXMsg.resp_cpdm_s, row));
		et_xjb_xycxsz_cpmc.setText(value(mPZXXMsg.resp_cpmc_s, row));
		et_xjb_xycxsz_tzjcjc.setText(value(mPZXXMsg.resp_tzjcjc_s, row));
		et_xjb_xycxsz_tzjcjdjc.setText(value(mPZXXMsg.resp_tzjcjdjc_s, row));
		// The response date is converted with mode 1, the same mode the confirmation text uses to
		// display dates.
		et_xjb_xycxsz_yxxqz.setText(Sys.getInputDate(value(mPZXXMsg.resp_yxxqz_s, row), 1));
		et_xjb_xycxsz_tslx.setText(value(mPZXXMsg.resp_tslx_s, row));
	}

	private void showDatePicker() {
		Calendar calendar = Calendar.getInstance();
		String text = et_xjb_xycxsz_yxxqz.getText().toString().trim();
		// An empty or unparsable box opens the picker on today.
		try {
			if (!StringUtils.isEmpty(text)) {
				calendar.setTime(showFormat.parse(text));
			}
		} catch (Exception e) {
			calendar = Calendar.getInstance();
		}
		new DatePickerDialog(CA.getActivity(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				Calendar c = Calendar.getInstance();
				// monthOfYear is zero-based, as Calendar.set expects, so it is passed through
				// unchanged.
				c.set(year, monthOfYear, dayOfMonth);
				et_xjb_xycxsz_yxxqz.setText(showFormat.format(c.getTime()));
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			final String cpdm = et_xjb_xycxsz_cpdm.getText().toString().trim();
			// An empty product code means no row has been picked since the last clearForm.
			if (StringUtils.isEmpty(cpdm)) {
				Dialogs.showConfirmDialog("错误提示", "确  定", "请先在列表中选择产品！");
				return;
			}
			final boolean cancel = v.equals(btn_xjb_xycxsz_cancel);
			final String tzjcjc = et_xjb_xycxsz_tzjcjc.getText().toString().trim();
			final String tzjcjdjc = et_xjb_xycxsz_tzjcjdjc.getText().toString().trim();
			final String tslx = et_xjb_xycxsz_tslx.getText().toString().trim();
			// Cancel ignores the date box and sends today in yyyyMMdd. Set converts the box text
			// with mode 0 and refuses an empty result.
			final String yxxqz = cancel ? sendFormat.format(new Date())
					: Sys.getInputDate(et_xjb_xycxsz_yxxqz.getText().toString(), 0);
			if (!cancel && StringUtils.isEmpty(yxxqz)) {
				Dialogs.showConfirmDialog("错误提示", "确  定", "请选择有效期限！");
				return;
			}
			String text = "操作类别：" + (cancel ? "撤销续约" : "续约设置") + "\n产品代码：" + cpdm + "\n产品名称："
					+ et_xjb_xycxsz_cpmc.getText().toString() + "\n出借期限：" + tzjcjc + "\n冻结期限：" + tzjcjdjc
					+ "\n有效期限至：" + Sys.getInputDate(yxxqz, 1) + "\n推送类型：" + tslx;
			// Reset for each new dialog, so the first OK in it sends.
			submitTraded = false;
			Dialogs.showConfirmDialogYesNo("委托确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					TimerInterval.updateLastTradeTime();
					if (submitTraded) {
						Dialogs.showConfirmDialog("温馨提示", "确认", "此委托己提交，不可重复提交");
						return;
					}
					submitTraded = true;
					// All values were captured when the dialog was built; edits made while it is
					// open are not sent.
					request.reqXJLCPSQ(mNetListener, owner, cmdVersion, cpdm, tzjcjc, tzjcjdjc, yxxqz, tslx);
				}
			});
		}
	};

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJXJLCPPZXXMsg) {
				// Only the list reply stops the refresh indicator, because a submit does not start
				// one.
				refreshingComplete();
				mPZXXMsg = (JJXJLCPPZXXMsg) msg;
				showList();
			} else if (msg instanceof JJXJLCPSQMsg) {
				String text = ((JJXJLCPSQMsg) msg).resp_xx_s;
				Dialogs.showConfirmDialog("温馨提示", StringUtils.isEmpty(text) ? "设置已提交！" : text, "确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								clearForm();
								// Reloading clears mPZXXMsg, so taps are ignored until the new
								// list arrives.
								req();
							}
						}, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Runs for either request, since a list failure must stop the refresh indicator.
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = msg instanceof JJXJLCPSQMsg ? "续约设置失败！" : "查询产品信息失败！";
			}
			// Only a failed list query shows the empty view; a failed submit leaves the current
			// rows in place.
			if (msg instanceof JJXJLCPPZXXMsg) {
				setEmptyView();
			}
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}
}
