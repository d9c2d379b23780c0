/*
 * Builds the left-hand menu of the new-stock subscription trading screen and swaps the right-hand
 * content area to match the selected menu item. The menu comes from the "xgsg_menu_config"
 * configuration and is shown in an ExpandableListView. The selection is kept in selectedPos as
 * {group, child}, and -1 means that level is not selected. forward() maps a menu id to a view key,
 * or to a dialog or a network request. One network listener handles three flows: the agreement
 * list that fills the electronic-signing submenu, the signing-status query with its sign or revoke
 * dialogs, and the risk-assessment result and question replies. Static flags coordinate the timed
 * start-up check with the replies that arrive later.
 */
package com.fennovik.androidpad.handle.xgsg;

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
 * 新股申购左侧列表视图Handle
 * 
 */
public class XGSGLeftListViewHandle extends ADefaultViewHandle{

	/**
	 * 风险测评进行中时为true，阻止菜单跳转
	 */
	public static boolean isCP = false;
	/**
	 * Set to true by requestCheckFXCPTest() and reset only by the exit-trading confirmation.
	 * Because the field is static, it outlives this handle, so later binds skip the assessment
	 * check and forward directly.
	 */
	public static boolean isYJCP = false;
	/**
	 * Cleared by every successful reply in NetListener.onSuccess, whatever its type. An error
	 * reply leaves it set, so the 5-second fallback in onBind still forwards.
	 */
	public static boolean isThread = false;//等待风险测评结果，最多5秒
	/**
	 * Set when the 5-second fallback has already forwarded. The assessment result that arrives
	 * afterwards is then dropped once, and the flag is cleared.
	 */
	public static boolean istogo = false;
	
	// 菜单列表，适配器
	private JYExpandableListAdapter adapter;
	// 菜单列表
	private ExpandableListView jyList;
	/**
	 * Used by init() to post the expand-and-select step so that it runs after init() returns.
	 */
	private Handler handler = new Handler();
	/**
	 * The inflater is taken from the current activity when the handle is constructed. Both adapter
	 * view methods use it.
	 */
	private LayoutInflater inflater = CA.getActivity().getLayoutInflater();
	// 当前选中的菜单
	private String selectedMenuId = "JY_XGSG";// 默认新股申购
	// group,child选择下标
	private int[] selectedPos = { -1, -1 };

	// 电子签约菜单ID
	private String MENU_ID_DZQY = "jy_dzqy";

	/**
	 * Child ids of the signing group are this prefix plus an agreement type. The parent id
	 * "jy_dzqy" lacks the trailing underscore, so it never matches this prefix in forward().
	 */
	private String MENU_ID_DZQY_PREFIX = "jy_dzqy_";

	/**
	 * Passed as the message owner to the status, signing and assessment requests.
	 */
	protected INetMsgOwner owner = this;

	/**
	 * The same list object is handed to the adapter. Changes made to its child lists in onSuccess
	 * therefore show once notifyDataSetChanged() is called.
	 */
	private List<MenuModel> menusList = new ArrayList<MenuModel>();

	/**
	 * Read from the dimension resource "hasFXCP". Only the value 1 turns on the start-up
	 * assessment check.
	 */
	public int hasFXCP = 0;

	/**
	 * The agreement type of the signing flow in progress, with "" meaning none. While it is
	 * non-empty, reqXYQYQKCX sends nothing.
	 */
	protected String xylx = "";

	protected NetListener listener = new NetListener();

	 @Override
	public void onBind(IContext context, Bundle bdl, ViewInfo handleInfo) {
		super.onBind(context, bdl, handleInfo);
		try {
			init();
			// Runs 100 ms later on the binding thread's looper, after init() has set the adapter.
			// It forwards to the selected menu either at once or after the assessment check.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					try {
						hasFXCP = Res.getDimen("hasFXCP");
						// The check runs only when it is enabled and has not already been
						// requested since the last exit from trading.
						if (hasFXCP==1&&!isYJCP) {
							isThread = true;
							requestCheckFXCPTest();	
							// If no successful reply has cleared isThread within 5000 ms, the menu
							// forwards anyway. It marks istogo so that the late assessment result
							// does not also open dialogs.
							new Handler().postDelayed(new Runnable() {
								public void run() {
									try {
										if(isThread ){
											istogo = true;
											forward(selectedMenuId);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}, 5000);
						}else {
							// The check is off or already done, so the page opens straight from
							// the menu id.
							forward(selectedMenuId);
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
	
	

	/**
	 * Builds the menu and the adapter and wires the clicks. It must run before anything reads
	 * jyList, adapter or selectedPos.
	 */
	private void init() {
		// The menu id to open may come in the bundle. stopTimers() removes it again.
		selectedMenuId = bundle.getString("TRADE_MENU_ID");
		// 从配置表中获取菜单列表，动态菜单除外
		menusList = MenuParseConfig.getXGSGMenus("xgsg_menu_config");
		// Clearing the agreement types makes dynamicChildMenus() query the list again for the
		// current account before the signing group can open.
		xylxs = null;// 菜单列表是新的，电子签约子菜单按当前账号重新查询
		// 默认选中新股申购
		if (TextUtils.isEmpty(selectedMenuId)) {
			selectedMenuId = "JY_XGSG";
		}
		// getMenuGroupPos() also writes selectedPos itself. For an id that no group or child
		// matches, the result is {-1, -1}.
		selectedPos = getMenuGroupPos(selectedMenuId);
		jyList = (ExpandableListView) CA.getView(R.id.menu_list);
		adapter = new JYExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);
		// group点击事件
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			// Returning false lets the list do its default expand or collapse. For a group with
			// children, nothing is forwarded when the same group is clicked again. It also stays
			// quiet when dynamicChildMenus() has just started a query; the group still toggles.
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				String menuId;
				if (menusList.get(groupPosition).isHasChild()) {
					if (selectedPos[0] != groupPosition
							&& dynamicChildMenus(menusList.get(groupPosition)
									.getMenuId())) {
						// Opening a new group selects its first child and shows that child's page.
						selectedPos = new int[] { groupPosition, 0 };
						menuId = menusList.get(groupPosition).getChildMenus()
								.get(0).getMenuId();
						forward(menuId);
					}
				} else {
					// A leaf group is selected by itself, so its child index is -1 and
					// getGroupView draws the highlight.
					selectedPos = new int[] { groupPosition, -1 };
					menuId = menusList.get(groupPosition).getMenuId();
					forward(menuId);
				}
				return false;
			}
		});

		// child点击事件
		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// The child is recorded before notifyDataSetChanged() so that the redraw moves the
				// highlight to it.
				selectedPos = new int[] { groupPosition, childPosition };
				adapter.notifyDataSetChanged();
				String menuId = menusList.get(groupPosition).getChildMenus()
						.get(childPosition).getMenuId();
				forward(menuId);
				// Returning true consumes the click.
				return true;
			}
		});
		// 展开子菜单并选中子菜单
		if (selectedPos[0] != -1 && selectedPos[1] != -1) {
			handler.post(new Runnable() {

				public void run() {
					try {
						jyList.expandGroup(selectedPos[0]);
						jyList.setSelectedChild(selectedPos[0],
								selectedPos[1], true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	

	/**
	 * 动态加载子菜单,主要用于电子签约功能
	 * 
	 * @param parentMenuId
	 *            父菜单Id
	 * @return 若子菜单正常加载返回true，否则返回false
	 */
	public boolean dynamicChildMenus(String parentMenuId) {
		// Only the signing group "jy_dzqy" can fail here. On the first click after init, xylxs is
		// still null, so the agreement list is requested and false is returned. Once the
		// JYXYLBCXMsg reply has filled xylxs, a later click returns true and selects the first
		// rebuilt child.
		boolean result = true;
		// 电子签约
		if (MENU_ID_DZQY.equals(parentMenuId)) {
			if (xylxs == null) {
				Sys.showMessage("正在查询电子签约内容...");
				reqXyInfo();
				result = false;				
			}
		}
		return result;
	}

	/**
	 * Adapts menusList as groups with their child menus and uses positions as ids. It draws the
	 * selected row using selectedPos and keeps the last highlighted view in jyList's tag.
	 */
	public class JYExpandableListAdapter extends BaseExpandableListAdapter {

		private List<MenuModel> data;

		public JYExpandableListAdapter(List<MenuModel> data) {
			this.data = data;
		}

		@SuppressWarnings("unused")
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
			// The id equals the child's position, and the group id below equals the group's
			// position.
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
				// A recycled view starts from a transparent background so that an old highlight
				// does not carry over to another row.
				convertView.setBackgroundResource(R.color.touming_color);
			}
			TextView textView = (TextView) convertView
					.findViewById(R.id.child_tv);
			MenuModel temp = (MenuModel) getChild(groupPosition, childPosition);
			textView.setText(temp.getMenuName());

			// child选中背景
			if (selectedPos[0] != -1 && selectedPos[1] != -1) {
				// The child highlight is drawn only when a child is selected, so both indexes are
				// set.
				if (selectedPos[0] == groupPosition
						&& selectedPos[1] == childPosition) {
					// The previously highlighted view is reset first. A child that has been
					// selected before carries the tag set below and gets group_child_bg; an
					// untagged view gets the transparent background.
					if (jyList.getTag() != null) {
						View temp1 = (View) jyList.getTag();
						if (temp1.getTag() != null) {
							((View) jyList.getTag())
									.setBackgroundResource(R.drawable.group_child_bg);
						} else {
							((View) jyList.getTag())
									.setBackgroundResource(R.color.touming_color);
						}
					}
					// The tag marks this view as a child row for the reset described above.
					convertView.setTag(new Object());
					convertView
							.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
					// Remembers this row as the current highlight so that the next highlight can
					// reset it.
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
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group, null);
			} else {
				convertView.setBackgroundResource(R.color.touming_color);
			}
			MenuModel temp = (MenuModel) getGroup(groupPosition);
			ImageView groupIcon = (ImageView) convertView
					.findViewById(R.id.group_icon);
			// The arrow shows only for groups with children. Leaf groups use INVISIBLE, so the
			// icon keeps its space and the titles stay aligned.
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
			TextView textView = (TextView) convertView
					.findViewById(R.id.group_tv);
			textView.setText(temp.getMenuName());

			// group选中背景
			if (selectedPos[0] != -1 && selectedPos[1] == -1) {
				// A group is highlighted only when it is selected with no child, which is the
				// {group, -1} case. The reset of the previous view works the same way as in
				// getChildView.
				if (selectedPos[0] == groupPosition) {
					if (jyList.getTag() != null) {
						View temp1 = (View) jyList.getTag();
						if (temp1.getTag() != null) {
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
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}
	}

	/**
	 * 菜单跳转，根据菜单Id跳转交易界面
	 * 
	 * @param menuId 菜单Id
	 */
	public void forward(String menuId) {
		// While an assessment confirmed by the user is waiting for its question dialog, every menu
		// action is ignored.
		if(isCP)return;
		try {
			if (!TextUtils.isEmpty(menuId)) {
				// The call is made for every non-empty id before any branch, including the exit
				// and signing branches.
				TimerInterval.updateLastTradeTime();
				if ("JY_XGSG".equals(menuId)) { // 新股申购
					// Each page branch replaces the "base_frame_content_right" area with the view
					// key and passes the shared bundle. Flags put into the bundle first select the
					// mode of that view.
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JY_XGSG", bundle);
				}else if ("jy_xgph".equals(menuId)) { // 新股配号
					// The placement and winning-lot views are told apart by this flag: 1 for
					// placement and 2, set below, for winning lots.
					bundle.putInt("peihao_zhongqian_flag", 1); // 1：配号
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_JY_XGPH",
							bundle);
				} else if ("jy_xgzq".equals(menuId)) { // 新股中签
					bundle.putInt("peihao_zhongqian_flag", 2); // 2：中签
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_JY_XGZQ",
							bundle);
				} else if("JY_XGSGEDCX".equals(menuId)){
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JY_XGSGEDCX", bundle);
				} else if ("sgb_drwtcx".equals(menuId)) { // 当日委托
					// The same bundle carries weituo_flag: 7 for today's orders and 8 for
					// historical orders.
					bundle.putInt("weituo_flag", 7);// 7：当日委托
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_JY_DRWT",
							bundle);
				} else if ("sgb_lswtcx".equals(menuId)) { // 历史委托
					bundle.putInt("weituo_flag", 8);// 8：历史委托
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_JY_LSWT",
							bundle);
				} else if ("sgb_phcx".equals(menuId)) {
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_SGB_PHCX",
							bundle);
				} else if ("sgb_xgzx".equals(menuId)) { // 新股资讯
					// Both the news branch and the pending-issues branch open
					// KEY_VIEW_FLAG_SGB_XGZX; only xgzx_flag differs, 1 here and 2 below.
					bundle.putInt("xgzx_flag", 1); 
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_SGB_XGZX",
							bundle);
				} else if ("sgb_dfxg".equals(menuId)) { // 待发新股
					bundle.putInt("xgzx_flag", 2); 
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_SGB_XGZX",
							bundle);
				} else if ("jy_tcjy".equals(menuId)) { // 退出交易
					// The cancel button has no listener. The confirm button ends trading.
					Dialogs.showConfirmDialogYesNo("温馨提示", //标题
							"是否确认退出交易模块？", //内容
							"取消", null, 
							"确定", new DialogInterface.OnClickListener() {//确认退出
												
								@SuppressWarnings("static-access")
								@Override
								public void onClick(DialogInterface paramDialogInterface,
										int paramInt) {
									// Clearing the flag makes the next bind run the
									// risk-assessment check again.
									isYJCP = false;
									paramDialogInterface.dismiss();
									TradeAccounts.mTradeLoginTag = 0;
									TradeAccounts.loginOut();
									Sys.outTrade(bundle);
								}
							});
				} else if (menuId.indexOf(MENU_ID_DZQY_PREFIX) == 0) { // 电子签约子菜单
					// Strips the prefix, so "jy_dzqy_X" queries the signing status of type "X".
					reqXYQYQKCX(menuId.substring(MENU_ID_DZQY_PREFIX.length()));
				} else {
					// Any id not handled above, such as the parent "jy_dzqy", only shows a short
					// message.
					Sys.showMessage("其他");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据菜单名获取菜单对应的菜单组位置
	 * 
	 * @param menuName
	 *            菜单名
	 * @return 查找的结果，若存在对应的菜单组，结果int[]的第1个位置存储对应的组位置小标，第2个位置存储子菜单的选中位置，否则按照默认的int[2]情况，每个元素
	 *         为-1
	 */
	public int[] getMenuGroupPos(String menuName) {
		// The field selectedPos is replaced as a side effect as well as returned. A group-level
		// match ends the scan. A child match ends only the inner loop, so later groups are still
		// checked.
		selectedPos = new int[] { -1, -1 };
		if (!TextUtils.isEmpty(menuName)) {
			MenuModel temp, temp2;
			List<MenuModel> childs;
			for (int i = 0; i < menusList.size(); i++) {
				temp = menusList.get(i);
				// 第一层group
				if (temp.getMenuId().equals(menuName)) {
					// If the id names a group with no child selected, the result is {i, -1}, for
					// example {0, -1} for a first group.
					selectedPos[0] = i;
					break;
				} else if (temp.isHasChild()) {
					// 第二层的子菜单
					childs = temp.getChildMenus();
					for (int j = 0; j < childs.size(); j++) {
						temp2 = childs.get(j);
						if (temp2.getMenuId().equals(menuName)) {
							selectedPos[0] = i;
							// If the id were the second child of the third group, the result would
							// be {2, 1}.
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
	 * 条转界面停止Timer
	 */
	@Override
	public void stopTimers() {
		// Removing the id means a later init() with this bundle falls back to "JY_XGSG".
		super.stopTimers();
		// 删除用来记录左边列表选中
		bundle.remove("TRADE_MENU_ID");
	}

	/**
	 * 风险揭示
	 * @param xynr
	 */
	protected void showFXTS(String xynr) {
		// This needs xylxs and xylxsms, which are set by the agreement-list reply. The title is
		// the description at the same index as the current type, or the default when the type is
		// not found.
		int len = xylxs.length;
		String title = "风险揭示书";
		for(int i = 0; i < len; i++){
			 if(xylx.equals(xylxs[i])){
				 title = xylxsms[i];
				 break;
			 }
		 }
		Dialogs.showConfirmDialogYesNo
		(title,
			xynr,
			"不接受",
			new DialogInterface.OnClickListener() {
				/**
				 * 不接受
				 */
				public void onClick(
						DialogInterface dialog,
						int which) {
					dialog.dismiss();
					// Clearing the pending type lets the next signing child start a new status
					// query.
					xylx ="";
				}
			},  
			"接受",
			new DialogInterface.OnClickListener() {
				/**
				 * 接受
				 */
				public void onClick(
						DialogInterface dialog,
						int which) {
					// Sends the signing request for the current type. reqXYQS() then clears the
					// pending type.
					reqXYQS("A");
					dialog.dismiss();
				}
			}
		);
	}
	
	/**
	 * 签约情况查询(签署情况：0-未签署，1-已签署)
	 * @param lx 协议分类
	 */
	protected void reqXYQYQKCX(String lx){
		// Only one status query can be pending. The type is stored before sending so that
		// onSuccess and the dialogs know which agreement the reply concerns, and onError clears it
		// again.
		if(StringUtils.isEmpty(xylx)){
			xylx = lx;
			JYServices.jy_xyqyqkcx(
					TradeAccounts.khbslx, 
					TradeAccounts.zjzh, 
					TradeAccounts.deptID, 
					TradeAccounts.jymm,
					xylx,
					(short)0,
					(short)0,
					 listener,
					 EMsgLevel.normal, "jj_xyqscx", false,
					 0,owner,null);
		 }
	}
	
	/**
	 * 协议签署/解约 (D:解约)
	 * @param czlx:A—签署；D—解约
	 */
	protected void reqXYQS(String czlx){
		// Sends an empty fund code, the operation ("A" to sign, "D" to revoke) and the pending
		// type. The reply JJXJBXYQSCXMsg shows the server's text.
		JJServices.jj_xyqscx( 
				TradeAccounts.khbslx, TradeAccounts.zjzh, 
				TradeAccounts.deptID, TradeAccounts.jymm,
				"",//不填写基金代码
				czlx, xylx,
				TradeAccounts.tradeMark,
				listener,
				EMsgLevel.normal, "jj_xyqscx", 1,
				false, owner, null);
		// The pending type is cleared as soon as the request is sent, so the status guard reopens
		// before the reply arrives.
		xylx = "";
	}
	
	protected class NetListener extends BaseNetReceiveListener {//网络回调
 
		@Override
		public void onSuccess(ANetMsg msg) { 
			// This runs for any successful message. It stops the 5-second fallback in onBind
			// whichever reply arrives first.
			isThread =false;
			if(msg instanceof JYXYQYQKCXMsg){
				JYXYQYQKCXMsg mJYXYQYQKCXMsg = (JYXYQYQKCXMsg)msg;
				// Status "0" offers the risk disclosure to accept or reject. Status "1" offers to
				// revoke the signed agreement.
				if("0".equals(mJYXYQYQKCXMsg.resp_sQYZT)){//未签约
					showFXTS(mJYXYQYQKCXMsg.resp_wsXX);
				}else if("1".equals(mJYXYQYQKCXMsg.resp_sQYZT)){//已签约
					final String tip = mJYXYQYQKCXMsg.resp_wsXX+"  是否要撤销此协议？";
					 String title = "风险揭示书";
					 // The title lookup is the same as in showFXTS(): the description of the
					 // pending type, or the default title.
					 final int len = xylxs.length;
					 for(int i = 0; i < len; i++){
						 if(xylx.equals(xylxs[i])){
							 title = xylxsms[i];
							 break;
						 }
					 }
					Dialogs.showConfirmDialogYesNo(title, //标题
							tip, //内容
							"返回", //按钮
							new DialogInterface.OnClickListener() {
								/**
								 * 返回
								 */
								public void onClick(
										DialogInterface dialog,
										int which) {
									dialog.dismiss();
									xylx ="";
								}
							},  
							"确定撤销",//按钮
							new DialogInterface.OnClickListener() {
								/**
								 * 确定撤销
								 */
								public void onClick(
										DialogInterface dialog,
										int which) {
									reqXYQS("D");
									dialog.dismiss();
								}
							});
				}
			}else if (msg instanceof JJXJBXYQSCXMsg) { 
				JJXJBXYQSCXMsg xyqsMsg = (JJXJBXYQSCXMsg)msg;
				Dialogs.showConfirmDialog("提示",
						"确定",
						xyqsMsg.resp_xx_s);
			}else if (msg instanceof JYXYLBCXMsg) {
				JYXYLBCXMsg mJYXYLBCXMsg = (JYXYLBCXMsg) msg;
		        // The agreement types and their descriptions are parallel arrays. Storing them
		        // also lets dynamicChildMenus() pass from now on.
		        int count = mJYXYLBCXMsg.resp_wXYCount;   //查询到的有效协议的个数
		        xylxs = mJYXYLBCXMsg.resp_sXYLX_s; //协议类型
		        xylxsms= mJYXYLBCXMsg.resp_wsXYLXSM_s;       
		        if(count > 0){  //查询到协议
		        	//用查询到的协议生成电子签约的子菜单
		        	for(final MenuModel menu : menusList){
		        		if(MENU_ID_DZQY.equals(menu.getMenuId())){
		        			List<MenuModel> childList = menu.getChildMenus();
		        			// The group's child list is emptied and rebuilt with one leaf per
		        			// type. For example, types {A, B} become jy_dzqy_A and jy_dzqy_B,
		        			// named by their descriptions and using the parent's icons.
		        			childList.removeAll(childList);
		        			for(int i = 0; i < xylxs.length; i++){
		        				Log.e("", i+"**"+xylxs[i]+"**"+xylxsms[i]); 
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
			}else if (msg instanceof JYTYZHFXCPJGCXMsg) {
				// The fallback has already opened the page, so this result is ignored once.
				if(istogo){
					istogo = false;
				}else{
				mJYTYZHFXCPJGCX =(JYTYZHFXCPJGCXMsg) msg;
				short count =mJYTYZHFXCPJGCX.resp_wNum;
				
				// With no assessment records, the user must either take the assessment or leave
				// trading through the back button.
				if (count == 0) {// 如果计划表里没有数据，进入到风险测评的界面
					Dialogs
							.showConfirmDialogYesNo(
									"风险测评",
									mJYTYZHFXCPJGCX.resp_sXX,
									"返回",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											TradeAccounts.mTradeLoginTag = 0;
											TradeAccounts.loginOut();
											Sys.outTrade(bundle);
										}
									}, "确  定", new DialogInterface.OnClickListener() {// 确认测评

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Blocks forward() until the assessment dialog is
											// shown or its questions fail to load.
											isCP=true;
											showTYZHFXCPST();
										}
									});

				} else if (count >= 1) {// 计划表里有数据
					// Only the first record's validity flag is checked. The value "0" leads to the
					// same choice as no records; any other value opens the subscription page.
					if (mJYTYZHFXCPJGCX.resp_sYXBZ[0].equals("0")) {// 如果数据无效，就进入到问题查询的界面
						Dialogs
								.showConfirmDialogYesNo(
										"风险测评",
										mJYTYZHFXCPJGCX.resp_sXX,
										"返回",
										new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
													TradeAccounts.mTradeLoginTag = 0;
													TradeAccounts.loginOut();
													Sys.outTrade(bundle);
												}
										}, "确  定", new DialogInterface.OnClickListener() {// 确认测评

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												isCP=true;
												showTYZHFXCPST();
											}
										});
					} else {// 数据有效
						ViewGuide.replaceViewToOther(
								 "base_frame_content_right",
								 "KEY_VIEW_FLAG_JY_XGSG",
									bundle);
					}
				} else {
					// A negative count also opens the subscription page.
					ViewGuide.replaceViewToOther(
							 "base_frame_content_right",
							 "KEY_VIEW_FLAG_JY_XGSG",
								bundle);
				}
				// The questions are fetched in every non-skipped case. If the user has already
				// confirmed, their reply opens the dialog through the isCP check below.
				requestCheckFXCPST();
				}
			}else if (msg instanceof JYTYZHHQFXCPSTMsg) {
				mJYTYZHHQFXCPSTMsg = (JYTYZHHQFXCPSTMsg) msg;
				// Without a confirmation the questions are only cached for showTYZHFXCPST().
				if(isCP){
					showTYZHFXCPST();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = msg.getServerMsg();
			if (msg instanceof JYTYZHFXCPJGCXMsg) {
				// Errors from the assessment-result query return an empty message and show no
				// dialog.
				errorMsg="";
			}else{
			if(msg instanceof JYXYQYQKCXMsg){
				// A failed status query releases the pending type so that the signing children
				// work again.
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
	 * 获取风险测评试题
	 */
	public void requestCheckFXCPST() {	
		JYRequest.getInstance().reqFXCPST(listener, this, 0,"1", "1", "0");
	}

	/**
	 * 风险测评结果查询
	 */
	public void requestCheckFXCPTest() {
		// The flag is set before the request is sent, so a bind during the wait does not start a
		// second check.
		isYJCP =true;
		JYRequest.getInstance().reqFXCPJGCX(listener, this, 0, "0",null);
	}

	/**
	 * The latest assessment-result reply. showTYZHFXCPST() reads it without a null check, so the
	 * result must arrive before the questions are shown.
	 */
	protected JYTYZHFXCPJGCXMsg mJYTYZHFXCPJGCX = null;
	protected JYTYZHHQFXCPSTMsg mJYTYZHHQFXCPSTMsg = null;

	/**
	 * Opens the assessment dialog once the questions are cached. If they are not, it requests them
	 * and returns with isCP still set.
	 */
	private void showTYZHFXCPST() {
		if (mJYTYZHHQFXCPSTMsg == null) {
			// The questions are asked for (again); their reply opens the dialog while isCP is set.
			requestCheckFXCPST();
			return;
		}
		// Clearing isCP here lets forward() act again while the dialog is open.
		isCP=false;
		bundle.putStringArray("jj_stbms",
				mJYTYZHHQFXCPSTMsg.resp_sSTBM);
		bundle.putStringArray("jj_stlzs",
				mJYTYZHHQFXCPSTMsg.resp_sSTLZ);
		bundle.putStringArray("jj_stbhs",
				mJYTYZHHQFXCPSTMsg.resp_STBH);
		bundle.putStringArray("jj_stnrs",
				mJYTYZHHQFXCPSTMsg.resp_sSTNR);
		bundle.putStringArray("jj_stxxs",
				mJYTYZHHQFXCPSTMsg.resp_sXXBM);
		bundle.putStringArray("jj_tmnrs",
				mJYTYZHHQFXCPSTMsg.resp_sXXNR);
		bundle.putStringArray("jj_xxdfs",
				mJYTYZHHQFXCPSTMsg.resp_sXXFZ);
		bundle.putString("target", null);
		bundle.putBoolean("isTYZHCP", true);
		// Passes the first record's validity flag to the dialog, or "-1" when there are no
		// records.
		if (mJYTYZHFXCPJGCX.resp_wNum>=1) {
			bundle.putString("jycp_sfgq",
					mJYTYZHFXCPJGCX.resp_sYXBZ[0]);
		} else {
			bundle.putString("jycp_sfgq", "-1");
		}
		BaseDialog dialog = new DialogNoBg(
				CA.getActivity(),
				"KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG",
				false, bundle);
		dialog.setDialogSize(
				Res.getDimen("dialog_fund_fxcp_width"),
				Res.getDimen("dialog_fund_fxcp_height"));

		dialog.getWindow().setWindowAnimations(
				R.style.PopupAnimation); // 设置窗口弹出动画
		// The dialog is placed 170 left of and 260 above the screen centre, in the units that
		// show() takes. With setCancelable(false), it cannot be closed by cancelling.
		dialog.show(CA.getScreenWidth() / 2 - 170,
				CA.getScreenHeight() / 2 - 260);
		dialog.setCancelable(false); 
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() { 

			@Override
			public void onDismiss(DialogInterface dialog) {
				// On dismiss, STOCK_CODE is removed from the shared bundle.
				bundle.remove("STOCK_CODE");
				dialog.dismiss();
			}
		});

	}

	/**
	 * 获取电子签约说明信息
	 */
	public void reqXyInfo(){		
		// Requests the agreement list. Its JYXYLBCXMsg reply fills xylxs and xylxsms and rebuilds
		// the signing submenu.
		JYServices.jy_xylbcx(
				 TradeAccounts.khbslx, 
				 TradeAccounts.zjzh, 
				 TradeAccounts.deptID, 
				 TradeAccounts.jymm, 
				 listener,
				 EMsgLevel.normal, "jy_dzhyhcx", false,//ignoreFlag
				 0,
				 null, null);	 		
	}
			

	/**
	 * Parallel to xylxsms, index for index. It is null until the agreement-list reply arrives, and
	 * init() resets it to null.
	 */
	private String[] xylxs;
	private String[] xylxsms;
}
