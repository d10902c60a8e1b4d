package com.evlavo.lib.callback;

import com.evlavo.lib.net.Request;
import com.evlavo.lib.net.RequestOption;

/** Receives the result of a request, which carries back the option it was sent with. */
public interface IComRequestCallback {
    void onReqNetFinished(Request<RequestOption> result);
}
