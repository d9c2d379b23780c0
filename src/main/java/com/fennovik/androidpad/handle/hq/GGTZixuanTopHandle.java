/*
 * Drives the header bar above the 港股通 watchlist. onBind wires every header button to one click
 * listener and picks a header layout from MAIN_FLAG: the alert-setting header for 16, the
 * watchlist header otherwise. Each click sets the button visibilities and title for the new state,
 * then replaces the left or whole content frame with another registered view. Cloud sync is a loop
 * through the MyGGTStockCodesUtil singleton: merge folds its cloud lists into the local ones and
 * uploads them through req, and HQNetListener writes the server's lists back into the same
 * singleton. Several branches write into the bundle inherited from the base class, so views opened
 * later see those keys.
 */
package com.fennovik.androidpad.handle.hq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.ViewZoomMgr;
import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.utils.MyGGTStockCodesUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.android.base.ViewInfoMgrProxy;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.DLServices;

public class GGTZixuanTopHandle extends BaseFrameLeftTopHandle{
	private MyGGTStockCodesUtil ggtstockCodesUtil = MyGGTStockCodesUtil.getInstance();
	protected Button btn_zx_edit = null;
	protected Button btn_zx_back = null;
	protected Button btn_zx_finish = null;
	
	private Button btn_cloudcode = null;// 云端按钮
	private Button btn_union = null;// 合并按钮
	
	protected Button btn_list = null;
	protected Button btn_dgtl4 = null;
	protected Button btn_dgtl6 = null;

	protected TextView tv_title = null;
	/**
	 * Holds the MAIN_FLAG from the bind bundle; only the value 16 changes the header, to the
	 * alert-setting layout.
	 */
	private int mainFlag = 0;
	private int isYDGL = 0; // 0不显示云端自选股按钮，1显示
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		try {
			super.onBind(context, bundle, viewInfo);
			
			// Read from a dimension resource, not the bundle. onBind, showZixuanTitle and the back
			// branch each show the cloud button only when this equals 1.
			isYDGL = Res.getDimen("hq_zxg_ydgl");
			
			// 获取本页面所需要的栏目标识，根据不同的标识，标题点击隐藏不同的按钮
			this.mainFlag = (Integer) bundle.getInt("MAIN_FLAG");
			
			btn_zx_edit = (Button) CA.getView("btn_edit");
			btn_zx_edit.setOnClickListener(mBtnClickListener);
			
			btn_zx_back = (Button) CA.getView("btn_back");
			btn_zx_back.setOnClickListener(mBtnClickListener);
			
			btn_cloudcode = (Button) CA.getView("btn_cloudcode");// 云端
			btn_cloudcode.setOnClickListener(mBtnClickListener);
			
			btn_union = (Button) CA.getView("btn_union");// 合并
			btn_union.setOnClickListener(mBtnClickListener);
			
			btn_zx_finish = (Button) CA.getView("btn_finish");
			btn_zx_finish.setOnClickListener(mBtnClickListener);
			
			btn_list = (Button) CA.getView("btn_list");
			btn_list.setOnClickListener(mBtnClickListener);
			// The list button starts hidden and nothing here shows it again, while onBind makes
			// the 4-in-1 scrolling button visible in every case.
			btn_list.setVisibility(View.GONE);
			
			btn_dgtl4 = (Button) CA.getView("btn_dgtl4");
			btn_dgtl4.setOnClickListener(mBtnClickListener);
			btn_dgtl4.setVisibility(View.VISIBLE);
			
			btn_dgtl6 = (Button) CA.getView("btn_dgtl6");
			btn_dgtl6.setOnClickListener(mBtnClickListener);
			
			tv_title = (TextView) CA.getView("tv_title");
			// Alert-setting mode shows only the finish button, whose click hands off to the alert
			// handle's yjdz.
			if(mainFlag ==16){// 预警
				tv_title.setText("预警设置");

				btn_zx_edit.setVisibility(View.GONE);
				btn_cloudcode.setVisibility(View.GONE);
				btn_zx_back.setVisibility(View.GONE);
				btn_zx_finish.setVisibility(View.VISIBLE);
				
			}else{
				// Watchlist mode. Neither branch touches btn_union, so it keeps the visibility the
				// layout gives it.
				tv_title.setText("港股通自选");

				btn_zx_edit.setVisibility(View.VISIBLE);
				
				if(isYDGL == 1)
					btn_cloudcode.setVisibility(View.VISIBLE);

				btn_zx_back.setVisibility(View.GONE);
				btn_zx_finish.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Restores the plain watchlist header like the back branch, without touching btn_union or any
	 * frame. Resetting MAIN_FLAG to 0 in the inherited bundle makes a later rebind take the
	 * watchlist path.
	 */
	public void showZixuanTitle(){
		btn_zx_back.setVisibility(View.GONE);
		btn_zx_finish.setVisibility(View.GONE);
		btn_zx_edit.setVisibility(View.VISIBLE);
		
		if(isYDGL == 1)
			btn_cloudcode.setVisibility(View.VISIBLE);
		
		tv_title.setText("港股通自选");
		
		bundle.putInt("MAIN_FLAG",0);
	}
	
	/**
	 * One listener serves every header button and dispatches on the clicked view's id, compared
	 * against resource ids.
	 */
	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			
			try {
				
				
				if(v.getId() == Res.getID("btn_edit")){

					btn_zx_finish.setVisibility(View.GONE);
					btn_zx_edit.setVisibility(View.GONE);
					btn_cloudcode.setVisibility(View.GONE);
					btn_union.setVisibility(View.GONE);
					btn_zx_back.setVisibility(View.VISIBLE);

					// Zoom is reset before the left frame is swapped, here and in both cloud
					// branches.
					ViewZoomMgr.getInstance().initZoom_all();

					tv_title.setText("港股通自选股编辑");

					// A fresh bundle, so the edit view gets only these keys. zxgedit_flag 0 here,
					// against 1 on the cloud paths, is what separates the two uses of the same
					// edit view.
					Bundle bundle = new Bundle();
					bundle.putBoolean("GGT_ZX_EDIT_FLAG", true);
					bundle.putInt("zxgedit_flag",0);
					
					ViewGuide.replaceViewToOther("base_frame_content_left",
							"KEY_VIEW_FLAG_GGT_ZIXUAN_EDIT",
							bundle);
					
				}else if(v.getId() == Res.getID("btn_cloudcode")){// 点击云端
					// With no bound fund account, binding is offered instead. Confirming opens the
					// settings page with menu button 14 selected; cancelling passes a null
					// listener, so it does nothing.
					if(SysUserInfo.getZjzhbd().equals("")){
						Dialogs.showConfirmDialogYesNo(
								"温馨提示",
								"绑定资金账号后可免费使用，是否确定绑定？",
								"取消",
								null,
								"确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// These keys go into the inherited bundle, because the
										// local bundle of the else branch is not in scope here.
										bundle.putString("SYSTEM_MENU_ID", "set_zjzhbd");
										bundle.putInt("MAIN_FLAG",14);
										ViewInfo menuInfo = AViewInfoMgr
												.getViewInfoByFrameName(
														CA.getActivity()
																.getViewProxy()
																.getRootNodeViewInfo(),
														"base_frame_menu");
										// The menu handle is looked up through the root view tree
										// so the menu highlights entry 14. A null handle only
										// skips the highlight.
										BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
												.getHandle();
										if (menuHandle != null) {
											menuHandle.selectButton(14);
										}
										ViewGuide.replaceViewToOther(
												"base_frame_content",
												"KEY_VIEW_FLAG_SETTING",
												bundle);
									}
								});
					}else{
						btn_zx_finish.setVisibility(View.GONE);
						btn_zx_edit.setVisibility(View.GONE);
						btn_cloudcode.setVisibility(View.GONE);
						btn_union.setVisibility(View.VISIBLE);
						btn_zx_back.setVisibility(View.VISIBLE);

						ViewZoomMgr.getInstance().initZoom_all();

						tv_title.setText("自选股云端");

						Bundle bundle = new Bundle();
						bundle.putInt("zxgedit_flag",1);
						bundle.putBoolean("GGT_ZX_EDIT_FLAG", true);
						ViewGuide.replaceViewToOther("base_frame_content_left",
								"KEY_VIEW_FLAG_GGT_ZIXUAN_EDIT", bundle);
					}
				}else if(v.getId() == Res.getID("btn_union")){// 点击合并
					
					btn_zx_finish.setVisibility(View.GONE);
					btn_zx_edit.setVisibility(View.GONE);
					btn_cloudcode.setVisibility(View.GONE);
					btn_union.setVisibility(View.VISIBLE);
					btn_zx_back.setVisibility(View.VISIBLE);
					
					ViewZoomMgr.getInstance().initZoom_all();
					tv_title.setText("自选股云端");

					// The merge works only on the singleton: cloudCode and cloudMarket from the
					// last sync reply are merged into mycodes and mymarkets, and the merged local
					// strings are what get uploaded.
					MyGGTStockCodesUtil myStockCodes = MyGGTStockCodesUtil.getInstance();
					
					System.out.println("云端股"+myStockCodes.cloudCode+"云端市场"+myStockCodes.cloudMarket);
					System.out.println("本地股1"+myStockCodes.mycodes+"本地市场1:"+myStockCodes.mymarkets);
					
					myStockCodes.mergeCode(myStockCodes.cloudCode,myStockCodes.cloudMarket);
					
					System.out.println("本地股2"+myStockCodes.mycodes+"本地市场2:"+myStockCodes.mymarkets);
					
					// An empty local code string after the merge leaves nothing to send, so only a
					// notice is shown. Otherwise operation type "2" uploads the list, and the
					// reply arrives in HQNetListener.
					if(myStockCodes.mycodes.equals("")){
						Dialogs.showConfirmDialog("温馨提示", "确  定", "没有需要合并的自选股");
					}else{
						req("2",myStockCodes.mycodes,myStockCodes.mymarkets);
					}
				}else if (v.getId() == Res.getID("btn_back")){

					btn_zx_back.setVisibility(View.GONE);
					btn_zx_finish.setVisibility(View.GONE);
					btn_zx_edit.setVisibility(View.VISIBLE);
					
					if(isYDGL == 1)
						btn_cloudcode.setVisibility(View.VISIBLE);
					
					btn_union.setVisibility(View.GONE);

					tv_title.setText("港股通自选");

					Bundle bundle = new Bundle();
					bundle.putBoolean("GGT_ZX_EDIT_FLAG", false);
					// Alerts are flagged for refresh when leaving the edit or cloud view.
					YJManageUtil.getInstance().setIsRefreshAlerts(true);
					// KEY_VIEW_FLAG_GGT_ZIXUAN is the whole page: put only a new list into the left frame
					// (as KEY_VIEW_FLAG_ZIXUAN_LIST does for the A-share list)
					ViewInfo list = ViewInfo.newViewInfoXML("HqGGTZixuanList", "listview_hq", "base_frame_content_left");
					// The new list view is registered under the same key that replaceViewToOther
					// is given just after.
					list.setHandle(new HQGGTZixuanHandle());
					ViewInfoMgrProxy.getInstance().getViewInfoMgr().putViewInfo("KEY_VIEW_FLAG_GGT_ZIXUAN_LIST", list);
					ViewGuide.replaceViewToOther("base_frame_content_left",
							"KEY_VIEW_FLAG_GGT_ZIXUAN_LIST", bundle);
					// The right menu is rebound with the same bundle, so it also receives
					// GGT_ZX_EDIT_FLAG false.
					ViewGuide.reBindView("base_frame_content_right_menu", bundle);
				}else if (v.getId() == Res.getID("btn_finish")){// 预警完成按钮调用预警组的
					
					// The alert handle is found by frame name in the root view tree, and its yjdz
					// does the work of the finish click. A null handle makes the click do nothing.
					ViewInfo yujingsetInfo = AViewInfoMgr.getViewInfoByFrameName(
							CA.getActivity().getViewProxy().getRootNodeViewInfo(),
							"yujing_set_content_all");
					
					YuJingSetHandle yujingsetHandle = (YuJingSetHandle) yujingsetInfo.getHandle();
					if (yujingsetHandle != null) {
						yujingsetHandle.yjdz();
					}
				}else if (v.getId() == Res.getID("btn_list")) {
					
					// Opens the general watchlist across the whole content frame with market 3,
					// type 1 and a command version taken from resources.
					int cmdVersion = Res.getDimen("HQ_ZX_CmdVersion");
					
					bundle.putInt("MAIN_FLAG",0);
					bundle.putInt("STOCK_MARKET", 3);
					bundle.putInt("STOCK_TYPE", 1);

					bundle.putInt("cmd_verion", cmdVersion);

					ViewGuide.replaceViewToOther("base_frame_content",
							"KEY_VIEW_FLAG_ZIXUAN", bundle);
				}else if(v.getId() == Res.getID("btn_dgtl4")){// 行情滚动 4合1
					// Both scrolling branches open the same view key with the inherited bundle,
					// and stockCount 4 or 6 sets how many quotes it combines.
					bundle.putInt("MAIN_FLAG",23);
					bundle.putInt("stockCount", 4);
					// 行情滚动视图
					ViewGuide.replaceViewToOther("base_frame_content",
							"KEY_VIEW_FLAG_DGTL", bundle);
				}else if(v.getId() == Res.getID("btn_dgtl6")){// 行情滚动 6合1
					bundle.putInt("stockCount", 6);
					// 行情滚动视图
					ViewGuide.replaceViewToOther("base_frame_content",
							"KEY_VIEW_FLAG_DGTL", bundle);
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	// 网络请求同步自选股
		public void req(String operrType,String stockCodes,String stockMarkets){
			DLServices.rz_zxtb(SysUserInfo.getZjzhbd(), "C", operrType, SysConfig.cpid, 
					stockCodes, 
					stockMarkets,
					new  HQNetListener(), 
					EMsgLevel.normal, 
					"rz_zxtb", 
					0,
					false,null,null);
		}
		
/**
 * Copies the reply's code and market lists into the singleton's cloud fields, which the next merge
 * click reads.
 */
private class HQNetListener extends BaseNetReceiveListener{
			
			@Override
			public void onSuccess(ANetMsg msg) {
				
				if(msg instanceof DLRZZXTBMsg){
					MyGGTStockCodesUtil myStockCodes = MyGGTStockCodesUtil.getInstance();
					
					myStockCodes.cloudCode = ((DLRZZXTBMsg)msg).resp_CodeList;
					myStockCodes.cloudMarket = ((DLRZZXTBMsg)msg).resp_MarketList;
					
					Dialogs.showConfirmDialog("温馨提示", "确  定", ((DLRZZXTBMsg)msg).resp_sInfo);
					
					// After the server's message is shown, the edit view is reopened in cloud mode
					// with zxgedit_flag 1.
					Bundle bundle = new Bundle();
					bundle.putInt("zxgedit_flag",1);
					bundle.putBoolean("GGT_ZX_EDIT_FLAG", true);
					ViewGuide.replaceViewToOther("base_frame_content_left",
							"KEY_VIEW_FLAG_GGT_ZIXUAN_EDIT", bundle);
				}
			}
			
			@Override
			public String onError(ANetMsg msg, boolean bShowSysMessage) {
				// Errors go only to the base listener, leaving the cloud fields and the current
				// view unchanged.
				String onErrorMsg = super.onError(msg, bShowSysMessage);
				return onErrorMsg;
			}
		}	

}
