/*
 * Stand-in for the live-broadcast SDK's HTTP layer (com.pelvador.business, not served): posts a request's form
 * to the SDK's API host (the core SDK's mAPIHost setting) plus its path, or gets a full address, on OkHttp.
 */
package com.pelvador.business;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpDataSource {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void post(String path, String name, Map<String, String> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        String url = com.pelvador.framework.PelvadorSDK.getInstance().mAPIHost + path;
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
    }

    public static void get(String url, Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
