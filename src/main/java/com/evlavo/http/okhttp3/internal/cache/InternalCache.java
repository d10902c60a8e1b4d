package com.evlavo.http.okhttp3.internal.cache;

import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.Response;

import java.io.IOException;

/**
 * The client's response cache as its calls and the net layer use it.
 */
public interface InternalCache {

    /** The response kept for the request, marked as from the cache, or null. */
    Response get(Request request) throws IOException;

    /** Keeps the body (already read) of a network response for its request. */
    void put(Response response, byte[] body) throws IOException;
}
