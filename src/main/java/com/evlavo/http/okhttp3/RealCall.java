/*
 * Runs one request through okhttp3 while applying the request's cache mode against the client's
 * cache. execute returns a cached response only in ONLY_READ_CACHE and otherwise goes to the
 * network. enqueue works on okhttp3's dispatcher executor. In CACHEE_THEN_NETWORK it answers first
 * from the cache and then from the network, so the callback may fire twice. In ONLY_READ_CACHE a
 * cache hit ends the call and a miss falls back to the network.
 */
package com.evlavo.http.okhttp3;

import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.http.okhttp3.internal.cache.InternalCache;

import java.io.IOException;

/**
 * A call of the client: okhttp3's call, led by the cached response as the request's cache mode
 * says.
 */
final class RealCall implements Call {

    private final OkHttpClient client;
    private final Request request;
    private final okhttp3.Call raw;

    RealCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
        this.raw = client.raw.newCall(request.raw);
        // Registering lets the dispatcher list this call among its queued or running ones.
        client.dispatcher.track(raw, this);
    }

    @Override
    public Request request() {
        return request;
    }

    private Response cached() {
        CacheMode mode = request.getCacheType();
        InternalCache cache = client.internalCache();
        // Only the two cache-reading modes look at the cache, and a read error counts as a miss.
        if (cache == null || (mode != CacheMode.CACHEE_THEN_NETWORK && mode != CacheMode.ONLY_READ_CACHE)) {
            return null;
        }
        try {
            return cache.get(request);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Response execute() throws IOException {
        // A miss in ONLY_READ_CACHE still goes to the network.
        if (request.getCacheType() == CacheMode.ONLY_READ_CACHE) {
            Response cached = cached();
            if (cached != null) {
                return cached;
            }
        }
        okhttp3.Response response = raw.execute();
        return new Response(response, Request.of(response.request()), false);
    }

    @Override
    public void enqueue(final Callback callback) {
        // The cache read runs on okhttp3's executor so it does not block the caller; the network
        // request is then queued separately by raw.enqueue.
        client.raw.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                Response cached = raw.isCanceled() ? null : cached();
                // Cancellation is checked before and after the read, so a call cancelled in
                // between gets no cached answer.
                if (cached != null && !raw.isCanceled()) {
                    try {
                        callback.onResponse(RealCall.this, cached);
                    } catch (IOException e) {
                        // An IOException thrown by the callback's own onResponse is reported back
                        // to it as a failure.
                        callback.onFailure(RealCall.this, e);
                    }
                    // With ONLY_READ_CACHE a hit ends here, while CACHEE_THEN_NETWORK goes on to
                    // the network for a second callback.
                    if (request.getCacheType() == CacheMode.ONLY_READ_CACHE) {
                        return;
                    }
                }
                raw.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        callback.onFailure(RealCall.this, e);
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        callback.onResponse(RealCall.this, new Response(response, Request.of(response.request()), false));
                    }
                });
            }
        });
    }

    @Override
    public void cancel() {
        raw.cancel();
    }

    @Override
    public boolean isCanceled() {
        return raw.isCanceled();
    }
}
