/*
 * Stand-in for the partner bank's (WeBank) e-account SDK, which is not served and talks to the bank's own
 * servers, which can't be had: named by its use in FragWeBankRegister (login with the token the app's server
 * gives, then register the e-account with the ID card and bank card). No bank answers here, so every call
 * fails at once with the SDK's network error.
 */
package com.webank.wbaccount;

import android.content.Context;
import android.graphics.Bitmap;

public class WbAccountSdk {

    private static final WbAccountSdk INSTANCE = new WbAccountSdk();

    public static WbAccountSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void login(String userId, String token, String appId, String loginType, String testEnv,
                      WbAccountCallback callback) {
        callback.onFail("-1", "银行服务不可用");
    }

    public void register(String userId, String token, String appId, String userName, String idNo, String idType,
                         String phone, String cardNo, Bitmap frontIdBitmap, Bitmap backIdBitmap, String idExpireDate,
                         String testEnv, WbAccountCallback callback) {
        callback.onFail("-1", "银行服务不可用");
    }
}
