/*
 * Drives a screen that lists outstanding agreed-borrowing contracts and submits an action against
 * one chosen contract. onBind wires the views and the submit button, then req() resets the list,
 * the cached reply mMsg, shownRows and the selection before sending the contract query.
 * ListNetListener stores the reply, keeps only rows whose status is not "1" in shownRows, and
 * fills the list from those rows. A tap maps through shownRows to a reply row, and select() copies
 * that row into the form; submit() checks the input, and only the OK button of confirm() sends the
 * request. A submission reply or error shows a dialog whose OK calls req() again.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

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
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTYDJRHYCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 转融通约定借入提前归还（信用账户）：列出未了结的约定借入合约（ZRTYDJRHYCXMsg，已了结的不列），点一行选中，
 * 输入归还数量（融券合约，股）或金额（融资合约，元），空为全部未还，提交 JYWTQRMsg（jy_wtqr_zrt 版本 5）：
 * 买卖类别 "TQGH"，业务类型为合约方向，带合约编号。提交后重新查询。
 * 展期申请、直接还款、直接还券（子类）用同样的合约列表，改变合约方向和提交的内容。
 */
public class ZRTJRYDTQGHHandle extends BaseJYListViewHandle {

	/** 委托的版本：5 起发送开始日期、业务类型、合约编号 */
	protected static final int WTQR_VERSION = 5;

	/**
	 * titles.length fixes the column count for the header and for ZRTJRYDHYCXHandle.rows, and ids
	 * picks the field shown in each column.
	 */
	protected String[] titles = Res.getStringArray("zrtjrHYSelTitles");
	protected int[] ids = Res.getIntArray("zrtjrHYSelIds");
	protected int cmdVersion = 0;

	protected TextView tv_zrt_hybh = null, tv_zrt_zqmc = null, tv_zrt_whsl = null;
	protected EditText et_zrt_sl = null;
	protected Button btn_zrt_submit = null;

	/**
	 * The last contract query reply. It is null from req() until the reply arrives and after a
	 * query error, so the submit button refuses to act while it is null.
	 */
	protected ZRTYDJRHYCXMsg mMsg = null;
	/** 列表各行在合约应答中的行 */
	protected List<Integer> shownRows = new ArrayList<Integer>();
	/** 选中合约在应答中的行，-1 为未选 */
	protected int selected = -1;

	protected JYRequest request = JYRequest.getInstance();
	/**
	 * One listener serves both the contract query and every submission; onSuccess tells them apart
	 * by message type.
	 */
	protected ListNetListener mListNetListener = new ListNetListener();

	/** 列出的合约方向：空为全部，1 融资，2 融券 */
	protected String getHYFX() {
		// Sent as the direction filter of the query; subclasses return "1" or "2" to list one
		// direction only.
		return "";
	}

	protected String getPageTitle() {
		// Used as the button label, the confirm dialog title and operation line, and the default
		// success and failure texts.
		return "提前归还";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_zrt_hybh = (TextView) CA.getView("tv_zrt_hybh");
		tv_zrt_zqmc = (TextView) CA.getView("tv_zrt_zqmc");
		tv_zrt_whsl = (TextView) CA.getView("tv_zrt_whsl");
		et_zrt_sl = (EditText) CA.getView("et_zrt_sl");
		btn_zrt_submit = (Button) CA.getView("btn_zrt_submit");
		btn_zrt_submit.setText(getPageTitle());
		btn_zrt_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				// selected is -1 until a row is tapped and again after every req(), so an action
				// can never target a row from an earlier reply.
				if (selected == -1 || mMsg == null) {
					Dialogs.showConfirmDialog("提示", "确  定", "请先在列表中选择合约！");
				} else {
					submit(selected);
				}
			}
		});
		// The three TextViews are found before this because req() calls select(-1), which writes
		// to them; bindViews runs first so subclass views exist before the first query.
		bindViews();
		initListViews();
		req();
	}

	/** 子类的其他视图 */
	protected void bindViews() {
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jy_list");
		super.dealView();
		setTitle(titles);
		// Pull-down refresh only; this screen has no pull-up paging.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 查全部合约，清空选中 */
	protected void req() {
		showRefreshing();
		clearData();
		mMsg = null;
		// Emptying shownRows means a tap made while the query is running maps to -1 in itemClick
		// and selects nothing.
		shownRows.clear();
		select(-1);
		// Only the version and the direction vary; the remaining filters are passed empty and
		// zero.
		request.reqZRTYDJRHYQuery(mListNetListener, this, cmdVersion, "", getHYFX(), "", "", "", (short) 0, "");
	}

	/** 融券合约为 true */
	protected boolean isStock(int row) {
		// Direction "2" marks a securities contract; any other value, including a missing one, is
		// handled as a cash contract.
		return "2".equals(ZRTResponse.at(mMsg.resp_sHYFX, row));
	}

	/** 未还的数量（融券）或金额（融资） */
	protected String unpaid(int row) {
		// Returns the reply's text unchanged, so the form, the confirm text and a default
		// repay-all submission all use the same string.
		return isStock(row) ? ZRTResponse.at(mMsg.resp_sWHSL, row) : ZRTResponse.at(mMsg.resp_sWHJE, row);
	}

	/** 选中应答中的第 row 行（-1 清空）并显示在上面的表单中 */
	protected void select(int row) {
		// A missing reply or an out-of-range row collapses to -1, so callers can pass -1 to clear
		// the form.
		selected = mMsg != null && row >= 0 && row < mMsg.resp_wCount ? row : -1;
		if (selected == -1) {
			tv_zrt_hybh.setText("");
			tv_zrt_zqmc.setText("");
			tv_zrt_whsl.setText("");
		} else {
			tv_zrt_hybh.setText(ZRTResponse.at(mMsg.resp_sHYBH, row) + " " + ZRTResponse.at(mMsg.resp_wsHYFXSM, row));
			// Cash contracts show "--" because they carry no security.
			tv_zrt_zqmc.setText(isStock(row) ? ZRTResponse.at(mMsg.resp_sZQDM, row) + " " + ZRTResponse.at(mMsg.resp_wsZQMC, row)
					: "--");
			tv_zrt_whsl.setText(unpaid(row) + (isStock(row) ? " 股" : " 元"));
		}
		if (et_zrt_sl != null) {
			// The input is cleared on every selection so an amount typed for one contract is not
			// sent for another.
			et_zrt_sl.setText("");
		}
	}

	/**
	 * 输入的数量或金额：空为全部未还；不大于 0 或超过未还时提示并返回 null
	 */
	protected String inputAmount(int row, boolean required) {
		// With no input field the value counts as empty.
		String sl = et_zrt_sl == null ? "" : et_zrt_sl.getText().toString().trim();
		double max = ZRTResponse.toDouble(unpaid(row));
		// Without required, empty input means repay everything and returns the unpaid text itself;
		// with required, empty input goes on to the range check.
		if (sl.length() == 0 && !required) {
			return unpaid(row);
		}
		double v = ZRTResponse.toDouble(sl);
		// Example: a securities contract with 1000 shares unpaid accepts 500, rejects 1000.5 as
		// not whole and 1200 as too large; a cash contract with 2500.50 unpaid accepts 2500.50 and
		// rejects 0.
		if (v <= 0 || v > max || (isStock(row) && v != Math.floor(v))) {
			Dialogs.showConfirmDialog("提示", "确  定", (isStock(row) ? "数量" : "金额") + "须大于0且不超过未还的" + unpaid(row) + "！");
			return null;
		}
		// The trimmed input is sent as typed, not reformatted.
		return sl;
	}

	/** 提交所选合约（应答中的第 row 行） */
	protected void submit(final int row) {
		final String sl = inputAmount(row, false);
		if (sl == null) {
			return;
		}
		// The request is built inside the Runnable so nothing is sent unless the user presses OK
		// in the confirm dialog.
		confirm(row, "归还" + (isStock(row) ? "数量：" : "金额：") + sl, new Runnable() {
			@Override
			public void run() {
				// The three empty strings take the places where the extension screen sends its new
				// and original due dates; direction and contract number come from the chosen row.
				request.reqZRTJRWTQR(mListNetListener, ZRTJRYDTQGHHandle.this, WTQR_VERSION, ZRTResponse.at(mMsg.resp_sJYSDM, row),
						ZRTResponse.at(mMsg.resp_sGDDM, row), "TQGH", ZRTResponse.at(mMsg.resp_sZQDM, row), sl, "", "", "",
						ZRTResponse.at(mMsg.resp_sHYFX, row), ZRTResponse.at(mMsg.resp_sHYBH, row));
			}
		});
	}

	/** 确认框：合约和 detail，确定后运行 send */
	protected void confirm(int row, String detail, final Runnable send) {
		// The security line appears only for securities contracts, and detail is placed just
		// before the closing question.
		String text = "操作：" + getPageTitle() + "\n合约编号：" + ZRTResponse.at(mMsg.resp_sHYBH, row) + "\n合约方向："
				+ ZRTResponse.at(mMsg.resp_wsHYFXSM, row)
				+ (isStock(row) ? "\n证券：" + ZRTResponse.at(mMsg.resp_sZQDM, row) + " " + ZRTResponse.at(mMsg.resp_wsZQMC, row) : "")
				+ "\n到期日：" + ZRTResponse.at(mMsg.resp_sDQR, row) + "\n" + detail + "\n您确认提交吗？";
		// Cancel has no listener; only OK dismisses the dialog and then runs send.
		Dialogs.showConfirmDialogYesNo(getPageTitle() + "确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				send.run();
			}
		});
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		TimerInterval.updateLastRzrqTime();
		// 列表的第 0 项是刷新提示的头部
		int k = position - 1;
		// Example: if reply rows 1 and 3 are settled, shownRows is [0, 2, 4], so a tap at position
		// 3 gives k = 2 and selects reply row 4; the header at position 0 gives k = -1 and clears
		// the selection.
		select(k >= 0 && k < shownRows.size() ? shownRows.get(k) : -1);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 提交结果的提示框关闭后重新查询 */
	protected DialogInterface.OnClickListener reloadListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			req();
		}
	};

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof ZRTYDJRHYCXMsg) {
				refreshingComplete();
				mMsg = (ZRTYDJRHYCXMsg) msg;
				shownRows.clear();
				for (int i = 0; i < mMsg.resp_wCount; i++) {
					// 已了结的合约不再列出
					if (!"1".equals(ZRTResponse.at(mMsg.resp_sHYZT, i))) {
						shownRows.add(i);
					}
				}
				// With every contract settled the empty view is shown; mMsg stays set, but with
				// shownRows empty no row can be selected.
				if (shownRows.isEmpty()) {
					setEmptyView();
					return;
				}
				// Rows are built for the whole reply and then picked by reply index, so shown[k]
				// lines up with shownRows.get(k).
				String[][] all = ZRTJRYDHYCXHandle.rows(mMsg, titles.length, ids);
				String[][] shown = new String[shownRows.size()][];
				for (int k = 0; k < shown.length; k++) {
					shown[k] = all[shownRows.get(k)];
				}
				clearData();
				setListData(shown, ZRTResponse.colors(shown.length, titles.length, ZRTResponse.TEXT_COLOR));
			} else if (msg instanceof JYWTQRMsg || msg instanceof JYZJHKMsg) {
				String message;
				if (msg instanceof JYWTQRMsg) {
					JYWTQRMsg m = (JYWTQRMsg) msg;
					// The server's message is preferred, with the entrust number added when the
					// reply carries one.
					message = StringUtils.isEmpty(m.resp_sXX) ? getPageTitle() + "已提交！" : m.resp_sXX;
					if (!StringUtils.isEmpty(m.resp_sHTXH)) {
						message += "\n委托编号：" + m.resp_sHTXH;
					}
				} else {
					JYZJHKMsg m = (JYZJHKMsg) msg;
					message = StringUtils.isEmpty(m.resp_wsFHXX) ? getPageTitle() + "已提交！" : m.resp_wsFHXX;
				}
				Dialogs.showConfirmDialog("温馨提示", message, "确  定", reloadListener, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// The base call supplies the error text, and this method shows its own dialog.
			String errorMsg = super.onError(msg, false);
			if (msg instanceof ZRTYDJRHYCXMsg) {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "约定借入合约查询失败！";
				}
				// Clearing mMsg blocks submission until a query succeeds.
				mMsg = null;
				Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			} else {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = getPageTitle() + "失败！";
				}
				// A failed submission also reloads on OK, so the list reflects the contract's
				// current state.
				Dialogs.showConfirmDialog("错误提示", errorMsg, "确  定", reloadListener, null);
			}
			return errorMsg;
		}
	}
}
