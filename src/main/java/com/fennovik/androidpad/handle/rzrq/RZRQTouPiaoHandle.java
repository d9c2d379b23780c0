/*
 * Runs shareholder-meeting voting for the credit account. req loads the votable motions into a
 * pull-down-only list and keeps the whole reply in mJYKTPYACXMsg. A tap selects a row and fills
 * the two labels from that reply. The submit button builds a confirmation text from the selected
 * row and chosen opinion, and sends the vote after the user confirms. A single listener handles
 * both the motion query and the vote reply, telling them apart by message type.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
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
import com.fennovik.commons.mobileprotocol.jy.JYKTPYACXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPXDMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 股东大会网络投票：列出信用账户可投票的议案（JYKTPYACX），点一行选中议案，选择同意、反对或弃权后投票（JYTPXD）。
 */
public class RZRQTouPiaoHandle extends BaseRZRQListViewHandle {

	private final String[] titles = Res.getStringArray("rzrqKTPYAQuery");
	private final int[] ids = Res.getIntArray("rzrqKTPYAQueryIds");

	private TextView tv_rzrq_tp_tpdm, tv_rzrq_tp_yamc;
	private RadioButton rb_rzrq_tp_ty, rb_rzrq_tp_fd, rb_rzrq_tp_qq;
	private Button btn_rzrq_tp_submit;

	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener listener = new ListNetListener();
	/**
	 * Holds the last motion reply; selectMotion and confirmVote read its parallel arrays by row
	 * index, so a row is valid only while this is non-null.
	 */
	private JYKTPYACXMsg mJYKTPYACXMsg = null;
	/** 选中的议案行，-1 为没有选 */
	private int selectedRow = -1;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_rzrq_tp_tpdm = (TextView) CA.getView("tv_rzrq_tp_tpdm");
		tv_rzrq_tp_yamc = (TextView) CA.getView("tv_rzrq_tp_yamc");
		rb_rzrq_tp_ty = (RadioButton) CA.getView("rb_rzrq_tp_ty");
		rb_rzrq_tp_fd = (RadioButton) CA.getView("rb_rzrq_tp_fd");
		rb_rzrq_tp_qq = (RadioButton) CA.getView("rb_rzrq_tp_qq");
		btn_rzrq_tp_submit = (Button) CA.getView("btn_rzrq_tp_submit");
		rb_rzrq_tp_ty.setChecked(true);
		btn_rzrq_tp_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastRzrqTime();
				confirmVote();
			}
		});
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_tp_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// Clears the selection and labels before the reply is dropped, because selectMotion with a
		// row of 0 or more reads that reply.
		selectMotion(-1);
		mJYKTPYACXMsg = null;
		response.clearListDatas();
		clearData();
		showRefreshing();
		request.reqKTPYAQuery(listener, owner, Res.getDimen("RZRQTP_cmdVersion"), "");
	}

	private void selectMotion(int row) {
		selectedRow = row;
		// Each label shows code and name joined by a space, for example the vote code and short
		// name of the selected row; row -1 blanks both labels.
		tv_rzrq_tp_tpdm.setText(row < 0 ? "" : mJYKTPYACXMsg.resp_sTPDM_s[row] + " " + mJYKTPYACXMsg.resp_wsTPJC_s[row]);
		tv_rzrq_tp_yamc.setText(row < 0 ? "" : mJYKTPYACXMsg.resp_sYADM_s[row] + " " + mJYKTPYACXMsg.resp_wsYAMC_s[row]);
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		int row = position - 1;
		// Position is shifted by one for the list header, and the row must fall within resp_wCount
		// of the current reply before it is selected.
		if (mJYKTPYACXMsg != null && row >= 0 && row < mJYKTPYACXMsg.resp_wCount) {
			selectMotion(row);
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 信用账户在该市场的股东代码 */
	private static String gddmOf(String jysdm) {
		if (RzrqAccounts.sJYSDM == null || RzrqAccounts.sGDDM == null) {
			return "";
		}
		// Walks the exchange-code and holder-code arrays in parallel up to the shorter length and
		// returns the holder code of the first matching exchange; no match gives "".
		for (int i = 0; i < RzrqAccounts.sJYSDM.length && i < RzrqAccounts.sGDDM.length; i++) {
			if (RzrqAccounts.sJYSDM[i] != null && RzrqAccounts.sJYSDM[i].equals(jysdm)) {
				return RzrqAccounts.sGDDM[i];
			}
		}
		return "";
	}

	private void confirmVote() {
		if (mJYKTPYACXMsg == null || selectedRow < 0) {
			Dialogs.showConfirmDialog("温馨提示", "确定", "请先在列表中选择要投票的议案！");
			return;
		}
		// The row is captured when the confirmation opens, so the vote uses that row even if the
		// selection changes before the user confirms.
		final int row = selectedRow;
		// The opinion code is "2" for oppose and "3" for abstain, and anything else sends "1",
		// which is the default checked in onBind.
		final String tpjg = rb_rzrq_tp_fd.isChecked() ? "2" : rb_rzrq_tp_qq.isChecked() ? "3" : "1";
		String text = "投票代码：" + mJYKTPYACXMsg.resp_sTPDM_s[row] + "\n议案：" + mJYKTPYACXMsg.resp_sYADM_s[row] + " "
				+ mJYKTPYACXMsg.resp_wsYAMC_s[row] + "\n表决意见：" + RzrqResponse.voteText(tpjg) + "\n您确认投票吗？";
		Dialogs.showConfirmDialogYesNo("投票确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				String jysdm = mJYKTPYACXMsg.resp_sJYSDM_s[row];
				request.reqTPXD(listener, owner, Res.getDimen("RZRQTP_cmdVersion"), jysdm, gddmOf(jysdm),
						mJYKTPYACXMsg.resp_sTPDM_s[row], mJYKTPYACXMsg.resp_sYADM_s[row],
						mJYKTPYACXMsg.resp_sYALX_s[row], tpjg);
			}
		});
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYKTPYACXMsg) {
				mJYKTPYACXMsg = (JYKTPYACXMsg) msg;
				// Parsed with this view's column count and field ids. The adapter is cleared again
				// so a reply never appends to older rows.
				if (response.respKTPYAQuery(mJYKTPYACXMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYTPXDMsg) {
				// A vote reply shows the server's return text, or a default text when empty. The
				// motion list is not reloaded after voting.
				String text = ((JYTPXDMsg) msg).resp_wsFHXX;
				Dialogs.showConfirmDialog("温馨提示", "确定", StringUtils.isEmpty(text) ? "投票已提交！" : text);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// With no server text, the fallback message depends on whether the failed request
				// was the vote or the motion query.
				errorMsg = msg instanceof JYTPXDMsg ? "投票失败！" : "可投票议案查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
