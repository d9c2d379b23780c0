/*
 * Static helpers whose only mutable state is lastToast. Preference reads and writes all open the
 * named file through one helper. Both Toast methods run through runOnMainThread, and only that
 * path touches lastToast. The date helpers share formatDate and parse input by stripping
 * non-digits. The price helpers share BigDecimal parsing and take their output scale from the
 * input text. outTrade ties several helpers together: it hides the keyboard and rewrites the
 * bundle, then highlights the menu and swaps the content frame.
 */
package com.fennovik.androidpad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fennovik.androidpad.constant.MainFlagType;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 应用各处使用的静态工具：偏好设置读写、提示信息、输入法、列表字段映射、日期输入框、价格加减、
 * 控件位置以及退出交易。
 * <p>
 * 偏好设置保存在 CA.getApplication() 的 SharedPreferences 中（MODE_PRIVATE），文件名即参数 file，
 * 与 PushBroadcastReceiver.setPreference 写的是同一批文件。
 */
public class Sys {

	/** getPreference 的类型：Boolean */
	private static final int PREFERENCE_TYPE_BOOLEAN = 0;
	/** getPreference 的类型：Integer */
	private static final int PREFERENCE_TYPE_INT = 1;
	/** getPreference 的类型：String */
	private static final int PREFERENCE_TYPE_STRING = 2;
	/** getPreference 的类型：Long */
	private static final int PREFERENCE_TYPE_LONG = 4;

	/** 日期输入框中的日期格式 */
	private static final String DATE_PATTERN = "yyyy-MM-dd";

	/** showMessages 复用的提示，新的提示替换还在显示的旧提示 */
	private static Toast lastToast;

	private Sys() {
	}

	// ---------------------------------------------------------------- 偏好设置

	private static SharedPreferences getSharedPreferences(String file) {
		// Every call opens the file by name through the application context, so all screens read
		// and write the same data.
		return CA.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * 写入偏好设置，支持 Boolean、Integer、String、Long 类型的值；其他类型的值不写入。
	 *
	 * @param file SharedPreferences 文件名
	 */
	public static void setPreference(String file, String key, Object value) {
		SharedPreferences.Editor editor = getSharedPreferences(file).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			// Unsupported types return before commit, so nothing is written; a null value also
			// ends here because it matches no instanceof.
			return;
		}
		// commit writes synchronously, so a read right after this call sees the new value.
		editor.commit();
	}

	/**
	 * 读取偏好设置。没有保存过该 key 时返回该类型的缺省值，调用处可以直接强转并拆箱：
	 * Boolean 为 false，Integer 为 0，String 为 ""，Long 为 0L。
	 *
	 * @param type 0 Boolean，1 Integer，2 String，4 Long
	 */
	public static Object getPreference(String file, String key, int type) {
		// An unknown type code gets a null default from getDefaultValue.
		return getPreference(file, key, type, getDefaultValue(type));
	}

	/**
	 * 读取偏好设置；没有保存过该 key、或保存的值不是所要的类型时返回 defaultValue。
	 *
	 * @param type 0 Boolean，1 Integer，2 String，4 Long
	 */
	public static Object getPreference(String file, String key, int type, Object defaultValue) {
		SharedPreferences sp = getSharedPreferences(file);
		// Checking contains first means the zero, false and empty fallbacks in the switch below
		// are reached only for keys that exist.
		if (!sp.contains(key)) {
			return defaultValue;
		}
		// Reading a key with the wrong getter, for example getInt on a stored String, throws
		// ClassCastException, which is caught below.
		try {
			switch (type) {
			case PREFERENCE_TYPE_BOOLEAN:
				return sp.getBoolean(key, false);
			case PREFERENCE_TYPE_INT:
				return sp.getInt(key, 0);
			case PREFERENCE_TYPE_STRING:
				return sp.getString(key, "");
			case PREFERENCE_TYPE_LONG:
				return sp.getLong(key, 0L);
			default:
				return defaultValue;
			}
		} catch (ClassCastException e) {
			// 保存的值是别的类型
			return defaultValue;
		}
	}

	private static Object getDefaultValue(int type) {
		switch (type) {
		case PREFERENCE_TYPE_BOOLEAN:
			return Boolean.FALSE;
		case PREFERENCE_TYPE_INT:
			return Integer.valueOf(0);
		case PREFERENCE_TYPE_STRING:
			return "";
		case PREFERENCE_TYPE_LONG:
			return Long.valueOf(0L);
		default:
			return null;
		}
	}

	// ---------------------------------------------------------------- 提示信息、输入法

	/** 显示一条短提示（Toast）；在非主线程调用时转到主线程显示。 */
	public static void showMessage(final String message) {
		// Null text, or a call made before the application context exists, is dropped silently.
		if (message == null || CA.getApplication() == null) {
			return;
		}
		// Each call makes a new Toast, so back-to-back calls are shown one after another.
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(CA.getApplication(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 显示一条短提示（Toast）。与 showMessage 不同，还在显示的上一条 showMessages 提示先被取消，
	 * 所以定时刷新等反复出现的提示不会排队堆积。
	 */
	public static void showMessages(final String message) {
		if (message == null || CA.getApplication() == null) {
			return;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// lastToast is only read and written inside this main-thread runnable, so the
				// cancel-and-replace steps never run concurrently.
				if (lastToast != null) {
					lastToast.cancel();
				}
				lastToast = Toast.makeText(CA.getApplication(), message, Toast.LENGTH_SHORT);
				lastToast.show();
			}
		});
	}

	private static void runOnMainThread(Runnable r) {
		// On the main thread the runnable runs at once, before this call returns; from any other
		// thread it is posted and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}

	/** 隐藏当前 Activity 的软键盘 */
	public static void hideInputMethod() {
		Activity activity = CA.getActivity();
		if (activity == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}
		// Without a focused view the decor view is used, since any token of the activity's window
		// is enough to hide the keyboard.
		View focus = activity.getCurrentFocus();
		if (focus == null && activity.getWindow() != null) {
			focus = activity.getWindow().getDecorView();
		}
		// A view that is not attached has no token, so the call is skipped.
		if (focus != null && focus.getWindowToken() != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * 隐藏 view 所在窗口的软键盘（对话框中的控件也适用）；view 为 null 或不在窗口中时同 hideInputMethod()。
	 */
	public static void hideInputMethod(View view) {
		if (view == null || view.getWindowToken() == null) {
			hideInputMethod();
			return;
		}
		// Using the view's own token covers views in dialogs, whose window differs from the
		// activity's.
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	// ---------------------------------------------------------------- 列表字段映射

	/**
	 * 查询列表的字段映射：ids 按显示顺序列出要显示的应答字段号，返回字段 field 所在的显示列，
	 * 不显示该字段时返回 -1。例如 ids = {3, 0, 5} 时字段 0 显示在第 1 列，字段 1 返回 -1。
	 */
	public static int getMappingIndex(int field, int[] ids) {
		if (ids == null) {
			return -1;
		}
		// Linear scan; if a field number appears twice, the first column wins.
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == field) {
				return i;
			}
		}
		return -1;
	}

	// ---------------------------------------------------------------- 日期

	/**
	 * 把日期输入框中的文字（yyyy-MM-dd）转成请求用的日期。
	 *
	 * @param style 0：yyyyMMdd（去掉分隔符）；其他：yyyy-MM-dd
	 * @return 不是日期的文字原样返回，空文字返回 ""
	 */
	public static String getInputDate(String text, int style) {
		if (text == null) {
			return "";
		}
		String date = text.trim();
		// Every non-digit is stripped, so 2015-01-05, 2015/01/05 and 20150105 all give the digits
		// 20150105.
		String digits = date.replaceAll("[^0-9]", "");
		// Any other digit count, such as 2015-1-5 with six digits, is returned trimmed and
		// unchanged.
		if (digits.length() != 8) {
			return date;
		}
		if (style == 0) {
			return digits;
		}
		// Example: the digits 20150105 with style 1 become 2015-01-05.
		return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
	}

	/**
	 * 两个日期相差的天数：开始日期减结束日期。开始日期在结束日期之前时为负数，
	 * 例如 2015-01-01 与 2015-04-11 得 -100；同一天为 0。
	 *
	 * @param sep 日期中年月日的分隔符，例如 "-"
	 * @return 任一日期无法解析时为 0
	 */
	public static long getTimeIntervalDay(String beginDate, String endDate, String sep) {
		long begin = toDayNumber(beginDate, sep);
		long end = toDayNumber(endDate, sep);
		// If either date fails to parse, the result is 0, the same as for two equal dates.
		if (begin == Long.MIN_VALUE || end == Long.MIN_VALUE) {
			return 0;
		}
		return begin - end;
	}

	/** 日期的天数序号（按 UTC 计，不受夏令时影响）；无法解析时为 Long.MIN_VALUE */
	private static long toDayNumber(String date, String sep) {
		if (date == null) {
			return Long.MIN_VALUE;
		}
		String[] parts;
		String s = date.trim();
		// The separator is used only when it occurs in the text; otherwise exactly eight
		// characters are read as yyyyMMdd, so 20150411 still parses when sep is "-".
		if (sep != null && sep.length() > 0 && s.contains(sep)) {
			parts = s.split(java.util.regex.Pattern.quote(sep));
		} else if (s.length() == 8) {
			parts = new String[] { s.substring(0, 4), s.substring(4, 6), s.substring(6, 8) };
		} else {
			return Long.MIN_VALUE;
		}
		if (parts.length != 3) {
			return Long.MIN_VALUE;
		}
		try {
			// In UTC every day is exactly 86,400,000 ms long, so the division below counts whole
			// days; clear() removes the current time of day.
			Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			c.clear();
			// Calendar is lenient by default, so an out-of-range part rolls over instead of
			// failing; for example, month 13 of 2015 becomes January 2016.
			c.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1,
					Integer.parseInt(parts[2].trim()));
			// Example: 1970-01-02 is 86,400,000 ms, which gives day number 1.
			return c.getTimeInMillis() / (24L * 60 * 60 * 1000);
		} catch (NumberFormatException e) {
			return Long.MIN_VALUE;
		}
	}

	private static String formatDate(Calendar c, boolean withSeparator) {
		// Formats in the device's default time zone, the same zone as the Calendar.getInstance()
		// values passed in.
		return new SimpleDateFormat(withSeparator ? DATE_PATTERN : "yyyyMMdd").format(c.getTime());
	}

	/**
	 * 设置一个星期的日期段：开始日期为 7 天前，结束日期为今天。
	 *
	 * @param withSeparator true：yyyy-MM-dd；false：yyyyMMdd
	 */
	public static void initWeekDate(EditText begin, EditText end, boolean withSeparator) {
		// Example: on 2015-04-11, begin shows 2015-04-04 and end shows 2015-04-11.
		initDateRange(begin, end, Calendar.DAY_OF_MONTH, -7, withSeparator);
	}

	/**
	 * 设置含今天共 7 天的日期段：开始日期为 6 天前，结束日期为今天。
	 *
	 * @param withSeparator true：yyyy-MM-dd；false：yyyyMMdd
	 */
	public static void initWeekDate6(EditText begin, EditText end, boolean withSeparator) {
		// Example: on 2015-04-11, begin shows 2015-04-05.
		initDateRange(begin, end, Calendar.DAY_OF_MONTH, -6, withSeparator);
	}

	/**
	 * 设置一个月的日期段：开始日期为一个月前的同一天，结束日期为今天。
	 *
	 * @param withSeparator true：yyyy-MM-dd；false：yyyyMMdd
	 */
	public static void initMonthDate(EditText begin, EditText end, boolean withSeparator) {
		// Calendar clamps to the last valid day, so on 31 March the start date becomes 28 or 29
		// February.
		initDateRange(begin, end, Calendar.MONTH, -1, withSeparator);
	}

	private static void initDateRange(EditText begin, EditText end, int field, int amount, boolean withSeparator) {
		// The end date is written before c is moved back, so both fields come from a single
		// reading of the clock.
		Calendar c = Calendar.getInstance();
		if (end != null) {
			end.setText(formatDate(c, withSeparator));
		}
		c.add(field, amount);
		if (begin != null) {
			begin.setText(formatDate(c, withSeparator));
		}
	}

	/**
	 * 把输入框设为今天的日期。
	 *
	 * @param withSeparator true：yyyy-MM-dd；false：yyyyMMdd
	 */
	public static void initTodayDate(EditText et, boolean withSeparator) {
		if (et != null) {
			et.setText(formatDate(Calendar.getInstance(), withSeparator));
		}
	}

	/**
	 * 把输入框中的日期往后推 days 天（保持原来的格式），例如 2015-01-31 推 1 天为 2015-02-01。
	 *
	 * @return 新的日期文字；输入框中不是日期时不变，返回原文字
	 */
	public static String getDateStrSub(EditText et, int days) {
		if (et == null) {
			return "";
		}
		String text = et.getText().toString().trim();
		String digits = text.replaceAll("[^0-9]", "");
		if (digits.length() != 8) {
			return text;
		}
		// Any non-digit character marks the text as separated, and the output then always uses
		// "-"; for example, 2015/01/31 plus 1 day gives 2015-02-01.
		boolean withSeparator = text.length() != digits.length();
		Calendar c = Calendar.getInstance();
		// clear() resets the time fields so only the date is carried forward.
		c.clear();
		try {
			c.set(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)) - 1,
					Integer.parseInt(digits.substring(6, 8)));
		} catch (NumberFormatException e) {
			return text;
		}
		// A negative days value moves the date backwards, and Calendar.add handles month and year
		// boundaries.
		c.add(Calendar.DAY_OF_MONTH, days);
		String result = formatDate(c, withSeparator);
		// The field is updated as well as the value returned.
		et.setText(result);
		return result;
	}

	// ---------------------------------------------------------------- 输入框、价格

	/**
	 * 限制输入框小数点后的位数，多出的小数位被去掉（包括用 setText 设进来的文字）。
	 */
	public static void setEditTextDecDigit(final EditText et, final int digits) {
		if (et == null) {
			return;
		}
		// Each call adds one more watcher, so if called twice the smaller digit limit takes
		// effect.
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				int dot = text.indexOf('.');
				if (dot < 0) {
					return;
				}
				// Example: digits 2 and 3.14159 give keep 4, leaving 3.14; digits 0 and 3.7 give
				// keep 1, leaving 3 with the dot removed as well.
				int keep = digits <= 0 ? dot : dot + 1 + digits;
				if (text.length() > keep) {
					// delete triggers afterTextChanged again, but the shortened text already fits
					// within keep, so the second pass changes nothing.
					s.delete(keep, text.length());
				}
			}
		});
	}

	/**
	 * 价格（金额）加一档：加 0.01。原文字小数多于两位时结果保留三位小数，否则保留两位。
	 * 例如 "10.5" 得 "10.51"，"1.234" 得 "1.244"。
	 */
	public static String getAddPrice(String price) {
		// Text that cannot be parsed counts as 0, so abc gives 0.01.
		return formatPrice(toDecimal(price).add(PRICE_STEP), price);
	}

	/**
	 * 价格（金额）减一档：减 0.01，最小为 0。格式同 getAddPrice，例如 "0.00" 得 "0.00"。
	 */
	public static String getDelPrice(String price) {
		BigDecimal result = toDecimal(price).subtract(PRICE_STEP);
		// Results below zero are clamped; for example, 0.005 has three decimals and gives 0.000.
		if (result.signum() < 0) {
			result = BigDecimal.ZERO;
		}
		return formatPrice(result, price);
	}

	/**
	 * Built from a string so the step is exactly one hundredth; new BigDecimal(0.01) from a double
	 * would not be.
	 */
	private static final BigDecimal PRICE_STEP = new BigDecimal("0.01");

	private static BigDecimal toDecimal(String price) {
		try {
			// Surrounding spaces are removed, and null counts as 0.
			return new BigDecimal(price == null ? "0" : price.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	private static String formatPrice(BigDecimal value, String price) {
		boolean isThree = false;
		if (price != null) {
			String p = price.trim();
			int dot = p.indexOf('.');
			// Only the original text sets the scale: more than two digits after the dot selects
			// three places, while 1.2 or a value with no dot keeps two.
			isThree = dot > -1 && p.length() - dot - 1 > 2;
		}
		// DecimalFormat rounds half-even by default, which matters only when the value has more
		// places than the pattern.
		DecimalFormat format = new DecimalFormat(isThree ? "#0.000" : "#0.00");
		return format.format(value);
	}

	// ---------------------------------------------------------------- 控件位置、布局

	/**
	 * 控件在屏幕上的坐标。
	 *
	 * @return {x, y}；view 为 null 时为 null
	 */
	public static int[] getWidgetCoordinate(View view) {
		if (view == null) {
			return null;
		}
		int[] location = new int[2];
		// getLocationOnScreen gives absolute screen coordinates, which include the status bar and
		// any window offset.
		view.getLocationOnScreen(location);
		return location;
	}

	/**
	 * 当前 Activity 中 id 名为 frameIdName 的框架的宽和高；还没有布局时取其自然大小。
	 *
	 * @return {width, height}；找不到该框架时为 null
	 */
	public static int[] getFrameWidthAndHeight(String frameIdName) {
		View frame = CA.getActivityView(frameIdName);
		if (frame == null) {
			return null;
		}
		int width = frame.getWidth();
		int height = frame.getHeight();
		// Both sizes being zero means the frame has not been laid out yet; measuring with
		// UNSPECIFIED returns the size it wants, which can be larger than the space it finally
		// gets.
		if (width == 0 && height == 0) {
			int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			frame.measure(spec, spec);
			width = frame.getMeasuredWidth();
			height = frame.getMeasuredHeight();
		}
		return new int[] { width, height };
	}

	/**
	 * 表格各列的对齐方式（Gravity），每个标题一列：文字居中靠右，firstLeft 为 true 时第一列
	 * （名称、代码列）靠左。
	 */
	public static int[] getLayouStyle(String[] titles, boolean firstLeft) {
		// Null titles give an empty array, not null.
		int count = titles == null ? 0 : titles.length;
		int[] styles = new int[count];
		for (int i = 0; i < count; i++) {
			styles[i] = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		}
		if (firstLeft && count > 0) {
			styles[0] = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		}
		return styles;
	}

	// ---------------------------------------------------------------- 退出交易

	/**
	 * 离开交易（融资融券等）界面，回到沪深自选股界面：MAIN_FLAG 设为自选（0），
	 * 市场、类型与主菜单“自选股”相同，主菜单选中“自选股”，内容框架换成 KEY_VIEW_FLAG_ZIXUAN。
	 * 不改登录状态，注销由调用者先做。
	 */
	public static void outTrade(Bundle bundle) {
		if (bundle == null) {
			// A new bundle created here is local, so a caller that passed null still holds null.
			bundle = new Bundle();
		}
		hideInputMethod();
		bundle.putInt("MAIN_FLAG", MainFlagType.MAIN_FLAG_ZIXUAN);
		bundle.putInt("STOCK_MARKET", 3);
		bundle.putInt("STOCK_TYPE", 1);
		bundle.putInt("cmd_verion", 2);
		// The bundle keys are set even without an activity, so the caller's bundle is updated
		// either way; only the menu highlight and frame swap are skipped.
		if (CA.getActivity() == null) {
			return;
		}
		selectMainMenu("main_menu_mystock");
		// The frame swap runs after the menu highlight and receives the updated bundle.
		ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_ZIXUAN", bundle);
	}

	/**
	 * 主菜单图标的选中状态：上次选中的图标换成“名字_normal”，idName 的图标换成“名字_selected”，
	 * 与主菜单自己的点击处理用同样的规则（选中的图标记在 base_frame_menu_all 的 tag 上）。
	 */
	private static void selectMainMenu(String idName) {
		View menuAll = CA.getActivityView("base_frame_menu_all");
		View item = CA.getActivityView(idName);
		if (menuAll == null || !(item instanceof ImageView)) {
			return;
		}
		// The tag holds the last highlighted ImageView; a different one is reset first, while the
		// same one is simply highlighted again.
		Object old = menuAll.getTag();
		if (old instanceof ImageView && old != item) {
			setMenuIcon((ImageView) old, "_normal");
		}
		setMenuIcon((ImageView) item, "_selected");
		menuAll.setTag(item);
	}

	private static void setMenuIcon(ImageView v, String suffix) {
		try {
			// The icon name comes from the view's id resource name; for example, id
			// main_menu_mystock looks up main_menu_mystock_selected.
			String entryName = v.getResources().getResourceEntryName(v.getId());
			int id = Res.getDrawableID(entryName + suffix);
			// A missing drawable, reported as id 0, leaves the current icon in place.
			if (id != 0) {
				v.setImageResource(id);
			}
		} catch (Resources.NotFoundException e) {
			// 没有资源名的控件不换图标
		}
	}
}
