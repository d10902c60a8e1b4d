/*
 * Stand-in for Tencent XGPush's settings class (com.tencent.android.tpush, not served): the members the app
 * calls. It keeps the settings it is given; no push channel exists here, so there is no vendor badge to
 * reset and no token.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    private static String miPushAppId;
    private static String miPushAppKey;
    private static boolean otherPush;
    private static boolean debug;

    public static void resetHuaweiBadgeNum(Context context) {
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static String getToken(Context context) {
        return null;
    }

    public static String getOtherPushToken(Context context) {
        return null;
    }

    public static int getOtherPushErrCode(Context context) {
        return XGPushManager.ERR_NO_CHANNEL;
    }

    public static String getOtherPushType(Context context) {
        return null;
    }
}
