package com.evlavo.lib.callback;

import com.evlavo.lib.net.NetRequestInfo;
import com.evlavo.lib.net.NetResult;

/** Receives the result of a request, which carries back the option it was sent with. */
public interface NetFinishedListener {
    void onReqNetFinished(NetResult<NetRequestInfo> result);
}
