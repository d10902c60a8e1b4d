package com.evlavo.fund.base.callback;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * The callback of a GlobalServiceManager request as its callers write it: the finished
 * request's result arrives in onRepFinished.
 */
public abstract class ReqFinishedCallback implements IReqNetFinished {

    public abstract void onRepFinished(ReqResult<ReqOpt> result);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
        onRepFinished((ReqResult) res);
    }
}
