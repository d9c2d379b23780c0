/*
 * Loads menu models from the named XML config and keeps selectedMenuId as the single state that
 * both the highlight and the navigation follow. Clicking the item already selected does nothing;
 * any other item updates the highlight and then swaps the right panel through
 * ViewGuide.replaceViewToOther with the key from keyOf. A menu id passed in the bundle is consumed
 * on this bind, and a non-default id is opened from a posted runnable.
 */
package com.fennovik.androidpad.handle.systemset;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.SystemSetMenuConst;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jy.parsemenu.MenuParseConfig;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置左侧菜单（res/xml/system_set_menu_config.xml）。点一项就把右侧换成该设置页。
 * 进入时默认选中客服热线（右侧已是客服热线页）；bundle 中有 SYSTEM_MENU_ID（如从自选股云端、消息盒子转来绑定资金账号）时
 * 选中并打开该项，然后从共用的 bundle 中去掉它，下次进入设置仍从默认项开始。
 */
public class SystemSetLeftListViewHandle extends ADefaultViewHandle {

	/**
	 * Resource name handed to MenuParseConfig.getMenus.
	 */
	private static final String MENU_CONFIG = "system_set_menu_config";

	private ListView lv_system_set;
	private MenuAdapter adapter;
	/**
	 * Replaced on each bind; the adapter reads it directly, so list positions follow the config
	 * order.
	 */
	private List<MenuModel> menus = new ArrayList<MenuModel>();
	/**
	 * Decides both which row is highlighted and whether a click reopens a page.
	 */
	private String selectedMenuId = SystemSetMenuConst.SET_KEFUREXIAN;
	/**
	 * Handler created on the thread that constructs this object; it runs the deferred first
	 * forward.
	 */
	private Handler handler = new Handler();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		menus = MenuParseConfig.getMenus(MENU_CONFIG);

		// Read and then removed so the id applies only to this entry; a missing key gives null,
		// which TextUtils.isEmpty maps to the default item.
		final String menuId = bundle.getString("SYSTEM_MENU_ID");
		bundle.remove("SYSTEM_MENU_ID");
		selectedMenuId = TextUtils.isEmpty(menuId) ? SystemSetMenuConst.SET_KEFUREXIAN : menuId;

		lv_system_set = (ListView) CA.getView(R.id.lv_system_set);
		adapter = new MenuAdapter();
		lv_system_set.setAdapter(adapter);
		lv_system_set.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String clicked = menus.get(position).getMenuId();
				// Clicking the selected item again does not reload the right page.
				if (!clicked.equals(selectedMenuId)) {
					selectedMenuId = clicked;
					adapter.notifyDataSetChanged();
					// The highlight changes before forwarding, so an item whose keyOf is null
					// becomes selected even though no page opens.
					forward(clicked);
				}
			}
		});

		// 右侧默认就是客服热线；要打开别的项时等这一轮绑定结束后再换
		if (!SystemSetMenuConst.SET_KEFUREXIAN.equals(selectedMenuId)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// selectedMenuId is read when the runnable runs, not when it is posted.
					forward(selectedMenuId);
				}
			});
		}
	}

	/** 右侧换成 menuId 对应的设置页 */
	public void forward(String menuId) {
		// Ids without a page leave the right panel unchanged.
		String key = keyOf(menuId);
		if (key == null) {
			return;
		}
		TimerInterval.updateLastTradeTime();
		Sys.hideInputMethod();
		// The handle's own bundle is passed on, so the opened page receives the same bundle
		// object.
		ViewGuide.replaceViewToOther("base_frame_content_right", key, bundle);
	}

	/**
	 * Each check puts the constant first, so a null menuId falls through to null instead of
	 * throwing.
	 */
	private static String keyOf(String menuId) {
		if (SystemSetMenuConst.SET_XIAOXITONGZHI.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_XXTZGL";
		} else if (SystemSetMenuConst.SET_FENGXIANTISHI.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_FXTS";
		} else if (SystemSetMenuConst.SET_CANSHUSHEZHI.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_CSSZ";
		} else if (SystemSetMenuConst.SET_ZHIJINZHANGHAO.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_ZJZHBD";
		} else if (SystemSetMenuConst.SET_ZHANDIANSHEZHI.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_ZDSZ";
		} else if (SystemSetMenuConst.SET_HUIFUMOREN.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_HFMR";
		} else if (SystemSetMenuConst.SET_QINGCHUHUANCUN.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_QCHC";
		} else if (SystemSetMenuConst.SET_SHIYONGSHUOMING.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_SYSM";
		} else if (SystemSetMenuConst.SET_MIANZESHENGMING.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_MZSM";
		} else if (SystemSetMenuConst.SET_RUANJIANSHENGJI.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_RJSJ";
		} else if (SystemSetMenuConst.SET_GUANYUWOMEN.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_GYWM";
		} else if (SystemSetMenuConst.SET_KEFUREXIAN.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_KFRX";
		} else if (SystemSetMenuConst.SET_BANBENXINXI.equals(menuId)) {
			return "KEY_VIEW_FLAG_SET_BBXX";
		}
		// 首页设置(set_sysz)没有页面
		return null;
	}

	/** 菜单项：名称，选中项高亮 */
	private class MenuAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return menus.size();
		}

		@Override
		public Object getItem(int position) {
			return menus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every call resets text, background and text color; a reused
			// view never keeps another row's highlight.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_set_menu_item, parent, false);
			}
			MenuModel menu = menus.get(position);
			TextView tv = (TextView) convertView.findViewById(R.id.tv_system_set_menu);
			tv.setText(menu.getMenuName());
			// Matched by id, not by position, so two items with the same id would both be
			// highlighted.
			boolean selected = menu.getMenuId().equals(selectedMenuId);
			convertView.setBackgroundResource(selected ? R.color.sys_list_sel_bg : R.color.sys_list_bg);
			// The two-argument getColor with a null theme needs API level 23 or later.
			tv.setTextColor(parent.getContext().getResources().getColor(
					selected ? R.color.sys_list_sel_text : R.color.sys_list_text, null));
			return convertView;
		}
	}
}
