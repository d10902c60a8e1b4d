package com.evlavo.http.okhttp3;

/**
 * A cookie of a response, kept as okhttp3's Cookie.
 */
public final class Cookie {

    final okhttp3.Cookie raw;

    Cookie(okhttp3.Cookie raw) {
        this.raw = raw;
    }

    /** Whether this cookie's domain and path rules let it go with a request to url. */
    public boolean matches(HttpUrl url) {
        return raw.matches(url.raw);
    }

    public String name() {
        return raw.name();
    }

    public String value() {
        return raw.value();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
