package com.evlavo.http.okhttp3.internal.cache;

/**
 * How a call uses the client's cache.
 */
public enum CacheMode {
    /** Network only; nothing is kept. */
    ONLY_REQUEST_NETWORK,
    /** The cached response first (if any), then the network's, which is kept. */
    CACHEE_THEN_NETWORK,
    /** The cached response if there is one, else the network's. */
    ONLY_READ_CACHE,
    /** Network only; the app keeps the parsed data through its ICacheData. */
    FUND_DATA_CACHE
}
