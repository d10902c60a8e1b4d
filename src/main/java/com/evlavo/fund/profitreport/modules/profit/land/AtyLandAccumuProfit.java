/*
 * Hosts the landscape accumulated-income chart and carries the report's chart state both ways
 * through Intent extras. start packs the model, the tabs and the current selection under the KEY_
 * constants. onCreate unpacks them into the shared VMLandAssetProfit, picks the fallback range,
 * and attaches the chart module and both tab modules. The modules reach the page and each other
 * through the LandProfitView methods. On back, the tabs, income type, range and year held in the
 * view model go back as the activity result under the same keys, so both sides must keep using
 * these constants.
 */
package com.evlavo.fund.profitreport.modules.profit.land;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AbsAty;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.profitreport.bean.AccumuIncomeRateModel;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.lib.aty.AbsFrag;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The accumulated-income chart in landscape, opened from the profit report's chart. It starts
 * from the report's tabs, selection and cached chart data; on the way back it hands the income
 * type, range, year and tabs chosen here to the report (ModuleProfit.applyIntent).
 */
public class AtyLandAccumuProfit extends AbsAty implements ContractLandAssetProfit.LandProfitView {

    public static final String KEY_PAGE_PARAMS = "key_page_params";
    public static final String KEY_ACCUMU_INCOME_RATE = "key_accumu_income_rate";
    public static final String KEY_INCOME_TAB = "key_income_tab";
    public static final String KEY_INCOME_TYPE = "key_income_type";
    public static final String KEY_INCOME_RANGE_TYPE = "key_income_range_type";
    public static final String KEY_INCOME_YEARS = "key_income_years";
    public static final String KEY_DATA_TYPE = "key_data_type";

    /**
     * Keyed by each module's class so getModule can look one up. The LinkedHashMap keeps insertion
     * order, which sets the order of both attach and destroy.
     */
    private final Map<Class<?>, ContractLandAssetProfit.Module> modules = new LinkedHashMap<>();
    private VMLandAssetProfit viewModel;
    private String pageParams;

    public static void start(Fragment fragment, String pageParams, AccumuIncomeRateModel accumuIncomeRateModel,
                             TotalAccumulateIncomeTab tab, TotalAccumulateIncomeTab.IncomeTypeTab incomeTypeTab,
                             TotalAccumulateIncomeTab.IncomeRangeTypeTab rangeTypeTab,
                             TotalAccumulateIncomeTab.YearIncomes yearIncomes, String dataType, int requestCode) {
        // A fragment that is not attached has no activity to start from, so the request is dropped
        // and no result ever comes back.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), AtyLandAccumuProfit.class);
        intent.putExtra(KEY_PAGE_PARAMS, pageParams);
        // The model goes in as a Serializable and the tab types as Parcelables, matching how
        // onCreate reads them back.
        intent.putExtra(KEY_ACCUMU_INCOME_RATE, accumuIncomeRateModel);
        intent.putExtra(KEY_INCOME_TAB, tab);
        intent.putExtra(KEY_INCOME_TYPE, incomeTypeTab);
        intent.putExtra(KEY_INCOME_RANGE_TYPE, rangeTypeTab);
        intent.putExtra(KEY_INCOME_YEARS, yearIncomes);
        intent.putExtra(KEY_DATA_TYPE, dataType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_land_accumu_profit);
        viewModel = new ViewModelProvider(this).get(VMLandAssetProfit.class);
        Intent intent = getIntent();
        pageParams = intent.getStringExtra(KEY_PAGE_PARAMS);
        TotalAccumulateIncomeTab tab = intent.getParcelableExtra(KEY_INCOME_TAB);
        viewModel.accumuIncomeRateModel = (AccumuIncomeRateModel) intent.getSerializableExtra(KEY_ACCUMU_INCOME_RATE);
        viewModel.incomeTypeTab = intent.getParcelableExtra(KEY_INCOME_TYPE);
        viewModel.conditionRangeTypeTab = intent.getParcelableExtra(KEY_INCOME_RANGE_TYPE);
        viewModel.yearIncomes = intent.getParcelableExtra(KEY_INCOME_YEARS);
        String dataType = intent.getStringExtra(KEY_DATA_TYPE);
        // A missing data type leaves the view model's own default in place instead of nulling it.
        if (dataType != null) {
            viewModel.dataType = dataType;
        }
        // The range that a change of income type goes back to: the one chosen on the report, else
        // the first.
        viewModel.incomeRangeTypeTab = viewModel.conditionRangeTypeTab;
        if (viewModel.incomeRangeTypeTab == null && tab != null && !CollectionUtils.isEmpty(tab.incomeRangeTypeTabs)) {
            viewModel.incomeRangeTypeTab = tab.incomeRangeTypeTabs.get(0);
        }

        // The chart first: the tab modules redraw it as soon as the tabs arrive.
        modules.put(ModuleLandProfitChart.class, new ModuleLandProfitChart());
        modules.put(ModuleLandIncomeRangeTypeTabs.class, new ModuleLandIncomeRangeTypeTabs());
        modules.put(ModuleLandIncomeTypeTabs.class, new ModuleLandIncomeTypeTabs());
        for (ContractLandAssetProfit.Module module : modules.values()) {
            module.attach(this);
        }
        // With tabs, setting them on tabsLiveData hands the drawing to the modules. Without tabs
        // nothing else would trigger a draw, so the chart is refreshed directly from the cached
        // model.
        if (tab != null) {
            viewModel.tabsLiveData.setValue(tab);
        } else {
            getModule(ModuleLandProfitChart.class).refreshChart(true);
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(KEY_INCOME_TAB, viewModel.tabsLiveData.getValue());
        data.putExtra(KEY_INCOME_TYPE, viewModel.incomeTypeTab);
        // The report receives conditionRangeTypeTab, the range chosen as the filter, not the
        // fallback kept in incomeRangeTypeTab.
        data.putExtra(KEY_INCOME_RANGE_TYPE, viewModel.conditionRangeTypeTab);
        data.putExtra(KEY_INCOME_YEARS, viewModel.yearIncomes);
        // The result is set before super.onBackPressed because finishing delivers whatever result
        // was set. It is always RESULT_OK, even when nothing was changed here.
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Each module drops its page reference before the activity itself is torn down.
        for (ContractLandAssetProfit.Module module : modules.values()) {
            module.destroy();
        }
        super.onDestroy();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public VMLandAssetProfit getViewModel() {
        return viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ContractLandAssetProfit.Module> T getModule(Class<T> type) {
        // Each key is the class its value was created from, so the unchecked cast holds for every
        // module put in onCreate. An unknown class yields null.
        return (T) modules.get(type);
    }

    /** The report's page parameters, for the page statistics. */
    public String getPageParams() {
        return pageParams;
    }

    @Override
    public AbsFrag getCurrentFragment() {
        // The page hosts no fragments, so there is none to report.
        return null;
    }
}
