/*
 * Lists the user's holdings of agency-sold products and starts a redemption from a chosen row.
 * onBind builds the list and sends the query. JJHQNetListListener fills the list or shows the
 * empty view. Tapping a row copies that row's fields into the fields below the list settings and
 * opens a one-item popup menu. Choosing the redeem item writes those fields into the bundle
 * received in onBind and rebinds the left content frame with it.
 */
package com.fennovik.androidpad.handle.dxcp;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.ActionItem;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.adapter.BaseQueryAdapter;
import com.fennovik.androidpad.view.widgets.QuickAction;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.DXCPFenECXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/** 代销产品 -> 份额查询 */
public class DXCPFenEViewHandle extends BaseJYListViewHandle {
	/** 菜单栏id设定 */
	private static final int ID_SH = 1;
	/**
	 * The same Bundle object received in onBind, later filled with the selected row and passed on
	 * when redeeming.
	 */
	Bundle bundle;
	/** 请求的版本号 **/
	int cmdversion_dxcpfecx = 0;
	/**
	 * The title count is passed to the response parser as the column count, so it must match the
	 * id array below.
	 */
	protected final String[] titles = Res.getStringArray("dxcp_fecx");// 份额查询的列表标题
	protected final int[] ids = Res.getIntArray("dxcp_fecx_id");
	protected INetMsgOwner owner = this;
	DXCPFenECXMsg mJJHQCXMsg = null;
	private JJHQNetListListener jjHQListNetListener = new JJHQNetListListener();

	private QuickAction mQuickAction = new QuickAction(CA.getActivity());

	/**
	 * Empty means no row is chosen, and the redeem action then only shows a prompt.
	 */
	String codeSelected = "";// 进入菜单栏时，判定是否选择了基金产品
	String dx_cpmc = "";
	String dx_Zxjz = "";
	String dx_Kyfe = "";

	/** 初始化 */
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		this.bundle = bundle;
		initListViews();
		req();
	}

	// 初始化界面
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jj_dqlc_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 设置列表适配器 */
	@Override
	public void setListAdapter() {
		adapter = new BaseQueryAdapter(CA.getActivity(), jy_list_header);
	}

	/**
	 * Clears the previous reply, the selection and the shared response rows before each request,
	 * so a tap during loading cannot read stale rows.
	 */
	protected void req() {
		mJJHQCXMsg = null;
		codeSelected = "";
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		JJRequest.getInstance().reqDXCPFECX("jy_dxcpfecx", jjHQListNetListener, cmdversion_dxcpfecx, false, owner, null, "");
	}

	@Override
	public void setEmptyView() {
		setEmptyData();
		View emptyView = LayoutInflater.from(CA.getActivity()).inflate(R.layout.jy_list_empty_view, null);
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		jy_lv.setEmptyView(emptyView);
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are read at position - 1, so a tap at position 1 maps to index 0 of the reply
		// arrays. An index outside the arrays throws and is caught below, and no menu is shown
		// then.
		super.itemClick(parent, view, position, id);
		try {
			if (null != mJJHQCXMsg) {
				codeSelected = mJJHQCXMsg.cpdm[position - 1];
				dx_cpmc = mJJHQCXMsg.cpmc[position - 1];
				dx_Zxjz = mJJHQCXMsg.Zxjz[position - 1];
				dx_Kyfe = mJJHQCXMsg.Kyfe[position - 1];
			}
			initPopupActionMenu();
			mQuickAction.show(view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new QuickAction on each row tap and replaces the field, so the menu always holds
	 * exactly one redeem item.
	 */
	private void initPopupActionMenu() {
		mQuickAction = new QuickAction(CA.getActivity());

		ActionItem rgItem = new ActionItem(ID_SH, "赎回", null);

		mQuickAction.addActionItem(rgItem);

		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction quickAction, int pos, int actionId) {
				switch (actionId) {
				case ID_SH:
					try {
					    TimerInterval.updateLastTradeTime();
						if (TextUtils.isEmpty(codeSelected)) {
							Dialogs.showConfirmDialog("温馨提示", "确  定", "请先选择要赎回产品！");
						} else {
							Log.e("", "jjcode****" + codeSelected);
							// These keys are the values passed to the redemption view.
							// TRADE_MENU_ID selects which trade view the rebind shows.
							bundle.putString("jjCode", codeSelected);// 基金产品代码
							bundle.putString("dx_cpmc", dx_cpmc);// 产品名称
							bundle.putString("dx_Zxjz", dx_Zxjz);// 最新净值
							bundle.putString("dx_Kyfe", dx_Kyfe);// 可用份额

							bundle.putString("TRADE_MENU_ID", "DXCP_SH");
							 // The selection is cleared after the rebind, so another redeem needs
							 // a fresh row tap.
							 ViewGuide.reBindView("base_frame_content_left", bundle );
							// 清除基金产品代码
							codeSelected = "";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		});

		mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}
	@Override
	public void reqPullDownData() {
		// A pull-down refresh repeats the whole request, which also resets the selection.
		super.reqPullDownData();
		req();
	}
	
	/** 网络请求的监听 */
	private class JJHQNetListListener extends BaseNetReceiveListener {
		/** 成功的监听 */
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
                // Ends the refresh indicator before parsing, so it also stops if parsing throws.
                refreshingComplete();
				if (msg instanceof DXCPFenECXMsg) {
					mJJHQCXMsg = (DXCPFenECXMsg) msg;
					// A true result sends the parsed rows and colours to the list, replacing the
					// old ones. A false result shows the empty view instead.
					if (JJRespone.getInstance().respDXCPFECX(mJJHQCXMsg, titles.length, ids)) {
						clearData();
						setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
					} else {
						setEmptyView();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/** 失败的监听 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passes false so the base listener does not show its own message. This handler shows
			// one dialog, using a fixed text when the base listener returns no message.
			String strErr = super.onError(msg, false);
			if (StringUtils.isEmpty(strErr)) {
				strErr = "代销产品份额查询失败！";
			}
			setEmptyView();
			// Dropping the reply means later row taps open the menu without copying any row
			// fields.
			mJJHQCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确   定", strErr);
			return strErr;
		}
	}
}
