/*
 * Shows the user's watch list of stock codes as a quote table, fetching one window of quotes at a
 * time and refreshing on a timer during trade time. onBind resets paging and sort state, schedules
 * the first request and registers the timer. reqPX sends the watch-list quote query tagged with a
 * time-based flag. HQNetListener accepts only the reply carrying the latest flag, rewrites the
 * stored code list from it, fills the table arrays and picks a selected row; when alerts are
 * enabled, it fetches alert subscriptions before drawing. Row clicks and alert-icon clicks write
 * the chosen stock into the shared bundle and rebind the right-hand detail frame.
 */
package com.fennovik.androidpad.handle.hq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ProgressBar;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.push.PushStateMgr;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.androidpad.view.adapter.SysInfo;
import com.fennovik.androidpad.widget.HQListActivity;
import com.fennovik.androidpad.widget.HQViewControl;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.mobileprotocol.xt.YJDZCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;
import com.fennovik.commons.services.XTServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HQZixuanHandle extends HQListActivity {
	/**
	 * TimerListener keeps refreshing only while this static flag is true during trade time;
	 * otherwise it pauses the timer.
	 */
	public static boolean iszixuantb = false;
	private MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();
	private ProgressBar mProgressBar = ProgressBar.getInstance(true);
	private HQNetListener mNetListener = new HQNetListener();
	/**
	 * onBind attaches the listener, and the refresh paths pass this timer to reqPX, so their
	 * requests go on the background queue.
	 */
	private NetTimer timer = NetTimer.createTimer(this, "TIMER_FLAG_HQ", TimerInterval.HQ_TIME_INTERVAL, false);
	/**
	 * Latest accepted quote reply. Row clicks and alert clicks index its parallel arrays by list
	 * position, so it must describe the rows currently shown.
	 */
	private HQZXMsg hqzx;
	/**
	 * Last alert subscription reply. While it is null, every quote reply triggers a fresh alert
	 * query instead of reusing the cached alert map.
	 */
	private YJDZCXMsg yjdzcxmsg;

	/**
	 * Static copies of the last reply's codes and names, handed to the detail view through the
	 * bundle as "zxCode" and "zxName"; all instances share them.
	 */
	private static String[] userStockCodeForMenu = null;
	private static String[] userStockNameForMenu = null;

	/**
	 * Column positions found in onBind. zsIndex stays -1 when no title maps to field 4.
	 */
	private int codeIndex = 0;
	private int zsIndex = -1;
	/**
	 * Code of the highlighted row, kept across refreshes so the row can be found again. It is
	 * emptied on bind, so the first reply selects the top row.
	 */
	private String selectedCode = "";
	private boolean mTimerIsABCLinkage = true;

	/**
	 * Maps a code to 0 when it may carry an alert and to 1 when an alert subscription exists; the
	 * adapter gets this map to draw alert marks.
	 */
	private Map<String, Integer> yjdzStockCodes = new HashMap<String, Integer>();
	private int isYj = 0;

	/**
	 * Tag of the most recent quote request. Replies with any other tag are dropped, so a slow
	 * older reply cannot overwrite newer data.
	 */
	public String lastReqFlag = "hq_lsll_zx_";
	private int selectedCodeIndex = 0;

	// 是否可移动自选股
	private boolean enableMoveMyStock = false;

	/**
	 * These defaults are set again in onBind, so a rebind starts with the same sort state.
	 */
	public HQZixuanHandle() {
		yjdzcxmsg = null;
		pxField = 0;
		mTitleCurrentClickIndexStatus = -1;
		enableMoveMyStock = true;
	}
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// On the first bind, it stores version 2 in the bundle under "cmd_verion" and then takes
		// the live version from the "HQ_ZX_CmdVersion" resource.
		if (cmdVersion == 0) {
			bundle.putInt("cmd_verion", 2);
			cmdVersion = Res.getDimen("HQ_ZX_CmdVersion");
		}

		int yjszFlag = bundle.getInt("YJ_FINISH");
		// Both flags are cleared in the bundle before it is used to rebind the top-left frame, so
		// the rebound view sees MAIN_FLAG 0.
		if(yjszFlag == 1){
			bundle.putInt("YJ_FINISH", 0);
			bundle.putInt("MAIN_FLAG", 0);
			ViewGuide.reBindView("base_frame_top_left", bundle);
		}
		pxField = 0;
		mTitleCurrentClickIndexStatus = -1;
		enableMoveMyStock = true;
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));

		isYj = Res.getDimen("isYj");
		selectedCode = "";
		beginIndex = 0;
		String[] titles = HQViewControl.getDataTitles(MAIN_FLAG);
		// One slot more than the titles: for example, 8 titles give rows of 9 strings.
		dataLen = showDataLen = titles.length + 1;
		// Empties the table until the first reply arrives.
		setDatas(new String[0][], new int[0][], 0);
		// The first request passes a null timer, so it goes on the foreground queue 300 ms after
		// binding.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				reqPX(null);
			}
		}, 300);
		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);

		int ids[] = HQViewControl.getTitleIndexFields(MAIN_FLAG);
		// If a field id appears more than once, the last matching column wins.
		for (int index = 0; index < ids.length; index++) {
			// 2: 代码列, 4: 涨跌幅列
			if (ids[index] == 2) {
				codeIndex = index;
			} else if (ids[index] == 4) {
				zsIndex = index;
			}
		}
	}
	/**
	 * Builds pSZBKCode from at most 20 codes starting at beginIndex. For example, "A,B,C" with
	 * beginIndex 0 gives "A,B,C". The request itself carries the full code list, and the listener
	 * later compares the reply with this window.
	 */
	private void reqPX(NetTimer timer) {
		EMsgQueueType msgQueueType = EMsgQueueType.foreground;
		EMsgQueueType queueType = timer == null ? EMsgQueueType.foreground : EMsgQueueType.background;
		pSZBKCode = "";
		String codeStr = stockCodesUtil.getMyCodes();
		if (!TextUtils.isEmpty(codeStr)) {
			int count = codeStr.split(",").length;
			// The total code count is set first so that paging knows the full list size.
			setTotoalCount(count);
			String[] codes = stockCodesUtil.getMyCodes().split(",");
			for (int i = beginIndex; i < count && i < (beginIndex + 20); i++) {
				pSZBKCode += codes[i] + ",";
			}

			if (!StringUtils.isEmpty(pSZBKCode)) {
				// Trims the trailing comma: "A,B,C," becomes "A,B,C".
				pSZBKCode = pSZBKCode.substring(0, pSZBKCode.length() - 1);
			}

			cmdVersion = Res.getDimen("HQ_ZX_CmdVersion");
			// A fresh time-based flag marks this request as the latest; HQNetListener drops
			// replies whose flag differs.
			lastReqFlag = "hq_lsll_zx_" + CommonUtil.getTime();
			Logger.getLogger().e("zixuan", "------自选股同步3:" + stockCodesUtil.getMyCodes());
			// Sends the code count, the full code list, the sort field, the sort direction
			// (mTitleCurrentClickIndexStatus, -1 after bind) and the start index.
			HQServices.hq_zx((short) codes.length, stockCodesUtil.getMyCodes(), pxField, (byte) mTitleCurrentClickIndexStatus, (short) beginIndex, "-1",
					mNetListener, queueType, EMsgLevel.normal, lastReqFlag, cmdVersion, this, timer);
		} else {
			// With no stored codes, it shows a message, sends no request and leaves the table
			// unchanged.
			Sys.showMessages("没有自选股数据!");
		}
	}
	/**
	 * Clears the shared alert map before querying, so the reply rebuilds it from scratch. Order
	 * and service ids of 0 are sent, and the reply arrives tagged "xt_yjdzcx".
	 */
	private void reqYJDZCX() {
		String cpid = SysConfig.cpid;
		String sIdentifier = SysUserInfo.kdsId;
		String sIdentifierType = SysUserInfo.identifierType;
		int nOrderId = 0;
		int nServiceId = 0;
		YJManageUtil.getInstance().getYJDZMap().clear();
		XTServices.xt_yjdzcx(cpid, sIdentifierType, sIdentifier, nOrderId, nServiceId, null, null, null, null, null, mNetListener, EMsgLevel.normal, "xt_yjdzcx", 1, this,
				null);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			super.onItemClick(parent, view, position, id);
			mTimerIsABCLinkage = false;
			if (hqzx != null) {
				if (slv_hq.lv.getTag() != null) {
					((View) slv_hq.lv.getTag()).setBackgroundDrawable(bitmap);
				}
				view.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
				slv_hq.lv.setTag(view);
				selectedCode = hqzx.resp_pszCode_s[position];
				bundle.putShort("STOCK_MARKET", hqzx.resp_wMarketID_s[position]);
				bundle.putShort("STOCK_TYPE", hqzx.resp_wType_s[position]);
				bundle.putString("STOCK_CODE", hqzx.resp_pszCode_s[position]);
				bundle.putString("STOCK_NAME", hqzx.resp_pszName_s[position]);
				bundle.putString("STOCK_PRICE", "");
				bundle.putStringArray("zxCode", userStockCodeForMenu);
				bundle.putStringArray("zxName", userStockNameForMenu);
				// The detail frame is rebound 60 ms later, after the bundle holds the clicked
				// stock.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ViewGuide.reBindView("base_frame_content_right", mBundle);
						notifyStockChange();
					}
				}, 60);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void req() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				reqPX(timer);
			}
		}, 100);
	}
	public void onResume() {
		SysInfo.closePopupWindow();
		int oldMarketId = wMarketId;
		int oldType = wType;
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		SysInfo.closePopupWindow();
		super.onResume();
		// If the market or type in the bundle changed while the view was away, reSet runs before
		// the new request.
		if (oldMarketId != wMarketId || oldType != wType) {
			reSet();
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Logger.getLogger().e("zixuan2", "------登录成功进来req2：");
				reqPX(timer);
			}
		}, 100);
	}
	@Override
	public void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}
	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int position = menuInfo.position;
		int id = item.getItemId();
		return super.onContextItemSelected(item);
	}
	/** 定时刷新监听器 */
	private class TimerListener implements INetTimerListener {
		@Override
		public void onTime() {
			if (TimerInterval.duringTradeTime() && iszixuantb) {
				timer.start();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						reqPX(timer);
					}
				}, 100);
			} else {
				timer.pause();
			}
		}
	}
	private class HQNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof HQZXMsg) {
				// The progress bar stops for any quote reply, including stale ones that are then
				// ignored.
				mProgressBar.isStop = true;
				if (TextUtils.equals(lastReqFlag, ((HQZXMsg) msg).getMsgFlag())) {
					hqzx = (HQZXMsg) msg;
					int count = hqzx.resp_wCount;

					if (count > 0) {
						beginIndex = hqzx.req_wFrom;
						String[] codes = pSZBKCode.split(",");
						// If the server returned fewer codes than the window sent, the window is
						// replaced in the stored list by the returned codes. For example, window
						// "A,B,C" with reply A,C stores "A,C", and beginIndex moves ahead by 2.
						if (codes.length > count) {
							StringBuffer realCodes = new StringBuffer();
							for (int i = 0; i < count; i++) {
								realCodes.append(",");
								realCodes.append(hqzx.resp_pszCode_s[i]);
							}
							String oldCodes = stockCodesUtil.getMyCodes();
							oldCodes = oldCodes.replaceFirst(pSZBKCode, realCodes.substring(1));
							stockCodesUtil.setMyCodes(oldCodes);
							beginIndex = beginIndex + count;
						}

						userStockCodeForMenu = new String[hqzx.resp_pszCode_s.length];
						userStockNameForMenu = new String[hqzx.resp_pszCode_s.length];
						for (int i = 0; i < hqzx.resp_pszCode_s.length; i++) {
							userStockCodeForMenu[i] = hqzx.resp_pszCode_s[i];
							userStockNameForMenu[i] = hqzx.resp_pszName_s[i];
						}

						// When the reply covers the whole list, the stored codes end up as exactly
						// the returned codes, in reply order.
						// Because count > 0, the string is never empty before the trailing comma
						// is trimmed.
						if (hqzx.req_wFrom == 0 && count >= stockCodesUtil.getMyCodes().split(",").length) {
						String code = "";
						for (int i = 0; i < count; i++) {

							code += hqzx.resp_pszCode_s[i] + ",";
							stockCodesUtil.setMyCodes(code);
						}
						if (!stockCodesUtil.getMyCodes().equals("")) {
							stockCodesUtil.mycodes = stockCodesUtil.mycodes.substring(0, stockCodesUtil.mycodes.length() - 1);
							stockCodesUtil.setMyCodes(stockCodesUtil.mycodes);
						}

						String mark = "";
						for (int i = 0; i < count; i++) {
							mark += hqzx.resp_wMarketID_s[i] + ",";
							stockCodesUtil.setMyMarket(mark);
						}
						if (!stockCodesUtil.getMyMarkets().equals("")) {
							stockCodesUtil.mymarkets = stockCodesUtil.mymarkets.substring(0, stockCodesUtil.mymarkets.length() - 1);
							stockCodesUtil.setMyMarket(stockCodesUtil.mymarkets);
						}
						}

						// Table arrays are sized to the reply count before respHQZXQuery fills
						// them.
						hqData = new String[count][dataLen];
						colors = new int[count][showDataLen];

						// Returns the row index of selectedCode, or -1 when that code is not in
						// the reply.
						selectedCodeIndex = HQViewControl.respHQZXQuery(hqzx, HQViewControl.getDataTitles(MAIN_FLAG).length, HQViewControl.getTitleIndexFields(MAIN_FLAG),
								(short) beginIndex, codeIndex, zsIndex, selectedCode, hqData, colors);

						// If the previous selection is gone, the first row is selected and the
						// detail frame is rebound to it.
						if (selectedCodeIndex == -1) {
							selectedCodeIndex = 0;
							selectedCode = hqzx.resp_pszCode_s[0];
							bundle.putShort("STOCK_MARKET", hqzx.resp_wMarketID_s[0]);
							bundle.putShort("STOCK_TYPE", hqzx.resp_wType_s[0]);
							bundle.putString("STOCK_CODE", hqzx.resp_pszCode_s[0]);
							bundle.putString("STOCK_NAME", hqzx.resp_pszName_s[0]);
							bundle.putString("STOCK_PRICE", "");
							ViewGuide.reBindView("base_frame_content_right", mBundle);
						}

						// Moving watch-list entries is allowed only when the reply is unsorted.
						if (hqzx.req_bSort == 0) {
							enableMoveMyStock = true;
						} else {
							enableMoveMyStock = false;
						}

						if (1 == isYj) {
							for (int i = 0; i < count; i++) {

								// Alert-eligible codes are non-type-16 entries in market 1 or 2,
								// plus the codes 999999 and 399001; each starts marked 0.
								if (hqzx.resp_wType_s[i] != 16 && (hqzx.resp_wMarketID_s[i] == 1 || hqzx.resp_wMarketID_s[i] == 2)) {
									yjdzStockCodes.put(hqzx.resp_pszCode_s[i], 0);
								} else if ("999999".equals(hqzx.resp_pszCode_s[i]) || "399001".equals(hqzx.resp_pszCode_s[i]))
								{
									yjdzStockCodes.put(hqzx.resp_pszCode_s[i], 0);
								}

							}

							if (yjdzStockCodes.size() > 0) {
								// The cached alert map is reused only if an alert reply has been
								// received and no refresh is pending; its codes are marked 1.
								// Otherwise drawing waits for the alert query's reply or error.
								if (yjdzcxmsg != null && !YJManageUtil.getInstance().getIsRefreshAlerts()) {
									if (YJManageUtil.getInstance().getYJDZMap().size() > 0) {
										Set<String> yjdzs = YJManageUtil.getInstance().getYJDZMap().keySet();
										Iterator<String> iterator = yjdzs.iterator();
										while (iterator.hasNext()) {
											yjdzStockCodes.put(iterator.next(), 1);
										}
									}
									hqSLVAdapter.setAlertCodes(yjdzStockCodes, alertListener);
									hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
									setDatas(hqData, colors, beginIndex);
									notifyStockChange();

								} else {
									reqYJDZCX();
								}
							} else {
								hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
								setDatas(hqData, colors, beginIndex);
								notifyStockChange();
							}
						} else {
							hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
							setDatas(hqData, colors, beginIndex);
							notifyStockChange();
						}
					} else {
						// An empty reply restores the previous start index and clears the table.
						beginIndex = lastBeginIndex;
						setDatas(new String[0][], new int[0][], 0);
						Sys.showMessages("没有自选股数据!");
					}
				}
			} else if (msg instanceof YJDZCXMsg) {
				// Keeps only entries for services 8201, 8202, 8207, 8222 and 8223. Each becomes a
				// 5-element array [orderId, serviceId, code, param2, param3] appended to that
				// code's list, and the code is marked 1.
				yjdzcxmsg = (YJDZCXMsg) msg;
				for (int i = 0; i < yjdzcxmsg.resp_wCount; i++) {
					int serviceId = yjdzcxmsg.resp_nServiceId_s[i];
					if (serviceId == 8201 || serviceId == 8202 || serviceId == 8207 || serviceId == 8223
							|| serviceId == 8222) {
						String stockCode = yjdzcxmsg.resp_sParam1_s[i];
						String zdValue = yjdzcxmsg.resp_sParam2_s[i];
						String zdbj = yjdzcxmsg.resp_sParam3_s[i];
						int orderId = yjdzcxmsg.resp_nOrderId_s[i];

						List<String[]> yjdzList = YJManageUtil.getInstance().getYJDZMap().get(stockCode);
						if (yjdzList == null) {
							yjdzList = new ArrayList<String[]>();
						}
						String[] yjdz = new String[5];
						yjdz[0] = String.valueOf(orderId);
						yjdz[1] = String.valueOf(serviceId);
						yjdz[2] = stockCode;
						yjdz[3] = zdValue;
						yjdz[4] = zdbj;
						yjdzList.add(yjdz);
						YJManageUtil.getInstance().getYJDZMap().put(stockCode, yjdzList);
						yjdzStockCodes.put(stockCode, 1);
					}
				}
				// Clears the refresh flag so the next quote reply reuses this map, then draws the
				// table that the quote reply deferred.
				YJManageUtil.getInstance().setIsRefreshAlerts(false);
				hqSLVAdapter.setAlertCodes(yjdzStockCodes, alertListener);
				hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
				setDatas(hqData, colors, beginIndex);
				notifyStockChange();
			}
		}
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// If the alert query fails, the table is still drawn without alert marks. Every error
			// ends the pull-to-refresh state.
			String onErrorMsg = super.onError(msg, bShowSysMessage);
			mProgressBar.isStop = true;
			if (msg instanceof YJDZCXMsg) {
				hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
				setDatas(hqData, colors, beginIndex);
				notifyStockChange();
			}
			refreshComplete();
			return onErrorMsg;
		}
	}
	/**
	 * The clicked view's tag holds a stock code. If that code is a row of hqzx, the row is
	 * selected and the detail frame is rebound to it.
	 */
	View.OnClickListener alertListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final String code = (String) v.getTag();
			List<String[]> yjdzList = YJManageUtil.getInstance().getYJDZMap().get(code);
			int selectedCodeIndex = -1;
			for (int i = 0; i < hqzx.resp_wCount; i++) {
				if (code.equals(hqzx.resp_pszCode_s[i])) {
					selectedCodeIndex = i;
					break;
				}
			}
			if (selectedCodeIndex != -1) {
				hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
				bundle.putShort("STOCK_MARKET", hqzx.resp_wMarketID_s[selectedCodeIndex]);
				bundle.putShort("STOCK_TYPE", hqzx.resp_wType_s[selectedCodeIndex]);
				bundle.putString("STOCK_CODE", hqzx.resp_pszCode_s[selectedCodeIndex]);
				bundle.putString("STOCK_NAME", hqzx.resp_pszName_s[selectedCodeIndex]);
				bundle.putString("STOCK_PRICE", "");
				ViewGuide.reBindView("base_frame_content_right", mBundle);
			}

			SysUserInfo.getUser();
			// If alert notifications are off, choosing "设置" opens the settings content with menu
			// button 14 selected.
			if (!PushStateMgr.getInstance().getGPYJState()) // 预警消息通知服务关闭
			{
				Dialogs.showConfirmDialogYesNo("温馨提示", "您已关闭股票预警通知，请重新设置？", "取消", null, "设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						bundle.putString("SYSTEM_MENU_ID", "set_xxtzgl");
						bundle.putInt("MAIN_FLAG", 14);
						ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
						BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo.getHandle();
						if (menuHandle != null) {
							menuHandle.selectButton(14);
						}
						ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_SETTING", bundle);
					}
				});

			} else {
				String sIdentifier = SysUserInfo.kdsId;
				// Without a user id, the login panel opens; otherwise the alert settings panel
				// opens. Either way, it receives the code, the row's name and the existing alert
				// list, which is null when the code has no entries.
				if (StringUtils.isEmpty(sIdentifier)) {
					ViewInfo userRegLoginInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(),"userreg_login_content_all");
					UserRegLoginHandle userRegLoginHandle =(UserRegLoginHandle) userRegLoginInfo.getHandle();
					if (userRegLoginHandle != null) {
						userRegLoginHandle.togglePanel("login");
						// The name comes from the reply, so alert info is passed only when the
						// code matched a row.
						if(selectedCodeIndex >= 0 && hqzx.resp_wCount>selectedCodeIndex){
							userRegLoginHandle.setYJXX(code, hqzx.resp_pszName_s[selectedCodeIndex] ,yjdzList);
						}
					}
				} else{
					ViewInfo yujingsetInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(),"yujing_set_content_all");
					YuJingSetHandle yujingsetHandle =(YuJingSetHandle) yujingsetInfo.getHandle();
					if (yujingsetHandle != null) {
						yujingsetHandle.togglePanel();
						if(selectedCodeIndex >= 0 && hqzx.resp_wCount>selectedCodeIndex){
							yujingsetHandle.setYJXX(code, hqzx.resp_pszName_s[selectedCodeIndex] ,yjdzList);
						}
					}
				}

			}
		}
	};
}
