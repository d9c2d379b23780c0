package com.fennovik.androidpad.gz;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.AppTestBase;
import com.fennovik.androidpad.zhongxinjiantou.VariantActivity;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.commons.android.base.CA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the gz area's tests (bond repos, IPOs, money funds, share transfer): log in to trade,
 * tap the left menu of a trade module, read and tap the rows of the page's table, answer dialogs.
 */
abstract class GzTestBase extends AppTestBase {

	/** The trade module's right pane: its (first) list is the page's table. */
	static final String PAGE = "base_frame_content_right";

	/** Each test logs in anew: the trade login of an earlier test (a static flag) is gone. */
	@Before
	public void loggedOut() {
		TradeAccounts.loginOut();
	}

	/** Home page, then the trade login of the seeded account: the trade module. */
	static void trade() throws Exception {
		launchToHome();
		tradeLogin("10000001", "111111");
		// the module opens its default page (holdings) once the risk-assessment check answers
		waitUntil(() -> CA.getView("txt_jy_chicang_zongzichan") != null);
	}

	/**
	 * The variant's home page (its menu bar has the share-transfer icon and the "other" popup of the
	 * IPO module), then the trade login of the seeded account.
	 */
	static void variantTrade() throws Exception {
		launchToHome(VariantActivity.class);
		tradeLogin("10000001", "111111");
		waitUntil(() -> CA.getView("txt_jy_chicang_zongzichan") != null);
	}

	/** The variant's "other" icon, then the item-th icon of its popup (0 share transfer ... 3 IPO). */
	static void otherMenu(int item) {
		click("main_menu_other");
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tap(((ViewGroup) content).getChildAt(item));
		idle(100);
	}

	/** Taps a left-menu entry: the group named group, then (when given) its child named child. */
	static void menu(String group, String child) {
		ExpandableListView lv = (ExpandableListView) CA.getView("menu_list");
		ExpandableListAdapter a = lv.getExpandableListAdapter();
		for (int g = 0; g < a.getGroupCount(); g++) {
			if (!group.equals(((MenuModel) a.getGroup(g)).getMenuName())) {
				continue;
			}
			if (child == null) {
				onScreen(lv).performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
				return;
			}
			if (!lv.isGroupExpanded(g)) {
				lv.expandGroup(g);
			}
			for (int c = 0; c < a.getChildrenCount(g); c++) {
				if (child.equals(((MenuModel) a.getChild(g, c)).getMenuName())) {
					onScreen(lv).performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
					return;
				}
			}
		}
		throw new AssertionError("no menu " + group + "/" + child);
	}

	/** The texts of each row of a list (header and footer rows left out), cells joined by "|". */
	static List<String> rows(String listId) {
		ListView lv = listIn(CA.getView(listId));
		ListAdapter a = lv.getAdapter();
		List<String> out = new ArrayList<String>();
		for (int i = lv.getHeaderViewsCount(); i < a.getCount() - lv.getFooterViewsCount(); i++) {
			out.add(cellTexts(a.getView(i, null, lv)));
		}
		return out;
	}

	/** Taps the first row of a list that contains all the given texts. */
	static void tapRow(String listId, String... parts) throws Exception {
		String wanted = waitRow(listId, parts);
		ListView lv = listIn(CA.getView(listId));
		int i = lv.getHeaderViewsCount() + rows(listId).indexOf(wanted);
		onScreen(lv).performItemClick(lv.getChildAt(i - lv.getFirstVisiblePosition()), i, lv.getItemIdAtPosition(i));
		idle(100);
	}

	/** Taps the item of the newest popup menu that shows the given text. */
	static void popupItem(String text) {
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		View item = find(content, text);
		if (item == null) {
			throw new AssertionError("no popup item " + text);
		}
		tap(item);
		idle(100);
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** The list view itself, or the first one inside (a pull-to-refresh list wraps one). */
	private static ListView listIn(View v) {
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView lv = listIn(((ViewGroup) v).getChildAt(i));
				if (lv != null) {
					return lv;
				}
			}
		}
		return null;
	}


	/** Waits for a list to show a row containing all the given texts; returns that row. */
	static String waitRow(String listId, String... parts) throws Exception {
		String[] found = new String[1];
		try {
			waitUntil(() -> (found[0] = row(rows(listId), parts)) != null);
		} catch (AssertionError e) {
			throw new AssertionError("no row with " + Arrays.toString(parts) + " in " + rows(listId));
		}
		return found[0];
	}

	private static String row(List<String> rows, String... parts) {
		for (String r : rows) {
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

	/** The newest showing dialog whose message contains part, or null. */
	static AlertDialog dialog(String part) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
				CharSequence m = shadowOf((AlertDialog) shown.get(i)).getMessage();
				if (m != null && m.toString().contains(part)) {
					return (AlertDialog) shown.get(i);
				}
			}
		}
		return null;
	}

	/** Waits for a dialog whose message contains part, taps its positive button, returns the message. */
	static String answer(String part) throws Exception {
		try {
			waitUntil(() -> dialog(part) != null);
		} catch (AssertionError e) {
			List<String> showing = new ArrayList<String>();
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d instanceof AlertDialog && d.isShowing()) {
					showing.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
				}
			}
			throw new AssertionError("no dialog with " + part + "; showing: " + showing);
		}
		AlertDialog d = dialog(part);
		String m = shadowOf(d).getMessage().toString();
		tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
		idle(100);
		return m;
	}

	static String text(String id) {
		return ((TextView) CA.getView(id)).getText().toString();
	}

	static void type(String id, String s) {
		((TextView) CA.getView(id)).setText(s);
	}

	/** Picks the entry of a spinner whose text contains part. */
	static void choose(String id, String part) {
		Spinner sp = (Spinner) CA.getView(id);
		for (int i = 0; i < sp.getCount(); i++) {
			if (String.valueOf(sp.getItemAtPosition(i)).contains(part)) {
				sp.setSelection(i);
				idle(100);
				return;
			}
		}
		throw new AssertionError("no " + part + " in " + id);
	}

	static void click(String id) {
		tap(CA.getView(id));
	}
}
