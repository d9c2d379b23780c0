package com.fennovik.androidpad.rzrq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.AppTestBase;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jy.parsemenu.MenuParseConfig;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Margin trading as its user drives it: the credit login from the main menu, the left menu, the tables. */
public abstract class RzrqTestBase extends AppTestBase {

	static final String CREDIT = "20000001";
	static final String CREDIT_PASSWORD = "333333";

	/** Each test is a new app process: no margin session (a static of the app) left over from an earlier test. */
	@Before
	public void noMarginSession() {
		RzrqAccounts.loginOut();
	}

	/** Types the credit account and password into the margin login dialog and presses 登录. */
	static void fillLogin(String account, String password) {
		((TextView) CA.getView("et_rzrq_login_account")).setText(account);
		((TextView) CA.getView("et_rzrq_login_password")).setText(password);
		tap(CA.getView("btn_rzrq_login_ok"));
	}

	/** From the start: home as a guest, the margin icon, the credit login: the margin module with its holdings. */
	static void marginLogin() throws Exception {
		launchToHome();
		tap(CA.getView("main_menu_rzrq"));
		waitUntil(() -> CA.getView("btn_rzrq_login_ok") != null);
		fillLogin(CREDIT, CREDIT_PASSWORD);
		waitUntil(() -> RzrqAccounts.isLogined && CA.getView("rzrq_chicang_list") != null);
	}

	/** Clicks a row of the margin left menu by its id (a group row, or a child row under its opened group). */
	static void menu(String id) {
		ExpandableListView list = (ExpandableListView) CA.getView("menu_list");
		List<MenuModel> menus = MenuParseConfig.getMenus("rzrq_menu_config");
		for (int g = 0; g < menus.size(); g++) {
			MenuModel group = menus.get(g);
			if (id.equals(group.getMenuId())) {
				onScreen(list).performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
				idle(100);
				return;
			}
			for (int c = 0; c < group.getChildMenus().size(); c++) {
				if (id.equals(group.getChildMenus().get(c).getMenuId())) {
					list.expandGroup(g);
					onScreen(list).performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
					idle(100);
					return;
				}
			}
		}
		throw new AssertionError("no margin menu " + id);
	}

	/** Opens a margin menu and waits for the view that screen shows. */
	static void open(String menuId, String viewId) throws InterruptedException {
		menu(menuId);
		waitUntil(() -> CA.getView(viewId) != null && CA.getView(viewId).isShown());
	}

	static ListView listView(String listId) {
		View v = CA.getView(listId);
		assertNotNull(listId, v);
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	/** Taps the row of the table that contains every given text (waiting for it). */
	static void tapRow(String listId, String... parts) throws InterruptedException {
		String wanted = waitRow(listId, parts);
		ListView lv = listView(listId);
		int pos = rows(listId).indexOf(wanted) + lv.getHeaderViewsCount();
		View row = lv.getAdapter().getView(pos, null, lv);
		onScreen(lv).performItemClick(row, pos, lv.getAdapter().getItemId(pos));
		idle(100);
	}

	/**
	 * On an order screen with the code in: waits for its quote and price, types the quantity, presses
	 * the order button and 确定 in the confirmation: the dialog with the server's answer.
	 */
	static AlertDialog placeOrder(String quantity) throws InterruptedException {
		waitUntil(() -> text("tv_trade_stockname").length() > 0 && text("et_trade_jg").length() > 0);
		type("et_trade_sl", quantity);
		return confirm(clickForDialog(CA.getView("btn_trade_submit")));
	}

	/** The data rows a table shows, each as its cells' texts joined by "|". */
	static List<String> rows(String listId) {
		ListView lv = listView(listId);
		Adapter a = lv.getAdapter();
		if (a instanceof HeaderViewListAdapter) {
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		}
		List<String> out = new ArrayList<String>();
		if (a == null) {
			return out;
		}
		for (int i = 0; i < a.getCount(); i++) {
			out.add(cellTexts(a.getView(i, null, lv)));
		}
		return out;
	}

	/** The texts of a view tree, joined by "|". */

	/** Clicks the view and waits for the alert dialog it brings up (a confirmation, a result, an error). */
	static AlertDialog clickForDialog(View v) throws InterruptedException {
		int shown = ShadowDialog.getShownDialogs().size();
		tap(v);
		return nextDialog(shown);
	}

	/**
	 * Waits for an alert dialog shown after the first {@code shown} ones. A guest's watch list may
	 * pop up its own refusal of the price-alert query at any time (see the report): that one is passed over.
	 */
	static AlertDialog nextDialog(int shown) throws InterruptedException {
		AlertDialog[] found = new AlertDialog[1];
		waitUntil(() -> {
			List<Dialog> all = ShadowDialog.getShownDialogs();
			for (int i = shown; i < all.size(); i++) {
				Dialog d = all.get(i);
				if (d instanceof AlertDialog && d.isShowing() && !String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("预警")) {
					found[0] = (AlertDialog) d;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	static String message(AlertDialog d) {
		return String.valueOf(shadowOf(d).getMessage());
	}

	/** Presses the dialog's 确定 and waits for the dialog its answer brings up. */
	static AlertDialog confirm(AlertDialog d) throws InterruptedException {
		return clickForDialog(d.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	static void ok(AlertDialog d) {
		tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
		idle(100);
	}

	/** Waits until the table shows a row containing every given text. */
	static String waitRow(String listId, String... parts) throws InterruptedException {
		String[] found = new String[1];
		waitUntil(() -> (found[0] = row(listId, parts)) != null);
		return found[0];
	}

	/** The first row of the table containing every given text, or null. */
	static String row(String listId, String... parts) {
		for (String r : rows(listId)) {
			boolean all = true;
			for (String p : parts) {
				all &= r.contains(p);
			}
			if (all) {
				return r;
			}
		}
		return null;
	}

	/** Types into a field as from the keyboard: the field sees a key as well as the new text. */
	static void key(String id, String text) {
		TextView v = (TextView) CA.getView(id);
		v.setText(text);
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_END));
	}

	static void type(String id, String text) {
		((TextView) CA.getView(id)).setText(text);
	}

	static String text(String id) {
		return ((TextView) CA.getView(id)).getText().toString();
	}
}
