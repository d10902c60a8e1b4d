/*
 * Stand-in for the live-broadcast SDK's recording API (com.pelvador.vod, not in the tree, not served): the
 * playback-info request of the vss (H5) playback path, posted to the SDK's API host as "vod/watch".
 */
package com.pelvador.vod;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.VHAPI;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public class VHVodApi {

    public static void getWatchPlaybackInfo(String recordId, String token, Callback callback) {
        FormBody body = new FormBody.Builder()
                .add("record_id", recordId == null ? "" : recordId)
                .add("access_token", token == null ? "" : token)
                .build();
        Request request = new Request.Builder().url(PelvadorSDK.getInstance().mAPIHost + "vod/watch").post(body).build();
        VHAPI.getOkHttpClient().newCall(request).enqueue(callback);
    }
}
