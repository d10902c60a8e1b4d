/*
 * Serializes a parameter map to JSON with one shared Gson, posts it synchronously on the app's
 * default client, and turns the answer or a failed call into a boolean.
 */
package com.evlavo.analytics;

import com.evlavo.analytics.common.HbLog;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.http.okhttp3.MediaType;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.RequestBody;
import com.evlavo.http.okhttp3.Response;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Posts a report as a JSON object through the app's HTTP client; a 2xx answer counts as sent.
 */
public class HttpReporter {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final HttpReporter INSTANCE = new HttpReporter();

    private final Gson gson = new Gson();

    public static HttpReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Blocks the calling thread until the server answers or the call fails, so call it off the
     * main thread.
     */
    public boolean postJson(String url, Map<String, Object> params) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JSON, gson.toJson(params))).build();
        Response response = null;
        try {
            response = RetrofitHelper.getInstance().getDefaultClient().newCall(request).execute();
            return response.isSuccessful();
        } catch (Exception e) {
            HbLog.v4("HbAnalyticsAgent", "post " + url + " failed: " + e.getMessage());
            return false;
        } finally {
            // response stays null when execute threw; otherwise it is closed after isSuccessful
            // has already been read.
            if (response != null) {
                response.close();
            }
        }
    }
}
