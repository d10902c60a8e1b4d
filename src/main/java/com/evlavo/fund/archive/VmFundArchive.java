/*
 * Keeps one ChartConfig, created at construction, and the latest FundDetail that the presenter
 * stores on each successful detail response. Because the presenter fetches this view model for its
 * fragment, the chart config and detail are shared with other code holding the same fragment.
 */
package com.evlavo.fund.archive;

import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.chart.ChartConfig;

/**
 * 基金信息 viewModel
 *
 */

public class VmFundArchive extends ClearViewModel {

    private ChartConfig chartManager;
    private FundDetail fundDetail;

    public VmFundArchive() {
        super();
        chartManager = new ChartConfig();
    }

    public ChartConfig getChartManager() {
        return chartManager;
    }

    public void setFundDetail(FundDetail fundDetail) {
        this.fundDetail = fundDetail;
    }

    public FundDetail getFundDetail() {
        return fundDetail;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
