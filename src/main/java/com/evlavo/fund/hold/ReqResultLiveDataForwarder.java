/*
 * Adapts a network completion callback to LiveData: each finished request's ReqResult is posted to
 * the wrapped MutableLiveData, so observers receive it on the main thread.
 */
package com.evlavo.fund.hold;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

final class ReqResultLiveDataForwarder implements IReqNetFinished {

    private final MutableLiveData liveData;

    private ReqResultLiveDataForwarder(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static IReqNetFinished create(MutableLiveData liveData) {
        return new ReqResultLiveDataForwarder(liveData);
    }

    @Override
    public void onReqNetFinished(ReqResult reqRet) {
        // postValue may be called from a worker thread; if several results are posted before the
        // main thread dispatches, observers see only the last one.
        liveData.postValue(reqRet);
    }
}
