package com.fennovik.androidpad.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.iact.Panel;
import com.fennovik.commons.android.base.CA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The online customer-service chat: the main menu's chat icon, logged in through the trade login dialog. */
public class IACTChatTest extends SysTestBase {

	/** The chat icon asks for the trading account, then logs in to the chat and opens its panel. */
	private static void openChat(String account, String password) throws Exception {
		CA.getView("main_menu_im").performClick();
		waitUntil(() -> CA.getView("trade_login_ok") != null);
		((TextView) CA.getView("et_trade_account")).setText(account);
		((TextView) CA.getView("et_trade_passwd")).setText(password);
		TextView vcode = (TextView) CA.getView("et_trade_vcode");
		if (vcode != null && vcode.isShown()) {
			vcode.setText(text("txt_trade_login_authCode"));
		}
		CA.getView("trade_login_ok").performClick();
		waitUntil(() -> shown("ll_icon_area") && ((ViewGroup) CA.getView("ll_icon_area")).getChildCount() > 0
				&& chat().size() > 0);
	}

	/** The conversation shown, one "name: text" per entry (withTime: "time name: text"). */
	private static List<String> chat(boolean withTime) {
		List<String> lines = new ArrayList<String>();
		ListAdapter a = ((ListView) CA.getView("content_list")).getAdapter();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			JSONObject o = (JSONObject) a.getItem(i);
			lines.add((withTime ? o.optString("im_time") + " " : "") + o.optString("user_name") + ": " + o.optString("im_content"));
		}
		return lines;
	}

	private static List<String> chat() {
		return chat(false);
	}

	/** The chat icon logs in with the trading account, lists the four services and greets the customer; the icon then closes and opens the panel. */
	@Test
	public void chatIconLogsInWithTheTradingAccountAndShowsTheServices() throws Exception {
		launchToHome();
		openChat("10000001", "111111");
		ViewGroup icons = (ViewGroup) CA.getView("ll_icon_area");
		String[] services = { "普通客服", "客户经理", "值班咨询", "投资顾问" };
		assertEquals(services.length, icons.getChildCount());
		for (int i = 0; i < services.length; i++) {
			assertEquals(services[i], ((TextView) icons.getChildAt(i).findViewById(R.id.tv_icon_name)).getText().toString());
		}
		assertEquals("普通客服(小金)", text("user_name"));
		assertEquals("小金: 张三您好，我是普通客服小金，很高兴为您服务，请问有什么可以帮您？", chat().get(0));
		Panel panel = (Panel) CA.getView("leftPanel");
		assertTrue(panel.isOpen());
		CA.getView("main_menu_im").performClick();// 已登录：图标开合面板
		idle(1000);
		assertFalse(panel.isOpen());
		CA.getView("main_menu_im").performClick();
		idle(1000);
		assertTrue(panel.isOpen());
	}

	/** Another customer (李四) gets in too, with the chat password the app sends. */
	@Test
	public void anotherCustomerGetsIntoTheChat() throws Exception {
		launchToHome();
		openChat("10000002", "222222");
		assertEquals("小金: 李四您好，我是普通客服小金，很高兴为您服务，请问有什么可以帮您？", chat().get(0));
	}

	/** A sent message gets the agent's answer and is kept in the dated history and the phrases; quitting ends the chat. */
	@Test
	public void chatSendsAMessageGetsTheAgentsAnswerOffersPhrasesAndQuits() throws Exception {
		launchToHome();
		openChat("10000001", "111111");
		((TextView) CA.getView("message_text_editor")).setText("新股额度怎么算");
		CA.getView("send_button").performClick();
		waitUntil(() -> chat().size() == 3);
		assertEquals("我(10000001): 新股额度怎么算", chat().get(1));
		assertTrue(chat().get(2), chat().get(2).startsWith("小金: 小金已收到您的消息：“新股额度怎么算”") && chat().get(2).contains("T-2日"));
		CA.getView("his_words_insert").performClick();// 聊天记录：本机保存的，带日期
		List<String> history = chat(true);
		assertTrue(history.get(history.size() - 1), history.get(history.size() - 1).contains("小金: 小金已收到您的消息：“新股额度怎么算”"));
		for (String line : history) {
			assertTrue(line, line.matches("\\d{4}-\\d{2}-\\d{2}  \\d{2}:\\d{2}:\\d{2} .*"));
		}
		CA.getView("his_words_insert").performClick();

		CA.getView("used_words_insert").performClick();// 问候语和常用语（含刚发的话）
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow phrases = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) phrases.getContentView().findViewById(R.id.list_shortcut_data);
		assertEquals("您好！", list.getAdapter().getItem(0));
		assertEquals("新股额度怎么算", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
		shadowOf(list).performItemClick(0);
		assertEquals("您好！", text("message_text_editor"));

		CA.getView("im_quit").performClick();
		pressDialog("确定");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("张三（10000001）已退出在线客服，本次会话共发送1条消息，感谢您的使用", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ViewGroup) CA.getView("ll_icon_area")).getChildCount());
		assertFalse(CA.getView("im_arrow").getVisibility() == View.VISIBLE);
	}
}
