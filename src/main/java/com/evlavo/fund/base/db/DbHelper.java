/*
 * Opens fund.db through one lazily made helper and brings its schema up to version 22. onCreate
 * makes four base tables and then runs onUpgrade from 0, so a new install passes through the same
 * steps as an upgraded one. The static helpers reach the writable database through that shared
 * helper. execute and execBatch are static synchronized, so they never run at once, and the other
 * exec names and cursor-closing names only delegate to them.
 */
package com.evlavo.fund.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.compont.GlobalApp;

import java.util.List;

/**
 * The app's local database (funds, net values, favourites, optional-fund positions and the
 * tb_common key/value store). A new database gets the first tables and then every DbHelp step, in
 * the order onUpgrade runs them for an older one. Queries hand back a Cursor the caller closes
 * with closeCursor; statements run in a transaction and return null or the wrapped error.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "fund.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version; a new step
     * belongs at the end of onUpgrade as an if (oldVersion < N) block.
     */
    private static final int DB_VERSION = 22;

    /**
     * This is volatile so that the double-checked locking in getInstance publishes a fully built
     * helper.
     */
    private static volatile DbHelper instance;

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    // Built with the application's context from GlobalApp.
                    instance = new DbHelper(GlobalApp.getApp());
                }
            }
        }
        return instance;
    }

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE [FundsInfo] ([code] TEXT PRIMARY KEY, [name] TEXT, [type] TEXT, [favor] INTEGER DEFAULT (-1), [xuan] INTEGER DEFAULT 0, [status] INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE [NetValue] ([jjdm] TEXT PRIMARY KEY, [jzrq] TEXT, [jjjz] REAL, [hbdr] REAL, [hb1y] REAL, [hb3y] REAL, [hb6y] REAL, [hb1n] REAL, [hbjn] REAL, [qrsy] REAL, [wfsy] REAL)");
        db.execSQL("CREATE TABLE [fundsinfoopt] ([code] TEXT PRIMARY KEY, [postion] INTEGER, [xuantime] TEXT)");
        db.execSQL("CREATE TABLE [tb_common] ([key] TEXT NOT NULL, [subkey] TEXT NOT NULL, [value] BLOB, [state] INTEGER DEFAULT 0, [date] INTEGER DEFAULT 0, PRIMARY KEY ([key], [subkey]))");
        // Old version 0 makes every step in onUpgrade run. It also keeps updateCommon, which needs
        // oldVersion > 0, from running on a new database.
        onUpgrade(db, 0, DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps are cumulative and run in ascending order: from version 18, the steps for 19, 20,
        // 21 and 22 run, then updateCommon.
        if (oldVersion < 10) {
            DbHelp.updateNetValue8_10(db);
        }
        if (oldVersion < 12) {
            DbHelp.updateNetValue11_12(db);
        }
        if (oldVersion < 13) {
            DbHelp.addNetValueExtraColumns(db);
        }
        if (oldVersion < 14) {
            DbHelp.createFavoriteTable(db);
            DbHelp.createFundFavTable(db);
        }
        if (oldVersion < 15) {
            DbHelp.recreateChartValueTable(db);
        }
        if (oldVersion < 16) {
            DbHelp.updateSmFavorTableBefore16(db);
        }
        if (oldVersion < 17) {
            DbHelp.updateFundInfoSimuSubType(db);
        }
        if (oldVersion < 18) {
            DbHelp.createNetvalueUpdateTable18(db);
        }
        if (oldVersion < 19) {
            DbHelp.createHeadlineReadTable(db);
        }
        if (oldVersion < 20) {
            DbHelp.updateSmFavorTableBefore20(db);
        }
        if (oldVersion < 21) {
            DbHelp.createNetvalueLoginUpdateTable21(db);
            DbHelp.createFundFavLoginUpdateTable21(db);
        }
        // For example, from 21 only the else branch runs, adding hb5n through addHb5nColumns; from
        // 20, step 21 has just run, so only NetValue gets the column here.
        if (oldVersion < 22) {
            if (oldVersion < 21) {
                // tb_netvalue_login was just made by step 21, whose create statement has hb5n already
                db.execSQL("alter table NetValue add COLUMN [hb5n] text DEFAULT NULL");
            } else {
                DbHelp.addHb5nColumns(db);
            }
        }
        if (oldVersion > 0) {
            DbHelp.updateCommon(db);
        }
    }

    private static SQLiteDatabase db() {
        // getWritableDatabase opens the file on first use and runs onCreate or onUpgrade at that
        // point, so any helper below may trigger the schema work.
        return getInstance().getWritableDatabase();
    }

    /** The rows of a query; the caller closes the cursor (closeCursor). */
    public static Cursor query(String sql, String[] args) {
        // args may be null when the SQL has no placeholders.
        return db().rawQuery(sql, args);
    }

    public static Cursor rawQuery(String sql, String[] args) {
        return query(sql, args);
    }

    public static void closeCursor(Cursor cursor) {
        // A null or already closed cursor is skipped, so a second call does nothing.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static void close(Cursor cursor) {
        closeCursor(cursor);
    }

    public static void release(Cursor cursor) {
        closeCursor(cursor);
    }

    /** Runs one statement in its own transaction; null on success, else the wrapped error. */
    public static synchronized WrapException execute(SqlExeObj obj) {
        // A null statement is reported as an error without opening a transaction.
        if (obj == null) {
            return WrapException.wrap(null, "SqlExeObj is null");
        }
        SQLiteDatabase database = db();
        database.beginTransaction();
        try {
            run(database, obj);
            // Reached only when run did not throw; without this call, endTransaction rolls the
            // work back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The return still runs the finally block, which ends the transaction without marking
            // it successful, so the statement is rolled back.
            return WrapException.wrap(e, "sqlObj=" + obj);
        } finally {
            database.endTransaction();
        }
        return null;
    }

    /** Runs all statements in one transaction: one failure rolls back the whole batch. */
    public static synchronized WrapException execBatch(List<SqlExeObj> objs) {
        // An empty list is reported as an error, not treated as a no-op.
        if (objs == null || objs.isEmpty()) {
            return WrapException.wrap(null, "exeSql<params:null or empty>");
        }
        SQLiteDatabase database = db();
        database.beginTransaction();
        try {
            for (SqlExeObj obj : objs) {
                // A null entry throws inside run; the catch turns that into a returned error and
                // rolls back the statements before it.
                run(database, obj);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            return WrapException.wrap(e, "sqlObj=" + objs);
        } finally {
            database.endTransaction();
        }
        return null;
    }

    private static void run(SQLiteDatabase database, SqlExeObj obj) {
        // Without arguments the statement runs with no binding; with them, each value fills a ? in
        // order.
        if (obj.args == null) {
            database.execSQL(obj.sql);
        } else {
            database.execSQL(obj.sql, obj.args);
        }
    }

    // ---- the same under the other names callers use ----

    public static WrapException exec(SqlExeObj obj) {
        // These aliases add nothing; they keep the synchronization of the method they call.
        return execute(obj);
    }

    public static WrapException execSql(SqlExeObj obj) {
        return execute(obj);
    }

    public static WrapException execSqlObj(SqlExeObj obj) {
        return execute(obj);
    }

    public static WrapException execSqlDirect(SqlExeObj obj) {
        return execute(obj);
    }

    public static WrapException execSqlBatch(List<SqlExeObj> objs) {
        return execBatch(objs);
    }

    public static WrapException execSqlList(List<SqlExeObj> objs) {
        return execBatch(objs);
    }

    public static WrapException execSqlObjs(List<SqlExeObj> objs) {
        return execBatch(objs);
    }
}
