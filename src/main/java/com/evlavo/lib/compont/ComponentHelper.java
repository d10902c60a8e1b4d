package com.evlavo.lib.compont;

import android.content.Context;

/** The app's run state ({@link ComponentManager}) under the name these callers use. */
public class ComponentHelper extends ComponentManager {
    private static final ComponentHelper INSTANCE = new ComponentHelper();

    protected ComponentHelper() {
    }

    public static ComponentHelper getInstance(Context context) {
        return INSTANCE;
    }
}
