/*
 * Creates and versions the SQLite file behind DBTool with three tables: USER for accounts, DATA
 * for per-user entity text matched on USER_ID and ENTITY_ID, and OVERALL for shared entity text. A
 * version increase drops all three tables and recreates them, so stored rows are lost on upgrade.
 */
package com.elrotro.kh.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
	private static final String DBNAME = "CmsKh.db";
	/**
	 * Raising this makes onUpgrade drop and recreate every table.
	 */
	private static final int VERSION = 1;

	public DBOpenHelper(Context context) {
		super(context, DBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// user 表存账号
		db.execSQL("CREATE TABLE USER(USER_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "OP_USER_NAME VARCHAR(30),"
				+ "UserType VARCHAR(30), "
				+ "IS_DELETE VARCHAR(30), "
				+ "DataStatus VARCHAR(30));");

		// data
		db.execSQL("CREATE TABLE DATA(" + "USER_ID INTEGER NOT NULL, "
				+ "ENTITY_ID INTEGER, "
				+ "INFORMATION VARCHAR(1000)" + ");");

		// 表存一下 公共信息
		db.execSQL("CREATE TABLE OVERALL(" + "ENTITY_ID INTEGER , "
				+ "INFORMATION TEXT" + ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			db.execSQL("DROP TABLE IF EXISTS USER");
			db.execSQL("DROP TABLE IF EXISTS DATA");
			db.execSQL("DROP TABLE IF EXISTS OVERALL");
			onCreate(db);
		}
	}
}
