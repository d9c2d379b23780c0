/*
 * Lists open credit contracts page by page and lets the user set the repayment priority of one
 * contract. RzrqResponse turns each reply page into display rows, and that page's dates and
 * contract numbers are appended to rowContracts, which stays index-aligned with the shown rows. A
 * list click selects a row, and the submit button confirms and sends the priority for that row.
 * Pull-down refresh and a successful priority change both call req, which discards all pages and
 * the selection before fetching the first page again. Pull-up loads the next page using the
 * position string from the last reply.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXCHMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXSZMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定合约顺序偿还：列出未了结合约（按偿还顺序，JYZDYHYSXCH），选中一个合约后设置它的偿还优先级
 * （JYZDYHYSXSZ；1 最先偿还，0 取消指定），设置后重新查询。
 */
public class RZRQZDYHYSXCHHandle extends BaseRZRQListViewHandle {

	/**
	 * titles.length is the column count handed to respZDYHYSXCHQuery, together with the matching
	 * field ids.
	 */
	private final String[] titles = Res.getStringArray("rzrqZDYHYSXCHQuery");
	private final int[] ids = Res.getIntArray("rzrqZDYHYSXCHQueryIds");

	private TextView tv_rzrq_zdyh_hybh;
	private EditText et_rzrq_zdyh_yxj;
	private Button btn_rzrq_zdyh_submit;

	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener listener = new ListNetListener();
	/** 已显示各行的 {发生日期, 合约编号}；lastPoststr 为最后一页的定位串 */
	private List<String[]> rowContracts = new ArrayList<String[]>();
	private String lastPoststr = "";
	/**
	 * -1 means no contract is selected; any other value is an index into rowContracts.
	 */
	private int selectedRow = -1;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_rzrq_zdyh_hybh = (TextView) CA.getView("tv_rzrq_zdyh_hybh");
		et_rzrq_zdyh_yxj = (EditText) CA.getView("et_rzrq_zdyh_yxj");
		btn_rzrq_zdyh_submit = (Button) CA.getView("btn_rzrq_zdyh_submit");
		btn_rzrq_zdyh_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				confirmSet();
			}
		});
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_zdyh_list);
		super.dealView();
		setTitle(titles);
	}

	private void req() {
		rowContracts.clear();
		lastPoststr = "";
		// Resetting the selection to -1 makes confirmSet refuse until a row from the new list is
		// chosen.
		selectContract(-1);
		response.clearListDatas();
		clearData();
		reqPage("");
	}

	private void reqPage(String poststr) {
		showRefreshing();
		request.reqZDYHYSXCHQuery(listener, owner, Res.getDimen("RZRQZDYH_cmdVersion"), "", wCount, poststr);
	}

	private void selectContract(int row) {
		selectedRow = row;
		// A row of -1 clears the contract field, and the priority field is cleared on every change
		// of selection.
		tv_rzrq_zdyh_hybh.setText(row < 0 ? "" : rowContracts.get(row)[1]);
		et_rzrq_zdyh_yxj.setText("");
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// The list position is one ahead of the data rows, so position 1 is row 0. Positions
		// outside the loaded contracts are ignored.
		int row = position - 1;
		if (row >= 0 && row < rowContracts.size()) {
			selectContract(row);
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		int count = adapter.getCount();
		// Stops when the list is empty, when the last page came back short, or when no position
		// string was returned. Example: with wCount 20, 40 rows asks for the next page while 35
		// rows stops.
		if (count == 0 || count % wCount != 0 || TextUtils.isEmpty(lastPoststr)) {
			refreshingComplete();
			return;
		}
		reqPage(lastPoststr);
	}

	private void confirmSet() {
		if (selectedRow < 0) {
			Dialogs.showConfirmDialog("温馨提示", "确定", "请先在列表中选择合约！");
			return;
		}
		final String yxj = et_rzrq_zdyh_yxj.getText().toString().trim();
		// isDigitsOnly accepts plain digits only, so "-1" and "1.5" are rejected, while "0" passes
		// and cancels the priority.
		if (StringUtils.isEmpty(yxj) || !TextUtils.isDigitsOnly(yxj)) {
			Dialogs.showConfirmDialog("温馨提示", "确定", "请输入偿还优先级（非负整数，0 为取消指定）！");
			return;
		}
		// Captured before the dialog opens, so the request uses the row that was selected when the
		// button was pressed.
		final String[] contract = rowContracts.get(selectedRow);
		Dialogs.showConfirmDialogYesNo("指定偿还顺序", "合约编号：" + contract[1] + "\n偿还优先级：" + yxj + "\n您确认设置吗？",
				"取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						request.reqZDYHYSXSZ(listener, owner, Res.getDimen("RZRQZDYH_cmdVersion"), contract[0],
								contract[1], yxj);
					}
				});
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Ends the refresh indicator for both reply types before dispatching.
			refreshingComplete();
			if (msg instanceof JYZDYHYSXCHMsg) {
				JYZDYHYSXCHMsg m = (JYZDYHYSXCHMsg) msg;
				if (response.respZDYHYSXCHQuery(m, titles.length, ids)) {
					// Appends this page's date and contract pairs after those of earlier pages,
					// keeping the index alignment with the accumulated rows.
					for (int i = 0; i < m.resp_wCount; i++) {
						rowContracts.add(new String[] { m.resp_sFSRQ_s[i], m.resp_sHYBH_s[i] });
					}
					// Only the last position string of the page is kept; it becomes the starting
					// point of the next pull-up request.
					lastPoststr = m.resp_sPoststr_s == null || m.resp_sPoststr_s.length == 0 ? ""
							: m.resp_sPoststr_s[m.resp_sPoststr_s.length - 1];
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else if (adapter.getCount() == 0) {
					setEmptyView();
				}
			} else if (msg instanceof JYZDYHYSXSZMsg) {
				String text = ((JYZDYHYSXSZMsg) msg).resp_sXX;
				Dialogs.showConfirmDialog("温馨提示", "确定", StringUtils.isEmpty(text) ? "设置成功！" : text);
				// Re-queries from the first page so the list reflects the new repayment order.
				req();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = msg instanceof JYZDYHYSXSZMsg ? "设置偿还顺序失败！" : "合约查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
