package com.evlavo.lib.callback;

import com.evlavo.lib.net.ReqNetOpt;
import com.evlavo.lib.net.ReqResult;

/** Receives the result of a request, which carries back the option it was sent with. */
public interface IRequestListener {
    void onReqNetFinished(ReqResult<ReqNetOpt> result);
}
