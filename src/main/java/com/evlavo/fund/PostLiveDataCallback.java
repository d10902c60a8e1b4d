/*
 * Adapts a network-finished callback to LiveData: only createCallback builds it, and each
 * ReqResult goes through postValue, so results may come from any thread and reach observers later
 * on the main thread.
 */
package com.evlavo.fund;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

final class PostLiveDataCallback implements IReqNetFinished {
    private final MutableLiveData liveData;

    private PostLiveDataCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static IReqNetFinished createCallback(MutableLiveData liveData) {
        return new PostLiveDataCallback(liveData);
    }

    @Override
    public void onReqNetFinished(ReqResult result) {
        liveData.postValue(result);
    }
}
