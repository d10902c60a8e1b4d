package com.evlavo.lib.compont;

import android.content.Context;

/** The app's run state ({@link ComponentManager}) under the name these callers use. */
public class AppStatus extends ComponentManager {
    private static final AppStatus INSTANCE = new AppStatus();

    protected AppStatus() {
    }

    public static AppStatus getInstance(Context context) {
        return INSTANCE;
    }
}
