/*
 * Opens one SQLite database through the nested helper and runs the SQL for push messages and for
 * two stock-group tables with the same columns. The public methods for the normal and GGT group
 * tables delegate to private helpers that take the table name, so both tables always get identical
 * queries. Updates and deletes return true when at least one row was affected, and inserts return
 * the new row id. Null string arguments are turned into "" before binding. Every method uses
 * mSQLiteDatabase, which stays null until open() succeeds.
 */
package com.fennovik.androidpad.utils.dbutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.commons.android.base.CA;

/**
 * 本地数据库 kds_db：推送消息表(消息盒子)、自选股分组表和港股通自选股分组表。KDSDao 通过这里的方法读写，
 * 查询方法返回的 Cursor 由调用者关闭。所有方法共用 getInstance() 打开的一个连接。
 */
public class KDSDBUtils {

	/**
	 * Created lazily inside the synchronized getInstance(), so only one instance is made.
	 */
	private static KDSDBUtils instance = null;

	public static final String DATABASE_NAME = "kds_db";
	/**
	 * Raising this value makes onUpgrade drop all three tables, and all their rows, the next time
	 * the database is opened.
	 */
	private static final int DATABASE_VERSION = 1;

	/*****************************************推送消息表*************************************/

	private static final String PUSH_MSG_TABLE = "push_msg";
	public static final String MSG_ID = "msg_id";
	public static final String MSG_CONTENT = "msg_content";
	public static final String MSG_TITLE = "msg_title";
	public static final String MSG_TYPE = "msg_type";
	public static final String MSG_TIME = "msg_time";
	/**
	 * 0 means unread. The queries bind "0" as text, and SQLite's INTEGER column affinity compares
	 * it as the number 0.
	 */
	public static final String MSG_READ_FLAG = "msg_read_flag";
	/** 消息所属用户(kdsId) */
	public static final String MSG_BELONG_USER = "belong_user";

	/**
	 * msg_id autoincrements, and msg_time is an INTEGER. The two together order messages newest
	 * first, with msg_id breaking ties on equal times.
	 */
	private static final String CREATE_PUSH_MSG_TABLE_STR = "CREATE TABLE IF NOT EXISTS " + PUSH_MSG_TABLE + " ("
			+ MSG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + MSG_CONTENT + " TEXT," + MSG_TITLE + " TEXT,"
			+ MSG_TYPE + " TEXT," + MSG_TIME + " INTEGER," + MSG_READ_FLAG + " INTEGER," + MSG_BELONG_USER + " TEXT)";

	/*******************************自选股表 / 港股通自选股表*************************************/

	private static final String STOCK_GROUP_TABLE = "my_stock_group";
	private static final String GGT_STOCK_GROUP_TABLE = "my_ggt_stock_group";
	public static final String T_ID = "t_id";
	public static final String STOCK_CODES = "stock_codes";
	public static final String STOCK_MARKETS = "stock_markets";
	public static final String STOCK_VERSION = "stock_version";
	/**
	 * Baseline version: addGroup sets it equal to stock_version, and only updatePre changes it
	 * afterwards. updateCodes moves stock_version only, so the two differ after updateCodes until
	 * updatePre is called.
	 */
	public static final String PRE_VERSION = "pre_version";
	public static final String GROUP_CODE = "group_code";
	public static final String GROUP_NAME = "group_name";
	/**
	 * Same column name as MSG_BELONG_USER. Group rows are matched by the pair (group_code,
	 * belong_user).
	 */
	public static final String BELONG_USER = "belong_user";

	/**
	 * Both group tables are built from this one template, which keeps their columns identical so
	 * the shared private helpers can address either table.
	 */
	private static String createStockGroupTable(String table) {
		return "CREATE TABLE IF NOT EXISTS " + table + " (" + T_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ STOCK_CODES + " TEXT," + STOCK_MARKETS + " TEXT," + STOCK_VERSION + " TEXT," + PRE_VERSION + " TEXT,"
				+ GROUP_CODE + " TEXT," + GROUP_NAME + " TEXT," + BELONG_USER + " TEXT)";
	}

	private SQLiteOpenHelper mSqlOpenHelper;
	private SQLiteDatabase mSQLiteDatabase = null;

	/**
	 * If open() throws, the exception is only printed and the next call tries to open again.
	 */
	public static synchronized KDSDBUtils getInstance() {
		if (instance == null) {
			instance = new KDSDBUtils();
		}
		if (instance.mSQLiteDatabase == null) {
			instance.open();
		}
		return instance;
	}

	/**
	 * Creates a new helper on each call. getWritableDatabase runs onCreate or onUpgrade when
	 * needed. On failure the exception is printed and mSQLiteDatabase keeps its previous value.
	 */
	public void open() {
		try {
			mSqlOpenHelper = new KDSDBHelper(CA.getApplication());
			mSQLiteDatabase = mSqlOpenHelper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A null bind value makes SQLite throw, so missing values are bound as "". */
	private static String[] nonNull(String[] args) {
		// Copies into a new array, so the caller's array is not changed. args itself must not be
		// null.
		String[] result = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			result[i] = args[i] == null ? "" : args[i];
		}
		return result;
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	/*****************************************推送消息表*************************************/

	/** 所有未读消息的数量，列 un_read_num */
	public Cursor queryAllUnReadNum() {
		String sql = "SELECT count(*) AS un_read_num FROM " + PUSH_MSG_TABLE + " WHERE " + MSG_READ_FLAG + "=?";
		// Counts unread messages across all users and types. The cursor has one row with the
		// single column un_read_num.
		return mSQLiteDatabase.rawQuery(sql, new String[] { "0" });
	}

	/** 所有未读消息，最新的在前 */
	public Cursor queryAllUnReadMsg() {
		String sql = "SELECT * FROM " + PUSH_MSG_TABLE + " WHERE " + MSG_READ_FLAG + "=? ORDER BY " + MSG_TIME + " DESC, "
				+ MSG_ID + " DESC";
		// Unlike queryMsgByType, this is not filtered by user or type.
		return mSQLiteDatabase.rawQuery(sql, new String[] { "0" });
	}

	/**
	 * 某一类型、某一用户的未读消息数量，列 un_read_num
	 * 
	 * @param args
	 *            {消息类型, kdsId}
	 */
	public Cursor queryUnReadNumByType(String[] args) {
		String sql = "SELECT count(*) AS un_read_num FROM " + PUSH_MSG_TABLE + " WHERE " + MSG_TYPE + "=? AND "
				+ MSG_BELONG_USER + "=? AND " + MSG_READ_FLAG + "=?";
		// Only a[0] and a[1] are used; the read flag is always bound as "0".
		String[] a = nonNull(args);
		return mSQLiteDatabase.rawQuery(sql, new String[] { a[0], a[1], "0" });
	}

	/**
	 * 某一类型、某一用户的全部消息，最新的在前
	 * 
	 * @param args
	 *            {消息类型, kdsId}
	 */
	public Cursor queryMsgByType(String[] args) {
		String sql = "SELECT * FROM " + PUSH_MSG_TABLE + " WHERE " + MSG_TYPE + "=? AND " + MSG_BELONG_USER + "=? ORDER BY "
				+ MSG_TIME + " DESC, " + MSG_ID + " DESC";
		// All elements are bound, so args should hold exactly the type and the user, in that
		// order.
		return mSQLiteDatabase.rawQuery(sql, nonNull(args));
	}

	/** 修改单个消息的已读标志 */
	public boolean updateMsgReadFlag(long msgId, int msgFlag) {
		ContentValues values = new ContentValues();
		values.put(MSG_READ_FLAG, msgFlag);
		// Returns false when no row has this id.
		return mSQLiteDatabase.update(PUSH_MSG_TABLE, values, MSG_ID + "=?", new String[] { String.valueOf(msgId) }) > 0;
	}

	/** 修改某一类所有消息的已读标志 */
	public boolean updateMsgReadFlagByType(String msgType, int msgFlag) {
		ContentValues values = new ContentValues();
		values.put(MSG_READ_FLAG, msgFlag);
		// Matches by type only, so messages of that type are marked for every user.
		return mSQLiteDatabase.update(PUSH_MSG_TABLE, values, MSG_TYPE + "=?", new String[] { nonNull(msgType) }) > 0;
	}

	/**
	 * 添加新的消息，归属当前用户(SysUserInfo.kdsId)
	 * 
	 * @return 新消息的ID，失败为-1
	 */
	public long addPushMsg(String msgContent, String msgTitle, String msgType, long msgTime, int msgFlag) {
		ContentValues values = new ContentValues();
		values.put(MSG_CONTENT, msgContent);
		values.put(MSG_TITLE, msgTitle);
		values.put(MSG_TYPE, msgType);
		values.put(MSG_TIME, msgTime);
		values.put(MSG_READ_FLAG, msgFlag);
		// The owner is read from SysUserInfo.kdsId at insert time. Null is stored as "", which
		// matches how the per-user queries bind a null kdsId.
		values.put(MSG_BELONG_USER, nonNull(SysUserInfo.kdsId));
		// SQLiteDatabase.insert returns -1 on failure, which becomes this method's failure value.
		return mSQLiteDatabase.insert(PUSH_MSG_TABLE, null, values);
	}

	public boolean deleteMsgById(long msgId) {
		return mSQLiteDatabase.delete(PUSH_MSG_TABLE, MSG_ID + "=?", new String[] { String.valueOf(msgId) }) > 0;
	}

	public boolean deleteMsgByType(String msgType) {
		// Deletes the type for every user. deleteAllMsg below empties the whole table.
		return mSQLiteDatabase.delete(PUSH_MSG_TABLE, MSG_TYPE + "=?", new String[] { nonNull(msgType) }) > 0;
	}

	public boolean deleteAllMsg() {
		return mSQLiteDatabase.delete(PUSH_MSG_TABLE, null, null) > 0;
	}

	/*******************************自选股表*************************************/

	/** @param args {用户} */
	public Cursor queryAllStockGroup(String[] args) {
		return queryAllGroup(STOCK_GROUP_TABLE, args);
	}

	/** @param args {分组代码, 用户} */
	public Cursor queryStockGroupByGroupCode(String[] args) {
		return queryGroupByCode(STOCK_GROUP_TABLE, args);
	}

	public long addMyStockCodeGroup(String sCodes, String sMarkets, String sVersion, String gCode, String gName, String user) {
		return addGroup(STOCK_GROUP_TABLE, sCodes, sMarkets, sVersion, gCode, gName, user);
	}

	public boolean updateMyStockCode(String gCode, String user, String sCodes, String sMarkets, String sVersion) {
		return updateCodes(STOCK_GROUP_TABLE, gCode, user, sCodes, sMarkets, sVersion);
	}

	public boolean updatePreVersion(String gCode, String user, String sVersion) {
		return updatePre(STOCK_GROUP_TABLE, gCode, user, sVersion);
	}

	public boolean deleteStockGroup(String gCode, String user) {
		return deleteGroup(STOCK_GROUP_TABLE, gCode, user);
	}

	public boolean deleteAllStockGroup(String user) {
		return deleteAllGroup(STOCK_GROUP_TABLE, user);
	}

	/*******************************港股通自选股表*************************************/

	public Cursor queryGGTAllStockGroup(String[] args) {
		return queryAllGroup(GGT_STOCK_GROUP_TABLE, args);
	}

	public Cursor queryGGTStockGroupByGroupCode(String[] args) {
		return queryGroupByCode(GGT_STOCK_GROUP_TABLE, args);
	}

	public long addMyGGTStockCodeGroup(String sCodes, String sMarkets, String sVersion, String gCode, String gName, String user) {
		return addGroup(GGT_STOCK_GROUP_TABLE, sCodes, sMarkets, sVersion, gCode, gName, user);
	}

	public boolean updateMyGGTStockCode(String gCode, String user, String sCodes, String sMarkets, String sVersion) {
		return updateCodes(GGT_STOCK_GROUP_TABLE, gCode, user, sCodes, sMarkets, sVersion);
	}

	public boolean updateGGTPreVersion(String gCode, String user, String sVersion) {
		return updatePre(GGT_STOCK_GROUP_TABLE, gCode, user, sVersion);
	}

	public boolean deleteGGTStockGroup(String gCode, String user) {
		return deleteGroup(GGT_STOCK_GROUP_TABLE, gCode, user);
	}

	public boolean deleteGGTAllStockGroup(String user) {
		return deleteAllGroup(GGT_STOCK_GROUP_TABLE, user);
	}

	/*******************************两张分组表共用*************************************/

	private Cursor queryAllGroup(String table, String[] args) {
		// Ordering by the autoincrement t_id returns a user's groups in insertion order.
		String sql = "SELECT * FROM " + table + " WHERE " + BELONG_USER + "=? ORDER BY " + T_ID + " ASC";
		return mSQLiteDatabase.rawQuery(sql, nonNull(args));
	}

	private Cursor queryGroupByCode(String table, String[] args) {
		String sql = "SELECT * FROM " + table + " WHERE " + GROUP_CODE + "=? AND " + BELONG_USER + "=? ORDER BY " + T_ID + " ASC";
		return mSQLiteDatabase.rawQuery(sql, nonNull(args));
	}

	private long addGroup(String table, String sCodes, String sMarkets, String sVersion, String gCode, String gName, String user) {
		ContentValues values = new ContentValues();
		values.put(STOCK_CODES, sCodes);
		values.put(STOCK_MARKETS, sMarkets);
		values.put(STOCK_VERSION, sVersion);
		// A new group starts with its sync baseline equal to its version.
		values.put(PRE_VERSION, sVersion);
		values.put(GROUP_CODE, gCode);
		values.put(GROUP_NAME, gName);
		// user is normalized the same way the group queries bind it.
		values.put(BELONG_USER, nonNull(user));
		return mSQLiteDatabase.insert(table, null, values);
	}

	private boolean updateCodes(String table, String gCode, String user, String sCodes, String sMarkets, String sVersion) {
		ContentValues values = new ContentValues();
		values.put(STOCK_CODES, sCodes);
		values.put(STOCK_MARKETS, sMarkets);
		values.put(STOCK_VERSION, sVersion);
		// Matches one group of one user. Returns false if that group does not exist, and never
		// inserts.
		return mSQLiteDatabase.update(table, values, GROUP_CODE + "=? AND " + BELONG_USER + "=?",
				new String[] { nonNull(gCode), nonNull(user) }) > 0;
	}

	private boolean updatePre(String table, String gCode, String user, String sVersion) {
		ContentValues values = new ContentValues();
		values.put(PRE_VERSION, sVersion);
		return mSQLiteDatabase.update(table, values, GROUP_CODE + "=? AND " + BELONG_USER + "=?",
				new String[] { nonNull(gCode), nonNull(user) }) > 0;
	}

	private boolean deleteGroup(String table, String gCode, String user) {
		return mSQLiteDatabase.delete(table, GROUP_CODE + "=? AND " + BELONG_USER + "=?", new String[] { nonNull(gCode), nonNull(user) }) > 0;
	}

	private boolean deleteAllGroup(String table, String user) {
		// Removes every group row of one user, in the given table only.
		return mSQLiteDatabase.delete(table, BELONG_USER + "=?", new String[] { nonNull(user) }) > 0;
	}

	/**
	 * Schema version 1; onUpgrade drops and recreates the three tables.
	 */
	private static final class KDSDBHelper extends SQLiteOpenHelper {
		KDSDBHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file is first created.
			db.execSQL(CREATE_PUSH_MSG_TABLE_STR);
			db.execSQL(createStockGroupTable(STOCK_GROUP_TABLE));
			db.execSQL(createStockGroupTable(GGT_STOCK_GROUP_TABLE));
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// An upgrade discards all stored messages and groups before the tables are recreated.
			db.execSQL("DROP TABLE IF EXISTS " + PUSH_MSG_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + STOCK_GROUP_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + GGT_STOCK_GROUP_TABLE);
			onCreate(db);
		}
	}
}
