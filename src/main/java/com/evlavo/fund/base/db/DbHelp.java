/*
 * Static helpers that each take an open SQLiteDatabase and run fixed SQL against it. They add
 * columns to NetValue, fundsinfo, tb_favorite and tb_netvalue_login, create the tables
 * tb_favorite, tb_fundfav, tb_netvalue_update, tb_headline_read, tb_netvalue_login and
 * tb_fundfav_login, rebuild tb_charvalue, and purge FundsInfo rows with status 0 together with
 * their NetValue rows. The class holds no state, and the database and any transaction around these
 * calls belong to the caller. Each method catches and prints exceptions from its statements,
 * except the DROP in recreateChartValueTable. A failure therefore does not reach the caller, but
 * in a method with several statements every statement after the failing one is skipped.
 */
package com.evlavo.fund.base.db;

import android.database.sqlite.SQLiteDatabase;

import com.evlavo.lib.utils.AppLog;

/**
 * Package-private with only static methods, so only code in this package can call it.
 */
class DbHelp {
    static void updateCommon(SQLiteDatabase db) {
        try {
            // NetValue must be purged first: its subquery reads the FundsInfo rows with status 0,
            // and if they were deleted first it would match nothing and their NetValue rows would
            // be left behind.
            db.execSQL("delete from NetValue where jjdm  in (select code  from FundsInfo a where a.status=0)");
            db.execSQL("delete from FundsInfo  where status=0");
            AppLog.logDebug("DbHelp--updateCommon--delete all db data where status=0");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--updateCommon--" + e);
            e.printStackTrace();
        }
    }

    static void updateNetValue8_10(SQLiteDatabase db) {
        try {
            // SQLite rejects ADD COLUMN for a column that already exists, so a repeated call
            // throws here and the catch only logs it.
            db.execSQL("alter table NetValue add COLUMN  [hb3n] real DEFAULT NULL");
            AppLog.logDebug("DbHelp--updateNetValue8_10--alter table NetValue add COLUMN  [hb3n] real DEFAULT NULL");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--updateNetValue8_10--" + e);
            e.printStackTrace();
        }
    }

    // 为NetValue增加新字段
    static void addNetValueExtraColumns(SQLiteDatabase db) {
        try {
            // All five columns share one try, so if one already exists, the columns after it are
            // not added. For example, an existing gzzf leaves gzsj, days and hbzx missing.
            db.execSQL("alter table NetValue add COLUMN [gzjz] text DEFAULT NULL");
            db.execSQL("alter table NetValue add COLUMN [gzzf] text DEFAULT NULL");
            db.execSQL("alter table NetValue add COLUMN [gzsj] text DEFAULT NULL");
            db.execSQL("alter table NetValue add COLUMN [days] text DEFAULT NULL");
            db.execSQL("alter table NetValue add COLUMN [hbzx] text DEFAULT NULL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void addHb5nColumns(SQLiteDatabase db) {
        try {
            // The tb_netvalue_login table built by createNetvalueLoginUpdateTable21 already
            // declares hb5n, so this second ALTER throws there and is swallowed; it is also
            // skipped when NetValue already has hb5n.
            db.execSQL("alter table NetValue add COLUMN [hb5n] text DEFAULT NULL");
            db.execSQL("alter table tb_netvalue_login add COLUMN [hb5n] text DEFAULT NULL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void updateNetValue11_12(SQLiteDatabase db) {
        try {
            // SQLite table names are case-insensitive, so this alters the FundsInfo table;
            // existing rows take the default 1.
            db.execSQL("alter table fundsinfo add COLUMN  [trustflag] integer DEFAULT 1");
            AppLog.logDebug("DbHelp--updateNetValue11_12--alter table NetValue add COLUMN  [trustflag] integer DEFAULT 1");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--updateNetValue11_12--" + e);
            e.printStackTrace();
        }
    }

    static void createFavoriteTable(SQLiteDatabase db) {
        try {
            // One statement is built; code is the primary key, so the table holds one row per
            // code, and favor defaults to -1.
            StringBuffer sql = new StringBuffer()
                    .append("CREATE TABLE [tb_favorite] (")
                    .append("[code] TEXT NOT NULL,")
                    .append("[classtype] TEXT,")
                    .append("[favor] INTEGER DEFAULT (-1),")
                    .append("[data] BLOB,")
                    .append("[favTime] TEXT,")
                    .append("[favPosition] INTEGER,")
                    .append("[jjmc] TEXT,")
                    .append("[jjfl] TEXT,")
                    .append("[jzrq] TEXT,")
                    .append("[value1] TEXT,")
                    .append("[value2] TEXT,")
                    .append("[value3] TEXT,")
                    .append("CONSTRAINT [] PRIMARY KEY ([code]));");
            // Without IF NOT EXISTS this throws when the table exists; the catch swallows it and
            // the old table is kept.
            db.execSQL(sql.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void createFundFavTable(SQLiteDatabase db) {
        try {
            // Keyed by code, so a second insert for the same fund code violates the primary key.
            db.execSQL("CREATE TABLE [tb_fundfav] ( [code] TEXT NOT NULL, [jjmc] TEXT, [favor] INTEGER DEFAULT (-1), [jjfl] TEXT, [favTime] TEXT, CONSTRAINT [sqlite_autoindex_tb_fundfav_1] PRIMARY KEY ([code])); ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void updateSmFavorTableBefore16(SQLiteDatabase db) {
        try {
            // As with NetValue, a column that already exists stops the columns after it from being
            // added.
            db.execSQL("alter table tb_favorite add COLUMN [hbjn] text DEFAULT NULL");
            db.execSQL("alter table tb_favorite add COLUMN [hb1n] text DEFAULT NULL");
            db.execSQL("alter table tb_favorite add COLUMN [hb3n] text DEFAULT NULL");
            db.execSQL("alter table tb_favorite add COLUMN [hbcl] text DEFAULT NULL");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--updateSmFavorTableBefore16--" + e);
            e.printStackTrace();
        }
    }

    static void recreateChartValueTable(SQLiteDatabase db) {
        // The DROP runs outside the try, so its failure propagates to the caller, and any existing
        // chart rows are discarded before the table is rebuilt.
        StringBuffer strSql = new StringBuffer();
        strSql.append("DROP TABLE if exists tb_charvalue;");
        db.execSQL(strSql.toString());
        // The buffer is emptied and reused, so only the CREATE statement is executed next.
        strSql.delete(0, strSql.length());
        // One row per (code, type, date); type defaults to 0.
        strSql = strSql.append("CREATE TABLE tb_charvalue (code TEXT DEFAULT NULL,value TEXT DEFAULT NULL,increase TEXT DEFAULT NULL,date TEXT DEFAULT NULL,type INTEGER DEFAULT 0,fundType TEXT,CONSTRAINT [] PRIMARY KEY (code,type,date));");

        try {
            db.execSQL(strSql.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void updateFundInfoSimuSubType(SQLiteDatabase db) {
        try {
            db.execSQL("alter table fundsinfo add COLUMN [simu_type] text DEFAULT NULL");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--updateFundInfoSimuSubType--" + e);
            e.printStackTrace();
        }
    }

    static void createNetvalueUpdateTable18(SQLiteDatabase db) {
        try {
            // Under SQLite's affinity rules, the declared type long gives updateTime NUMERIC
            // affinity; fundCode keeps one row per fund.
            db.execSQL("CREATE TABLE tb_netvalue_update([fundCode] text PRIMARY KEY, [updateTime] long);");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--createNetvalueUpdateTable18--" + e);
            e.printStackTrace();
        }
    }

    static void createHeadlineReadTable(SQLiteDatabase db) {
        try {
            // Keyed by code, so each code is stored once regardless of type.
            db.execSQL("CREATE TABLE tb_headline_read (code text primary key, type text);");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--createNetvalueUpdateTable19--" + e);
            e.printStackTrace();
        }
    }

    static void updateSmFavorTableBefore20(SQLiteDatabase db) {
        try {
            db.execSQL("alter table tb_favorite add COLUMN [combFund] text DEFAULT NULL");
            db.execSQL("alter table tb_favorite add COLUMN [tzcl] text DEFAULT NULL");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--updateSmFavorTableBefore20--" + e);
            e.printStackTrace();
        }
    }

    static void createNetvalueLoginUpdateTable21(SQLiteDatabase db) {
        try {
            // Columns mirror NetValue, including those added later (hb3n, hb5n, gz*, days, hbzx),
            // with hb5n stored as text and the returns as real; jjdm is the primary key, so one
            // row per fund.
            db.execSQL("CREATE TABLE [tb_netvalue_login] ( [jjdm] text DEFAULT NULL, [jzrq] text DEFAULT NULL, [jjjz] real DEFAULT NULL, [hbdr] real DEFAULT NULL, [hb1y] real DEFAULT NULL, [hb3y] real DEFAULT NULL, [hb6y] real DEFAULT NULL, [hb1n] real DEFAULT NULL, [hb3n] REAL DEFAULT NULL, [hb5n] text DEFAULT NULL, [hbjn] real DEFAULT NULL, [qrsy] REAL DEFAULT NULL, [wfsy] REAL DEFAULT NULL, [gzjz] text DEFAULT NULL, [gzzf] text DEFAULT NULL, [gzsj] text DEFAULT NULL, [days] text DEFAULT NULL, [hbzx] text DEFAULT NULL, CONSTRAINT [sqlite_autoindex_tb_netvalue_login_1] PRIMARY KEY ([jjdm])); CREATE UNIQUE INDEX [tb_netvalue_login_jjdm] ON [tb_netvalue_login] ([jjdm]);");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--createNetvalueLoginUpdateTable21--" + e);
            e.printStackTrace();
        }
    }

    static void createFundFavLoginUpdateTable21(SQLiteDatabase db) {
        try {
            // Keyed by code, like tb_fundfav but without the favor and jjfl columns.
            db.execSQL("CREATE TABLE [tb_fundfav_login] ( [code] TEXT NOT NULL, [jjmc] TEXT, [favTime] TEXT, CONSTRAINT [sqlite_autoindex_tb_fundfav_login_1] PRIMARY KEY ([code])); ");
        } catch (Exception e) {
            AppLog.logDebug("DbHelp--createFundFavLoginUpdateTable21--" + e);
            e.printStackTrace();
        }
    }
}
