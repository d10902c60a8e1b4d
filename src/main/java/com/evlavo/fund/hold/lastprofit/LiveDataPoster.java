/*
 * Adapts a network-finished callback to LiveData: each ReqResult passed to onReqNetFinished is
 * posted to the wrapped MutableLiveData, so observers receive it on the main thread.
 */
package com.evlavo.fund.hold.lastprofit;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

final class LiveDataPoster implements IReqNetFinished {

    private final MutableLiveData liveData;

    private LiveDataPoster(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static IReqNetFinished of(MutableLiveData liveData) {
        return new LiveDataPoster(liveData);
    }

    @Override
    public void onReqNetFinished(ReqResult result) {
        liveData.postValue(result);
    }
}
