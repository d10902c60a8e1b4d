/*
 * Shared state for the income list. assetList and latestInfo are LiveData written by the presenter
 * and the fragment. The four filter fields are plain values the presenter reads on every page
 * request, where null means use the default.
 */
package com.evlavo.fund.accumulate;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.accumulate.model.IncomeHoldTypeTabModel;
import com.evlavo.fund.accumulate.model.IncomeProductTypeTabModel;
import com.evlavo.fund.accumulate.model.UserFundAssetBean;
import com.evlavo.fund.accumulate.model.UserLatestAccInfo;
import com.evlavo.fund.base.arch.ClearViewModel;

import java.util.List;

public class VMAccumulateIncome extends ClearViewModel {
    public MutableLiveData<List<UserFundAssetBean>> assetList = new MutableLiveData<>();
    public MutableLiveData<UserLatestAccInfo> latestInfo = new MutableLiveData<>();

    // 持有类型
    public IncomeHoldTypeTabModel holdTypeTab;
    // 产品类型
    public IncomeProductTypeTabModel.Tabs productTypeTab;
    public String extraFilter;
    public String sortFilter;
}
