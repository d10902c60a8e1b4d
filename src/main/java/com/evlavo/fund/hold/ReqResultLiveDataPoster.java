/*
 * Wraps a MutableLiveData as an IReqNetFinished and posts every finished request's ReqResult to
 * it, behaving the same as ReqResultLiveDataForwarder.
 */
package com.evlavo.fund.hold;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

final class ReqResultLiveDataPoster implements IReqNetFinished {

    private final MutableLiveData liveData;

    private ReqResultLiveDataPoster(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static IReqNetFinished create(MutableLiveData liveData) {
        return new ReqResultLiveDataPoster(liveData);
    }

    @Override
    public void onReqNetFinished(ReqResult reqRet) {
        // postValue hands the value to the main thread, so this callback may safely run on any
        // thread.
        liveData.postValue(reqRet);
    }
}
