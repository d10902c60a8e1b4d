/*
 * Stand-in for the live-broadcast SDK's entry point (com.pelvador.business, not served; the SDK's
 * servers can't be had): the one call the live and playback pages make. There is no webinar
 * server here, so initWatch describes the asked webinar from what the page gives: its id, and as
 * its status the kind of watch asked for (1 live, 4 playback). An empty id is refused.
 */
package com.pelvador.business;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;

public class PelvadorSDK {

    public static void initWatch(final String webinarId, String name, String email, String password, final int type,
                                 final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(webinarId)) {
                    callback.onError(-1, "活动不存在");
                    return;
                }
                WebinarInfo info = new WebinarInfo();
                info.webinar_id = webinarId;
                info.status = type;
                callback.onWebinarInfoLoaded("", info);
            }
        });
    }
}
