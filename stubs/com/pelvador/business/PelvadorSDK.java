/*
 * Stand-in for the live-broadcast SDK's watch entry point (com.pelvador.business, not served): initWatch loads
 * the webinar through the tree's WebinarInfoRemoteDataSource (the SDK's "webinar/watch" request, sent to the API
 * host the core SDK's setting names); an empty id is refused at once. The login the chat calls check (user) is
 * only set by a login the app never makes here.
 */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;

public class PelvadorSDK {

    public static final int BU = 1;
    public static String APP_KEY = "";
    public static Context mContext;
    public static User user;

    /** The logged-in viewer. */
    public static class User {
        public String user_id;
    }

    public static boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.user_id);
    }

    public static String getUserId() {
        return isLogin() ? user.user_id : "";
    }

    public static void initWatch(final String webinarId, String name, String email, String password, int type,
                                 final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        if (TextUtils.isEmpty(webinarId)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(-1, "活动不存在");
                    }
                }
            });
            return;
        }
        WebinarInfoRemoteDataSource.getInstance().getWatchWebinarInfo(webinarId, name, email, password, getUserId(), "", callback);
    }
}
