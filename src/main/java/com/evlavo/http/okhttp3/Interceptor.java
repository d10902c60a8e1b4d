package com.evlavo.http.okhttp3;

import java.io.IOException;

/**
 * Observes, changes or retries the requests of a client's calls.
 */
public interface Interceptor {

    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;

        Connection connection();
    }
}
