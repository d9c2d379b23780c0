/*
 * Runs the left menu of the borrowing section. It loads the menu tree, shows it as an expandable
 * list, and maps each menu id to a view key that replaces the right pane. selectedPos is shared
 * state: the click handlers and getMenuGroupPos write it, and the adapter reads it to highlight
 * one group or child. The shared bundle carries the chosen menu id, plus flags for pages that
 * serve two menus, to the right pane. Binding builds the list first, then opens the page in a
 * posted task.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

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
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.MenuModel;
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
 * 转融通借入左侧菜单（res/xml/zrtjr_menu_config.xml）。绑定时选中 bundle 中 zrtjr_menu_id 指定的菜单
 * （为空时为约定融资借入申请）并打开它的右侧页面。共用一个界面的菜单用 bundle 标志区分：
 * zrtjr_rzmrmc_flag（1 约定融资买入、2 约定融券卖出）、zrtjr_mqmq_flag（1 买券还券、2 卖券还款）、
 * zrtjr_weituo_flag、zrtjr_chengjiao_flag（1 当日、2 历史）。
 */
public class ZRTJRLeftListViewHandle extends ADefaultViewHandle {

	public static final String DEFAULT_MENU_ID = "zrtjr_ydrzjrsq";

	protected Handler handler = new Handler();
	protected ExpandableListView jyList;
	protected LayoutInflater inflater;
	protected ZRTJRExpandableListAdapter adapter;
	/**
	 * The menu id shown in the right pane. It is set at init and after each successful forward.
	 */
	protected String selectedMenuId = DEFAULT_MENU_ID;
	/** {分组, 子项}，-1 表示该级没有选中 */
	protected int[] selectedPos = new int[] { -1, -1 };
	protected List<MenuModel> menusList = new ArrayList<MenuModel>();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		inflater = CA.getActivity().getLayoutInflater();
		init();
		// 列表建好后再打开右侧页面
		handler.post(new Runnable() {
			@Override
			public void run() {
				forward(selectedMenuId);
			}
		});
	}

	protected void init() {
		menusList = MenuParseConfig.getMenus("zrtjr_menu_config");
		selectedMenuId = bundle.getString("zrtjr_menu_id");
		if (TextUtils.isEmpty(selectedMenuId)) {
			selectedMenuId = DEFAULT_MENU_ID;
		}
		// getMenuGroupPos stores the result in selectedPos itself. An id not in the tree gives
		// {-1, -1}, so nothing is highlighted, but forward still tries to open it.
		selectedPos = getMenuGroupPos(selectedMenuId);

		jyList = (ExpandableListView) CA.getView(R.id.menu_list);
		jyList.setTag(null);
		adapter = new ZRTJRExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				MenuModel group = menusList.get(groupPosition);
				String menuId = "";
				// Example: with group 0 selected, clicking group 2 sets {2, 0} and opens its first
				// child. Clicking group 2 again leaves menuId empty, so forward does nothing and
				// the list only toggles.
				if (group.isHasChild()) {
					// 点另一分组时打开它的第一个子菜单；再点同一分组只展开或收起
					if (selectedPos[0] != groupPosition && !group.getChildMenus().isEmpty()) {
						selectedPos = new int[] { groupPosition, 0 };
						menuId = group.getChildMenus().get(0).getMenuId();
					}
				} else {
					// A group without children is a menu item itself. The child index -1 marks the
					// group row for highlighting.
					selectedPos = new int[] { groupPosition, -1 };
					menuId = group.getMenuId();
				}
				forward(menuId);
				// false：分组仍由列表自己展开或收起
				return false;
			}
		});
		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				selectedPos = new int[] { groupPosition, childPosition };
				// The adapter is refreshed so the highlight moves to the clicked child.
				adapter.notifyDataSetChanged();
				forward(menusList.get(groupPosition).getChildMenus().get(childPosition).getMenuId());
				// Returning true marks the child click as handled.
				return true;
			}
		});
		// Only a child selection expands its group and scrolls to it. This runs in a posted task
		// after the adapter is set, and any exception is printed and ignored.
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
	 * 打开菜单对应的右侧页面；空 id 不做任何事
	 */
	public void forward(String menuId) {
		if (TextUtils.isEmpty(menuId)) {
			return;
		}
		TimerInterval.updateLastRzrqTime();
		Sys.hideInputMethod();
		String key = null;
		if ("zrtjr_ydrzjrsq".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_YDRZJRSQ";
		} else if ("zrtjr_ydrqjrsq".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_YDRQJRSQ";
		} else if ("zrtjr_ydzqsq".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_YDZQSQ";
		} else if ("zrtjr_ydtqgh".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_YDTQGH";
		} else if ("zrtjr_ydjrwtcd".equals(menuId)) {
			// Two menu ids lead to cancel pages with different keys: this one to ..._WTCD, and
			// "zrtjr_wtcd" to ..._WTCD2.
			key = "KEY_VIEW_FLAG_ZRTJR_WTCD";
		} else if ("zrtjr_yddrwtcx".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_YDDRWTCX";
		} else if ("zrtjr_ydhycx".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_YDHYCX";
		} else if ("zrtjr_ydrzmr".equals(menuId)) {
			// The flag goes into the shared bundle before the pane is replaced, so the target page
			// can read which menu opened it. Flags stay in the bundle until overwritten.
			bundle.putInt("zrtjr_rzmrmc_flag", 1);
			key = "KEY_VIEW_FLAG_ZRTJR_YDRZMR";
		} else if ("zrtjr_ydrqmc".equals(menuId)) {
			bundle.putInt("zrtjr_rzmrmc_flag", 2);
			key = "KEY_VIEW_FLAG_ZRTJR_YDRQMC";
		} else if ("zrtjr_ydmqhq".equals(menuId)) {
			bundle.putInt("zrtjr_mqmq_flag", 1);
			key = "KEY_VIEW_FLAG_ZRTJR_YDMQHQ";
		} else if ("zrtjr_ydmqhk".equals(menuId)) {
			bundle.putInt("zrtjr_mqmq_flag", 2);
			key = "KEY_VIEW_FLAG_ZRTJR_YDMQHK";
		} else if ("zrtjr_ydzjhk".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_YDZJHK";
		} else if ("zrtjr_ydzjhq".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_YDZJHQ";
		} else if ("zrtjr_wtcd".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_WTCD2";
		} else if ("zrtjr_drwtcx".equals(menuId)) {
			bundle.putInt("zrtjr_weituo_flag", 1);
			key = "KEY_VIEW_FLAG_ZRTJR_DRWTCX";
		} else if ("zrtjr_lswtcx".equals(menuId)) {
			bundle.putInt("zrtjr_weituo_flag", 2);
			key = "KEY_VIEW_FLAG_ZRTJR_LSWTCX";
		} else if ("zrtjr_drcjcx".equals(menuId)) {
			bundle.putInt("zrtjr_chengjiao_flag", 1);
			key = "KEY_VIEW_FLAG_ZRTJR_DRCJCX";
		} else if ("zrtjr_lscjcx".equals(menuId)) {
			bundle.putInt("zrtjr_chengjiao_flag", 2);
			key = "KEY_VIEW_FLAG_ZRTJR_LSCJCX";
		} else if ("zrtjr_zcfzcx".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_ZCFZCX";
		} else if ("zrtjr_hycx".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_HYCX";
		} else if ("zrtjr_zytczjcx".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_ZYTCZJCX";
		} else if ("zrtjr_zytccccx".equals(menuId)) {
			key = "KEY_VIEW_FLAG_ZRTJR_ZYTCCCCX";
		} else if ("zrtjr_tcjy".equals(menuId)) {
			// The exit menu returns before any selection or bundle change, so the highlight stays
			// on the previous page.
			exit();
			return;
		}
		// An unknown id only shows a message. The selection and the right pane stay as they were.
		if (key == null) {
			Sys.showMessage("其他");
			return;
		}
		selectedMenuId = menuId;
		// Storing the id in the bundle lets the next bind with this bundle reopen the same page.
		bundle.putString("zrtjr_menu_id", menuId);
		ViewGuide.replaceViewToOther("base_frame_content_right", key, bundle);
	}

	/** 退出转融通借入：注销信用账户，回到自选股 */
	protected void exit() {
		Dialogs.showConfirmDialogYesNo("温馨提示", "是否确认退出转融通借入？", "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Steps in order: clear the login tag, log out, blank the menu id so the next
				// entry opens the default page, leave trading, then update the login status.
				RzrqAccounts.mTradeLoginTag = 0;
				RzrqAccounts.loginOut();
				bundle.putString("zrtjr_menu_id", "");
				Sys.outTrade(bundle);
				RzrqAccounts.setLoginStatus();
			}
		});
	}

	/** 菜单的位置 {分组, 子项}，同时记到 selectedPos；没有该菜单时为 {-1, -1} */
	public int[] getMenuGroupPos(String menuId) {
		// A new array replaces the field on every call. Because the adapter reads the field
		// directly, the highlight follows the latest lookup.
		selectedPos = new int[] { -1, -1 };
		if (TextUtils.isEmpty(menuId)) {
			return selectedPos;
		}
		for (int i = 0; i < menusList.size(); i++) {
			MenuModel group = menusList.get(i);
			// A group's own id is checked before its children, and the first match wins. A group
			// match gives {i, -1}.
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

	@Override
	public void stopTimers() {
		super.stopTimers();
		// 下次进入时打开缺省菜单，除非调用者重新指定
		bundle.remove("zrtjr_menu_id");
	}

	/** 菜单列表：选中的一项（分组或子项）高亮 */
	public class ZRTJRExpandableListAdapter extends BaseExpandableListAdapter {

		/**
		 * Holds the list passed in, the same one the handle indexes in its click listeners.
		 */
		protected List<MenuModel> data;

		public ZRTJRExpandableListAdapter(List<MenuModel> data) {
			this.data = data;
		}

		@Override
		public int getGroupCount() {
			return data.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return data.get(groupPosition).getChildMenus().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return data.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return data.get(groupPosition).getChildMenus().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are positions, so a child id is only unique within its group.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group, null);
			}
			MenuModel group = data.get(groupPosition);
			ImageView groupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
			if (group.isHasChild()) {
				groupIcon.setVisibility(View.VISIBLE);
				groupIcon.setImageResource(isExpanded ? R.drawable.list_submenu_down : R.drawable.list_submenu);
			} else {
				// INVISIBLE rather than GONE keeps text in groups without children lined up with
				// the others.
				groupIcon.setVisibility(View.INVISIBLE);
			}
			((TextView) convertView.findViewById(R.id.group_tv)).setText(group.getMenuName());
			// A group is highlighted only when it was chosen itself (child -1). A group whose
			// child is selected keeps the normal background.
			boolean selected = selectedPos[0] == groupPosition && selectedPos[1] == -1;
			if (selected) {
				convertView.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
			} else {
				convertView.setBackgroundResource(R.color.touming_color);
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group_children, null);
			}
			MenuModel child = data.get(groupPosition).getChildMenus().get(childPosition);
			((TextView) convertView.findViewById(R.id.child_tv)).setText(child.getMenuName());
			boolean selected = selectedPos[0] == groupPosition && selectedPos[1] == childPosition;
			if (selected) {
				convertView.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
			} else {
				convertView.setBackgroundResource(R.drawable.group_child_bg);
			}
			return convertView;
		}
	}
}
