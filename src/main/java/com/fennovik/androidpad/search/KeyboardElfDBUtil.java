/*
 * Stores security rows (code, name, initials, market id, code type) in SQLite and looks them up by
 * a prefix of the initials or the code. The constructor picks one of three SQLiteOpenHelper
 * databases by type. add, del and both search overloads then choose the matching SQL strings by
 * the same type, so the helper and the statements have to agree. add and del write through a
 * database the caller supplies, while the search methods open one from the helper and close it
 * themselves. The static methods build a path under the app's databases directory to check for a
 * bundled db file or to copy it from assets.
 */
package com.fennovik.androidpad.search;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.log.Logger;

import java.io.IOException;

public class KeyboardElfDBUtil {
    /** 证券种类 */
    private int type = 0;//0-A股；1-港股；2-期货；5-港股
  
    /**
     * Set once in the constructor; getWdb and both search overloads read from whichever helper it
     * holds.
     */
    private SQLiteOpenHelper sqliteOpenHelper;

    public KeyboardElfDBUtil(Context context,int type) {
    	this.type = type;
        // The default helper is assigned first, so any type other than 1, 2 or 5 keeps it; for
        // example type 0 or 3 ends here.
        sqliteOpenHelper = new KeyboardElfSQLiteHelper(context);//默认A股
    	switch (type) {
		case 1://港股
			sqliteOpenHelper = new KeyboardElfHKSQLiteHelper(context);
			break;

		case 2:
			sqliteOpenHelper = new KeyboardElfQHSQLiteHelper(context);
			break;
			
		case 5://港股
			sqliteOpenHelper = new KeyboardElfHKSQLiteHelper(context);
			break;

		default:
			break;
		}
    }
    /**
     * 获取数据库:Readable的
     * 
     * @return
     */
    public SQLiteDatabase getWdb() {
    	// The caller owns the returned database; add and del take it as a parameter rather than
    	// opening their own.
    	return sqliteOpenHelper.getReadableDatabase();
    }

    /**
	 * 向键盘精灵表中添加元素
	 * @param pys 股票首字母集
	 * @param stockCodes 股票代码集
	 */
	public void add(SQLiteDatabase wdb,String[] stockCodes,String[] stockNames,String[] pys,short[] wMarketId,short[] wCodeType){
		// Types 1 and 2 swap in the HK and QH statements, which bind columns in this same order,
		// so one argument array fits all three.
		String insertSql = "INSERT OR REPLACE INTO keyboardelf(stockCode,stockName,py,marketId,codeType) values(?,?,?,?,?)";
		switch (type) {
		case 1:
			insertSql = KeyboardElfHKSQLiteHelper.HK_DATA_INSERT;
			break;

		case 2:
			insertSql = KeyboardElfQHSQLiteHelper.QH_DATA_INSERT;
			break;

			
		default:
			break;
		}
		// Only pys is null-checked, and its length drives the loop, so every other array must be
		// at least as long; for example three initials write rows 0 to 2. Initials are upper-cased
		// to match the upper-cased prefix in search(py, marketId). Because stockCode is UNIQUE in
		// the helpers' tables, re-adding a code replaces its row.
		if(null!=pys){
			for(int i=0;i<pys.length;i++){
				//添加到数据库
				wdb.execSQL(insertSql, new Object[]{stockCodes[i],stockNames[i],pys[i].toUpperCase(),wMarketId[i],wCodeType[i]});
			}
		}
	}
	
	/**
	 * 删除多只股票信息
	 * @param stockCodes
	 */
	public void del(SQLiteDatabase wdb,String[] stockCodes){
		
		if(null!=stockCodes){
			String sql = "DELETE FROM keyboardelf where stockCode=?";
			switch (type) {
			case 1:
				sql = KeyboardElfHKSQLiteHelper.HK_DATA_DELETE;
				break;
			case 2:
				sql = KeyboardElfQHSQLiteHelper.QH_DATA_DELETE;
				break;
			default:
				break;
			}
			// One DELETE per code; a code with no matching row removes nothing.
			if(null!=stockCodes){
				for(int i=0; i<stockCodes.length; i++){
					wdb.execSQL(sql, new Object[]{stockCodes[i]});
				}
			}
		}
	}
	
	/**
	 * 按拼音首字母或代码前缀在指定市场中查询
	 * @param py
	 * @param wMarketId
	 */
	public String[][] search(String py,int wMarketId) {
		SQLiteDatabase wdb = null;
		String[][] result = null;
		try {
			wdb  = sqliteOpenHelper.getReadableDatabase();
			// "ab" becomes "AB%", a prefix pattern for LIKE, and the same value is bound to both
			// the py and stockcode placeholders, with the market id bound as a string third.
			py = String.format("%s%%", py.toUpperCase());
			wdb.beginTransaction();
			String selectSql = "SELECT stockCode,stockName,py,codeType from keyboardelf where (py like ? or stockcode like ?) and marketId=?";
			switch (type) {
			case 1:
				selectSql = KeyboardElfHKSQLiteHelper.HK_DATA_SELECT;
				break;

			case 2:
				selectSql = KeyboardElfQHSQLiteHelper.QH_DATA_SELECT;
				break;

			default:
				break;
			}
			Cursor c = wdb.rawQuery(selectSql, new String[]{py,py,String.valueOf(wMarketId)});
			// The cursor's row count sizes the array before iterating. If any step throws, the
			// exception is only logged and result stays null, so callers must handle null as well
			// as an empty array.
			result = new String[c.getCount()][4];
			for(int i=0; c.moveToNext(); i++){
				result[i][0] = c.getString(0);
				result[i][1] =  c.getString(1);
				result[i][2] = c.getString(2);
				result[i][3] = c.getString(3);//codetype
			}
		} catch (Exception e) {
			Logger.getLogger().e("KeyboardElfDBUtil", String.format("%s","search(marketId)--exception!"));
		}
		finally{
			wdb.endTransaction();
			if(null!=wdb){
				wdb.close();
			}
		}
		return result;
	}
	
	/**
	 * 按拼音首字母或代码前缀在所有市场中查询
	 * @param py
	 */
	public String[][] search(String py) {
		SQLiteDatabase wdb = null;
		String[][] result = null;
		try {
			wdb  = sqliteOpenHelper.getReadableDatabase();
			// No catch here, so an exception reaches the caller after the finally block runs.
			py = String.format("%s%%", py);
			wdb.beginTransaction();
			String selectSql = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelf where py like ? or stockcode like ?";
			switch (type) {
			case 1:
				selectSql = KeyboardElfHKSQLiteHelper.HK_DATA_SELECT_ALL;
				break;

			case 2:
				selectSql = KeyboardElfQHSQLiteHelper.QH_DATA_SELECT_ALL;
				break;

			default:
				break;
			}
			Cursor c = wdb.rawQuery(selectSql, new String[]{py,py});
			// Five columns per row, with marketId last at index 4.
			result = new String[c.getCount()][5];
			for(int i=0; c.moveToNext(); i++){
				result[i][0] = c.getString(0);
				result[i][1] =  c.getString(1);
				result[i][2] = c.getString(2);
				result[i][3] = c.getString(3);
				result[i][4] = c.getString(4);
			}
		} finally{
			wdb.endTransaction();
			if(null!=wdb){
				wdb.close();
			}
		}
		return result;
	}
	/**
	 * 检查DB文件是否存在
	 * @param App_package
	 * @return
	 */
	public static boolean checkDbExist(String assets_name,String App_package){
		// For example, package p and asset name n give /data/data/p/databases/n; the answer comes
		// from DbUtils.checkDataBase on that path.
		final String outFileName = String.format("/data/data/%s/databases/%s", App_package,assets_name);
		return DbUtils.checkDataBase(outFileName);
	}
	
	/**
	 * 将assets中db文件copy到存储目录
	 * @param App_package
	 * @return
	 */
	public static boolean copyDbFile(Context context,String assets_name,String App_package){
		boolean b_result = false;
		final String outFileName = String.format("/data/data/%s/databases/%s", App_package,assets_name);
		Log.e("Login.First", String.format("copy键盘精灵:%s", outFileName));
		try{
			// b_result becomes true only if copyDataBase returns without an IOException; other
			// exceptions propagate.
			DbUtils.copyDataBase(context, assets_name, outFileName);
			b_result = true;
		}catch (IOException e) {
			Logger.getLogger().e("Login.First", e.getMessage());
		}
		if(b_result){
			Log.e("Login.First", "asset下面的数据库日期为:"+Res.getDimen("stockdb_datever"));
			// On success the same stockdb_datever value is stored under two keys built from 3 and
			// 33, such as KEYBOARDELF_UPDATE_TIME_3.
			SharedPreferenceUtils.setPreference("DATA_USER", String.format("KEYBOARDELF_UPDATE_TIME_%s", Short.valueOf((short) 3)), Res.getDimen("stockdb_datever"));
			SharedPreferenceUtils.setPreference("DATA_USER", String.format("KEYBOARDELF_UPDATE_TIME_%s", Short.valueOf((short) 33)), Res.getDimen("stockdb_datever"));
		}
		return b_result;
	}
}
