/*
 * Forwards both body rules to okhttp3's HttpMethod, so this package decides which methods need or
 * allow a request body exactly as okhttp3 does.
 */
package com.evlavo.http.okhttp3.internal.http;

/**
 * Which HTTP methods carry a body (okhttp3's rule).
 */
public final class HttpMethod {

    private HttpMethod() {
    }

    public static boolean requiresRequestBody(String method) {
        return okhttp3.internal.http.HttpMethod.requiresRequestBody(method);
    }

    public static boolean permitsRequestBody(String method) {
        return okhttp3.internal.http.HttpMethod.permitsRequestBody(method);
    }
}
