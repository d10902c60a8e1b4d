package com.evlavo.lib.compont;

import android.content.Context;

/** The app's run state ({@link ComponentManager}) under the name these callers use. */
public class LockMonitor extends ComponentManager {
    private static final LockMonitor INSTANCE = new LockMonitor();

    protected LockMonitor() {
    }

    public static LockMonitor getInstance(Context context) {
        return INSTANCE;
    }
}
