/*
 * Builds the left menu of the ZRTCJ trade module and opens the page for each tapped menu id in the
 * right content frame. On bind, the menu tree is loaded into an expandable list. After 100 ms the
 * dimension resource "hasFXCP" decides whether a risk-assessment result is requested first; if no
 * reply comes within 5 seconds, the selected page opens anyway. The static flags isCP, isYJCP,
 * isThread and istogo are shared by the bind timers, forward and the network listener. The adapter
 * reads selectedPos to highlight one row and keeps that row's view in the list's tag.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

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
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsg;
import com.fennovik.commons.netformwork.ANetMsg;

import java.util.ArrayList;
import java.util.List;

public class ZRTCJLeftListViewHandle extends ADefaultViewHandle {

	// 是否正在进行风险测评（测评期间不响应菜单跳转）
	public static boolean isCP = false;

	// 是否已请求过风险测评结果
	public static boolean isYJCP = false;

	// boolean是否正在访问风险评测接口
	public static boolean isThread = false;
	// boolean是否因接口超时已先行进行了页面跳转
	public static boolean istogo = false;

	/**
	 * Bound to the thread that creates this handle; init uses it to post the initial expand and
	 * select after the adapter is set.
	 */
	protected Handler handler = new Handler();
	protected ExpandableListView jyList;
	protected LayoutInflater inflater;
	protected JYExpandableListAdapter adapter;
	/**
	 * Only a starting value; init always overwrites it from the bundle or DEFAULT_MENU_ID.
	 */
	protected String selectedMenuId = "zrtcj_zqfydcj";
	/**
	 * Holds {group, child}, where -1 means none. {g, -1} marks a group without children as
	 * selected, and {g, c} marks a child row.
	 */
	protected int[] selectedPos = new int[] { -1, -1 };
	protected List<MenuModel> menusList = new ArrayList<MenuModel>();
	protected String DEFAULT_MENU_ID = "zrtcj_zqfydcj";

	public ZRTCJLeftListViewHandle() {
		// Taken from the current activity; the adapter uses it to inflate every group and child
		// row.
		inflater = CA.getActivity().getLayoutInflater();
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {

		super.onBind(context, bundle, viewInfo);

		try {

			// Runs first because the delayed check below reads selectedMenuId and the menu
			// positions that init fills.
			init();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
				
					try {
						// Only the value 1 starts the assessment check. Because isYJCP was set by
						// an earlier request, later binds go straight to the page.
						hasFXCP = Res.getDimen("hasFXCP");
						// 是否需要风险测评
						if (hasFXCP == 1 && !isYJCP) {

							// Set before the request goes out; onSuccess clears it, so the
							// 5-second timer below opens the page only if no successful reply
							// arrived.
							isThread = true;
							requestCheckFXCPTest();

							// 接口长时间无响应时直接跳转到默认页面
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									try {
										if (isThread) {

											// Tells the listener to drop the late result reply
											// once, so it neither opens the page again nor shows
											// an assessment dialog over it.
											istogo = true;
											forward(selectedMenuId);
										}
									} catch (Exception e) {

										e.printStackTrace();
									}

								}
							}, 5 * 1000);
						} else {
							// Either no assessment is needed or one was already requested, so the
							// selected page opens directly.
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

	protected void init() {

		menusList = MenuParseConfig
				.getZRTCJMenus("zrtcj_menu_config");

		// A menu id passed in the bundle wins; a missing or empty one falls back to the default.
		selectedMenuId = bundle.getString("zrtcj_menu_id");
		if (TextUtils.isEmpty(selectedMenuId))
			selectedMenuId = DEFAULT_MENU_ID;

		// getMenuGroupPos also assigns selectedPos itself, so this assignment stores the same
		// array.
		selectedPos = getMenuGroupPos(selectedMenuId);

		jyList = (ExpandableListView) CA.getView(R.id.menu_list);
		adapter = new JYExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {

				String menuId = "";
				// Returning false below lets the list expand or collapse the group itself. If the
				// tapped group is already the selected one, menuId stays "" and forward does
				// nothing. Example: with selectedPos {0,2}, tapping group 3 (with children) sets
				// {3,0} and opens its first child.
				if (menusList.get(groupPosition).isHasChild()) {// 有子栏目，展开和收缩由列表自行处理
					if (selectedPos[0] != groupPosition) {// 点击的是另一栏目，跳转到该栏目子菜单中的第一个菜单
						selectedPos = new int[] { groupPosition, 0 };
						menuId = menusList.get(groupPosition).getChildMenus()
								.get(0).getMenuId();
					}
				} else {// 无子栏目。记录点击位置，跳转之
					selectedPos = new int[] { groupPosition, -1 };
					menuId = menusList.get(groupPosition).getMenuId();
				}

				forward(menuId);

				return false;
			}
		});
		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				// notifyDataSetChanged redraws the rows so getChildView moves the highlight to
				// this child; returning true marks the click as handled.
				selectedPos = new int[] { groupPosition, childPosition };
				adapter.notifyDataSetChanged();

				String menuId = menusList.get(groupPosition).getChildMenus()
						.get(childPosition).getMenuId();
				forward(menuId);

				return true;
			}
		});

		// Expanding and selecting are needed only when the start menu is a child item, since its
		// group is collapsed at first.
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
	 * 功能： <strong>跳转到菜单对应的页面</strong>
	 *
	 * @param menuId
	 */
	public void forward(String menuId) {
		// While isCP is true (the assessment questions are pending), every menu tap is ignored; an
		// empty id is ignored as well.
		if (!isCP) {
			if (!TextUtils.isEmpty(menuId)) {
				
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				// Each id maps to one view flag in "base_frame_content_right", and each target
				// page receives this handle's bundle. Flags put below stay in that bundle for
				// later pages too.
				if ("zrtcj_zqfydcj".equals(menuId)) {
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_ZQFYDCJ", bundle);
				} else if ("zrtcj_zqcjtyzq".equals(menuId)) {
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_ZQCJTYZQ", bundle);
				} else if ("zrtcj_cjsqcd".equals(menuId)) { // 成交申请撤单
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_CJSQCD", bundle);
				} else if ("zrtcj_cjwtcx".equals(menuId)) { // 委托当日成交
					// weituo and heyue flags use 1 for the same-day queries and 2 for the history
					// queries.
					bundle.putInt("zrtcj_weituo_flag", 1);
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_CJWTCX", bundle);
				} else if ("zrtcj_cjhycx".equals(menuId)) { // 查询成交合约
																// 当日成交
					bundle.putInt("zrtcj_heyue_flag", 1);
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_CJHYCX", bundle);
				} else if ("zrtcj_lscjwtcx".equals(menuId)) { // 查询历史成交委托
																// 历史成交
					bundle.putInt("zrtcj_weituo_flag", 2);
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_LSCJWTCX", bundle);
				} else if ("zrtcj_lscjhycx".equals(menuId)) { // 查询历史成交合约
					bundle.putInt("zrtcj_heyue_flag", 2);
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_LSCJHYCX", bundle);
				} else if ("zrtcj_cjqxflcx".equals(menuId)) {
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_CJQXFLCX", bundle);
				} else if ("zrtcj_cjhycx_new".equals(menuId)) {
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_CJHYCX_NEW", bundle);
				} else if ("zrtcj_tqsh".equals(menuId)) {
					ViewGuide.replaceViewToOther(
							"base_frame_content_right",
							"KEY_VIEW_FLAG_ZRTCJ_TQSH", bundle);
				} else if ("jy_tcjy".equals(menuId)) {// 退出交易
					// 弹出询问框
					Dialogs.showConfirmDialogYesNo("温馨提示", "是否确认退出交易模块？",
							"取消", null, "确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									dialog.dismiss();
									// Clearing isYJCP makes the next bind of this menu request the
									// assessment result again.
									isYJCP = false;

									// 清除区分填单界面
									TradeAccounts.mTradeLoginTag = 0;
									TradeAccounts.loginOut();
									Sys.outTrade(bundle);
								}

							});

				} else {
					// Any menu id from the config that no branch above matches only shows a
					// message, with no navigation.
					Sys.showMessage("其他");
				}
			}
		}
	}

	/**
	 * Non-static inner class, so it reads the outer selectedPos, jyList and inflater directly.
	 * data starts as the same list object as menusList.
	 */
	public class JYExpandableListAdapter extends BaseExpandableListAdapter {

		protected List<MenuModel> data;

		public JYExpandableListAdapter(List<MenuModel> data) {
			this.data = data;
		}

		protected void setData(List<MenuModel> data) {
			this.data = data;
		}

		public List<MenuModel> getData() {
			return data;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {

			return data.get(groupPosition).getChildMenus().get(childPosition);
		}

		/**
		 * Child ids are child positions and group ids are group positions, which is what
		 * hasStableIds reports below.
		 */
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

			// A recycled row is reset to transparent first, so a previously highlighted view does
			// not keep its highlight at a new position.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group_children,
						null);
			} else {
				convertView.setBackgroundResource(R.color.touming_color);
			}

			TextView textView = (TextView) convertView
					.findViewById(R.id.child_tv);
			MenuModel temp = (MenuModel) getChild(groupPosition, childPosition);
			textView.setText(temp.getMenuName());

			if (selectedPos[0] != -1 && selectedPos[1] != -1
					&& selectedPos[0] == groupPosition
					&& selectedPos[1] == childPosition) {
				// jyList's tag holds the last highlighted row. A child row, marked by a non-null
				// tag, goes back to group_child_bg; a group row goes back to transparent.
				if (jyList.getTag() != null) { // 上一次的，背景改回
					View temp2 = (View) jyList.getTag();
					if (temp2.getTag() != null) {
						((View) jyList.getTag())
								.setBackgroundResource(R.drawable.group_child_bg);
					} else {
						((View) jyList.getTag()).setBackgroundResource(R.color.touming_color);
					}
				}

				// This tag is what lets the restore step above tell child rows from group rows.
				convertView.setTag(new Object()); // 说明当前子项高亮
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
				convertView.setBackgroundResource(R.color.touming_color);
			}
			MenuModel temp = (MenuModel) getGroup(groupPosition);

			ImageView groupIcon = (ImageView) convertView
					.findViewById(R.id.group_icon);
			// The arrow reflects the expanded state; INVISIBLE rather than GONE keeps the text
			// aligned for groups without children.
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

			// A group is highlighted only when it has no children selected, that is when
			// selectedPos is {g, -1}.
			if (selectedPos[0] != -1 && selectedPos[1] == -1
					&& selectedPos[0] == groupPosition) {// 记住焦点
				if (jyList.getTag() != null) { // 上一次的，背景改回
					View temp2 = (View) jyList.getTag();
					if (temp2.getTag() != null) {
						((View) jyList.getTag())
								.setBackgroundResource(R.drawable.group_child_bg);
					} else {
						((View) jyList.getTag()).setBackgroundResource(R.color.touming_color);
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
	 * 功能：<strong>获取菜单对应的group position</strong>
	 *
	 * @param menuName
	 * @return
	 */
	public int[] getMenuGroupPos(String menuName) {
		// Writes the field as well as returning it. Example: an id matching the second child of
		// group 1 gives {1,1}; an id matching a top-level menu at index 3 gives {3,-1}; no match
		// gives {-1,-1}.
		selectedPos = new int[] { -1, -1 };
		if (!TextUtils.isEmpty(menuName)) {
			for (int i = 0; i < menusList.size(); i++) {
				MenuModel temp = menusList.get(i);
				if (temp.getMenuId().equals(menuName)) {
					selectedPos[0] = i;
					// A top-level match ends the whole search; the break in the child loop below
					// ends only that inner loop.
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

	/**
	 * Filled from the "hasFXCP" dimension in onBind; 1 means an assessment check is required.
	 */
	public int hasFXCP = 0;
	protected JYTYZHFXCPJGCXMsg mJYTYZHFXCPJGCX = null;
	protected JYTYZHHQFXCPSTMsg mJYTYZHHQFXCPSTMsg = null;

	/**
	 * Requests the assessment question set; the reply arrives in listener as JYTYZHHQFXCPSTMsg.
	 */
	public void requestCheckFXCPST() {
		JYRequest.getInstance().reqFXCPST(listener, this, 0, "1", "1", "0");
	}

	public void requestCheckFXCPTest() {
		// Set before sending, so a later bind skips the check even if this request fails.
		isYJCP = true;
		JYRequest.getInstance().reqFXCPJGCX(listener, this, 0, "0", null);
	}

	/**
	 * Needs mJYTYZHFXCPJGCX to be set. isCP stays true between the confirm press and the dialog,
	 * which waits for mJYTYZHHQFXCPSTMsg (asked for again when none is held), so menu taps are
	 * ignored during that gap.
	 */
	private void showTYZHFXCPST() {
		if (mJYTYZHHQFXCPSTMsg == null) {
			requestCheckFXCPST();
			return;
		}
		// The questions are held here, so menu taps work again once the dialog is built.
		isCP = false;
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
		bundle.putString("target",
				"KEY_VIEW_FLAG_ZRTCJ_ZQFYDCJ");
		bundle.putBoolean("isTYZHCP", true);
		// The first validity flag of the result is passed on, or "-1" when the result held no
		// records.
		if (mJYTYZHFXCPJGCX.resp_wNum >= 1) {
			bundle.putString("jycp_sfgq",
					mJYTYZHFXCPJGCX.resp_sYXBZ[0]);
		} else {
			bundle.putString("jycp_sfgq", "-1");
		}
		BaseDialog dialog = new DialogNoBg(CA.getActivity(),
				"KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG", false, bundle);
		dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"),
				Res.getDimen("dialog_fund_fxcp_height"));
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		// The dialog is placed at the screen centre minus fixed offsets and cannot be cancelled,
		// so it closes only through its own content.
		dialog.show(CA.getScreenWidth() / 2 - 170, CA.getScreenHeight() / 2
				- 260);
		dialog.setCancelable(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {
				// Each dismiss removes STOCK_CODE from the shared bundle.
				bundle.remove("STOCK_CODE");
				arg0.dismiss();
			}
		});
	}

	/**
	 * One listener receives both the result reply and the question-set reply.
	 */
	protected NetListener listener = new NetListener();

	protected class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			// Any success stops the 5-second fallback from opening the page.
			isThread = false;
			if (msg instanceof JYTYZHFXCPJGCXMsg) {

				// The page was already opened by the timeout, so this reply is dropped and istogo
				// reset; no question request is sent in this case.
				if (istogo) {

					istogo = false;
				} else {

					mJYTYZHFXCPJGCX = (JYTYZHFXCPJGCXMsg) msg;
					short count = mJYTYZHFXCPJGCX.resp_wNum;
					// No assessment on record. "返回" logs out of trading; "确  定" sets isCP and
					// shows the questions, or waits for them if they have not arrived yet.
					if (count == 0) {// 未评测
						Dialogs.showConfirmDialogYesNo("风险测评",
								mJYTYZHFXCPJGCX.resp_sXX, "返回",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int arg1) {
										dialog.dismiss();
										// 清除区分填单界面
										TradeAccounts.mTradeLoginTag = 0;
										TradeAccounts.loginOut();
										Sys.outTrade(bundle);
									}
								}, "确  定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface arg0, int arg1) {

										isCP = true;
										showTYZHFXCPST();
									}
								});

					} else if (count >= 1) {
						// A first validity flag of "0" is handled like having no assessment, with
						// the same two-button dialog.
						if (mJYTYZHFXCPJGCX.resp_sYXBZ[0].equals("0")) {// 无效测评
							Dialogs.showConfirmDialogYesNo("风险测评",
									mJYTYZHFXCPJGCX.resp_sXX, "返回",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int arg1) {
											dialog.dismiss();
											// 清除区分填单界面
											TradeAccounts.mTradeLoginTag = 0;
											TradeAccounts.loginOut();
											Sys.outTrade(bundle);
										}
									}, "确  定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {

											isCP = true;
											showTYZHFXCPST();
										}
									});

						} else {// 有效测评

							// 根据请求状态，跳转到不同的页面。
							forward(selectedMenuId);
						}
					} else {
						// Only a negative count reaches here, and it opens the default page
						// directly.
						ViewGuide
								.replaceViewToOther(
										"base_frame_content_right",
										"KEY_VIEW_FLAG_ZRTCJ_ZQFYDCJ",
										bundle);
					}
					// 继续获取风险测评试题
					requestCheckFXCPST();
				}

			} else if (msg instanceof JYTYZHHQFXCPSTMsg) {
				mJYTYZHHQFXCPSTMsg = (JYTYZHHQFXCPSTMsg) msg;
				// The questions arrived after the user pressed confirm, so the dialog is shown
				// now.
				if (isCP) {
					showTYZHFXCPST();
				}
			}

		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// A failed result request returns "" and shows no dialog; any other failure shows the
			// server message.
			String errorMsg = msg.getServerMsg();
			if (msg instanceof JYTYZHFXCPJGCXMsg) {
				errorMsg = "";
			} else {
				if (msg instanceof JYTYZHHQFXCPSTMsg) {
					// The questions of a confirmed assessment cannot come, so the menu works again.
					isCP = false;
				}
				Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			}
			return errorMsg;
		}
	}

	@Override
	public void stopTimers() {
		// Removing the menu id makes the next bind fall back to DEFAULT_MENU_ID unless the caller
		// sets it again.
		super.stopTimers();
		bundle.remove("zrtcj_menu_id");
	}

}
