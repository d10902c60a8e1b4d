/*
 * Stand-in for the live-broadcast SDK's document-service requests (com.pelvador.ops, not served): each posts its
 * form to the SDK's API host (the core SDK's mAPIHost setting) under the document path it names, with the core
 * SDK's client; the reply goes to the given callback.
 */
package com.pelvador.ops;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.VHAPI;

import java.io.File;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

class VHOPSApi {

    private static void post(String path, Callback callback, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        send(path, form.build(), callback);
    }

    private static void send(String path, RequestBody body, Callback callback) {
        Request request = new Request.Builder().url(PelvadorSDK.getInstance().mAPIHost + path).post(body).build();
        okhttp3.Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback != null) {
            call.enqueue(callback);
        } else {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call c, java.io.IOException e) {
                }

                @Override
                public void onResponse(okhttp3.Call c, okhttp3.Response r) {
                    r.close();
                }
            });
        }
    }

    static void getWatchDoc(String channelId, String token, Callback callback) {
        post("document/watch-info", callback, "channel_id", channelId, "access_token", token);
    }

    static void resetWatchInfo(String channelId, String token, Callback callback) {
        post("document/reset-watch-info", callback, "channel_id", channelId, "access_token", token);
    }

    static void sendDocumentMsg(String msg, String token, String channelId, String roomId, Callback callback) {
        post("document/send-msg", callback, "content", msg, "access_token", token, "channel_id", channelId, "room_id", roomId);
    }

    static void getDocInfo(String hash, String token, Callback callback) {
        post("document/info", callback, "hash", hash, "access_token", token);
    }

    static void sendSpecial(String roomId, String channelId, String token, Callback callback) {
        post("document/special", callback, "room_id", roomId, "channel_id", channelId, "access_token", token);
    }

    static void uploadLog(String key, String time, String sessionId, int type, String token) {
        post("document/log", null, "k", key, "t", time, "s", sessionId, "type", String.valueOf(type), "access_token", token);
    }

    static void upload(String path, String name, String token, VHAPI.ProgressRequestBody.ProgressListener listener, Callback callback) {
        RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("access_token", token)
                .addFormDataPart("resfile", name, new VHAPI.ProgressRequestBody(file, listener)).build();
        send("document/upload", body, callback);
    }
}
