/*
 * Drives the two-level margin-trading menu in the left frame and swaps the page in the right frame
 * to match. init loads the menu tree, turns the bundle's rzrq_menu_id into a {group, child}
 * position, and wires group and child clicks to clickMenu. clickMenu clears the stock fields
 * carried in the bundle and calls forward. forward maps a menu id to a right-frame view key and
 * sets per-page flags in the same shared bundle before showing the page. selectedPos is shared by
 * the click handlers, getMenuGroupPos and the adapter, which highlights the row it names, so it
 * must be updated before notifyDataSetChanged.
 */
package com.fennovik.androidpad.handle.rzrq;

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

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.RZRQMenuConst;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogUtils;
import com.fennovik.androidpad.handle.jy.parsemenu.MenuParseConfig;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资融券左侧菜单（res/xml/rzrq_menu_config.xml）。绑定时选中 bundle 中 rzrq_menu_id 指定的菜单（为空时为
 * 持仓查询）并打开它的右侧页面，所以其他页面写好 rzrq_menu_id 后重新绑定左侧框架即可切换页面。
 * 打开的菜单记回 rzrq_menu_id。
 */
public class RZRQLeftListViewHandle extends ADefaultViewHandle {

	/** 担保品划转：需要同时登录普通交易账户 */
	public static final String MENU_DBPHZ = "rzrq_dbphz";
	/**
	 * Used when the bundle carries no menu id, including after exit clears it.
	 */
	public static final String DEFAULT_MENU_ID = RZRQMenuConst.RZRQ_CHICANGCHAXUN;

	/**
	 * Posts work to run after the current binding completes: both the first forward and the
	 * initial expansion.
	 */
	protected Handler handler = new Handler();
	protected ExpandableListView jyList;
	protected RZRQExpandableListAdapter adapter;
	protected String selectedMenuId = DEFAULT_MENU_ID;
	/** {分组, 子项}，-1 表示该级没有选中 */
	protected int[] selectedPos = new int[] { -1, -1 };
	protected List<MenuModel> menusList = new ArrayList<MenuModel>();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		init();
		// 列表建好后再打开右侧页面
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Calls forward directly rather than through clickMenu, so a security that another
				// page put in the bundle, such as a holdings click, reaches the opened page.
				forward(selectedMenuId);
			}
		});
	}

	protected void init() {
		menusList = MenuParseConfig.getMenus("rzrq_menu_config");
		// A missing or empty id falls back to the default menu.
		selectedMenuId = bundle.getString("rzrq_menu_id");
		if (TextUtils.isEmpty(selectedMenuId)) {
			selectedMenuId = DEFAULT_MENU_ID;
		}
		// Gives {-1,-1} for an id not in the tree and {g,-1} for a top-level entry.
		selectedPos = getMenuGroupPos(selectedMenuId);

		jyList = (ExpandableListView) CA.getView(R.id.menu_list);
		adapter = new RZRQExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				MenuModel group = menusList.get(groupPosition);
				// Group clicks return false, so the list still expands or collapses the group
				// itself.
				if (group.isHasChild()) {
					// 点另一个分组时打开它的第一个子菜单；再点同一分组只展开或收起
					if (selectedPos[0] != groupPosition && !group.getChildMenus().isEmpty()) {
						selectedPos = new int[] { groupPosition, 0 };
						clickMenu(group.getChildMenus().get(0).getMenuId());
					}
				} else {
					// A top-level entry without children opens directly and is highlighted as a
					// group row, with child index -1.
					selectedPos = new int[] { groupPosition, -1 };
					adapter.notifyDataSetChanged();
					clickMenu(group.getMenuId());
				}
				return false;
			}
		});
		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Returning true consumes the click once the child has been highlighted and
				// opened.
				selectedPos = new int[] { groupPosition, childPosition };
				adapter.notifyDataSetChanged();
				clickMenu(menusList.get(groupPosition).getChildMenus().get(childPosition).getMenuId());
				return true;
			}
		});
		// Only a child selection is expanded and scrolled to. The post runs after binding, and
		// exceptions from positions the list cannot show are caught and printed.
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

	/** 用户点菜单：之前带入的证券不再带到新页面 */
	private void clickMenu(String menuId) {
		// Clears the carried security, so only navigation that rebinds the left frame without a
		// menu click keeps a security.
		bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");
		bundle.putString("TRADE_STOCK_HTBH", "");
		forward(menuId);
	}

	private void show(String key) {
		// Every page opens in the right frame with the shared bundle, so flags set in forward
		// reach it.
		ViewGuide.replaceViewToOther("base_frame_content_right", key, bundle);
	}

	/** 按菜单 id 切换右侧页面 */
	public void forward(String menuId) {
		if (TextUtils.isEmpty(menuId)) {
			return;
		}
		TimerInterval.updateLastRzrqTime();
		Sys.hideInputMethod();
		// The exit id is never stored, so a later rebind does not reopen the exit prompt.
		if (!RZRQMenuConst.RZRQ_EXITJY.equals(menuId)) {
			bundle.putString("rzrq_menu_id", menuId);
		}
		if (RZRQMenuConst.RZRQ_CHICANGCHAXUN.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_CCCX");
		} else if (RZRQMenuConst.RZRQ_DANBAOPINMAIRU.equals(menuId)) {
			// The four buy and sell menus set different rzrq_buysale_flag values before showing
			// their page; the other flag keys below do the same for their pages.
			bundle.putInt("rzrq_buysale_flag", RZRQBuySaleHandle.FLAG_DBPMR);
			show("KEY_VIEW_FLAG_RZRQ_DBPMR");
		} else if (RZRQMenuConst.RZRQ_DANBAOPINMAICHU.equals(menuId)) {
			bundle.putInt("rzrq_buysale_flag", RZRQBuySaleHandle.FLAG_DBPMC);
			show("KEY_VIEW_FLAG_RZRQ_DBPMC");
		} else if (RZRQMenuConst.RZRQ_RONGZIMAIRU.equals(menuId)) {
			bundle.putInt("rzrq_buysale_flag", RZRQBuySaleHandle.FLAG_RZMR);
			show("KEY_VIEW_FLAG_RZRQ_RZMR");
		} else if (RZRQMenuConst.RZRQ_RONGQUANMAICHU.equals(menuId)) {
			bundle.putInt("rzrq_buysale_flag", RZRQBuySaleHandle.FLAG_RQMC);
			show("KEY_VIEW_FLAG_RZRQ_RQMC");
		} else if (RZRQMenuConst.RZRQ_MAIQUANHUANQUAN.equals(menuId)) {
			// 0 买券还券，1 卖券还款
			bundle.putInt("rzrq_buysalequan_flag", 0);
			show("KEY_VIEW_FLAG_RZRQ_MQHQ");
		} else if (RZRQMenuConst.RZRQ_MAIQUANHUANKUAN.equals(menuId)) {
			bundle.putInt("rzrq_buysalequan_flag", 1);
			show("KEY_VIEW_FLAG_RZRQ_MQHK");
		} else if (RZRQMenuConst.RZRQ_ZHIJIEHUANKUAN.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_ZJHK");
		} else if (RZRQMenuConst.RZRQ_ZHIJIEHUANQUAN.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_ZJHQ");
		} else if (RZRQMenuConst.RZRQ_GUIHUANRONGQUANFEIYONG.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_GHRQFY");
		} else if (RZRQMenuConst.RZRQ_WEITUOCHEDAN.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_WTCD");
		} else if (MENU_DBPHZ.equals(menuId)) {
			// 普通账户已登录交易，或已从这里登录（登录标志 10 只置 isRzrqLogined）
			if (TradeAccounts.isLogined || TradeAccounts.isRzrqLogined) {
				show("KEY_VIEW_FLAG_RZRQ_DBPHZ");
			} else {
				// 先登录普通交易账户，登录标志 10 登录后打开担保品划转
				TradeAccounts.mTradeLoginTag = 10;
				TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
			}
		} else if (RZRQMenuConst.RZRQ_YINHANGTOZHENGQUAN.equals(menuId)) {
			bundle.putInt("rzrq_yzzz_flag", RZRQYZZZHandle.FLAG_YHZZQ);
			show("KEY_VIEW_FLAG_RZRQ_YHZZQ");
		} else if (RZRQMenuConst.RZRQ_ZHENGQUANTOYINHANG.equals(menuId)) {
			bundle.putInt("rzrq_yzzz_flag", RZRQYZZZHandle.FLAG_ZQZYH);
			show("KEY_VIEW_FLAG_RZRQ_ZQZYH");
		} else if (RZRQMenuConst.RZRQ_YINHANGYUE.equals(menuId)) {
			bundle.putInt("rzrq_yzzz_flag", RZRQYZZZHandle.FLAG_YHYE);
			show("KEY_VIEW_FLAG_RZRQ_YHYE");
		} else if (RZRQMenuConst.RZRQ_ZHUANZHUANGCHAXUAN.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_ZZCX");
		} else if (RZRQMenuConst.RZRQ_DANGRIWEITUO.equals(menuId)) {
			bundle.putInt("rzrq_wtcx_flag", 0);
			show("KEY_VIEW_FLAG_RZRQ_DRWT");
		} else if (RZRQMenuConst.RZRQ_LISHIWEITUO.equals(menuId)) {
			bundle.putInt("rzrq_wtcx_flag", 1);
			show("KEY_VIEW_FLAG_RZRQ_LSWT");
		} else if (RZRQMenuConst.RZRQ_DANGRICHENGJIAO.equals(menuId)) {
			bundle.putInt("rzrq_cjcx_flag", 0);
			show("KEY_VIEW_FLAG_RZRQ_DRCJ");
		} else if (RZRQMenuConst.RZRQ_LISHICHENGJIAO.equals(menuId)) {
			bundle.putInt("rzrq_cjcx_flag", 1);
			show("KEY_VIEW_FLAG_RZRQ_LSCJ");
		} else if (RZRQMenuConst.RZRQ_ZICHANFUZHAICHAXUN.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_ZCFZCX");
		} else if (RZRQMenuConst.RZRQ_XYZHGFCX.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_XYZHGFCX");
		} else if (RZRQMenuConst.RZRQ_HEYUECHAXUN.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_HYCX");
		} else if (RZRQMenuConst.RZRQ_RONGQUANQUANYUANCHAXUAN.equals(menuId)) {
			bundle.putInt("rzrq_cx_flag", RZRQQYBDDBPChaXunHandle.FLAG_RQQY);
			show("KEY_VIEW_FLAG_RZRQ_RQQYCX");
		} else if (RZRQMenuConst.RZRQ_BIAODIZHENGQUANCHAXUN.equals(menuId)) {
			bundle.putInt("rzrq_cx_flag", RZRQQYBDDBPChaXunHandle.FLAG_BDZQ);
			show("KEY_VIEW_FLAG_RZRQ_BDZQCX");
		} else if (RZRQMenuConst.RZRQ_DANBAOPINZHENGQUANCHAXUN.equals(menuId)) {
			bundle.putInt("rzrq_cx_flag", RZRQQYBDDBPChaXunHandle.FLAG_DBPZQ);
			show("KEY_VIEW_FLAG_RZRQ_DBPZQCX");
		} else if (RZRQMenuConst.RZRQ_ZIJINLIUSHUI.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_ZJLS");
		} else if (RZRQMenuConst.RZRQ_ZDYHYSXCH.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_ZDYHYSXCH");
		} else if (RZRQMenuConst.RZRQ_TOUPIAO.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_TP");
		} else if (RZRQMenuConst.RZRQ_TOUPIAOJIEGUOCHAXUN.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_TPCX");
		} else if (RZRQMenuConst.RZRQ_XGMM.equals(menuId)) {
			show("KEY_VIEW_FLAG_RZRQ_XGMM");
		} else if (RZRQMenuConst.RZRQ_EXITJY.equals(menuId)) {
			exit();
		} else {
			// Ids with no branch show a message and leave the right frame unchanged.
			Sys.showMessage("功能尚未实现");
		}
	}

	/** 退出融资融券：注销信用账户，回到自选股 */
	private void exit() {
		// Cancelling changes nothing. On confirm, the login tag is reset and the account logged
		// out, then the menu id is cleared so the next bind opens the default, trading is left,
		// and setLoginStatus runs last.
		Dialogs.showConfirmDialogYesNo("温馨提示", "是否确认退出融资融券？", "取消", null, "确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						RzrqAccounts.mTradeLoginTag = 0;
						RzrqAccounts.loginOut();
						bundle.putString("rzrq_menu_id", "");
						Sys.outTrade(bundle);
						RzrqAccounts.setLoginStatus();
					}
				});
	}

	/** 菜单的位置 {分组, 子项}，同时记到 selectedPos */
	public int[] getMenuGroupPos(String menuId) {
		// A new array is assigned to selectedPos and returned, so the caller and the field share
		// it. Example: group 2's own id gives {2,-1}, child 1 of group 2 gives {2,1}, and an
		// unknown or empty id gives {-1,-1}. Each group's own id is checked before its children.
		selectedPos = new int[] { -1, -1 };
		if (TextUtils.isEmpty(menuId)) {
			return selectedPos;
		}
		for (int i = 0; i < menusList.size(); i++) {
			MenuModel group = menusList.get(i);
			if (menuId.equals(group.getMenuId())) {
				selectedPos[0] = i;
				return selectedPos;
			}
			List<MenuModel> children = group.getChildMenus();
			for (int j = 0; j < children.size(); j++) {
				if (menuId.equals(children.get(j).getMenuId())) {
					selectedPos[0] = i;
					selectedPos[1] = j;
					return selectedPos;
				}
			}
		}
		return selectedPos;
	}

	/** 两级菜单的适配器，样式与交易左侧菜单相同（jy_group、jy_group_children） */
	public class RZRQExpandableListAdapter extends BaseExpandableListAdapter {

		private final List<MenuModel> data;
		/**
		 * Inflater from the current activity, taken when init builds the adapter.
		 */
		private final LayoutInflater inflater = CA.getActivity().getLayoutInflater();

		public RZRQExpandableListAdapter(List<MenuModel> data) {
			this.data = data;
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
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			// Recycled views are reused, and text and background are set every time, so a reused
			// view never keeps an old highlight.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group_children, null);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.child_tv);
			textView.setText(((MenuModel) getChild(groupPosition, childPosition)).getMenuName());
			// The highlight follows the outer selectedPos, so a change shows after
			// notifyDataSetChanged.
			boolean selected = selectedPos[0] == groupPosition && selectedPos[1] == childPosition;
			convertView.setBackgroundResource(selected ? R.drawable.hq_list_item_bg_pressed : R.drawable.group_child_bg);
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
			}
			MenuModel group = (MenuModel) getGroup(groupPosition);
			ImageView groupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
			// Only groups with children show the arrow, which turns while expanded; INVISIBLE
			// keeps the icon's space in the row.
			if (group.isHasChild()) {
				groupIcon.setVisibility(View.VISIBLE);
				groupIcon.setImageResource(isExpanded ? R.drawable.list_submenu_down : R.drawable.list_submenu);
			} else {
				groupIcon.setVisibility(View.INVISIBLE);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.group_tv);
			textView.setText(group.getMenuName());
			// A group row is highlighted only when the group itself was opened; when one of its
			// children is selected, the child row is highlighted instead.
			boolean selected = selectedPos[0] == groupPosition && selectedPos[1] == -1;
			convertView.setBackgroundResource(selected ? R.drawable.hq_list_item_bg_pressed : R.color.touming_color);
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are positions. This code never changes the menu list after the adapter is built.
			return true;
		}
	}
}
