package com.evlavo.lib.listener;

import com.evlavo.lib.net.ReqOption;
import com.evlavo.lib.net.ReqResult;

/**
 * Receives the results of a page's requests. The request side calls {@link #onReqNetResult}, which
 * hands on to {@link #onReqNetFinished} unless overridden, and may ask {@link #isPageAlive()} first.
 */
public interface ReqNetListener {
    void onReqNetFinished(ReqResult<ReqOption> result);

    default void onReqNetResult(ReqResult<ReqOption> result) {
        onReqNetFinished(result);
    }

    /** False once the page can no longer show a result. */
    default boolean isPageAlive() {
        return true;
    }
}
