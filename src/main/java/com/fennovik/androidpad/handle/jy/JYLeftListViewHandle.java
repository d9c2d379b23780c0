/*
 * Drives the left-hand menu of the trading screens and switches the right-hand frame to match the
 * menu item picked. On bind, init loads a menu tree chosen by the MAIN_FLAG bundle value and shows
 * it in an ExpandableListView. It then turns the selected menu id into a position, and forward
 * maps each menu id to a right-frame view key, often after putting mode flags into the shared
 * bundle. Network replies come back to the inner listeners, which rebuild the electronic-agreement
 * submenu, show agreement and risk-assessment dialogs, and check the Hong Kong Connect agreement.
 * Static flags (selectedMenuId, isCP, isYJCP, isThread, istogo) carry state across instances and
 * rebinds, and they gate forward and the delayed first navigation.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jy.parsemenu.MenuParseConfig;
import com.fennovik.androidpad.view.widgets.DialogNoBg;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTKHXYCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYLBCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.JJServices;
import com.fennovik.commons.services.JYServices;

import java.util.ArrayList;
import java.util.List;

public class JYLeftListViewHandle extends ADefaultViewHandle {
	/**
	 * Static, so it survives rebinding; init overwrites it from the bundle or with the default for
	 * the menu flag, and onBind opens it after the first delay.
	 */
	public static String selectedMenuId = "jy_cccx";// 交易左边菜单选中
	/**
	 * One-shot request: init for flag 42 consumes it and sets it back to false, but only when the
	 * bundle brings no menu id.
	 */
	public static boolean GGTQY = false;// 港股通菜单是否默认打开港股通签约
	/**
	 * Set when the user confirms a risk-assessment prompt and the question dialog is still
	 * pending; forward does nothing while it is true.
	 */
	public static boolean isCP = false;
	/**
	 * Set by requestCheckFXCPTest before the result query goes out. After that, onBind skips the
	 * automatic check until the exit-trade confirmation clears it.
	 */
	public static boolean isYJCP = false;//是否考完风测第一次进入交易 （true 代表不是）
	/**
	 * True while the automatic risk-assessment check waits for a reply. Any successful reply on
	 * NetListener clears it, and that cancels the 5-second fallback navigation in onBind.
	 */
	public static boolean isThread = false;
	/**
	 * Set by the 5-second fallback after it navigates, so a late assessment result no longer opens
	 * its dialogs or a page; the jy_fxcp menu item and the exit-trade confirmation clear it.
	 */
	public static boolean istogo = false;
	protected JYExpandableListAdapter adapter;
	protected ExpandableListView jyList;
	/**
	 * Agreement type codes from the last agreement-list reply, or null until that reply arrives;
	 * init resets it so the submenu is queried again for the current account.
	 */
	private String[] xylxs;
	/**
	 * Display names parallel to xylxs, index for index; they become the submenu labels and dialog
	 * titles.
	 */
	private String[] xylxsms;
	protected Handler handler = new Handler();
	private LayoutInflater inflater = CA.getActivity().getLayoutInflater();
	/**
	 * Current selection as {group, child}; -1 means none, and {g, -1} marks a top-level item with
	 * no children. Both click listeners and getMenuGroupPos replace the whole array.
	 */
	protected int[] selectedPos = new int[] { -1, -1 };
	
	private String MENU_ID_DZQY = "jy_dzqy"; 
	/**
	 * Child menu ids built from the agreement list take the form "jy_dzqy_" plus the type code,
	 * and forward detects them by this prefix.
	 */
	private String MENU_ID_DZQY_PREFIX = MENU_ID_DZQY+"_";
	/**
	 * Passed as the owner of every request in this handle except the agreement-list query, which
	 * goes out with a null owner.
	 */
	protected INetMsgOwner owner=this;
	//交易菜单列表
	protected List<MenuModel> menusList = new ArrayList<MenuModel>();
	/**
	 * Default only; init always overwrites it with bundle.getInt("MAIN_FLAG"), which gives 0 for a
	 * missing key and so reaches the default case.
	 */
	protected int mainMenuFlag = 9;//菜单标识
	protected String DEFAULT_CLJJ_MENU_ID = "etf_wxxjrg";
	protected String target = null;

	public JYRequest request = JYRequest.getInstance();
	/**
	 * Read in onBind from the "hasFXCP" dimension resource; only the value 1 turns on the
	 * automatic risk-assessment check.
	 */
	public int hasFXCP  = 0;
	/**
	 * Used only for the fund question query of requestFXCPSTCX; the field named listener is a
	 * second NetListener instance that takes the other trade requests.
	 */
	protected NetListener mNetListener = new NetListener();
	public String selectMenuId = "";
	String frameName = "";
	/**
	 * Receives only the assessment-result query started from the jy_fxcp menu item; its onSuccess
	 * casts without checking the type.
	 */
	protected NetListenerFxcp mNetListenerFxcp = new NetListenerFxcp();
	private NetListListener mListNetListener = new NetListListener();
	/**
	 * Agreement type in progress between a status query and its reply or sign request; "" when
	 * idle. The reply handlers compare it with "3" and with the codes in xylxs.
	 */
	protected String xylx = "";
	protected NetListener listener = new NetListener();
	
    /**
     * After init, waits 100 ms, then either runs the risk-assessment check or opens selectedMenuId
     * straight away. With the check on, a second timer opens the menu after 5 s unless a
     * successful reply has cleared isThread first, so the user is not left on an empty frame when
     * the reply is slow or fails.
     */
    @Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		try {
			init();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try{
					if (selectedMenuId !="bjzr_djmr") {
					// 风测控制是否开放
					hasFXCP = Res.getDimen("hasFXCP");
						if(hasFXCP == 1 && !isYJCP){
							isThread = true;
							requestCheckFXCPTest();//验证风测
							
							// Fallback path: a failed result query does not clear isThread,
							// because onError leaves it as is, so after 5 s this still opens the
							// menu, and istogo stops a later reply from navigating again.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									try {
										if(isThread){
											istogo = true;
											forward(selectedMenuId);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}, (5*1000));
						}else{
							forward(selectedMenuId);//不做风测
						}
					}
					}catch (Exception e) {
						e.printStackTrace();
					}
					}
			}, 100);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    protected void init() {
		// May be null; each case below except 10 replaces an empty id with that menu's default,
		// and case 10 always uses jy_cccx.
		selectedMenuId = bundle.getString("TRADE_MENU_ID");
		mainMenuFlag = bundle.getInt("MAIN_FLAG");
		
        // Each flag picks a menu config name for MenuParseConfig and a default first page. Flags
        // 19 and 41 share the same config but open different defaults, and an unknown flag behaves
        // like 9.
        switch (mainMenuFlag) {
        	case 9:// 交易
        		menusList = MenuParseConfig.getMenus("jy_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId))
        			selectedMenuId = "jy_cccx";
        		break;
        	case 10:// 基金
        		menusList = MenuParseConfig.getMenus("jj_menu_config");
        		selectedMenuId ="jy_cccx";
        		break;
        	case 31:
        		menusList = MenuParseConfig.getMenus("lczx_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId))
        			selectedMenuId = "JY_XGSG";
        		break;
        	case 37:
        		menusList = MenuParseConfig.getMenus("khzx_tzgw_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId)) {
        			selectedMenuId = "khzx_khjl";
        		}
        		break;
        		
        	case 38:
        		menusList = MenuParseConfig.getMenus("khzx_lxwm_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId)) {
        			selectedMenuId = "khzx_lxwm";
        		}
        		break;
        		
        	case 19:
        		menusList = MenuParseConfig.getMenus("bjzr_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId))
        			selectedMenuId = "bjzr_yxmr";
        		break;
        	case 41:
        		menusList = MenuParseConfig.getMenus("bjzr_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId))
        			selectedMenuId = "xxzr_djmr";
        		break;
        	case 20:
        		menusList = MenuParseConfig.getMenus("lccp_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId))
        			selectedMenuId = "bjhg_mr";
        		break;
            case 21:// 场内基金
            	menusList = MenuParseConfig.getMenus("cljj_menu_config");
            	if (TextUtils.isEmpty(selectedMenuId))
        			selectedMenuId = DEFAULT_CLJJ_MENU_ID;
            	break;
            case 42:// 港股通
        		menusList = MenuParseConfig.getMenus("ggt_jy_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId)) {
        			selectedMenuId = "ggt_jy_cccx";
        			 // The Hong Kong Connect signing page wins over the holdings page only once,
        			 // and only when no menu id came in the bundle.
        			 if(GGTQY){
        				GGTQY =false; 
        				selectedMenuId = "ggt_jy_ggtqy";
        			}
        		}
        		break;
            default:// 未识别菜单标识按交易处理
            	menusList = MenuParseConfig.getMenus("jy_menu_config");
        		if (TextUtils.isEmpty(selectedMenuId))
        			selectedMenuId = "jy_cccx";
        		break;
        }
        
        // Must be cleared before any group click, so the first click on the agreement group
        // reloads its children for the current account.
        xylxs = null;// 菜单列表是新的，电子签约子菜单按当前账号重新查询
        // Also stores the result in the selectedPos field as a side effect, before the adapter
        // reads it to draw highlights.
        selectedPos = getMenuGroupPos(selectedMenuId);
        
		jyList = (ExpandableListView) CA.getView(R.id.menu_list);
		adapter = new JYExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);
		
		// Clicking a group with children selects and opens its first child, but only when that
		// group is not already selected and its children are ready. Clicking an item with no
		// children selects it as {group, -1} and opens it.
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				if (menusList.get(groupPosition).isHasChild()) {
					if(selectedPos[0]!=groupPosition){
						// Returns false for the agreement group while its list is still loading;
						// in that case nothing is selected or opened, and the click only expands
						// the group.
						if(dynamicChildMenus(menusList.get(groupPosition).getMenuId())){
							selectedPos = new int[] { groupPosition, 0 };
							//默认情况下,打开子菜单的第一个功能
							String menuId = menusList.get(groupPosition).getChildMenus().get(0).getMenuId();
							forward(menuId);
						}
					}
				} else {
					selectedPos = new int[] { groupPosition, -1 };
					
			    	String menuId = menusList.get(groupPosition).getMenuId();
			    	forward(menuId);
				}
				// Returning false lets ExpandableListView carry on with its own expand or collapse
				// of the group.
				return false;
			}
		});
		
		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The new position must be set before notifyDataSetChanged, because the adapter
				// decides which row to highlight from selectedPos while it redraws.
				selectedPos = new int[] { groupPosition, childPosition };
				adapter.notifyDataSetChanged();
				
		    	String menuId = menusList.get(groupPosition).getChildMenus().get(childPosition).getMenuId();
		 
		    	forward(menuId);
		    	
				// Returning true marks the click as handled, so the list does no default
				// child-click handling.
				return true;
			}
		});
		
		// Only a child selection needs its group expanded first. The post delays this until after
		// the adapter set above is in place, and the try stops a bad position from throwing out of
		// the message loop.
		if (selectedPos[0] != -1 && selectedPos[1] != -1) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						jyList.expandGroup(selectedPos[0]);
						jyList.setSelectedChild(selectedPos[0], selectedPos[1], true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

    /**
     * 根据菜单id判断是否动态展示子菜单
     * @param parentMenuId
     */
    public boolean dynamicChildMenus(String parentMenuId){
    	// Only the electronic-agreement group, "jy_dzqy", is special. Its children come from the
    	// server, so the first click sends the list query and returns false; the NetListener reply
    	// fills the children and sets xylxs, and later clicks pass.
    	boolean isShowChilds = true;
    	if(this.MENU_ID_DZQY.equals(parentMenuId)){//动态展示电子签约菜单项
    		if(xylxs==null){
    			isShowChilds = false;
    			String msg = "正在查询电子签约内容...";
    			Sys.showMessage(msg);
    			reqXyInfo();
    		}
    	}
    	return isShowChilds;
    }
    
	/**
	 * 按菜单id切换右侧页面
	 */
	public void forward(String menuId) {
		// While isCP is true (the user has confirmed an assessment prompt and the question dialog
		// is pending), every menu click is ignored. showTYZHFXCPST, the "返回" button in
		// NetListenerFxcp and a failed question query set it back to false.
		if(isCP == false){
		if (TextUtils.isEmpty(menuId)) return;
			// Each call refreshes the last-trade time and hides the soft keyboard before it
			// switches pages. Most branches put mode flags into the shared bundle and then replace
			// base_frame_content_right, so the target view reads the flags set just before it. An
			// id with no branch shows a "not implemented" message.
			TimerInterval.updateLastTradeTime();//更新交易时间
			Sys.hideInputMethod();
			if ("jy_cccx".equals(menuId)) {
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_CCCX", bundle);
				
			} else if ("jy_wtmr".equals(menuId)) {
				// For login tag 1, the stock code, name and price carried in the bundle are
				// blanked, so the buy or sell form opens empty instead of prefilled.
				if (TradeAccounts.mTradeLoginTag == 1) {
					bundle.putString("TRADE_STOCK_CODE", "");
					bundle.putString("TRADE_STOCK_NAME", "");
					bundle.putString("TRADE_STOCK_PRICE", "");
				}
				bundle.putBoolean("TRADE_BUY_SALE", true);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_BUYSALE", bundle);
			} else if ("jy_wtmc".equals(menuId)) {
				if (TradeAccounts.mTradeLoginTag == 1) {
					bundle.putString("TRADE_STOCK_CODE", "");
					bundle.putString("TRADE_STOCK_NAME", "");
					bundle.putString("TRADE_STOCK_PRICE", "");
				}
				bundle.putBoolean("TRADE_BUY_SALE", false);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_BUYSALE", bundle);
			}  else if ("jy_wtcd".equals(menuId)) {
				bundle.putInt("weituocd_flag", 1);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_WTCD", bundle);
			} else if ("jy_drwt".equals(menuId)) {
				bundle.putInt("weituo_flag", 1);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRWT", bundle);
				
			}  else if ("jy_lswt".equals(menuId)) {
				bundle.putInt("weituo_flag", 2);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSWT", bundle);
				
			}  else if ("jy_drcj".equals(menuId)) {
				// chengjiao_flag values: 1/2 stock, 3 bjhg today, 4 bjhg history, 11 sz today, 12
				// sz history, 5/6 bjzr, 7/8 xxzr, 13/14 HK Connect.
				bundle.putInt("chengjiao_flag", 1);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRCJ", bundle);
				
			}  else if ("jy_lscj".equals(menuId)) {
				bundle.putInt("chengjiao_flag", 2);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSCJ", bundle);
				
			}  else if ("jy_zjls".equals(menuId)) {
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_ZJLS", bundle);
				
			} else if ("jy_xged".equals(menuId)) {
				bundle.putInt("peihao_zhongqian_flag", 1);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_XGSGEDCX", bundle);
				
			} else if ("jy_xgph".equals(menuId)) {
				bundle.putInt("peihao_zhongqian_flag", 1);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_XGPH", bundle);
				
			} else if ("jy_xgzq".equals(menuId)) {
				bundle.putInt("peihao_zhongqian_flag", 2);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_XGZQ", bundle);
			}
			
			else if("jy_yhzzq".equals(menuId)){
				// Bank-transfer pages need bank info first. When it is missing, forward_transfer
				// records which page was asked for (0 here, then 1 to 7 for the branches below)
				// and bank info is requested, without replacing the view in this branch.
				if(TradeAccounts.bankInfo == null){
				TradeAccounts.forward_transfer = 0;
				TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
				}
				else{
					ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_YHZZQ", bundle);
				}
			}
			
			else if("jy_zqzyh".equals(menuId)){
				if(TradeAccounts.bankInfo == null){
					TradeAccounts.forward_transfer = 1;
					TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
				}
				else{
					ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_ZQZYH", bundle);
			}
		}
		
		else if("jy_zzcx".equals(menuId)){
			if(TradeAccounts.bankInfo == null){
				TradeAccounts.forward_transfer = 2;
				TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
			}
			else{
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_ZZCX", bundle);
		}
	}
		
		else if("jy_yhye".equals(menuId)){
			if(TradeAccounts.bankInfo == null){
				TradeAccounts.forward_transfer = 3;
				TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
			}
			else{
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_YHYE", bundle);
		}
	}
		
		else if("jy_zjye".equals(menuId)){
			if(TradeAccounts.bankInfo == null){
				TradeAccounts.forward_transfer = 4;
				TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
			}
			else{
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_ZJYE", bundle);
		}
		}
		
		else if("jy_zjdb".equals(menuId)){
			if(TradeAccounts.bankInfo == null){
				TradeAccounts.forward_transfer = 6;
				TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
			}
			else{
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_ZJDB", bundle);
		}
		}
		
		else if("jy_zjgj".equals(menuId)){
			if(TradeAccounts.bankInfo == null){
				TradeAccounts.forward_transfer = 5;
				TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
			}
			else{
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_ZJGJ", bundle);
		}
		}
		
		else if("jy_dbls".equals(menuId)){
			if(TradeAccounts.bankInfo == null){
				TradeAccounts.forward_transfer = 7;
				TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
			}
			else{
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DBLS", bundle);
		}
		}
			
		else if ("jy_qzxq".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_QZXQ", bundle);
			
		} else if ("jy_ghzh".equals(menuId)) {
			// Sets the login tag to 1 and opens the trade login popup, with no view replacement
			// here.
			updateAccount();
			
		} else if ("jy_xgmm".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_XGMM", bundle);
			
		} else if ("jy_jycs".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_JYCS", bundle);
			
		} else if("JY_XGSGEDCX".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_XGSGEDCX", bundle);
		}
		
		else if ("jy_tcjy".equals(menuId)) {
			// Only the confirm button acts: it clears the three assessment flags, so the next
			// trade entry checks again, and then logs out of trading and leaves the trade module.
			Dialogs.showConfirmDialogYesNo("温馨提示", "是否确认退出交易模块？", "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					isYJCP = false;
					isThread = false;
					istogo = false;
					dialog.dismiss();
					TradeAccounts.mTradeLoginTag = 0;
					TradeAccounts.loginOut();
					Sys.outTrade(bundle);
					}
				});
		} else if ("bjhg_mr".equals(menuId)) {
			bundle.putInt("baojiahuigou_mr_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_MR", bundle);
		} else if ("sz_bjhg_mr".equals(menuId)) {
			bundle.putInt("baojiahuigou_mr_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_MR", bundle);
		} else if ("bjhg_cd".equals(menuId)) {
			bundle.putInt("weituocd_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_WTCD", bundle);
		} else if ("bjhg_tqgh".equals(menuId)) {
			bundle.putInt("bjhg_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_TQGH", bundle);
		} else if ("sz_bjhg_tqgh".equals(menuId)) {
			bundle.putInt("bjhg_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_TQGH", bundle);
		} else if ("sz_bjhg_xzbg".equals(menuId)) {
			bundle.putInt("bjhg_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_TQGH", bundle);
		} else if ("bjhg_xzbg".equals(menuId)) {
			bundle.putInt("bjhg_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_TQGH", bundle);
		}  else if ("bjhg_drwt".equals(menuId)) {
			bundle.putInt("weituo_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRWT", bundle);
		} else if ("sz_bjhg_drwt".equals(menuId)) {
			bundle.putInt("weituo_flag", 11);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRWT", bundle);
		} else if ("bjhg_drcj".equals(menuId)) {
			bundle.putInt("chengjiao_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRCJ", bundle);
		} else if ("sz_bjhg_drcj".equals(menuId)) {
			bundle.putInt("chengjiao_flag", 11);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRCJ", bundle);
		}  else if ("bjhg_lswt".equals(menuId)) {
			bundle.putInt("weituo_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSWT", bundle);
		} else if ("sz_bjhg_lswt".equals(menuId)) {
			bundle.putInt("weituo_flag", 12);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSWT", bundle);
		}
		else if ("sz_bjhg_lscj".equals(menuId)) {
			bundle.putInt("chengjiao_flag", 12);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSCJ", bundle);
		}
		else if ("bjhg_lscj".equals(menuId)) {
			bundle.putInt("chengjiao_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSCJ", bundle);
		}
		
		else if ("bjhg_xxcx".equals(menuId)) {
			bundle.putInt("bjhg_cx_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_XXCX", bundle);
		} else if ("sz_bjhg_cpcx".equals(menuId)) {
			bundle.putInt("bjhg_cx_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_XXCX", bundle);
		} else if ("bjhg_wdqcx".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_WDQCX", bundle);
		} else if ("bjhg_dyzywcx".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_DYZYWCX", bundle);
		} else if ("sz_bjhg_zywcx".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_SZ_ZYWCX", bundle);
		}
		else if("ytl_ytlxyqs".equals(menuId)){
			bundle.putInt("xueyiqianshu_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS", bundle);
		} else if ("ydgh_dghhycx".equals(menuId)) {
			bundle.putInt("ydghcx_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_DGHHYCX", bundle);
		} else if ("ydgh_bdzqcx".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_BDZQXXCX", bundle);
		} else if ("ydgh_pzxxcx".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_PZXXCX", bundle);
		} else if ("ydgh_ghhycx".equals(menuId)) {
			bundle.putInt("ydghcx_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_GHHYCX", bundle);
		} 
		else if ("ydgh_yqhycx".equals(menuId)) {
			bundle.putInt("ydghcx_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_YQHYCX", bundle);
		} 
		else if ("ydgh_cwjshycx".equals(menuId)) {
			bundle.putInt("ydghcx_flag", 5);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_CWJSHYCX", bundle);
		} 
		else if ("jy_qzxq".equals(menuId)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_DYZYWCX", bundle);
		}
		
		else if("jy_zhfxcp".equals(menuId)){
			// Records the survey flag and queries fund risk questions; the reply reaches
			// NetListener as JJFXCPSTCXMsg and opens the question dialog through showFXCPST.
			bundle.putInt("survey_sn_flag", 3);
				requestFXCPSTCX();
		}
		
		else if("jy_zhfxxx".equals(menuId)){
			bundle.putInt("survey_sn_fxxx_flag", 4);
			
			// Opens the risk-information dialog directly, with no request; survey_sn_fxxx_flag 4
			// in the bundle tells the dialog view what to show.
			final BaseDialog baseDialog = new DialogNoBg(CA.getActivity(), "KEY_VIEW_FLAG_FUND_FXXXCX_DIALOG", false, bundle);
			baseDialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"), Res.getDimen("dialog_fund_fxcp_height"));
			baseDialog.getWindow().setWindowAnimations(R.style.PopupAnimation); // 添加动画
			// The dialog sits at fixed offsets from the screen centre; on a 1280 by 800 screen its
			// top-left corner is at (470, 140). The same placement is used for the question
			// dialogs further down.
			baseDialog.show(CA.getScreenWidth() / 2 - 170, CA.getScreenHeight() / 2 - 260);
			
			baseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					bundle.remove("STOCK_CODE");
					dialog.dismiss();			
				}
			});
		}
		
		else if("etf_wxxjrg".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXXJRG", bundle);
		}
		
		else if("etf_wxgprg".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXGPRG", bundle);
		}
		else if("etf_sg".equals(menuId)){
			bundle.putInt("flag_sgsh", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH" , bundle);
		}
		else if("etf_sh".equals(menuId)){
			bundle.putInt("flag_sgsh", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH" , bundle);
		}
		else if("etf_cxcd".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_CXCD", bundle);
		}
		
		else if("lof_jjhb".equals(menuId)){
			bundle.putInt("lof_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJHBFC", bundle);
		}
		
		else if("lof_jjfc".equals(menuId)){
			bundle.putInt("lof_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJHBFC", bundle);
		}
		
		else if("lof_jjrg".equals(menuId)){
			bundle.putInt("lof_rgsgsh_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", bundle);
		}
		
		else if("lof_jjsg".equals(menuId)){
			bundle.putInt("lof_rgsgsh_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", bundle);
		}
		
		else if("lof_jjsh".equals(menuId)){
			bundle.putInt("lof_rgsgsh_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", bundle);
		}
		
		else if("xjb_xyqscx".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XYQSCX", bundle);
		}
		
		else if("xjb_xycxsz".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XJLCPXX", bundle);
		}
		
		else if("xjb_yytksz".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YYQKSZ", bundle);
		}
		
		else if("xjb_yqsycx".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YQSYCX", bundle);
		}
		
		else if("bjzr_yxmr".equals(menuId)){
			bundle.putInt("bjzr_buysale_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXMR", bundle);
		}
		
		else if("bjzr_yxmc".equals(menuId)){
			bundle.putInt("bjzr_buysale_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXMC", bundle);
		}
		
		else if("bjzr_djmr".equals(menuId)){
			bundle.putInt("bjzr_buysale_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMR", bundle);
		}
		
		else if("bjzr_djmc".equals(menuId)){
			bundle.putInt("bjzr_buysale_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMC", bundle);
		}
		
		else if("bjzr_cjmr".equals(menuId)){
			bundle.putInt("bjzr_buysale_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_CJMR", bundle);
		}
		
		else if("bjzr_cjmc".equals(menuId)){
			bundle.putInt("bjzr_buysale_flag", 5);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_CJMC", bundle);
		}
		
		else if("bjzr_drwtcx".equals(menuId)){
			bundle.putInt("weituo_flag", 5);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRWT", bundle);
		}
		
		else if("bjzr_lswtcx".equals(menuId)){
			bundle.putInt("weituo_flag", 6);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSWT", bundle);
		}
		
		else if("bjzr_drcjcx".equals(menuId)){
			bundle.putInt("chengjiao_flag", 5);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRCJ", bundle);
		}
		
		else if("bjzr_lscjcx".equals(menuId)){
			bundle.putInt("chengjiao_flag", 6);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSCJ", bundle);
		}
		
		else if("bjzr_yxd".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXD", bundle);
		}
		
		else if("xxzr_djmr".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMR", bundle);
		}
		
		else if("xxzr_djmc".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMC", bundle);
		}
		
		else if("xxzr_cjmr".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMR", bundle);
		}
		
		else if("xxzr_cjmc".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMC", bundle);
		}
		
		else if("xxzr_hbmr".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_HBMR", bundle);
		}
		
		else if("xxzr_hbmc".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 5);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_HBMC", bundle);
		}
		
		else if("xxzr_xjmr".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 6);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMR", bundle);
		}
		
		else if("xxzr_xjmc".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 7);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMC", bundle);
		}
		
		else if("zszr_mr".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 8);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMR", bundle);
		}
		
		else if("zszr_mc".equals(menuId)){
			bundle.putInt("xxzr_buysale_flag", 9);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMC", bundle);
		}
		
		else if("xxzr_drwtcx".equals(menuId)){
			bundle.putInt("weituo_flag", 9);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRWT", bundle);
		}
		
		else if("xxzr_lswtcx".equals(menuId)){
			bundle.putInt("weituo_flag", 10);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSWT", bundle);
		}
		
		else if("xxzr_drcjcx".equals(menuId)){
			bundle.putInt("chengjiao_flag", 7);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRCJ", bundle);
		}
		
		else if("xxzr_lscjcx".equals(menuId)){
			bundle.putInt("chengjiao_flag", 8);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSCJ", bundle);
		}
		
		else if("xxzr_cdcx".equals(menuId)){
			bundle.putInt("weituocd_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_WTCD", bundle);
		}
		
		else if("jy_dzqy_3".equals(menuId)){
			// The static type-3 agreement item queries its signing status and blanks the right
			// frame; the reply handler checks xylx "3" to choose the bilateral-repo agreement page
			// or a plain message.
			this.reqXYQYQKCX("3");
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_EMPTY", bundle);
		}
		else if(menuId.indexOf(this.MENU_ID_DZQY_PREFIX)==0){//动态展示电子签约子菜单
			String lx = menuId.substring(this.MENU_ID_DZQY_PREFIX.length());
			if(TextUtils.equals("611", lx)){//电子合同签署
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DZHTQS", bundle);
			}else if(TextUtils.equals("616", lx)){//电子合同查询
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DZHTCX", bundle);
			}else{
				// For other agreement types, the right frame stays empty while the signing-status
				// reply decides which dialog to show.
				this.reqXYQYQKCX(lx);
				ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_EMPTY", bundle);
			}
		}
		else if("jy_fxjss".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_JY_FXJSS", bundle);
		}
		else if("jy_dzhtqs".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DZHTQS", bundle);
		}
		else if("jy_dzhtcx".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DZHTCX", bundle);
		}
		else if("jy_sjmlbd1".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_SJMLBD", bundle);
		}
		else if("jy_sjmljb1".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_SJMLJB", bundle);
		}
		else if("jy_zghs".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_ZGHS", bundle);
		}
		else if("jy_yysg".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_YYSG", bundle);
		}
		
		//债券回购
		else if("zqhg_zyrk".equals(menuId)){
			bundle.putString("TRADE_ZQHG_ZYLX", "n");
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_ZQHG_ZYRK", bundle);
		}
		else if("zqhg_zyck".equals(menuId)){
			bundle.putString("TRADE_ZQHG_ZYLX", "p");
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_ZQHG_ZYCK", bundle);
		}
		else if("zqhg_bzqhzcx".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_ZQHG_BZQHZCX", bundle);
		}
		else if("zqhg_wdqhgcx".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_ZQHG_WDQHGCX", bundle);
		}
		
		//货币的多现产品
		else if("DXCP_RG".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_DXCP_RG", bundle);
		}
		else if("DXCP_SG".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_DXCP_SG", bundle);
		}
		else if("DXCP_SH".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_DXCP_SH", bundle);
		}
		
		else if("DXCP_CD".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_DXCP_CD", bundle);
		}
		else if("DXCP_FE".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_DXCP_FE", bundle);
		}
		else if("DXCP_CX".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_DXCP_CX", bundle);
		}
		else if("DXCP_WTCX".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_DXCP_WTCX", bundle);
		}
		else if("DXCP_CJCX".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_DXCP_CJCX", bundle);
		}
		
		//货币申赎
		else if("hbfund_shengou".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_HBFUND_SHENGOU", bundle);
		}
		else if("hbfund_shuhui".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_HBFUND_SHUIHUI", bundle);
		}
		
		//质押式回购
		else if("zqhg_zhuigou".equals(menuId)){
			bundle.putBoolean("zqhg_flag", true);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_ZQHG_ZHUIGOU_NHUIGOU", bundle);
		}
		else if("zqhg_nhuigou".equals(menuId)){
			bundle.putBoolean("zqhg_flag", false);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_ZQHG_ZHUIGOU_NHUIGOU", bundle);
		}
	
		else if("khzx_khjl".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_TZGW", bundle);
	}
		else if("khzx_lxwm".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_KFRX", bundle);
		}
		
		/*******港股通 start************/
		else if("ggt_jy_cccx".equals(menuId)){
			//持仓查询
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_JY_CCCX", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_mrwt".equals(menuId)){
			if(TradeAccounts.mTradeLoginTag == 1){
				bundle.putString("TRADE_STOCK_CODE", "");
				bundle.putString("TRADE_STOCK_NAME", "");
				bundle.putString("TRADE_STOCK_PRICE", "");
			}
			bundle.putBoolean("TRADE_BUY_SALE", true);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_JY_BUYSALE", bundle);
			reqHGTkhxy();
		}
		
		else if("ggt_jy_mcwt".equals(menuId)){
			if(TradeAccounts.mTradeLoginTag == 1){
				bundle.putString("TRADE_STOCK_CODE", "");
				bundle.putString("TRADE_STOCK_NAME", "");
				bundle.putString("TRADE_STOCK_PRICE", "");
			}
			bundle.putBoolean("TRADE_BUY_SALE", false);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_JY_BUYSALE", bundle);
			reqHGTkhxy();
		}
		else if("ggt_jy_hzzj".equals(menuId)){
			bundle.putInt("query_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		else if("ggt_jy_zqzhfjsmx".equals(menuId)){
			bundle.putInt("query_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_ZQZHFJSMX", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		else if("ggt_jy_drwt".equals(menuId)){
			bundle.putInt("weituo_flag", 13);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRWT", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		else if("ggt_jy_lswt".equals(menuId)){
			bundle.putInt("weituo_flag", 14);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSWT", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		else if("ggt_jy_drcj".equals(menuId)){
			bundle.putInt("chengjiao_flag", 13);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_DRCJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		else if("ggt_jy_lscj".equals(menuId)){
			bundle.putInt("chengjiao_flag", 14);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_LSCJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		else if("ggt_jy_jccx".equals(menuId)){
			bundle.putInt("query_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_hlcx".equals(menuId)){
			bundle.putInt("query_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_bdzqcx".equals(menuId)){
			bundle.putInt("query_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_edcx".equals(menuId)){
			bundle.putInt("query_flag", 5);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		
		else if("ggt_jy_fzcx".equals(menuId)){
			bundle.putInt("query_flag", 6);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_dzdcx".equals(menuId)){
			bundle.putInt("query_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_ZQZHFJSMX", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		else if("ggt_jy_jgdcx".equals(menuId)){
			bundle.putInt("query_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_ZQZHFJSMX", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_wjsmxcx".equals(menuId)){
			bundle.putInt("query_flag", 7);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_ggttzxxcx".equals(menuId)){
			bundle.putInt("query_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_ZQZHFJSMX", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_ggtjyrlcx".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_ZHCX_GGTJYRLCX", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_gsxw".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_GSXW", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_tpsb".equals(menuId)){
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_TPSB", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_wtcd".equals(menuId)){
			bundle.putInt("weituocd_flag", 5);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_JY_WTCD", bundle);
			reqHGTkhxy();//港股通客户协议查询
		}
		
		else if("ggt_jy_ggtqy".equals(menuId)){
			//港股通签约
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_GGTQY", bundle);
		}
		/*******港股通 end************/
		else if("jy_fxcp".equals(menuId)){
			// Clears istogo so this manual query is not blocked later, then shows the assessment
			// result through NetListenerFxcp instead of NetListener.
			istogo  = false;
			requestCheckFXCPTest2();
		} else {
			// Reached for any id that no branch above matches, including ids the menu config lists
			// but this method does not handle.
			Sys.showMessage("功能尚未实现");
		}
	}
    }
    
	public void reqHGTkhxy(){
		// Runs 300 ms after the call, so the right-frame view from the calling branch is already
		// in place when the agreement check may open its dialog.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				request.reqHGTKeHuXieYi(mListNetListener, owner, 0, "", "L","","","");
			}
		}, 300);
	}
	
	
	/**
	 * 获取菜单在分组中的位置,格式：{primary,sub}
	 * @param menuName
	 * @return
	 */
	public int[] getMenuGroupPos(String menuName){
		// Resets and also returns the selectedPos field. For the groups {"a", "b"}, where "b" has
		// children {"b1", "b2"}, looking up "b2" gives {1, 1} and looking up "a" gives {0, -1}. An
		// id that is not found, or an empty one, gives {-1, -1}.
		selectedPos = new int[] { -1, -1 };
		
		if (!TextUtils.isEmpty(menuName)) {
			MenuModel temp = null;
			for (int i = 0; i < menusList.size(); i++) {
				temp = menusList.get(i);
				// A top-level match ends the whole scan. A child match only ends the inner loop,
				// so the scan goes on through the later groups.
				if (temp.getMenuId().equals(menuName)) {
					selectedPos[0] = i;
					break;
				} else if(temp.isHasChild()){//查询子菜单有没有选中的
					List<MenuModel> childs = temp.getChildMenus();
					MenuModel temp2 = null;
					for (int j = 0; j < childs.size(); j++) {
						temp2 = childs.get(j);
						if (temp2.getMenuId().equals(menuName)) {
							selectedPos[0] = i;
							selectedPos[1] = j;
							break;
						}
					}
				}
			}
		}
		return selectedPos;
	}
	
	private void updateAccount() {
		// Tag 1 also makes the buy and sell branches of forward blank the prefilled stock fields.
		TradeAccounts.mTradeLoginTag = 1;
		TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
	}
	
	@Override
	public void stopTimers() {
		super.stopTimers();
		// Removing the id means the next init on this bundle falls back to the default page for
		// its menu flag.
		bundle.remove("TRADE_MENU_ID");
	}
	
	/**
	 * Handles the replies to agreement, agreement-list, fund-question and unified risk-assessment
	 * requests sent with this listener. The reply type chooses the branch.
	 */
	protected class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			// Any successful reply, of any type, cancels the pending 5-second fallback navigation
			// from onBind.
			isThread = false;
			if (msg instanceof JYXYQYQKCXMsg) {
				JYXYQYQKCXMsg mJYXYQYQKCXMsg = (JYXYQYQKCXMsg) msg;
				// Status "0" leads to the accept or decline prompt (or the repo agreement page for
				// type 3). Status "1" leads to the revoke prompt (or a message for type 3). Other
				// statuses do nothing.
				if ("0".equals(mJYXYQYQKCXMsg.resp_sQYZT)) {
					if(xylx.equals("3")){
						ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JY_BJHGDZXY", bundle);
					}else {
						showFXTS(mJYXYQYQKCXMsg.resp_wsXX);
					}
				} else if ("1".equals(mJYXYQYQKCXMsg.resp_sQYZT)) {
					String title = "风险揭示书";
					// The title falls back to "风险揭示书" when xylx is not among the listed agreement
					// types, or when the list query has not filled xylxs (the static type-3 menu).
					int len = xylxs == null ? 0 : xylxs.length;
					for (int i=0;i<len;i++) {
						if (xylx.equals(xylxs[i])) {
							title = xylxsms[i];
							break;
						}
					}
					if(xylx.equals("3")){
						Dialogs.showConfirmDialog("提示", "确定", mJYXYQYQKCXMsg.resp_wsXX);
					}else {
						// The server text is followed by a revoke question; "确定撤销" sends a sign
						// request with operation "D" for the current xylx.
						String tip = new StringBuilder().append(mJYXYQYQKCXMsg.resp_wsXX).append("  是否要撤销此协议？").toString();
						Dialogs.showConfirmDialogYesNo(title, tip, "返回", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								xylx = "";
							}
						}, "确定撤销", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								reqXYQS("D");
								dialog.dismiss();
							}
						});
					}
				}
			}else if(msg instanceof JJXJBXYQSCXMsg){
				JJXJBXYQSCXMsg xyqsMsg = (JJXJBXYQSCXMsg) msg;
				Dialogs.showConfirmDialog("提示", "确定", xyqsMsg.resp_xx_s);
			}else if (msg instanceof JYXYLBCXMsg) {
				JYXYLBCXMsg mJYXYLBCXMsg = (JYXYLBCXMsg) msg;
				// The arrays are stored even when the count is 0, so xylxs stops being null and
				// dynamicChildMenus will not query the list again for this bind.
				int count = mJYXYLBCXMsg.resp_wXYCount;
				xylxs = mJYXYLBCXMsg.resp_sXYLX_s;
				xylxsms = mJYXYLBCXMsg.resp_wsXYLXSM_s;
				if (count > 0) {
					for (MenuModel menu : menusList) {
						if(MENU_ID_DZQY.equals(menu.getMenuId())){
							List<MenuModel> childList = menu.getChildMenus();
							// Clears the existing children in place, so the adapter, which holds
							// the same MenuModel objects, sees the new list.
							childList.removeAll(childList);//清空之前的子菜单数据
							for (int i = 0; i < xylxs.length; i++) {
								Log.e("", i+"**" +xylxs[i]+"**" +xylxsms[i]);
								String xy = xylxs[i];
								MenuModel child = new MenuModel();
								// Each agreement type becomes a leaf child with id prefix plus
								// code and the description as its name, and it takes the parent's
								// icons.
								child.setMenuId(new StringBuilder(MENU_ID_DZQY_PREFIX).append(xy).toString());
								child.setMenuName(xylxsms[i]);
								Logger.getLogger().d("TAG", "4-XIAOMING"+MENU_ID_DZQY_PREFIX+xy+xylxsms[i]);
								child.setHasChild(false);
								child.setNormalIconId(menu.getNormalIconId());
								child.setSelIconId(menu.getSelIconId());
								child.setSelIconName(menu.getSelIconName());
								childList.add(child);
							}
							adapter.notifyDataSetChanged();
						}
					}
				}
			} else if(msg instanceof JJFXCPSTCXMsg){
				// Keeps the question reply for showFXCPST, which reads its arrays into the bundle.
				mJJFXCPSTCXMsg = (JJFXCPSTCXMsg) msg;
				short resp_wCount;
				resp_wCount = mJJFXCPSTCXMsg.resp_wCount;
				showFXCPST();
			} else if(msg instanceof JYTYZHFXCPJGCXMsg){
				//风测结果决定跳转的页面
				if(!istogo){
				// The whole assessment-result branch is skipped once the 5-second fallback has
				// navigated. The cached reply is used later by showTYZHFXCPST for the count and
				// the flag it puts in the bundle.
				mJYTYZHFXCPJGCX = (JYTYZHFXCPJGCXMsg) msg;
				short count = mJYTYZHFXCPJGCX.resp_wNum;
				// With no assessment record, the user must either leave trading ("返回" logs out) or
				// confirm, which sets isCP and opens the questions, from the cache when they are
				// already fetched.
				if (count == 0) {
					Dialogs.showConfirmDialogYesNo("风险测评", mJYTYZHFXCPJGCX.resp_sXX, "返回", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int arg1) {
							dialog.dismiss();
							TradeAccounts.mTradeLoginTag = 0;
							TradeAccounts.loginOut();
							Sys.outTrade(bundle);
						}
					}, "确  定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
								isCP = true;
							if(mJYTYZHHQFXCPSTMsg == null){
								requestCheckFXCPST();
							}else{
								showTYZHFXCPST();
							}
						}
					});
				}else if(count >= 1){
					// The first record's flag "0" leads to the same forced prompt; any other flag
					// opens the page given by togo for the current login tag.
					if(mJYTYZHFXCPJGCX.resp_sYXBZ[0].equals("0")){//0 风测时效内  1 风测时效外
						Dialogs.showConfirmDialogYesNo("风险测评", mJYTYZHFXCPJGCX.resp_sXX, "返回", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int arg1) {
								dialog.dismiss();
								TradeAccounts.mTradeLoginTag = 0;
								TradeAccounts.loginOut();
								Sys.outTrade(bundle);
							}
						}, "确  定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
									isCP = true;
								if(mJYTYZHHQFXCPSTMsg == null){
									requestCheckFXCPST();
								}else{
									showTYZHFXCPST();
								}
							}
						});
					
					}else{
						// togo is called twice here. For login tag 18, each call replaces the
						// right frame with the Hong Kong Connect holdings page as a side effect
						// and returns "".
						ViewGuide.replaceViewToOther("base_frame_content_right", togo(), bundle);
						if(togo().equals("KEY_VIEW_FLAG_GGT_JY_CCCX")){
							reqHGTkhxy();//港股通客户协议查询
						}
					}
				}else{
					ViewGuide.replaceViewToOther("base_frame_content_right", togo(), bundle);
					if(togo().equals("KEY_VIEW_FLAG_GGT_JY_CCCX")){
						reqHGTkhxy();//港股通客户协议查询
					}
				}
				
				// Runs on every path of this branch and prefetches the questions. While isCP is
				// false, the reply is only cached, and a later confirm shows it without a second
				// request.
				requestCheckFXCPST();//查询风测试题
				}
			}else if(msg instanceof JYTYZHHQFXCPSTMsg){
				// Shows the questions only when the user has already confirmed a prompt. Otherwise
				// they wait in the field for showTYZHFXCPST.
				mJYTYZHHQFXCPSTMsg = (JYTYZHHQFXCPSTMsg) msg;
				if(isCP == true){
					showTYZHFXCPST();
				}
			}
		}
	
		@Override
		public String onError(ANetMsg msg,  boolean bShowSysMessage) {
			// Passing false asks the base class not to show its own system message, so this method
			// can decide what to show.
			String errorMsg = super.onError(msg, false);
			System.out.println("====================="+errorMsg);
			// A failed assessment-result query is silent and returns "". isThread stays true, so
			// the 5-second fallback in onBind still opens the menu.
			if(msg instanceof JYTYZHFXCPJGCXMsg){
				errorMsg = "";
			}else{
				if(msg instanceof JYXYQYQKCXMsg){
					// Clears the pending agreement type, so the next status query starts clean.
					xylx = "";
				}else if(msg instanceof JYTYZHHQFXCPSTMsg){
					// The questions of a confirmed assessment cannot come, so the menu works again.
					isCP = false;
				}
				Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			}
			return errorMsg;
		}
	}
	
	/**
	 * Needs xylxs to be non-null. It is reached only for non-"3" types, whose menu items exist
	 * only after the agreement list has arrived. The title is the description for xylx, or "风险揭示书"
	 * when the code is not listed.
	 */
	protected void showFXTS(String xynr){
		int len = xylxs.length;
		String title = "风险揭示书";
		for (int i=0;i<len;i++) {
			if (xylx.equals(xylxs[i])) {
				title = xylxsms[i];
				break;
			}
		}
		Dialogs.showConfirmDialogYesNo(title, xynr, "不接受", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				xylx = "";
			}
		}, "接受", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Accepting sends operation "A" for the current type; reqXYQS already clears xylx
				// after sending, and the line after repeats that.
				reqXYQS("A");
				dialog.dismiss();
				xylx = "";
			}
		});
	}
	
	protected void reqXYQYQKCX(String lx){
		// xylx must hold the type before the request goes out, because the NetListener reply uses
		// it to choose the page, the dialog and the title.
		this.xylx = lx;
		short i=0;
		JYServices.jy_xyqyqkcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm,xylx,i,i,listener, EMsgLevel.normal, "jj_xyqscx", false,0, owner, null);
	}
	
	protected void reqXYQS(String czlx){
		JJServices.jj_xyqscx(TradeAccounts.khbslx,TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, "", czlx, xylx, TradeAccounts.tradeMark, listener, EMsgLevel.normal, "jj_xyqscx", 1, false, owner, null);
		// Cleared right after sending, so the reply (JJXJBXYQSCXMsg) shows only its message text
		// and does not depend on xylx.
		xylx = "";
	}
	
	/**
	 * 查询协议类别
	 */
	public void reqXyInfo(){
		// The reply goes to NetListener as JYXYLBCXMsg, which fills xylxs and xylxsms and rebuilds
		// the agreement submenu.
		JYServices.jy_xylbcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID,  TradeAccounts.jymm,listener, EMsgLevel.normal, "jy_dzhyhcx", false,0, null, null);
	}
	
	/**
	 * 查询风测试题
	 */
	public void requestCheckFXCPST(){
		// Fetches the unified risk questions. The reply is cached in mJYTYZHHQFXCPSTMsg and shown
		// only while isCP is true.
		JYRequest.getInstance().reqFXCPST(listener, owner, 0, "1", "1", "0");
	}
	
	/**
	 * 查询风险测评结果
	 */
	public void requestCheckFXCPTest2(){
		// Used by the jy_fxcp menu item. The reply goes to NetListenerFxcp, and isYJCP and
		// isThread are left as they are.
		JYRequest.getInstance().reqFXCPJGCX(mNetListenerFxcp, owner, 0, "0", null);
	}
	/**
	 * 查询风险测评结果
	 */
	public void requestCheckFXCPTest(){
		// isYJCP is set before sending, so a rebind while the query is in flight will not start a
		// second automatic check.
		isYJCP = true;
		JYRequest.getInstance().reqFXCPJGCX(listener, owner, 0, "0", null);
	}
	//风险测评试题查询
	protected void requestFXCPSTCX(){
		// The reply reaches mNetListener as JJFXCPSTCXMsg, which stores it and opens the fund
		// question dialog.
		JJRequest.getInstance().reqJJFXCPSTCX2(mNetListener, "jj_fxcpstcx", 1, false, null, null,"0", "1","0");
	}
	
	protected class NetListenerFxcp extends BaseNetReceiveListener{
		@Override
		public void onSuccess(ANetMsg msg) {
			// Stored in the shared field, so showTYZHFXCPST later reads this result's count and
			// flag.
			mJYTYZHFXCPJGCX = (JYTYZHFXCPJGCXMsg) msg;
			short count = mJYTYZHFXCPJGCX.resp_wNum;
			// One or more records show the first record's risk level and offer a new test; zero
			// records show the server text with a confirm. A negative count shows nothing.
			if(count >= 1){
				Dialogs.showConfirmDialogYesNo("风险测评", 
						"您的风险承受能力等级是："+mJYTYZHFXCPJGCX.resp_wsJBMC[0]+
						"\n您还可以再次进行风险测评，点击【开始】重新风险测评", 
						"返回", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int arg1) {
						// Choosing not to retest clears isCP, so menu clicks work again.
						isCP = false;
						dialog.dismiss();
					}
				}, "开始", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						isCP = true;
							if(mJYTYZHHQFXCPSTMsg != null){
								showTYZHFXCPST();
							}else{
								requestCheckFXCPST();
							}
					}
				});
			}else if(count == 0){
				Dialogs.showConfirmDialogYesNo("风险测评", mJYTYZHFXCPJGCX.resp_sXX, "返回", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int arg1) {
						dialog.dismiss();
					}

				}, "确  定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
							isCP = true;
						if(mJYTYZHHQFXCPSTMsg == null){
							requestCheckFXCPST();
						}else{
							showTYZHFXCPST();
						}
					}
				});
			}
		}
	}
	
	
	private void showFXCPST(){
		// The five arrays come straight from the fund question reply, and the dialog view reads
		// them under these keys.
		bundle.putStringArray("jj_stbhs", mJJFXCPSTCXMsg.resp_stbh_s);
		bundle.putStringArray("jj_stnrs", mJJFXCPSTCXMsg.resp_stnr_s);
		bundle.putStringArray("jj_stxxs", mJJFXCPSTCXMsg.resp_stxx_s);
		bundle.putStringArray("jj_tmnrs", mJJFXCPSTCXMsg.resp_tmnr_s);
		bundle.putStringArray("jj_xxdfs", mJJFXCPSTCXMsg.resp_xxdf_s);
		// target is null unless something else sets it, and this is passed on to the dialog
		// together with the marker isZHTY "1".
		bundle.putString("target", target);
		bundle.putString("isZHTY", "1");
		final BaseDialog baseDialog = new DialogNoBg(CA.getActivity(), "KEY_VIEW_FLAG_FUND_FXCPST_DIALOG", false, bundle);
		baseDialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"), Res.getDimen("dialog_fund_fxcp_height"));
		baseDialog.getWindow().setWindowAnimations(R.style.PopupAnimation); // 添加动画
		baseDialog.show(CA.getScreenWidth() / 2 - 170, CA.getScreenHeight() / 2 - 260);
		
		baseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				bundle.remove("STOCK_CODE");
				dialog.dismiss();			
			}
		});

	}
	
	private void showTYZHFXCPST(){
		// isCP is cleared as soon as the question dialog opens, so the menu responds again while
		// it is up. Needs mJYTYZHFXCPJGCX to be non-null; each caller is reached only after an
		// assessment result has been stored.
		isCP = false;
		bundle.putStringArray("jj_stbms", mJYTYZHHQFXCPSTMsg.resp_sSTBM);
		bundle.putStringArray("jj_stlzs", mJYTYZHHQFXCPSTMsg.resp_sSTLZ);
		bundle.putStringArray("jj_stbhs", mJYTYZHHQFXCPSTMsg.resp_STBH);
		bundle.putStringArray("jj_stnrs", mJYTYZHHQFXCPSTMsg.resp_sSTNR);
		bundle.putStringArray("jj_stxxs", mJYTYZHHQFXCPSTMsg.resp_sXXBM);
		bundle.putStringArray("jj_tmnrs", mJYTYZHHQFXCPSTMsg.resp_sXXNR);
		bundle.putStringArray("jj_xxdfs", mJYTYZHHQFXCPSTMsg.resp_sXXFZ);
		// jycp_sfgq holds the first record's flag, or "-1" when the result has no records, so the
		// dialog can tell "no assessment" from a stored one.
		bundle.putInt("jycp_count", mJYTYZHFXCPJGCX.resp_wNum);
		
		if(mJYTYZHFXCPJGCX.resp_wNum >= 1 ){
			bundle.putString("jycp_sfgq", mJYTYZHFXCPJGCX.resp_sYXBZ[0]);//是否过期
		}else{
			bundle.putString("jycp_sfgq", "-1");//无测评结果
		}
		// togo gives the page to open after the test; for login tag 18 it gives "" and replaces
		// the right frame at once.
		bundle.putString("target",togo());
		bundle.putBoolean("isTYZHCP", true);
		final BaseDialog baseDialog = new DialogNoBg(CA.getActivity(), "KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG", false, bundle);
		baseDialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"), Res.getDimen("dialog_fund_fxcp_height"));
		baseDialog.getWindow().setWindowAnimations(R.style.PopupAnimation); // 添加动画
		baseDialog.show(CA.getScreenWidth() / 2 - 170, CA.getScreenHeight() / 2 - 260);
		// Set after show, so the back key cannot close the question dialog.
		baseDialog.setCancelable(false);
		baseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				bundle.remove("STOCK_CODE");
				dialog.dismiss();			
			}
		});
		
	}
	
	/**
	 * Cached replies shared by the dialogs. They are reused across menu clicks, and a stored
	 * question reply skips the network on later confirms.
	 */
	protected JJFXCXMsg mJJFXCXMsg = null;
	protected JJFXCPSTCXMsg mJJFXCPSTCXMsg = null;
	
	
	protected JYTYZHFXCPJGCXMsg mJYTYZHFXCPJGCX = null;
	protected JYTYZHHQFXCPSTMsg mJYTYZHHQFXCPSTMsg = null;

	
	/**
	 * Maps the trade login tag to the right-frame key to open after the assessment: tags 1 to 3
	 * give holdings, 8 bilateral repo buy, 9 ETF cash subscription, and any other tag "". Tag 18
	 * also replaces the frame directly.
	 */
	public String togo(){
		String s = "";
		if (TradeAccounts.mTradeLoginTag == 1 || 
				TradeAccounts.mTradeLoginTag == 2 || 
				TradeAccounts.mTradeLoginTag == 3) {
			s = "KEY_VIEW_FLAG_JY_CCCX";
		}else if(TradeAccounts.mTradeLoginTag == 8){
			s = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_MR";
		}else if(TradeAccounts.mTradeLoginTag == 9){
			s = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXXJRG";
			
		}else if(TradeAccounts.mTradeLoginTag == 18){
			s= "";
			 ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_GGT_JY_CCCX", bundle);
		}
		return s;
	}
	
	
	/**
	 * ExpandableListView数据适配器
	 * 
	 * */
	public class JYExpandableListAdapter extends BaseExpandableListAdapter {
		/**
		 * Holds the same list object as menusList, so changes to the children in place show up
		 * after notifyDataSetChanged.
		 */
		private List<MenuModel> data;
		
		public JYExpandableListAdapter(List<MenuModel> data) {
			this.data = data;
		}

		private void setData(List<MenuModel> data) {
			this.data = data;
		}

		public List<MenuModel> getData() {
			return data;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return data.get(groupPosition).getChildMenus().get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions. hasStableIds reports true, but these ids change if the menu
			// list is rebuilt.
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return data.get(groupPosition).getChildMenus().size();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			// A recycled row has its background reset first, so a highlight left from another
			// position does not carry over.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group_children, null);
			} else {
				convertView.setBackgroundResource(R.color.touming_color);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.child_tv);
			MenuModel temp = (MenuModel) getChild(groupPosition, childPosition);
			textView.setText(temp.getMenuName());

			// The list's tag holds the row view highlighted last. That row is set back to the
			// child or group background, depending on whether it carries a tag, and then this row
			// is highlighted and stored.
			if (selectedPos[0] != -1 && selectedPos[1] != -1) {
				if (selectedPos[0] == groupPosition && selectedPos[1] == childPosition) {
					if (jyList.getTag() != null) {
						View temp2 = (View) jyList.getTag();

						if(temp2.getTag() != null){
							((View) jyList.getTag()).setBackgroundResource(R.drawable.group_child_bg);
						} else {
							((View) jyList.getTag()).setBackgroundResource(R.color.touming_color);
						}
					}
					// Any non-null tag marks this view as a child row. When a later highlight
					// moves away from it, it goes back to group_child_bg instead of transparent.
					convertView.setTag(new Object());
					convertView.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
					jyList.setTag(convertView);
				}
			}
			return convertView;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return data.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return data.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group, null);
			} else {
				convertView.setBackgroundResource(R.color.touming_color);
			}
			MenuModel temp = (MenuModel) getGroup(groupPosition);
			
			ImageView groupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
			// The arrow shows only for groups with children and points down while the group is
			// expanded; other rows keep its space but hide it.
			if (temp.isHasChild()) {
				groupIcon.setVisibility(View.VISIBLE);
				if (isExpanded) {
					groupIcon.setImageResource(R.drawable.list_submenu_down);
				} else {
					groupIcon.setImageResource(R.drawable.list_submenu);
				}
			} else {
				groupIcon.setVisibility(View.INVISIBLE);
			}
			
			TextView textView = (TextView) convertView.findViewById(R.id.group_tv);

			textView.setText(temp.getMenuName());

			// Groups are highlighted only for a top-level selection {g, -1}. When a child is
			// selected, its group row keeps the normal background.
			if (selectedPos[0] != -1 && selectedPos[1] == -1) {
				if (selectedPos[0] == groupPosition) {
					if (jyList.getTag() != null) {
						View temp2 = (View)jyList.getTag();
						if(temp2.getTag() != null){
							((View) jyList.getTag()).setBackgroundResource(R.drawable.group_child_bg);
						} else {
							((View) jyList.getTag()).setBackgroundResource(R.color.touming_color);
						}
					}
					convertView.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
					jyList.setTag(convertView);
				}
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}
	}
	/**
	 * Checks the Hong Kong Connect client agreement after the Hong Kong Connect pages open. Only
	 * the first element of each reply array is read.
	 */
	private class NetListListener  extends BaseNetReceiveListener{
		@Override
		public void onSuccess(ANetMsg msg) {
			if(msg instanceof JYHGTKHXYCXMsg){
				JYHGTKHXYCXMsg jyhgtkhxycx =((JYHGTKHXYCXMsg) msg);
				// The signing link and the tip text are stored in global config, where other views
				// can read them.
				SysConfig.GGT_XYQSWZ = jyhgtkhxycx.resp_sLJDZ_s[0];//电子签约地址
				SysConfig.GGT_XYQS_TSXX = jyhgtkhxycx.resp_sXX_s[0];//签约提示信息
				
				// Any flag other than "1" stops the user. With no signing link, only the counter
				// message is shown; with a link, the user can go to the signing page or leave
				// trading.
				if( !jyhgtkhxycx.resp_sYXBZ_s[0].equals("1") ){
					if(StringUtils.isEmpty(jyhgtkhxycx.resp_sLJDZ_s[0])){
						Dialogs.showConfirmDialogYes("温馨提示", StringUtils.isEmpty(jyhgtkhxycx.resp_sXX_s[0])? "请去柜台签约！" :jyhgtkhxycx.resp_sXX_s[0] , "确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								//直接显示港股通签约页面
		 						bundle.putString("TRADE_MENU_ID", "ggt_jy_ggtqy");
		 						// Rebinding the left frame with this id runs init again, which
		 						// opens the Hong Kong Connect signing page.
		 						ViewGuide.reBindView("base_frame_content_left", bundle);
							}
						});
						
					}else{
						Dialogs.showConfirmDialogYesNo("温馨提示", 
								StringUtils.isEmpty(jyhgtkhxycx.resp_sXX_s[0])? 
								"您未进行港股通签约，不能进行港股通相关交易操作，是否现在进行签约？" :jyhgtkhxycx.resp_sXX_s[0] , 
								"取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Cancelling leaves the trade module completely instead of staying
								// on a Hong Kong Connect page.
								Sys.outTrade(bundle);
							}
						}, "确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								//直接显示港股通签约页面
		 						bundle.putString("TRADE_MENU_ID", "ggt_jy_ggtqy");
		 						ViewGuide.reBindView("base_frame_content_left", bundle);
							}
						});
					}
				}
			}
		}

		@Override
		public String onError(ANetMsg msg,  boolean bShowSysMessage) {
			// Unlike NetListener, the base class is asked to show its system message for this
			// query's errors.
			String errorMsg = super.onError(msg, true);
			return errorMsg;
		}
	}
}
