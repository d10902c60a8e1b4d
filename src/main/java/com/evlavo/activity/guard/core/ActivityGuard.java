package com.evlavo.activity.guard.core;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Guards the screens that hold only passing state (update, lock and scan screens): when the system
 * recreates one from saved state, the guard closes it instead of rebuilding it, and the screen then
 * skips its own set-up (handleCreate returns true).
 */
public class ActivityGuard {

    private static final ActivityGuard INSTANCE = new ActivityGuard();

    /** The activities the guard has closed, until they are destroyed. */
    private final Set<Activity> closed = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static ActivityGuard getInstance() {
        return INSTANCE;
    }

    /** @return true when the activity is being recreated from saved state and has been closed */
    public boolean handleCreate(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return false;
        }
        closed.add(activity);
        activity.finish();
        return true;
    }

    public boolean isClosed(Activity activity) {
        return closed.contains(activity);
    }

    public void handleDestroy(Activity activity) {
        closed.remove(activity);
    }
}
