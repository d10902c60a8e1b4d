package com.evlavo.lib.utils;

import android.net.Uri;

import java.util.HashMap;

/**
 * The name=value pairs of a url's query.
 */
public class UrlParamUtils {

    /** The pairs of "a=1&b=2"; decode: the values are still url-encoded. A name without "=" gets "". */
    public static HashMap<String, String> parseParams(String query, boolean decode) {
        HashMap<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(query)) return map;
        for (String item : query.split("&")) {
            if (item.isEmpty()) continue;
            int i = item.indexOf('=');
            String name = i < 0 ? item : item.substring(0, i);
            String value = i < 0 ? "" : item.substring(i + 1);
            map.put(decode ? Uri.decode(name) : name, decode ? Uri.decode(value) : value);
        }
        return map;
    }
}
