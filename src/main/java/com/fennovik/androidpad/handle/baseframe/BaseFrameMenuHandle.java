/*
 * Wires the main menu icons to one shared click listener. The listener highlights the tapped icon,
 * then does one of several things: writes module flags into the shared bundle and swaps
 * base_frame_content, shows a login popup, toggles a panel, or opens a cached MenuWindow submenu.
 * highlight and setUnSelected keep three pieces of state in step: the menu bar's tag, selectedView
 * and preId, which is the id of the icon highlighted before. When a submenu item is tapped, preId
 * decides whether the content frame is rebuilt. Other handles call selectButton, performClick and
 * updateMsgBoxUnReadNum to bring the bar in line from outside.
 */
package com.fennovik.androidpad.handle.baseframe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogUtils;
import com.fennovik.androidpad.handle.rzrq.RZRQLoginDialogUtils;
import com.fennovik.androidpad.iact.IACTAccounts;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.androidpad.view.widgets.MenuWindow;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 主菜单栏（布局 baseframe_menu_all，框架 base_frame_menu）：绑定各菜单图标，始终只高亮一个图标，
 * 点击时把 MAIN_FLAG 等写入共用的 bundle 再切换 base_frame_content 中的模块。
 * 图标换图规则：图标视图的资源名加 "_normal" / "_selected" 即两种状态的 drawable 名
 * （如 main_menu_trade_normal、main_menu_trade_selected）；布局中起初高亮的是自选股图标。
 * 行情图标和（有港股通时）自选股图标先在上方弹出二级菜单（MenuWindow），选一项才切换模块。
 */
public class BaseFrameMenuHandle extends ADefaultViewHandle {

	protected LinearLayout base_frame_menu_all = null;// 菜单栏，tag 为当前高亮的图标
	/**
	 * Each field is null when the layout lacks that view, and bindIcon then attaches no listener.
	 */
	protected ImageView main_menu_mystock = null, main_menu_history = null, main_menu_hq = null,
			main_menu_trade = null, main_menu_im = null, main_menu_msg = null, main_menu_video = null,
			main_menu_info = null, main_menu_weibo = null, main_menu_jj = null, main_menu_rzrq = null,
			main_menu_setting = null, main_menu_zrtcj = null;
	protected TextView tv_im_unread_num = null;// 在线客服未读数
	protected TextView tv_msg_unread_num = null;// 消息盒子未读数
	protected LinearLayout llayout_username = null;
	protected TextView tv_username = null;
	/** 当前高亮的图标；setUnSelected 之后为 base_frame_menu_all，不等于任何图标 */
	protected View selectedView = null;
	/** 上一次高亮的图标的 id */
	protected int preId = 0;
	protected int iactAccountMode = 0;
	/** 行情、自选股（有港股通时）的二级菜单弹出框，建一次后重用 */
	protected MenuWindow menuWin = null;
	protected MenuWindow zxgmenuWin = null;

	/** 各图标点击时打开的模块的 MAIN_FLAG */
	private static final int[] ICON_FLAGS = { 0, 1, 2, 6, 7, 9, 10, 12, 14, 15, 26 };

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		iactAccountMode = Res.getDimen("iactAccountMode");

		base_frame_menu_all = (LinearLayout) CA.getView("base_frame_menu_all");
		main_menu_mystock = bindIcon("main_menu_mystock");
		main_menu_history = bindIcon("main_menu_history");
		main_menu_hq = bindIcon("main_menu_hq");
		main_menu_trade = bindIcon("main_menu_trade");
		main_menu_im = bindIcon("main_menu_im");
		main_menu_msg = bindIcon("main_menu_msg");
		main_menu_video = bindIcon("main_menu_video");
		main_menu_info = bindIcon("main_menu_info");
		main_menu_weibo = (ImageView) CA.getView("main_menu_weibo");// 没有对应的界面，不响应点击
		main_menu_jj = bindIcon("main_menu_jj");
		main_menu_rzrq = bindIcon("main_menu_rzrq");
		main_menu_setting = bindIcon("main_menu_setting");
		main_menu_zrtcj = bindIcon("main_menu_zrtcj");
		tv_im_unread_num = (TextView) CA.getView("tv_im_unread_num");
		tv_msg_unread_num = (TextView) CA.getView("tv_msg_unread_num");

		// 起初高亮自选股（与布局一致）
		base_frame_menu_all.setTag(main_menu_mystock);
		// Falls back to the bar itself when there is no stock-list icon; the bar's id matches no
		// icon.
		selectedView = main_menu_mystock != null ? main_menu_mystock : base_frame_menu_all;
		// preId starts as the stock-list icon's id, matching the icon the layout shows
		// highlighted.
		preId = selectedView.getId();

		setUsernameView();
		if (tv_username != null) {
			String[] user = SysUserInfo.getUser();
			// Element 0 of SysUserInfo.getUser() is shown as the user name; null becomes empty
			// text.
			tv_username.setText(user[0] == null ? "" : user[0]);
		}
		// The badge is filled only when push is enabled; otherwise it keeps its layout state.
		if (Res.getDimen("isShowPush") == 1) {
			updateMsgBoxUnReadNum();
		}
	}

	/**
	 * Looks up the icon by resource name and attaches the shared listener. Returns null, with
	 * nothing attached, when the view is missing.
	 */
	private ImageView bindIcon(String name) {
		ImageView icon = (ImageView) CA.getView(name);
		if (icon != null) {
			icon.setOnClickListener(menuClickListener);
		}
		return icon;
	}

	/** 取显示用户名的视图 */
	protected void setUsernameView() {
		llayout_username = (LinearLayout) CA.getView("llayout_username");
		tv_username = (TextView) CA.getView("tv_username");
	}

	/** 高亮 MAIN_FLAG 为 flagType 的模块的图标；没有对应图标时不变 */
	public void selectButton(int flagType) {
		// Maps a module flag to its icon; for example 40 and 43 both map to the market icon. No
		// click runs, so the bundle and content frame are untouched.
		View v = getMenuView(flagType);
		if (v != null) {
			highlight(v);
		}
	}

	/** 取消高亮，此后再点任何图标都会执行 */
	public void setUnSelected() {
		if (base_frame_menu_all == null) {
			return;
		}
		// Reverts the highlighted icon to its normal drawable and records it in preId, as
		// highlight does.
		if (base_frame_menu_all.getTag() instanceof ImageView) {
			ImageView temp = (ImageView) base_frame_menu_all.getTag();
			temp.setImageResource(drawableOf(temp, "normal"));
			preId = temp.getId();
		}
		base_frame_menu_all.setTag(null);
		// selectedView now equals no icon, so the listener's early return cannot fire and even
		// history, video or info run again when tapped.
		selectedView = base_frame_menu_all;
	}

	/**
	 * 模拟点击打开 MAIN_FLAG 为 mainFlag 的模块的图标（如用户登录后重新进入当前模块）。
	 * 只对图标自己打开的模块（ICON_FLAGS）点击：归在某图标下的其它模块点了会换成该图标的模块，不点。
	 */
	public void performClick(int mainFlag) {
		View v = getMenuView(mainFlag);
		// 有二级菜单的图标直接打开其第一项
		if (mainFlag == 0 || mainFlag == 2) {
			highlight(v);
			// For flag 0, this writes ZX_FLAGS[0] = {0,3,1,2,0}: MAIN_FLAG 0, market 3, type 1,
			// version 2, and no STOCK_SORT. It then rebuilds KEY_VIEW_FLAG_ZIXUAN, whether or not
			// the port connect feature is on. For flag 2, it writes HQ_FLAGS[0] = {2,3,16,5,0} and
			// rebuilds the index view.
			openItem(mainFlag == 0 ? ZX_FLAGS[0] : HQ_FLAGS[0], mainFlag == 0 ? ZX_KEYS[0] : HQ_KEYS[0], true);
			return;
		}
		// Only flags listed in ICON_FLAGS click. For example, 9 clicks the trade icon, while 19
		// also maps to the trade icon but is not listed, so nothing happens.
		for (int flag : ICON_FLAGS) {
			if (v != null && flag == mainFlag) {
				v.performClick();
				return;
			}
		}
	}

	/** id 是否在 ids 中（用于判断上一个图标是否为自选股、最新浏览，决定是否重建页面） */
	public boolean isInId(int id, int[] ids) {
		for (int i : ids) {
			if (i == id) {
				return true;
			}
		}
		return false;
	}

	/** 港股通自选用，与 isInId 相同 */
	public boolean isInId_GGT(int id, int[] ids) {
		return isInId(id, ids);
	}

	/**
	 * 把框架 frameName 中的界面换成 key 的界面，使用共用的 bundle。
	 *
	 * @param isNeedReloadView true 时即使已显示该界面也重建
	 */
	public void changeView(String frameName, String key, boolean isNeedReloadView) {
		if (isNeedReloadView) {
			ViewGuide.replaceViewToOtherByFlag(frameName, key, bundle);
		} else {
			ViewGuide.replaceViewToOther(frameName, key, bundle);
		}
	}

	/** 按本地推送消息表刷新消息盒子图标上的未读数 */
	public void updateMsgBoxUnReadNum() {
		if (tv_msg_unread_num == null) {
			return;
		}
		// The count comes from a synchronous local database query.
		int num = KDSDao.getInstance().queryAllUnReadNum();
		tv_msg_unread_num.setText(String.valueOf(num));
		// A count of 0 is still written as text, but the badge is hidden.
		tv_msg_unread_num.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
	}

	/** 在线客服图标上的未读数视图，可为 null */
	public TextView getTextIACTMsgUnReadNum() {
		return tv_im_unread_num;
	}

	/**
	 * Ignored when the layout has no such badge.
	 */
	public void setTextIACTMsgUnReadNum(String text) {
		if (tv_im_unread_num != null) {
			tv_im_unread_num.setText(text);
		}
	}

	/** MAIN_FLAG 对应的图标；本菜单栏没有单独图标的交易类模块都归到交易图标 */
	protected View getMenuView(int mainFlag) {
		// Returns null for unlisted flags such as 8 or 23, and also when the matching icon is
		// absent from the layout.
		switch (mainFlag) {
		case 0:// 自选
		case 16:// 预警设置
		case 44:// 港股通自选
			return main_menu_mystock;
		case 1:
			return main_menu_history;
		case 2:// 指数
		case 3:
		case 4:// 排名
		case 5:// 港股
		case 11:// 期货
		case 13:// 板块
		case 17:
		case 18:
		case 22:
		case 40:// 股转
		case 43:// 港股通行情
			return main_menu_hq;
		case 6:// 资讯
		case 29:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 45:
		case 46:
			return main_menu_info;
		case 7:
			return main_menu_im;
		case 9:// 交易
		case 19:// 股份转让
		case 20:// 理财产品
		case 21:// 场内基金
		case 28:// 基金预约委托
		case 30:// 新股申购
		case 31:
		case 37:
		case 38:
		case 39:
		case 41:
		case 42:// 港股通交易
			return main_menu_trade;
		case 10:
			return main_menu_jj;
		case 12:
		case 27:
			return main_menu_rzrq;
		case 14:
			return main_menu_setting;
		case 15:
			return main_menu_video;
		case 26:
			return main_menu_zrtcj;
		default:
			return null;
		}
	}

	/** 把原来高亮的图标换回普通图，高亮 v */
	private void highlight(View v) {
		// The previous icon is read from the bar's tag rather than selectedView. After
		// setUnSelected the tag is null, so preId keeps the value setUnSelected stored.
		if (base_frame_menu_all.getTag() instanceof ImageView) {
			ImageView temp = (ImageView) base_frame_menu_all.getTag();
			temp.setImageResource(drawableOf(temp, "normal"));
			preId = temp.getId();
		}
		((ImageView) v).setImageResource(drawableOf(v, "selected"));
		base_frame_menu_all.setTag(v);
		selectedView = v;
	}

	private int drawableOf(View v, String state) {
		// Builds the drawable name from the view's own id entry name: id main_menu_trade with
		// state "selected" gives main_menu_trade_selected. Renaming an icon id therefore needs
		// matching drawables.
		String entryName = v.getResources().getResourceEntryName(v.getId());
		return Res.getDrawableID(entryName + "_" + state);
	}

	/** 交易类模块：未登录时记下登录标志和 MAIN_FLAG 弹出登录框，已登录且不在该模块时切换过去 */
	private void toTradeModule(int loginTag, int mainFlag, String key) {
		// When logged out, MAIN_FLAG is set before the popup so the bundle already names the
		// target module; the content frame is not changed here.
		if (!TradeAccounts.isLogined) {
			TradeAccounts.mTradeLoginTag = loginTag;
			bundle.putInt("MAIN_FLAG", mainFlag);
			TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
		} else if (bundle.getInt("MAIN_FLAG") != mainFlag) {
			bundle.putInt("MAIN_FLAG", mainFlag);
			changeView("base_frame_content", key, true);
		}
	}

	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 再点已高亮的最新浏览、视频、资讯时不做什么，其余图标再点会再执行一次
			if (v == selectedView && (v == main_menu_history || v == main_menu_video || v == main_menu_info)) {
				return;
			}
			highlight(v);
			// Ids of the stock-list and history icons; idOf turns a missing icon into View.NO_ID.
			// Coming from the stock list, highlight sets preId to that icon's id, so a market
			// submenu item rebuilds. Tapping market again sets preId to the market icon's own id,
			// so the item uses the non-rebuilding swap.
			int[] hqIds = new int[] { idOf(main_menu_mystock), idOf(main_menu_history) };

			// This submenu gets null reloadIds, so its items always rebuild.
			if (v == main_menu_mystock && Res.getDimen("hasGGT") == 1) {
				// 有港股通时弹出沪深自选、港股通自选
				zxgmenuWin = showSubMenu(zxgmenuWin, v, ZX_ICONS, ZX_FLAGS, ZX_KEYS, null);
			} else if (v == main_menu_mystock) {
				// Same values as ZX_FLAGS[0], written directly here.
				bundle.putInt("MAIN_FLAG", 0);
				bundle.putInt("STOCK_MARKET", 3);
				bundle.putInt("STOCK_TYPE", 1);
				bundle.putInt("cmd_verion", 2);
				changeView("base_frame_content", "KEY_VIEW_FLAG_ZIXUAN", true);
			} else if (v == main_menu_history) {
				bundle.putInt("MAIN_FLAG", 1);
				bundle.putInt("cmd_verion", 2);
				changeView("base_frame_content", "KEY_VIEW_FLAG_HISTORY", true);
			} else if (v == main_menu_hq) {
				// 行情弹出指数、排名、板块、期货、股转；从自选股、最新浏览过来时重建页面
				menuWin = showSubMenu(menuWin, v, HQ_ICONS, HQ_FLAGS, HQ_KEYS, hqIds);
			} else if (v == main_menu_trade) {
				// Trade, fund and the zrtcj icon share one path and differ only in login tag (1,
				// 5, 11), MAIN_FLAG and view key.
				toTradeModule(1, 9, "KEY_VIEW_FLAG_TRADE");
			} else if (v == main_menu_jj) {
				toTradeModule(5, 10, "KEY_VIEW_FLAG_JIJIN");
			} else if (v == main_menu_zrtcj) {
				toTradeModule(11, 26, "KEY_VIEW_FLAG_ZRTCJ");
			} else if (v == main_menu_rzrq) {
				// Uses its own account state and login popup, and sets no login tag. Entering
				// afresh also resets rzrq_menu_id to an empty string.
				if (!RzrqAccounts.isLogined) {
					bundle.putInt("MAIN_FLAG", 12);
					RZRQLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				} else if (bundle.getInt("MAIN_FLAG") != 12) {
					bundle.putInt("MAIN_FLAG", 12);
					bundle.putString("rzrq_menu_id", "");
					changeView("base_frame_content", "KEY_VIEW_FLAG_RZRQ", true);
				}
			} else if (v == main_menu_im) {
				// 在线客服面板：未登录时用交易登录框登录（标志 6），已登录时 MAIN_FLAG 7 让面板开合一次
				if (!IACTAccounts.getInstance().getIsIACTLogined()) {
					TradeAccounts.mTradeLoginTag = 6;
					TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				} else {
					bundle.putInt("MAIN_FLAG", 7);
					ViewGuide.reBindView("fl_iact_content_all", bundle);
				}
			} else if (v == main_menu_msg) {
				// 消息盒子就地开合，内容框架不变
				ViewInfo root = CA.getActivity().getViewProxy().getRootNodeViewInfo();
				// The frame is looked up from the root on each tap; if it or its handle type is
				// missing, the tap only moves the highlight.
				ViewInfo box = AViewInfoMgr.getViewInfoByFrameName(root, "message_box_content_all");
				if (box != null && box.getHandle() instanceof MessageBoxViewHandle) {
					((MessageBoxViewHandle) box.getHandle()).togglePanel();
				}
			} else if (v == main_menu_video) {
				bundle.putInt("MAIN_FLAG", 15);
				changeView("base_frame_content", "KEY_VIEW_FLAG_MENU_VIDEO", true);
			} else if (v == main_menu_info) {
				bundle.putInt("MAIN_FLAG", 6);
				changeView("base_frame_content", "KEY_VIEW_FLAG_ZIXUN", true);
			} else if (v == main_menu_setting) {
				bundle.putInt("MAIN_FLAG", 14);
				changeView("base_frame_content", "KEY_VIEW_FLAG_SETTING", true);
			}
		}
	};

	/** 自选股图标的二级菜单（有港股通时）：沪深自选、港股通自选 */
	private static final String[] ZX_ICONS = { "menu_hs_zixuan", "menu_ggt_zixuan" };
	/**
	 * Each row is {MAIN_FLAG, STOCK_MARKET, STOCK_TYPE, cmd_verion, STOCK_SORT}, in the order
	 * openItem reads. Rows line up by index with ZX_ICONS and ZX_KEYS.
	 */
	private static final int[][] ZX_FLAGS = { { 0, 3, 1, 2, 0 }, { 44, 33, 257, 2, 0 } };
	private static final String[] ZX_KEYS = { "KEY_VIEW_FLAG_ZIXUAN", "KEY_VIEW_FLAG_GGT_ZIXUAN" };
	/** 行情图标的二级菜单：指数、排名、板块、期货、股转 */
	private static final String[] HQ_ICONS = { "menu_zhishu", "menu_paiming", "menu_bankuai", "menu_qihuo",
			"menu_guzhuan" };
	/**
	 * Rows line up with HQ_ICONS and HQ_KEYS. The board row {13,0,0,0,8} has market 0, so openItem
	 * writes MAIN_FLAG 13, removes BANKUAI_CODE, leaves the earlier market values and sets
	 * STOCK_SORT 8.
	 */
	private static final int[][] HQ_FLAGS = { { 2, 3, 16, 5, 0 }, { 4, 3, 1, 5, 8 }, { 13, 0, 0, 0, 8 },
			{ 11, 24, 1031, 2, 8 }, { 40, 4, 512, 5, 8 } };
	private static final String[] HQ_KEYS = { "KEY_VIEW_FLAG_ZHISHU", "KEY_VIEW_FLAG_PAIMING",
			"KEY_VIEW_FLAG_BANKUAI_PARENT", "KEY_VIEW_FLAG_QIHUO", "KEY_VIEW_FLAG_GUZHUAN" };

	/**
	 * 打开二级菜单的一项：bundle 写入 f = {MAIN_FLAG, STOCK_MARKET, STOCK_TYPE, cmd_verion, STOCK_SORT}
	 * （市场为 0 时不写市场、类别和版本而清掉板块代码，如板块；排序为 0 时不写）。
	 */
	private void openItem(int[] f, String key, boolean reload) {
		// Keys that are not written keep whatever the shared bundle held, so the index row's sort
		// of 0 leaves an earlier STOCK_SORT in place.
		bundle.putInt("MAIN_FLAG", f[0]);
		if (f[1] != 0) {
			bundle.putInt("STOCK_MARKET", f[1]);
			bundle.putInt("STOCK_TYPE", f[2]);
			bundle.putInt("cmd_verion", f[3]);
		} else {
			bundle.remove("BANKUAI_CODE");
		}
		if (f[4] > 0) {
			bundle.putInt("STOCK_SORT", f[4]);
		}
		changeView("base_frame_content", key, reload);
	}

	/** 图标上方的二级菜单；reloadIds 为 null 时总是重建，否则上一个图标在其中时重建 */
	private MenuWindow showSubMenu(MenuWindow win, View anchor, String[] icons, final int[][] flags, final String[] keys,
			final int[] reloadIds) {
		// Built on first use only. Later calls reuse the window, whose items keep the flags, keys
		// and reloadIds passed that first time.
		if (win == null) {
			final MenuWindow w = new MenuWindow(anchor);
			for (int i = 0; i < icons.length; i++) {
				final int item = i;
				MenuWindow.MenuItem mi = w.new MenuItem();
				mi.setIcon(Res.getDrawable(icons[i]));
				mi.setClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						w.dismiss();
						// Whether to rebuild is decided when the item is tapped, from preId at
						// that moment.
						openItem(flags[item], keys[item], reloadIds == null || isInId(preId, reloadIds));
					}
				});
				w.addMenuItem(mi);
			}
			win = w;
		}
		// Shown again on every tap of the anchor icon, whether new or reused.
		win.show();
		return win;
	}

	private static int idOf(View v) {
		return v == null ? View.NO_ID : v.getId();
	}
}
