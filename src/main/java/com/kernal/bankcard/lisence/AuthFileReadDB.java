/*
 * Looks up one device's row in the AuthFileTable SQLite table and returns its five license fields
 * as strings. The serial number and cdkey are returned as stored, while type, due date and sum are
 * first passed through WintoneAuthOperateTools.decodeBase64StringWithSecretKey, keyed with the
 * last character of the device code. A column that is null, empty or the literal text "null"
 * becomes an empty string. DBaseClose closes the database and cursor before each return that
 * follows the query.
 */
package com.kernal.bankcard.lisence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class AuthFileReadDB {
	public static String[] getInformationStringsByDB(String sqlpath,
			String devcode) {
		File myFilesSQL = new File(sqlpath);
		if (myFilesSQL.exists()) {
			// Slot order is fixed for callers: 0 serial number, 1 cdkey, 2 type, 3 due date, 4
			// sum.
			String[] strInfos = new String[5];
			SQLiteDatabase sqliteDatabase = SQLiteDatabase.openOrCreateDatabase(myFilesSQL, null);
			String sql = "select * from AuthFileTable where devid = ?;";
			Cursor c = sqliteDatabase.rawQuery(sql, new String[] { String.valueOf(devcode) });
			// Only the first matching row is read; with no row the method closes everything and
			// returns null, the same as for a missing file.
			if (c.moveToFirst()) {
				String str_serialnumber = c.getString(c
						.getColumnIndex("serialnumber"));
				String str_cdkey = c.getString(c.getColumnIndex("cdkey"));
				
				String str_type = c.getString(c.getColumnIndex("type"));
				String str_duedate = c.getString(c.getColumnIndex("duedate"));
				String str_sum = c.getString(c.getColumnIndex("sum"));

				if (str_serialnumber!=null&&!str_serialnumber.equals("")&&!str_serialnumber.equals("null")) {
					strInfos[0] = str_serialnumber;
				}else {
					strInfos[0] = "";
				}
				if (str_cdkey!=null&&!str_cdkey.equals("")&&!str_cdkey.equals("null")) {
					strInfos[1] = str_cdkey;
				}else {
					strInfos[1] = "";
				}
				
				if (str_type!=null&&!str_type.equals("")&&!str_type.equals("null")) {
					// devcode must be non-empty here, since charAt(length()-1) supplies the
					// one-character key for all three decoded fields.
					strInfos[2] = WintoneAuthOperateTools.decodeBase64StringWithSecretKey(devcode.charAt(devcode.length()-1)+"", str_type);
				}else {
					strInfos[2] = "";
				}
				
				if (str_duedate!=null&&!str_duedate.equals("")&&!str_duedate.equals("null")) {
					strInfos[3] = WintoneAuthOperateTools.decodeBase64StringWithSecretKey(devcode.charAt(devcode.length()-1)+"", str_duedate);
				}else {
					strInfos[3] = "";
				}
				
				if (str_sum!=null&&!str_sum.equals("")&&!str_sum.equals("null")) {
					strInfos[4] = WintoneAuthOperateTools.decodeBase64StringWithSecretKey(devcode.charAt(devcode.length()-1)+"", str_sum);
				}else {
					strInfos[4] = "";
				}
				DBaseClose(sqliteDatabase,c);
				return strInfos;
			}
			DBaseClose(sqliteDatabase,c);
		}
		return null;
	}
	/**
	 * 数据库的关闭执行
	 * @param sqLiteDatabase
	 * @param cursor
	 */
	public static void DBaseClose(SQLiteDatabase sqLiteDatabase, Cursor cursor) {
		if (sqLiteDatabase != null) {
			sqLiteDatabase.close();
		}
		if (cursor != null) {
			cursor.close();
		}
		
	}
}
