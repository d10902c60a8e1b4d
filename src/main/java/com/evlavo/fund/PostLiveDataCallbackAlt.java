/*
 * Behaves like PostLiveDataCallback: created only through createCallback, it posts each ReqResult
 * with postValue, so a background thread may deliver it, and quick successive posts keep only the
 * latest value.
 */
package com.evlavo.fund;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

final class PostLiveDataCallbackAlt implements IReqNetFinished {
    private final MutableLiveData liveData;

    private PostLiveDataCallbackAlt(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static IReqNetFinished createCallback(MutableLiveData liveData) {
        return new PostLiveDataCallbackAlt(liveData);
    }

    @Override
    public void onReqNetFinished(ReqResult result) {
        liveData.postValue(result);
    }
}
