/*
 * Builds menu trees from an XML resource looked up by name in res/xml. Each menu element becomes a
 * MenuModel through newMenu. A stack of still-open elements decides whether a new item goes to the
 * top-level list or becomes a child of the innermost open item. All of the per-area getters parse
 * through getMenus, so they share one format and behaviour. A missing resource gives an empty
 * list, and a parse error also gives an empty list rather than a partial one.
 */
package com.fennovik.androidpad.handle.jy.parsemenu;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.log.Logger;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 读左侧菜单配置表：configName 是 res/xml 下的 XML 资源名（如 jy_menu_config 即 res/xml/jy_menu_config.xml）。
 * 格式：根元素 menus，其中每个 menu 元素是一个菜单项，嵌套的 menu 是它的子菜单：
 * <pre>
 * &lt;menus&gt;
 *     &lt;menu id="jy_cccx" name="持仓查询" /&gt;
 *     &lt;menu id="jy_yzzz" name="银证转账"&gt;
 *         &lt;menu id="jy_yhzzq" name="银行转证券" /&gt;
 *     &lt;/menu&gt;
 *     &lt;menu id="jy_dzqy" name="电子签约" hasChild="true" /&gt;
 * &lt;/menus&gt;
 * </pre>
 * 属性：id、name 必填；hasChild="true" 标记子菜单运行时才加入的分组（有嵌套 menu 时自动为 true）；
 * icon、selIcon 可选，为普通/选中图标的 drawable 名。
 * 每次调用都重新解析，返回新的列表，调用者可以随意修改。配置表不存在或读错时返回空列表。
 */
public class MenuParseConfig {

	private static final String TAG = "MenuParseConfig";

	/** 交易、理财产品、场内基金、股份转让、港股通等交易类左侧菜单 */
	public static List<MenuModel> getMenus(String configName) {
		List<MenuModel> menus = new ArrayList<MenuModel>();
		Context c = CA.getApplication();
		// getIdentifier returns 0 when no resource of that name and type exists.
		int id = c.getResources().getIdentifier(configName, "xml", c.getPackageName());
		if (id == 0) {
			Logger.getLogger().e(TAG, "no menu config " + configName);
			return menus;
		}
		XmlResourceParser parser = c.getResources().getXml(id);
		try {
			// 当前打开的 menu 元素，最后一个是最内层
			List<MenuModel> open = new ArrayList<MenuModel>();
			// Every event is visited up to END_DOCUMENT, so nesting at any depth is handled.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "menu".equals(parser.getName())) {
					MenuModel menu = newMenu(parser);
					if (open.isEmpty()) {
						menus.add(menu);
					} else {
						MenuModel parent = open.get(open.size() - 1);
						parent.getChildMenus().add(menu);
						// A nested child turns hasChild on even when the parent's attribute says
						// otherwise.
						parent.setHasChild(true);
					}
					// Pushed even for a self-closing element; the pull parser reports a matching
					// END_TAG for it, which pops it again.
					open.add(menu);
				} else if (event == XmlPullParser.END_TAG && "menu".equals(parser.getName())) {
					// Each end of a menu element closes the innermost open item, keeping the stack
					// in step with the nesting.
					open.remove(open.size() - 1);
				}
			}
		} catch (Exception e) {
			Logger.getLogger().e(TAG, "bad menu config " + configName + ": " + e);
			// Anything parsed before the error is discarded, so callers see either the whole menu
			// or nothing.
			menus.clear();
		} finally {
			// The parser is closed on both the normal and the error path.
			parser.close();
		}
		return menus;
	}

	/** 基金（场外）左侧菜单 */
	public static List<MenuModel> getJJMenus(String configName) {
		// Same parsing and result as getMenus.
		return getMenus(configName);
	}

	/** 理财中心左侧菜单 */
	public static List<MenuModel> getLCZXMenus(String configName) {
		return getMenus(configName);
	}

	/** 新股申购左侧菜单（电子签约子项由调用者动态加入） */
	public static List<MenuModel> getXGSGMenus(String configName) {
		// Same parsing as getMenus; a hasChild="true" item keeps an empty child list until the
		// caller adds to it.
		return getMenus(configName);
	}

	/** 基金预约委托左侧菜单 */
	public static List<MenuModel> getJJYYWTMenus(String configName) {
		return getMenus(configName);
	}

	/** 转融通出借左侧菜单 */
	public static List<MenuModel> getZRTCJMenus(String configName) {
		return getMenus(configName);
	}

	private static MenuModel newMenu(XmlResourceParser parser) {
		MenuModel menu = new MenuModel();
		menu.setMenuId(attr(parser, "id"));
		menu.setMenuName(attr(parser, "name"));
		menu.setHasChild("true".equals(attr(parser, "hasChild")));
		String icon = attr(parser, "icon");
		// A blank icon attribute leaves the model's default icon unset instead of looking up an
		// empty drawable name.
		if (icon.length() > 0) {
			menu.setNormalIconId(Res.getDrawableID(icon));
		}
		String selIcon = attr(parser, "selIcon");
		if (selIcon.length() > 0) {
			menu.setSelIconId(Res.getDrawableID(selIcon));
			// The selected icon's name is kept as well as its resolved id.
			menu.setSelIconName(selIcon);
		}
		return menu;
	}

	/** 没有该属性时为 ""，所以菜单 id 从不为 null */
	private static String attr(XmlResourceParser parser, String name) {
		String value = parser.getAttributeValue(null, name);
		// Surrounding whitespace is trimmed, so a blank value such as "  " counts as missing for
		// icon and selIcon.
		return value == null ? "" : value.trim();
	}
}
