/*
 * Singleton data-access layer over DBOpenHelper's SQLite file, storing accounts in USER, per-user
 * entity text in DATA and shared entity text in OVERALL. Callers look up or create an account by
 * name with getAccount, insertAccount and getId, then use the returned USER_ID to read and write
 * DATA rows by entity id. Each method gets the database from the one shared helper and closes its
 * own cursor; most leave the database open, and close() shuts the helper. Some methods are
 * synchronized on the instance, while others, including several writes, are not.
 */
package com.elrotro.kh.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrotro.kh.db.bean.UnitBean;

import java.util.ArrayList;
import java.util.List;

public class DBTool {
	private DBOpenHelper dbOpenHelper = null;
	private static final String TAG = "DBTool";

	/**
	 * volatile so that the double-checked lock in getDBTool publishes a fully built instance to
	 * other threads.
	 */
	private static volatile DBTool dbTool = null;

	private DBTool(Context context) {
		dbOpenHelper = new DBOpenHelper(context);
	}

	/**
	 * Only the context from the first call is kept; later calls return the same instance whatever
	 * context they pass.
	 */
	public static DBTool getDBTool(Context context) {
		if (null == dbTool) {
			synchronized (DBTool.class) {
				if (null == dbTool) {
					dbTool = new DBTool(context);
				}
			}
		}

		return dbTool;
	}

	public synchronized void updateUserState(int userId, String dataStatus) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("update USER set DataStatus = ? where user_id = ?", new Object[] { dataStatus, userId });
	}

	/**
	 * Reads DataStatus as an int and returns it as text, so a new account from insertAccount
	 * yields "0"; an unknown userId gives "2".
	 */
	public String findUserStateByuserId(int userId) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select DataStatus from USER where user_id = ?", new String[] { String.valueOf(userId) });
		int DataStatus;
		if (cursor.moveToFirst()) {
			DataStatus = cursor.getInt(0);
		} else
			DataStatus = 2;
		cursor.close();
		return String.valueOf(DataStatus);
	}

	/**
	 * Returns the first matching USER_ID, or -1 when no row has that name; names are not unique in
	 * the schema, and soft-deleted rows with IS_DELETE = 1 still match.
	 */
	public int getId(String userName) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select user_id from user  where OP_USER_NAME = ? ", new String[] { userName });
		if (cursor.moveToFirst()) {
			int user_id = (int) cursor.getLong(0);
			cursor.close();
			return user_id;
		} else {
			cursor.close();
			return -1;
		}
	}

	/**
	 * Any SQL failure is caught and dropped, so a failed insert is silent; DATA has no key, so a
	 * second call for the same user and entity adds another row.
	 */
	public synchronized void insertData(int userId, UnitBean unitBean) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		try {
			db.execSQL("insert into DATA (user_id, entity_id, information) values (?, ?, ?)", new Object[] { userId, unitBean.entityId, unitBean.information });
		} catch (Exception e) {

		}
	}

	/**
	 * Updates existing rows only; with no matching user and entity nothing changes and nothing is
	 * reported, so a new entity needs insertData first.
	 */
	public void updateData(int userId, UnitBean unitBean) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("update DATA set information = ? where user_id = ? and entity_id = ?", new Object[] { unitBean.information, userId, unitBean.entityId });
	}

	/**
	 * Returns the number of rows removed, 0 when none matched.
	 */
	public synchronized long deleteData(int userId, int entity_Id) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		return db.delete("DATA", "USER_ID = ? and ENTITY_ID = ?", new String[] { String.valueOf(userId), String.valueOf(entity_Id) });
	}

	/**
	 * Counts accounts whose UserType is 2; count(*) always yields one row, so the trailing return
	 * 0 is only reached if the cursor gives none.
	 */
	public long getCount() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = dbOpenHelper.getReadableDatabase();
		cursor = db.rawQuery("select count(*) from user where UserType = 2", new String[] {});
		if (cursor != null && cursor.moveToNext()) {
			long count = cursor.getLong(0);
			// Only the cursor is closed; the shared database stays open.
			cursor.close();
			return count;
		}
		if (cursor != null)
			cursor.close();
		return 0;
	}

	@Deprecated
	public long getDataCount(int userId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = dbOpenHelper.getReadableDatabase();
		cursor = db.rawQuery("select * from DATA where user_id = ?", new String[] { String.valueOf(userId) });
		if (cursor != null && cursor.moveToNext()) {
			long count = cursor.getLong(0);
			cursor.close();
			db.close();
			return count;
		}
		if (cursor != null)
			cursor.close();
		return 0;
	}

	/**
	 * With several rows for the same user and entity, the loop keeps the last row's INFORMATION
	 * (column 2); with none it returns null.
	 */
	public synchronized String getData(int userId, int entity_Id) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from DATA where user_id = ? and entity_id = ?", new String[] { String.valueOf(userId), String.valueOf(entity_Id) });
		String info = null;
		if (cursor != null) {
			while (cursor.moveToNext()) {
				info = cursor.getString(2);
			}
			cursor.close();
			return info;
		}
		return info;
	}

	/**
	 * Inserts unconditionally; OVERALL has no key, so calling this twice for one entity leaves
	 * duplicate rows.
	 */
	public void insertOverallData(UnitBean unitBean) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("insert into OVERALL (entity_id, information) values (?, ?)", new Object[] { unitBean.entityId, unitBean.information });
	}

	public void updateOverallData(UnitBean unitBean) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("update OVERALL set information = ? where entity_id = ?", new Object[] { unitBean.information, unitBean.entityId });
	}

	/**
	 * Returns INFORMATION (column 1) of the last matching row or null; the finally block closes
	 * the cursor even on the early return.
	 */
	public String getOverallData(int entity_Id) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String info = null;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from OVERALL where entity_id = ?", new String[] { String.valueOf(entity_Id) });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					info = cursor.getString(1);
				}
				return info;
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return info;
	}

	/**
	 * Closes the helper's database while the singleton stays; a later getWritableDatabase or
	 * getReadableDatabase call reopens it.
	 */
	public void close() {
		if (dbOpenHelper != null) {
			dbOpenHelper.close();
		}
	}

	/**
	 * Builds one UnitBean per DATA row of the user from ENTITY_ID (column 1) and INFORMATION
	 * (column 2); an unknown user gives an empty list.
	 */
	public List<UnitBean> findIdToEntity(int userId) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from DATA where user_id=?", new String[] { String.valueOf(userId) });
		List<UnitBean> lists = new ArrayList<UnitBean>();
		while (cursor.moveToNext()) {
			int enId = cursor.getInt(1);
			String information = cursor.getString(2);
			lists.add(new UnitBean(enId, information));
		}
		cursor.close();
		return lists;
	}

	/**
	 * Delegates to the soft delete, which only flags the account.
	 */
	public boolean delete(int userId) {
		return deleteData(userId);
	}

	// 只标记 IS_DELETE = 1，不删除记录
	public boolean deleteData(int userId) {
		// Returns true when at least one USER row was flagged, false for an unknown id; the user's
		// DATA rows are kept.
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		int a;
		ContentValues cv = new ContentValues();
		cv.put("IS_DELETE", "1");
		a = db.update("user", cv, "user_id=?", new String[] { String.valueOf(userId) });
		return a != 0;
	}

	/**
	 * Removes all DATA rows of the user; always returns 0 because execSQL reports no row count.
	 */
	public long deleteTrueData(int userId) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String sql = "delete from data where user_id = ?";
		db.execSQL(sql, new String[] { String.valueOf(userId) });
		return 0;
	}

	/**
	 * Removes the USER row itself but leaves its DATA rows, which deleteTrueData clears; always
	 * returns 0.
	 */
	public long deleteTrueAccount(int userId) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String sql = "delete from user where user_id = ?";
		db.execSQL(sql, new String[] { String.valueOf(userId) });
		return 0;
	}

	/**
	 * New accounts start with UserType, IS_DELETE and DataStatus all "0", and USER_ID comes from
	 * AUTOINCREMENT and is read back with getId; no duplicate check is made here.
	 */
	public void insertAccount(String account) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("insert into user (OP_USER_NAME,UserType, IS_DELETE, DataStatus) values (?,?,?,?)", new Object[] { account, "0", "0", "0" });
	}

	// 通过账号查询一个用户
	public boolean getAccount(String account) {
		// True if any USER row has this name, including soft-deleted ones.
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from USER where OP_USER_NAME = ?", new String[] { account });
		if (cursor != null && cursor.moveToNext()) {
			cursor.close();
			return true;
		} else {
			if (cursor != null)
				cursor.close();
			return false;
		}
	}

}
