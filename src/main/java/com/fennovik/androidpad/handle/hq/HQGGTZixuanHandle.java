/*
 * Shows a paged, sortable quote list for the stock codes saved in MyGGTStockCodesUtil, refreshed
 * by a timer during trading hours. onBind, onResume, req and the timer all send requests through
 * reqPX, which sends the full saved code string with the current sort field, order and start row.
 * HQNetListener handles the reply: it drops any reply whose flag differs from lastReqFlag,
 * rewrites the saved codes and markets when the server's list differs, fills hqData and colors,
 * and picks the selected row. When isYj is 1 it also marks the rows that can carry alerts,
 * sometimes querying alert rules first and drawing the table when that reply or its error arrives.
 * Tapping a row or an alert icon writes the stock's market, type, code and name into the bundle
 * and rebinds the right content frame.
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
import com.fennovik.androidpad.utils.MyGGTStockCodesUtil;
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

/**
 * 港股通自选列表
 */
public class HQGGTZixuanHandle extends HQListActivity {
	
	/**
	 * Shared singleton that holds the saved codes as one comma-separated string, so the rewrites
	 * in onSuccess change what every other user of it reads.
	 */
	private  MyGGTStockCodesUtil ggtstockCodesUtil =MyGGTStockCodesUtil.getInstance();
	/**
	 * Static, so these arrays outlive this instance; they stay null until the first non-empty
	 * reply and are passed on through the bundle when a row is tapped.
	 */
	private static String[] userStockCodeForMenu = null;
	private static String[] userStockNameForMenu = null;
	private HQZXMsg hqzx;


	private ProgressBar mProgressBar = ProgressBar.getInstance(true);
	private HQNetListener mNetListener = new HQNetListener();

	/**
	 * Column positions set in onBind from the title index fields; zsIndex stays -1 if no column
	 * carries field 4.
	 */
	private int codeIndex = 0, zsIndex = -1;

	private YJDZCXMsg yjdzcxmsg = null;

	/**
	 * Maps a code to 0 when it can take an alert but has no rule, or to 1 when a rule exists;
	 * nothing here removes entries, so codes from earlier replies remain.
	 */
	private Map<String, Integer> yjdzStockCodes = new HashMap<String, Integer>();

	public HQGGTZixuanHandle() {
		pxField = 0;//默认按涨跌字段排序
		mTitleCurrentClickIndexStatus = -1;//默认降序
		enableMoveMyStock = true;
	}

	/**
	 * Created without a listener; onBind attaches TimerListener and registers the timer with
	 * NetTimerMgr.
	 */
	private NetTimer timer = NetTimer.createTimer(this, "TIMER_FLAG_HQ", TimerInterval.HQ_TIME_INTERVAL, false);

	private String selectedCode = "";
	private int isYj = 0;
	private boolean enableMoveMyStock;
	private boolean mTimerIsABCLinkage = true;
	
	/**
	 * Holds the flag of the latest quote request; onSuccess ignores any reply with another flag,
	 * so an older page or sort reply cannot overwrite newer data.
	 */
	public String lastReqFlag = "hq_lsll_zx_";

	private int selectedCodeIndex = 0;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onBind(IContext iCtx, Bundle data, ViewInfo viewInfo) {
		super.onBind(iCtx, data, viewInfo);
		MAIN_FLAG = 44;
		// The version is read from resources only while it is still 0; reqPX reads it again before
		// every request anyway.
		if (cmdVersion == 0) {
			data.putInt("cmd_verion", 2);
			cmdVersion = Res.getDimen("HQ_ZX_CmdVersion");
		}
		// YJ_FINISH is reset to 0 before the top-left frame is rebound, so the bundle passed to
		// reBindView no longer carries the value 1.
		int yjszFlag = data.getInt("YJ_FINISH");
		if(yjszFlag == 1) {
			data.putInt("YJ_FINISH", 0);
			data.putInt("MAIN_FLAG", 44);
			ViewGuide.reBindView("base_frame_top_left", data);
		}
		pxField = 0;//默认按涨跌字段排序
		mTitleCurrentClickIndexStatus = -1;//默认降序
		enableMoveMyStock = true;
		wMarketId = CommonUtil.toShort(data.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(data.get("STOCK_TYPE"));
		isYj = Res.getDimen("isYj");

		selectedCode = "";
		beginIndex = 0;
		String[] title = HQViewControl.getDataTitles(MAIN_FLAG);
		// Both lengths are one more than the title count, so 10 titles give rows of 11 cells.
		dataLen = showDataLen = title.length+1;
		// Empties the list so no rows show before the first reply.
		setDatas(new String[0][], new int[0][], 0);
		// A null timer sends the first request on the foreground queue.
		reqPX(null);
		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);
		
		// 找出代码列和指数标志列的位置
		int titleFields[] = HQViewControl.getTitleIndexFields(MAIN_FLAG);
		// Field 2 marks the code column and field 4 the index-flag column; if a field repeats, the
		// last match wins.
		for(int i=0; i<titleFields.length; i++) {
			if(titleFields[i]==2) {
				codeIndex = i;
			} else if(titleFields[i]==4) {
				zsIndex = i;
			}
		}
	}

	/**
	 * A null timer means the user asked for the data, so the foreground queue is used; timer calls
	 * use the background queue. pSZBKCode gets at most 20 codes starting at beginIndex, e.g. 45
	 * saved codes with beginIndex 20 give codes 20 to 39. The request itself still carries every
	 * saved code, and onSuccess compares the reply against pSZBKCode. An empty saved list sends no
	 * request and shows a message instead.
	 */
	private void reqPX(NetTimer timer) {
		EMsgQueueType qType = EMsgQueueType.foreground;
		if (timer == null) {
			qType = EMsgQueueType.foreground;
		} else {
			qType = EMsgQueueType.background;
		}
		pSZBKCode = "";
		String cd=ggtstockCodesUtil.getMyCodes();
		if(!TextUtils.isEmpty(cd)){
			int count=cd.split(",").length;
			setTotoalCount(count);
			// 自选版块Code
			String[] zxCodes = ggtstockCodesUtil.getMyCodes().split(",");
			 // If beginIndex is not below count, the loop adds nothing and pSZBKCode stays empty,
			 // so the trailing-comma trim below is skipped.
			 for (int i = beginIndex; i < count && i < beginIndex + 20; i++)
				  pSZBKCode += zxCodes[i] + ",";
			 
			 if (!StringUtils.isEmpty(pSZBKCode))
			 pSZBKCode = pSZBKCode.substring(0, pSZBKCode.length() -
			 1);
			cmdVersion = Res.getDimen("HQ_ZX_CmdVersion");
			// The timestamp makes each flag distinct, which onSuccess needs to tell the latest
			// reply from older ones.
			lastReqFlag = "hq_lsll_zx_" +CommonUtil.getTime();
			HQServices.ggt_hq_zx((short)zxCodes.length,ggtstockCodesUtil.getMyCodes(), pxField, (byte) mTitleCurrentClickIndexStatus,
					(short) beginIndex, "-1", mNetListener, qType, EMsgLevel.normal,lastReqFlag, cmdVersion, this, timer);
		}else{
			Sys.showMessages("没有自选股数据!");
		}
	}
	


	
	/**
	 * Empties the shared alert-rule map before the query, so the reply rebuilds it from nothing;
	 * zero order and service ids are sent.
	 */
	private void reqYJDZCX() {
		String cpid = SysConfig.cpid;
		String sIdentifier = SysUserInfo.kdsId;
		String sIdentifierType = SysUserInfo.identifierType;
		int nOrderId = 0;
		int nServiceId = 0;
		YJManageUtil.getInstance().getYJDZMap().clear();
		XTServices.xt_yjdzcx(cpid, sIdentifierType, sIdentifier, nOrderId, nServiceId, null, null, null, null, null,
				this.mNetListener, EMsgLevel.normal, "xt_yjdzcx", 1, this, null);
	}

	/**
	 * The previously pressed row is kept as the list view's tag and gets its normal background
	 * back before the new row is marked. Position indexes straight into the last reply's arrays,
	 * and any exception is only printed.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		try {
			super.onItemClick(parent, view, position, id);
			mTimerIsABCLinkage = false;// 列表点击成功以后，不再向ABC区域联动
			if (hqzx != null) {
				if(slv_hq.lv.getTag()!=null){
					((View)slv_hq.lv.getTag()).setBackgroundDrawable(bitmap);
				}
				view.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
				slv_hq.lv.setTag(view);
				selectedCode = hqzx.resp_pszCode_s[position];
				bundle.putShort("STOCK_MARKET", hqzx.resp_wMarketID_s[position]);
				bundle.putShort("STOCK_TYPE", hqzx.resp_wType_s[position]);
				bundle.putString("STOCK_CODE", hqzx.resp_pszCode_s[position]);
				// Full-width spaces are stripped from the name and the result is trimmed before it
				// is passed on.
				bundle.putString("STOCK_NAME", hqzx.resp_pszName_s[position].toString().replaceAll("　", "").trim());
				bundle.putString("STOCK_PRICE", "");
				bundle.putStringArray("zxCode", userStockCodeForMenu);
				bundle.putStringArray("zxName", userStockNameForMenu);
				// The right frame is rebound after a 60 ms delay, not inside this click call.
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
		reqPX(timer);
	}

	@Override
	public void onResume() {
		SysInfo.closePopupWindow();
		int oldMarketId = wMarketId;
		int oldType = wType;
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		SysInfo.closePopupWindow();
		super.onResume();
		if(oldMarketId!=wMarketId || oldType!=wType) {
			reSet();
		}
		reqPX(timer);
	}
	
	@Override
	public void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	/**
	 * Outside trading time the timer is paused and no request is sent; inside it, the timer
	 * restarts and a background request is sent.
	 */
	private class TimerListener implements INetTimerListener {
		@Override
		public void onTime() {
			if (TimerInterval.duringTradeTime()) {
				timer.start();
				reqPX(timer);
			} else {
				timer.pause();
			}
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int p = info.position;
		item.getItemId();
		return super.onContextItemSelected(item);
	}

	private class HQNetListener extends BaseNetReceiveListener {
		@SuppressWarnings("unused")
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof HQZXMsg) {
				// The progress bar is stopped before the flag check, so even an outdated reply
				// ends it.
				mProgressBar.isStop = true;
				if(!TextUtils.equals(lastReqFlag, ((HQZXMsg) msg).getMsgFlag())){
					return;
				}
				hqzx = (HQZXMsg) msg;
				int total = hqzx.resp_wCount;
				if (total > 0) {
					// Rows are positioned from the start row echoed back in the reply, not from
					// the local beginIndex.
					beginIndex=hqzx.req_wFrom;
					
					String[] pszCode=pSZBKCode.split(",");
					int len= pszCode.length;
					// When the server returns fewer codes than were requested, the first
					// occurrence of the requested slice in the saved string is replaced by the
					// returned codes. Example: slice "A,B,C" with reply B,C turns "X,A,B,C" into
					// "X,B,C". beginIndex then moves forward by total.
					if(len>total){//如果自选包涵已经删除的股票，即本地自选数量大于服务器端更新以后的数量
						StringBuffer sbt=new StringBuffer();;
						for(int i=0;i<total;i++){
							sbt.append(",");
							sbt.append(hqzx.resp_pszCode_s[i]);
						}
						String result=ggtstockCodesUtil.getMyCodes();
				         result=result.replaceFirst(pSZBKCode, sbt.substring(1));
				         ggtstockCodesUtil.setMyCodes(result);
				            beginIndex=beginIndex+total;
					}
					//添加自选列表的数据缓存，代码和名称
				    userStockCodeForMenu = new String[hqzx.resp_pszCode_s.length];
					userStockNameForMenu = new String[hqzx.resp_pszCode_s.length];	
					for (int i = 0; i < hqzx.resp_pszCode_s.length; i++) {
						userStockCodeForMenu[i] = hqzx.resp_pszCode_s[i];
						userStockNameForMenu[i] = hqzx.resp_pszName_s[i];				
					}
					//本地缓存，应答含全部自选时
					if (hqzx.req_wFrom == 0 && total >= ggtstockCodesUtil.getMyCodes().split(",").length) {
					String result="";
					//自选股代码的本地缓存
					for (int i = 0; i <total; i++) {
						result +=hqzx.resp_pszCode_s[i]+",";	
							ggtstockCodesUtil.setMyCodes(result);//保存到本地 
						}
						// Each loop step above stores a string with a trailing comma, e.g.
						// "600000,000001,"; this removes it by editing the mycodes field directly
						// and storing it again.
						if(!ggtstockCodesUtil.getMyCodes().equals("")){//去掉最后面的逗号字段mycodes
							ggtstockCodesUtil.mycodes=ggtstockCodesUtil.mycodes.substring(0,
									ggtstockCodesUtil.mycodes.length()-1);
							ggtstockCodesUtil.setMyCodes(ggtstockCodesUtil.mycodes);
						}
					//自选股市场的本地缓存		
					String market="";
					for (int i = 0; i <total; i++) {
						market +=hqzx.resp_wMarketID_s[i]+",";	
							ggtstockCodesUtil.setMyMarket(market);//保存到本地 
						}
						if(!ggtstockCodesUtil.getMyMarkets().equals("")){//去掉最后面的逗号字段mymarket
							ggtstockCodesUtil.mymarkets=ggtstockCodesUtil.mymarkets.substring(0,
									ggtstockCodesUtil.mymarkets.length()-1);
							ggtstockCodesUtil.setMyMarket(ggtstockCodesUtil.mymarkets);
						}
					}

					// Rows are sized to the reply count, and the cells are filled by
					// respHQZXQuery.
					hqData = new String[total][dataLen];
					colors = new int[total][showDataLen];
					
					// Fills hqData and colors from the reply and returns the row of selectedCode,
					// or -1 when it is absent.
					selectedCodeIndex = HQViewControl.respHQZXQuery(hqzx, 
							HQViewControl.getDataTitles(MAIN_FLAG).length, HQViewControl.getTitleIndexFields(MAIN_FLAG), 
							(short) beginIndex, codeIndex, zsIndex, selectedCode, hqData, colors);
					// Falls back to the first row and rebinds the right frame with that stock, so
					// the detail view always shows a listed stock.
					if(selectedCodeIndex==-1) {//如果自选里没有这只股票 
						selectedCodeIndex = 0;//默认用第一只股票
						selectedCode = hqzx.resp_pszCode_s[0];
						bundle.putShort("STOCK_MARKET", hqzx.resp_wMarketID_s[0]);
						bundle.putShort("STOCK_TYPE", hqzx.resp_wType_s[0]);
						bundle.putString("STOCK_CODE", hqzx.resp_pszCode_s[0]);
						bundle.putString("STOCK_NAME", hqzx.resp_pszName_s[0].toString().replaceAll("　", "").trim());
						bundle.putString("STOCK_PRICE", "");
						ViewGuide.reBindView("base_frame_content_right", mBundle);
					}
					
					// Moving rows is allowed only when the request was unsorted.
					if(hqzx.req_bSort==0) {
						enableMoveMyStock = true;
					} else {
						enableMoveMyStock = false;
					}
					
					// 设置预警按钮和在自选列表中显示
					if (isYj == 1) {
						for (int i = 0; i < total; i++) {
							if (hqzx.resp_wType_s[i] != 16
									&& (hqzx.resp_wMarketID_s[i] == 1 || hqzx.resp_wMarketID_s[i] ==2)) {
								yjdzStockCodes.put(hqzx.resp_pszCode_s[i], 0);
							}
							// 指数也可以预警
							else if ("999999".equals(hqzx.resp_pszCode_s[i])
									|| "399001".equals(hqzx.resp_pszCode_s[i])) {
								yjdzStockCodes.put(hqzx.resp_pszCode_s[i], 0);
							}
						}
						// 如果自选股列表里面的都不是可以预警的就显示不能预警的股票，不用查询预警的规则
						if (yjdzStockCodes.size() > 0) {
							// Cached rules are reused when an alert reply has already been seen
							// and no refresh is flagged; otherwise reqYJDZCX is sent, and the
							// table is drawn only when that reply or its error arrives.
							if (yjdzcxmsg != null && !YJManageUtil.getInstance().getIsRefreshAlerts()) {
								// 获得预警规则的股票代码
								if (YJManageUtil.getInstance().getYJDZMap().size() > 0) {
									Set<String> keySet = YJManageUtil.getInstance().getYJDZMap().keySet();
									Iterator<String> iterator = keySet.iterator();
									while (iterator.hasNext()) {
										yjdzStockCodes.put(iterator.next(), 1);
									}
								}
								hqSLVAdapter.setAlertCodes(yjdzStockCodes, alertListener);
								hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
								setDatas(hqData, colors, beginIndex);
								notifyStockChange();
							}
							else {
								reqYJDZCX();
							}
						} else {
							hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
							setDatas(hqData, colors, beginIndex);
							notifyStockChange();
						}
					}
					else {
						hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
						setDatas(hqData, colors, beginIndex);
						notifyStockChange();
					}
				}
				// 无自选
				else {
						// With an empty reply the previous start row is restored and the list is
						// cleared.
						beginIndex=lastBeginIndex;
						setDatas(new String[0][], new int[0][], 0);
						Sys.showMessages("没有自选股数据!");
				}
			}
			// 获取预警条件信息
			else if (msg instanceof YJDZCXMsg) {
				// Only rules with the five listed service ids are kept. Each is stored as
				// {orderId, serviceId, code, param2, param3} and appended to that code's list, so
				// two rules for one code give a list of two.
				yjdzcxmsg = (YJDZCXMsg) msg;
				for (int i = 0; i < yjdzcxmsg.resp_wCount; i++) {
					int serviceId = yjdzcxmsg.resp_nServiceId_s[i];
					if (serviceId == 8201 || serviceId == 8202
							|| serviceId == 8207 || serviceId == 8223
							|| serviceId == 8222) {
						String stockCode = yjdzcxmsg.resp_sParam1_s[i];
						String zdValue = yjdzcxmsg.resp_sParam2_s[i];
						String zdbj = yjdzcxmsg.resp_sParam3_s[i];
						int orderId = yjdzcxmsg.resp_nOrderId_s[i];
						List<String[]> list = YJManageUtil.getInstance().getYJDZMap().get(stockCode);
						if (list == null) {
							list = new ArrayList<String[]>();
						}
						String[] yjdz = new String[5];
						yjdz[0] = String.valueOf(orderId);
						yjdz[1] = String.valueOf(serviceId);
						yjdz[2] = stockCode;
						yjdz[3] = zdValue;
						yjdz[4] = zdbj;
						list.add(yjdz);
						YJManageUtil.getInstance().getYJDZMap().put(stockCode, list);
						yjdzStockCodes.put(stockCode, 1);
					}
				}
				// Clears the refresh flag, so later quote replies reuse this map instead of
				// querying again.
				YJManageUtil.getInstance().setIsRefreshAlerts(false);
				hqSLVAdapter.setAlertCodes(yjdzStockCodes, alertListener);
				hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
				setDatas(hqData, colors, beginIndex);
				notifyStockChange();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean btnRetry) {
			// On any error the progress bar stops and refreshComplete runs; a failed alert query
			// still draws the pending table.
			String stringMsg = super.onError(msg, btnRetry);
			mProgressBar.isStop = true;
				if (msg instanceof YJDZCXMsg) {
					hqSLVAdapter.setSelectedPosition(selectedCodeIndex);
					setDatas(hqData, colors, beginIndex);
					notifyStockChange();
				}
			refreshComplete();
			return stringMsg;
		}
	}

	/**
	 * The tapped icon's tag holds the stock code. If the code is found in the reply, that row is
	 * selected and the right frame rebound; if not, posCode stays -1 and no alert data is passed
	 * on. Next, if push alerts are off, a dialog offers the settings page; if they are on, the
	 * login panel opens when there is no kdsId, and the alert setup panel opens otherwise.
	 */
	View.OnClickListener alertListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String sCode = (String) v.getTag();
			List<String[]> list = YJManageUtil.getInstance().getYJDZMap().get(sCode);
			int posCode = -1;
			for (int i = 0; i < hqzx.resp_wCount; i++) {
				if (sCode.equals(hqzx.resp_pszCode_s[i])) {
					posCode = i;
					break;
				}
			}
			if (posCode != -1) {
				hqSLVAdapter.setSelectedPosition(posCode);
				bundle.putShort("STOCK_MARKET", hqzx.resp_wMarketID_s[posCode]);
				bundle.putShort("STOCK_TYPE", hqzx.resp_wType_s[posCode]);
				bundle.putString("STOCK_CODE", hqzx.resp_pszCode_s[posCode]);
				bundle.putString("STOCK_NAME", hqzx.resp_pszName_s[posCode].toString().replaceAll("　", "")
						.trim());
				bundle.putString("STOCK_PRICE", "");
				ViewGuide.reBindView("base_frame_content_right", mBundle);
			}
			SysUserInfo.getUser();
			boolean yjFlag = PushStateMgr.getInstance().getGPYJState();
			if (!yjFlag) {
				Dialogs.showConfirmDialogYesNo("温馨提示", "您已关闭股票预警通知，请重新设置？", "取消", null, "设置", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
						// The setting menu id and MAIN_FLAG 14 go into the bundle, and the left
						// menu's button 14 is selected when its handle exists, before the content
						// frame is replaced with the settings view.
						bundle.putString("SYSTEM_MENU_ID", "set_xxtzgl");
						bundle.putInt("MAIN_FLAG", 14);
						ViewInfo leftViewInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity()
								.getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
						BaseFrameMenuHandle handle = (BaseFrameMenuHandle) leftViewInfo.getHandle();
						if(handle != null) {
							handle.selectButton(14);
						}
						ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_SETTING", bundle);
					}
				});

			} else {
				// 未登录时先打开登录面板
				if (StringUtils.isEmpty(SysUserInfo.kdsId)) {
					ViewInfo uleftViewInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity()
							.getViewProxy().getRootNodeViewInfo(), "userreg_login_content_all");
					UserRegLoginHandle ureghandle = (UserRegLoginHandle) uleftViewInfo.getHandle();
					if(ureghandle != null) {
						ureghandle.togglePanel("login");
						// 处理页面数据
						if (posCode != -1 && hqzx.resp_wCount > posCode) {
							ureghandle.setYJXX(sCode, hqzx.resp_pszName_s[posCode], list);
						}
					}
				} else {
					ViewInfo uleftViewInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity()
							.getViewProxy().getRootNodeViewInfo(), "yujing_set_content_all");
					YuJingSetHandle ureghandle = (YuJingSetHandle) uleftViewInfo.getHandle();
					if(ureghandle!=null) {
						ureghandle.togglePanel();
						// 处理页面数据
						if (posCode != -1 && hqzx.resp_wCount > posCode) {
							ureghandle.setYJXX(sCode, hqzx.resp_pszName_s[posCode], list);
						}
					}
				}
			}
		}
	};
}
