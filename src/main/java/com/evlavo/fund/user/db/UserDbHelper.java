/*
 * Creates and upgrades the SQLite database that holds the account and acctinfo tables, shared
 * through one lazily created instance bound to the application context.
 */
package com.evlavo.fund.user.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlavo.lib.compont.GlobalApp;

public class UserDbHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "userdb.db";
    /**
     * Raising this makes onUpgrade run for existing installs; a fresh install gets the full schema
     * from onCreate and never runs onUpgrade.
     */
    private final static int DB_VERSION = 2;//数据库版本

    private static final String CREATE_ACCOUNT_SQL =
            "create table account (custno text primary key, userId text, id_type text, state integer, time integer)";

    private static final String CREATE_ACCTINFO_SQL =
            "create table acctinfo (_id integer primary key autoincrement, custno text, key text, value blob, date integer default 0)";

    private static final String ALTER_ACCTINFO_SQL = "alter table acctinfo add COLUMN  date integer DEFAULT 0";

    private static volatile UserDbHelper instance;

    public static UserDbHelper getInstance() {
        if (instance == null) {
            synchronized (UserDbHelper.class) {
                if (instance == null) {
                    instance = new UserDbHelper(GlobalApp.getApp());
                }
            }
        }
        return instance;
    }

    public UserDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_ACCOUNT_SQL);
        db.execSQL(CREATE_ACCTINFO_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 needs a step: it adds the date column that the version-2 create statement
        // already has; any other old version passes through unchanged.
        switch (oldVersion){
            case 1:
                db.execSQL(ALTER_ACCTINFO_SQL);
                break;
        }
    }
}
