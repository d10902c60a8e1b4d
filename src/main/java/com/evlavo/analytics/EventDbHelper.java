/*
 * Creates and versions the SQLite file holding two event tables, active_table and pv_table, which
 * share one schema: an integer primary key id, the event JSON text in eventData and a millisecond
 * timestamp. One process-wide instance is handed out by getInstance and used by EventStore.
 */
package com.evlavo.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlavo.analytics.util.Logger;

public class EventDbHelper extends SQLiteOpenHelper {

	// The columns of the SQL table
	public static final String PV_TABLE_NAME = "pv_table";// pageview
	public static final String ACTIVE_TABLE_NAME = "active_table";
	public static final String COLUMN_ID = "id";
    public static final String COLUMN_EVENT_DATA = "eventData";
    public static final String COLUMN_TIMESTAMP = "timestamp";

	// Database information
	private static final String DATABASE_NAME = "hbanalytics.db";
	/**
	 * Raising this number makes onUpgrade run on existing installs, which deletes every stored
	 * event.
	 */
	private static final int DATABASE_VERSION = 3;

	// Database creation sql statement
	private static final String CREATE_PV_TABLE = "CREATE TABLE IF NOT EXISTS '" + PV_TABLE_NAME + "'(" +
			COLUMN_ID + " INTEGER PRIMARY KEY, " +
			COLUMN_EVENT_DATA + " TEXT, " +
			COLUMN_TIMESTAMP + " LONG)";


	private static final String CREATE_ACTIVE_TABLE = "CREATE TABLE IF NOT EXISTS '" + ACTIVE_TABLE_NAME + "'(" +
			COLUMN_ID + " INTEGER PRIMARY KEY, " +
			COLUMN_EVENT_DATA + " TEXT, " +
			COLUMN_TIMESTAMP + " LONG)";


	private static final String DROP_PV_TABLE = "DROP TABLE IF EXISTS '" + PV_TABLE_NAME + "'";

	private static final String DROP_ACTIVE_TABLE = "DROP TABLE IF EXISTS '" + ACTIVE_TABLE_NAME + "'";

    //Logger
	private static final String TAG = EventDbHelper.class.getName();
	private static EventDbHelper instance = null;

    /**
     * Creates the shared helper on first call from the application context, so it keeps no
     * reference to the Activity or Service passed in.
     */
    public static EventDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new EventDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    private EventDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(CREATE_ACTIVE_TABLE);
		database.execSQL(CREATE_PV_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
		Logger.debug(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ". Destroying old data now..");
		sqliteDatabase.execSQL(DROP_PV_TABLE);
		sqliteDatabase.execSQL(DROP_ACTIVE_TABLE);
		onCreate(sqliteDatabase);
	}
}
