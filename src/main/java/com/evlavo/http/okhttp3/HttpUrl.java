package com.evlavo.http.okhttp3;

import java.net.URL;

/**
 * An http or https URL, kept as okhttp3's HttpUrl.
 */
public final class HttpUrl {

    final okhttp3.HttpUrl raw;

    HttpUrl(okhttp3.HttpUrl raw) {
        this.raw = raw;
    }

    /** Returns null when the string is not an http(s) URL. */
    public static HttpUrl parse(String url) {
        okhttp3.HttpUrl raw = okhttp3.HttpUrl.parse(url);
        return raw == null ? null : new HttpUrl(raw);
    }

    public String host() {
        return raw.host();
    }

    public URL url() {
        return raw.url();
    }

    public String encodedPath() {
        return raw.encodedPath();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
