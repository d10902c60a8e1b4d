/*
 * Maps okhttp3's calls back to the app's Call objects, so the queued and running lists come back
 * in the app's own type.
 */
package com.evlavo.http.okhttp3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The calls a client has queued or running (okhttp3's dispatcher, seen as the app's calls).
 */
public final class Dispatcher {

    final okhttp3.Dispatcher raw;
    /**
     * Weak keys let an entry vanish once okhttp3 drops its call. RealCall registers each call here
     * when it is constructed.
     */
    private final Map<okhttp3.Call, Call> calls = new WeakHashMap<>();

    Dispatcher(okhttp3.Dispatcher raw) {
        this.raw = raw;
    }

    synchronized void track(okhttp3.Call rawCall, Call call) {
        calls.put(rawCall, call);
    }

    public List<Call> queuedCalls() {
        return find(raw.queuedCalls());
    }

    public List<Call> runningCalls() {
        return find(raw.runningCalls());
    }

    /**
     * Raw calls with no entry, such as those never registered through track, are left out of the
     * result.
     */
    private synchronized List<Call> find(List<okhttp3.Call> rawCalls) {
        List<Call> result = new ArrayList<>();
        for (okhttp3.Call rawCall : rawCalls) {
            Call call = calls.get(rawCall);
            if (call != null) {
                result.add(call);
            }
        }
        return result;
    }
}
