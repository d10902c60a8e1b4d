/*
 * Stand-in for the live-broadcast SDK's report sender (com.pelvador.logmanager, not served; its log server can't
 * be had): keeps the user and the last error, and logs each collected report instead of sending it.
 */
package com.pelvador.logmanager;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class LogReporter {

    private static final LogReporter INSTANCE = new LogReporter();
    private String userId = "";
    private String err = "";

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host, String version, int platform, String appId, String userId) {
        this.userId = userId;
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void onCollection(String key, JSONObject data) {
        onCollection(key, true, data);
    }

    public void onCollection(String key, Boolean success, JSONObject data) {
        Log.d("LogReporter", key + " " + (success == null || success ? "ok" : "failed " + err) + " user " + userId);
    }
}
