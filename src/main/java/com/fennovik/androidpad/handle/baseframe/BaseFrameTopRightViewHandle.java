/*
 * Binds the top-right search box and the message-box button. Each text change runs a lookup in
 * KeyboardDBUtil, keeps up to MAX_RESULTS rows in results, and lists their code and name in a
 * PopupWindow under the box. Tapping a row clears the box, records the code, and either rebinds
 * the market detail frame or switches the content frame to the history view while highlighting the
 * matching menu icon. The popup is created lazily, reused, and closed when timers stop.
 */
package com.fennovik.androidpad.handle.baseframe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.search.KeyboardDBUtil;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.LishiliulanStockCodesUtil;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.log.Logger;

/**
 * 右上角栏（布局 baseframe_top_right，框架 base_frame_top_right）：
 * <ul>
 * <li>证券检索（键盘精灵）：在 et_top_search 中输入代码或拼音首字母，下拉列出本地代码表（KeyboardDBUtil）中匹配的证券，
 * 点一项即记入最新浏览并显示该证券：当前在行情模块时在右边的行情区显示，否则打开最新浏览。</li>
 * <li>消息盒子按钮 iv_top_msg_box：开合消息盒子；tv_top_msg_unread_num 显示未读消息数（isShowPush 为 1 时）。</li>
 * </ul>
 */
public class BaseFrameTopRightViewHandle extends ADefaultViewHandle {

	/** 检索结果最多列出的条数 */
	private static final int MAX_RESULTS = 20;

	protected EditText et_top_search = null;
	protected View iv_top_msg_box = null;
	protected TextView tv_top_msg_unread_num = null;

	private PopupWindow resultWindow = null;
	private ListView resultList = null;
	/** 检索结果：每行 {代码, 名称, 拼音, 类别, 市场} */
	private String[][] results = new String[0][];

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		View root = viewInfo == null ? null : viewInfo.getView();
		// find looks in this node's view first and falls back to CA.getView by name when the root
		// is null or lacks the id.
		et_top_search = (EditText) find(root, "et_top_search");
		iv_top_msg_box = find(root, "iv_top_msg_box");
		tv_top_msg_unread_num = (TextView) find(root, "tv_top_msg_unread_num");

		if (et_top_search != null && et_top_search.getTag() == null) {
			// 每个新填充的输入框只加一次监听
			et_top_search.setTag(Boolean.TRUE);
			et_top_search.addTextChangedListener(searchWatcher);
		}
		if (iv_top_msg_box != null) {
			iv_top_msg_box.setVisibility(Res.getDimen("isShowPush") == 1 ? View.VISIBLE : View.GONE);
			iv_top_msg_box.setOnClickListener(msgBoxClickListener);
		}
		updateMsgBoxUnReadNum();
	}

	private static View find(View root, String idName) {
		View v = root == null ? null : root.findViewById(Res.getID(idName));
		return v != null ? v : CA.getView(idName);
	}

	/** 按本地推送消息表刷新消息盒子按钮上的未读数 */
	public void updateMsgBoxUnReadNum() {
		if (tv_top_msg_unread_num == null) {
			return;
		}
		// With push off the count is forced to 0, which hides the badge without querying the
		// database.
		int num = Res.getDimen("isShowPush") == 1 ? KDSDao.getInstance().queryAllUnReadNum() : 0;
		tv_top_msg_unread_num.setText(String.valueOf(num));
		tv_top_msg_unread_num.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// Closes the result list along with the handle's timers.
		dismissResults();
	}

	private final View.OnClickListener msgBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ViewInfo box = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"message_box_content_all");
			if (box != null && box.getHandle() instanceof MessageBoxViewHandle) {
				((MessageBoxViewHandle) box.getHandle()).togglePanel();
			}
		}
	};

	private final TextWatcher searchWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Trimmed, so input made only of spaces counts as empty and closes the list.
			search(s.toString().trim());
		}
	};

	/** 在本地代码表中检索并列出结果 */
	private void search(String text) {
		if (TextUtils.isEmpty(text)) {
			results = new String[0][];
			dismissResults();
			return;
		}
		String[][] found = null;
		try {
			// Input is upper-cased first, so "pa" searches "PA", and a new KeyboardDBUtil is made
			// for each change. A failure is logged and handled as no match.
			found = new KeyboardDBUtil(CA.getActivity()).search(text.toUpperCase());
		} catch (Exception e) {
			Logger.getLogger().e("TopRightSearch", "search " + text + ": " + e.getMessage());
		}
		if (found == null) {
			found = new String[0][];
		}
		// At most 20 rows; results and lines share one order, so a list position indexes results
		// directly.
		int n = Math.min(found.length, MAX_RESULTS);
		results = new String[n][];
		String[] lines = new String[n];
		for (int i = 0; i < n; i++) {
			results[i] = found[i];
			// Each line is the code, two spaces and the name; missing cells print as empty.
			lines[i] = String.format("%s  %s", value(found[i], 0), value(found[i], 1));
		}
		if (n == 0) {
			dismissResults();
			// This message appears for every change that matches nothing.
			Sys.showMessage("没有找到匹配的证券");
			return;
		}
		showResults(lines);
	}

	private static String value(String[] row, int i) {
		// Returns "" instead of throwing for a null row, a short row or a null cell.
		return row != null && i < row.length && row[i] != null ? row[i].trim() : "";
	}

	private void showResults(String[] lines) {
		Context c = CA.getActivity();
		if (resultWindow == null) {
			resultList = new ListView(c);
			resultList.setBackgroundColor(0xff1e1e1e);
			resultList.setOnItemClickListener(resultClickListener);
			// The width is fixed when the popup is first created. If the box was not laid out yet,
			// the popup wraps its content and keeps doing so.
			int width = et_top_search.getWidth() > 0 ? et_top_search.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
			// 不抢焦点，输入框可以继续输入
			resultWindow = new PopupWindow(resultList, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
			// A background drawable is set so touches outside the popup can dismiss it.
			resultWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			resultWindow.setOutsideTouchable(true);
		}
		resultList.setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, lines));
		// When the popup is already showing, only the adapter is replaced and the list updates in
		// place.
		if (!resultWindow.isShowing()) {
			resultWindow.showAsDropDown(et_top_search);
		}
	}

	private void dismissResults() {
		if (resultWindow != null && resultWindow.isShowing()) {
			resultWindow.dismiss();
		}
	}

	private final AdapterView.OnItemClickListener resultClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Guards against taps on a stale position after results was replaced.
			if (position < 0 || position >= results.length) {
				return;
			}
			String[] row = results[position];
			dismissResults();
			// The watcher is detached while clearing so the empty text does not run search again;
			// it is attached right after.
			et_top_search.removeTextChangedListener(searchWatcher);
			et_top_search.setText("");
			et_top_search.addTextChangedListener(searchWatcher);
			Sys.hideInputMethod(et_top_search);
			// Cells 4 and 3 of a row are market and type, per the results layout, parsed to short.
			showStock(value(row, 0), value(row, 1), CommonUtil.toShort(value(row, 4)), CommonUtil.toShort(value(row, 3)));
		}
	};

	/** 显示检索到的证券：行情模块中在右边的行情区显示，否则打开最新浏览 */
	protected void showStock(String code, String name, short market, short type) {
		// The code is recorded in the recent-browse list before any view changes.
		LishiliulanStockCodesUtil.getInstance().addCode(code);
		bundle.putString("STOCK_CODE", code);
		bundle.putString("STOCK_NAME", name);
		bundle.putShort("STOCK_MARKET", market);
		bundle.putShort("STOCK_TYPE", type);
		bundle.putString("STOCK_PRICE", "");
		ViewInfo root = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		ViewInfo right = AViewInfoMgr.getViewInfoByFrameName(root, "base_frame_content_right");
		// The right frame counts as the market view only when its resource id is
		// baseframe_content_hq_right. Then only that frame is rebound with the new stock, and
		// MAIN_FLAG stays as it was.
		if (right != null && "baseframe_content_hq_right".equals(right.getResViewId())) {
			ViewGuide.reBindView("base_frame_content_right", bundle);
			return;
		}
		// Writes the same MAIN_FLAG 1 and version 2 as the history icon, and selectButton(1)
		// highlights that icon without running its click.
		bundle.putInt("MAIN_FLAG", 1);
		bundle.putInt("cmd_verion", 2);
		ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(root, "base_frame_menu");
		if (menuInfo != null && menuInfo.getHandle() instanceof BaseFrameMenuHandle) {
			((BaseFrameMenuHandle) menuInfo.getHandle()).selectButton(1);
		}
		ViewGuide.replaceViewToOtherByFlag("base_frame_content", "KEY_VIEW_FLAG_HISTORY", bundle);
	}
}
