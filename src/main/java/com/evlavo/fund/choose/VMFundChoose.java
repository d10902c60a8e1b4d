/*
 * Holds LiveData for each part of the fund-choose page: icons, the recommended list, rank lists
 * and two banners. The presenter fills them with postValue and the screen observes them.
 */
package com.evlavo.fund.choose;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.main.model.HomeBanner;

public class VMFundChoose extends ClearViewModel {
    MutableLiveData<IconList> icons = new MutableLiveData<>();
    MutableLiveData<RecommendList> recommends = new MutableLiveData<>();
    MutableLiveData<RankListWrapper> rankLists = new MutableLiveData<>();
    MutableLiveData<HomeBanner> banner1 = new MutableLiveData<>();
    MutableLiveData<HomeBanner> banner2 = new MutableLiveData<>();
}
