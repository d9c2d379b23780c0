/*
 * Runs the left-hand menu of the wealth-management area: it loads a two-level menu from
 * configuration, shows it in an ExpandableListView through an inner adapter, and turns each chosen
 * menu id into a swap of the right-hand content frame, a dialog or a network request. The
 * selection lives in selectedPos as {group, child}, with -1 for none, and the adapter reads it to
 * highlight the row. When the hasFXCP resource is 1, a risk-assessment result query runs first.
 * While isCP is set, forward is blocked until the questionnaire dialog opens, and a 5-second timer
 * opens the menu anyway if no reply has come. The e-signing group gets its children from an
 * agreement-category query, and picking one starts a status query whose reply leads to sign or
 * revoke dialogs.
 */
package com.fennovik.androidpad.handle.lczx;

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
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jy.JYRequest;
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

/**
 * 理财中心左侧ListView的ViewHandle
 */
public final class LCZXLeftListViewHandle extends ADefaultViewHandle {

	private ExpandableListView jyList;// 左侧功能列表控件
	private Handler handler = new Handler();// 定义一个handler方便等会post一个操作
	private JYExpandableListAdapter adapter;
	/**
	 * Taken from the activity when the handle is constructed; the adapter inflates every group and
	 * child row with it.
	 */
	private LayoutInflater inflater = CA.getActivity().getLayoutInflater();
	/**
	 * init replaces this with the bundle's TRADE_MENU_ID or, when that is empty, with
	 * "xjb_dzqmyds".
	 */
	private String selectedMenuId = "JJYYWT_RENGOU";// 默认选中项
	/**
	 * {-1, -1} means nothing is selected, {g, -1} a group without children, and {g, c} child c of
	 * group g. Click handlers assign a new array rather than editing this one.
	 */
	private int[] selectedPos = new int[] { -1, -1 };
	/**
	 * Parallel arrays from the agreement-category reply: the type code and its description share
	 * an index. Null until that reply arrives, and dynamicChildMenus uses the null to mean "not
	 * queried yet".
	 */
	private String[] xylxs;
	private String[] xylxsms;
	
	/**
	 * Id of the e-signing group, plus the prefix used for its generated children; for example,
	 * type "611" becomes "jy_dzqy_611".
	 */
	private String MENU_ID_DZQY = "jy_dzqy";
	private String MENU_ID_DZQY_PREFIX = "jy_dzqy_";

	protected INetMsgOwner owner = this;

	/**
	 * Passed into the questionnaire dialogs' bundle under "target".
	 */
	protected String target = null;
	/** 接口请求回调监听器 */
	protected NetListener mNetListener = new NetListener();
	/** 是否启用风险测评，1为启用 */
	public int hasFXCP = 0;
	/**
	 * While true, forward returns at once. Set from the result count and cleared only in
	 * showTYZHFXCPST.
	 */
	public boolean isCP = false;
	/**
	 * Guard in requestCheckFXCPTest so only one result query is outstanding. The result-reply
	 * handler resets it.
	 */
	public boolean isYJCP = false;
	/**
	 * Static, so shared by every instance. True from the first result query until any successful
	 * reply; the 5-second fallback checks it.
	 */
	public static boolean isThread = false;
	/**
	 * Set when the timeout has already opened the menu, so the late result reply is dropped once
	 * and the flag is cleared.
	 */
	public static boolean istogo = false;
	/**
	 * Separate NetListener instance used by most requests here. requestFXCPSTCX uses mNetListener
	 * instead; both dispatch the same way.
	 */
	protected NetListener listener = new NetListener();
	/**
	 * Agreement type whose status query or signing is in progress. Empty means none, and
	 * reqXYQYQKCX sends only while it is empty.
	 */
	protected String xylx = "";
	protected JJFXCXMsg mJJFXCXMsg = null;
	/**
	 * Latest fund question-set reply, read by showFXCPST.
	 */
	protected JJFXCPSTCXMsg mJJFXCPSTCXMsg = null;
	/**
	 * Latest result reply; showTYZHFXCPST reads its resp_wNum and resp_sYXBZ.
	 */
	protected JYTYZHFXCPJGCXMsg mJYTYZHFXCPJGCX = null;
	/**
	 * Question-set reply for the risk-assessment dialog. Null until it arrives, which decides
	 * whether showTYZHFXCPST must wait.
	 */
	protected JYTYZHHQFXCPSTMsg mJYTYZHHQFXCPSTMsg = null;
	/**
	 * True when the user confirmed the assessment prompt before the question set arrived; the
	 * question-set reply then opens the dialog.
	 */
	private boolean isSTPending = false;
	/**
	 * Same list object the adapter is given, so rebuilding children in place followed by
	 * notifyDataSetChanged updates the view.
	 */
	private List<MenuModel> menusList = new ArrayList<MenuModel>();

	/**
	 * Starts the risk check before building the menu, then schedules the default selection. Both
	 * delayed runnables read selectedMenuId when they run, after init has set it. With hasFXCP 1,
	 * the 100 ms runnable calls requestCheckFXCPTest again, but isYJCP is normally still true from
	 * the first call. In that case nothing is sent, and the menu opens from the result-reply
	 * handler.
	 */
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		try {
			// hasFXCP comes from an integer dimension resource; only 1 enables the check.
			hasFXCP = Res.getDimen("hasFXCP");
			if (hasFXCP == 1 && !isYJCP) {
				isThread = true;
				//风险测评
				requestCheckFXCPTest();
				final Handler handler = new Handler();
				// Fallback for a reply that has not come within 5000 ms: open the selected menu
				// and mark istogo so the result reply does not open it a second time.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							if (isThread) {// 收到应答时，设置为false
								istogo = true;
								forward(selectedMenuId);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, 5000);// 5秒
			}
			init();		
			
			//自动加载默认选中项内容
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						// These two menu ids are never opened automatically when the handle binds.
						if (!"xxzr_djmr".equals(selectedMenuId) && 
								!"xjb_dzqmyds".equals(selectedMenuId)) {
							if(hasFXCP == 1){
								requestCheckFXCPTest();
							}else{
								forward(selectedMenuId);
							}					
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 100);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init() {
		// 获取左侧列表
		menusList = MenuParseConfig.getLCZXMenus("lczx_menu_config");

		// Callers choose the initial menu through TRADE_MENU_ID; stopTimers removes it again.
		selectedMenuId = bundle.getString("TRADE_MENU_ID");
		if (TextUtils.isEmpty(selectedMenuId)) {
			selectedMenuId = "xjb_dzqmyds";
		}

		// getMenuGroupPos also stores its result in selectedPos itself.
		selectedPos = getMenuGroupPos(selectedMenuId);

		jyList = (ExpandableListView)CA.getView(R.id.menu_list);
		adapter = new JYExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			private String menuId;

			@Override
			public boolean onGroupClick(ExpandableListView parent, final View v,
					int groupPosition, long id) {
				// A parent group forwards to its first child only when a different group is tapped
				// and dynamicChildMenus reports its children ready. Tapping the selected group
				// again just expands or collapses it. The e-signing group tapped before the
				// category reply sends that query and opens nothing.
				if (menusList.get(groupPosition).isHasChild()) {// 有子菜单项，展开子菜单
					if (selectedPos[0] != groupPosition
							&& dynamicChildMenus(menusList.get(groupPosition)
									.getMenuId())) {// 未选中过，默认选中第一个
						selectedPos = new int[] { groupPosition, 0 };
						menuId = menusList.get(groupPosition).getChildMenus().get(0).getMenuId();
						forward(menuId);
					}

				} else {// 改变“选中标志”，跳转
					// A group without children becomes the selection as {g, -1}, which
					// getGroupView uses to highlight it.
					selectedPos = new int[] { groupPosition, -1 };
					menuId = menusList.get(groupPosition).getMenuId();
					forward(menuId);
					return false;
				}
				// Returning false lets ExpandableListView perform its default expand or collapse.
				return false;
			}
		});

		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			private String menuId;

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Redrawing moves the highlight through getChildView. Returning true marks the
				// click as handled.
				selectedPos = new int[] { groupPosition, childPosition };
				adapter.notifyDataSetChanged();
				menuId = menusList.get(groupPosition).getChildMenus().get(childPosition).getMenuId();
				forward(menuId);
				return true;
			}
		});
		// 直接跳转一个界面
		if (selectedPos[0] != -1 && selectedPos[1] != -1) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						jyList.expandGroup(selectedPos[0]);
						jyList.setSelectedChild(selectedPos[0], selectedPos[1],
								true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Maps a menu id to its action. It does nothing while isCP is set or the id is empty. Most
	 * branches replace the "base_frame_content_right" frame with a view key and pass the shared
	 * bundle. Flags written into the bundle first tell a shared view which variant to show:
	 * "jj_chaxun_flag" 1 and 2 both open KEY_VIEW_FLAG_JJ_WTCX, for current and historical orders.
	 * These flags stay in the bundle for later calls. Unmatched ids show "其他".
	 */
	public void forward(String menuId) {

		if(isCP||TextUtils.isEmpty(menuId)) {
			return ;
		}else{
		
		// 刷新最后交易时间
		TimerInterval.updateLastTradeTime();
		Sys.hideInputMethod();
		
		if("jj_fene".equals(menuId)){//基金分额查询
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJFE", bundle);
		} else if ("jj_rengou".equals(menuId)) {// 基金认购
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJRG", bundle);
		} else if ("jj_shengou".equals(menuId)) {// 基金申购
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJSG", bundle);
		} else if ("jj_shuhui".equals(menuId)) {// 基金赎回
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJSH", bundle);
		} else if ("jj_chedan".equals(menuId)) {// 基金撤单
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJCD", bundle);
		} else if ("jj_zhuanhuan".equals(menuId)) {// 基金转换
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJZH", bundle);
		} else if ("jj_kaihu".equals(menuId)) {// 基金开户
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJKH", bundle);
		} else if ("jj_fenhong".equals(menuId)) {// 分红设置
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_FHSZ", bundle);
		} else if("jj_weituochaxun".equals(menuId)) {//委托查询
			bundle.putInt("jj_chaxun_flag", 1);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_WTCX", bundle);
		}else if("jj_lishiweituochaxun".equals(menuId)) {//历史委托查询
			bundle.putInt("jj_chaxun_flag", 2);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_WTCX", bundle);
		}else if("jj_chengjiaochaxun".equals(menuId)) {//成交查询
			bundle.putInt("jj_chaxun_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_CJCX", bundle);
		}else if("jj_lishichengjiaochaxun".equals(menuId)) {//历史成交查询
			bundle.putInt("jj_chaxun_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_CJCX", bundle);
		}else if("jj_jijindaima".equals(menuId)) {//基金代码
			bundle.putInt("jj_chaxun_flag", 6);
			ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJDM", bundle);
		} else if ("jj_jijinfxcp".equals(menuId)) {// 基金风险测评
			// Opens no view directly. requestFXCPSTCX fetches the question set, and its reply
			// opens the dialog through showFXCPST, which overwrites survey_sn_flag with 11.
			bundle.putInt("survey_sn_flag", 3);
			requestFXCPSTCX();
		} else if ("jj_fxxxcx".equals(menuId)) {// 风险信息查询
			bundle.putInt("survey_sn_fxxx_flag", 11);
			BaseDialog dialog;
			dialog = new DialogNoBg(CA.getActivity(), "KEY_VIEW_FLAG_FUND_FXXXCX_DIALOG", false, bundle);
			dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"), Res.getDimen("dialog_fund_fxcp_height"));
			dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
			// The top-left corner is the screen centre minus 170 and 260; on a 1280x800 screen
			// that is (470, 140). The dismiss listener removes STOCK_CODE from the shared bundle.
			dialog.show(CA.getScreenWidth() / 2 - (170), CA.getScreenHeight() / 2 - (260));
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					bundle.remove("STOCK_CODE");
					dialog.dismiss();
				}
			});
		} else if ("xjb_xyqscx".equals(menuId)) {// AutoFund: 协议签署查询
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XYQSCX",
							bundle);
		} else if ("lczx_zcdzht".equals(menuId)) {// 集合资产管理计划电子合同
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_RIGHT_LCZX_YZL_JHZCGLJHDZHT", bundle);
		} else if ("xjb_xycxsz".equals(menuId)) {// AutoFund: 现金流查询设置
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XJLCPXX",
							bundle);
		} else if ("xjb_yytksz".equals(menuId)) {// AutoFund: 预约取款设置
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YYQKSZ",
							bundle);
		} else if ("xjb_dzqmyds".equals(menuId)) {// 电子签名约定书签署
			bundle.putInt("xueyiqianshu_flag", 0);
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS",
							bundle);
		} else if ("bjhg_mr".equals(menuId)
				|| "bjhg_mr".equals(menuId)) { // 债券买入
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_MR", bundle);
		} else if ("ytl_bzxz".equals(menuId)) {// 开放式标准券回购(逆回购)
			bundle.putInt("bjhg_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_TQGH", bundle);
		} else if ("ytl_tqzz".equals(menuId)) {// 逆回购提前终止
			bundle.putInt("bjhg_flag", 5);
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_TQGH", bundle);
		} else if ("ytl_yybzxz".equals(menuId)) {// 银银间回购(逆回购)买入
			bundle.putInt("bjhg_flag", 2);
			ViewGuide
					.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQGH",
							bundle);
		} else if ("ytl_yytqzz".equals(menuId)) {// 银银间回购(逆回购)提前终止
			bundle.putInt("bjhg_flag", 1);
			ViewGuide
					.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQGH",
							bundle);
		} else if ("ytl_bjhgxxcx".equals(menuId)) {// 逆回购信息查询
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_XXCX",
							bundle);
		} else if ("ytl_wdqbjhgcx".equals(menuId)) {// 未到期回购查询
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_WDQCX",
							bundle);
		} else if ("ytl_zdzqhycx".equals(menuId)) {// 质押券合约查询
			bundle.putInt("zqcx_flag", 1);
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_WDQCX",
							bundle);
		} else if ("ytl_dzqmydsqs".equals(menuId)) {// 电子签名约定书签署
			bundle.putInt("xueyiqianshu_flag", 1);
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS",
							bundle);
		} else if ("ytl_ytlxyqs".equals(menuId)) {// 逆回购协议签署
			bundle.putInt("xueyiqianshu_flag", 2);
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS",
							bundle);
		} else if ("ytl_yytqzzcx".equals(menuId)) {// 逆回购提前终止查询
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQZZCX",
							bundle);
		} else if ("ytl_drwt".equals(menuId)) {// 当日委托
			bundle.putInt("weituo_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_JY_DRWT", bundle);
		} else if ("ytl_drcj".equals(menuId)) {// 当日成交
			bundle.putInt("chengjiao_flag", 3);
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_JY_DRCJ", bundle);
		} else if ("ytl_lswt".equals(menuId)) {// 历史委托
			bundle.putInt("weituo_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_JY_LSWT", bundle);
		} else if ("ytl_lscj".equals(menuId)) {// 历史成交
			bundle.putInt("chengjiao_flag", 4);
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_JY_LSCJ", bundle);
		} else if ("ydgh_dghhycx".equals(menuId)) {// 登记过户-待过户合约查询
			bundle.putInt("ydghcx_flag", 0);
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_DGHHYCX",
							bundle);
		} else if ("ydgh_bdzqcx".equals(menuId)) {// 登记过户-债券信息查询
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_BDZQXXCX",
							bundle);
		} else if ("ydgh_pzxxcx".equals(menuId)) {// 登记过户-配债信息查询
			ViewGuide
					.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_PZXXCX",
							bundle);
		} else if ("ydgh_ghhycx".equals(menuId)) {// 登记过户-过户合约查询
			bundle.putInt("ydghcx_flag", 2);
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_GHHYCX",
							bundle);
		} else if ("ydgh_yqhycx".equals(menuId)) {// 登记过户-已签合约查询
			bundle.putInt("ydghcx_flag", 1);
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_YQHYCX",
							bundle);
		} else if ("ydgh_cwjshycx".equals(menuId)) {// 登记过户-合约查询
			bundle.putInt("ydghcx_flag", 5);
			ViewGuide
					.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_CWJSHYCX",
							bundle);
		} else if(menuId.indexOf(MENU_ID_DZQY_PREFIX) == 0){//电子签约
			String lx = menuId.substring(MENU_ID_DZQY_PREFIX.length());
			if(TextUtils.equals("611", lx)){//电子合同签署"611"
				ViewGuide.replaceViewToOther(
						"base_frame_content_right", "KEY_VIEW_FLAG_JY_DZHTQS", bundle);
			}else if(TextUtils.equals("616", lx)){//电子合同查询"616"
				ViewGuide.replaceViewToOther(
						"base_frame_content_right", "KEY_VIEW_FLAG_JY_DZHTCX", bundle);
			}else{
				reqXYQYQKCX(lx);
				ViewGuide.replaceViewToOther(
						"base_frame_content_right", "KEY_VIEW_FLAG_RIGHT_FRAME_EMPTY", bundle);
			}
		}else if ("jy_fxjss".equals(menuId)) {
			ViewGuide.replaceViewToOther(
					"base_frame_content_right",
					"KEY_VIEW_FLAG_RIGHT_FRAME_JY_FXJSS", bundle);
		} else if ("jy_dzhtqs".equals(menuId)) {// 电子签约-合同签署
			ViewGuide.replaceViewToOther(
					"base_frame_content_right", "KEY_VIEW_FLAG_JY_DZHTQS", bundle);
		} else if ("jy_dzhtcx".equals(menuId)) {// 电子签约-合同查询
			ViewGuide.replaceViewToOther(
					"base_frame_content_right", "KEY_VIEW_FLAG_JY_DZHTCX", bundle);
		} else if ("jj_tcjj".equals(menuId)) {// 退出交易
			// "取消" passes a null listener and only closes the dialog. "确定" clears the login tag,
			// logs out and hands the bundle to Sys.outTrade.
			Dialogs.showConfirmDialogYesNo("温馨提示", "是否确认退出交易模块？", 
					"取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						TradeAccounts.mTradeLoginTag = 0;//退出交易
						TradeAccounts.loginOut();
						Sys.outTrade(bundle);
					}
				});
		} else {
			Sys.showMessage("其他");
		}
	}
}
	/**
	 * Adapter over menusList: groups are MenuModels and children are their getChildMenus entries,
	 * with positions used as ids. Both row methods read selectedPos. jyList's tag holds the row
	 * view last highlighted, so drawing a new selection can reset the old row first.
	 */
	public class JYExpandableListAdapter extends BaseExpandableListAdapter {

		private List<MenuModel> data;

		public JYExpandableListAdapter(List<MenuModel> data) {
			// Keeps the reference it is given, so in-place changes to the list appear after
			// notifyDataSetChanged.
			this.data = data;
		}

		@SuppressWarnings("unused")
		private void setData(List<MenuModel> data) {
			this.data = data;
		}

		public List<MenuModel> getData() {
			return this.data;
		}

		@Override
		public Object getChild(int groupPosition, final int childPosition) {
			return data.get(groupPosition).getChildMenus().get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return data.get(groupPosition).getChildMenus().size();
		}

		@Override
		public View getChildView(int groupPosition, final int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled view is reset to transparent so a highlight from another position
				// does not carry over; the selected row sets it again below.
				convertView = inflater.inflate(R.layout.jy_group_children, null);
			} else {
				convertView
						.setBackgroundResource(R.color.touming_color);
			}
			TextView child_tv = (TextView) convertView
					.findViewById(R.id.child_tv);
			MenuModel temp = (MenuModel) getChild(groupPosition, childPosition);

			child_tv.setText(temp.getMenuName());

			if (selectedPos[0] != -1 && selectedPos[1] != -1
					&& selectedPos[0] == groupPosition
					&& selectedPos[1] == childPosition) {
				// Resets the previously highlighted row. Child rows carry a tag (set below) and
				// get the child background back; group rows have none and become transparent.
				if (jyList.getTag() != null) {
					View temp2 = (View) jyList.getTag();
					if (temp2.getTag() != null) {
						((View) jyList.getTag())
								.setBackgroundResource(R.drawable.group_child_bg);
					} else {
						((View) jyList.getTag())
								.setBackgroundResource(R.color.touming_color);
					}
				}
				// Tags this view as a child row, which decides its background when the next
				// selection resets it.
				convertView.setTag(new Object());
				convertView
						.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
				jyList.setTag(convertView);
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
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group, null);
			} else {
				convertView
						.setBackgroundResource(R.color.touming_color);
			}
			MenuModel temp = (MenuModel) getGroup(groupPosition);
			ImageView group_icon = (ImageView) convertView
					.findViewById(R.id.group_icon);
			// The arrow shows only for groups with children. INVISIBLE keeps its space so the text
			// stays aligned.
			if (temp.isHasChild()) {
				group_icon.setVisibility(View.VISIBLE);
				if (isExpanded) {
					group_icon.setImageResource(R.drawable.list_submenu_down);
				} else {
					group_icon.setImageResource(R.drawable.list_submenu);
				}
			} else {
				group_icon.setVisibility(View.INVISIBLE);
			}
			TextView group_tv = (TextView) convertView
					.findViewById(R.id.group_tv);
			group_tv.setText(temp.getMenuName());

			// 设置选中的状态
			if (selectedPos[0] != -1 && selectedPos[1] == -1
					&& selectedPos[0] == groupPosition) {
				if (jyList.getTag() != null) {
					View temp2 = (View) jyList.getTag();
					if (temp2.getTag() != null) {
						((View) jyList.getTag())
								.setBackgroundResource(R.drawable.group_child_bg);
					} else {
						((View) jyList.getTag())
								.setBackgroundResource(R.color.touming_color);
					}
				}
				convertView
						.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
				jyList.setTag(convertView);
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
	 *根据选中的菜单项的menuId来获取对应的位置
	 */
	public int[] getMenuGroupPos(String menuName) {
		// Assigns a fresh {-1, -1} to selectedPos and fills it in. With menus [A, B{b0, b1}], "b1"
		// gives {1, 1}, "A" gives {0, -1}, and an empty or unknown id gives {-1, -1}. A top-level
		// match stops the outer loop. The break in the child loop ends only that loop, so scanning
		// continues through later groups.
		selectedPos = new int[] { -1, -1 };
		if (!TextUtils.isEmpty(menuName)) {
			MenuModel temp;
			for (int i = 0; i < menusList.size(); i++) {
				temp = menusList.get(i);
				if (temp.getMenuId().equals(menuName)) {
					selectedPos[0] = i;
					break;
				} else if (temp.isHasChild()) {
					List<MenuModel> childs = temp.getChildMenus();
					for (int j = 0; j < childs.size(); j++) {
						MenuModel temp2 = childs.get(j);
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
	/**
	 * 电子签约菜单的子菜单需要先查询协议类别，查询中返回false
	 * */
	public boolean dynamicChildMenus(String parentMenuId) {
		// Returns false only for the e-signing group before the category reply has filled xylxs.
		// It sends that query, so the caller does not pick a first child from a list not yet
		// built.
		boolean isDynamic = true;
        if(MENU_ID_DZQY.equals(parentMenuId) && xylxs == null){// 电子签约
        	Sys.showMessage("正在查询电子签约内容...");
        	reqXyInfo();
        	isDynamic = false;
        }
		return isDynamic;
	}
	/**
	 * 协议类别信息查询
	 */
	public void reqXyInfo(){
		// Sends with the current trading-account fields; the JYXYLBCXMsg reply comes to listener.
		JYServices.jy_xylbcx(TradeAccounts.khbslx, TradeAccounts.zjzh,
				TradeAccounts.deptID, TradeAccounts.jymm, listener,
				EMsgLevel.normal, "jy_dzhyhcx", false, 0, null, null);
	}
	/**
	 * 风险测评
	 */
	public void requestCheckFXCPST(){
		// Fetches the assessment question set; its JYTYZHHQFXCPSTMsg reply is stored for
		// showTYZHFXCPST.
		JYRequest.getInstance().reqFXCPST(listener, owner, 0, "1", "1", "0");
	}
	/**
	 * 风险测评
	 */
	public void requestCheckFXCPTest(){
		// Sends only while no result query is outstanding; the JYTYZHFXCPJGCXMsg reply resets
		// isYJCP in its main branch.
		if(!isYJCP){
			isYJCP = true;
			JYRequest.getInstance().reqFXCPJGCX(listener, owner, 0, "0", null);
		}
	}
	/**
	 * Dispatches each successful reply by its message type. Clearing isThread on any reply also
	 * cancels the 5-second fallback.
	 */
	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) { 
			isThread = false;
			if (msg instanceof JYXYQYQKCXMsg) {
				final JYXYQYQKCXMsg mJYXYQYQKCXMsg = (JYXYQYQKCXMsg) msg;
				// xylx "4" only shows the returned text. Status "0" leads to the accept dialog and
				// "1" to the revoke dialog. In those two cases xylx stays set until the user
				// answers, so reqXYQS can send it, and no new status query goes out meanwhile.
				if (xylx.equals("4")) {
					Dialogs.showConfirmDialog("电子签名约定书签署", "确定", mJYXYQYQKCXMsg.resp_wsXX);
					xylx = "";
				} else if ("0".equals(mJYXYQYQKCXMsg.resp_sQYZT)) {
					showFXTS(mJYXYQYQKCXMsg.resp_wsXX);
				} else if ("1".equals(mJYXYQYQKCXMsg.resp_sQYZT)) {
					String title = "风险揭示书";
					// Looks up the title for xylx in the category arrays, falling back to "风险揭示书".
					final int len = xylxs.length;
					for (int i = 0; i < len; i++) {
						if (xylx.equals(xylxs[i])) {
							title = xylxsms[i];
							break;
						}
					}
					String tip = mJYXYQYQKCXMsg.resp_wsXX + "  是否要撤销此协议？";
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
			}else if (msg instanceof JJXJBXYQSCXMsg) {//现金宝 协议签署查询
				JJXJBXYQSCXMsg xyqsMsg = (JJXJBXYQSCXMsg)msg;
				Dialogs.showConfirmDialog("提示", "确定", xyqsMsg.resp_xx_s);
			}else if (msg instanceof JYXYLBCXMsg) {//协议类别
				// xylxs and xylxsms are stored before the count check. When count > 0, removeAll
				// on itself empties the e-signing children in place, keeping the list object the
				// adapter reads. They are rebuilt as prefix+type ids, named by description, with
				// the parent's icons.
				JYXYLBCXMsg mJYXYLBCXMsg = (JYXYLBCXMsg) msg;
				int count = mJYXYLBCXMsg.resp_wXYCount;
				xylxs = mJYXYLBCXMsg.resp_sXYLX_s;
				xylxsms = mJYXYLBCXMsg.resp_wsXYLXSM_s;
	        	if(count > 0){
					for(MenuModel menu : menusList){
						if(MENU_ID_DZQY.equals(menu.getMenuId())){
							List<MenuModel> childList = menu.getChildMenus();
							childList.removeAll(childList);
							// 按协议类别重建电子签约子菜单
							for(int i=0; i<xylxs.length; i++){
								Log.e("",""+i+"**"+xylxs[i]+"**"+xylxsms[i]);
								String xy = xylxs[i];
								MenuModel child = new MenuModel();
								child.setMenuId(MENU_ID_DZQY_PREFIX+xy);
								child.setMenuName(xylxsms[i]);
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
			} else if (msg instanceof JJFXCPSTCXMsg) {
				// A fund question set always opens its dialog via showFXCPST.
				mJJFXCPSTCXMsg = (JJFXCPSTCXMsg)msg;
				short resp_wCount = mJJFXCPSTCXMsg.resp_wCount;
				showFXCPST();
			} else if (msg instanceof JYTYZHFXCPJGCXMsg) {
				// The timeout already opened the menu, so this reply is dropped. In this branch
				// isYJCP is not reset and no question set is requested.
				if(istogo){
					istogo = false;
				} else{
					mJYTYZHFXCPJGCX = (JYTYZHFXCPJGCXMsg)msg;
					short count = mJYTYZHFXCPJGCX.resp_wNum;
					// Count 0 means no result exists. Confirming the prompt calls showTYZHFXCPST,
					// which waits through isSTPending if the question set requested below has not
					// arrived yet.
					if(count  == 0){
						Dialogs.showConfirmDialogYes("风险测评", mJYTYZHFXCPJGCX.resp_sXX, "确  定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									showTYZHFXCPST();
								}
						});
					}
					// Only without a result does isCP hold the menu until showTYZHFXCPST clears it
					// (forward does nothing while it is set). isYJCP is released so the result can be queried again.
					isYJCP= false;
					isCP = count == 0;
					if (!isCP && !"xxzr_djmr".equals(selectedMenuId) && 
							!"xjb_dzqmyds".equals(selectedMenuId)) {
						forward(selectedMenuId);
					}
					 // The question set is fetched after every handled result reply, whether or
					 // not the prompt was shown.
					 requestCheckFXCPST();
				}
			}else if(msg instanceof JYTYZHHQFXCPSTMsg) {
				mJYTYZHHQFXCPSTMsg = (JYTYZHHQFXCPSTMsg)msg;
				// Opens the dialog the user already confirmed while this reply was still on its
				// way.
				if (isSTPending) {
					isSTPending = false;
					showTYZHFXCPST();
				}
			}
			
		}

		/**
		 * Calls the base handler with false so it shows no system message itself. Result-query
		 * failures return "" with no dialog, leaving isCP and isYJCP as they were. Other failures
		 * show the error text; a failed status query also clears xylx so another can be sent.
		 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JYTYZHFXCPJGCXMsg) {
				errorMsg = "";
				 
			}else{
				if(msg instanceof JYXYQYQKCXMsg) {
					xylx = "";
				}
				Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			}
			
			return errorMsg;
			
		}
	}
	/**
	 * Expects xylxs from the category reply, which also created the jy_dzqy_ entries that lead
	 * here. "接受" signs with "A"; "不接受" clears xylx.
	 */
	protected void showFXTS(String xynr) {
		final int len = xylxs.length;
		String title = "风险揭示书";
		for (int i = 0; i < len; i++) {
			if (xylx.equals(xylxs[i])) {
				title = xylxsms[i];
				break;
			}
		}
		
		Dialogs.showConfirmDialogYesNo(title,xynr, "不接受",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						xylx = "";
					}
				}, "接受",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						reqXYQS("A");
						dialog.dismiss();
					}
				});
	}
	/**
	 * Allows only one status query at a time. xylx is set before sending so the reply handler and
	 * reqXYQS know the type.
	 */
	protected void reqXYQYQKCX(String lx){
		if(StringUtils.isEmpty(xylx)){
			xylx = lx;
			short i = 0;
			JYServices.jy_xyqyqkcx(TradeAccounts.khbslx, TradeAccounts.zjzh,
					TradeAccounts.deptID, TradeAccounts.jymm, xylx, i, i,
					listener, EMsgLevel.normal, "jj_xyqscx", false,
					0, owner, null);
		}
	}
	/**
	 * 签署协议
	 * @param czlx 操作类型 -- A-接受（签署） D-撤销
	 */
	protected void reqXYQS(String czlx){
		// xylx is read into the request before being cleared, so the request carries the type and
		// a new status query is allowed at once. The JJXJBXYQSCXMsg reply shows its message text.
		JJServices.jj_xyqscx(TradeAccounts.khbslx, TradeAccounts.zjzh,
				TradeAccounts.deptID, TradeAccounts.jymm, "" ,czlx, xylx,TradeAccounts.tradeMark, 
				listener, EMsgLevel.normal, "jj_xyqscx", 1, false, owner, null);
		xylx = "";
	}
	
	/**
	 * Uses mNetListener; the JJFXCPSTCXMsg reply triggers showFXCPST.
	 */
	protected void requestFXCPSTCX(){
		JJRequest.getInstance().reqJJFXCPSTCX2(mNetListener, "jj_fxcpstcx", 1, false, null, null, "1", "3", "0");
	}
	
	/**
	 * Copies the question arrays into the shared bundle under the keys the dialog view reads, then
	 * shows it at the same position as the other dialogs.
	 */
	private void showFXCPST()
	{
		bundle.putStringArray("jj_stbhs", mJJFXCPSTCXMsg.resp_stbh_s);
		bundle.putStringArray("jj_stnrs", mJJFXCPSTCXMsg.resp_stnr_s);
		bundle.putStringArray("jj_stxxs", mJJFXCPSTCXMsg.resp_stxx_s);
		bundle.putStringArray("jj_tmnrs", mJJFXCPSTCXMsg.resp_tmnr_s);
		bundle.putStringArray("jj_xxdfs", mJJFXCPSTCXMsg.resp_xxdf_s);
		bundle.putString("target", target);
		bundle.putInt("survey_sn_flag", 11);
		BaseDialog dialog;
		dialog = new DialogNoBg(CA.getActivity(), "KEY_VIEW_FLAG_FUND_FXCPST_DIALOG", false, bundle);
		dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"), Res.getDimen("dialog_fund_fxcp_height"));
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		dialog.show(CA.getScreenWidth() / 2 - (170), CA.getScreenHeight() / 2 - (260));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				bundle.remove("STOCK_CODE");
				dialog.dismiss();
			}
		});
	}
	/**
	 * Dropping TRADE_MENU_ID makes a later bind without a fresh id fall back to "xjb_dzqmyds".
	 */
	@Override
	public void stopTimers() {
		super.stopTimers();
		
		bundle.remove("TRADE_MENU_ID");
	}
	/**
	 * If the question set is not here yet, it marks isSTPending and returns with isCP still set,
	 * so the menu stays blocked until the set arrives. Otherwise it clears isCP, without
	 * forwarding the selected menu.
	 */
	private void showTYZHFXCPST()
	{
		if (mJYTYZHHQFXCPSTMsg == null) {
			isSTPending = true;
			return;
		}
		isCP = false;
		bundle.putStringArray("jj_stbms", mJYTYZHHQFXCPSTMsg.resp_sSTBM);
		bundle.putStringArray("jj_stlzs", mJYTYZHHQFXCPSTMsg.resp_sSTLZ);
		bundle.putStringArray("jj_stbhs", mJYTYZHHQFXCPSTMsg.resp_STBH);
		bundle.putStringArray("jj_stnrs", mJYTYZHHQFXCPSTMsg.resp_sSTNR);
		bundle.putStringArray("jj_stxxs", mJYTYZHHQFXCPSTMsg.resp_sXXBM);
		bundle.putStringArray("jj_tmnrs", mJYTYZHHQFXCPSTMsg.resp_sXXNR);
		bundle.putStringArray("jj_xxdfs", mJYTYZHHQFXCPSTMsg.resp_sXXFZ);
		bundle.putString("target", target);
		// jycp_sfgq takes the first resp_sYXBZ entry when a result exists, and "-1" otherwise,
		// which is always the case on the count-0 prompt path.
		if(mJYTYZHFXCPJGCX.resp_wNum >= 1){
			bundle.putString("jycp_sfgq", mJYTYZHFXCPJGCX.resp_sYXBZ[0]);
		}else{
			bundle.putString("jycp_sfgq", "-1");
		}
		bundle.putBoolean("isTYZHCP", true);
		BaseDialog dialog = new DialogNoBg(CA.getActivity(), "KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG", false, bundle);
		dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"), Res.getDimen("dialog_fund_fxcp_height"));
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		dialog.show(CA.getScreenWidth() / 2 - (170), CA.getScreenHeight() / 2 - (260));
		// Not cancelable, so the back key cannot dismiss the questionnaire.
		dialog.setCancelable(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				
				bundle.remove("STOCK_CODE");
				dialog.dismiss();
			}
		});
	}
}
