package com.evlavo.lib.net;

/** Builds a request URL from a server address and a path. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(String base, String path) {
        return UrlUtils.buildUrl(base, path);
    }
}
