/*
 * Forwards each finished ReqResult to the wrapped MutableLiveData with setValue, which notifies
 * active observers at once and must run on the main thread; instances come only from
 * createCallback.
 */
package com.evlavo.fund;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

final class SetLiveDataCallbackA implements IReqNetFinished {
    private final MutableLiveData liveData;

    private SetLiveDataCallbackA(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static IReqNetFinished createCallback(MutableLiveData liveData) {
        return new SetLiveDataCallbackA(liveData);
    }

    @Override
    public void onReqNetFinished(ReqResult result) {
        liveData.setValue(result);
    }
}
