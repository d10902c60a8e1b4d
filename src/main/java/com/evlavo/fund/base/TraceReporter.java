package com.evlavo.fund.base;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

/**
 * 链路追踪: asks a server's trace page once with the public parameters, so the server sees this
 * client's line to that host (the trade host or the data host). The reply is not read unless a
 * callback is given.
 */
public class TraceReporter {

    public static final int TRACE_TRADE = 1;
    public static final int TRACE_DATA = 2;

    private static final TraceReporter INSTANCE = new TraceReporter();

    public static TraceReporter getInstance() {
        return INSTANCE;
    }

    public void trace(String url, IReqNetFinished callback, int traceType) {
        HttpCaller.getInstance().requestNormal(url, null, false, CacheMode.ONLY_REQUEST_NETWORK, traceType, callback,
                "traceType", String.valueOf(traceType));
    }
}
