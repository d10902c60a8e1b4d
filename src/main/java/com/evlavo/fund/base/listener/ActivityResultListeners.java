package com.evlavo.fund.base.listener;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The result listeners of one host page (AtyEmpty, AbsHbFrag): one listener of each class, in the
 * order added, and a result goes to them in that order until one consumes it. A listener added
 * later takes the place of the one of its class (a newer navigation takes over from the earlier,
 * which has had its result), so a result reaches only the navigation that asked for it.
 */
public final class ActivityResultListeners {

    private final List<ActivityResultListener> listeners = new ArrayList<>();

    public void add(ActivityResultListener listener) {
        if (listener == null) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).getClass() == listener.getClass()) {
                listeners.set(i, listener);
                return;
            }
        }
        listeners.add(listener);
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
