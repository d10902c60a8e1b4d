/*
 * Hosts the fund chart area of the archive page inside one bound HbGmChartPortLayout, so bindView
 * must run before either update call. setChartData picks between a simple chart and a tabbed chart
 * from the detail data, and updateHoldChart hides the layout for holdings whose isRg() is true.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.tendcy.widget.HbGmChartPortLayout;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.entity.FundHold;
import com.evlavo.fund.entity.FundRate;

public class ModuleChart extends FundArchiveContract.Module {

    @BindView(2131428380)
    HbGmChartPortLayout mLayHbChart;

    public ModuleChart(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {

        ButterKnife.bind(this, view);
    }

    @Override
    protected void onRelease() {

    }

    /**
     * Takes the simple chart only when fundDetail and its jb are present and jb.isJz() is false. A
     * null detail or null jb falls to the tab chart, where both boolean flags then come out false.
     */
    public void setChartData(AbsHbFrag mHbAbsFrag, ChartConfig mChartConfig, FundDetail fundDetail, FundRate fundRate) {
        if (fundDetail != null && fundDetail.jb != null && !fundDetail.jb.isJz()) {
            mLayHbChart.setSimpleChartView(mHbAbsFrag, mChartConfig, fundDetail);
        } else {
            mLayHbChart.setTabChartView(mHbAbsFrag.getChildFragmentManager(), fundRate != null && fundRate.isJjzz(),
                    fundDetail != null && fundDetail.jb != null && fundDetail.jb.isShowValuation(), fundDetail);
        }
    }

    public void updateHoldChart(FundHold hold) {
        // This only hides the layout; nothing here makes it visible again.
        if (hold.isRg()) {
            mLayHbChart.setVisibility(View.GONE);
        }
    }
}
