/*
 * Moves collateral between the ordinary and credit accounts, in the direction chosen in a spinner.
 * Each direction has its own list query, titles and ids. req reloads the list for the current
 * direction, and ListNetListener fills both the shown rows and the parallel rows list with
 * exchange code, code, name and transferable quantity. Clicking a row copies those values into the
 * form through select. confirm checks the form, looks up both accounts' shareholder codes for the
 * selected exchange and, after a yes/no dialog, sends the transfer order. A successful order reply
 * shows its message and calls req, so the list is queried again.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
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
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKZRDBPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 担保品划转：在同一客户的普通账户（须已登录交易）和信用账户之间划转担保证券。
 * 转入：列出普通账户可转入的担保品（JYKZRDBPCX）；转出：列出信用账户的股份（JYGFCX）。
 * 点一行带入证券和可划转数量，输入数量后提交（担保品划转委托，JYWTQR 版本 4 起带对方账户）。
 * 买卖类别：转入 MMLB_ZR，转出 MMLB_ZC。
 */
public class RZRQDBPHuaZhuanHandle extends BaseRZRQListViewHandle {

	/** 担保品转入（普通账户到信用账户）的买卖类别 */
	public static final String MMLB_ZR = "ZRB";
	/** 担保品转出（信用账户到普通账户）的买卖类别 */
	public static final String MMLB_ZC = "ZCS";

	/**
	 * Index 0 is transfer in and index 1 is transfer out, matching the spinner positions and the
	 * position == 0 test in the selection listener.
	 */
	private static final String[] FX_NAMES = { "担保品转入", "担保品转出" };

	/**
	 * Column titles and ids for each direction. initListViews picks the pair by transferIn, and
	 * each title array's length is the column count when rows are built.
	 */
	private final String[] zrTitles = Res.getStringArray("rzrqKZRDBPQuery");
	private final int[] zrIds = Res.getIntArray("rzrqKZRDBPQueryIds");
	private final String[] zcTitles = Res.getStringArray("rzrqChiCangQuery");
	private final int[] zcIds = Res.getIntArray("rzrqChiCangQueryIds");

	private Spinner snr_rzrq_dbphz_fx;
	private EditText et_rzrq_dbphz_zqdm, et_rzrq_dbphz_sl;
	private TextView tv_rzrq_dbphz_zqmc, tv_rzrq_dbphz_kzsl;
	private Button btn_rzrq_dbphz_submit;

	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener listener = new ListNetListener();
	/** true 转入，false 转出 */
	private boolean transferIn = true;
	/** 各行的 {交易所代码, 证券代码, 证券名称, 可划转数量} */
	private List<String[]> rows = new ArrayList<String[]>();
	/**
	 * Exchange code of the selected row. It is not shown in the form, but confirm uses it to pick
	 * the shareholder codes; it is empty after select(-1).
	 */
	private String selectedJysdm = "";

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		snr_rzrq_dbphz_fx = (Spinner) CA.getView("snr_rzrq_dbphz_fx");
		et_rzrq_dbphz_zqdm = (EditText) CA.getView("et_rzrq_dbphz_zqdm");
		et_rzrq_dbphz_sl = (EditText) CA.getView("et_rzrq_dbphz_sl");
		tv_rzrq_dbphz_zqmc = (TextView) CA.getView("tv_rzrq_dbphz_zqmc");
		tv_rzrq_dbphz_kzsl = (TextView) CA.getView("tv_rzrq_dbphz_kzsl");
		btn_rzrq_dbphz_submit = (Button) CA.getView("btn_rzrq_dbphz_submit");
		// The code box is read-only, so a security can only come from a list row, which also sets
		// selectedJysdm.
		et_rzrq_dbphz_zqdm.setEnabled(false);

		ArrayAdapter<String> fxAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item,
				FX_NAMES);
		fxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_rzrq_dbphz_fx.setAdapter(fxAdapter);
		// Set before the listener is installed. A spinner callback for the direction already
		// shown, including position 0 at start, sends no request because in equals transferIn.
		transferIn = true;
		snr_rzrq_dbphz_fx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastRzrqTime();
				boolean in = position == 0;
				if (in != transferIn) {
					transferIn = in;
					// Titles must change before the reload so the new rows match the header.
					initListViews();
					req();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		btn_rzrq_dbphz_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				confirm();
			}
		});
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_dbphz_list);
		super.dealView();
		setTitle(transferIn ? zrTitles : zcTitles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// rows and the form are cleared first, so a row click during loading finds nothing to
		// select and an old code cannot be submitted.
		rows.clear();
		select(-1);
		response.clearListDatas();
		clearData();
		showRefreshing();
		if (transferIn) {
			request.reqKZRDBPQuery(listener, owner, 0, "");
		} else {
			request.reqGFCXQuery(listener, owner, null, Res.getDimen("RZRQGFCX_cmdVersion"), null, null, "2", "0",
					(short) 1000, (short) 0);
		}
	}

	private void select(int row) {
		// -1 blanks every field. The quantity box starts with the full transferable amount, which
		// the user may lower.
		String[] r = row < 0 ? new String[] { "", "", "", "" } : rows.get(row);
		selectedJysdm = r[0];
		et_rzrq_dbphz_zqdm.setText(r[1]);
		tv_rzrq_dbphz_zqmc.setText(r[2]);
		tv_rzrq_dbphz_kzsl.setText(r[3]);
		et_rzrq_dbphz_sl.setText(r[3]);
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// Positions are offset by one: position 1 selects rows entry 0, and positions outside rows
		// are ignored.
		int row = position - 1;
		if (row >= 0 && row < rows.size()) {
			select(row);
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 账户在该市场的股东代码 */
	private static String gddmOf(String[] jysdms, String[] gddms, String jysdm) {
		if (jysdms == null || gddms == null) {
			return "";
		}
		// Arrays are matched index by index, up to the shorter length. Example: exchanges
		// {"A","B"} with codes {"x","y"} and jysdm "B" give "y"; no match or a null array gives
		// "".
		for (int i = 0; i < jysdms.length && i < gddms.length; i++) {
			if (jysdm.equals(jysdms[i])) {
				return gddms[i];
			}
		}
		return "";
	}

	private void confirm() {
		final String zqdm = et_rzrq_dbphz_zqdm.getText().toString().trim();
		final String sl = et_rzrq_dbphz_sl.getText().toString().trim();
		if (StringUtils.isEmpty(zqdm)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请先在列表中选择要划转的证券！");
			return;
		}
		// "0" fails the range check, as does anything NumberUtils does not count as digits.
		if (!NumberUtils.isDigits(sl) || NumberUtils.toInt(sl) <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入划转数量！");
			return;
		}
		// Passes when either login flag is set, which is the same test the left menu uses before
		// opening this page.
		if (!TradeAccounts.isLogined && !TradeAccounts.isRzrqLogined) {
			Dialogs.showConfirmDialog("错误提示", "确定", "担保品划转需要先登录普通交易账户！");
			return;
		}
		// Captured as finals so the dialog callback sends the values shown in its text, even if
		// the selection changes before the user answers.
		final String jysdm = selectedJysdm;
		final String creditGddm = gddmOf(RzrqAccounts.sJYSDM, RzrqAccounts.sGDDM, jysdm);
		final String ordinaryGddm = gddmOf(TradeAccounts.sJYSDM, TradeAccounts.sGDDM, jysdm);
		String text = "划转方向：" + (transferIn ? FX_NAMES[0] : FX_NAMES[1]) + "\n证券代码：" + zqdm + "\n证券名称："
				+ tv_rzrq_dbphz_zqmc.getText() + "\n划转数量：" + sl + "\n您确认划转吗？";
		Dialogs.showConfirmDialogYesNo("担保品划转确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The quantity box is cleared as soon as the order is sent, before any reply
				// arrives.
				request.reqDBPHZ(listener, owner, Res.getDimen("RZRQDBPHZ_cmdVersion"), jysdm, creditGddm,
						transferIn ? MMLB_ZR : MMLB_ZC, zqdm, sl, ordinaryGddm);
				et_rzrq_dbphz_sl.setText("");
			}
		});
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			// Replies are accepted only for the current direction, so a late list reply from the
			// other direction after a switch is dropped and rows are not mixed.
			if (msg instanceof JYKZRDBPCXMsg && transferIn) {
				JYKZRDBPCXMsg m = (JYKZRDBPCXMsg) msg;
				if (response.respKZRDBPQuery(m, zrTitles.length, zrIds)) {
					// rows is filled in the reply's entry order, and itemClick relies on that
					// order to map a list row to its values.
					for (int i = 0; i < m.resp_wCount; i++) {
						rows.add(new String[] { m.resp_sJYSDM_s[i], m.resp_sZQDM_s[i], m.resp_wsZQMC_s[i],
								m.resp_sKZRSL_s[i] });
					}
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYGFCXMsg && !transferIn) {
				JYGFCXMsg m = (JYGFCXMsg) msg;
				if (response.respGFCXQuery(m, zcTitles.length, zcIds)) {
					for (int i = 0; i < m.resp_count; i++) {
						rows.add(new String[] { m.resp_iJYSDM[i], m.resp_iZQDM[i], m.resp_iZQMC[i], m.resp_iGFKYS[i] });
					}
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYWTQRMsg) {
				String text = ((JYWTQRMsg) msg).resp_sXX;
				Dialogs.showConfirmDialog("温馨提示", "确定", StringUtils.isEmpty(text) ? "担保品划转已提交！" : text);
				// Reloading also clears the selection, so the same order cannot be resent without
				// picking a row again.
				req();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// Any failure other than the transfer order, meaning either list query, falls back
				// to a no-data message.
				errorMsg = msg instanceof JYWTQRMsg ? "担保品划转失败！" : "没有找到条件内的数据！";
			}
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
