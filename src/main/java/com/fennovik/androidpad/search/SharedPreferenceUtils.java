package com.fennovik.androidpad.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovik.commons.android.base.CA;

/**
 * Integer preferences of the keyboard elf (the update date of each market's code table), kept in
 * the application's SharedPreferences file named by the caller.
 */
public class SharedPreferenceUtils {

	private static SharedPreferences getSharedPreferences(String file) {
		return CA.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * @return the stored value, or defValue when the key was never written or holds another type
	 */
	public static int getPreference(String file, String key, int defValue) {
		try {
			return getSharedPreferences(file).getInt(key, defValue);
		} catch (ClassCastException e) {
			return defValue;
		}
	}

	public static void setPreference(String file, String key, int value) {
		getSharedPreferences(file).edit().putInt(key, value).commit();
	}
}
