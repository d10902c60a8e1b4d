/*
 * Stand-in for the live-broadcast SDK's live-stream API (com.pelvador.lss, not in the tree, not served): the
 * room-info request of the vss (H5) watch path, posted to the SDK's API host as "lss/watch".
 */
package com.pelvador.lss;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.VHAPI;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public class VHLssApi {

    public static void getWatchLiveInfo(String roomId, String signature, Callback callback) {
        FormBody body = new FormBody.Builder()
                .add("room_id", roomId == null ? "" : roomId)
                .add("access_token", signature == null ? "" : signature)
                .build();
        Request request = new Request.Builder().url(PelvadorSDK.getInstance().mAPIHost + "lss/watch").post(body).build();
        VHAPI.getOkHttpClient().newCall(request).enqueue(callback);
    }
}
