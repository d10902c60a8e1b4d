package com.evlavo.lib.callback;

import com.evlavo.lib.net.NetResponse;
import com.evlavo.lib.net.ResponseBean;

/** Receives the result of a request, which carries back the option it was sent with. */
public interface NetCallback {
    void onReqNetFinished(NetResponse<ResponseBean> result);
}
