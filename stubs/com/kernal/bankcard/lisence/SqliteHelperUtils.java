/*
 * Stand-in (vendor OCR SDK, not in the tree): the licence package's small database (wt.db), which keeps an
 * older licence's text in table old_lsc(_id, wt_content). queryData answers the first row's wt_content, ""
 * when the table is empty and null when it cannot be read; executeData runs one statement with its values.
 */
package com.kernal.bankcard.lisence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelperUtils extends SQLiteOpenHelper {

    public SqliteHelperUtils(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists old_lsc(_id integer primary key, wt_content text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public String queryData(String sql, String[] args) {
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("wt_content")) : "";
        } catch (Exception e) {
            return null;
        }
    }

    public void executeData(String sql, Object[] params) {
        getWritableDatabase().execSQL(sql, params);
    }
}
