/*
 * Connects the profit API callbacks to LiveData for the presenters. Each load method creates its
 * own MutableLiveData on first use, starts the repository query with the current user's number,
 * and returns that LiveData at once. The callback later stores the ReqResult with postValue, which
 * may be called from any thread and delivers on the main thread. Each query type reuses one
 * LiveData, so successive calls such as page requests feed the same stream. onCleared detaches the
 * observers registered under the stored LifecycleOwner and then drops the owner.
 */
package com.evlavo.fund.hold.profitdetail.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;

public class ProfitViewModel extends ViewModel {

    /**
     * Created in the constructor, so each ProfitViewModel owns its own API client instance.
     */
    private ProfitDetailApi repository;
    private MutableLiveData<ReqResult<ReqNetOpt>> dailyProfitsData, lastDayProfitData,
            shareProfitData, groupProfitsData, fundProfitsData, dailyIncomeData;
    /**
     * Kept so onCleared can remove observers attached under this owner; it is cleared to null
     * there.
     */
    private LifecycleOwner lifecycleOwner;

    public ProfitViewModel(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        repository = new ProfitDetailApi.ProfitDetailApiImpl();
    }

    /**
     * 每日收益列表
     */
    public LiveData<ReqResult<ReqNetOpt>>  loadDailyProfits(String fundCode, int pageNo, int pageSize) {
        // Reused after first creation, so pages 1, 2 and 3 of the same fund all arrive here. If
        // several results are posted before the main thread runs, postValue keeps only the newest
        // one.
        if (dailyProfitsData == null) {
            dailyProfitsData = new MutableLiveData<>();
        }
        repository.queryDailyIncomeByFund(fundCode, pageNo, pageSize, getHboneNo2(), result -> dailyProfitsData.postValue(result));
        return dailyProfitsData;
    }

    /**
     * 最近一日盈亏的日期及金额
     */
    public LiveData<ReqResult<ReqNetOpt>> loadLastDayProfit(String fundCode) {
        if (lastDayProfitData == null) {
            lastDayProfitData = new MutableLiveData<>();
        }
        repository.queryLatestDetailByFund(getHboneNo2(), fundCode, result -> lastDayProfitData.postValue(result));
        return lastDayProfitData;
    }

    public LiveData<ReqResult<ReqNetOpt>> loadShareProfit(String protocol) {
        if (shareProfitData == null) {
            shareProfitData = new MutableLiveData<>();
        }
        repository.queryLatestDetailByProtocol(getHboneNo2(), protocol, result -> shareProfitData.postValue(result));
        return shareProfitData;
    }

    public LiveData<ReqResult<ReqNetOpt>> loadGroupProfits(String protocol, int pageNo, int pageSize) {
        if (groupProfitsData == null) {
            groupProfitsData = new MutableLiveData<>();
        }
        repository.queryDailyIncomeByProtocol(protocol, pageNo, pageSize, getHboneNo2(), result -> groupProfitsData.postValue(result));
        return groupProfitsData;
    }

    /**
     * If reading the user info throws NullPointerException, the query is sent with "" instead of
     * failing.
     */
    private String getHboneNo2() {
        String hboneNo = "";
        try {
            hboneNo = UserCache.getUserInfo().getHboneNo();
        } catch (NullPointerException e) {
        }
        return hboneNo;
    }

    public LiveData<ReqResult<ReqNetOpt>> loadFundProfits(String fundCode, String protocolNo, int pageNo, int pageSize) {
        if (fundProfitsData == null) {
            fundProfitsData = new MutableLiveData<>();
        }
        repository.queryDailyIncomeByFundAndProtocol(fundCode, protocolNo, pageNo, pageSize, getHboneNo2(), result -> fundProfitsData.postValue(result));
        return fundProfitsData;
    }

    public LiveData<ReqResult<ReqNetOpt>> loadDailyIncome(String fundCode, String protocolNo) {
        if (dailyIncomeData == null) {
            dailyIncomeData = new MutableLiveData<>();
        }
        repository.queryOneDayIncome(fundCode, protocolNo, getHboneNo2(), result -> dailyIncomeData.postValue(result));
        return dailyIncomeData;
    }

    /**
     * removeObservers affects only observers registered with this owner; observers attached under
     * another owner stay.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (dailyProfitsData != null) {
            dailyProfitsData.removeObservers(lifecycleOwner);
        }
        if (lastDayProfitData != null) {
            lastDayProfitData.removeObservers(lifecycleOwner);
        }
        if (shareProfitData != null) {
            shareProfitData.removeObservers(lifecycleOwner);
        }
        if (groupProfitsData != null) {
            groupProfitsData.removeObservers(lifecycleOwner);
        }
        if (fundProfitsData != null) {
            fundProfitsData.removeObservers(lifecycleOwner);
        }
        if (dailyIncomeData != null) {
            dailyIncomeData.removeObservers(lifecycleOwner);
        }
        // Dropping the reference stops the cleared model from holding on to the owner.
        lifecycleOwner = null;
    }
}
