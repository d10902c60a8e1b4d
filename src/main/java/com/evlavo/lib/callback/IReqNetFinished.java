package com.evlavo.lib.callback;

import com.evlavo.lib.net.NetReqOpt;
import com.evlavo.lib.net.ReqResult;

/** Receives the result of a request, which carries back the option it was sent with. */
public interface IReqNetFinished {
    void onReqNetFinished(ReqResult<NetReqOpt> result);
}
