/*
 * Stores customer-service IDs, names and chat messages in a SQLite database, with every row keyed
 * by the login account. getInstance opens the database lazily through IACTSQLHelper. The ID
 * methods accept only the two ID table names, and queryHistroyMsg joins the messages with the
 * agent table to fill in display names. Null strings are stored and matched as "" throughout.
 */
package com.fennovik.androidpad.iact;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennovik.commons.android.base.CA;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服本地库 iact_db，按登录账号(khdbb)分开保存：
 * server_id_table 服务ID与名称，agent_id_table 坐席ID与名称，iact_msg_table 聊天记录
 * （msg_flag 1 客服发来，0 自己发出）。历史记录显示的名称由坐席表（客服发来）或“我(账号)”（自己发出）得到。
 */
public class IACTDao {

	private static IACTDao instance = null;

	private static final String DATABASE_NAME = "iact_db";
	private static final int DATABASE_VERSION = 1;

	public static final String SERVER_ID_TABLE = "server_id_table";
	public static final String AGENT_ID_TABLE = "agent_id_table";
	private static final String MSG_TABLE = "iact_msg_table";

	/**
	 * Stays null if opening the database fails. getInstance then tries to open it again on its
	 * next call.
	 */
	private SQLiteDatabase db = null;

	public static synchronized IACTDao getInstance() {
		if (instance == null) {
			instance = new IACTDao();
		}
		// Reopens on every call while the database is still null, not only when the instance is
		// first created.
		if (instance.db == null) {
			instance.open();
		}
		return instance;
	}

	private void open() {
		try {
			db = new IACTSQLHelper(CA.getApplication()).getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 只接受两张ID表的表名（表名不能作参数传给 SQL） */
	private static String idTable(String table) {
		if (SERVER_ID_TABLE.equals(table) || AGENT_ID_TABLE.equals(table)) {
			return table;
		}
		throw new IllegalArgumentException("unknown table " + table);
	}

	/** 该账号下 table 中是否已有此ID */
	public boolean queryIsRepeatId(String khdbb, String table, String id) {
		// Returns true as soon as one matching row exists, and the cursor is closed on every path.
		Cursor c = db.rawQuery("SELECT 1 FROM " + idTable(table) + " WHERE khdbb = ? AND id = ?",
				new String[] { nn(khdbb), nn(id) });
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public long insertId(String khdbb, String table, String id, String name) {
		ContentValues cv = new ContentValues();
		cv.put("khdbb", nn(khdbb));
		cv.put("id", nn(id));
		cv.put("name", nn(name));
		// Inserts without checking for a duplicate. Callers use queryIsRepeatId first to avoid
		// repeated rows. SQLiteDatabase.insert returns -1 on failure.
		return db.insert(idTable(table), null, cv);
	}

	/**
	 * @param time     显示的时间（含日期）
	 * @param icon     头像的 drawable id
	 * @param msgFlag  1 客服发来，0 自己发出
	 */
	public long insertMsg(String khdbb, String serviceId, String agentId, String time, String text, int icon, int msgFlag) {
		ContentValues cv = new ContentValues();
		cv.put("khdbb", nn(khdbb));
		cv.put("service_id", nn(serviceId));
		cv.put("agent_id", nn(agentId));
		cv.put("time", nn(time));
		cv.put("text", nn(text));
		cv.put("icon", icon);
		cv.put("msg_flag", msgFlag);
		return db.insert(MSG_TABLE, null, cv);
	}

	/** 该账号与某服务某坐席的全部聊天记录，按保存顺序 */
	public List<IACTRecord> queryHistroyMsg(String khdbb, String serviceId, String agentId) {
		List<IACTRecord> list = new ArrayList<IACTRecord>();
		// The LEFT JOIN keeps messages whose agent has no entry in the agent table, and ordering
		// by _id returns them in insert order.
		Cursor c = db.rawQuery("SELECT m.service_id, m.agent_id, m.time, m.text, m.icon, m.msg_flag, a.name FROM " + MSG_TABLE
				+ " m LEFT JOIN " + AGENT_ID_TABLE + " a ON a.khdbb = m.khdbb AND a.id = m.agent_id"
				+ " WHERE m.khdbb = ? AND m.service_id = ? AND m.agent_id = ? ORDER BY m._id",
				new String[] { nn(khdbb), nn(serviceId), nn(agentId) });
		try {
			while (c.moveToNext()) {
				IACTRecord r = new IACTRecord();
				r.setsServiceID(c.getString(0));
				r.setsAgentID(c.getString(1));
				r.setsTimer(c.getString(2));
				r.setsText(c.getString(3));
				r.setsChattingIcon(c.getInt(4));
				r.setMsgFlag(c.getInt(5));
				if (r.getMsgFlag() == 1) {
					// An agent message with no name in the agent table shows its agent ID instead.
					// An own message shows 我 and the account in brackets.
					r.setsAgentName(c.isNull(6) ? r.getsAgentID() : c.getString(6));
				} else {
					r.setsAgentName("我(" + nn(khdbb) + ")");
				}
				list.add(r);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * Maps null to "". Values are stored this way, so that queries with "" still match rows
	 * written with null.
	 */
	private static String nn(String s) {
		return s == null ? "" : s;
	}

	private static class IACTSQLHelper extends SQLiteOpenHelper {

		IACTSQLHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// All three tables share the same layout for khdbb and _id. The ID tables hold one id
			// and name pair per row.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + SERVER_ID_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, khdbb TEXT, id TEXT, name TEXT)");
			db.execSQL("CREATE TABLE IF NOT EXISTS " + AGENT_ID_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, khdbb TEXT, id TEXT, name TEXT)");
			db.execSQL("CREATE TABLE IF NOT EXISTS " + MSG_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, khdbb TEXT, service_id TEXT,"
					+ " agent_id TEXT, time TEXT, text TEXT, icon INTEGER, msg_flag INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
