/*
 * A single shared list of recently viewed codes, read once from preferences when the instance is
 * first created. Methods that change the list work only in memory and are synchronized on the
 * instance. Nothing is written back until save or clearCodes runs.
 */
package com.fennovik.androidpad.utils;

import android.text.TextUtils;

import com.fennovik.androidpad.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新浏览（历史浏览）的证券代码：最近看过的排在最前，最多 MAX_COUNT 个。
 * 保存在偏好设置 mf_user_data 的 lsll_codes 中（逗号分隔），退出程序时 save，恢复默认设置时 clearCodes。
 */
public class LishiliulanStockCodesUtil {

	public static final int MAX_COUNT = 50;
	private static final String PREF_FILE = "mf_user_data";
	private static final String PREF_KEY = "lsll_codes";

	private static LishiliulanStockCodesUtil instance = null;

	private final List<String> codes = new ArrayList<String>();

	public static synchronized LishiliulanStockCodesUtil getInstance() {
		if (instance == null) {
			instance = new LishiliulanStockCodesUtil();
			// Loading happens inside the synchronized getInstance, so no other thread sees the
			// list half filled.
			instance.load();
		}
		return instance;
	}

	private void load() {
		codes.clear();
		// Expects a String back; the 2 is passed through to Sys.getPreference unexplained.
		String saved = (String) Sys.getPreference(PREF_FILE, PREF_KEY, 2);
		if (!TextUtils.isEmpty(saved)) {
			for (String code : saved.split(",")) {
				// Blank entries and repeats are dropped while loading, but no limit of MAX_COUNT
				// is applied until the next addCode.
				if (code.trim().length() > 0 && !codes.contains(code.trim())) {
					codes.add(code.trim());
				}
			}
		}
	}

	/** 记下看过的代码（移到最前） */
	public synchronized void addCode(String code) {
		if (TextUtils.isEmpty(code)) {
			return;
		}
		code = code.trim();
		// Removing first means a repeat view moves the code to the front and leaves no duplicate.
		codes.remove(code);
		codes.add(0, code);
		// Example: with 50 codes, adding a new one makes 51, and the oldest, at the end, is
		// removed.
		while (codes.size() > MAX_COUNT) {
			codes.remove(codes.size() - 1);
		}
	}

	/** 最新浏览的代码，逗号分隔，最近的在前；没有时为 "" */
	public synchronized String getCodes() {
		return TextUtils.join(",", codes);
	}

	/** 保存到偏好设置 */
	public synchronized void save() {
		Sys.setPreference(PREF_FILE, PREF_KEY, getCodes());
	}

	/** 清空并保存 */
	public synchronized void clearCodes() {
		codes.clear();
		save();
	}
}
