/*
 * Lists all unsettled lending contracts in one query, and fills the form above the list from the
 * tapped row. After checks and a confirmation dialog, it sends an agreement to extend that
 * contract. getYWLX, getPageTitle and getReason are the hooks a subclass overrides to reuse the
 * whole flow for another business type, as ZRTCJTQSHHandle does. select keeps selected within the
 * rows of mMsg or at -1, and req resets both. After a submit result, closing the dialog reloads
 * the list.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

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
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJHYTYZQMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 转融通出借合约同意展期：列出未了结的出借合约（ZRTCJWLJHYCXMsg），点一行选中该合约，输入数量（空为整个合约）
 * 后提交同意展期（ZRTCJHYTYZQMsg，业务类型 "1"，版本 1）。提交后重新查询。
 */
public class ZRTCJZQCJTYZQHandle extends BaseJYListViewHandle {

	/** 同意展期请求的版本：1 起发送业务类型、开仓日期和原因 */
	protected static final int TYZQ_VERSION = 1;

	protected String[] titles = Res.getStringArray("zrtcjHYSelTitles");
	protected int[] ids = Res.getIntArray("zrtcjHYSelIds");
	protected int cmdVersion = 0;

	protected TextView tv_zrt_hybh = null, tv_zrt_zqmc = null, tv_zrt_rqsl = null;
	protected EditText et_zrt_sl = null;
	protected Button btn_zrt_submit = null;

	/** 查到的合约（一次查全部） */
	protected ZRTCJWLJHYCXMsg mMsg = null;
	/** 选中的行，-1 为未选 */
	protected int selected = -1;

	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected ListNetListener mListNetListener = new ListNetListener();

	/** 业务类型：1 同意展期 */
	protected String getYWLX() {
		return "1";
	}

	/** 页面的操作名称 */
	protected String getPageTitle() {
		return "同意展期";
	}

	/** 提交的原因说明；同意展期没有 */
	protected String getReason() {
		return "";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_zrt_hybh = (TextView) CA.getView("tv_zrt_hybh");
		tv_zrt_zqmc = (TextView) CA.getView("tv_zrt_zqmc");
		tv_zrt_rqsl = (TextView) CA.getView("tv_zrt_rqsl");
		et_zrt_sl = (EditText) CA.getView("et_zrt_sl");
		btn_zrt_submit = (Button) CA.getView("btn_zrt_submit");
		// The button shows the operation name from getPageTitle, so a subclass gets its own label
		// without touching the layout.
		btn_zrt_submit.setText(getPageTitle());
		btn_zrt_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				submit();
			}
		});
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jy_list");
		super.dealView();
		setTitle(titles);
		// Pull-up is off because the query fetches everything at once.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 查全部未了结合约，清空选中 */
	protected void req() {
		showRefreshing();
		response.clearListDatas();
		clearData();
		mMsg = null;
		// select(-1) runs after mMsg is nulled, so the form empties even if a row was selected.
		select(-1);
		request.reqZRTWLJHYQuery(mListNetListener, this, cmdVersion, "", "", (short) 0, "");
	}

	/** 选中第 i 行（-1 清空）并显示在上面的表单中 */
	protected void select(int i) {
		// Anything outside 0 to resp_wCount - 1, or no data yet, counts as no selection. The
		// header row's position 0 arrives here as -1 and clears the form. The quantity field is
		// emptied on every call, so a value typed for one contract is not sent for another.
		selected = mMsg != null && i >= 0 && i < mMsg.resp_wCount ? i : -1;
		if (selected == -1) {
			tv_zrt_hybh.setText("");
			tv_zrt_zqmc.setText("");
			tv_zrt_rqsl.setText("");
		} else {
			tv_zrt_hybh.setText(ZRTResponse.at(mMsg.resp_sHYBH, i));
			tv_zrt_zqmc.setText(ZRTResponse.at(mMsg.resp_sZQDM, i) + " " + ZRTResponse.at(mMsg.resp_wsZQMC, i));
			tv_zrt_rqsl.setText(ZRTResponse.at(mMsg.resp_sRQSL, i));
		}
		et_zrt_sl.setText("");
	}

	/** 检查后弹出确认框 */
	protected void submit() {
		if (selected == -1) {
			Dialogs.showConfirmDialog("提示", "确  定", "请先在列表中选择要" + getPageTitle() + "的合约！");
			return;
		}
		// The row index and amount are captured now, so a later change of selection or of the
		// field does not alter the index and amount sent on confirm.
		final int i = selected;
		final String sl = et_zrt_sl.getText().toString().trim();
		// held is the contract's quantity and the upper bound for the entered amount.
		int held = ZRTResponse.toInt(ZRTResponse.at(mMsg.resp_sRQSL, i));
		// An empty amount means the whole contract and passes. Example: with 1000 held, 1500 or 0
		// is refused and 600 goes on. An empty field shows 1000 in the dialog, while the empty
		// string is what is sent.
		if (sl.length() > 0 && (ZRTResponse.toInt(sl) <= 0 || ZRTResponse.toInt(sl) > held)) {
			Dialogs.showConfirmDialog("提示", "确  定", "数量须在1到" + held + "之间！");
			return;
		}
		String text = "合约编号：" + ZRTResponse.at(mMsg.resp_sHYBH, i) + "\n证券：" + ZRTResponse.at(mMsg.resp_sZQDM, i) + " "
				+ ZRTResponse.at(mMsg.resp_wsZQMC, i) + "\n数量：" + (sl.length() > 0 ? sl : String.valueOf(held)) + "\n到期日："
				+ ZRTResponse.at(mMsg.resp_sDQR, i) + "\n您确认" + getPageTitle() + "吗？";
		Dialogs.showConfirmDialogYesNo(getPageTitle() + "确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// getYWLX and getReason are called only when the user confirms, so a subclass's
				// reason field is read at that moment.
				request.reqZRTCJTYZQ(mListNetListener, ZRTCJZQCJTYZQHandle.this, TYZQ_VERSION, ZRTResponse.at(mMsg.resp_sJYSDM, i),
						ZRTResponse.at(mMsg.resp_sGDDM, i), ZRTResponse.at(mMsg.resp_sZQDM, i), ZRTResponse.at(mMsg.resp_sHYBH, i),
						ZRTResponse.at(mMsg.resp_sHYRQ, i), "", sl, getYWLX(), ZRTResponse.at(mMsg.resp_sKCRQ, i), getReason(),
						(short) 0, "");
			}
		});
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		TimerInterval.updateLastTradeTime();
		// 列表的第 0 项是刷新提示的头部
		select(position - 1);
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
			// Only the query answer closes the refresh indicator. A submit result goes to a dialog
			// whose close reloads the list through reloadListener.
			if (msg instanceof ZRTCJWLJHYCXMsg) {
				refreshingComplete();
				mMsg = (ZRTCJWLJHYCXMsg) msg;
				if (response.respZRTCJWLJHYCX(mMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof ZRTCJHYTYZQMsg) {
				ZRTCJHYTYZQMsg m = (ZRTCJHYTYZQMsg) msg;
				String message = StringUtils.isEmpty(m.resp_wsXX) ? getPageTitle() + "提交成功！" : m.resp_wsXX;
				// The order number is appended only when the server returns one.
				if (!StringUtils.isEmpty(m.resp_sWTBH)) {
					message += "\n委托编号：" + m.resp_sWTBH;
				}
				Dialogs.showConfirmDialog("温馨提示", message, "确  定", reloadListener, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (msg instanceof ZRTCJHYTYZQMsg) {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = getPageTitle() + "失败！";
				}
				// A failed submit also reloads on close, so the list reflects the server state
				// either way.
				Dialogs.showConfirmDialog("错误提示", errorMsg, "确  定", reloadListener, null);
			} else {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "出借合约查询失败！";
				}
				// After a failed query mMsg is cleared, so select treats any later row tap as no
				// selection.
				mMsg = null;
				Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			}
			return errorMsg;
		}
	}
}
