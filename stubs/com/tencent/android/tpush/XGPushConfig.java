/*
 * Stand-in for Tencent XGPush's settings class (com.tencent.android.tpush, not served): the members the main tab
 * screen calls. No push channel exists here, so there is no vendor badge to reset.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void resetHuaweiBadgeNum(Context context) {
    }
}
