package com.evlavo.lib.compont;

import android.content.Context;

/** The app's run state ({@link ComponentManager}) under the name these callers use. */
public class LoginStateManager extends ComponentManager {
    private static final LoginStateManager INSTANCE = new LoginStateManager();

    protected LoginStateManager() {
    }

    public static LoginStateManager getInstance(Context context) {
        return INSTANCE;
    }
}
