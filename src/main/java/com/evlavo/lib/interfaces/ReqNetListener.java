package com.evlavo.lib.interfaces;

import com.evlavo.lib.net.ReqData;
import com.evlavo.lib.net.ReqResult;

/** Receives the result of a request, which carries back the option it was sent with. */
public interface ReqNetListener {
    void onReqNetFinished(ReqResult<ReqData> result);
}
