package com.evlavo.lib.aty;

import android.app.Activity;

import java.util.List;

/** The live activities ({@link ActivityStack}) under the name these callers use. */
public final class AtyRegistry {
    private AtyRegistry() {
    }

    public static List<Activity> getAll() {
        return ActivityStack.getStack();
    }
}
