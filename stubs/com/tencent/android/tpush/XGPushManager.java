/*
 * Stand-in for Tencent XGPush's manager (com.tencent.android.tpush, not served): the members the push
 * helper calls. No push channel exists here, so registering and binding an account fail at once
 * through the callback, and unregistering does nothing.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    public static final int ERR_NO_CHANNEL = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, ERR_NO_CHANNEL, "no push channel");
        }
    }

    public static void unregisterPush(Context context) {
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(account, ERR_NO_CHANNEL, "no push channel");
        }
    }

    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(account, ERR_NO_CHANNEL, "no push channel");
        }
    }
}
