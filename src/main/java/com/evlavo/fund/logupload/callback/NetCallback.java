/*
 * Wraps a request callback so the result reaches the page's performance record before the caller
 * sees it. Either side may be null and is then skipped.
 */
package com.evlavo.fund.logupload.callback;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/** Hands a request's result to the page's performance record, then to the caller's callback. */
public class NetCallback implements IReqNetFinished {
    private final IReqNetFinished callback;
    private final LogUploadCallback uploadCallback;

    public NetCallback(IReqNetFinished callback, LogUploadCallback uploadCallback) {
        this.callback = callback;
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
        // A null result is not recorded but is still handed on to the caller's callback.
        if (uploadCallback != null && res != null) {
            uploadCallback.recordReqResult(res);
        }
        if (callback != null) {
            callback.onReqNetFinished(res);
        }
    }
}
