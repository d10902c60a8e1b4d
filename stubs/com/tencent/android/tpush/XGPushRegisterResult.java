/*
 * Stand-in for Tencent XGPush's registration result (com.tencent.android.tpush, not served): the
 * device token. Nothing registers here, so no result is made.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private String token;

    public String getToken() {
        return token;
    }
}
