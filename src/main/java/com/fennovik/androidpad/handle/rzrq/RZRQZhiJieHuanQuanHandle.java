/*
 * Returns securities held in the credit account against open contracts listed from a contract
 * query. req fetches the contracts, keeps the reply in mJYHYCXMsg and lists it. Clicking a row, or
 * a matching stock code passed in the bundle, copies that contract's market, code, name, number
 * and unpaid quantity into the form through fill. confirm validates the quantity, asks for
 * confirmation and sends an entrust with MMLB_ZJHQ, the contract number and the shareholder code
 * found for the market. A successful entrust reloads the list.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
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
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 信用交易直接还券：用信用账户持有的证券直接归还融券合约。列出未了结的融券合约，点一行带入证券代码、合约编号和
 * 未还数量，输入数量后提交（融资融券委托，买卖类别 MMLB_ZJHQ，带合约编号）。从合约查询带入的证券预先填好。
 */
public class RZRQZhiJieHuanQuanHandle extends BaseRZRQListViewHandle {

	/** 直接还券的买卖类别 */
	public static final String MMLB_ZJHQ = "HQ";

	private final String[] titles = Res.getStringArray("rzrqRqfzQuery");
	private final int[] ids = Res.getIntArray("rzrqRqfzQueryIds");

	private EditText et_rzrq_zjhq_zqdm, et_rzrq_zjhq_hybh, et_rzrq_zjhq_sl;
	private TextView tv_rzrq_zjhq_zqmc, tv_rzrq_zjhq_whsl;
	private Button btn_rzrq_zjhq_submit;

	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener listener = new ListNetListener();
	/**
	 * The last contract reply, whose arrays are read by list clicks. It is null while a query is
	 * pending or after it failed, and then clicks do nothing.
	 */
	private JYHYCXMsg mJYHYCXMsg = null;
	/**
	 * Market code of the selected contract. It is set only through fill and sent with the entrust.
	 */
	private String selectedJysdm = "";

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		et_rzrq_zjhq_zqdm = (EditText) CA.getView("et_rzrq_zjhq_zqdm");
		et_rzrq_zjhq_hybh = (EditText) CA.getView("et_rzrq_zjhq_hybh");
		et_rzrq_zjhq_sl = (EditText) CA.getView("et_rzrq_zjhq_sl");
		tv_rzrq_zjhq_zqmc = (TextView) CA.getView("tv_rzrq_zjhq_zqmc");
		tv_rzrq_zjhq_whsl = (TextView) CA.getView("tv_rzrq_zjhq_whsl");
		btn_rzrq_zjhq_submit = (Button) CA.getView("btn_rzrq_zjhq_submit");
		btn_rzrq_zjhq_submit.setText(Res.getString(R.string.rzrq_zjhq_btn_name));
		// Disabled so the code and contract number can only come from a listed contract.
		et_rzrq_zjhq_zqdm.setEnabled(false);
		et_rzrq_zjhq_hybh.setEnabled(false);
		fill("", "", "", "", "");
		btn_rzrq_zjhq_submit.setOnClickListener(new View.OnClickListener() {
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
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_zjhq_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 未了结的融券合约 */
	private void req() {
		// Dropped first so clicks during a refresh cannot read rows from the old reply.
		mJYHYCXMsg = null;
		response.clearListDatas();
		clearData();
		// When the credit account is not logged in, the list stays empty and no query is sent.
		if (!RzrqAccounts.isLogined) {
			return;
		}
		showRefreshing();
		request.reqHeYueQuery_7(listener, owner, 7, "1", "0", null, null, 0, 0, "", "");
	}

	private void fill(String jysdm, String zqdm, String zqmc, String hybh, String whsl) {
		selectedJysdm = jysdm;
		et_rzrq_zjhq_zqdm.setText(zqdm);
		tv_rzrq_zjhq_zqmc.setText(zqmc);
		et_rzrq_zjhq_hybh.setText(hybh);
		tv_rzrq_zjhq_whsl.setText(whsl);
		// The quantity defaults to the full unpaid quantity, and the user may lower it.
		et_rzrq_zjhq_sl.setText(whsl);
	}

	private void select(int row) {
		fill(mJYHYCXMsg.resp_sJYSDM_s[row], mJYHYCXMsg.resp_sZQDM_s[row], mJYHYCXMsg.resp_wsZQMC_s[row],
				mJYHYCXMsg.resp_sHYBH_s[row], mJYHYCXMsg.resp_sWHSL_s[row]);
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		int row = position - 1;
		// The position is one ahead of the data rows. Out-of-range positions and clicks before a
		// reply arrives are ignored.
		if (mJYHYCXMsg != null && row >= 0 && row < mJYHYCXMsg.resp_wCount) {
			select(row);
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// Clears the passed-in stock from the bundle, so the preselection in onSuccess finds no
		// code in it on later replies.
		bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");
	}

	/** 信用账户在该市场的股东代码 */
	private static String gddmOf(String jysdm) {
		if (RzrqAccounts.sJYSDM == null || RzrqAccounts.sGDDM == null) {
			return "";
		}
		// Walks the parallel market and shareholder arrays up to the shorter one and returns the
		// first match. Returns the empty string when nothing matches.
		for (int i = 0; i < RzrqAccounts.sJYSDM.length && i < RzrqAccounts.sGDDM.length; i++) {
			if (jysdm.equals(RzrqAccounts.sJYSDM[i])) {
				return RzrqAccounts.sGDDM[i];
			}
		}
		return "";
	}

	private void confirm() {
		final String zqdm = et_rzrq_zjhq_zqdm.getText().toString().trim();
		final String hybh = et_rzrq_zjhq_hybh.getText().toString().trim();
		final String sl = et_rzrq_zjhq_sl.getText().toString().trim();
		if (StringUtils.isEmpty(zqdm)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请先在列表中选择要归还的融券合约！");
			return;
		}
		// The quantity must be digits and above zero: "100" passes, while "0" and "-100" fail.
		if (!NumberUtils.isDigits(sl) || NumberUtils.toInt(sl) <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入还券数量！");
			return;
		}
		// Captured now so the request uses the market of the contract shown in the dialog.
		final String jysdm = selectedJysdm;
		String text = "证券代码：" + zqdm + "\n证券名称：" + tv_rzrq_zjhq_zqmc.getText() + "\n合约编号：" + hybh + "\n还券数量：" + sl
				+ "\n您确认直接还券吗？";
		Dialogs.showConfirmDialogYesNo("直接还券确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				request.reqWTQR(listener, owner, Res.getDimen("RZRQWT_cmdVersion"), jysdm, gddmOf(jysdm), MMLB_ZJHQ, zqdm,
						sl, "0", "", hybh);
				// The quantity is cleared as soon as the request is sent, before any reply
				// arrives.
				et_rzrq_zjhq_sl.setText("");
			}
		});
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYHYCXMsg) {
				mJYHYCXMsg = (JYHYCXMsg) msg;
				if (response.respHeYueQueryCanvas(mJYHYCXMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
					// 从合约查询带入的证券：选中它的第一个合约
					String code = bundle.getString("TRADE_STOCK_CODE");
					// Preselects the first contract whose code matches the passed-in stock. The
					// loop does not run when no code was passed.
					for (int i = 0; !StringUtils.isEmpty(code) && i < mJYHYCXMsg.resp_wCount; i++) {
						if (code.equals(mJYHYCXMsg.resp_sZQDM_s[i])) {
							select(i);
							break;
						}
					}
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYWTQRMsg) {
				String text = ((JYWTQRMsg) msg).resp_sXX;
				Dialogs.showConfirmDialog("温馨提示", "确定", StringUtils.isEmpty(text) ? "直接还券已提交！" : text);
				req();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = msg instanceof JYWTQRMsg ? "直接还券失败！" : "没有找到条件内的数据！";
			}
			// Only a failed contract query discards the reply and empties the list. A failed
			// entrust keeps the current rows and selection.
			if (msg instanceof JYHYCXMsg) {
				mJYHYCXMsg = null;
				setEmptyView();
			}
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
