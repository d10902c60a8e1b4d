package com.evlavo.fund.base.utils;

import com.evlavo.fund.core.DataCache;

/**
 * Hands data from one page to the next in memory (put before opening the page, take on arrival);
 * it shares the process-wide store of DataCache.
 */
public class CacheStore {

    public static void put(String key, Object value) {
        DataCache.put(key, value);
    }

    public static Object get(String key) {
        return DataCache.get(key);
    }

    /** The value, removed from the store. */
    public static Object take(String key) {
        return DataCache.remove(key);
    }

    public static Object remove(String key) {
        return DataCache.remove(key);
    }

    public static void clear() {
        DataCache.clear();
    }
}
