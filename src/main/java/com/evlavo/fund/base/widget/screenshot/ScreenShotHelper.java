/*
 * Registers one content observer on the internal and one on the external image store, both posting
 * on the main thread, so every change reaches onMediaChanged there. Each change reads the single
 * newest image row. The path goes to the listener only if it contains a screenshot keyword, was
 * taken after startListen and within the last ten seconds, and differs from the last path
 * reported. startListen must run before anything is reported, and stopListen unregisters both
 * observers.
 */
package com.evlavo.fund.base.widget.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the image MediaStore while listening and reports each newly added image whose path
 * looks like a screenshot (the keywords of init.screensafy.ScreenShotHelper).
 */
public class ScreenShotHelper {

    public interface OnScreenShotListener {
        void onShot(String path);
    }

    private final Context context;
    /**
     * Main-looper handler given to both observers, so the queries and the listener calls run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private long startTime;
    /**
     * Both stores, and repeated change notifications, can point at the same new file; remembering
     * the last reported path stops it from being reported twice.
     */
    private String lastPath;

    private ScreenShotHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotHelper newInstance(Context context) {
        return new ScreenShotHelper(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Unregistering first keeps a repeated start from leaving the older observers registered.
        stopListen();
        // Images with a DATE_TAKEN before this moment are not reported.
        startTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
        startTime = 0;
    }

    private void onMediaChanged(Uri uri) {
        // Rows are sorted newest-added first, so only the first row is inspected;
        // try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN},
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // Columns follow the projection: 0 is the file path and 1 is the time taken in
            // milliseconds.
            String path = cursor.getString(0);
            long dateTaken = cursor.getLong(1);
            if (isScreenShot(path, dateTaken) && !path.equals(lastPath) && listener != null) {
                lastPath = path;
                listener.onShot(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isScreenShot(String path, long dateTaken) {
        // Example: a shot taken 3 s ago, after listening began, passes; one taken 12 s ago, or
        // before startListen, is rejected.
        if (path == null || dateTaken < startTime || System.currentTimeMillis() - dateTaken > 10 * 1000) {
            return false;
        }
        String lower = path.toLowerCase(Locale.getDefault());
        for (String keyword : com.evlavo.fund.init.screensafy.ScreenShotHelper.Companion.getSCREENSHOT_KEYWORDS()) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri uri;

        MediaObserver(Uri uri) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            onMediaChanged(uri);
        }
    }
}
