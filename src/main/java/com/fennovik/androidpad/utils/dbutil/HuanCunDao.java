/*
 * Wraps the offline-cache database helper and turns its cursors into JSONObjects shaped like the
 * matching reply messages, so cached catalogs can be read the same way as server replies. Each
 * query gets a Cursor from HuanCunDBUtils.getInstance(), copies every row into parallel arrays
 * indexed by row, puts the row count under resp_dwTotalCount, and closes the cursor in a finally
 * block. The add, delete and update methods pass straight through to the helper and return its
 * result.
 */
package com.fennovik.androidpad.utils.dbutil;

import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线缓存的业务类：通过 HuanCunDBUtils 读写资讯目录、问卷调查目录和 F10 目录，查询结果转成 JSONObject：
 * resp_dwTotalCount 为行数，其余键为按行排列的数组（resp_sResourceKey_s、resp_sResourceTitle_s 为 String[]，
 * resp_bResourceType_s 为 byte[] ...），与对应的应答消息字段同名。
 */
public class HuanCunDao {

	private static HuanCunDao instance = null;

	public static synchronized HuanCunDao getInstance() {
		if (instance == null) {
			instance = new HuanCunDao();
		}
		return instance;
	}

	private HuanCunDBUtils db() {
		return HuanCunDBUtils.getInstance();
	}

	/**
	 * A null key becomes null selection args instead of a one-element array holding null, matching
	 * the rule that null means the first catalog level.
	 */
	private static String[] args(String key) {
		return key == null ? null : new String[] { key };
	}

	/** 资讯目录：key 为上级目录的主键，null 为第一级 */
	public JSONObject queryInfoListData(String key) {
		return toCatalog(db().queryInfoListData(args(key)));
	}

	/** 问卷调查目录：key 为上级目录的主键，null 为第一级 */
	public JSONObject queryWJDCListData(String key) {
		return toCatalog(db().queryWJDCListData(args(key)));
	}

	public boolean deleteInfoDataByKey(String key) {
		return db().deleteInfoDataByKey(key);
	}

	public long addInfoData(String resourceKey, String resourceTitle, int resourceType, String belongKey) {
		return db().addInfoData(resourceKey, resourceTitle, resourceType, belongKey);
	}

	public boolean deleteWJDCDataByKey(String key) {
		return db().deleteWJDCDataByKey(key);
	}

	public long addWJDCData(String resourceKey, String resourceTitle, int resourceType, String belongKey) {
		return db().addWJDCData(resourceKey, resourceTitle, resourceType, belongKey);
	}

	/** 一只证券的 F10 目录，另有 resp_sPartialContent（String[]，各项已缓存的内容） */
	public JSONObject queryF10Data(String code) {
		// A null code is bound as "", so the helper always gets a non-null argument.
		Cursor c = db().queryF10Data(new String[] { code == null ? "" : code });
		JSONObject o = new JSONObject();
		try {
			// The arrays are sized from getCount() before the loop, and i advances with
			// moveToNext(), so row i fills slot i of every array.
			int n = c.getCount();
			String[] keys = new String[n];
			String[] titles = new String[n];
			byte[] types = new byte[n];
			String[] contents = new String[n];
			for (int i = 0; c.moveToNext(); i++) {
				keys[i] = string(c, HuanCunDBUtils.F10_resp_sResourceKey_s);
				titles[i] = string(c, HuanCunDBUtils.F10_resp_sResourceTitle_s);
				// The stored type is read as an int and narrowed to byte, so a stored 200 would
				// come back as -56.
				types[i] = (byte) c.getInt(c.getColumnIndex(HuanCunDBUtils.F10_resp_bResourceType_s));
				contents[i] = string(c, HuanCunDBUtils.F10_resp_sPartialContent);
			}
			o.put("resp_dwTotalCount", n);
			o.put("resp_sResourceKey_s", keys);
			o.put("resp_sResourceTitle_s", titles);
			o.put("resp_bResourceType_s", types);
			o.put("resp_sPartialContent", contents);
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed here, so callers only ever see the JSONObject and have nothing
			// to close.
			c.close();
		}
		return o;
	}

	public boolean deleteF10DataByCode(String code) {
		return db().deleteF10DataByCode(code);
	}

	public long addF10Data(String code, String resourceKey, String resourceTitle, int resourceType) {
		return db().addF10Data(code, resourceKey, resourceTitle, resourceType);
	}

	/** 记下 F10 一项的内容 */
	public boolean updateF10Content(String code, String key, int count, String content) {
		return db().updateF10Content(code, key, count, content);
	}

	/** 资讯、问卷调查目录的行 */
	private static JSONObject toCatalog(Cursor c) {
		JSONObject o = new JSONObject();
		try {
			int n = c.getCount();
			String[] keys = new String[n];
			String[] titles = new String[n];
			byte[] types = new byte[n];
			String[] levels = new String[n];
			String[] notices = new String[n];
			String[] expands = new String[n];
			// Same row-to-slot layout as queryF10Data; the returned keys follow the catalog reply
			// field names.
			for (int i = 0; c.moveToNext(); i++) {
				keys[i] = string(c, HuanCunDBUtils.INFO_resp_sResourceKey_s);
				titles[i] = string(c, HuanCunDBUtils.INFO_resp_sResourceTitle_s);
				types[i] = (byte) c.getInt(c.getColumnIndex(HuanCunDBUtils.INFO_resp_bResourceType_s));
				levels[i] = string(c, HuanCunDBUtils.INFO_sAcessLevel);
				notices[i] = string(c, HuanCunDBUtils.INFO_sNoticeInfo);
				// 预留字段不缓存
				expands[i] = "";
			}
			o.put("resp_dwTotalCount", n);
			o.put("resp_sResourceKey_s", keys);
			o.put("resp_sResourceTitle_s", titles);
			o.put("resp_bResourceType_s", types);
			o.put("sAcessLevel", levels);
			o.put("sNoticeInfo", notices);
			o.put("resp_sExpand_s", expands);
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return o;
	}

	/**
	 * Null column values become "", so every String array element is non-null.
	 */
	private static String string(Cursor c, String column) {
		String s = c.getString(c.getColumnIndex(column));
		return s == null ? "" : s;
	}
}
