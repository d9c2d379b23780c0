/*
 * Keeps the Hong Kong Stock Connect watchlist, stored as stock group "999", in memory as two
 * comma-separated strings in which the market at position i belongs to the code at position i.
 * Most public getters first reload both strings and the version, group code and group name from
 * the database, so a reload replaces in-memory changes not yet written by save(). Add, delete,
 * reorder and merge operations edit the strings, then either call save() at once or set isEdit.
 * save() stamps a new version from the adjusted clock and inserts or updates the group row.
 */
package com.fennovik.androidpad.utils;

import android.text.TextUtils;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 功能描述:用于处理港股通自选股相关逻辑
 */
public class MyGGTStockCodesUtil {

	private Logger log = Logger.getLogger();

	private static MyGGTStockCodesUtil instance = new MyGGTStockCodesUtil();
	public String mycodes = "";
	public String mymarkets = "";
	private String myversion = "";
	private String mygroupCode = "";
	private String mygroupName = "";

	private boolean hasUsingUpdate;// 是否SQLite升级使用

	private boolean isEdit;
	private int editCount = 0;

	/**
	 * Each call reloads the shared instance from the database before returning it, so edits made
	 * without save() do not survive a later getInstance() or getter call.
	 */
	public static MyGGTStockCodesUtil getInstance() {
		instance.initMyCodes();
		return instance;
	}

	public String cloudCode = "";
	public String cloudMarket = "";

	private void initMyCodes() {
		initStockCodes();
	}

	/**
	 * 初始化股票池
	 * @Title: initStockCodes
	 */
	public void initStockCodes() {
		// optString yields "" for keys the returned object lacks, so an empty result leaves every
		// field as an empty string.
		JSONObject o = KDSDao.getInstance().queryGGTStockGroupByGroupCode("999");

		mycodes = o.optString("codes");
		mymarkets = o.optString("markets");
		myversion = o.optString("version");
		mygroupCode = o.optString("group_code");
		mygroupName = o.optString("group_name");
	}

	public String getMyCodes() {
		initMyCodes();
		return mycodes;
	}

	public String getMyMarkets() {
		initMyCodes();
		return mymarkets;
	}

	public String getMyVersion() {
		initMyCodes();
		return myversion;
	}

	public String getMyGroupCode() {
		initMyCodes();
		return mygroupCode;
	}

	public String getMyGroupName() {
		initMyCodes();
		return mygroupName;
	}

	public boolean isUsingUpdate() {
		return hasUsingUpdate;
	}

	public void update() {
		hasUsingUpdate = false;
	}

	public boolean addCodeWithShowMsg(String code) {
		boolean isAdd = addCode(code, true);
		if (isAdd) {
			Sys.showMessage("港股通添加成功！");
		} else {
			Sys.showMessage("港股通已存在你的自选股票中！");
		}

		return isAdd;
	}
	
	
	/**
	 * Both sides are wrapped in commas so only a whole entry matches; e.g. with mycodes
	 * "00700,00005", code "0070" looks for ",0070," in ",00700,00005," and is not found.
	 */
	public boolean isExistCode(String code) {
		return !StringUtils.isEmpty(code) && ("," + mycodes + ",").indexOf("," + code + ",") >= 0;
	}

	/**
	 * Returns false when the code is already present. Each new code also appends market "33" to
	 * mymarkets, which keeps the two lists aligned by position.
	 */
	public boolean addCode(String code, boolean isSave) {
		boolean result = true;
		boolean isExsit = ("," + mycodes + ",").indexOf("," + code + ",") >= 0;
		if (!isExsit) {
			// 未存在
			// 市场同时添加，港股通为 33
			if (!StringUtils.isEmpty(mycodes)) {
				// 后面添加
				mycodes += "," + code;
				mymarkets += ",33";
			} else {
				// 为空,直接赋值
				mycodes = code;
				mymarkets = "33";
			}

			if (isSave)
				save();// 存储
			isEdit = true;
			editCount++;
			editCount();
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * 在编辑模式下设置codes
	 * @Title: setCodes
	 * @param codes
	 * @return void
	 */
	public void setCodes(String codes[]) {
		// Joins the array into one comma-separated string with no leading comma; an empty array
		// gives "".
		String str_codes = "";
		for (int i = 0; i < codes.length; i++) {
			if (i > 0) {
				str_codes += "," + codes[i];
			} else {
				str_codes = codes[i];
			}
		}
		mycodes = str_codes;
		save();
		log.e("MyGGTStockCodesUtil", String.format("mycodes=%s", mycodes));
		isEdit = true;
	}

	public boolean isEditState() {
		return isEdit;
	}

	/**
	 * 初始化所有代码
	 * @Title: initAllCode
	 */
	public void initAllCode() {
		mycodes = "";
		mymarkets = "";
		save();
	}

	/**
	 * 删除所有代码
	 * @Title: delAllCode
	 * @return void
	 */
	public void delAllCode() {
		mycodes = "";
		mymarkets = "";
		save();
		Sys.showMessage("删除成功！");
	}

	/**
	 * 将股票代码从我的自选股中删除
	 * @Title: delCode
	 * @param code
	 * @return
	 */
	public boolean delCode(String code, boolean isSave, boolean showmsg) {
		boolean result = true;
		if (code == null || "".equals(code)) {
			result = false;
		} else {
			String wrapped = "," + mycodes + ",";
			int index = wrapped.indexOf("," + code + ",");
			if (index > -1) {

				// The list is wrapped in commas so only a whole entry matches; its first occurrence
				// and one separator are removed. E.g. "A,B,C" minus B gives "A,C", minus C gives
				// "A,B".
				wrapped = wrapped.substring(0, index) + wrapped.substring(index + code.length() + 1);
				// If the last remaining code was removed, wrapped is reduced to "," and the list
				// becomes "".
				mycodes = wrapped.length() > 1 ? wrapped.substring(1, wrapped.length() - 1) : "";

				// Without saving, the change stays in memory and is marked by isEdit.
				if (isSave)
					save();// 存储
				else
					isEdit = true;

				editCount();
				if (showmsg)
					Sys.showMessage("删除成功！");
			} else {
				result = false;
			}
		}

		return result;
	}

	/**
	 * 将股票代码从我的自选股中删除
	 * @Title: delCode
	 * @param codes 自选股代码列表
	 * @param code 需要删除的股票代码
	 * @param isSave
	 * @param showmsg
	 * @return
	 */
	public String delCode(String codes, String code, boolean isSave, boolean showmsg) {
		// Works on the list passed in and returns the result, without reading or assigning
		// mycodes. It tries "code," first, then ",code", then the bare code, and String.replace
		// removes every occurrence of the pattern it uses. E.g. "A,B,C" minus "B" matches "B," and
		// gives "A,C"; minus "C" matches only ",C" and gives "A,B".
		if (code != null && !"".equals(code)) {
			int index = codes.indexOf(code);
			if (index > -1) {

				String code_comma = code + ',';
				String comma_code = ',' + code;

				if (codes.indexOf(code_comma) > -1) {
					codes = codes.replace(code_comma, "");
				}
				else if (codes.indexOf(comma_code) > -1) {
					codes = codes.replace(comma_code, "");
				}
				else {
					codes = codes.replace(code, "");
				}

				if (isSave)
					save();// 存储
				else
					isEdit = true;

				editCount();
				if (showmsg)
					Sys.showMessage("港股通删除成功！");
			}
		}
		return codes;
	}

	/**
	 * 修改自选股列表中指定股票的位置
	 * @Title: moveCodeList
	 * @param position 当前列表实际所有，非指定移动位置
	 * @param isUp 是否向上移动
	 * @param itemCount 列表数量 
	 * @return 如果上移，则返回上移的position
	 */
	public int moveCodeList(int position, boolean isUp, int itemCount) {
		// Returns position unchanged at either end; otherwise it swaps the entry with its
		// neighbour and saves. E.g. "A,B,C" with position 2 and isUp true gives toIndex 1, the
		// list "A,C,B", and a return value of 1.
		if (isUp && position == 0 || !isUp && position == itemCount - 1) {
			return position;
		}
		String separator = ",";
		String[] codes = split(mycodes, separator);
		int toIndex = isUp ? position - 1 : position + 1;
		if (toIndex >= itemCount) {
			toIndex = itemCount - 1;
		}
		if (toIndex < 0) {
			toIndex = 0;
		}
		String tmp = codes[position];
		codes[position] = codes[toIndex];
		codes[toIndex] = tmp;
		mycodes = codes[0];
		for (int i = 1; i < codes.length; i++) {
			mycodes += (separator + codes[i]);
		}
		editCount();
		save();// 存储

		return toIndex;
	}

	/**
	 * 合并
	 */
	public void mergeCode(String stockCodes, String marketID) {
		// Appends each incoming code that is not in the local snapshot, together with the market
		// at the same index of marketID. marketID therefore needs at least as many entries as
		// stockCodes.
		String list[] = split(stockCodes, ",");
		String locallist[] = split(mycodes, ",");
		String marketlist[] = split(marketID, ",");
		for (int i = 0; i < list.length; i++) {
			boolean has = false;
			for (int j = 0; j < locallist.length; j++) {
				if (list[i].equals(locallist[j])) {
					has = true;
					break;
				}
			}
			if (has == false) {
				if (mycodes == null || mycodes.length() == 0) {
					mycodes = list[i];
					mymarkets = marketlist[i];
				} else {
					mycodes += "," + list[i];
					mymarkets += "," + marketlist[i];
				}
			}
		}
		save();
	}

	public void setMyCodes(String mycodes) {
		this.mycodes = mycodes;
		save();// 存储
	}

	public void setMyMarket(String mymarket) {
		mymarkets = mymarket;
		save();// 存储
	}

	/**
	 * 更新自选股代码SQL
	 * @Title: save
	 * @return void
	 */
	public void save() {
		// The version is the local time shifted by TimerInterval.time_chazhi and formatted as a
		// 14-digit YYYYMMDDHHMMSS string.
		long localTime = Calendar.getInstance().getTime().getTime();
		long dealTime = localTime + TimerInterval.time_chazhi; // 差值
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dealTime);
		Date d = calendar.getTime();
		String version = DateUtils.format_YYYYMMDDHHMMSS(d);

		JSONObject obj = KDSDao.getInstance().queryGGTStockGroupByGroupCode("999");
		String version2 = obj.optString("version");
		// An empty stored version means group "999" has no row yet, so it is inserted under the
		// name "港股通"; otherwise it is updated.
		if (TextUtils.isEmpty(version2)) {
			KDSDao.getInstance().addMyGGTStockCodeGroup(mycodes, mymarkets, version, "999", "港股通");
		} else {
			KDSDao.getInstance().updateMyGGTStockCode("999", mycodes, mymarkets, version);
		}
		isEdit = false;
	}

	/**
	 * The counter runs from 0 to 9 and resets to 0 when it reaches 10.
	 */
	private void editCount() {
		this.editCount++;
		if (this.editCount >= 10) {
			editCount = 0;

		}

	}

	private boolean isDownloaded = false;

	public boolean isDownloaded() {
		return isDownloaded;
	}

	/**
	 * 港股通最多个数100个
	 */
	private int maxCount = 100;

	public boolean isMaxCount() {
		// A list without a comma, meaning empty or a single code, is never at the limit. Otherwise
		// the limit is reached once the number of entries is at least maxCount (100).
		return this.mycodes.indexOf(",") == -1 ? false : (mycodes.split(",").length < MyGGTStockCodesUtil.getInstance().maxCount ? false : true);
	}
	/**
	 * 截取字符串
	 * @param text 源
	 * @param expression 分隔符
	 */
	private String[] split(String text, String expression) {
		// Android's TextUtils.split returns an empty array for empty text, so an empty list yields
		// no entries instead of one blank entry.
		return TextUtils.split(text, expression);
	}

}
