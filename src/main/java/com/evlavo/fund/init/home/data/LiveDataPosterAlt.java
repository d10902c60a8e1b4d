/*
 * Same adapter as LiveDataPoster, used by queryLatestProfitDate: create wraps a MutableLiveData,
 * and each ReqResult is posted unchanged.
 */
package com.evlavo.fund.init.home.data;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * <p> 功能简述：将网络请求结果发布到LiveData</p>
 */
final class LiveDataPosterAlt implements IReqNetFinished {

    /**
     * Raw type, so any ReqResult can be posted whatever value type the caller's LiveData declares.
     */
    private final MutableLiveData liveData;

    private LiveDataPosterAlt(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static IReqNetFinished create(MutableLiveData mutableLiveData) {
        return new LiveDataPosterAlt(mutableLiveData);
    }

    @Override
    public void onReqNetFinished(ReqResult reqResult) {
        liveData.postValue(reqResult);
    }
}
