package com.evlavo.fund.base.listener;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The result listeners of one host page (AtyEmpty, AbsHbFrag): each listener is kept once, in the
 * order added, and a result goes to them in that order until one consumes it.
 */
public final class ActivityResultListeners {

    private final List<ActivityResultListener> listeners = new ArrayList<>();

    public void add(ActivityResultListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Replaces the listeners with this one (none when it is null). */
    public void set(ActivityResultListener listener) {
        listeners.clear();
        add(listener);
    }

    /** The first listener, or null. */
    public ActivityResultListener first() {
        return listeners.isEmpty() ? null : listeners.get(0);
    }

    /** True when a listener consumed the result; a listener may add or remove listeners meanwhile. */
    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener l : new ArrayList<>(listeners)) {
            if (l.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }
}
