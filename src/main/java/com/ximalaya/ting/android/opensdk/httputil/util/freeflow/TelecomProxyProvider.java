/*
 * Supplies proxy settings and per-request signed headers to callers of IFreeFlowBase. createConfig
 * returns a Config that routes traffic through a fixed proxy host on port 80. getHeader copies the
 * request's headers, adds fields such as spid, Host, caller line id, User-Agent, timestamp and
 * IMSI, then hashes spid, a fixed key string, host, timestamp and phone number with MD5 into a
 * token header. init must run before getHeader, since that method reads mContext and passes it to
 * FreeFlowDataUtil.
 */
package com.ximalaya.ting.android.opensdk.httputil.util.freeflow;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.httputil.Config;
import com.ximalaya.ting.android.player.MD5;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelecomProxyProvider implements IFreeFlowBase {
    private Context mContext;
    private static final String PROXY_HOST = "203.0.113.46";

    private static class HolderClass {
        /**
         * The JVM initializes HolderClass once, on the first getInstance call, so the instance is
         * created lazily.
         */
        private static final TelecomProxyProvider instance = new TelecomProxyProvider();
    }

    public static TelecomProxyProvider getInstance() {
        return HolderClass.instance;
    }

    public void init(@NonNull Context context) {
        mContext = context.getApplicationContext();
    }


    @Override
    public synchronized Map<String, String> getHeader(FreeFlowResponse response) {
        Map<String, String> headers = new HashMap<>();

        Map<String, List<String>> mResponseHeaders = response.requestHeaders;

        if (mResponseHeaders != null && !mResponseHeaders.isEmpty()) {
            for (Map.Entry<String, List<String>> entry : mResponseHeaders.entrySet()) {
                List<String> values = entry.getValue();
                if (values != null && values.size() != 0) {
                    // Only the last value of each multi-valued header is kept; the puts below
                    // overwrite any copied header with the same key.
                    headers.put(entry.getKey(), values.get(values.size() - 1));
                }
            }
        }

        headers.put("spid", "YOUR_SPID");

        String url = response.url;

        String host = null;

        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            host = uri.getHost();
        }
        if (TextUtils.isEmpty(host)) {
            // Fallback used when the URL is empty or has no host; it is also the host fed into the
            // token.
            host = "media.example";
        }

        headers.put("Host", host);


        headers.put("x-up-calling-line-id", FreeFlowDataUtil.getInstance(mContext).getSavedPhoneNumber());

        String userAgent = getUserAgent(mContext.getApplicationContext());

        if (TextUtils.isEmpty(userAgent)) {
            StringBuilder sb = new StringBuilder();
            sb.append("ting_");
            try {
                PackageInfo info = mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext.getApplicationContext().getPackageName(), 0);
                sb.append(info.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            sb.append("(");
            sb.append(Build.MODEL);
            sb.append(",");
            sb.append("Android" + Build.VERSION.SDK_INT);
            sb.append(")");
            userAgent = sb.toString();
        }

        headers.put("User-Agent", userAgent);
        // Whole seconds since the epoch as text, e.g. 12345678 ms becomes 12345.
        headers.put("timestamp", System.currentTimeMillis() / 1000 + "");
        headers.put("imsi", FreeFlowDataUtil.getInstance(mContext).getSavedIMSI());


        // Reads spid, timestamp and line id back from the map, so the hash uses exactly the values
        // being sent.
        String token = MD5.md5(headers.get("spid") + "YOUR_TELECOM_SECRET_KEY" + host + headers.get("timestamp") + headers.get("x-up-calling-line-id"));


        headers.put("token", token);

        return headers;
    }


    @Override
    public synchronized Config createConfig() {

        // Every call builds a new Config with the same fixed proxy fields.
        Config config = new Config();
        config.useProxy = true;
        config.mobileNetworkType = 2;
        config.proxyHost = PROXY_HOST;
        config.proxyPort = 80;
        return config;
    }

    /**
     * Process-wide caches: once non-empty they are returned without asking the PackageManager
     * again.
     */
    private static String mVersion = "";

    private static String mUserAgent = "";

    private static String getUserAgent(Context context) {
        // A null context returns the cached value, which is empty until the first successful
        // build.
        if (context == null || !TextUtils.isEmpty(mUserAgent)) {
            return mUserAgent;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ting_");
        sb.append(getVersionName(context));
        sb.append("(");
        try {
            // The device model is URL-encoded as UTF-8 so spaces and other characters are escaped
            // in the header.
            sb.append(URLEncoder.encode(Build.MODEL, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        sb.append(",");
        sb.append("Android" + Build.VERSION.SDK_INT);
        sb.append(")");
        mUserAgent = sb.toString();
        return mUserAgent;
    }

    private static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(mVersion))
            return mVersion;
        if (context == null)
            return mVersion;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                PackageInfo e = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (e != null) {
                    // A null versionName leaves mVersion null, which TextUtils.isEmpty treats as
                    // empty, so the lookup is retried on the next call; an exception resets it to
                    // empty.
                    mVersion = e.versionName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mVersion = "";
        }

        return mVersion;
    }
}
