/*
 * Stand-in for Umeng's share SDK entry (com.umeng.socialize, not on Maven Central): the member the
 * Application and the share helper call. Nothing is shared through it here: no share client counts as
 * installed. A third-party login (getPlatformInfo) or the removal of its authorization (deleteOauth) fails at
 * once through the listener: no share client is installed to authorize with.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, listener, 2);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, listener, 1);
    }

    private static void fail(SHARE_MEDIA platform, UMAuthListener listener, int action) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, action, new IllegalStateException("no share client installed"));
        }
    }
}
