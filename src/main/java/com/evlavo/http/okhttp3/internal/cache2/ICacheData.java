package com.evlavo.http.okhttp3.internal.cache2;

/**
 * Where the app keeps parsed data of CacheMode.FUND_DATA_CACHE calls, by Cache.key of the URL.
 */
public interface ICacheData {

    void saveToCache(String entity, String key);
}
