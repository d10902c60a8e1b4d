package com.evlavo.lib.aty;

import android.app.Activity;

import java.util.Stack;

/** The app's live activities in the order they were created; the top is the newest. */
public final class ActivityStack {
    private static final Stack<Activity> STACK = new Stack<Activity>();

    private ActivityStack() {
    }

    /** The live stack (not a copy); touch it on the main thread only. */
    public static Stack<Activity> getStack() {
        return STACK;
    }

    static void push(Activity activity) {
        STACK.remove(activity);
        STACK.push(activity);
    }

    static void remove(Activity activity) {
        STACK.remove(activity);
    }

    /** Finishes every live activity, newest first, and empties the stack. */
    public static void finishAll() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity activity = STACK.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        STACK.clear();
    }
}
