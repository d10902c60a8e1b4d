/*
 * Shared state for the landscape profit screen: the tab set as LiveData, the current tab
 * selections and the cached rate model, all read by the chart module when it fetches and draws.
 */
package com.evlavo.fund.profitreport.modules.profit.land;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.profitreport.bean.AccumuIncomeRateModel;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;

public class VMLandAssetProfit extends ClearViewModel {
    public MutableLiveData<TotalAccumulateIncomeTab> tabsLiveData = new MutableLiveData<>();

    public TotalAccumulateIncomeTab.IncomeTypeTab incomeTypeTab;
    public TotalAccumulateIncomeTab.IncomeRangeTypeTab incomeRangeTypeTab;
    public TotalAccumulateIncomeTab.IncomeRangeTypeTab conditionRangeTypeTab;
    public TotalAccumulateIncomeTab.YearIncomes yearIncomes;
    public AccumuIncomeRateModel accumuIncomeRateModel;


    /**
     * The default "1" selects the maximum-cost rate path in showRangeRates.
     */
    public String dataType = "1";
}
