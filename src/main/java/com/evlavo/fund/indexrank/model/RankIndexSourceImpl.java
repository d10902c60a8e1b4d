/*
 * Fetches the ranking list over the network and publishes each outcome, success or failure, as a
 * ResultWrapper. The LiveData is created once and then reused, so every caller of getRankData
 * observes the same stream.
 */
package com.evlavo.fund.indexrank.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.indexrank.entity.RankIndexEntity;
import com.evlavo.fund.indexrank.entity.ResultWrapper;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

/**
 * rank 排行数据实现类
 *
 */
public class RankIndexSourceImpl implements RankIndexSource {
    private MutableLiveData<ResultWrapper<RankIndexEntity>> rankData;

    @Override
    public LiveData<ResultWrapper<RankIndexEntity>> getRankData() {
        if (rankData == null) {
            rankData = new MutableLiveData<>();
        }
        // Each call starts a new network-only request and returns before it completes; the
        // returned LiveData keeps its previous value until this callback posts.
        HttpCaller.getInstance().requestNormal("FUND_RANKINGLIST",
                RankIndexEntity.class, false, CacheMode.ONLY_REQUEST_NETWORK, 0, result -> {
                    ResultWrapper<RankIndexEntity> wrapper = new ResultWrapper<>();
                    if (result.isSuccess()) {
                        wrapper.success = true;
                        wrapper.data = (RankIndexEntity) result.mData;
                        wrapper.error = null;
                    } else {
                        wrapper.success = false;
                        wrapper.data = null;
                        wrapper.error = result.mErr;
                        // A failure is passed to the shared error handler as well as stored in the
                        // wrapper.
                        HandleErrorMgr.handTradeErr(result.mErr, true);
                    }
                    // postValue may be called from any thread and delivers on the main thread; if
                    // several values are posted in quick succession, observers may see only the
                    // latest.
                    rankData.postValue(wrapper);
                });
        return rankData;
    }
}
