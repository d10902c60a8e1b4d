/*
 * A single HTTP call, run blocking with execute or in the background with enqueue, and
 * cancellable; Factory makes calls from requests.
 */
package com.evlavo.http.okhttp3;

import java.io.IOException;

/**
 * A request prepared to run once.
 */
public interface Call extends Cloneable {

    Request request();

    Response execute() throws IOException;

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isCanceled();

    interface Factory {
        Call newCall(Request request);
    }
}
