package com.evlavo.http.okhttp3;

import java.util.List;

/**
 * Keeps the cookies of responses and gives them to later requests.
 */
public interface CookieJar {

    void saveFromResponse(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadForRequest(HttpUrl url);
}
