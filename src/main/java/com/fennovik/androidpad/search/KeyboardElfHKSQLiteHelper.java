/*
 * Opens a version-1 SQLite database named KeyBoardElfHK and, when it is first created, builds the
 * keyboardelfHK table plus an index on py. KeyboardElfDBUtil reads the public SQL constants when
 * its type is 1.
 */
package com.fennovik.androidpad.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class KeyboardElfHKSQLiteHelper extends SQLiteOpenHelper {
    
    /**
     * Each statement matches the default keyboardelf statement in KeyboardElfDBUtil except for the
     * table name, so the bound arguments stay the same.
     */
    public static final String HK_DATA_INSERT = "INSERT OR REPLACE INTO keyboardelfHK(stockCode,stockName,py,marketId,codeType) values(?,?,?,?,?)";
	public static final String HK_DATA_DELETE = "DELETE FROM keyboardelfHK where stockCode=?";
	public static final String HK_DATA_SELECT = "SELECT stockCode,stockName,py,codeType from keyboardelfHK where (py like ? or stockcode like ?) and marketId=?"; 
	
	public static final String HK_DATA_SELECT_ALL = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelfHK where py like ? or stockcode like ?"; 

	public static final String HK_DATA_SELECT_STOCKCODE_ALL = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelfHK where stockcode like ?"; 
	
	
	private static final String HK_DATABASE_NAME = "KeyBoardElfHK";
    private static final int HK_DATABASE_VERSION = 1;


    /**  
	 * 创建表语句
	 */
    private static final String HK_TABLE_CREATE =
            "CREATE TABLE if not exists keyboardelfHK(stockCode VARCHAR UNIQUE,stockName VARCHAR,py VARCHAR,marketId INTEGER,codeType INTEGER)";
    /**
     * 创建索引语句
     */
    private static final String HK_INDEX_CREATE = "CREATE INDEX index_keyboardelfHK_py ON keyboardelfHK(py)";
    
	public KeyboardElfHKSQLiteHelper(Context context) {
        super(context, HK_DATABASE_NAME, null, HK_DATABASE_VERSION);
    }

	/**
	 * 创建数据库，即创建表和索引
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
        // The table must exist before the index on its py column can be created. stockCode UNIQUE
        // is what lets INSERT OR REPLACE overwrite a row by code.
        db.execSQL(HK_TABLE_CREATE);
        db.execSQL(HK_INDEX_CREATE);
	}

	/**
	 * The version is fixed at 1, so Android calls this only if that constant is raised.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
