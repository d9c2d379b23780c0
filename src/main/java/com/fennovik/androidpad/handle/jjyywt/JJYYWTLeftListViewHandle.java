/*
 * Builds the left-hand expandable menu of the trading module and routes each selection to a view
 * in the right-hand frame. The menu list comes from a config, and the starting selection comes
 * from the bundle's menu id. The shared selectedPos array is read by the adapter to draw the
 * highlight. After binding, the code may run a risk-assessment query, and the response decides
 * between a prompt dialog, a questionnaire dialog or going straight to the subscription view. The
 * flags isCP, isYJCP, isThread and istogo coordinate these async steps with the delayed forward
 * and its 5-second fallback.
 */
package com.fennovik.androidpad.handle.jjyywt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.fennovik.androidpad.handle.jy.TradeLoginDialogUtils;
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
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JJServices;

import java.util.ArrayList;
import java.util.List;

public class JJYYWTLeftListViewHandle extends ADefaultViewHandle {
	/**
	 * Used only to post the initial expand-and-select step, so that it runs after the adapter has
	 * been attached in init.
	 */
	private Handler handler = new Handler();
	private ExpandableListView jyList;
	private LayoutInflater inflater = CA.getActivity().getLayoutInflater();
	/**
	 * Fallback menu id; init overwrites it from the bundle and resets it to this value when the
	 * bundle holds none.
	 */
	private String selectedMenuId = "JJYYWT_RENGOU";
	// 记录点击的组和组下子项navigation
	private int[] selectedPos = new int[] { -1, -1 };
	private JYExpandableListAdapter adapter;
	private List<MenuModel> menusList = new ArrayList<MenuModel>();
	/**
	 * Read from a dimension resource; only the value 1 triggers requestCheckJJTest during onBind.
	 */
	public int isCheckJJTest = 0;//是否需要判断基金风险测评;
	/**
	 * Cached per account under a preference key built from the fund account and customer number;
	 * NetListener rewrites it whenever a JJFXCXMsg arrives.
	 */
	public boolean isNoJJTested = true;// 是否未做基金风险测评
	protected NetListener mNetListener = new NetListener();
	/**
	 * Copied into the bundle under "target" by showFXCPST for the questionnaire dialog.
	 */
	protected String target = null;

	/**
	 * Loaded from a dimension resource in the delayed bind step; 1 means the risk-result query
	 * runs before the first forward.
	 */
	public int hasFXCP = 0;//是否需要风险测评
	
	/**
	 * 点击组是否是基金定投
	 **/
	protected void isJJDT(MenuModel menu) {
		// The group must have at least one child, because the first child's id is what the dialog
		// forwards to when the user accepts.
		if ("jj_dingshidingtou".equals(menu.getMenuId())) {
			String menuId = menu.getChildMenus().get(0).getMenuId();
			showPromptionDialog(menuId);
		}
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		try {
			isCheckJJTest = Res.getDimen("isCheckJJTest");
			isNoJJTested = (Boolean) Sys.getPreference("mf_system_data", "NoJJTested" + TradeAccounts.zjzh + TradeAccounts.khh, 0);
			if(isCheckJJTest == 1){
				requestCheckJJTest();
			}
			// Must run before the delayed step below, because it sets selectedMenuId from the
			// bundle, which that step forwards to.
			init();
			// 延迟判断是否需要风险测评，再转发到选中的菜单
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						hasFXCP = Res.getDimen("hasFXCP");
						// isYJCP stays true while a result query is outstanding, so rebinding does
						// not fire a second query.
						if(hasFXCP ==1 && !isYJCP){
							// Static flag cleared by NetListener.onSuccess on any successful
							// response. The 5-second fallback below therefore forwards only if
							// nothing succeeded in time.
							isThread = true;
							requestCheckFXCPTest();
							
							// 测评结果超时未返回时直接转发
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									try {
										if(isThread){
											// Tells NetListener that the fallback has already
											// navigated, so the late risk result is dropped once
											// instead of opening dialogs.
											istogo = true;
											forward(selectedMenuId);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}, 5000L);
						}else{
							JJYYWTLeftListViewHandle.this.forward(selectedMenuId);
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 100L);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		menusList = MenuParseConfig.getJJYYWTMenus("jjyywt_menu_config");
		// 获取menu_id
		selectedMenuId = bundle.getString("jjyywt_menu_id");
		if (TextUtils.isEmpty(selectedMenuId)) {
			selectedMenuId = "JJYYWT_RENGOU";
		}
		// getMenuGroupPos also assigns selectedPos itself; the assignment here just keeps the same
		// array.
		selectedPos = getMenuGroupPos(selectedMenuId);
		jyList = (ExpandableListView) CA.getView(R.id.menu_list);
		adapter = new JYExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
				String menuId = "";
				// When a group with children is already selected, menuId stays "" and forward
				// ignores it; only the list's own expand or collapse happens. For example, with
				// selectedPos {2, 1}, clicking group 2 only toggles it.
				if (menusList.get(groupPosition).isHasChild()) {
					if (selectedPos[0] != groupPosition) {
						// 点击组是否是基金定投
						isJJDT(menusList.get(groupPosition));
						selectedPos = new int[] { groupPosition, 0 };
						// 获取下级默认menuId
						menuId = menusList.get(groupPosition).getChildMenus().get(0).getMenuId();
					}
				} else {
					// 设置选中组
					selectedPos = new int[] { groupPosition, -1 };
					menuId = menusList.get(groupPosition).getMenuId();
				}
				// 转发
				forward(menuId);
				// Returning false lets ExpandableListView perform its default expand or collapse.
				return false;
			}
		});
		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// 设置选中的组和组下的子项位置
				selectedPos = new int[] { groupPosition, childPosition };
				// Forces the list to redraw so that getChildView moves the highlight to the new
				// child.
				adapter.notifyDataSetChanged();
				// 获取下级menuId
				String menuId = menusList.get(groupPosition).getChildMenus()
						.get(childPosition).getMenuId();
				// 转发
				forward(menuId);
				// Returning true consumes the click.
				return true;
			}
		});

		// Only a child selection is expanded and scrolled to here. A childless group selection {i,
		// -1} is highlighted only when getGroupView draws it.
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
	 * Maps a menu id to a view key and replaces the right-hand frame, passing the shared bundle.
	 * It does nothing while isCP is set or when the id is empty, and it refreshes the last-trade
	 * timestamp before navigating.
	 */
	public void forward(String menuId) {
		// 风险测评,不允许进入其它页面
		if (isCP) {// 不允许
			return;
		}
		if (TextUtils.isEmpty(menuId)) {
			return;
		}

		// 转发菜单
		TimerInterval.updateLastTradeTime();//刷新
		Sys.hideInputMethod();

		if ("JJYYWT_RENGOU".equals(menuId)) {// 认购
			ViewGuide.replaceViewToOther("base_frame_content_right","KEY_VIEW_FLAG_JJYYWT_RG", bundle);
		} else if ("JJYYWT_SHENGOU".equals(menuId)) {// 申购
			ViewGuide.replaceViewToOther("base_frame_content_right","KEY_VIEW_FLAG_JJYYWT_SG", bundle);
		} else if ("JJYYWT_SHUHUI".equals(menuId)) {// 赎回
			ViewGuide.replaceViewToOther("base_frame_content_right","KEY_VIEW_FLAG_JJYYWT_SH", bundle);
		} else if ("JJYYWT_CHEDAN".equals(menuId)) {// 撤单
			ViewGuide.replaceViewToOther("base_frame_content_right","KEY_VIEW_FLAG_JJYYWT_CD", bundle);
		} else if ("JJYYWT_JJXINXICHAXUN".equals(menuId)) {// 基金信息查询
			ViewGuide.replaceViewToOther("base_frame_content_right","KEY_VIEW_FLAG_JJYYWT_JJXXCX", bundle);
		} else if ("JJYYWT_WEITUOCHAXUN".equals(menuId)) {// 委托查询
			ViewGuide.replaceViewToOther("base_frame_content_right","KEY_VIEW_FLAG_JJYYWT_WTCX", bundle);
		} else if ("jj_tcjj".equals(menuId)) {// 退出交易
			Dialogs.showConfirmDialogYesNo("温馨提示",
					"是否确认退出交易模块？",
					"取消", null, "确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isYJCP = false;
							dialog.dismiss();
							TradeAccounts.mTradeLoginTag = 0;
							TradeAccounts.loginOut();
							Sys.outTrade(bundle);
						}
					});
		} else {
			// Any id not listed above only shows a message, without navigating.
			Sys.showMessage("其他");
		}
	}

	// 获取当前的menu_id对应的pos[]{,}
	public int[] getMenuGroupPos(String menuName) {
		// 如果菜单没有下级
		selectedPos = new int[] { -1, -1 };
		if (!TextUtils.isEmpty(menuName)) {
			// The search is linear. A top-level match sets only the group index and ends the
			// search. A child match sets both indexes but breaks only the inner loop, so a later
			// group holding the same id overwrites it. Example: groups [A, B(X, Y)] with "Y" gives
			// {1, 1}, "B" gives {1, -1}, and an unknown id gives {-1, -1}.
			for (int i = 0; i < menusList.size(); i++) {
				MenuModel temp = menusList.get(i);
				if (temp.getMenuId().equals(menuName)) {
					selectedPos[0] = i;
					break;
				} else {
					if (temp.isHasChild()) {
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
		}
		return selectedPos;
	}

	private void updateAccount() {
		// Tag 1 is set before showing the login popup; the exit paths reset it to 0.
		TradeAccounts.mTradeLoginTag = 1;
		TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
	}

	/**
	 * Holds the same list instance as menusList. Item ids are just positions, which hasStableIds
	 * reports as stable.
	 */
	public class JYExpandableListAdapter extends BaseExpandableListAdapter {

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
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return data.get(groupPosition).getChildMenus().size();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group_children, null);
			} else {
				// Recycled rows are reset to transparent so that they do not carry an old
				// highlight.
				convertView.setBackgroundResource(R.color.touming_color);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.child_tv);
			MenuModel temp = (MenuModel) getChild(groupPosition, childPosition);
			textView.setText(temp.getMenuName());

			if (selectedPos[0] != -1 && selectedPos[1] != -1
					&& (selectedPos[0] == groupPosition && selectedPos[1] == childPosition)) {
				// The list's tag holds the view highlighted last. Its background is restored
				// before this row is marked: rows tagged as children get the child background, and
				// group rows become transparent.
				if (jyList.getTag() != null) {
					View temp2 = (View) jyList.getTag();
					if (temp2.getTag() != null) {
						((View) jyList.getTag()).setBackgroundResource(R.drawable.group_child_bg);
					} else {
						((View) jyList.getTag()).setBackgroundResource(R.color.touming_color);
					}
				}
				// Marks the row as a child row, so the restore step above picks the child
				// background for it later.
				convertView.setTag(new Object());
				convertView.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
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
				convertView.setBackgroundResource(R.color.touming_color);
			}
			MenuModel temp = (MenuModel) getGroup(groupPosition);
			// 组头icon
			ImageView groupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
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
			// 组头
			TextView textView = (TextView) convertView.findViewById(R.id.group_tv);
			textView.setText(temp.getMenuName());

			// A group row is highlighted only when the selection has no child index.
			if (selectedPos[0] != -1 && selectedPos[1] == -1 && selectedPos[0] == groupPosition) {
				if (jyList.getTag() != null) {
					View temp2 = (View) jyList.getTag();
					if (temp2.getTag() != null) {
						((View) jyList.getTag()).setBackgroundResource(R.drawable.group_child_bg);
					} else {
						((View) jyList.getTag()).setBackgroundResource(R.color.touming_color);
					}
				}
				convertView.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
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
	@Override
	public void stopTimers() {
		super.stopTimers();
		// Drops the menu id, so the next bind starts from the default menu.
		bundle.remove("jjyywt_menu_id");

	}
	
	/**
	 * 提示不适合做基金定投
	 * */
	protected void showPromptionDialog(final String menuId) {
		String prompt = Res.getString("fund_dshide");
		// Choosing the first button hands the bundle to JJRequest.forwardToJJFE instead of opening
		// the menu. Choosing the second forwards to the group's first child.
		Dialogs.showConfirmDialogYesNo("提示", prompt,"不接受", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				JJRequest.getInstance().forwardToJJFE(bundle); 
				dialog.dismiss();
			}
		}, "接受", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				forward(menuId);				
			}
		});
	}
	/**
	 * 基金风险测评
	 * */
	protected void requestCheckJJTest() {
		// The JJFXCXMsg reply updates isNoJJTested and its cached preference in NetListener.
		JJServices.jj_fxcx
		(
			TradeAccounts.khbslx
			,TradeAccounts.zjzh
			,null
			,mNetListener
			,EMsgLevel.normal
			,"jj_fxcx"
			,0
			,false
			,null
			,null
		);
	}
	
	/*
	 * 基金风险测评查询结果
	 * */
	protected JJFXCXMsg mJJFXCXMsg = null;
	
	/**
	 * 基金风险测评试题
	 */
	protected JJFXCPSTCXMsg mJJFXCPSTCXMsg = null;
	/**
	 * 查询基金风险测评试题
	 */
	protected void requestFXCPSTCX() {
		// The JJFXCPSTCXMsg reply stores the questions and opens showFXCPST.
		JJRequest.getInstance().reqJJFXCPSTCX(mNetListener, "jj_fxcpstcx", 0, false, null, null);
	}

	/**
	 * 显示问卷调查
	 */
	private void showFXCPST(){

		// The dialog view reads the questions from the shared bundle under these keys, so they
		// must be put in before the dialog is built.
		bundle.putStringArray("jj_stbhs", mJJFXCPSTCXMsg.resp_stbh_s);
		bundle.putStringArray("jj_stnrs", mJJFXCPSTCXMsg.resp_stnr_s);
		bundle.putStringArray("jj_stxxs", mJJFXCPSTCXMsg.resp_stxx_s);
		bundle.putStringArray("jj_tmnrs", mJJFXCPSTCXMsg.resp_tmnr_s);
		bundle.putStringArray("jj_xxdfs", mJJFXCPSTCXMsg.resp_xxdf_s);
		bundle.putString("target", target);

		BaseDialog dialog = new DialogNoBg(CA.getActivity(),"KEY_VIEW_FLAG_FUND_FXCPST_DIALOG",false, bundle);
		dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"), Res.getDimen("dialog_fund_fxcp_height"));
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		// Offsets from the screen centre by fixed pixel amounts, 170 horizontally and 260
		// vertically.
		dialog.show(CA.getScreenWidth()/2-170,CA.getScreenHeight()/2-260);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				bundle.remove("STOCK_CODE");
				dialog.dismiss();
			}
		});
		
	}

	/**
	 * 是否正在进行风险测评
	 */
	public boolean isCP = false;
	/**
	 * Static, so this value and istogo are shared by every instance of this class.
	 */
	public static boolean isThread = false;
	public static boolean istogo = false;
	public boolean isYJCP = false;
	protected JYTYZHFXCPJGCXMsg mJYTYZHFXCPJGCX = null;
	protected JYTYZHHQFXCPSTMsg mJYTYZHHQFXCPSTMsg = null;
	/**
	 * Set when the user confirms before the questions have arrived; the question reply then opens
	 * the dialog.
	 */
	private boolean isSTPending = false;
	
	public void requestCheckFXCPST() {
		JYRequest.getInstance().reqFXCPST(mNetListener, this, 0, "1", "1", "0");
		
	}
	public void requestCheckFXCPTest(){
		// isYJCP is cleared by showTYZHFXCPST or by logging out, which allows a new query.
		if(!isYJCP){
			isYJCP = true;
			
			JYRequest.getInstance().reqFXCPJGCX(mNetListener, this, 0, "0", null);
		}
	}
	
	private void showTYZHFXCPST() {
		// Defers the dialog until the question reply arrives; NetListener calls this method again
		// then.
		if (mJYTYZHHQFXCPSTMsg == null) {
			isSTPending = true;
			return;
		}
		// Clears both flags before the dialog opens, so forward works again and a new query is
		// allowed.
		isCP =false;
		isYJCP = false;
		
		bundle.putStringArray("jj_stbms", mJYTYZHHQFXCPSTMsg.resp_sSTBM);
		bundle.putStringArray("jj_stlzs", mJYTYZHHQFXCPSTMsg.resp_sSTLZ);
		bundle.putStringArray("jj_stbhs", mJYTYZHHQFXCPSTMsg.resp_STBH);
		bundle.putStringArray("jj_stnrs", mJYTYZHHQFXCPSTMsg.resp_sSTNR);
		bundle.putStringArray("jj_stxxs", mJYTYZHHQFXCPSTMsg.resp_sXXBM);
		bundle.putStringArray("jj_tmnrs", mJYTYZHHQFXCPSTMsg.resp_sXXNR);
		bundle.putStringArray("jj_xxdfs", mJYTYZHHQFXCPSTMsg.resp_sXXFZ);
		bundle.putString("target", "KEY_VIEW_FLAG_JJYYWT_RG");
		bundle.putBoolean("isTYZHCP", true);
		// Passes the first record's validity flag, or "-1" when the result holds no records. The
		// result message is set before this runs, because every caller is reached from that
		// branch.
		if(mJYTYZHFXCPJGCX.resp_wNum >= 1){
			bundle.putString("jycp_sfgq", mJYTYZHFXCPJGCX.resp_sYXBZ[0]);
		}else{
			bundle.putString("jycp_sfgq", "-1");
		}
		
		BaseDialog dialog = new DialogNoBg(CA.getActivity(),"KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG",false, bundle);
		dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"), Res.getDimen("dialog_fund_fxcp_height"));
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		dialog.show(CA.getScreenWidth()/2-170,CA.getScreenHeight()/2-260);
		// The dialog cannot be dismissed with the back key.
		dialog.setCancelable(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				bundle.remove("STOCK_CODE");
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 自定义网络通信监听器
	 */
	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Any success cancels the pending 5-second fallback forward.
			isThread = false;
			if (msg instanceof JJFXCXMsg) {
				mJJFXCXMsg = (JJFXCXMsg) msg;
				String level = mJJFXCXMsg.resp_leveltype;
				// A level of "100" stores true and any other level stores false, under the same
				// per-account key read in onBind.
				if( !"100".equals(level) ){
			        isNoJJTested = false;
			        Sys.setPreference("mf_system_data", "NoJJTested" + TradeAccounts.zjzh + TradeAccounts.khh, false); 
			    }else{
			    	isNoJJTested = true;
			    	Sys.setPreference("mf_system_data", "NoJJTested" + TradeAccounts.zjzh + TradeAccounts.khh, true); 
			    }
			}else if (msg instanceof JJFXCPSTCXMsg) {
				
				mJJFXCPSTCXMsg = (JJFXCPSTCXMsg) msg;
			    final short count = mJJFXCPSTCXMsg.resp_wCount;
				showFXCPST();
			    
			}else if (msg instanceof JYTYZHFXCPJGCXMsg){
				// The fallback has already forwarded, so this result is ignored and the flag
				// reset. In that case no question request is sent.
				if(istogo){
					istogo = false;					
				}else{
					mJYTYZHFXCPJGCX = (JYTYZHFXCPJGCXMsg) msg;
				    final short count = mJYTYZHFXCPJGCX.resp_wNum;
				    // No records: the back button logs out of trading, and confirming opens the
				    // questionnaire without setting isCP.
				    if(count == 0){
						Dialogs.showConfirmDialogYesNo("风险测评",mJYTYZHFXCPJGCX.resp_sXX,"返回", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int arg1)
							{
								dialog.dismiss();
								TradeAccounts.mTradeLoginTag = 0;
								TradeAccounts.loginOut();
								Sys.outTrade(bundle);
							}
						}, "确  定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								showTYZHFXCPST();
							}
						});
							
					}
				    else if(count>=1){
				    	// When the first validity flag is "0", the prompt is shown, and confirming
				    	// also sets isCP. Any other flag goes straight to the subscription view.
				    	if(mJYTYZHFXCPJGCX.resp_sYXBZ[0].equals("0")){
						Dialogs.showConfirmDialogYesNo("风险测评",mJYTYZHFXCPJGCX.resp_sXX,"返回", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int arg1)
							{
								dialog.dismiss();
								TradeAccounts.mTradeLoginTag = 0;
								TradeAccounts.loginOut();
								Sys.outTrade(bundle);
							}
							
						}, "确  定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								isCP = true;
								showTYZHFXCPST();
							}
						});}else{
							ViewGuide.replaceViewToOther("base_frame_content_right","KEY_VIEW_FLAG_JJYYWT_RG", bundle);
						}
				    }
				    else{
				    	ViewGuide.replaceViewToOther("base_frame_content_right","KEY_VIEW_FLAG_JJYYWT_RG", bundle);
					}
					// Requests the questions after every handled result, so that showTYZHFXCPST
					// finds mJYTYZHHQFXCPSTMsg filled. If the user confirms first, the questionnaire
					// is shown when this response arrives.
					requestCheckFXCPST();
				}
				
			}else if (msg instanceof JYTYZHHQFXCPSTMsg){
				
				mJYTYZHHQFXCPSTMsg = (JYTYZHHQFXCPSTMsg) msg;
				if (isSTPending) {
					isSTPending = false;
					showTYZHFXCPST();
				}
			}
		}
		
		@Override
		public String onError(ANetMsg msg, boolean bShowMsg) {
			// The parent handler is called with message display turned off, and risk-result errors
			// get an empty text.
			String error = super.onError(msg, false);
			if (msg instanceof JYTYZHFXCPJGCXMsg) {
				error = "";
			}

			return error;
		}
		
	}
}
