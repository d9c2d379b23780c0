/*
 * Manages the title bar above the my-stocks list and switches the left content pane between list,
 * local edit and cloud views, or the whole content frame to alert, list or multi-stock screens.
 * onBind looks up the buttons, sends every click to one shared listener, and sets the starting
 * layout from the MAIN_FLAG bundle entry. Cloud sync goes through req, and HQNetListener stores
 * the returned code and market lists in the shared MyStockCodesUtil singleton. That singleton
 * state links one reply to the next merge click.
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
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.DLServices;

public class ZixuanTopHandle extends BaseFrameLeftTopHandle {
	private MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();

	protected Button btn_zx_edit = null;
	protected Button btn_zx_back = null;
	protected Button btn_zx_finish = null;
	private Button btn_cloudcode = null;
	private Button btn_union = null;

	protected Button btn_list = null;
	
	protected Button btn_dgtl4 = null;
	protected Button btn_dgtl6 = null;

	protected TextView tv_title = null;

	/**
	 * MAIN_FLAG read from the bind bundle; 16 selects the alert-settings layout and any other
	 * value selects the my-stocks layout.
	 */
	private int mainFlag = 0;
	
	/**
	 * Switch read from the "hq_zxg_ydgl" dimension resource; only the value 1 makes the cloud
	 * button visible in the my-stocks layout.
	 */
	private int isYDGL = 0;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		try{
			// The base bind must run first, because later code and the click handlers use the
			// bundle field it sets up.
			super.onBind(context, bundle, viewInfo);
			isYDGL = Res.getDimen("hq_zxg_ydgl");
			mainFlag = bundle.getInt("MAIN_FLAG");
			// 添加按钮监听。
			btn_zx_edit = ((Button) CA.getView("btn_edit"));
			btn_zx_edit.setOnClickListener(mBtnClickListener);
			
			btn_zx_back = ((Button) CA.getView("btn_back"));
			btn_zx_back.setOnClickListener(mBtnClickListener);
			
			btn_cloudcode = ((Button) CA.getView("btn_cloudcode"));
			btn_cloudcode.setOnClickListener(mBtnClickListener);
			
			btn_union = ((Button) CA.getView("btn_union"));
			btn_union.setOnClickListener(mBtnClickListener);
			
			btn_zx_finish = ((Button) CA.getView("btn_finish"));
			btn_zx_finish.setOnClickListener(mBtnClickListener);
			
			btn_list = ((Button) CA.getView("btn_list"));
			btn_list.setOnClickListener(mBtnClickListener);
			btn_list.setVisibility(View.GONE);
			
			btn_dgtl4 = ((Button) CA.getView("btn_dgtl4"));
			btn_dgtl4.setOnClickListener(mBtnClickListener);
			btn_dgtl4.setVisibility(View.VISIBLE);
			
			btn_dgtl6 = ((Button) CA.getView("btn_dgtl6"));
			btn_dgtl6.setOnClickListener(mBtnClickListener);

			tv_title = ((TextView) CA.getView("tv_title"));

			// For example, MAIN_FLAG 16 leaves only the finish button among the edit, cloud, back
			// and finish buttons, while MAIN_FLAG 0 shows edit and hides back and finish.
			if (mainFlag == 16) {
				tv_title.setText("预警设置");
				btn_zx_edit.setVisibility(View.GONE);
				btn_cloudcode.setVisibility(View.GONE);
				btn_zx_back.setVisibility(View.GONE);
				btn_zx_finish.setVisibility(View.VISIBLE);
			} else {
				tv_title.setText(Res.getString("txt_module_mystock"));
				btn_zx_edit.setVisibility(View.VISIBLE);
				if(isYDGL == 1){
					btn_cloudcode.setVisibility(View.VISIBLE);
				}
				btn_zx_back.setVisibility(View.GONE);
				btn_zx_finish.setVisibility(View.GONE);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns the bar to the plain my-stocks layout and writes MAIN_FLAG 0 into the shared bundle,
	 * so later screens that get this bundle read the normal mode.
	 */
	public void showZixuanTitle() {
		btn_zx_back.setVisibility(View.GONE);
		btn_zx_finish.setVisibility(View.GONE);
		btn_zx_edit.setVisibility(View.VISIBLE);
		if(isYDGL == 1){
			btn_cloudcode.setVisibility(View.VISIBLE);
		}
		tv_title.setText("我的自选");
		bundle.putInt("MAIN_FLAG", 0);
	}

	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				// Local edit mode leaves only the back button, and opens the edit view with
				// zxgedit_flag 0 in place of the left pane.
				if (v.getId() == Res.getID("btn_edit")) {
					btn_zx_finish.setVisibility(View.GONE);
					btn_zx_edit.setVisibility(Button.GONE);
					btn_cloudcode.setVisibility(Button.GONE);
					btn_union.setVisibility(Button.GONE);
					btn_zx_back.setVisibility(Button.VISIBLE);
					ViewZoomMgr.getInstance().initZoom_all();
					tv_title.setText("自选股编辑");
					// A fresh local bundle shadows the handle's bundle field, so entries set here
					// do not leak into other navigations.
					Bundle bundle = new Bundle();
					bundle.putBoolean("ZX_EDIT_FLAG", true);
					bundle.putInt("zxgedit_flag", 0);
					ViewGuide.replaceViewToOther("base_frame_content_left",
							"KEY_VIEW_FLAG_ZIXUAN_EDIT", bundle);
					
				} else if (v.getId() == Res.getID("btn_cloudcode")) {
					// An empty bound funds account means cloud sync cannot be used, so the user is
					// asked to bind one first.
					if(SysUserInfo.getZjzhbd().equals("")){
						Dialogs.showConfirmDialogYesNo("温馨提示", "绑定资金账号后可免费使用，是否确定绑定？", "取消",
								null, "确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// Inside the dialog callback no local bundle is in scope,
										// so these entries go into the handle's shared bundle
										// field before it is passed to the settings screen.
										bundle.putString("SYSTEM_MENU_ID", "set_zjzhbd");
										bundle.putInt("MAIN_FLAG", 14);
										ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA
												.getActivity().getViewProxy().getRootNodeViewInfo(),
												"base_frame_menu");
										// The menu handle is looked up from the root view tree so
										// that menu button 14 is highlighted to match the settings
										// screen. If no frame named base_frame_menu exists, the
										// call on menuInfo throws and the outer catch prints it.
										BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo.getHandle();
										if (menuHandle != null) {
											menuHandle.selectButton(14);
										}
										ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_SETTING", bundle);
									}
								});
					}else{
						btn_zx_finish.setVisibility(View.GONE);
						btn_zx_edit.setVisibility(Button.GONE);
						btn_cloudcode.setVisibility(Button.GONE);
						btn_union.setVisibility(Button.VISIBLE);
						btn_zx_back.setVisibility(Button.VISIBLE);
						ViewZoomMgr.getInstance().initZoom_all();
						tv_title.setText("自选股云端");
						Bundle bundle = new Bundle();
						// zxgedit_flag 1 opens the edit view in cloud mode. The union button
						// becomes visible here so the cloud list can be merged next.
						bundle.putInt("zxgedit_flag", 1);
						bundle.putBoolean("ZX_EDIT_FLAG", true);
						ViewGuide.replaceViewToOther("base_frame_content_left",
								"KEY_VIEW_FLAG_ZIXUAN_EDIT", bundle);
					}
				} else if (v.getId() == Res.getID("btn_union")) {
					btn_zx_finish.setVisibility(View.GONE);
					btn_zx_edit.setVisibility(Button.GONE);
					btn_cloudcode.setVisibility(Button.GONE);
					btn_union.setVisibility(Button.VISIBLE);
					btn_zx_back.setVisibility(Button.VISIBLE);
					ViewZoomMgr.getInstance().initZoom_all();
					tv_title.setText("自选股云端");
					MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();
					System.out.println("云端股" + stockCodesUtil.cloudCode 
							+ "云端市场" + stockCodesUtil.cloudMarket);
					System.out.println("本地股1" + stockCodesUtil.mycodes
							+ "本地市场1:" + stockCodesUtil.mymarkets);
					
					// Merges the cloud lists saved by the last sync reply with the local lists.
					// The local lists are then what is uploaded.
					stockCodesUtil.mergeCode(stockCodesUtil.cloudCode, stockCodesUtil.cloudMarket);

					System.out.println(
					"本地股2" + stockCodesUtil.mycodes
					+ "本地市场2:" + stockCodesUtil.mymarkets);
					
					// An empty local code list after merging sends no request and only shows a
					// notice.
					if(stockCodesUtil.mycodes.equals("")){
						Dialogs.showConfirmDialog("温馨提示", "确  定", "没有需要合并的自选股");
					}else{
						// Flag "2" is the only request type sent from this class.
						req("2",stockCodesUtil.mycodes,stockCodesUtil.mymarkets);
					}

				} else if (v.getId() == Res.getID("btn_back")) {
					btn_zx_back.setVisibility(View.GONE);
					btn_zx_finish.setVisibility(View.GONE);
					btn_zx_edit.setVisibility(Button.VISIBLE);
					if(isYDGL == 1){
						btn_cloudcode.setVisibility(View.VISIBLE);
					}
					btn_union.setVisibility(View.GONE);
					
					tv_title.setText("沪深自选");
					
					Bundle bundle = new Bundle();
					bundle.putBoolean("ZX_EDIT_FLAG", false);
					
					// The alerts refresh flag is set before the list view is rebuilt, so the
					// rebuilt list reloads alert data.
					YJManageUtil.getInstance().setIsRefreshAlerts(true);
					
					ViewGuide.replaceViewToOther("base_frame_content_left",
							"KEY_VIEW_FLAG_ZIXUAN_LIST", bundle);
					
					// The right-hand menu is rebound with the same bundle, so it also sees
					// ZX_EDIT_FLAG false.
					ViewGuide.reBindView("base_frame_content_right_menu", bundle);
				} else if (v.getId() == Res.getID("btn_finish")) {
					ViewInfo yujingsetInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity()
							.getViewProxy().getRootNodeViewInfo(), "yujing_set_content_all");
					// The handle is cast to YuJingSetHandle without a type check. A null handle
					// skips yjdz quietly.
					YuJingSetHandle yujingsetHandle = (YuJingSetHandle) yujingsetInfo.getHandle();
					if (yujingsetHandle != null) {
						yujingsetHandle.yjdz();
					}
				} else if (v.getId() == Res.getID("btn_list")) {
					// btn_list is hidden in onBind but keeps its listener. This branch writes
					// market 3, type 1 and the configured command version into the shared bundle
					// and replaces the whole content frame.
					int seperator = Res.getDimen("HQ_ZX_CmdVersion");
					bundle.putInt("MAIN_FLAG", 0);
					bundle.putInt("STOCK_MARKET", 3);
					bundle.putInt("STOCK_TYPE", 1);
					bundle.putInt("cmd_verion", seperator);
					ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_ZIXUAN",bundle);	
				} else if (v.getId() == Res.getID("btn_dgtl4")) {
				
					bundle.putInt("MAIN_FLAG", 23);
					bundle.putInt("stockCount", 4);
					ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_DGTL",bundle);	
				} else if (v.getId() == Res.getID("btn_dgtl6")) {
					
					// Only stockCount is written here. Any MAIN_FLAG or other entries already in
					// the shared bundle are passed on as they are.
					bundle.putInt("stockCount", 6);
					ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_DGTL",bundle);	
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	
	  /**
	  * 发送自选股云端同步请求。
	  * @param flag 请求类型
	  * @param codeList 股票代码列表
	  * @param marketsList 市场列表
	  */
	public void req(String flag,
			String codeList, String marketsList) {
			// Sends the sync request with the bound funds account, the fixed type "C", the given
			// flag and the product id. HQNetListener receives the reply.
			DLServices.rz_zxtb(SysUserInfo.getZjzhbd(), "C", flag, SysConfig.cpid,codeList, marketsList, new HQNetListener(),
					EMsgLevel.normal, "rz_zxtb", 0, false, null, null);
	  }


	  	/**
		  * 网络事件监听类，处理自选股同步请求的返回结果。
		  * 
		  */
	 private class HQNetListener extends BaseNetReceiveListener {
	
		 @Override
		 public void onSuccess(ANetMsg msg) {
			// Replies of any other message type are ignored.
			if (msg instanceof DLRZZXTBMsg) {
				MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();
				// Replacing the singleton's cloud lists lets the next merge click use this reply's
				// codes and markets.
				stockCodesUtil.cloudCode = ((DLRZZXTBMsg) msg).resp_CodeList;
				stockCodesUtil.cloudMarket = ((DLRZZXTBMsg) msg).resp_MarketList;
				
				Dialogs.showConfirmDialog("温馨提示", "确  定", ((DLRZZXTBMsg) msg).resp_sInfo);
				
				// After the server message is shown, the left pane is rebuilt in cloud edit mode,
				// with the same entries the cloud button uses.
				Bundle bundle = new Bundle();
				bundle.putInt("zxgedit_flag", 1);
				bundle.putBoolean("ZX_EDIT_FLAG", true);
				ViewGuide.replaceViewToOther("base_frame_content_left",
							"KEY_VIEW_FLAG_ZIXUAN_EDIT", bundle);
			}
		 }
	
		 @Override
		 public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Error handling is left to the base listener, and its message is returned unchanged.
			String onErrorMsg = super.onError(msg, bShowSysMessage);
			return onErrorMsg;
		 }
	 }
}
