/*
 * Stand-in for Umeng's share SDK entry (com.umeng.socialize, not on Maven Central): the member the
 * Application calls. Nothing is shared through it here.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
