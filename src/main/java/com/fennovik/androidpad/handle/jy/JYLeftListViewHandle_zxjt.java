/*
 * Builds the trade side menu for MAIN_FLAG 19 from the "bjzr_menu_config" menus and leaves every
 * other flag to the parent's init. view() binds an expandable list: a group or child click records
 * a [group, child] pair in selectedPos and calls forward with the clicked menu id. A group with
 * children jumps to its first child only when it is not the current group and dynamicChildMenus
 * agrees. After binding, the stored child is expanded and selected.
 */
package com.fennovik.androidpad.handle.jy;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jy.parsemenu.MenuParseConfig;
import com.fennovik.androidpad.zhongxinjiantou.R;
import com.fennovik.commons.android.base.CA;

/**
 * 交易左侧菜单列表
 * 
 */
public class JYLeftListViewHandle_zxjt extends JYLeftListViewHandle
{

	
	@Override
	public void init()
	{
		this.selectedMenuId = this.bundle.getString("TRADE_MENU_ID");
		this.mainMenuFlag = this.bundle.getInt("MAIN_FLAG");
		
		switch (this.mainMenuFlag) 
		{
			case 19:// 股份转让
				this.menusList = MenuParseConfig.getMenus("bjzr_menu_config");
				// The bundle's TRADE_MENU_ID takes priority; "xxzr_djmr" is used only when none
				// was passed.
				if(TextUtils.isEmpty(this.selectedMenuId)) this.selectedMenuId = "xxzr_djmr";
				this.view();
				break;

			default:
				super.init();
				break;
		}

	}
	
	/*************************
	 * **** 以下为View绑定 *****
	 *************************/
	public void view()
	{
		// selectedPos holds {group, child}. view() needs both parts set to -1-free values before
		// it restores a selection.
		this.selectedPos = getMenuGroupPos(this.selectedMenuId);
		
		this.jyList = (ExpandableListView) CA.getView(R.id.menu_list);
		this.adapter = new JYExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);
		// Listview Group click listener
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
		{
			@Override
			public boolean onGroupClick(
					ExpandableListView parent, View v,
					int groupPosition, long id)
			{

				// For a group with children, clicking the already-selected group, or one for which
				// dynamicChildMenus returns false, does not change selectedPos or forward.
				if (JYLeftListViewHandle_zxjt.this.menusList.get(groupPosition).isHasChild())
				{
					if (JYLeftListViewHandle_zxjt.this.selectedPos[0] != groupPosition
							&& dynamicChildMenus(JYLeftListViewHandle_zxjt.this.menusList.get(
									groupPosition).getMenuId()))
					{
						// 跳转到该组的第一个子菜单
						JYLeftListViewHandle_zxjt.this.selectedPos = new int[] { groupPosition, 0 };
						String menuId = JYLeftListViewHandle_zxjt.this.menusList.get(groupPosition)
								.getChildMenus().get(0).getMenuId();
						forward(menuId);
					}
				} else
				{
					// A childless group is recorded with child -1, so the restore step below will
					// not expand it.
					JYLeftListViewHandle_zxjt.this.selectedPos = new int[] { groupPosition, -1 };
					String menuId = JYLeftListViewHandle_zxjt.this.menusList.get(groupPosition).getMenuId();
					forward(menuId);

				}
				// Returning false lets the list carry out its own expand or collapse after the
				// click.
				return false;
			}
		});
		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id)
			{
				JYLeftListViewHandle_zxjt.this.selectedPos = new int[] { groupPosition, childPosition };
				// The adapter is refreshed so the newly selected child redraws in its selected
				// state.
				JYLeftListViewHandle_zxjt.this.adapter.notifyDataSetChanged();
				String menuId = JYLeftListViewHandle_zxjt.this.menusList.get(groupPosition).getChildMenus()
						.get(childPosition).getMenuId();
				forward(menuId);
				// Returning true marks the child click as fully handled by this listener.
				return true;
			}
		});

		// Only a full {group, child} pair is restored; a -1 in either slot leaves the list
		// collapsed.
		if (this.selectedPos[0] != -1 && this.selectedPos[1] != -1)
		{
			// The expansion is posted to the handler, so it runs after this binding code returns
			// and the adapter is in place; any exception is only printed.
			handler.post(new Runnable()
			{
				public void run()
				{
					try
					{

						jyList.expandGroup(JYLeftListViewHandle_zxjt.this.selectedPos[0]);
						jyList.setSelectedChild(JYLeftListViewHandle_zxjt.this.selectedPos[0],
								JYLeftListViewHandle_zxjt.this.selectedPos[1], true);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}

	}
}
