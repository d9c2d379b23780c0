/*
 * Drives a slide-out message box panel with three tabs, each listing locally stored messages of
 * one msg_type ("1", "2" or "3") read through KDSDao. onBind reads preferences, and init looks up
 * the views, picks the starting tab and wires one click listener, one item-click listener and one
 * long-click listener shared by all three lists. selectedTab is the shared state that every
 * listener and setTabSelectBtn, setData and createDialog branch on. updateMsg is the refresh path:
 * it sets the unread counts, reloads the selected tab's rows, then updates the unread badges held
 * by the top-right and menu handles. Clicking a tab_myzixun row opens a detail PopupWindow, and
 * long-pressing any row offers to delete it.
 */
package com.fennovik.androidpad.handle.baseframe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.handle.hq.UserRegLoginHandle;
import com.fennovik.androidpad.iact.Panel;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.androidpad.view.adapter.MsgAdapter;
import com.fennovik.androidpad.view.adapter.MyZiXunAdapter;
import com.fennovik.androidpad.view.adapter.YuJingAdapter;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageBoxViewHandle extends ADefaultViewHandle implements Panel.OnPanelListener {
	private LinearLayout layout_zjzhbd;
	private Button btn_zjzhbd;
	private LinearLayout myzixun_layout;
	private LinearLayout user_layout;
	private ImageView iv_gologin;
	private LinearLayout yujing_layout;
	private LinearLayout msg_layout;
	private Panel message_box_panel;
	private ListView yujing_list;
	private ListView myzixun_list;
	private ListView msg_list;
	private ImageView msg_box_handle;
	private View yuJinEmptyView;
	private View myZiXunEmptyView;
	private View msgEmptyView;
	/**
	 * msg_id of the last clicked tab_myzixun row, handed to MyZiXunAdapter in setData; -1 means
	 * none, and it is reset to -1 each time tab_myzixun is clicked.
	 */
	private int selectedId = -1;
	private PopupWindow mPopupWindow = null;
	/**
	 * Last rows queried for each type. itemClick and longClickLis index these arrays by list
	 * position, so they must be the same arrays the adapters were built from; setData assigns both
	 * together.
	 */
	private JSONArray yujing = new JSONArray();
	private JSONArray myzixun = new JSONArray();
	private JSONArray msg = new JSONArray();
	private TextView yujing_un_read_num;
	private TextView myzixun_un_read_num;
	private TextView msg_un_read_num;
	private TextView zx_title;
	private TextView zx_time;
	private TextView zx_content;
	private TextView tab_yujing;
	private TextView tab_myzixun;
	private TextView tab_msg;
	private TextView selectedTab;
	private View message_box_content_all;
	boolean isFirstUse = false;

	@Override public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Must exist before the detail popup is touched; touchLis returns false while it is null.
		gestureDetector = new GestureDetector(CA.getActivity(), this.mGestureListener);
		isFirstUse = (Boolean)Sys.getPreference("mf_system_data", "is_first_usewdxx", 0, true);
		// Both preferences default to 1; the message type picks the starting tab in init.
		int isActionToRoot = (Integer)Sys.getPreference("mf_system_data", "PRES_SYS_NOTIFICATION_TO_ROOT", 1);
		int msgType = (Integer)Sys.getPreference("mf_system_data", "PRES_SYS_NOTIFICATION_MSG_TYPE", 1);
		init(msgType);
		// The flag is reset to 0 first so the auto-open happens once per time it is set. The
		// toggle waits 2000 ms and runs after init has found message_box_panel.
		if (isActionToRoot == 1) {
			Sys.setPreference("mf_system_data", "PRES_SYS_NOTIFICATION_TO_ROOT", 0);
			new Handler().postDelayed(new Runnable() {
				@Override public void run() {
					try {
						togglePanel();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 2000);
		}
	}

	/** 初始化 */
	private void init(int msgType) {
		// Must run before the lists are looked up, because the empty views are added to each
		// list's parent below.
		initEmptyView();
		message_box_content_all = CA.getView(R.id.message_box_content_all);
		this.message_box_panel = (Panel)CA.getView(R.id.message_box_panel);
		// The listener is only installed when the isShowPush dimension is 1. On open, the tab
		// follows the msg_type of the first unread row; for example, a first row of type "2"
		// selects tab_myzixun. Any other type keeps selectedTab but still refreshes, and no unread
		// rows means no change.
		if (Res.getDimen("isShowPush") == 1) {
			this.message_box_panel.setOnPanelListener(new Panel.OnPanelListener() {
				@Override public void onPanelOpened(Panel panel) {
					try {
						JSONArray temp = KDSDao.getInstance().queryAllUnReadMsg();
						if (temp.length() > 0) {
							String type = temp.optJSONObject(0).optString("msg_type");
							if (TextUtils.equals("1", type)) {
								selectedTab = tab_yujing;
							} else if (TextUtils.equals("2", type)) {
								selectedTab = tab_myzixun;
							} else if (TextUtils.equals("3", type)) {
								selectedTab = tab_msg;
							}
							setTabSelectBtn();
							updateMsg();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override public void onPanelClosed(Panel panel) {
				}
			});
		}
		tab_yujing = (TextView)CA.getView(R.id.tab_yujing);
		tab_myzixun = (TextView)CA.getView(R.id.tab_myzixun);
		tab_msg = (TextView)CA.getView(R.id.tab_msg);
		yujing_un_read_num = (TextView)CA.getView(R.id.yujing_un_read_num);
		myzixun_un_read_num = (TextView)CA.getView(R.id.myzixun_un_read_num);
		msg_un_read_num = (TextView)CA.getView(R.id.msg_un_read_num);
		btn_zjzhbd = (Button)CA.getView(R.id.btn_zjzhbangding);
		btn_zjzhbd.setOnClickListener(clickLis);
		tab_yujing.setOnClickListener(clickLis);
		tab_myzixun.setOnClickListener(clickLis);
		tab_msg.setOnClickListener(clickLis);
		layout_zjzhbd = (LinearLayout)CA.getView(R.id.layout_zjzhbd);
		yujing_layout = (LinearLayout)CA.getView(R.id.yujing_layout);
		user_layout = (LinearLayout)CA.getView(R.id.user_layout);
		iv_gologin = (ImageView)CA.getView(R.id.iv_gologin);
		myzixun_layout = (LinearLayout)CA.getView(R.id.myzixun_layout);
		msg_layout = (LinearLayout)CA.getView(R.id.msg_layout);
		yujing_list = (ListView)CA.getView(R.id.yujing_list);
		((ViewGroup)yujing_list.getParent()).addView(yuJinEmptyView);
		myzixun_list = (ListView)CA.getView(R.id.myzixun_list);
		((ViewGroup)myzixun_list.getParent()).addView(myZiXunEmptyView);
		msg_list = (ListView)CA.getView(R.id.msg_list);
		((ViewGroup)msg_list.getParent()).addView(msgEmptyView);
		yujing_list.setOnItemClickListener(itemClick);
		yujing_list.setOnItemLongClickListener(longClickLis);
		myzixun_list.setOnItemClickListener(itemClick);
		myzixun_list.setOnItemLongClickListener(longClickLis);
		msg_list.setOnItemClickListener(itemClick);
		msg_list.setOnItemLongClickListener(longClickLis);
		msg_box_handle = (ImageView)CA.getView(R.id.msg_box_handle);
		msg_box_handle.setOnClickListener(clickLis);
		iv_gologin.setOnClickListener(clickLis);
		// Any msgType other than 1, 2 or 3 falls back to tab_yujing.
		switch (msgType) {
		case 1:
			selectedTab = tab_yujing;
			break;
		case 2:
			selectedTab = tab_myzixun;
			break;
		case 3:
			selectedTab = tab_msg;
			break;
		default:
			selectedTab = tab_yujing;
			break;
		}
		// The binding prompt shows only when no zjzhbd value is set and the tab is not tab_yujing;
		// clickLis repeats this check after every click.
		if (SysUserInfo.getZjzhbd().equals("") && selectedTab != tab_yujing) {
			layout_zjzhbd.setVisibility(View.VISIBLE);
		} else {
			layout_zjzhbd.setVisibility(View.GONE);
		}
		setTabSelectBtn();
		updateMsg();
	}

	/**
	 * 绑定资金账号弹出框
	 */
	public void showDialog() {
		// The confirm path does the same as clicking btn_zjzhbangding. It writes SYSTEM_MENU_ID
		// and MAIN_FLAG into the shared bundle, highlights menu button 14 and replaces
		// base_frame_content with the setting view.
		Dialogs.showConfirmDialogYesNo("温馨提示", "绑定资金账号后可免费使用，是否确定绑定？", "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				bundle.putString("SYSTEM_MENU_ID", "set_zjzhbd");
				bundle.putInt("MAIN_FLAG", 14);
				ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
				BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle)menuInfo.getHandle();
				if (menuHandle != null) {
					menuHandle.selectButton(14);
				}
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_SETTING", bundle);
			}
		});
	}

	/**
	 * 当前选中按钮状态
	 */
	private void setTabSelectBtn() {
		// Each branch gives the selected tab its "_sel" background and white text and gives the
		// other two their selector drawables and gray3 text. It then shows only the matching
		// layout. btn_zjzhbd is visible on tab_myzixun and tab_msg only.
		int tabId = selectedTab.getId();
		if (tabId == R.id.tab_yujing) {
			tab_myzixun.setBackgroundResource(R.drawable.msg_box_tab_center_selector);
			tab_msg.setBackgroundResource(R.drawable.msg_box_tab_right_selector);
			tab_yujing.setBackgroundResource(R.drawable.msg_box_tab_left_sel);
			tab_yujing.setTextColor(Res.getColor("white_color"));
			tab_myzixun.setTextColor(Res.getColor("gray3_color"));
			tab_msg.setTextColor(Res.getColor("gray3_color"));
			yujing_layout.setVisibility(View.VISIBLE);
			// 未登录时显示登录入口
			if (StringUtils.isEmpty(SysUserInfo.kdsId)) {
				user_layout.setVisibility(View.VISIBLE);
				yujing_list.setVisibility(View.GONE);
			} else {
				user_layout.setVisibility(View.GONE);
				yujing_list.setVisibility(View.VISIBLE);
			}
			myzixun_layout.setVisibility(View.GONE);
			btn_zjzhbd.setVisibility(View.GONE);
			msg_layout.setVisibility(View.GONE);
		} else if (tabId == R.id.tab_myzixun) {
			tab_yujing.setBackgroundResource(R.drawable.msg_box_tab_left_selector);
			tab_msg.setBackgroundResource(R.drawable.msg_box_tab_right_selector);
			tab_myzixun.setBackgroundResource(R.drawable.msg_box_tab_center_sel);
			tab_yujing.setTextColor(Res.getColor("gray3_color"));
			tab_myzixun.setTextColor(Res.getColor("white_color"));
			tab_msg.setTextColor(Res.getColor("gray3_color"));
			yujing_layout.setVisibility(View.GONE);
			myzixun_layout.setVisibility(View.VISIBLE);
			btn_zjzhbd.setVisibility(View.VISIBLE);
			msg_layout.setVisibility(View.GONE);
		} else if (tabId == R.id.tab_msg) {
			tab_yujing.setBackgroundResource(R.drawable.msg_box_tab_left_selector);
			tab_myzixun.setBackgroundResource(R.drawable.msg_box_tab_center_selector);
			tab_msg.setBackgroundResource(R.drawable.msg_box_tab_right_sel);
			tab_yujing.setTextColor(Res.getColor("gray3_color"));
			tab_myzixun.setTextColor(Res.getColor("gray3_color"));
			tab_msg.setTextColor(Res.getColor("white_color"));
			yujing_layout.setVisibility(View.GONE);
			myzixun_layout.setVisibility(View.GONE);
			btn_zjzhbd.setVisibility(View.VISIBLE);
			msg_layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化空布局
	 */
	private void initEmptyView() {
		yuJinEmptyView = LayoutInflater.from(CA.getActivity()).inflate(R.layout.messagebox_empty_view, null);
		yuJinEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		yuJinEmptyView.setVisibility(View.GONE);
		myZiXunEmptyView = LayoutInflater.from(CA.getActivity()).inflate(R.layout.messagebox_empty_view, null);
		myZiXunEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		myZiXunEmptyView.setVisibility(View.GONE);
		msgEmptyView = LayoutInflater.from(CA.getActivity()).inflate(R.layout.messagebox_empty_view, null);
		msgEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		msgEmptyView.setVisibility(View.GONE);
	}

	/**
	 * 添加数据
	 */
	private void setData() {
		// Only the selected tab is queried; the other arrays keep their last contents until their
		// tab is shown.
		int tabId = selectedTab.getId();
		if (tabId == R.id.tab_yujing) {
			yujing = KDSDao.getInstance().queryMsgByType("1");
			YuJingAdapter yujingAdapter = new YuJingAdapter(CA.getActivity(), yujing);
			if (yujing_list != null) {
				// An empty result clears the adapter and registers the empty view, which ListView
				// then shows. A later non-empty adapter makes ListView hide it again.
				if (yujing.length() > 0) {
					yujing_list.setAdapter(yujingAdapter);
				} else {
					yujing_list.setAdapter(null);
					yujing_list.setEmptyView(yuJinEmptyView);
				}
			}
		} else if (tabId == R.id.tab_myzixun) {
			myzixun = KDSDao.getInstance().queryMsgByType("2");
			// selectedId is passed along with the rows, so the adapter is rebuilt whenever the
			// opened item changes.
			MyZiXunAdapter myzixunAdapter = new MyZiXunAdapter(CA.getActivity(), myzixun, selectedId);
			if (myzixun_list != null) {
				if (myzixun.length() > 0) {
					myzixun_list.setAdapter(myzixunAdapter);
				} else {
					myzixun_list.setAdapter(null);
					myzixun_list.setEmptyView(myZiXunEmptyView);
				}
			}
		} else if (tabId == R.id.tab_msg) {
			msg = KDSDao.getInstance().queryMsgByType("3");
			MsgAdapter msgAdapter = new MsgAdapter(CA.getActivity(), msg);
			if (msg_list != null) {
				if (msg.length() > 0) {
					msg_list.setAdapter(msgAdapter);
				} else {
					msg_list.setAdapter(null);
					msg_list.setEmptyView(msgEmptyView);
				}
			}
		}
		// Every reload closes the detail popup, so it never shows a row from the previous data.
		hideZiXunDetailWindow();
	}

	/** 删除对话框 */
	private Dialog deleteDialog;

	/**
	 * flag 0 builds a one-item list that deletes currentSelData's msg_id. flag 1 builds a confirm
	 * dialog that clears every message of the selected tab's type. The title and item text come
	 * from selectedTab and stay "" if no tab id matches. Any other flag returns null.
	 */
	private Dialog createDialog(int flag) {
		Dialog dialog = null;
		String title = "";
		String item = "";
		int tempId = selectedTab.getId();
		if (tempId == R.id.tab_yujing) {
			title = "预警";
			item = "删除该预警消息";
		} else if (tempId == R.id.tab_myzixun) {
			title = "资讯";
			item = "删除该资讯消息";
		} else if (tempId == R.id.tab_msg) {
			title = "公告";
			item = "删除该公告消息";
		}
		if (flag == 0) {
			dialog = new AlertDialog.Builder(CA.getActivity()).setTitle(title).setItems(new String[] { item }, new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					if (which == 0) {
						try {
							// currentSelData is set by longClickLis before the dialog opens;
							// optInt gives 0 when msg_id is missing.
							int msgId = currentSelData.optInt("msg_id");
							KDSDao.getInstance().deleteMsgById(msgId);
							updateMsg();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}).create();
		} else if (flag == 1) {
			dialog = new AlertDialog.Builder(CA.getActivity()).setTitle(title).setMessage("\u786e\u5b9a\u6e05\u7a7a" + title + "的信息?")
					.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int whichButton) {
							// The type is read when the button is pressed, not when the dialog is
							// built, so it matches the tab shown then; it defaults to "1".
							String msgType = "1";
							int tempId = selectedTab.getId();
							if (tempId == R.id.tab_yujing) {
								msgType = "1";
							} else if (tempId == R.id.tab_myzixun) {
								msgType = "2";
							} else if (tempId == R.id.tab_msg) {
								msgType = "3";
							}
							KDSDao.getInstance().deleteMsgByType(msgType);
							updateMsg();
						}
					}).setNegativeButton("取消", null).create();
		}
		return dialog;
	}

	/**
	 * Shared by the three tabs, btn_zjzhbd, msg_box_handle and iv_gologin. The first chain updates
	 * selectedTab or opens login; the second performs the screen action for the clicked view.
	 */
	private View.OnClickListener clickLis = new View.OnClickListener() {
		public void onClick(View v) {
			ViewInfo userRegLoginInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "userreg_login_content_all");
			UserRegLoginHandle userRegLoginHandle = (UserRegLoginHandle)userRegLoginInfo.getHandle();
			selectedTab.getId();
			int tempId = v.getId();
			if (tempId == R.id.tab_yujing) {
				selectedTab = tab_yujing;
			} else if (tempId == R.id.tab_myzixun) {
				selectedId = -1;
				selectedTab = tab_myzixun;
				// The first visit to tab_myzixun or tab_msg without a bound zjzhbd shows the bind
				// dialog once. The preference is set to false before showing it, and each tab has
				// its own key.
				boolean isFirstUseZIXUN = (Boolean)Sys.getPreference("mf_system_data", "is_first_zixun", 0, true);
				if (StringUtils.isEmpty(SysUserInfo.getZjzhbd()) && isFirstUseZIXUN) {
					Sys.setPreference("mf_system_data", "is_first_zixun", false);
					showDialog();
				}
			} else if (tempId == R.id.tab_msg) {
				selectedTab = tab_msg;
				boolean isFirstUseMSG = (Boolean)Sys.getPreference("mf_system_data", "is_first_msg", 0, true);
				if (StringUtils.isEmpty(SysUserInfo.getZjzhbd()) && isFirstUseMSG) {
					Sys.setPreference("mf_system_data", "is_first_msg", false);
					showDialog();
				}
			} else if (tempId == R.id.iv_gologin) {
				if (userRegLoginHandle != null) {
					userRegLoginHandle.togglePanel("login");
				}
			}
			// Tab clicks and iv_gologin fall through to the else branch, which reapplies the tab
			// state and refreshes the data.
			if (v.getId() == R.id.btn_zjzhbangding) {
				bundle.putString("SYSTEM_MENU_ID", "set_zjzhbd");
				bundle.putInt("MAIN_FLAG", 14);
				ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
				BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle)menuInfo.getHandle();
				if (menuHandle != null) {
					menuHandle.selectButton(14);
				}
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_SETTING", bundle);
			} else if (v.getId() == R.id.msg_box_handle) {
				// Closing the panel with the handle also hides the popup, which is anchored to
				// base_frame_top_right rather than inside the panel.
				MessageBoxViewHandle.this.message_box_panel.setOpen(false, true);
				hideZiXunDetailWindow();
			} else {
				setTabSelectBtn();
				updateMsg();
			}
			if (SysUserInfo.getZjzhbd().equals("") && selectedTab != tab_yujing) {
				layout_zjzhbd.setVisibility(View.VISIBLE);
			} else {
				layout_zjzhbd.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Marks the row read both in the cached JSON and in the database. It then recomputes counts
	 * and badges without reloading the list, so the row highlight and popup stay in place.
	 */
	private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
		@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				int tabId = selectedTab.getId();
				if (tabId == R.id.tab_yujing) {
					((ImageView)view.findViewById(R.id.yujing_read_flag)).setImageResource(R.drawable.read_flag);
					yujing.optJSONObject(position).put("msg_read_flag", 1);
					KDSDao.getInstance().updateMsgReadFlag(yujing.optJSONObject(position).optLong("msg_id"), 1);
				} else if (tabId == R.id.tab_myzixun) {
					// The list's tag holds the child view highlighted last; its background is
					// restored before the new row's first child is highlighted. Each row root is
					// cast to RelativeLayout.
					if (myzixun_list.getTag() != null)
						((View)myzixun_list.getTag()).setBackgroundResource(R.drawable.msg_box_content_selector);
					View temp = ((RelativeLayout)view).getChildAt(0);
					temp.setBackgroundResource(R.drawable.msg_box_content_sel);
					myzixun_list.setTag(temp);
					// Recorded so a later setData passes the opened row's id to the adapter.
					selectedId = myzixun.optJSONObject(position).optInt("msg_id");
					showZiXunDetail(myzixun.optJSONObject(position));
					((ImageView)view.findViewById(R.id.myzixun_read_flag)).setImageResource(R.drawable.read_flag);
					myzixun.optJSONObject(position).put("msg_read_flag", 1);
					KDSDao.getInstance().updateMsgReadFlag(myzixun.optJSONObject(position).optLong("msg_id"), 1);
				} else if (tabId == R.id.tab_msg) {
					((ImageView)view.findViewById(R.id.msg_read_flag)).setImageResource(R.drawable.read_flag);
					msg.optJSONObject(position).put("msg_read_flag", 1);
					KDSDao.getInstance().updateMsgReadFlag(msg.optJSONObject(position).optLong("msg_id"), 1);
				}
				setUnReadNum();
				updateTopRightMsgBoxNum();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Row last long-pressed. It starts as an empty object, so a delete without a long press would
	 * use msg_id 0.
	 */
	private JSONObject currentSelData = new JSONObject();
	private AdapterView.OnItemLongClickListener longClickLis = new AdapterView.OnItemLongClickListener() {
		@Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				int tempId = selectedTab.getId();
				if (tempId == R.id.tab_yujing) {
					currentSelData = yujing.optJSONObject(position);
				} else if (tempId == R.id.tab_myzixun) {
					currentSelData = myzixun.optJSONObject(position);
				} else if (tempId == R.id.tab_msg) {
					currentSelData = msg.optJSONObject(position);
				}
				// The dialog is rebuilt whenever it is not showing, so its title follows the
				// current tab. If it is already showing it is left as is and not shown again.
				if (deleteDialog == null || !deleteDialog.isShowing()) {
					deleteDialog = createDialog(0);
				}
				if (!deleteDialog.isShowing()) {
					deleteDialog.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning true consumes the long press, so itemClick does not also fire for it.
			return true;
		}
	};

	private GestureDetector gestureDetector;
	/**
	 * Installed as the popup's touch interceptor, so the popup's touches reach the gesture
	 * detector.
	 */
	private View.OnTouchListener touchLis = new View.OnTouchListener() {
		@Override public boolean onTouch(View v, MotionEvent event) {
			return MessageBoxViewHandle.this.gestureDetector == null ? false : MessageBoxViewHandle.this.gestureDetector.onTouchEvent(event);
		}
	};

	private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
		// Returning false means onTouch reports the touch as unhandled, so the popup keeps
		// processing it, for example scrolling zx_content.
		@Override public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// 向右侧滑
			if (Math.abs(velocityX) > Math.abs(velocityY) && velocityX > 1000) {
				hideZiXunDetailWindow();
			}
			return false;
		}
	};

	/**
	 * The popup is built once, not focusable, sized to base_frame_top_right's width and
	 * message_box_content_all's height, and dropped below base_frame_top_right. Later calls only
	 * re-show it if hidden, then refill the text.
	 */
	private void showZiXunDetail(JSONObject data) {
		if (mPopupWindow == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater)CA.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = mLayoutInflater.inflate(Res.getLayoutID("dialog_msg_box_content"), null, false);
			zx_title = (TextView)v.findViewById(R.id.zx_title);
			zx_time = (TextView)v.findViewById(R.id.zx_time);
			zx_content = (TextView)v.findViewById(R.id.zx_content);
			zx_content.setMovementMethod(ScrollingMovementMethod.getInstance());
			// The size is read once at creation, so both views must already be laid out when the
			// first tab_myzixun row is clicked.
			mPopupWindow = new PopupWindow(v, CA.getView(R.id.base_frame_top_right).getWidth(), message_box_content_all.getHeight(), false);
			mPopupWindow.setAnimationStyle(R.style.MsgBoxAnimation);
			mPopupWindow.setBackgroundDrawable(Res.getDrawable("bgnull"));
			mPopupWindow.showAsDropDown(CA.getView(R.id.base_frame_top_right));
			mPopupWindow.setTouchInterceptor(touchLis);
			// Hides the soft keyboard whenever the popup closes.
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override public void onDismiss() {
					if (mPopupWindow != null) {
						Sys.hideInputMethod();
						mPopupWindow.dismiss();
					}
				}
			});
			mPopupWindow.update();
		} else {
			if (!mPopupWindow.isShowing()) {
				mPopupWindow.showAsDropDown(CA.getView(R.id.base_frame_top_right));
				mPopupWindow.update();
			}
		}
		zx_title.setText(data.optString("msg_title"));
		// msg_time is passed to Date as milliseconds since the epoch, then shown as a relative
		// date.
		Date d = new Date(data.optLong("msg_time"));
		zx_time.setText(CommonUtil.getRelativeDate(d));
		zx_content.setText(data.optString("msg_content"));
		// Resets the scroll so a new item does not open at the previous item's scroll position.
		zx_content.scrollTo(0, 0);
	}

	/**
	 * The class's own Panel listener methods do nothing; the working listener is the anonymous one
	 * set in init.
	 */
	@Override public void onPanelClosed(Panel panel) {
	}

	@Override public void onPanelOpened(Panel panel) {
	}

	/**
	 * 隐藏具体资讯内容弹窗
	 */
	public void hideZiXunDetailWindow() {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
	}

	/**
	 * 开关抽屉
	 */
	public void togglePanel() {
		// The popup is hidden first so it never stays up while the panel moves.
		hideZiXunDetailWindow();
		message_box_panel.setOpen(!message_box_panel.isOpen(), true);
	}

	/**
	 * 更新消息
	 */
	public void updateMsg() {
		// The whole refresh, including the badges, is skipped unless isShowPush is 1.
		if (Res.getDimen("isShowPush") == 1) {
			setUnReadNum();
			setData();
			updateTopRightMsgBoxNum();
		}
	}

	/** 获取未读数 */
	private void setUnReadNum() {
		// All three types are counted on every call, so each badge stays current; a count of 0
		// hides its badge.
		int yujingNum = KDSDao.getInstance().queryUnReadNumByType("1");
		int myzixunNum = KDSDao.getInstance().queryUnReadNumByType("2");
		int msgNum = KDSDao.getInstance().queryUnReadNumByType("3");
		yujing_un_read_num.setText(String.valueOf(yujingNum));
		if (yujingNum > 0) {
			yujing_un_read_num.setVisibility(View.VISIBLE);
		} else {
			yujing_un_read_num.setVisibility(View.GONE);
		}
		myzixun_un_read_num.setText(String.valueOf(myzixunNum));
		if (myzixunNum > 0) {
			myzixun_un_read_num.setVisibility(View.VISIBLE);
		} else {
			myzixun_un_read_num.setVisibility(View.GONE);
		}
		msg_un_read_num.setText(String.valueOf(msgNum));
		if (msgNum > 0) {
			msg_un_read_num.setVisibility(View.VISIBLE);
		} else {
			msg_un_read_num.setVisibility(View.GONE);
		}
	}

	/** 更新右上角消息盒子数量 */
	private void updateTopRightMsgBoxNum() {
		// Pushes count changes to the base_frame_top_right and base_frame_menu handles, each
		// looked up by frame name and skipped if absent.
		ViewInfo rootNodeViewInfo = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		ViewInfo topRightInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "base_frame_top_right");
		if (topRightInfo != null) {
			BaseFrameTopRightViewHandle topRightHandle = (BaseFrameTopRightViewHandle)topRightInfo.getHandle();
			if (topRightHandle != null) {
				topRightHandle.updateMsgBoxUnReadNum();
			}
		}
		ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "base_frame_menu");
		if (menuInfo != null) {
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle)menuInfo.getHandle();
			if (menuHandle != null) {
				menuHandle.updateMsgBoxUnReadNum();
			}
		}
	}

	@Override public void stopTimers() {
		super.stopTimers();
		// Closes the panel with false as the second argument, where the other calls pass true,
		// then hides the popup.
		message_box_panel.setOpen(false, false);
		hideZiXunDetailWindow();
	}
}
