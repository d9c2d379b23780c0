package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.AppTestBase;
import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jy.adapter.BaseQueryAdapter;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers of the refinancing tests: the two ZRT modules, their left menus, the tables and the dialogs. */
public abstract class ZrtTestBase extends AppTestBase {

	/** A new app process: no account logged in yet. */
	@Before
	public void loggedOut() {
		TradeAccounts.loginOut();
		RzrqAccounts.loginOut();
	}

	/** The main menu's 转融通出借 icon, then the trade login it asks for (10000001): the lending module. */
	protected static void openLending() throws Exception {
		launchToHome();
		tap(CA.getView("main_menu_zrtcj"));
		waitUntil(() -> CA.getView("trade_login_ok") != null);
		((TextView) CA.getView("et_trade_account")).setText("10000001");
		((TextView) CA.getView("et_trade_passwd")).setText("111111");
		TextView vcode = (TextView) CA.getView("et_trade_vcode");
		if (vcode != null && vcode.isShown()) {
			vcode.setText(((TextView) CA.getView("txt_trade_login_authCode")).getText());
		}
		tap(CA.getView("trade_login_ok"));
		waitUntil(() -> TradeAccounts.isLogined);
		waitUntil(() -> CA.getView("et_zrt_zqdm") != null);
	}

	/**
	 * The borrowing module: the variant's 转融通借入 icon (only its menu bar binds one), then the margin
	 * login it asks for, filled with the credit account 20000001.
	 */
	protected static void openBorrowing() throws Exception {
		launchToHome(VariantActivity.class);
		tap(CA.getView("main_menu_zrtjr"));
		waitUntil(() -> CA.getView("btn_rzrq_login_ok") != null);
		((TextView) CA.getView("et_rzrq_login_account")).setText("20000001");
		((TextView) CA.getView("et_rzrq_login_password")).setText("333333");
		tap(CA.getView("btn_rzrq_login_ok"));
		waitUntil(() -> RzrqAccounts.isLogined && CA.getView("tv_zrt_kjsl") != null);
	}

	/** Taps the left-menu entry with that name (a group's child: its group is opened first). */
	protected static void menu(String name) {
		ExpandableListView list = (ExpandableListView) CA.getView("menu_list");
		ExpandableListAdapter a = list.getExpandableListAdapter();
		for (int g = 0; g < a.getGroupCount(); g++) {
			MenuModel group = (MenuModel) a.getGroup(g);
			if (group.getMenuName().equals(name)) {
				onScreen(list).performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
				idle(200);
				return;
			}
			for (int c = 0; c < a.getChildrenCount(g); c++) {
				if (((MenuModel) a.getChild(g, c)).getMenuName().equals(name)) {
					list.expandGroup(g);
					onScreen(list).performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
					idle(200);
					return;
				}
			}
		}
		throw new AssertionError("no menu " + name);
	}

	/** The table rows on the page (each row's cells joined by spaces). */
	protected static List<String> rows() {
		ListView lv = ((PullToRefreshListView) CA.getView("jy_list")).getRefreshableView();
		ListAdapter a = lv.getAdapter();
		if (a instanceof HeaderViewListAdapter) {
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		}
		String[][] cells = ((BaseQueryAdapter) a).rowItemTXT;
		List<String> rows = new ArrayList<String>();
		for (int i = 0; cells != null && i < cells.length; i++) {
			rows.add(String.join(" ", Arrays.asList(cells[i])));
		}
		return rows;
	}

	/** Waits for the table to show a row containing text; returns its position. */
	protected static int waitForRowAt(String text) throws Exception {
		int[] at = { -1 };
		waitUntil(() -> {
			List<String> r = rows();
			for (int i = 0; i < r.size() && at[0] < 0; i++) {
				at[0] = r.get(i).contains(text) ? i : -1;
			}
			return at[0] >= 0;
		});
		return at[0];
	}

	/** Waits for the table to show a row containing text; returns that row. */
	protected static String waitForRow(String text) throws Exception {
		int at = waitForRowAt(text);
		return rows().get(at);
	}

	/** Taps the table row containing text (position 0 of the list is its refresh header). */
	protected static void tapRow(String text) throws Exception {
		int row = waitForRowAt(text) + 1;
		ListView lv = ((PullToRefreshListView) CA.getView("jy_list")).getRefreshableView();
		onScreen(lv).performItemClick(lv.getChildAt(row), row, row);
	}

	/**
	 * The dialogs shown since the given one (all when null), newest last, that still show; the home page's
	 * alert-subscription query answers a guest with an error dialog at some moment, which is left out.
	 */
	private static List<AlertDialog> shownAfter(AlertDialog before) {
		List<AlertDialog> found = new ArrayList<AlertDialog>();
		List<Dialog> all = ShadowDialog.getShownDialogs();
		for (int i = before == null ? 0 : all.indexOf(before) + 1; i < all.size(); i++) {
			if (all.get(i) instanceof AlertDialog && all.get(i).isShowing()
					&& !shadowOf((AlertDialog) all.get(i)).getMessage().toString().contains("预警功能")) {
				found.add((AlertDialog) all.get(i));
			}
		}
		return found;
	}

	/** Waits for a dialog shown after the given one and returns the newest. */
	protected static AlertDialog waitForDialog(AlertDialog before) throws Exception {
		waitUntil(() -> !shownAfter(before).isEmpty());
		List<AlertDialog> found = shownAfter(before);
		return found.get(found.size() - 1);
	}

	protected static String message(AlertDialog d) {
		assertNotNull(d);
		return shadowOf(d).getMessage().toString();
	}

	/** Presses 确定 on the confirmation (the newest dialog, one with 取消) and returns the dialog that answers. */
	protected static AlertDialog confirm() throws Exception {
		List<AlertDialog> shown = shownAfter(null);
		AlertDialog ask = shown.get(shown.size() - 1);
		assertEquals("取消", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
		return waitForDialog(ask);
	}

	/** The date days from today, yyyyMMdd. */
	protected static String dateAfter(int days) {
		return com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse.dateAfter(days);
	}

	/** yyyyMMdd as yyyy-MM-dd, as the date fields show it. */
	protected static String dashed(String ymd) {
		return ymd.substring(0, 4) + "-" + ymd.substring(4, 6) + "-" + ymd.substring(6);
	}

	/** The order number a reply dialog names (委托编号 or 合同序号). */
	protected static String orderNumber(AlertDialog reply) {
		Matcher m = Pattern.compile("(委托编号|合同序号)：(\\d+)").matcher(message(reply));
		assertTrue(message(reply), m.find());
		return m.group(2);
	}

	protected static void setText(String id, String text) {
		((TextView) CA.getView(id)).setText(text);
	}

	protected static String text(String id) {
		return ((TextView) CA.getView(id)).getText().toString();
	}

	/** Presses the only button of an answer dialog. */
	protected static void ok(AlertDialog d) {
		tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
	}
}
