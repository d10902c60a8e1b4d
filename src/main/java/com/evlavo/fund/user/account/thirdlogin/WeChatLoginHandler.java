/*
 * Runs WeChat authorization and revocation through UMShareAPI and turns its listener events into
 * AuthCallback calls. login asks for WEIXIN platform info and passes the returned map to
 * onSuccess. logout deletes the WEIXIN OAuth grant and reports success with null. In both, an
 * error logs the action, prints the stack trace and calls onFailure without the Throwable. A
 * cancel calls onCancel. A null activity returns at once, so the callback is never called. A null
 * callback lets the events still be logged and then ignored.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.app.Activity;

import com.evlavo.fund.base.FundApp;
import com.evlavo.lib.utils.AppLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatLoginHandler implements ThirdLoginHandler<Map<String, String>> {

    private static final String TAG = "WeChatAuth";


    public WeChatLoginHandler() {
        // Only invokes the app's share helper getter. The returned value is not used.
        FundApp.getApp().getShareHelper();
    }

    @Override
    public void login(Activity activity, AuthCallback<Map<String, String>> callback) {
        if (activity == null) {
            return;
        }
        // The listener is created for each call and captures callback, so concurrent logins report
        // to their own callbacks.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                AppLog.logTagged(TAG, "success");
                if (callback == null) {
                    return;
                }
                // data is the platform's user-info map exactly as the SDK delivered it.
                callback.onSuccess(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // In login an error is logged at error level, while logout logs its failure with
                // the plain tagged logger.
                AppLog.logErrorTagged(TAG, "auth failed, action:" + action);
                t.printStackTrace();
                if (callback == null) {
                    return;
                }
                callback.onFailure();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                AppLog.logTagged(TAG, "auth cancelled, action:" + action);
                if (callback == null) {
                    return;
                }
                callback.onCancel();
            }
        });
    }

    @Override
    public void logout(Activity activity, AuthCallback<Map<String, String>> callback) {
        if (activity == null) {
            return;
        }
        // Revokes the stored WeChat authorization. It does not fetch any user data.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                AppLog.logTagged(TAG, "delete wx auth success");
                if (callback == null) {
                    return;
                }
                // A revocation returns no profile, so the SDK's data map is dropped and onSuccess
                // gets null.
                callback.onSuccess(null);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                AppLog.logTagged(TAG, "delete wx auth failed");
                t.printStackTrace();
                if (callback == null) {
                    return;
                }
                callback.onFailure();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                AppLog.logTagged(TAG, "delete wx auth cancelled");
                if (callback == null) {
                    return;
                }
                callback.onCancel();
            }
        });
    }
}
