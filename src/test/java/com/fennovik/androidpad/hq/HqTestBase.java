package com.fennovik.androidpad.hq;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.AppTestBase;
import com.fennovik.commons.android.base.CA;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the quotes / start / info tests: reading lists, texts, dialogs and toasts as a user sees them. */
abstract class HqTestBase extends AppTestBase {

	/**
	 * Each test is a new install in a new app process: the app's process-wide singletons (the local database holding the
	 * watch lists and pushed messages, the recently viewed list, alert orders, logins) start afresh, as
	 * they do when Android starts the app.
	 */
	@org.junit.Before
	public void freshProcess() throws Exception {
		// a new install, like the preferences: no local databases of an earlier test
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		for (String db : app.databaseList()) {
			app.deleteDatabase(db);
		}
		for (String[] f : new String[][] { { "com.fennovik.androidpad.utils.dbutil.KDSDBUtils", "instance" },
				{ "com.fennovik.androidpad.utils.dbutil.KDSDao", "instance" },
				{ "com.fennovik.androidpad.utils.LishiliulanStockCodesUtil", "instance" } }) {
			java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		com.fennovik.androidpad.utils.YJManageUtil.getInstance().getYJDZMap().clear();
		com.fennovik.androidpad.SysUserInfo.kdsId = "";
		com.fennovik.androidpad.TradeAccounts.isLogined = false;
		com.fennovik.androidpad.handle.jy.JYLeftListViewHandle.isYJCP = false;
		com.fennovik.androidpad.handle.jy.JYLeftListViewHandle.isCP = false;
	}

	/** The text of the view with this id name ("" when absent). */
	static String text(String id) {
		View v = CA.getView(id);
		return v instanceof TextView ? ((TextView) v).getText().toString() : "";
	}

	static void click(String id) {
		tap(CA.getView(id));
	}

	/** The first shown ListView inside the frame (or view) with this id name. */
	static ListView list(String frame) {
		return find(CA.getView(frame), ListView.class);
	}

	static <T extends View> T find(View v, Class<T> type) {
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				T t = find(g.getChildAt(i), type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Every row of the list, as the texts of its text views joined by "|". */
	static List<String> rows(ListView lv) {
		List<String> rows = new ArrayList<String>();
		if (lv == null || lv.getAdapter() == null) {
			return rows;
		}
		ListAdapter a = lv.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			rows.add(texts(a.getView(i, null, lv)));
		}
		return rows;
	}

	/** The rows of the quote list in the left part of the content frame. */
	static List<String> leftRows() {
		return rows(list("base_frame_content_left"));
	}

	/** The texts of the view's text views (shown ones), joined by "|". */
	static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.length() == 0 ? "" : sb.substring(1);
	}

	private static void collect(View v, StringBuilder sb) {
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			sb.append('|').append(((TextView) v).getText().toString().trim());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	/** Texts of the whole window. */
	static String screen() {
		return texts(CA.getActivity().getWindow().getDecorView());
	}

	/** Clicks row i of the list (a row not laid out yet is made by the adapter, as the list would). */
	static void clickRow(ListView lv, int i) {
		View row = lv.getChildAt(i - lv.getFirstVisiblePosition());
		if (row == null) {
			row = lv.getAdapter().getView(i, null, lv);
		}
		onScreen(lv).performItemClick(row, i, lv.getAdapter().getItemId(i));
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String dialogMessage() {
		AlertDialog d = dialog();
		return d == null || shadowOf(d).getMessage() == null ? "" : shadowOf(d).getMessage().toString();
	}

	/** Clicks the positive button of the latest dialog (the click reaches its listener through the main looper). */
	static void dialogOk() {
		tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
		idle(50);
	}

	/** The content of the latest popup window shown (null when none is showing). */
	static View popup() {
		android.widget.PopupWindow w = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return w == null || !w.isShowing() ? null : w.getContentView();
	}

	/** Types into the search box of the top bar and picks the result row containing the text. */
	static void search(String typed, String pick) throws InterruptedException {
		// The code tables arrive a few seconds after the start: type again until the pick is listed.
		TextView box = (TextView) CA.getView("et_top_search");
		waitUntil(() -> {
			if (popup() == null) {
				box.setText("");
				box.setText(typed);
			}
			return popup() != null && rows(find(popup(), ListView.class)).stream().anyMatch(r -> r.contains(pick));
		});
		ListView results = find(popup(), ListView.class);
		List<String> found = rows(results);
		for (int i = 0; i < found.size(); i++) {
			if (found.get(i).contains(pick)) {
				clickRow(results, i);
				return;
			}
		}
	}

	/** Starts the app and logs in with a mobile number on the first page: the home page of that user. */
	static com.fennovik.commons.android.base.BaseActivity loginToHome(String phone, String password) throws Exception {
		com.fennovik.commons.android.base.BaseActivity first = startToLoginPage();
		((TextView) CA.getView("et_first_login_phone")).setText(phone);
		((TextView) CA.getView("et_first_login_psw")).setText(password);
		click("btn_first_login_ok");
		android.content.Intent[] next = new android.content.Intent[1];
		waitUntil(() -> (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return org.robolectric.Robolectric.buildActivity(com.fennovik.commons.android.base.BaseActivity.class, next[0]).setup().get();
	}

	/** Fills a trade-account form (account, password, the shown check code). */
	static void fillAccount(String account, String password) {
		((TextView) CA.getView("et_trade_account")).setText(account);
		((TextView) CA.getView("et_trade_passwd")).setText(password);
		TextView vcode = (TextView) CA.getView("et_trade_vcode");
		if (vcode != null && vcode.isShown()) {
			vcode.setText(((TextView) CA.getView("txt_trade_login_authCode")).getText());
		}
	}

	/** Clicks the bottom menu icon, then item i of the menu that pops up above it. */
	static void menu(String icon, int item) {
		click(icon);
		tap(((ViewGroup) popup()).getChildAt(item));
	}

	/** Waits until the left quote list shows a row containing the text. */
	static void waitRow(String part) throws InterruptedException {
		waitUntil(() -> leftRows().stream().anyMatch(r -> r.contains(part)));
	}
}
