/*
 * Loads the accumulated-income tab data and hands it to four child profit modules through the
 * shared view model. setView registers the children, shows a progress view and observes the
 * FundTradeApi result for the current user. It then picks a default income range tab and posts the
 * data to totalAccumulateIncome. applyIntent is a second entry that takes the same data from
 * intent extras instead. Missing data on either path shows the empty state.
 */
package com.evlavo.fund.profitreport.modules;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.fund.profitreport.modules.profit.ContractProfit;
import com.evlavo.fund.profitreport.modules.profit.ModuleIncomeRangeTypeTabs;
import com.evlavo.fund.profitreport.modules.profit.ModuleIncomeTypeTabs;
import com.evlavo.fund.profitreport.modules.profit.ModuleProfitChart;
import com.evlavo.fund.profitreport.modules.profit.ModuleYearIncomes;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ModuleProfit extends ContractAssetProfitOptionsReport.Module implements ContractProfit {

    /**
     * Keyed by each child's class so getModule can return the child by type; each class holds one
     * instance.
     */
    private Map<Class<? extends ContractProfit.Module>, ContractProfit.Module> modules = new HashMap<>();

    private CommonExceptionEmptyView emptyView;
    private View progressView;
    private ImageView emptyIcon;

    @Override
    public void setView(ContractAssetProfitOptionsReport.View2 v) {
        super.setView(v);
        final View root = v.getFragment().getView();
        final Context ctx = v.getFragment().getContext();
        // Returning here also skips initModules, so no child is registered and getModule then
        // throws for any class.
        if (root == null || ctx == null) {
            return;
        }

        initModules();
        emptyView = root.findViewById(R.id.rootView);
        progressView = root.findViewById(R.id.lay_progress);
        emptyIcon = root.findViewById(R.id.empty_screen_change);
        // The progress view stays visible until the first emission arrives, whether that emission
        // has data or not.
        progressView.setVisibility(View.VISIBLE);
        FundTradeApi.observeTotalAccumulateIncomeTab(UserCache.getCurrentUser().getHboneNo())
                .observe(v.getFragment(), receive -> {
                    progressView.setVisibility(View.GONE);
                    if (receive == null || receive.mData == null) {
                        showEmptyState();
                        return;
                    }
                    emptyView.setVisibility(View.GONE);
                    emptyIcon.setVisibility(View.GONE);
                    final TotalAccumulateIncomeTab tab = (TotalAccumulateIncomeTab) receive.mData;

                    if (!CollectionUtils.isEmpty(tab.incomeRangeTypeTabs)) {
                        for (TotalAccumulateIncomeTab.IncomeRangeTypeTab rangeTab : tab.incomeRangeTypeTabs) {
                            // The first range tab flagged as default becomes both the primary and
                            // the second selection.
                            if (rangeTab.isDefault()) {
                                v.createViewModel().incomeRangeTab = rangeTab;
                                v.createViewModel().incomeRangeTabSecond = rangeTab;
                                break;
                            }
                        }
                    }
                    // If nothing was flagged, the first tab is marked default and chosen; for
                    // example, with tabs [A, B, C] and no default, A gets "1" and fills both
                    // fields. A range tab the view model already held is kept.
                    if (v.createViewModel().incomeRangeTab == null && !CollectionUtils.isEmpty(tab.incomeRangeTypeTabs)) {
                        tab.incomeRangeTypeTabs.get(0).defaultSelect = "1";
                        v.createViewModel().incomeRangeTab = tab.incomeRangeTypeTabs.get(0);
                        v.createViewModel().incomeRangeTabSecond = tab.incomeRangeTypeTabs.get(0);
                    }
                    // Posted only after the range selection is settled, so observers of
                    // totalAccumulateIncome see the chosen range together with the data.
                    v.createViewModel().totalAccumulateIncome.postValue(tab);
                });
    }

    private void showEmptyState() {
        if (view == null || view.getFragment().getContext() == null) {
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        // Both context lookups reuse the fragment context, which the guard above has just checked
        // for null.
        emptyView.setBackgroundColor(ContextCompat.getColor(view.getFragment().getContext(), R.color.white));
        emptyView.getmEmptyIcon().setImageResource(R.drawable.gm_zanwu);
        emptyView.getmContent().setTextColor(ContextCompat.getColor(view.getFragment().getContext(), R.color.cl_4b4e61));
        emptyView.setTitleAndContent("", "无该类资产");
        emptyView.getmContent().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        emptyView.setViewsVisible(true, false, true, false);
        emptyIcon.setVisibility(View.VISIBLE);
    }

    public void initModules() {
        modules.put(ModuleIncomeTypeTabs.class, new ModuleIncomeTypeTabs());
        modules.put(ModuleIncomeRangeTypeTabs.class, new ModuleIncomeRangeTypeTabs());
        modules.put(ModuleYearIncomes.class, new ModuleYearIncomes());
        modules.put(ModuleProfitChart.class, new ModuleProfitChart());

        // HashMap iteration order is unspecified, so children must not depend on the order in
        // which they are attached.
        for (ContractProfit.Module m : modules.values()) {
            if (view == null) {
                continue;
            }
            m.attach(view, this);
            // Each child is also added as a lifecycle observer of the fragment, so it receives the
            // fragment's lifecycle callbacks.
            view.getFragment().getLifecycle().addObserver(m);
        }
    }

    @Override
    public <T extends ContractProfit.Module> T getModule(Class<T> clazz) {
        // An unregistered class produces a NullPointerException here rather than a null result.
        return Objects.requireNonNull((T) modules.get(clazz));
    }

    public void applyIntent(Intent intent) {
        if (view == null) {
            return;
        }
        if (intent == null) {
            return;
        }
        // getParcelableExtra returns null for an absent key, so missing extras clear the matching
        // view model fields.
        view.createViewModel().incomeTypeTab = intent.getParcelableExtra("key_income_type");
        view.createViewModel().incomeRangeTab = intent.getParcelableExtra("key_income_range_type");
        view.createViewModel().yearIncomes = intent.getParcelableExtra("key_income_years");
        final TotalAccumulateIncomeTab tab = intent.getParcelableExtra("key_income_tab");
        if (tab == null) {
            showEmptyState();
            return;
        }
        view.createViewModel().totalAccumulateIncome.postValue(applyRangeDefaults(tab, intent));
    }

    /**
     * Marks as default only the range tab whose rangTypeValue equals the one passed in the intent,
     * and sets every other tab to "0". For example, with a passed value of "2" and tabs with
     * values "1", "2" and "3", only the second tab is marked. With no match, no tab stays marked.
     * An empty list or a missing extra leaves the tab untouched.
     */
    private TotalAccumulateIncomeTab applyRangeDefaults(TotalAccumulateIncomeTab tab, Intent intent) {
        if (view == null) {
            return tab;
        }
        final TotalAccumulateIncomeTab.IncomeRangeTypeTab pre = intent.getParcelableExtra("key_income_range_type");
        if (!CollectionUtils.isEmpty(tab.incomeRangeTypeTabs) && pre != null) {
            for (TotalAccumulateIncomeTab.IncomeRangeTypeTab rangeTab : tab.incomeRangeTypeTabs) {
                rangeTab.defaultSelect = "0";
                if (StringUtils.isEqual((Object) rangeTab.rangTypeValue, (Object) pre.rangTypeValue)) {
                    rangeTab.defaultSelect = "1";
                }
            }
        }
        return tab;
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
