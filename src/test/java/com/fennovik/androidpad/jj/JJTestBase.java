package com.fennovik.androidpad.jj;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.AppTestBase;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jy.JYLeftListViewHandle;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fund-area helpers: the fund module as a user opens it, its left menu, and the rows a table shows. */
public abstract class JJTestBase extends AppTestBase {

	/** A new user session: the app's static login state outlives the previous test in this JVM. */
	@Before
	public void loggedOut() {
		TradeAccounts.loginOut();
	}

	/** Starts the app as a guest, logs in to trading, then opens 基金 from the main menu (fund shares page). */
	protected static void openFunds() throws Exception {
		launchToHome();
		tradeLogin("10000001", "111111");
		tap(CA.getView("main_menu_jj"));
		waitUntil(() -> CA.getView("jj_fene_list") != null);
		seen = ShadowDialog.getShownDialogs().size();
	}

	/** Starts the app as a guest and logs in to trading: the trade module, whose menu holds the cash-treasure and registration-transfer pages. */
	protected static void openTrade() throws Exception {
		openTrade(BaseActivity.class);
	}

	/** The same, started by the given launcher (the variant's menu bar has the 场内基金, 理财 and "other" icons). */
	protected static void openTrade(Class<? extends BaseActivity> launcher) throws Exception {
		openTrade(launcher, "10000001", "111111", "600000");
	}

	/** The same with this account, whose positions show the held code. */
	protected static void openTrade(Class<? extends BaseActivity> launcher, String account, String password, String held) throws Exception {
		launchToHome(launcher);
		tradeLogin(account, password);
		// the trade menu first checks the risk assessment, then shows the positions: a click before that is undone
		waitUntil(() -> JYLeftListViewHandle.isYJCP && !JYLeftListViewHandle.isThread);
		awaitRow("jy_list", held);
		seen = ShadowDialog.getShownDialogs().size();
	}

	/** From the variant's trade module: taps a menu-bar icon, then (item >= 0) the item-th icon of the popup it opens. */
	protected static void icon(String id, int item) {
		tap(CA.getView(id));
		if (item >= 0) {
			View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			tap(((ViewGroup) content).getChildAt(item));
		}
		idle(200);
	}

	/** Clicks the left-menu entry with this name, opening its group first when it is a child. */
	protected static void menu(String name) {
		ExpandableListView list = (ExpandableListView) CA.getView("menu_list");
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < list.getCount(); i++) {
				MenuModel m = (MenuModel) list.getItemAtPosition(i);
				if (name.equals(m.getMenuName())) {
					shadowOf(onScreen(list)).performItemClick(i);
					idle(200);
					return;
				}
			}
			// not shown: click the group that holds it open (which also opens the group's first page)
			for (int i = 0; i < list.getCount(); i++) {
				MenuModel m = (MenuModel) list.getItemAtPosition(i);
				if (m.isHasChild() && m.getChildMenus().stream().anyMatch(c -> name.equals(c.getMenuName()))) {
					shadowOf(onScreen(list)).performItemClick(i);
					idle(200);
					if (name.equals(m.getChildMenus().get(0).getMenuName())) {
						return;
					}
					break;
				}
			}
		}
		throw new AssertionError("no menu " + name);
	}

	/** The table's rows as the user sees them, each row's cell texts joined by "|". */
	protected static List<String> rows(String listId) {
		View v = CA.getView(listId);
		assertNotNull(listId, v);
		ListView lv = ((PullToRefreshListView) v).getRefreshableView();
		ListAdapter a = lv.getAdapter();
		if (a instanceof HeaderViewListAdapter) {
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		}
		List<String> out = new ArrayList<>();
		for (int i = 0; i < a.getCount(); i++) {
			out.add(String.join("|", texts(a.getView(i, null, lv))));
		}
		return out;
	}

	/** Clicks table row i (0 = first data row). */
	protected static void clickRow(String listId, int row) {
		idle(100);// rows() reads the adapter: lets the list lay out the row views that a reply just brought
		ListView lv = ((PullToRefreshListView) CA.getView(listId)).getRefreshableView();
		shadowOf(onScreen(lv)).performItemClick(row + lv.getHeaderViewsCount());
		idle(200);
	}

	/** Waits for the row containing all these texts and clicks it. */
	protected static void clickRow(String listId, String... cells) throws InterruptedException {
		clickRow(listId, rows(listId).indexOf(awaitRow(listId, cells)));
	}

	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/**
	 * Waits for an alert dialog with a message shown since the last one answered (or since the fund
	 * page opened), returns "title: message", and presses its positive (yes) or negative button.
	 */
	protected static String answer(boolean yes) throws InterruptedException {
		AlertDialog[] shown = new AlertDialog[1];
		waitUntil(() -> (shown[0] = newDialog()) != null);
		AlertDialog d = shown[0];
		seen = ShadowDialog.getShownDialogs().indexOf(d) + 1;
		String text = shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
		tap(d.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
		idle(200);
		return text;
	}

	/** Like answer(yes), for the dialog whose message holds this text, when others may show around it. */
	protected static String answer(String holding, boolean yes) throws InterruptedException {
		AlertDialog[] shown = new AlertDialog[1];
		waitUntil(() -> (shown[0] = newDialog(holding)) != null);
		String text = shadowOf(shown[0]).getTitle() + ": " + shadowOf(shown[0]).getMessage();
		tap(shown[0].getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
		idle(200);
		return text;
	}

	private static AlertDialog newDialog() {
		return newDialog("");
	}

	private static AlertDialog newDialog(String holding) {
		List<Dialog> all = ShadowDialog.getShownDialogs();
		for (int i = seen; i < all.size(); i++) {
			Dialog d = all.get(i);
			CharSequence m = d instanceof AlertDialog ? shadowOf((AlertDialog) d).getMessage() : null;
			// The watch-list home page asks for price alerts as a guest and shows the refusal (an HQ fault): not ours.
			if (d.isShowing() && m != null && m.length() > 0 && !m.toString().contains("预警功能") && m.toString().contains(holding)) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	/** Dialogs before this index of the shown ones are not the user's business here. */
	private static int seen;

	/** Waits until the table shows a row containing all these texts, and returns it. */
	protected static String awaitRow(String listId, String... cells) throws InterruptedException {
		String[] found = new String[1];
		try {
			waitUntil(() -> {
				for (String r : rows(listId)) {
					if (Arrays.asList(r.split("\\|")).containsAll(Arrays.asList(cells))) {
						found[0] = r;
						return true;
					}
				}
				return false;
			});
		} catch (AssertionError e) {
			throw new AssertionError("no row with " + Arrays.toString(cells) + " in " + rows(listId));
		}
		return found[0];
	}

	protected static void type(String id, String text) {
		((TextView) CA.getView(id)).setText(text);
	}

	protected static String text(String id) {
		return ((TextView) CA.getView(id)).getText().toString();
	}
}
