/*
 * Holds the fetched fund-type tree as LiveData, plus maps of checked state and of selected names,
 * codes and descs by string key. The maps are LinkedHashMaps, so iterating them follows insertion
 * order.
 */
package com.evlavo.fund.recommend.model;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecommendFundViewModel extends ClearViewModel {

    public MutableLiveData<RecommendFundType> fundTypeData = new MutableLiveData<>();
    public Map<String, MutableLiveData<Boolean>> checkedStates = new LinkedHashMap<>();
    public Map<String, String> selectedNames = new LinkedHashMap<>();
    public Map<String, String> selectedCodes = new LinkedHashMap<>();
    public Map<String, String> selectedDescs = new LinkedHashMap<>();

    public void postFundType(RecommendFundType fundType) {
        // postValue allows calls from any thread; if several values are posted before the main
        // thread runs, observers see only the latest.
        fundTypeData.postValue(fundType);
    }

    public MutableLiveData<RecommendFundType> getFundType(){
        return fundTypeData;
    }

}
