/*
 * Wraps a single SQLite database behind a static open helper. Writes go through executeSql or
 * executeBatch, and reads go through query. Each write method runs inside one transaction, rolls
 * back when any statement throws, and closes the database afterwards. query leaves the database
 * open so its returned Cursor stays readable. The nested helper creates three tables the first
 * time the database file is created.
 */
package com.kernal.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class DatabaseManager {
    /**
     * Static, so every DatabaseManager in the process shares one helper.
     */
    private static DbOpenHelper helper = null;

    /**
     * Only the first constructor call decides the context, file name and version. Later calls with
     * other values still use the existing helper.
     */
    public DatabaseManager(Context context, String name, int vers) {
        if (helper == null) {
            helper = new DbOpenHelper(context, name, vers);
        }
    }

    /**
     * 执行带参数的sql
     */
    public boolean executeSql(String sql, Object[] objects) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The transaction is begun before the open and read-only checks. Both branches below end
        // it and close the database.
        db.beginTransaction();
        boolean flag = false;
        if (db != null) {
            if (db.isOpen() && !db.isReadOnly()) {
                try {
                    // A null or empty argument array runs the statement without bind arguments.
                    if (objects != null && objects.length > 0) {
                        db.execSQL(sql, objects);
                    } else {
                        db.execSQL(sql);
                    }
                    flag = true;
                    // Reached only if execSQL did not throw, so endTransaction commits. Otherwise
                    // it rolls back and the method returns false.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db != null) {
                        db.endTransaction();
                        // Closing here means each later call reopens the database through the
                        // helper.
                        db.close();
                    }
                }
            } else {
                flag = false;
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return flag;
    }

    /**
     * 带参数的批量执行
     */
    public boolean executeBatch(String[] sql, List<Object[]> parmList) {
        boolean flag = false;
        // A null or empty statement array is treated as success without touching the database.
        if (sql != null && sql.length > 0) {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db != null && db.isOpen() && !db.isReadOnly()) {
                db.beginTransaction();
                try {
                    // Arguments are paired with statements by index. For example, with three
                    // statements and two argument arrays, sql[0] and sql[1] run with their
                    // arguments and sql[2] runs plain. More argument arrays than statements
                    // throws, which rolls back and returns false.
                    if (parmList != null && parmList.size() > 0) {
                        int n = 0;
                        for (Object[] params : parmList) {
                            if (params != null && params.length > 0) {
                                db.execSQL(sql[n], params);
                            } else {
                                db.execSQL(sql[n]);
                            }
                            n++;
                        }
                        // Null statements are skipped only here and in the no-argument loop, not
                        // in the paired loop above.
                        for (; n < sql.length; n++) {
                            if (sql[n] != null) {
                                db.execSQL(sql[n]);
                            }
                        }
                    } else {
                        for (String s : sql) {
                            if (s != null) {
                                db.execSQL(s);
                            }
                        }
                    }
                    // Any exception in any statement skips this call, so endTransaction undoes the
                    // whole batch.
                    db.setTransactionSuccessful();
                    flag = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db != null) {
                        db.endTransaction();
                        db.close();
                    }
                }
            } else {
                // Returns false without starting a transaction when the database is unavailable or
                // read-only.
                return flag;
            }
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 查询
     */
    public Cursor query(String sql, Object[] objects) {
        Cursor cursor = null;
        // The database is not closed in this method, so the caller owns the returned cursor.
        SQLiteDatabase db = helper.getReadableDatabase();
        if (db != null && db.isOpen() && sql != null) {
            db.beginTransaction();
            try {
                if (objects != null && objects.length > 0) {
                    // The cast succeeds only when the array's runtime type is String[]. Otherwise
                    // the ClassCastException is caught and null is returned.
                    cursor = db.rawQuery(sql, (String[]) objects);
                } else {
                    cursor = db.rawQuery(sql, null);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                System.out.println("异常");
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
            }
        }
        // Null when the database is not open, sql is null, or the query threw.
        return cursor;
    }

    class DbOpenHelper extends SQLiteOpenHelper {
        public DbOpenHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs only when the database file is first created. IF NOT EXISTS keeps the
            // statements harmless if the tables already exist.
            db.execSQL("Create table IF NOT EXISTS doctypetable( _id INTEGER PRIMARY KEY AUTOINCREMENT, documentType TEXT,nMainID TEXT)");
            db.execSQL("Create table IF NOT EXISTS wt_lsc( _id INTEGER PRIMARY KEY AUTOINCREMENT, wt_content TEXT)");
            db.execSQL("Create table IF NOT EXISTS old_lsc( _id INTEGER PRIMARY KEY AUTOINCREMENT, wt_content TEXT)");
            System.out.println("创建表");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            System.out.println("更新了");
        }
    }
}
