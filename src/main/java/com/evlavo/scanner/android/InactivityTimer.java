package com.evlavo.scanner.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scanner when it has read nothing for five minutes while shown. */
final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    InactivityTimer(Activity activity) {
        this.activity = activity;
        this.finisher = activity::finish;
        onActivity();
    }

    /** Something happened: the five minutes start again. */
    void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    void resume() {
        onActivity();
    }

    void pause() {
        handler.removeCallbacks(finisher);
    }

    void shutdown() {
        pause();
    }
}
