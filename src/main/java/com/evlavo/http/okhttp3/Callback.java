package com.evlavo.http.okhttp3;

import java.io.IOException;

/**
 * Hears how an enqueued call ends; a call in CacheMode.CACHEE_THEN_NETWORK may answer twice, first
 * from the cache.
 */
public interface Callback {

    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
