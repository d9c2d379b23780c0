package com.fennovik.androidpad.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the KeyBoardElf database holding table keyboardelf (沪深A股 codes); KeyboardElfDBUtil uses it
 * when its type is 0 or any value other than 1, 2 and 5, and KeyboardDBUtil always searches it.
 * The same file name is the asset that KeyboardElfDBUtil.copyDbFile copies on first start.
 */
class KeyboardElfSQLiteHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "KeyBoardElf";
	private static final int DATABASE_VERSION = 1;

	/**
	 * 创建表语句. Shanghai and Shenzhen share some codes (000001 is an SH index and an SZ stock), so
	 * a code is unique per market rather than on its own; INSERT OR REPLACE still replaces the row
	 * of the same code and market.
	 */
	private static final String TABLE_CREATE =
			"CREATE TABLE if not exists keyboardelf(stockCode VARCHAR,stockName VARCHAR,py VARCHAR,marketId INTEGER,codeType INTEGER,UNIQUE(stockCode,marketId))";
	/**
	 * 创建索引语句. "if not exists" because a copied asset database may already hold the index.
	 */
	private static final String INDEX_CREATE = "CREATE INDEX if not exists index_keyboardelf_py ON keyboardelf(py)";

	public KeyboardElfSQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 创建数据库，即创建表和索引
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(TABLE_CREATE);
		db.execSQL(INDEX_CREATE);
	}

	/**
	 * Empty, so raising DATABASE_VERSION leaves the existing table and data unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
