/*
 * Pairs an okhttp3 response with the app's own Request and a flag that tells whether it came from
 * the cache. Most accessors forward to okhttp3, and close closes the okhttp3 response.
 */
package com.evlavo.http.okhttp3;

import java.io.Closeable;

/**
 * An HTTP response (okhttp3's), for the request the app built, which tells whether it came from the
 * client's cache.
 */
public final class Response implements Closeable {

    final okhttp3.Response raw;
    private final Request request;
    private final ResponseBody body;
    private final boolean fromCache;

    Response(okhttp3.Response raw, Request request, boolean fromCache) {
        this.raw = raw;
        this.request = request;
        // The body is wrapped once here, so every body() call returns the same wrapper; it is null
        // when okhttp3 has no body.
        this.body = raw.body() == null ? null : new ResponseBody(raw.body());
        this.fromCache = fromCache;
    }

    public Request request() {
        return request;
    }

    public int code() {
        return raw.code();
    }

    public String message() {
        return raw.message();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public Headers headers() {
        // Each call builds a new Headers wrapper over okhttp3's headers.
        return new Headers(raw.headers());
    }

    public String header(String name) {
        return raw.header(name);
    }

    public ResponseBody body() {
        return body;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public void close() {
        raw.close();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
