package com.evlavo.fund.net.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Joins server addresses with paths and query strings.
 */
public class UrlUtils {

    /** base + "/" + path with exactly one slash between them; either part may be empty. */
    public static String buildUrl(String base, String path) {
        if (TextUtils.isEmpty(base)) {
            return path == null ? "" : path;
        }
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return base + path.substring(1);
        }
        return slashEnd || slashStart ? base + path : base + "/" + path;
    }

    /** Appends a query string ("a=1&b=2") to the url, after "?" or "&" as the url needs. */
    public static String buildUrlRaw(String url, String params) {
        if (TextUtils.isEmpty(params)) {
            return url;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + params;
        }
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    /** The map as a URL-encoded query string; null values are left out. */
    public static String getUrlParams(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(encode(e.getKey())).append('=').append(encode(String.valueOf(e.getValue())));
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
