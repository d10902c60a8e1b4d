package com.evlavo.http.okhttp3;

/**
 * The header fields of a request or response, kept as okhttp3's Headers.
 */
public final class Headers {

    final okhttp3.Headers raw;

    Headers(okhttp3.Headers raw) {
        this.raw = raw;
    }

    public String get(String name) {
        return raw.get(name);
    }

    public int size() {
        return raw.size();
    }

    public String name(int index) {
        return raw.name(index);
    }

    public String value(int index) {
        return raw.value(index);
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
