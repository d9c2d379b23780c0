package com.fennovik.androidpad.jy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.AppTestBase;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.view.DoubleClick;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Shared steps of the trade tests: enter the trade module logged in as the seed account, pick a
 * left-menu entry by its name as a user does, read a table's rows as the user sees them.
 */
public abstract class JYTestBase extends AppTestBase {

	/** Robolectric keeps the app's statics from test to test; a new app process starts logged out of trading. */
	@Before
	public void startLoggedOutOfTrading() {
		TradeAccounts.loginOut();
		ShadowAlertDialog.reset();
	}

	/**
	 * Starts the app, logs in as the registered user 13800000001 (a guest's watch list would pop a
	 * "log in first" alert error over the trade screens) and logs in to trading: the trade module with
	 * its holdings.
	 */
	protected static void enterTrade() throws Exception {
		startToLoginPage();
		type("et_first_login_phone", "13800000001");
		type("et_first_login_psw", "123456");
		click("btn_first_login_ok");
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		Robolectric.buildActivity(BaseActivity.class, next[0]).setup();
		// The home page shows the site's announcement 3 s after it opens: the user closes it.
		idle(3500);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		if (notice != null && notice.isShowing()) {
			tap(notice.getButton(DialogInterface.BUTTON_NEGATIVE));
		}
		ShadowAlertDialog.reset();
		tradeLogin("10000001", "111111");
		waitForHoldings();
	}

	/** Waits for the trade module's default page: the holdings with their fund summary. */
	protected static void waitForHoldings() throws Exception {
		waitUntil(() -> CA.getView("txt_jy_chicang_zongzichan") != null && !text("txt_jy_chicang_zongzichan").isEmpty());
	}

	/** Fills the open trade login dialog as a user does (the shown check code typed back) and submits it. */
	protected static void login(String account, String password) throws Exception {
		waitUntil(() -> CA.getView("trade_login_ok") != null);
		type("et_trade_account", account);
		type("et_trade_passwd", password);
		TextView vcode = (TextView) CA.getView("et_trade_vcode");
		if (vcode != null && vcode.isShown()) {
			vcode.setText(text("txt_trade_login_authCode"));
		}
		later();
		click("trade_login_ok");
	}

	/**
	 * Enters HK Stock Connect trading as the app offers it here: logged in to trading, the user looks
	 * up 00700 in the top search, opens its quote and presses the right menu's buy: the HK Connect
	 * trade module opens on its buy page.
	 */
	protected static void enterGGT() throws Exception {
		enterTrade();
		buyFromQuote("00700", "腾讯控股");
	}

	/** Looks the code up in the top search, opens its quote and presses the right menu's buy: its order screen opens. */
	protected static void buyFromQuote(String code, String name) throws Exception {
		type("et_top_search", code);
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		ListView found = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		waitUntil(() -> found.getCount() > 0);
		shadowOf(onScreen(found)).performItemClick(0);
		waitUntil(() -> text("stock_name_tv").equals(name));
		click("buy_menu_tv");
		waitUntil(() -> CA.getView("tv_trade_stockname") != null && text("tv_trade_stockname").equals(name));
	}

	/** Clicks the left-menu entry shown with this name (opening its group first when it is a child). */
	protected static void menu(String name) throws Exception {
		ExpandableListView list = (ExpandableListView) CA.getView("menu_list");
		ExpandableListAdapter a = list.getExpandableListAdapter();
		for (int g = 0; g < a.getGroupCount(); g++) {
			MenuModel group = (MenuModel) a.getGroup(g);
			if (name.equals(group.getMenuName())) {
				click(list, ExpandableListView.getPackedPositionForGroup(g));
				return;
			}
			for (int c = 0; c < a.getChildrenCount(g); c++) {
				if (name.equals(((MenuModel) a.getChild(g, c)).getMenuName())) {
					list.expandGroup(g);
					idle(50);
					click(list, ExpandableListView.getPackedPositionForChild(g, c));
					return;
				}
			}
		}
		throw new AssertionError("no menu " + name);
	}

	private static void click(ExpandableListView list, long packed) {
		int flat = list.getFlatListPosition(packed);
		onScreen(list).performItemClick(null, flat, list.getItemIdAtPosition(flat));
		idle(200);
	}

	/** The texts of each data row of the table with this id (a PullToRefreshListView or a ListView). */
	protected static List<List<String>> rows(String listId) {
		ListView lv = listView(listId);
		ListAdapter a = lv.getAdapter();
		List<List<String>> out = new ArrayList<>();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			if (a.getItemViewType(i) == AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
				continue;
			}
			List<String> texts = new ArrayList<>();
			collect(a.getView(i, null, lv), texts);
			if (!texts.isEmpty()) {
				out.add(texts);
			}
		}
		return out;
	}

	private static void collect(View v, List<String> texts) {
		if (v instanceof TextView) {
			texts.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), texts);
			}
		}
	}

	/**
	 * Waits for the next message dialog, presses its button (DialogInterface.BUTTON_POSITIVE or
	 * BUTTON_NEGATIVE) and returns its title and message as the user read them.
	 */
	protected static String answer(int which) throws Exception {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		String shown = shadowOf(d).getTitle() + "\n" + shadowOf(d).getMessage();
		ShadowAlertDialog.reset();
		tap(d.getButton(which));
		idle(200);
		return shown;
	}

	/** Presses the positive button of the next message dialog and returns its title and message. */
	protected static String ok() throws Exception {
		return answer(DialogInterface.BUTTON_POSITIVE);
	}

	/** Clicks the view with this id. */
	protected static void click(String id) throws Exception {
		waitUntil(() -> CA.getView(id) != null);
		tap(CA.getView(id));
		idle(200);
	}

	/** Clicks data row i (from 0) of the table with this id. */
	protected static void clickRow(String listId, int i) {
		ListView lv = listView(listId);
		int pos = lv.getHeaderViewsCount() + i;
		onScreen(lv).performItemClick(lv.getChildAt(pos - lv.getFirstVisiblePosition()), pos, lv.getItemIdAtPosition(pos));
		idle(200);
	}

	private static ListView listView(String listId) {
		View v = CA.getView(listId);
		return v instanceof ListView ? (ListView) v : ((PullToRefreshListView) v).getRefreshableView();
	}

	/** Picks the item of the spinner with this id whose text contains the given text. */
	protected static void select(String spinnerId, String item) {
		Spinner sp = (Spinner) CA.getView(spinnerId);
		for (int i = 0; i < sp.getCount(); i++) {
			if (String.valueOf(sp.getItemAtPosition(i)).contains(item)) {
				sp.setSelection(i);
				idle(200);
				return;
			}
		}
		throw new AssertionError("no " + item + " in " + spinnerId);
	}

	/** The text of the TextView with this id. */
	protected static String text(String id) {
		return ((TextView) CA.getView(id)).getText().toString();
	}

	/** Types into the field with this id (once its page has opened). */
	protected static void type(String id, String value) throws Exception {
		waitUntil(() -> CA.getView(id) != null);
		((TextView) CA.getView(id)).setText(value);
	}

	/**
	 * Some time passes before the user's next click: the app ignores a click that follows another
	 * within its double-click guard (DoubleClick, measured on the real clock), e.g. a second login.
	 */
	protected static void later() throws Exception {
		Field last = DoubleClick.class.getDeclaredField("lastTime");
		last.setAccessible(true);
		last.setLong(null, Long.MIN_VALUE / 2);
	}

	/** The row of the table with this id whose texts contain all these values; fails when none does. */
	protected static List<String> rowWith(String listId, String... values) {
		for (List<String> r : rows(listId)) {
			if (r.containsAll(List.of(values))) {
				return r;
			}
		}
		throw new AssertionError("no row with " + List.of(values) + " in " + rows(listId));
	}

	/** Whether the table with this id shows a row holding all these values. */
	protected static boolean hasRow(String listId, String... values) {
		return rows(listId).stream().anyMatch(r -> r.containsAll(List.of(values)));
	}
}
