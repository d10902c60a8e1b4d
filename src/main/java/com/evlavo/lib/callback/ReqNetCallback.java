package com.evlavo.lib.callback;

import com.evlavo.lib.net.ReqParams;
import com.evlavo.lib.net.ReqResult;

/** Receives the result of a request, which carries back the option it was sent with. */
public interface ReqNetCallback {
    void onReqNetFinished(ReqResult<ReqParams> result);
}
