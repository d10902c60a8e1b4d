/*
 * Persists analytics events in SQLite, one table per InfoType: ACTIVE_INFO rows go to
 * active_table, PAGE_VIEW_INFO rows to pv_table, and CLICK has no table. Each public operation
 * opens the database through openDatabase, does its work and then calls close, which closes the
 * shared helper. The next call then reopens it through getWritableDatabase. Rows hold the JSON
 * from Event.toJson plus a separate timestamp column, and that column drives load order, expiry
 * and deletion.
 */
package com.evlavo.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.evlavo.analytics.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventStore {
    private SQLiteDatabase database;
    /**
     * Order matters: queryEvents reads the event JSON at index 1 and the timestamp at index 2.
     */
    private String[] columns = {EventDbHelper.COLUMN_ID, EventDbHelper.COLUMN_EVENT_DATA, EventDbHelper.COLUMN_TIMESTAMP};
    private EventDbHelper helper;

    public EventStore(Context context) {
        helper = EventDbHelper.getInstance(context);
        openDatabase();
        Logger.debug("DB Path: " + database.getPath(), new Object[0]);
    }

    public boolean openDatabase() {
        if (!isOpen()) {
            database = helper.getWritableDatabase();
        }

        return database != null;
    }

    public boolean isOpen() {
        if (database == null) {
            return false;
        }
        return database.isOpen();
    }


    /**
     * Closes the helper shared by every EventStore, not just this one's handle; isOpen then
     * reports false until the next operation reopens it.
     */
    public void close() {
        helper.close();
    }

    public List<Event> loadEvents(InfoType infoType) {
        return queryEvents(infoType, null, null);
    }

    public List<Event> loadRecentEvents(InfoType infoType, int size) {
        // size is appended into the ORDER BY clause, so size 5 yields "timestamp DESC LIMIT 5",
        // the five newest rows.
        return queryEvents(infoType, null, EventDbHelper.COLUMN_TIMESTAMP + " DESC LIMIT " + size);
    }

    public List<Event> queryEvents(InfoType infoType, String where, String order) {
        ArrayList<Event> events = new ArrayList<>();

        if (openDatabase()) {
            Cursor cursor = null;
            try {
                // For CLICK the table name is null; the query fails, the exception is logged
                // and an empty list is returned.
                cursor = database.query(tableName(infoType), columns, where, null, null, null, order);
                cursor.moveToFirst();
                org.json.JSONObject jsonObject;
                while (!cursor.isAfterLast()) {

                    // The timestamp column replaces the timestamp in the JSON, so rows written by
                    // insertEvent come back with their insert time. If fromJson returns null,
                    // setTimestamp throws, the catch ends the loop, and the rows read before it
                    // are still returned.
                    jsonObject = new org.json.JSONObject(cursor.getString(1));
                    long timestamp = Long.parseLong(cursor.getString(2));
                    Event event = Event.fromJson(jsonObject);
                    event.setTimestamp(timestamp);
                    events.add(event);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                Logger.debug("Failed to load events: " + e, new Object[0]);
            } finally {
                close();
                if (cursor != null)
                    cursor.close();
            }
        }

        return events;
    }

    private void trimExpired(InfoType infoType) {
        if (openDatabase()) {

            // Cutoff in milliseconds: with the default TTL of 600 seconds and the clock at
            // 1,000,000 ms, rows with timestamp below 400,000 are deleted.
            long expiredTime = System.currentTimeMillis() - (AnalyticsConfig.getCacheTtl() * 1000);

            String sql = new StringBuilder()
                    .append("DELETE FROM ")
                    .append(tableName(infoType))
                    .append(" WHERE ")
                    .append(EventDbHelper.COLUMN_TIMESTAMP)
                    .append(" <(")
                    .append(expiredTime)
                    .append(");")
                    .toString();

            // Exectue the DELETE statement
            database.execSQL(sql);

            // Close the database
            close();
        }
    }

    /**
     * Keeps only the limit newest rows by timestamp and deletes the rest; with limit 0 the
     * subquery is empty and the whole table is cleared.
     */
    public void trimToLimit(InfoType infoType, int limit) {
        if (openDatabase()) {
            String sql = new StringBuilder()
                    .append("DELETE FROM ")
                    .append(tableName(infoType))
                    .append(" WHERE ")
                    .append(EventDbHelper.COLUMN_ID)
                    .append(" NOT IN ")
                    .append("(")
                    .append("SELECT " + EventDbHelper.COLUMN_ID + " FROM ").append(tableName(infoType))
                    .append(" ORDER BY ")
                    .append(EventDbHelper.COLUMN_TIMESTAMP)
                    .append(" DESC LIMIT ")
                    .append(limit)
                    .append(")")
                    .toString();

            // Exectue the DELETE statement
            database.execSQL(sql);

            // Close the database
            close();
        }
    }

    private void trimOldest(InfoType infoType) {
        String sql = new StringBuilder()
                .append("DELETE FROM ")
                .append(tableName(infoType))
                .append(" WHERE ")
                .append(EventDbHelper.COLUMN_ID)
                .append(" IN ")
                .append("(")
                .append("SELECT " + EventDbHelper.COLUMN_ID + " FROM ").append(tableName(infoType))
                .append(" WHERE " + EventDbHelper.COLUMN_TIMESTAMP + " IN ")
                .append("(SELECT min(" + EventDbHelper.COLUMN_TIMESTAMP + ") FROM " + tableName(infoType) + "")
                .append("LIMIT 1)")
                .toString();

        // Exectue the DELETE statement
        database.execSQL(sql);
    }


    /**
     * bulk insert events
     */
    public void saveEvents(List<Event> events, InfoType infoType) {
        //only support insert Active and PageView;
        if(infoType == InfoType.CLICK)
            return;

        if (openDatabase()) {

            // All inserts run in one transaction, and each row keeps its event's own timestamp,
            // unlike insertEvent.
            database.beginTransaction();

            for (Event event : events) {
                ContentValues values = new ContentValues();
                values.put(EventDbHelper.COLUMN_EVENT_DATA, event.toJson().toString());
                values.put(EventDbHelper.COLUMN_TIMESTAMP, event.getTimestamp());
                database.insert(tableName(infoType), null, values);
            }

            database.setTransactionSuccessful();
            database.endTransaction();

            // Close the database
            close();
        }
    }

    /**
     * save event to sqlite
     *
     * @param segmentation
     */
    public void saveEvent(Map<String, String> segmentation, long timestamp, InfoType infoType) {
        Event event = new Event(segmentation, timestamp);
        insertEvent(event, infoType);
    }

    /**
     * clean all events
     */
    public void clearAll() {

        if (openDatabase()) {
            database.delete(EventDbHelper.ACTIVE_TABLE_NAME, null, null);
            database.delete(EventDbHelper.PV_TABLE_NAME, null, null);

            // Close the database
            close();
        }
    }

    public void deleteEvent(Event event, InfoType infoType) {

        if (openDatabase()) {

            // Matches on timestamp alone, so every row sharing that millisecond value is deleted
            // together.
            database.delete(tableName(infoType), EventDbHelper.COLUMN_TIMESTAMP + "=" + event.getTimestamp(), null);

            // Close the database
            close();
        }
    }

    /**
     * Returns null for CLICK or a null infoType, so callers that pass the result on have no table
     * to work with.
     */
    private String tableName(InfoType infoType) {
        String tn = null;
        if (infoType == InfoType.ACTIVE_INFO) {
            tn = EventDbHelper.ACTIVE_TABLE_NAME;
        } else if (infoType == InfoType.PAGE_VIEW_INFO) {
            tn = EventDbHelper.PV_TABLE_NAME;
        } else if (infoType == InfoType.CLICK) {
            tn = null;
        }
        return tn;
    }

    /**
     * insert event to sqlite
     *
     * @param event
     */
    public void insertEvent(Event event, InfoType infoType) {

        if (openDatabase()) {
            ContentValues values = new ContentValues();
            values.put(EventDbHelper.COLUMN_EVENT_DATA, event.toJson().toString());
            // Stores the current time rather than event.getTimestamp(), so expiry counts from when
            // the row was written.
            values.put(EventDbHelper.COLUMN_TIMESTAMP, System.currentTimeMillis());
            database.insert(tableName(infoType), null, values);

            // Trim events which is expired based on their time to live
            trimExpired(infoType);

            // Close the database
            close();
        }
    }


    /**
     * Also reports true when the database cannot be opened.
     */
    public boolean isEmpty(InfoType infoType) {
        if (openDatabase()) {
            SQLiteDatabase db = database;
            long count = DatabaseUtils.queryNumEntries(db, tableName(infoType));
            close();
            return (count == 0);
        }
        return true;
    }
}
