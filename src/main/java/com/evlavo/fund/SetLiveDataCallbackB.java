/*
 * Sets each finished ReqResult on the wrapped MutableLiveData through setValue, so it must be
 * called on the main thread and observers are notified immediately; built only via createCallback.
 */
package com.evlavo.fund;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

final class SetLiveDataCallbackB implements IReqNetFinished {
    private final MutableLiveData liveData;

    private SetLiveDataCallbackB(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static IReqNetFinished createCallback(MutableLiveData liveData) {
        return new SetLiveDataCallbackB(liveData);
    }

    @Override
    public void onReqNetFinished(ReqResult result) {
        liveData.setValue(result);
    }
}
