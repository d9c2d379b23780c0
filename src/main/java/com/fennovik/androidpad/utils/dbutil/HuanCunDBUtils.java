/*
 * Keeps a local SQLite cache of six tables in one database, reached through a single shared
 * instance. getInstance creates the object on first use. Whenever no database handle is held, it
 * calls open, which builds a KDSSQLHelper and takes its writable database; the helper creates all
 * six tables when the file is first made. Every query and write method then works on that one
 * handle. Query methods hand back raw Cursors for the caller to read and close, insert methods
 * return the new row id, and delete methods turn affected-row counts into booleans. The public
 * column-name constants let callers read Cursor columns by name.
 */
package com.fennovik.androidpad.utils.dbutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.fennovik.commons.android.base.CA;

import java.util.Locale;

public class HuanCunDBUtils {
	
	/**
	 * The single shared instance, created lazily inside the synchronized getInstance and assigned
	 * nowhere else.
	 */
	private static HuanCunDBUtils instance = null;
	/**
	 * File name handed to KDSSQLHelper. It is public and not final, so a new value only picks the
	 * file if it is set before the first successful open.
	 */
	public static String DATABASE_NAME = "fskx_db";
	
	// 表字段
	public final static String FS_ID = "fs_id";
	/**
	 * Column names of the fenshi table. Some values, such as "resp_nZdf_s", equal kxian constants,
	 * which causes no clash because each name is used only within its own table.
	 */
	public final static String FS_CODE = "fs_code";
	public final static String FS_resp_dwDate = "resp_dwDate";
	public final static String FS_resp_nTime_s = "resp_nTime_s";
	public final static String FS_resp_nZjcj_s = "resp_nZjcj_s";
	public final static String FS_resp_nZdf_s = "resp_nZdf_s";
	public final static String FS_resp_nCjss_s = "resp_nCjss_s";
	public final static String FS_resp_nCjje_s = "resp_nCjje_s";
	public final static String FS_resp_nCjjj_s = "resp_nCjjj_s";
	public final static String FS_resp_sXxgg_s = "resp_sXxgg_s";
	public final static String FS_resp_nCcl_s = "resp_nCcl_s";
	public final static String FS_resp_nLb_s = "resp_nLb_s";
	public final static String FS_resp_zNum = "resp_zNum";
	public final static String FS_resp_dNum = "resp_dNum";
	
	// 创建表语句
	private static final String FENSHI_TABLE = "fenshi";
	/**
	 * fs_id is INTEGER PRIMARY KEY, so SQLite fills it as the rowid when an insert leaves it out,
	 * each new id above every id still present. The "order by fs_id asc" queries below therefore
	 * return rows in the order they were added. Each other column holds one argument of addFSData.
	 */
	private static final String CREATE_FENSHI_TABLE_STR = "CREATE TABLE "
		+ FENSHI_TABLE + " (" + FS_ID + " INTEGER PRIMARY KEY,"
		+ FS_CODE + " TEXT," + FS_resp_dwDate + " INTEGER,"
		+ FS_resp_nTime_s + " INTEGER," + FS_resp_nZjcj_s
		+ " INTEGER," + FS_resp_nZdf_s + " INTEGER,"
		+ FS_resp_nCjss_s + " INTEGER," + FS_resp_nCjje_s
		+ " INTEGER," + FS_resp_nCjjj_s + " INTEGER," + FS_resp_sXxgg_s
		+ " TEXT," + FS_resp_nCcl_s + " INTEGER," + FS_resp_nLb_s
		+ " INTEGER," + FS_resp_zNum + " INTEGER," + FS_resp_dNum + " INTEGER)";
	
	// 删除表语句
	private static final String DROP_FENSHI_TABLE_STR = "DROP TABLE IF EXISTS "
		+ CREATE_FENSHI_TABLE_STR;
	
	
	
	// 表字段
	public final static String KX_ID = "kx_id";
	public final static String KX_CODE = "kx_code";
	public final static String KX_TYPE = "kx_type";
	public final static String KX_resp_dwTime_s = "resp_dwTime_s";
	public final static String KX_resp_nYClose_s = "resp_nYClose_s";
	public final static String KX_resp_nOpen_s = "resp_nOpen_s";
	public final static String KX_resp_nZgcj_s = "resp_nZgcj_s";
	public final static String KX_resp_nZdcj_s = "resp_nZdcj_s";
	public final static String KX_resp_nClose_s = "resp_nClose_s";
	public final static String KX_resp_nZdf_s = "resp_nZdf_s";
	public final static String KX_resp_nCjje_s = "resp_nCjje_s";
	public final static String KX_resp_nCjss_s = "resp_nCjss_s";
	public final static String KX_resp_nCcl_s = "resp_nCcl_s";
	public final static String KX_resp_nHsl_s = "resp_nHsl_s";
	public final static String KX_resp_nSyl_s = "resp_nSyl_s";
	public final static String KX_resp_nMA1_s = "resp_nMA1_s";
	public final static String KX_resp_nMA2_s = "resp_nMA2_s";
	public final static String KX_resp_nMA3_s = "resp_nMA3_s";
	public final static String KX_resp_nTech1_s = "resp_nTech1_s";
	public final static String KX_resp_nTech2_s = "resp_nTech2_s";
	public final static String KX_resp_nTech3_s = "resp_nTech3_s";
	public final static String KX_resp_wsXxgg_s = "resp_wsXxgg_s";
	public final static String KX_resp_nHsj_s = "resp_nHsj_s";
	public final static String KX_resp_bFlag_s = "resp_bFlag_s";
	public final static String KX_resp_nZd_s = "resp_nZd_s";
	
	// 创建表语句
	private static final String KXIAN_TABLE = "kxian";
	/**
	 * Same layout idea for kxian: kx_id is the rowid alias, kx_code plus kx_type pick one series,
	 * and resp_dwTime_s picks one row inside it for updateKXData and isHasKXDataByTypeAndTime.
	 */
	private static final String CREATE_KXIAN_TABLE_STR = "CREATE TABLE "
		+ KXIAN_TABLE + " (" + KX_ID + " INTEGER PRIMARY KEY,"
		+ KX_CODE + " TEXT," + KX_TYPE + " INTEGER,"
		+ KX_resp_dwTime_s + " INTEGER," + KX_resp_nYClose_s
		+ " INTEGER," + KX_resp_nOpen_s + " INTEGER,"
		+ KX_resp_nZgcj_s + " INTEGER," + KX_resp_nZdcj_s
		+ " INTEGER," + KX_resp_nClose_s + " INTEGER," + KX_resp_nZdf_s
		+ " TEXT," + KX_resp_nCjje_s + " INTEGER," + KX_resp_nCjss_s
		+ " INTEGER," + KX_resp_nCcl_s + " INTEGER,"
		+ KX_resp_nHsl_s + " INTEGER," + KX_resp_nSyl_s + " INTEGER," 
		+ KX_resp_nMA1_s + " INTEGER," + KX_resp_nMA2_s + " INTEGER,"
		+ KX_resp_nMA3_s + " INTEGER," + KX_resp_nTech1_s + " INTEGER,"
		+ KX_resp_nTech2_s + " INTEGER," + KX_resp_nTech3_s + " INTEGER,"
		+ KX_resp_wsXxgg_s + " TEXT," + KX_resp_nHsj_s + " INTEGER,"
		+ KX_resp_bFlag_s + " INTEGER," + KX_resp_nZd_s + " INTEGER)";
	
	// 删除表语句
	private static final String DROP_KXIAN_TABLE_STR = "DROP TABLE IF EXISTS "
		+ CREATE_KXIAN_TABLE_STR;
	
	
	
	
	// 表字段
	public final static String INFO_ID = "info_id";
	public final static String INFO_resp_sResourceKey_s = "resp_sResourceKey_s";
	public final static String INFO_resp_sResourceTitle_s = "resp_sResourceTitle_s";
	public final static String INFO_sAcessLevel = "sAcessLevel";
	public final static String INFO_sNoticeInfo = "sNoticeInfo";
	public final static String INFO_resp_sResourceKey_s_belong = "resp_sResourceKey_s_belong";
	public final static String INFO_resp_bResourceType_s = "resp_bResourceType_s";
	
	// 创建表语句
	private static final String INFO_TABLE = "info";
	/**
	 * info rows form a tree. resp_sResourceKey_s_belong holds the key of the parent entry, or NULL
	 * for top-level entries, which is what queryInfoListData and deleteInfoDataByKey filter on.
	 */
	private static final String CREATE_INFO_TABLE_STR = "CREATE TABLE "
		+ INFO_TABLE + " (" + INFO_ID + " INTEGER PRIMARY KEY,"
		+ INFO_resp_sResourceKey_s + " TEXT," + INFO_resp_sResourceTitle_s + " TEXT,"
		+ INFO_sAcessLevel + " TEXT,"
		+ INFO_sNoticeInfo + " TEXT,"
		+ INFO_resp_sResourceKey_s_belong + " TEXT,"
		+ INFO_resp_bResourceType_s + " INTEGER)";
	
	// 删除表语句
	private static final String DROP_INFO_TABLE_STR = "DROP TABLE IF EXISTS "
		+ CREATE_INFO_TABLE_STR;
	
	
	// 创建表语句 (与info表结构相同)
	private static final String WJDC_TABLE = "wjdc";
	/**
	 * wjdc reuses the INFO_* column constants, so Cursors from either table are read with the same
	 * names and the same code paths.
	 */
	private static final String CREATE_WJDC_TABLE_STR = "CREATE TABLE "
		+ WJDC_TABLE + " (" + INFO_ID + " INTEGER PRIMARY KEY,"
		+ INFO_resp_sResourceKey_s + " TEXT," + INFO_resp_sResourceTitle_s + " TEXT,"
		+ INFO_sAcessLevel + " TEXT,"
		+ INFO_sNoticeInfo + " TEXT,"
		+ INFO_resp_sResourceKey_s_belong + " TEXT,"
		+ INFO_resp_bResourceType_s + " INTEGER)";
	
	// 删除表语句
	private static final String DROP_WJDC_TABLE_STR = "DROP TABLE IF EXISTS "
		+ CREATE_WJDC_TABLE_STR;
	
	
	
	// 表字段
	public final static String F10_ID = "f10_id";
	public final static String F10_CODE = "f10_code";
	public final static String F10_resp_sResourceKey_s = "resp_sResourceKey_s";
	public final static String F10_resp_sResourceTitle_s = "resp_sResourceTitle_s";
	public final static String F10_resp_bResourceType_s = "resp_bResourceType_s";
	public final static String F10_resp_dwTotalCount = "resp_dwTotalCount";
	public final static String F10_resp_sPartialContent = "resp_sPartialContent";
	
	// 创建表语句
	private static final String F10_TABLE = "f10";
	/**
	 * f10 rows are first inserted by addF10Data with code, key, title and type only.
	 * resp_dwTotalCount and resp_sPartialContent stay NULL until updateF10Content matches the same
	 * code and key.
	 */
	private static final String CREATE_F10_TABLE_STR = "CREATE TABLE "
		+ F10_TABLE + " (" + F10_ID + " INTEGER PRIMARY KEY,"
		+ F10_CODE + " TEXT," + F10_resp_sResourceKey_s + " TEXT,"
		+ F10_resp_sResourceTitle_s + " TEXT,"
		+ F10_resp_bResourceType_s + " INTEGER,"
		+ F10_resp_dwTotalCount + " INTEGER,"
		+ F10_resp_sPartialContent + " TEXT)";
	
	// 删除表语句
	private static final String DROP_F10_TABLE_STR = "DROP TABLE IF EXISTS "
		+ CREATE_F10_TABLE_STR;
	
	
	
	
	// 表字段
	public final static String XXDL_ID = "xxdl_id";
	public final static String XXDL_CODE = "xxdl_code";
	public final static String XXDL_TIME = "xxdl_time";
	public final static String XXDL_INDEX = "xxdl_index";
	public final static String XXDL_TITLE = "xxdl_title";
	
	// 创建表语句
	private static final String XXDL_TABLE = "xxdl";
	/**
	 * All four data columns, time and index included, are TEXT. Every query here orders by
	 * xxdl_id, not by those values.
	 */
	private static final String CREATE_XXDL_TABLE_STR = "CREATE TABLE "
		+ XXDL_TABLE + " (" + XXDL_ID + " INTEGER PRIMARY KEY,"
		+ XXDL_CODE + " TEXT," + XXDL_TIME + " TEXT,"
		+ XXDL_INDEX + " TEXT,"
		+ XXDL_TITLE + " TEXT)";
	
	// 删除表语句
	private static final String DROP_XXDL_TABLE_STR = "DROP TABLE IF EXISTS "
		+ CREATE_XXDL_TABLE_STR;
	
	
	/**
	 * Helper that owns the database file; open replaces it on every call.
	 */
	private SQLiteOpenHelper mSqlOpenHelper;
	/**
	 * Stays null until open gets a database. getInstance treats null here as the signal to call
	 * open again.
	 */
	private SQLiteDatabase mSQLiteDatabase = null;

	/**
	 * If open() throws, the exception is only printed and the next call tries to open again.
	 */
	public static synchronized HuanCunDBUtils getInstance() {
		// The whole method is synchronized on the class, so two threads cannot both see null and
		// build two instances.
		if(instance == null) {
			instance = new HuanCunDBUtils();
		}
		// Checked on every call, not only right after construction, so an open that failed earlier
		// is retried by the next caller.
		if(instance.mSQLiteDatabase == null) {
			instance.open();
		}
		return instance;
	}
	
	public void open() {
		try {
			// The helper gets the Context returned by CA.getApplication(). If getWritableDatabase
			// throws, mSQLiteDatabase keeps its previous value (null on first use), and the catch
			// below only prints the trace.
			mSqlOpenHelper = new KDSSQLHelper(CA.getApplication());
			// getWritableDatabase creates the file and runs KDSSQLHelper.onCreate when the
			// database does not exist yet.
			mSQLiteDatabase = mSqlOpenHelper.getWritableDatabase();
			// setLocale sets the locale this handle uses for SQLite's LOCALIZED collation.
			mSQLiteDatabase.setLocale(Locale.CHINESE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void close() {
		// Closes the database through the helper that opened it.
		mSqlOpenHelper.close();
	}
	
	/*查询  分时数据*/
	public Cursor queryFSData(String[] args){
		// args must hold two values in this order: the code, then the date as text. Rows come back
		// in ascending fs_id order, and the caller owns and must close the Cursor.
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM ");
		sb.append(FENSHI_TABLE + " a ");
		sb.append(" WHERE ");
		sb.append(" a."+FS_CODE+"=? and a."+FS_resp_dwDate+"=? order by a."+FS_ID+" asc");
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*是否有该时间的分钟数据*/
	public Cursor isHasFSDataAtTime(String[] args){
		StringBuffer sb = new StringBuffer();
		// The result is always one row whose single column data_num counts rows matching code,
		// date and time, bound from args in that order. A value above zero means a row for that
		// time is already stored.
		sb.append("SELECT count(*) as data_num FROM ");
		sb.append(FENSHI_TABLE + " a ");
		sb.append(" WHERE ");
		sb.append(" a."+FS_CODE+"=? and a."+FS_resp_dwDate+"=? and a."+FS_resp_nTime_s+"=?");
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*查询指定分时数据的最大记录的id*/
	public Cursor queryMaxIdFSDataAtDate(String[] args){
		StringBuffer sb = new StringBuffer();
		// Yields one row with column max_fs_id. SQL max over no matching rows gives NULL, so the
		// caller has to check isNull before reading it as a number.
		sb.append("SELECT max("+FS_ID+") as max_fs_id FROM ");
		sb.append(FENSHI_TABLE + " a ");
		sb.append(" WHERE ");
		sb.append(" a."+FS_CODE+"=? and a."+FS_resp_dwDate+"=?");
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*插入 分时数据 */
	public long addFSData(String fs_code,int resp_dwDate,
			int resp_nTime_s,int resp_nZjcj_s,int resp_nZdf_s,
			int resp_nCjss_s,int resp_nCjje_s,int resp_nCjjj_s,
			String resp_sXxgg_s,int resp_nCcl_s,int resp_nLb_s,
			int resp_zNum,int resp_dNum) {
		// fs_id is not put, so SQLite assigns it.
		ContentValues initialValues = new ContentValues();
		initialValues.put(FS_CODE, fs_code);
		initialValues.put(FS_resp_dwDate, resp_dwDate);
		initialValues.put(FS_resp_nTime_s, resp_nTime_s);
		initialValues.put(FS_resp_nZjcj_s, resp_nZjcj_s);
		initialValues.put(FS_resp_nZdf_s, resp_nZdf_s);
		initialValues.put(FS_resp_nCjss_s, resp_nCjss_s);
		initialValues.put(FS_resp_nCjje_s, resp_nCjje_s);
		initialValues.put(FS_resp_nCjjj_s, resp_nCjjj_s);
		initialValues.put(FS_resp_sXxgg_s, resp_sXxgg_s);
		initialValues.put(FS_resp_nCcl_s, resp_nCcl_s);
		initialValues.put(FS_resp_nLb_s, resp_nLb_s);
		initialValues.put(FS_resp_zNum, resp_zNum);
		initialValues.put(FS_resp_dNum, resp_dNum);
		
		// insert returns the new row id, or -1 when SQLite reports an error instead of throwing.
		long tempId = mSQLiteDatabase.insert(FENSHI_TABLE, null, initialValues);
		return tempId;
	}
	
	/*删除 历史数据*/
	public boolean deleteFSDataByDate(String fs_code,int resp_dwDate){
		boolean result = false;
		try{
			// Removes rows for the code whose date is strictly below resp_dwDate. With 100 passed,
			// rows dated 99 go and rows dated 100 stay. The code is bound as a parameter while the
			// int date is spliced into the SQL text.
			result = mSQLiteDatabase.delete(FENSHI_TABLE, FS_CODE+"=? and "
					+FS_resp_dwDate+"<"+resp_dwDate, new String[]{String.valueOf(fs_code)})>0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*删除 某个code的全部分时数据 */
	public boolean deleteFSDataByCode(String fs_code){
		boolean result = false;
		try{
			// String.valueOf on a null String gives the text "null", so a null code matches only
			// rows holding that literal instead of throwing.
			result = mSQLiteDatabase.delete(FENSHI_TABLE, FS_CODE+"=?", new String[]{String.valueOf(fs_code)})>0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*删除 数据行*/
	public boolean deleteFSDataByID(int fs_id){
		boolean result = false;
		try{
			// fs_id is an int, so it goes straight into the where clause with no bind argument.
			result = mSQLiteDatabase.delete(FENSHI_TABLE, FS_ID+"="+fs_id, null) > 0;
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	/*分时数据删除 指定日期之前的历史数据*/
	public boolean deleteFSDataAllByDate(int resp_dwDate){
		boolean result = false;
		try{
			// Same strict "below" comparison as deleteFSDataByDate, but across every code.
			result = mSQLiteDatabase.delete(FENSHI_TABLE, FS_resp_dwDate+"<"+resp_dwDate, null)>0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*删除 所有 */
	public boolean deleteFSDataAll(){
		boolean result = false;
		try{
			// A null where clause deletes every row. The result is true only if at least one row
			// existed.
			result = mSQLiteDatabase.delete(FENSHI_TABLE,null,null)>0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	
	//===============================================================================

	
	/*查询  k线数据*/
	public Cursor queryKXData(String[] args){
		StringBuffer sb = new StringBuffer();
		// args are the code, then the type as text. Rows come back oldest id first.
		sb.append("SELECT * FROM ");
		sb.append(KXIAN_TABLE + " a ");
		sb.append(" WHERE ");
		sb.append(" a."+KX_CODE+"=? and a."+KX_TYPE+"=? order by a."+KX_ID+" asc");
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*查询  k线数据     指定条数返回*/
	public Cursor queryKXDataByCount(String[] args){
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM ");
		sb.append(KXIAN_TABLE + " a ");
		sb.append(" WHERE ");
		// A third bind value fills the LIMIT. For example, {code, "1", "30"} returns at most the
		// first 30 rows of that code with type 1, in insertion order.
		sb.append(" a."+KX_CODE+"=? and a."+KX_TYPE+"=? order by a."+KX_ID+" asc limit ?");
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/**是否有历史k线*/
	public Cursor isHasKXDataByType(String[] args){
		StringBuffer sb = new StringBuffer();
		// One-row Cursor whose data_num counts rows for the code and type in args.
		sb.append("SELECT count(*) as data_num FROM ");
		sb.append(KXIAN_TABLE + " a ");
		sb.append(" WHERE ");
		sb.append(" a."+KX_CODE+"=? and a."+KX_TYPE+"=?");
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/**是否有历史k线   By Type And Time*/
	public Cursor isHasKXDataByTypeAndTime(String[] args){
		StringBuffer sb = new StringBuffer();
		// Like isHasKXDataByType, with a third arg that must equal resp_dwTime_s exactly.
		sb.append("SELECT count(*) as data_num FROM ");
		sb.append(KXIAN_TABLE + " a ");
		sb.append(" WHERE ");
		sb.append(" a."+KX_CODE+"=? and a."+KX_TYPE+"=? and a."+KX_resp_dwTime_s+"=?");
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*插入 k线数据 */
	public long addKXData(String kx_code,int kx_type,
			int resp_dwTime_s,int resp_nYClose_s,int resp_nOpen_s,
			int resp_nZgcj_s,int resp_nZdcj_s,int resp_nClose_s,int resp_nZdf_s,
			int resp_nCjje_s,int resp_nCjss_s,int resp_nCcl_s,
			int resp_nHsl_s,int resp_nSyl_s,
			int resp_nMA1_s,int resp_nMA2_s,int resp_nMA3_s,
			int resp_nTech1_s,int resp_nTech2_s,int resp_nTech3_s,
			String resp_wsXxgg_s,int resp_nHsj_s,int resp_bFlag_s,int resp_nZd_s) {
		// kx_id is left out so SQLite assigns it. The return value follows insert's rules: the row
		// id, or -1 on error.
		ContentValues initialValues = new ContentValues();
		initialValues.put(KX_CODE, kx_code);
		initialValues.put(KX_TYPE, kx_type);
		initialValues.put(KX_resp_dwTime_s, resp_dwTime_s);
		initialValues.put(KX_resp_nYClose_s, resp_nYClose_s);
		initialValues.put(KX_resp_nOpen_s, resp_nOpen_s);
		initialValues.put(KX_resp_nZgcj_s, resp_nZgcj_s);
		initialValues.put(KX_resp_nZdcj_s, resp_nZdcj_s);
		initialValues.put(KX_resp_nClose_s, resp_nClose_s);
		initialValues.put(KX_resp_nZdf_s, resp_nZdf_s);
		initialValues.put(KX_resp_nCjje_s, resp_nCjje_s);
		initialValues.put(KX_resp_nCjss_s, resp_nCjss_s);
		initialValues.put(KX_resp_nCcl_s, resp_nCcl_s);
		initialValues.put(KX_resp_nHsl_s, resp_nHsl_s);
		initialValues.put(KX_resp_nSyl_s, resp_nSyl_s);
		initialValues.put(KX_resp_nMA1_s, resp_nMA1_s);
		initialValues.put(KX_resp_nMA2_s, resp_nMA2_s);
		initialValues.put(KX_resp_nMA3_s, resp_nMA3_s);
		initialValues.put(KX_resp_nTech1_s, resp_nTech1_s);
		initialValues.put(KX_resp_nTech2_s, resp_nTech2_s);
		initialValues.put(KX_resp_nTech3_s, resp_nTech3_s);
		initialValues.put(KX_resp_wsXxgg_s, resp_wsXxgg_s);
		initialValues.put(KX_resp_nHsj_s, resp_nHsj_s);
		initialValues.put(KX_resp_bFlag_s, resp_bFlag_s);
		initialValues.put(KX_resp_nZd_s, resp_nZd_s);
		
		long tempId = mSQLiteDatabase.insert(KXIAN_TABLE, null, initialValues);
		return tempId;
	}
	
	/*更新 k线数据 */
	public long updateKXData(String kx_code,int kx_type,
			int resp_dwTime_s,int resp_nYClose_s,int resp_nOpen_s,
			int resp_nZgcj_s,int resp_nZdcj_s,int resp_nClose_s,int resp_nZdf_s,
			int resp_nCjje_s,int resp_nCjss_s,int resp_nCcl_s,
			int resp_nHsl_s,int resp_nSyl_s,
			int resp_nMA1_s,int resp_nMA2_s,int resp_nMA3_s,
			int resp_nTech1_s,int resp_nTech2_s,int resp_nTech3_s,
			String resp_wsXxgg_s,int resp_nHsj_s,int resp_bFlag_s,int resp_nZd_s) {
		// Only value columns are set. Code, type and time appear only in the where clause, so they
		// never change on an existing row.
		ContentValues initialValues = new ContentValues();
		initialValues.put(KX_resp_nYClose_s, resp_nYClose_s);
		initialValues.put(KX_resp_nOpen_s, resp_nOpen_s);
		initialValues.put(KX_resp_nZgcj_s, resp_nZgcj_s);
		initialValues.put(KX_resp_nZdcj_s, resp_nZdcj_s);
		initialValues.put(KX_resp_nClose_s, resp_nClose_s);
		initialValues.put(KX_resp_nZdf_s, resp_nZdf_s);
		initialValues.put(KX_resp_nCjje_s, resp_nCjje_s);
		initialValues.put(KX_resp_nCjss_s, resp_nCjss_s);
		initialValues.put(KX_resp_nCcl_s, resp_nCcl_s);
		initialValues.put(KX_resp_nHsl_s, resp_nHsl_s);
		initialValues.put(KX_resp_nSyl_s, resp_nSyl_s);
		initialValues.put(KX_resp_nMA1_s, resp_nMA1_s);
		initialValues.put(KX_resp_nMA2_s, resp_nMA2_s);
		initialValues.put(KX_resp_nMA3_s, resp_nMA3_s);
		initialValues.put(KX_resp_nTech1_s, resp_nTech1_s);
		initialValues.put(KX_resp_nTech2_s, resp_nTech2_s);
		initialValues.put(KX_resp_nTech3_s, resp_nTech3_s);
		initialValues.put(KX_resp_wsXxgg_s, resp_wsXxgg_s);
		initialValues.put(KX_resp_nHsj_s, resp_nHsj_s);
		initialValues.put(KX_resp_bFlag_s, resp_bFlag_s);
		initialValues.put(KX_resp_nZd_s, resp_nZd_s);
		
		// update returns the number of rows changed, not a row id; 0 means no row had that code,
		// type and time. Type and time are spliced in as numbers and only the code is bound.
		long tempId = mSQLiteDatabase.update(KXIAN_TABLE, initialValues, 
				KX_CODE+"=? and "
				+KX_TYPE+"="+kx_type+" and "+KX_resp_dwTime_s+"="+resp_dwTime_s, new String[]{String.valueOf(kx_code)});
		return tempId;
	}
	
	/*k线数据删除 某种类中id小于指定值的数据*/
	public boolean deleteKXDataByID(String kx_code,int kx_type,int id){
		boolean result = false;
		try{
			// Removes rows of that code and type whose kx_id is below id. With id 50, ids up to 49
			// go and 50 onward stay, so passing the id of the first row to keep drops the rows
			// added before it.
			result = mSQLiteDatabase.delete(KXIAN_TABLE, 
					KX_CODE+"=? and "
					+KX_TYPE+"="+kx_type+" and "+KX_ID+"<"+id, new String[]{String.valueOf(kx_code)})>0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*k线数据删除  某个code的 全部*/
	public boolean deleteKXDataByCode(String kx_code){
		boolean result = false;
		try{
			// Removes every type for the code in one statement.
			result = mSQLiteDatabase.delete(KXIAN_TABLE, 
					KX_CODE+"=?", new String[]{String.valueOf(kx_code)})>0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*k线数据删除 全部 */
	public boolean deleteKXDataAll(){
		boolean result = false;
		try{
			// Empties kxian; true only when it held at least one row.
			result = mSQLiteDatabase.delete(KXIAN_TABLE,null,null)>0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}

	
	
	//=============================================================================
	
	
	
	/*咨讯信息资讯目录*/
	public Cursor queryInfoListData(String[] args){
		StringBuffer sb = new StringBuffer();
		// Null args selects top-level rows with "is null", because "= ?" never matches NULL in
		// SQL. Otherwise args[0] is the parent key and its direct children are returned.
		if(args == null) {
			sb.append("SELECT * FROM ");
			sb.append(INFO_TABLE + " a ");
			sb.append(" WHERE ");
			sb.append(" a."+INFO_resp_sResourceKey_s_belong + " is null order by a."+INFO_ID+" asc");
		} else {
			sb.append("SELECT * FROM ");
			sb.append(INFO_TABLE + " a ");
			sb.append(" WHERE ");
			sb.append(" a."+INFO_resp_sResourceKey_s_belong + " = ? order by a."+INFO_ID+" asc");
		}
		
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*wjdc 目录*/
	public Cursor queryWJDCListData(String[] args){
		StringBuffer sb = new StringBuffer();
		// Same two branches as queryInfoListData, run against the wjdc table.
		if(args == null) {
			sb.append("SELECT * FROM ");
			sb.append(WJDC_TABLE + " a ");
			sb.append(" WHERE ");
			sb.append(" a."+INFO_resp_sResourceKey_s_belong + " is null order by a."+INFO_ID+" asc");
		} else {
			sb.append("SELECT * FROM ");
			sb.append(WJDC_TABLE + " a ");
			sb.append(" WHERE ");
			sb.append(" a."+INFO_resp_sResourceKey_s_belong + " = ? order by a."+INFO_ID+" asc");
		}
		
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*咨讯信息资讯目录 删除 行*/
	public boolean deleteInfoDataByKey(String key){
		boolean result = false;
		try{
			// An empty or null key mirrors the null-args case of queryInfoListData and removes the
			// top-level entries. Otherwise only the direct children of key go, not the rows below
			// them.
			if(TextUtils.isEmpty(key)) {
				if(mSQLiteDatabase.delete(INFO_TABLE, INFO_resp_sResourceKey_s_belong + " is null", null) > 0) {
					result = true;
				}
			} else {
				if(mSQLiteDatabase.delete(INFO_TABLE, INFO_resp_sResourceKey_s_belong + "=?", new String[]{key}) > 0) {
					result = true;
				}
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*wjdc 目录 删除 行*/
	public boolean deleteWJDCDataByKey(String key){
		boolean result = false;
		try{
			// Same rule as deleteInfoDataByKey, against wjdc.
			if(TextUtils.isEmpty(key)) {
				if(mSQLiteDatabase.delete(WJDC_TABLE, INFO_resp_sResourceKey_s_belong + " is null", null) > 0) {
					result = true;
				}
			} else {
				if(mSQLiteDatabase.delete(WJDC_TABLE, INFO_resp_sResourceKey_s_belong + "=?", new String[]{key}) > 0) {
					result = true;
				}
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*插入 资讯目录数据 */
	public long addInfoData(String resp_sResourceKey_s,
			 String resp_sResourceTitle_s, int resp_bResourceType_s, String resp_sResourceKey_s_belong) {
		// sAcessLevel and sNoticeInfo are not set here and stay NULL. Passing null for belong
		// makes a top-level entry that queryInfoListData(null) will return.
		ContentValues initialValues = new ContentValues();
		initialValues.put(INFO_resp_sResourceKey_s, resp_sResourceKey_s);
		initialValues.put(INFO_resp_sResourceTitle_s, resp_sResourceTitle_s);
		initialValues.put(INFO_resp_bResourceType_s, resp_bResourceType_s);
		initialValues.put(INFO_resp_sResourceKey_s_belong, resp_sResourceKey_s_belong);
		
		long tempId = mSQLiteDatabase.insert(INFO_TABLE, null, initialValues);
		return tempId;
	}
	
	/*插入 wjdc 目录数据 */
	public long addWJDCData(String resp_sResourceKey_s,
			 String resp_sResourceTitle_s, int resp_bResourceType_s, String resp_sResourceKey_s_belong) {
		// Same four columns as addInfoData, written to wjdc; the two unset columns stay NULL there
		// too.
		ContentValues initialValues = new ContentValues();
		initialValues.put(INFO_resp_sResourceKey_s, resp_sResourceKey_s);
		initialValues.put(INFO_resp_sResourceTitle_s, resp_sResourceTitle_s);
		initialValues.put(INFO_resp_bResourceType_s, resp_bResourceType_s);
		initialValues.put(INFO_resp_sResourceKey_s_belong, resp_sResourceKey_s_belong);
		
		long tempId = mSQLiteDatabase.insert(WJDC_TABLE, null, initialValues);
		return tempId;
	}
	
	/**
	 * Clears every info row, top-level and child alike.
	 */
	public boolean deleteInfoDataAll(){
		boolean result = false;
		try{
			result = mSQLiteDatabase.delete(INFO_TABLE, null, null) > 0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Clears every wjdc row, top-level and child alike.
	 */
	public boolean deleteWJDCDataAll(){
		boolean result = false;
		try{
			result = mSQLiteDatabase.delete(WJDC_TABLE, null, null) > 0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	
	/*查询f10目录列表*/
	public Cursor queryF10Data(String[] args){
		// args[0] is the code; entries come back in the order addF10Data inserted them.
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM ");
		sb.append(F10_TABLE + " a ");
		sb.append(" WHERE ");
		sb.append(" a."+F10_CODE + " = ? order by a."+F10_ID+" asc");
		
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*插入 F10目录数据 */
	public long addF10Data(String code, String resp_sResourceKey_s,
			 String resp_sResourceTitle_s, int resp_bResourceType_s) {ContentValues initialValues = new ContentValues();
		// Count and content are not put, so they stay NULL until updateF10Content fills them.
		initialValues.put(F10_resp_sResourceKey_s, resp_sResourceKey_s);
		initialValues.put(F10_resp_sResourceTitle_s, resp_sResourceTitle_s);
		initialValues.put(F10_resp_bResourceType_s, resp_bResourceType_s);
		initialValues.put(F10_CODE, code);
	
		long tempId = mSQLiteDatabase.insert(F10_TABLE, null, initialValues);
		return tempId;
	}
	
	/*更新F10目录内容*/
	public boolean updateF10Content(String code, String key, int count, String psContent) {
		// Unlike the delete methods there is no try/catch, so SQL errors reach the caller. The
		// result is true when at least one row matched code and key, and every matching row
		// receives the same content.
		ContentValues initialValues = new ContentValues();
		initialValues.put(F10_resp_dwTotalCount, count);
		initialValues.put(F10_resp_sPartialContent, psContent);
		return mSQLiteDatabase.update(F10_TABLE, initialValues, F10_CODE+"=? and "
				+F10_resp_sResourceKey_s+"=?", new String[]{String.valueOf(code), String.valueOf(key)}) > 0;
	}
	
	
	/*F10数据删除 通过code 行*/
	public boolean deleteF10DataByCode(String code){
		boolean result = false;
		try{
			// Removes all f10 entries for one code. The code is bound as text, so null becomes
			// "null".
			result = mSQLiteDatabase.delete(F10_TABLE, F10_CODE+"=?", new String[]{String.valueOf(code)}) > 0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*F10数据删除 全部 行*/
	public boolean deleteF10DataAll(){
		boolean result = false;
		try{
			// Empties the f10 table.
			result = mSQLiteDatabase.delete(F10_TABLE, null, null) > 0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	
	
	//=====================================================================
	
	

	/*查询xxdl列表*/
	public Cursor queryXXDLData(String[] args){
		// args[0] is the code; rows come back in insertion order.
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM ");
		sb.append(XXDL_TABLE + " a ");
		sb.append(" WHERE ");
		sb.append(" a."+XXDL_CODE + " = ? order by a."+XXDL_ID+" asc");
		
		String sql = sb.toString();
		Cursor c = mSQLiteDatabase.rawQuery(sql, args);
		return c;
	}
	
	/*插入 xxdl 目录数据 */
	public long addXXDLData(String code, String time, String index, String title) {
		// All four values are stored as given; xxdl_id is assigned by SQLite and insert returns
		// it, or -1 on error.
		ContentValues initialValues = new ContentValues();
		initialValues.put(XXDL_CODE, code);
		initialValues.put(XXDL_TIME, time);
		initialValues.put(XXDL_INDEX, index);
		initialValues.put(XXDL_TITLE, title);
	
		long tempId = mSQLiteDatabase.insert(XXDL_TABLE, null, initialValues);
		return tempId;
	}
	
	/*xxdl 数据删除 通过code 行*/
	public boolean deleteXXDLDataByCode(String code){
		boolean result = false;
		try{
			// Removes all xxdl rows for one code. Failures are printed and reported as false.
			result = mSQLiteDatabase.delete(XXDL_TABLE, XXDL_CODE+"=?", new String[]{String.valueOf(code)}) > 0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	/*xxdl 数据删除 全部 行*/
	public boolean deleteXXDLDataAll(){
		boolean result = false;
		try{
			// Empties the xxdl table.
			result = mSQLiteDatabase.delete(XXDL_TABLE, null, null) > 0;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	
	
	/**
	 * Static nested helper, so it holds no reference to an outer instance. It is bound to
	 * DATABASE_NAME at schema version 1.
	 */
	public static final class KDSSQLHelper extends SQLiteOpenHelper {
		public KDSSQLHelper(Context context) {
			// A null CursorFactory gives the default Cursors. SQLiteOpenHelper compares the
			// version number with the one stored in the file and calls onUpgrade when this number
			// is higher.
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs once, when the file is new. All six tables are created in this one pass, so a
			// table added here reaches an existing file only through onUpgrade.
			db.execSQL(CREATE_FENSHI_TABLE_STR);
			
			db.execSQL(CREATE_KXIAN_TABLE_STR);
			db.execSQL(CREATE_INFO_TABLE_STR);
			db.execSQL(CREATE_F10_TABLE_STR);
			db.execSQL(CREATE_XXDL_TABLE_STR);
			db.execSQL(CREATE_WJDC_TABLE_STR);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Runs the six DROP strings in the same order as onCreate, then calls onCreate.
			db.execSQL(DROP_FENSHI_TABLE_STR);
			
			db.execSQL(DROP_KXIAN_TABLE_STR);
			db.execSQL(DROP_INFO_TABLE_STR);
			db.execSQL(DROP_F10_TABLE_STR);
			db.execSQL(DROP_XXDL_TABLE_STR);
			db.execSQL(DROP_WJDC_TABLE_STR);
			onCreate(db);
		}

	}

	/**
	 * Exposes the shared handle for direct SQL. It is null if open has never succeeded.
	 */
	public SQLiteDatabase getSQLiteDataBase() {
		return mSQLiteDatabase;
	}
	
}
