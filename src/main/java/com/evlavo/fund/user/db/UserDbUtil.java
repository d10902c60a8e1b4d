/*
 * Shares one SQLiteDatabase among all callers with a reference count. Each rawQuery or exec opens
 * the connection, and each release or finished exec closes it; the connection is actually closed
 * only when the count returns to zero. Single statements and batches each run inside a transaction
 * and report errors as a returned WrapException, with null meaning success.
 */
package com.evlavo.fund.user.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.AppLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用户数据库操作方法类
 *
 */
public class UserDbUtil {
    private static final String LOG_TAG = "UserDbUtil";

    private static UserDbHelper dbHelper = UserDbHelper.getInstance();

    /**
     * Open-call count. Example: a query holds 1, a concurrent write raises it to 2 and its close
     * drops it to 1 without closing, then the query's release drops it to 0 and closes the
     * database.
     */
    private static final AtomicInteger openCount = new AtomicInteger(0);
    private static SQLiteDatabase database;

    protected static final void logSql(String action, String message) {
        String log = message + Thread.currentThread().getId();
        if (action == null) {
            AppLog.logTagged(LOG_TAG, log);
        } else {
            AppLog.logTagged(LOG_TAG, action + " -->" + log);
        }
    }

    /**
     * Opens the database on the first open, or whenever it is not open yet. If a writable database cannot be obtained, it
     * falls back to a read-only one.
     */
    private synchronized static void open() {
        // A connection is obtained when this is the first holder or when none exists, whatever the
        // count.
        if (openCount.incrementAndGet() == 1 || null == database) {
            logSql("open", "signal=" + openCount.get() + " in trd " + Thread.currentThread().getId());
            if (null == database) {
                try {
                    database = dbHelper.getWritableDatabase();
                } catch (Exception e) {
                    database = dbHelper.getReadableDatabase();
                }
            }
        } else {// 想请求数据库连接的时候已经连接了
            if (null == database) {
                logSql("open", "signal=" + openCount.get() + " in trd " + Thread.currentThread().getId()
                        + " DB null,err will be throw");
            }
        }
    }

    private synchronized static void close() {
        if (openCount.decrementAndGet() == 0) {
            logSql("close", "signal=" + openCount.get() + " in trd " + Thread.currentThread().getId());
            if (dbHelper != null && database != null && database.isOpen()) {
                dbHelper.close();
                if (database != null)
                    database.close();
                database = null;
            }
        } else if (openCount.get() < 0) {
            openCount.set(0);
        }
    }

    public static void release(Cursor csr) {
        closeCursor(csr);
        close();
    }

    private static void closeCursor(Cursor csr) {
        if (null != csr && !csr.isClosed())
            csr.close();
    }

    /**
     * The query itself is not synchronized; the caller owns the cursor and must pass it to release
     * to close it and give back the open.
     */
    public static Cursor rawQuery(String sql, String[] params) throws Exception {
        open();
        return database.rawQuery(sql, params);
    }

    public synchronized static WrapException execSqlObj(SqlExeObj obj) {
        if (null == obj) {
            // Returns before open, so no close is owed.
            return WrapException.wrap(null, "SqlExeObj is null");
        }

        try {
            open();
            database.beginTransaction();
            if (null == obj.args) {
                database.execSQL(obj.sql);
            } else {
                database.execSQL(obj.sql, obj.args);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            return WrapException.wrap(e, "sqlObj=" + obj);
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls back, so a failed statement
            // leaves no change; close() follows in the finally block to balance the open.
            if (null != database && database.inTransaction()) {
                database.endTransaction();
            }
            close();
        }
        return null;
    }

    public synchronized static WrapException execSqlBatch(List<SqlExeObj> params) {
        int count = params == null ? 0 : params.size();
        int i = 0;
        if (0 == count) {
            return WrapException.wrap(null, "exeSql<params:null or empty>");
        }

        try {
            open();
            database.beginTransaction();
            SqlExeObj obj;
            // Any failing statement aborts the loop and rolls back the whole batch.
            for (i = 0; i < count; i++) {
                obj = params.get(i);
                if (null == obj.args) {
                    database.execSQL(obj.sql);
                } else {
                    database.execSQL(obj.sql, obj.args);
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            return WrapException.wrap(e, "sqlObj=" + params);
        } finally {
            if (null != database && database.inTransaction()) {
                database.endTransaction();
            }
            close();
        }
        return null;
    }
}
