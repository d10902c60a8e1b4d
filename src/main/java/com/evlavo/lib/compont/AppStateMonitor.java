package com.evlavo.lib.compont;

import android.content.Context;

/** The app's run state ({@link ComponentManager}) under the name these callers use. */
public class AppStateMonitor extends ComponentManager {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    protected AppStateMonitor() {
    }

    public static AppStateMonitor getInstance(Context context) {
        return INSTANCE;
    }
}
