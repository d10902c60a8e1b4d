package com.evlavo.http.okhttp3.internal.http;

import com.evlavo.http.okhttp3.Response;

/**
 * Header rules of responses.
 */
public final class HttpHeaders {

    private HttpHeaders() {
    }

    /** Whether the response has a body (HEAD, 1xx, 204 and 304 have none unless a length says so). */
    public static boolean hasBody(Response response) {
        if ("HEAD".equals(response.request().method())) {
            return false;
        }
        int code = response.code();
        if ((code < 100 || code >= 200) && code != 204 && code != 304) {
            return true;
        }
        String length = response.header("Content-Length");
        return (length != null && !"-1".equals(length)) || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
    }
}
