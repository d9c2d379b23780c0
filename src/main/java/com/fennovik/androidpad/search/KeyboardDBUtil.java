/*
 * Looks up stock codes by prefix in up to three SQLite databases and merges the matches into one
 * array. The normal list is always searched; the HK and QH lists are searched only when the
 * isShowHK and isShowQH dimen resources are 1. Each database is opened through getReadableDatabase
 * and queried inside a transaction. The finally block closes every opened cursor and database and
 * ends its transaction.
 */
package com.fennovik.androidpad.search;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.lang.NumberUtils;

public class KeyboardDBUtil {
	
	private SQLiteOpenHelper sqliteOpenHelperNormal;
	private SQLiteOpenHelper sqliteOpenHelperHK;
	private SQLiteOpenHelper sqliteOpenHelperQH;
	
	public KeyboardDBUtil(Context context){
		sqliteOpenHelperNormal = new KeyboardElfSQLiteHelper(context);
		sqliteOpenHelperHK = new KeyboardElfHKSQLiteHelper(context);
		sqliteOpenHelperQH = new KeyboardElfQHSQLiteHelper(context);
	}
	
	
	/**
	 * Returns rows of five strings in the column order stockCode, stockName, py, codeType,
	 * marketId: normal matches first, then HK, then QH. On an exception it returns null, or a
	 * partly filled array if the failure came after allocation.
	 */
	public String[][] search(String py) {
		SQLiteDatabase dbNormal = null;
		SQLiteDatabase dbHK = null;
		SQLiteDatabase dbQH = null;
		
		String[][] result = null;
		Cursor cursorNormal = null;
		Cursor cursorHK = null;
		Cursor cursorQH = null;
		try {
			// %% is a literal percent sign, so input "60" becomes the LIKE pattern "60%", a prefix
			// match on pinyin or code.
			String in = String.format("%s%%", py);
			dbNormal = sqliteOpenHelperNormal.getReadableDatabase();
			dbNormal.beginTransaction();
			String sql = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelf where py like ? or stockcode like ?";
			cursorNormal = dbNormal.rawQuery(sql, new String[] { in, in });
			
			// For all-digit input, the first cursor is closed and the pinyin-or-code query is
			// replaced by a code-only one, so digits never match pinyin.
			if(NumberUtils.isDigits(py)) {
				sql = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelf where stockcode like ?";
				cursorNormal.close();
				cursorNormal = dbNormal.rawQuery(sql, new String[] {in});
			}

			// count sums the rows of every opened cursor and sizes the result exactly. Example: 3
			// normal, 2 HK and 4 QH rows give 9 rows.
			int count =cursorNormal.getCount(); 
			
			if(Res.getDimen("isShowHK")==1){
			dbHK = sqliteOpenHelperHK.getReadableDatabase();
			dbHK.beginTransaction();
			sql = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelfHK where py like ? or stockcode like ?";
			cursorHK = dbHK.rawQuery(sql, new String[] {in,in});
			if(NumberUtils.isDigits(py)) {
				sql = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelfHK where stockcode like ?";
				cursorHK.close();
				cursorHK = dbHK.rawQuery(sql, new String[] {in});
			}
			count += cursorHK.getCount();
			}
			
			if(Res.getDimen("isShowQH")==1){
				dbQH = sqliteOpenHelperQH.getReadableDatabase();
				dbQH.beginTransaction();
				sql = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelfQH where py like ? or stockcode like ?";
				cursorQH = dbQH.rawQuery(sql, new String[] {in,in});
				if(NumberUtils.isDigits(py)) {
					sql = "SELECT stockCode,stockName,py,codeType,marketId from keyboardelfQH where stockcode like ?";
					cursorQH.close();
					cursorQH = dbQH.rawQuery(sql, new String[] {in});
				}
				count += cursorQH.getCount();
	
				}

			result = new String[count][5];

			int i = 0;
			while (cursorNormal.moveToNext()) {
				result[i][0] = cursorNormal.getString(0);
				result[i][1] = cursorNormal.getString(1);
				result[i][2] = cursorNormal.getString(2);
				result[i][3] = cursorNormal.getString(3);
				result[i][4] = cursorNormal.getString(4);
				i++;
			}
			
			if(cursorHK!=null){
			// Each block starts after the rows written by the earlier cursors. With the counts
			// above, HK fills indexes 3–4 and QH fills 5–8, or 3–6 when HK is off.
			i = cursorNormal.getCount();
			while (cursorHK.moveToNext()) {
				result[i][0] = cursorHK.getString(0);
				result[i][1] = cursorHK.getString(1);
				result[i][2] = cursorHK.getString(2);
				result[i][3] = cursorHK.getString(3);
				result[i][4] = cursorHK.getString(4);
				i++;
			}
			}
			
			if(cursorQH!=null){
			if(cursorHK!=null){
				// 期货结果排在普通和港股结果之后
				i = cursorNormal.getCount() + cursorHK.getCount();
				while (cursorQH.moveToNext()) {
					result[i][0] = cursorQH.getString(0);
					result[i][1] = cursorQH.getString(1);
					result[i][2] = cursorQH.getString(2);
					result[i][3] = cursorQH.getString(3);
					result[i][4] = cursorQH.getString(4);
					i++;
				}
			}else{
				i = cursorNormal.getCount();
				while (cursorQH.moveToNext()) {
					result[i][0] = cursorQH.getString(0);
					result[i][1] = cursorQH.getString(1);
					result[i][2] = cursorQH.getString(2);
					result[i][3] = cursorQH.getString(3);
					result[i][4] = cursorQH.getString(4);
					i++;
				}
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursorNormal != null) {
					cursorNormal.close();
				}
				// Each transaction is ended without being marked successful, and only reads were
				// done inside it. HK and QH cleanup runs only for databases that were actually
				// opened.
				dbNormal.endTransaction();
				dbNormal.close();
				
				if(dbHK!=null){
					if (cursorHK != null) {
						cursorHK.close();
					}
					dbHK.endTransaction();
					dbHK.close();
				}
				
				if(dbQH!=null){
					if (cursorQH != null) {
						cursorQH.close();
					}
					dbQH.endTransaction();
					dbQH.close();
				}
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return result;
	}
}
