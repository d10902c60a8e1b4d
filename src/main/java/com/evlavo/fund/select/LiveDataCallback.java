/*
 * Turns a network completion callback into a LiveData update: each finished request's ReqResult is
 * posted into the wrapped MutableLiveData for its observers.
 */
package com.evlavo.fund.select;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

final class LiveDataCallback implements IReqNetFinished {
    private final MutableLiveData liveData;

    private LiveDataCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }
    static IReqNetFinished of(MutableLiveData liveData) {
        return new LiveDataCallback(liveData);
    }
    @Override
    public void onReqNetFinished(ReqResult result) {
        // postValue may be called from any thread; if several results arrive before dispatch,
        // observers receive only the latest.
        liveData.postValue(result);
    }
}
