/*
 * Bridges login events to push. A login fetches the provider's token, applies the debug switch and
 * binds the token as the account. A logout hands the last bound token to unbindAccount and clears
 * the stored token.
 */
package com.evlavo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evlavo.login.LoginObserver;
import com.evlavo.login.LogoutObserver;
import com.tencent.android.tpush.XGPushConfig;

class PushLoginListener implements LoginObserver, LogoutObserver {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String token;
    private Context context;

    public PushLoginListener(Context context) {
        this.context = context;
    }

    @Override
    public void onLogin() {
        this.token = PushHelper.getToken();
        XGPushConfig.enableDebug(context, PushHelper.isDebugEnabled());
        PushHelper.bindAccount(context, token);
    }

    @Override
    public void onLogout() {

        // A logout with no login before it passes null, which unbindAccount turns into a full
        // unregister.
        String preToken = token;
        token = null;
        PushHelper.unbindAccount(context, preToken);
    }
}
