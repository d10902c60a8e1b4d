package com.evlavo.fund.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Data kept in memory for the life of the process (a screen's last reply, keyed by the screen),
 * cleared when the app exits.
 */
public class DataCache {

    private static final ConcurrentHashMap<String, Object> CACHE = new ConcurrentHashMap<>();

    public static void put(String key, Object value) {
        if (value == null) {
            CACHE.remove(key);
        } else {
            CACHE.put(key, value);
        }
    }

    public static Object get(String key) {
        return CACHE.get(key);
    }

    public static Object getData(String key) {
        return get(key);
    }

    public static Object remove(String key) {
        return CACHE.remove(key);
    }

    public static void clear() {
        CACHE.clear();
    }
}
